package com.wangjing.dbhelper.model;

/**
 * Upload key of a picture of a post.
 */
public class ForumQiNiuKeyEntity {
    public String key;
    public String localPath;
}
