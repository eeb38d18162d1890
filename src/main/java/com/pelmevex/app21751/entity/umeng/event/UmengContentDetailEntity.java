/*
 * Carries the properties of one content-detail analytics record: content id and type, circle,
 * section and detail, picture count, watch length, page, category, and the user's id and level.
 * Every setter returns this, so a record is built with one chained call, and toString prints each
 * property on its own line. The three TYPE_ constants are the values meant for the content-type
 * property. Numeric fields start at zero and string fields at null until set.
 */
package com.pelmevex.app21751.entity.umeng.event;

/**
 * 内容详情统计model
 */
public class UmengContentDetailEntity {

    /**
     * Content-type value for a forum post, passed to setUM_Key_Content_Type.
     */
    public static final String TYPE_FORUM = "帖子";
    /**
     * Content-type value for a short video.
     */
    public static final String TYPE_VIDEO = "小视频";
    /**
     * Content-type value for a circle post.
     */
    public static final String TYPE_PAI = "圈子";

    // 当前内容ID
    public String UM_Key_Content_id;
    // 当前用户ID
    public int UM_Key_User_ID;
    // 当前内容类型：帖子/小视频/圈子
    public String UM_Key_Content_Type;
    // 所属圈子
    public String UM_Key_Content_talk;
    // 当前版块
    public String UM_Key_Content_forum;
    // 当前版块后的细节
    public String UM_Key_Content_details;
    // 当前内容图片的张数
    public int UM_Key_Content_picnum;
    // 当前观看时长
    public long UM_Key_Content_Video_Watch_Length;
    // 当前页面
    public String UM_Key_Content_Page;
    // 当前分类
    public String UM_Key_Content_category;
    // 用户等级
    public String UM_Key_User_Level;

    /**
     * Returns this so calls chain, as in new
     * UmengContentDetailEntity().setUM_Key_Content_Type(TYPE_VIDEO).setUM_Key_Content_Page(page).
     */
    public UmengContentDetailEntity setUM_Key_Content_Page(String UM_Key_Content_Page) {
        this.UM_Key_Content_Page = UM_Key_Content_Page;
        return this;
    }

    /**
     * Accepts any string; nothing restricts it to the TYPE_ constants.
     */
    public UmengContentDetailEntity setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
        return this;
    }

    public String getUM_Key_Content_Page() {
        return UM_Key_Content_Page;
    }

    public String getUM_Key_Content_Type() {
        return UM_Key_Content_Type;
    }


    /**
     * Takes a long and stores it unchanged, so the unit is whatever the caller passes.
     */
    public UmengContentDetailEntity setUM_Key_Content_Video_Watch_Length(long UM_Key_Content_Video_Watch_Length) {
        this.UM_Key_Content_Video_Watch_Length = UM_Key_Content_Video_Watch_Length;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_category(String UM_Key_Content_category) {
        this.UM_Key_Content_category = UM_Key_Content_category;
        return this;
    }


    public UmengContentDetailEntity setUM_Key_Content_details(String UM_Key_Content_details) {
        this.UM_Key_Content_details = UM_Key_Content_details;
        return this;
    }


    public UmengContentDetailEntity setUM_Key_Content_forum(String UM_Key_Content_forum) {
        this.UM_Key_Content_forum = UM_Key_Content_forum;
        return this;
    }


    public UmengContentDetailEntity setUM_Key_Content_id(String UM_Key_Content_id) {
        this.UM_Key_Content_id = UM_Key_Content_id;
        return this;
    }


    /**
     * Picture count is an int here, while the publish record keeps its count as a String.
     */
    public UmengContentDetailEntity setUM_Key_Content_picnum(int UM_Key_Content_picnum) {
        this.UM_Key_Content_picnum = UM_Key_Content_picnum;
        return this;
    }


    public UmengContentDetailEntity setUM_Key_Content_talk(String UM_Key_Content_talk) {
        this.UM_Key_Content_talk = UM_Key_Content_talk;
        return this;
    }


    /**
     * User id is an int in this record but a String in the publish record, so copying between them
     * needs a conversion such as String.valueOf.
     */
    public UmengContentDetailEntity setUM_Key_User_ID(int UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
        return this;
    }


    public long getUM_Key_Content_Video_Watch_Length() {
        return UM_Key_Content_Video_Watch_Length;
    }


    public String getUM_Key_Content_category() {
        return UM_Key_Content_category;
    }


    public String getUM_Key_Content_details() {
        return UM_Key_Content_details;
    }


    public String getUM_Key_Content_forum() {
        return UM_Key_Content_forum;
    }


    public String getUM_Key_Content_id() {
        return UM_Key_Content_id;
    }


    public int getUM_Key_Content_picnum() {
        return UM_Key_Content_picnum;
    }


    public String getUM_Key_Content_talk() {
        return UM_Key_Content_talk;
    }


    public int getUM_Key_User_ID() {
        return UM_Key_User_ID;
    }


    public String getUM_Key_User_Level() {
        return UM_Key_User_Level;
    }

    @Override
    public String toString() {
        // Each property ends with a newline so the output shows one per line; null strings print
        // as the word null and unset numbers as 0.
        return "UmengContentDetailEntity{" +
                "UM_Key_Content_id=" + UM_Key_Content_id + '\n' +
                "UM_Key_User_ID=" + UM_Key_User_ID + '\n' +
                "UM_Key_Content_Type=" + UM_Key_Content_Type + '\n' +
                "UM_Key_Content_talk=" + UM_Key_Content_talk + '\n' +
                "UM_Key_Content_forum=" + UM_Key_Content_forum + '\n' +
                "UM_Key_Content_details=" + UM_Key_Content_details + '\n' +
                "UM_Key_Content_picnum=" + UM_Key_Content_picnum + '\n' +
                "UM_Key_Content_Video_Watch_Length=" + UM_Key_Content_Video_Watch_Length + '\n' +
                "UM_Key_Content_Page=" + UM_Key_Content_Page + '\n' +
                "UM_Key_Content_category=" + UM_Key_Content_category + '\n' +
                "UM_Key_User_Level=" + UM_Key_User_Level + '\n' +
                '}';
    }
}
