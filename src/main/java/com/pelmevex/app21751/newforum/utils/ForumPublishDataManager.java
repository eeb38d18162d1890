package com.pelmevex.app21751.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

/**
 * The publish settings of the board the thread being written goes to.
 */
public class ForumPublishDataManager {
    private static final ForumPublishDataManager INSTANCE = new ForumPublishDataManager();

    public PublishInitConfig publishInitConfig;

    public static ForumPublishDataManager getInstance() {
        return INSTANCE;
    }
}
