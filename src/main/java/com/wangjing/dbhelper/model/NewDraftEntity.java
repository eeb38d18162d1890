package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A thread saved as a draft: what the draft list shows, and the whole page as JSON to reopen it.
 */
public class NewDraftEntity implements Serializable {
    public Long id;
    public int targetId;
    public String uid;
    public String title;
    public String content;
    public int type;
    public String fid;
    public String forumName;
    public int imgType;
    public String imgUrl;
    public String publishJson;
    public int draftType;
    public long dateline;

    public Long getDraftId() {
        return id;
    }

    public String getPublishJson() {
        return publishJson;
    }
}
