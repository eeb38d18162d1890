package com.pelmevex.app21751.newforum.entity;

import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;

/**
 * How the publish screen was opened: 4 a new thread in board fid, 3 editing thread forumId, 2 from a draft.
 */
public class ForumPublishPageParmer implements Serializable {
    public int forumPublishEnterFrom;
    public int fid;
    public int forumId;
    public NewDraftEntity myDraftEntity;
}
