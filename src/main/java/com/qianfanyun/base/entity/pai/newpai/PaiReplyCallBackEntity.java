package com.qianfanyun.base.entity.pai.newpai;

import com.pelmevex.app21751.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * What the server answered to a reply: the reply as it was stored, and the post's reply count now.
 */
public class PaiReplyCallBackEntity implements Serializable {
    private BaseEntity<PaiReplyEntity> reply;
    private String reply_num;

    public BaseEntity<PaiReplyEntity> getReply() {
        return reply;
    }

    public void setReply(BaseEntity<PaiReplyEntity> reply) {
        this.reply = reply;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }
}
