package com.qianfanyun.base.entity.pai.newpai;

import com.pelmevex.app21751.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * What the server answered to a reply: the reply as it was stored.
 */
public class PaiReplyCallBackEntity implements Serializable {
    private BaseEntity<PaiReplyEntity> reply;

    public PaiReplyCallBackEntity(BaseEntity<PaiReplyEntity> reply) {
        this.reply = reply;
    }

    public BaseEntity<PaiReplyEntity> getReply() {
        return reply;
    }
}
