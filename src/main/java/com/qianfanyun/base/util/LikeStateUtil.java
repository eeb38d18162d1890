package com.qianfanyun.base.util;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.entity.pai.newpai.PaiReplyEntity;

import app.social.ReplyWrapper;
import app.social.SelectionState;

/**
 * Tells the other screens showing a moment that it was liked, unliked or replied to (the moments
 * lists update their cards from these events).
 */
public class LikeStateUtil {

    public static void setLiked(int paiId, boolean liked) {
        SelectionState state = new SelectionState();
        state.setSortIndex(paiId);
        state.setSelected(liked);
        MyApplication.getBus().post(state);
    }

    public static void addReply(int paiId, PaiReplyEntity reply) {
        MyApplication.getBus().post(new ReplyWrapper(paiId, reply));
    }
}
