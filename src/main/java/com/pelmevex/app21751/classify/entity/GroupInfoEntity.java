/*
 * Describes a group by its own id and name, its id and name within a category, and a direct
 * string, all held in public fields with plain getters and setters.
 */
package com.pelmevex.app21751.classify.entity;

public class GroupInfoEntity {

	public String direct;
	/**
	 * The int ids default to 0 until set, so a 0 here can mean unset as well as a real id.
	 */
	public int group_id;
	public String group_name;
	public int id_in_category;
	public String name_in_category;

	public String getDirect() {
		return direct;
	}

	public int getGroup_id() {
		return group_id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public int getId_in_category() {
		return id_in_category;
	}

	public String getName_in_category() {
		return name_in_category;
	}

	public void setDirect(String direct) {
		this.direct = direct;
	}

	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public void setId_in_category(int id_in_category) {
		this.id_in_category = id_in_category;
	}

	public void setName_in_category(String name_in_category) {
		this.name_in_category = name_in_category;
	}
}
