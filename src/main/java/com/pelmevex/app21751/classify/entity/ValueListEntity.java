/*
 * Pairs a name with a list of values of type T, so the same shape carries both the image and the
 * tag lists.
 */
package com.pelmevex.app21751.classify.entity;

import java.util.List;

public class ValueListEntity<T> {
	public String name;
	public List<T> val;

	public String getName() {
		return name;
	}

	public List<T> getVal() {
		return val;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVal(List<T> val) {
		this.val = val;
	}
}
