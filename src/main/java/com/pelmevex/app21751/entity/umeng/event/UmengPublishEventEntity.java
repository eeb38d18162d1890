/*
 * Carries the properties of one content-publish analytics record: content type and id, community,
 * section details and forum, picture count, whether a video is included, video type and length,
 * user level, submit date and user id. Every value, counts and lengths included, is held as a
 * String, so callers format numbers and dates before setting them. Each setter returns this for
 * chaining, and toString lists each property on its own line. All fields start null until set.
 */
package com.pelmevex.app21751.entity.umeng.event;

/**
 * 发布内容
 */
public class UmengPublishEventEntity {

    // 当前内容类型
    public String UM_Key_Content_Type;
    // 当前内容ID
    public String UM_Key_Content_ID;
    // 当前所属社区
    public String UM_Key_Content_Talk;
    // 当前所属版块
    public String UM_Key_Content_Details;
    /**
     * Set and read separately from UM_Key_Content_Details; neither value is derived from the
     * other.
     */
    public String UM_Key_Content_Forum;
    // 当前内容图片的张数
    public String UM_Key_Content_Picnum;
    // 当前内容是否包含视频
    public String UM_Key_Content_Include_Video;
    // 当前视频类型
    public String UM_Key_Video_Type;
    // 当前视频长度
    public String UM_Key_Content_Video_length;
    // 用户等级
    public String UM_Key_User_Level;
    // 提交当前内容的日期
    public String UM_Key_Submit_Date;
    // 当前用户ID
    public String UM_Key_User_ID;

    /**
     * Returns this so a record can be built in one expression, as in new
     * UmengPublishEventEntity().setUM_Key_Content_Type(type).setUM_Key_Content_ID(id).
     */
    public UmengPublishEventEntity setUM_Key_Content_Details(String UM_Key_Content_Details) {
        this.UM_Key_Content_Details = UM_Key_Content_Details;
        return this;
    }


    public UmengPublishEventEntity setUM_Key_Content_Forum(String UM_Key_Content_Forum) {
        this.UM_Key_Content_Forum = UM_Key_Content_Forum;
        return this;
    }


    public UmengPublishEventEntity setUM_Key_Content_ID(String UM_Key_Content_ID) {
        this.UM_Key_Content_ID = UM_Key_Content_ID;
        return this;
    }


    /**
     * Takes the flag as a String rather than a boolean, so the caller chooses its text form.
     */
    public UmengPublishEventEntity setUM_Key_Content_Include_Video(String UM_Key_Content_Include_Video) {
        this.UM_Key_Content_Include_Video = UM_Key_Content_Include_Video;
        return this;
    }


    /**
     * The count is text, so three pictures are passed as "3"; nothing here checks that it is
     * numeric.
     */
    public UmengPublishEventEntity setUM_Key_Content_Picnum(String UM_Key_Content_Picnum) {
        this.UM_Key_Content_Picnum = UM_Key_Content_Picnum;
        return this;
    }


    public UmengPublishEventEntity setUM_Key_Content_Talk(String UM_Key_Content_Talk) {
        this.UM_Key_Content_Talk = UM_Key_Content_Talk;
        return this;
    }


    public UmengPublishEventEntity setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
        return this;
    }


    /**
     * Length is stored as given text, with no unit or numeric check applied.
     */
    public UmengPublishEventEntity setUM_Key_Content_Video_length(String UM_Key_Content_Video_length) {
        this.UM_Key_Content_Video_length = UM_Key_Content_Video_length;
        return this;
    }


    /**
     * The date string is kept as passed; this class applies no date format.
     */
    public UmengPublishEventEntity setUM_Key_Submit_Date(String UM_Key_Submit_Date) {
        this.UM_Key_Submit_Date = UM_Key_Submit_Date;
        return this;
    }


    /**
     * A String here but an int in the content-detail record, so an int id must be converted before
     * it is set.
     */
    public UmengPublishEventEntity setUM_Key_User_ID(String UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
        return this;
    }


    public UmengPublishEventEntity setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Video_Type(String UM_Key_Video_Type) {
        this.UM_Key_Video_Type = UM_Key_Video_Type;
        return this;
    }


    public String getUM_Key_Content_Details() {
        return UM_Key_Content_Details;
    }


    public String getUM_Key_Content_Forum() {
        return UM_Key_Content_Forum;
    }


    public String getUM_Key_Content_ID() {
        return UM_Key_Content_ID;
    }


    public String getUM_Key_Content_Include_Video() {
        return UM_Key_Content_Include_Video;
    }


    public String getUM_Key_Content_Picnum() {
        return UM_Key_Content_Picnum;
    }


    public String getUM_Key_Content_Talk() {
        return UM_Key_Content_Talk;
    }


    public String getUM_Key_Content_Type() {
        return UM_Key_Content_Type;
    }


    public String getUM_Key_Content_Video_length() {
        return UM_Key_Content_Video_length;
    }


    public String getUM_Key_Submit_Date() {
        return UM_Key_Submit_Date;
    }


    public String getUM_Key_User_ID() {
        return UM_Key_User_ID;
    }


    public String getUM_Key_User_Level() {
        return UM_Key_User_Level;
    }

    public String getUM_Key_Video_Type() {
        return UM_Key_Video_Type;
    }

    @Override
    public String toString() {
        // Print order differs from field order: user id and user level come before submit date;
        // null values print as the word null.
        return "UmengPublishEventEntity{" +
                "UM_Key_Content_Type=" + UM_Key_Content_Type + '\n' +
                "UM_Key_Content_ID=" + UM_Key_Content_ID + '\n' +
                "UM_Key_Content_Talk=" + UM_Key_Content_Talk + '\n' +
                "UM_Key_Content_Details=" + UM_Key_Content_Details + '\n' +
                "UM_Key_Content_Forum=" + UM_Key_Content_Forum + '\n' +
                "UM_Key_Content_Picnum=" + UM_Key_Content_Picnum + '\n' +
                "UM_Key_Content_Include_Video=" + UM_Key_Content_Include_Video + '\n' +
                "UM_Key_Video_Type=" + UM_Key_Video_Type + '\n' +
                "UM_Key_Content_Video_length=" + UM_Key_Content_Video_length + '\n' +
                "UM_Key_User_ID=" + UM_Key_User_ID + '\n' +
                "UM_Key_User_Level=" + UM_Key_User_Level + '\n' +
                "UM_Key_Submit_Date=" + UM_Key_Submit_Date + '\n' +
                '}';
    }
}
