package com.pelmevex.app21751.entity;

import java.io.Serializable;

/**
 * 点赞和回复的开关类
 */

public class ChoosePraiseAndReplyEntity implements Serializable {

    /**
     * 默认为开启回复,0关闭，1开启
     */
    public int allow_reply = 1;
    /**
     * 默认为开启点赞,0关闭，1开启
     */
    public int allow_like = 1;

}
