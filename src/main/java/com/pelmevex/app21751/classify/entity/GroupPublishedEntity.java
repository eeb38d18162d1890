/*
 * Carries a response made of ret, text and a DataBean holding one GroupInfoEntity and an int next.
 */
package com.pelmevex.app21751.classify.entity;

public class GroupPublishedEntity {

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

	/**
	 * group stays null until set while next defaults to 0, so callers must check group before
	 * reading its fields.
	 */
	public static class DataBean {
		public GroupInfoEntity group;
		public int next;

		public GroupInfoEntity getGroup() {
			return group;
		}

		public int getNext() {
			return next;
		}

		public void setGroup(GroupInfoEntity group) {
			this.group = group;
		}

		public void setNext(int next) {
			this.next = next;
		}
	}
}
