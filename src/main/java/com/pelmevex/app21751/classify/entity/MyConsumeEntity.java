/*
 * Carries one page of consume records: ret and text, plus a DataBean with a cursor and a feed list
 * of FeedBean rows. Each row holds cost, direct, time and title as strings and info_id as an int.
 */
package com.pelmevex.app21751.classify.entity;

import java.util.List;

public class MyConsumeEntity {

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
		/**
		 * cursor is a plain int that defaults to 0, and feed is null until set, so a missing feed
		 * must be told apart from an empty list by a null check.
		 */
		public int cursor;
		public List<FeedBean> feed;

		public int getCursor() {
			return cursor;
		}

		public List<FeedBean> getFeed() {
			return feed;
		}

		public void setCursor(int cursor) {
			this.cursor = cursor;
		}

		public void setFeed(List<FeedBean> feed) {
			this.feed = feed;
		}

		public static class FeedBean {
			public String cost;
			public String direct;
			public int info_id;
			public String time;
			public String title;

			public String getCost() {
				return cost;
			}

			public String getDirect() {
				return direct;
			}

			public int getInfo_id() {
				return info_id;
			}

			public String getTime() {
				return time;
			}

			public String getTitle() {
				return title;
			}

			public void setCost(String cost) {
				this.cost = cost;
			}

			public void setDirect(String direct) {
				this.direct = direct;
			}

			public void setInfo_id(int info_id) {
				this.info_id = info_id;
			}

			public void setTime(String time) {
				this.time = time;
			}

			public void setTitle(String title) {
				this.title = title;
			}
		}
	}
}
