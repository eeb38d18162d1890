/*
 * Mutable data holder for one share or action request: a link, share wording, post identifiers,
 * viewing flags and the fields a report needs. Its four constructors each fill a different subset
 * of fields. Anything a constructor does not take keeps the Java default: null for strings, 0 for
 * ints, false for booleans. isCollect and redPacketStatus are ints, not booleans, so their meaning
 * is the caller's choice of number. Every field is public, so the getters and setters are just one
 * way to reach the same state.
 */
package com.pelmevex.app21751.entity.webview;

public class LocalShareEntity {

    public String link;
    public int from;
    public String tid;
    public int fid;
    public String allowEditUrl;
    public boolean orderDesc;
    public boolean viewMaster;
    public boolean intoBlackList;

    public LocalShareEntity() {
    }

    public boolean isIntoBlackList() {
        return intoBlackList;
    }

    public void setIntoBlackList(boolean intoBlackList) {
        this.intoBlackList = intoBlackList;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * 备注名
     */
    public String remarkName;
    /**
     * 昵称
     */
    public String otherName;
    /**
     * Only the no-argument constructor leaves shareWord null; the other four constructors all set
     * it.
     */
    public String shareWord;

    /**
     * 视频链接
     */
    public String videoUrl;

    /**
     * 帖子ID
     */
    public int pid;
    /**
     * 红包状态
     */
    public int redPacketStatus;
    /**
     * 是否收藏
     */
    public int isCollect;

    /**
     * Reads reportType, which is declared further down; Java lets methods refer to fields declared
     * later in the class.
     */
    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    /**
     * No constructor sets reportUid, reportBelongId, reportBelongType or reportType, so they stay
     * 0 until a setter or a direct write fills them. authorId is set only by the twelve-argument
     * constructor.
     */
    public int authorId;
    public int reportUid;
    public int reportBelongId;
    public int reportBelongType;
    public int reportType;

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public int getReportUid() {
        return reportUid;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }

    public int getReportBelongId() {
        return reportBelongId;
    }

    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    public int getReportBelongType() {
        return reportBelongType;
    }

    public void setReportBelongType(int reportBelongType) {
        this.reportBelongType = reportBelongType;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getAllowEditUrl() {
        return allowEditUrl;
    }

    public void setAllowEditUrl(String allowEditUrl) {
        this.allowEditUrl = allowEditUrl;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public boolean isOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(boolean orderDesc) {
        this.orderDesc = orderDesc;
    }

    public boolean isViewMaster() {
        return viewMaster;
    }

    public void setViewMaster(boolean viewMaster) {
        this.viewMaster = viewMaster;
    }

    /**
     * Minimal form: only link and shareWord are set, and every id, flag and name keeps its
     * default.
     */
    public LocalShareEntity(String link, String shareWord) {
        this.link = link;
        this.shareWord = shareWord;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    /**
     * Fills the person-related fields (remarkName, otherName, intoBlackList) together with link,
     * from and tid. pid, fid, redPacketStatus, isCollect and authorId stay 0.
     */
    public LocalShareEntity(String link, int from, String tid, boolean intoBlackList, String remarkName, String otherName, String shareWord) {
        this.link = link;
        this.from = from;
        this.tid = tid;
        this.intoBlackList = intoBlackList;
        this.remarkName = remarkName;
        this.otherName = otherName;
        this.shareWord = shareWord;
    }

    /**
     * Parameter order differs from field order: tid comes before link. Swapping the two strings
     * still compiles. remarkName, otherName, videoUrl, intoBlackList and the report fields are
     * left at defaults.
     */
    public LocalShareEntity(String tid, String link, int from, int fid, int pid, int redPacketStatus, String allowEditUrl, int isCollect, int authorId, boolean viewMaster, boolean orderDesc, String shareWord) {
        this.link = link;
        this.from = from;
        this.tid = tid;
        this.pid = pid;
        this.authorId = authorId;
        this.redPacketStatus = redPacketStatus;
        this.fid = fid;
        this.isCollect = isCollect;
        this.allowEditUrl = allowEditUrl;
        this.orderDesc = orderDesc;
        this.viewMaster = viewMaster;
        this.shareWord = shareWord;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Like the twelve-argument form without fid, allowEditUrl, authorId, viewMaster or orderDesc.
     * Those stay 0, null and false, and tid again comes before link.
     */
    public LocalShareEntity(String tid, String link, int from, int pid, int redPacketStatus, int isCollect, String shareWord) {
        this.link = link;
        this.from = from;
        this.tid = tid;
        this.pid = pid;
        this.redPacketStatus = redPacketStatus;
        this.isCollect = isCollect;
        this.shareWord = shareWord;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }
}
