/*
 * Holds one image-upload job for a forum reply: the compressed local file, the image's place in
 * the reply's image collection given by a map key and a list index, and the reply data it belongs
 * to. Fields are public with plain getters and setters and no validation.
 */
package com.pelmevex.app21751.entity.service;

import com.pelmevex.app21751.entity.forum.ForumReplyEntity;

/**
 * 论坛回帖-上传图片数据model
 */
public class ForumReplyUploadFileEntity {

    // 标识map的key
    public Long forumReplyPathMapKey;
    // 标识发帖的图片索引
    public int forumReplyPathListIndex;
    // 本地压缩后路径
    public String localCompressionPath;
    // 回帖的基本数据
    public ForumReplyEntity forumReplyEntity;

    public ForumReplyEntity getForumReplyEntity() {
        return forumReplyEntity;
    }

    public int getForumReplyPathListIndex() {
        return forumReplyPathListIndex;
    }

    /**
     * The key is a boxed Long, null until setForumReplyPathMapKey is called.
     */
    public Long getForumReplyPathMapKey() {
        return forumReplyPathMapKey;
    }

    public String getLocalCompressionPath() {
        return localCompressionPath;
    }

    public void setForumReplyEntity(ForumReplyEntity forumReplyEntity) {
        this.forumReplyEntity = forumReplyEntity;
    }

    public void setForumReplyPathListIndex(int forumReplyPathListIndex) {
        this.forumReplyPathListIndex = forumReplyPathListIndex;
    }

    public void setForumReplyPathMapKey(Long forumReplyPathMapKey) {
        this.forumReplyPathMapKey = forumReplyPathMapKey;
    }

    public void setLocalCompressionPath(String localCompressionPath) {
        this.localCompressionPath = localCompressionPath;
    }
}
