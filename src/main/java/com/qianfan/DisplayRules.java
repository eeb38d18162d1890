package com.qianfan;

import com.pelmevex.app21751.R;

import java.util.ArrayList;
import java.util.List;

import core.app.base.emoji.entity.EmojiEntity;

/**
 * The app's emoji: each written as a bracketed word and drawn with its picture. Set 0 is the default set.
 */
public class DisplayRules {
    private static final String[] DEFAULT_TEXTS = {"[微笑]", "[大笑]", "[哭]", "[生气]", "[惊讶]", "[爱心]", "[点赞]", "[握手]"};
    private static final int[] DEFAULT_PICTURES = {R.mipmap.emoji_smile, R.mipmap.emoji_laugh, R.mipmap.emoji_cry,
            R.mipmap.emoji_angry, R.mipmap.emoji_surprise, R.mipmap.emoji_heart, R.mipmap.emoji_like, R.mipmap.emoji_shake};

    /** The emoji of one set, in order; an unknown set has none. */
    public static List<EmojiEntity> getAllByType(int type) {
        List<EmojiEntity> emojis = new ArrayList<>();
        if (type == 0) {
            for (int i = 0; i < DEFAULT_TEXTS.length; i++) {
                emojis.add(new EmojiEntity(DEFAULT_PICTURES[i], type, DEFAULT_TEXTS[i]));
            }
        }
        return emojis;
    }
}
