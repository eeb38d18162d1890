/*
 * Wraps a publish-form response: a return code ret, a message text and the ClassifyPublishBean
 * payload in data, each with a plain getter and setter.
 */
package com.pelmevex.app21751.classify.entity;

public class ClassifyPublishEntity {
	public ClassifyPublishBean data;
	public int ret;
	public String text;

	public ClassifyPublishBean getData() {
		return data;
	}

	public int getRet() {
		return ret;
	}

	public String getText() {
		return text;
	}

	public void setData(ClassifyPublishBean data) {
		this.data = data;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public void setText(String text) {
		this.text = text;
	}
}
