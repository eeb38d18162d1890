package com.qianfanyun.base.entity.forum.newforum;

import com.pelmevex.app21751.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One block of a thread being written; type 7 is a text block with its pictures.
 */
public class ForumItemEntity implements Serializable {
    public static final int TYPE_TEXT = 7;

    public int type;
    public String content;
    public String contentWithOutHtml;
    public List<CommonAttachEntity> attaches;

    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
