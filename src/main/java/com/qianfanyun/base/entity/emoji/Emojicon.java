package com.qianfanyun.base.entity.emoji;

/**
 * An emoji as the text it is written as, e.g. "[微笑]".
 */
public class Emojicon {
    private final String emojiStr;

    public Emojicon(String emojiStr) {
        this.emojiStr = emojiStr;
    }

    public String getEmojiStr() {
        return emojiStr;
    }
}
