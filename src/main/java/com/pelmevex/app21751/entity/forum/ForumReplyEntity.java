package com.pelmevex.app21751.entity.forum;

import java.util.List;

/**
 * A reply to a thread with its pictures.
 */
public class ForumReplyEntity {
    public int tid;
    public String content;
    public List<ReplyImageEntity> images;

    public static class ReplyImageEntity {
        public String path;
    }
}
