/*
 * Carries a search response: ret and text, plus a DataBean with a list of SearchCategoriesEntity
 * and an int total.
 */
package com.pelmevex.app21751.classify.entity;

import java.util.List;

public class SearchResultEntity {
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
	 * total is a separate int, so it need not equal the size of categories, which stays null until
	 * set.
	 */
	public static class DataBean {
		public List<SearchCategoriesEntity> categories;
		public int total;

		public List<SearchCategoriesEntity> getCategories() {
			return categories;
		}

		public int getTotal() {
			return total;
		}

		public void setCategories(List<SearchCategoriesEntity> categories) {
			this.categories = categories;
		}

		public void setTotal(int total) {
			this.total = total;
		}
	}
}
