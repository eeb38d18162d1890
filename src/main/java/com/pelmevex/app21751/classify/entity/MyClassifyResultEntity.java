/*
 * Carries a response made of a return code ret, a message text and a DataBean with four values:
 * the string addLog, the int done and the flags is_collected and noMore.
 */
package com.pelmevex.app21751.classify.entity;

public class MyClassifyResultEntity {

	public DataBean data;
	public int ret;
	public String text;

	public DataBean getData() {
		return data;
	}

	public int getRet() {
		return ret;
	}

	public String getText() {
		return text;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public void setText(String text) {
		this.text = text;
	}

	public static class DataBean {
		public String addLog;
		public int done;
		public boolean is_collected;
		public boolean noMore;

		public String getAddLog() {
			return addLog;
		}

		public int getDone() {
			return done;
		}

		/**
		 * The boolean getter takes the is prefix, which gives the doubled name isIs_collected;
		 * both flags read false until set.
		 */
		public boolean isIs_collected() {
			return is_collected;
		}

		public boolean isNoMore() {
			return noMore;
		}

		public void setAddLog(String addLog) {
			this.addLog = addLog;
		}

		public void setDone(int done) {
			this.done = done;
		}

		public void setIs_collected(boolean is_collected) {
			this.is_collected = is_collected;
		}

		public void setNoMore(boolean noMore) {
			this.noMore = noMore;
		}
	}
}
