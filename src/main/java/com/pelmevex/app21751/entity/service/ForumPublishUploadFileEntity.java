/*
 * Holds one image-upload job for publishing a forum post: the compressed local image file, the
 * image's place in the post's image collection given by a map key and a list index, the post data
 * it belongs to, a database id and a task index. All fields are public with plain getters and
 * setters, so no value is checked here.
 */
package com.pelmevex.app21751.entity.service;

import com.wangjing.dbhelper.model.Forum_PublishEntity;

/**
 * 论坛发布-上传图片-数据model
 */
public class ForumPublishUploadFileEntity {

    // 单纯标识Model id
    public long entityDBId;
    // 标识map的key
    public Long forumImagePathMapKey;
    // 标识发帖的那个图片索引
    public int forumImagePathListIndex;
    // 本地压缩后的路径
    public String localCompressionPath;
    // 发布帖子的基本信息
    public Forum_PublishEntity forumPublishEntity;

    // 当前任务的索引
    public int publish_index;

    public long getEntityDBId() {
        return entityDBId;
    }

    public int getForumImagePathListIndex() {
        return forumImagePathListIndex;
    }

    /**
     * Returns the boxed Long as stored, so it is null until setForumImagePathMapKey runs, and
     * unboxing that null into a long would throw.
     */
    public Long getForumImagePathMapKey() {
        return forumImagePathMapKey;
    }

    public Forum_PublishEntity getForumPublishEntity() {
        return forumPublishEntity;
    }

    public String getLocalCompressionPath() {
        return localCompressionPath;
    }

    /**
     * Unlike entityDBId, this index is an int and starts at 0 until set.
     */
    public int getPublish_index() {
        return publish_index;
    }

    public void setEntityDBId(long entityDBId) {
        this.entityDBId = entityDBId;
    }

    public void setForumImagePathListIndex(int forumImagePathListIndex) {
        this.forumImagePathListIndex = forumImagePathListIndex;
    }

    public void setForumImagePathMapKey(Long forumImagePathMapKey) {
        this.forumImagePathMapKey = forumImagePathMapKey;
    }

    public void setForumPublishEntity(Forum_PublishEntity forumPublishEntity) {
        this.forumPublishEntity = forumPublishEntity;
    }

    public void setLocalCompressionPath(String localCompressionPath) {
        this.localCompressionPath = localCompressionPath;
    }

    public void setPublish_index(int publish_index) {
        this.publish_index = publish_index;
    }
}
