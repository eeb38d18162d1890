/*
 * Holds one ad's data: id, name, description, view count, timing and expiry values, a link,
 * display and skip settings, tag colour, source icon and a list of attachments. Several String
 * getters swap null for an empty string; the int getters return 0 when unset.
 */
package com.pelmevex.app21751.entity;

import com.pelmevex.app21751.entity.common.CommonAttachEntity;

import java.util.List;

public class QfAdEntity {
    public int ad_id;
    public String desc;
    public String view_num;
    public int time;
    /**
     * A boxed Long, so it can be null until set, unlike the primitive fields.
     */
    public Long expire_at;
    public String direct;
    public int show_ad;
    public String name;

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {

        this.full_screen = full_screen;
    }

    public int full_screen;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLoad_type() {
        return load_type;
    }

    public void setLoad_type(int load_type) {
        this.load_type = load_type;
    }

    public int getTime_skip() {
        return time_skip;
    }

    public void setTime_skip(int time_skip) {
        this.time_skip = time_skip;
    }

    /**
     * Null becomes an empty string here, as in the getters for source_icon, desc, view_num, direct
     * and name.
     */
    public String getStart_date() {
        return start_date == null ? "" : start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String start_date;
    /**
     * Extra spaces aside, it is an ordinary int like the other fields.
     */
    public int  time_skip;
    public int  show_pass_type;

    public int getShow_pass_type() {
        return show_pass_type;
    }

    public void setShow_pass_type(int show_pass_type) {
        this.show_pass_type = show_pass_type;
    }

    public int position;
    public int ad_type;
    public String ad_tag_color;
    public int start_at;
    public int load_type;

    public String getSource_icon() {
        return source_icon == null?"":source_icon;
    }

    public void setSource_icon(String source_icon) {
        this.source_icon = source_icon;
    }

    public String source_icon;
    public int getShow_ad() {
        return show_ad;
    }
    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getView_num() {
        return view_num == null ? "" : view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Unboxes the Long field, so it throws NullPointerException when expire_at has not been set.
     */
    public long getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(Long expire_at) {
        this.expire_at = expire_at;
    }

    public String getDirect() {
        return direct == null ? "" : direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
    public String getName() {
        return name == null ? "" : name;
    }
    public void setName(String name) {
        this.name = name;
    }
    /**
     * May be null when unset; getAttach returns it as is.
     */
    public List<CommonAttachEntity> attach;

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    /**
     * Unlike the other String getters this one does not replace null, so a missing colour reaches
     * the caller as null.
     */
    public String getAd_tag_color() {
        return ad_tag_color;
    }

    public void setAd_tag_color(String ad_tag_color) {
        this.ad_tag_color = ad_tag_color;
    }

    public int getStart_at() {
        return start_at;
    }

    public void setStart_at(int start_at) {
        this.start_at = start_at;
    }
    /**
     * Returns the stored list itself, so changes made to it by a caller are seen by this entity.
     */
    public List<CommonAttachEntity> getAttach() {
        return attach;
    }



    public void setAttach(List<CommonAttachEntity> attach) {
        this.attach = attach;
    }
}
