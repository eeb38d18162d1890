package com.qianfanyun.base.entity.forum.newforum;

import com.pelmevex.app21751.entity.common.CommonAttachEntity;
import com.pelmevex.app21751.entity.forum.ThemeTypeEntity;
import com.pelmevex.app21751.newforum.utils.ForumPublishDataManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A thread being written: its board, title, blocks, cover, summary, music, place and who may see it.
 */
public class PublishForumPageData implements Serializable {
    /** The thread being edited, 0 for a new one. */
    public int target_id;
    public int target_type;
    public int target_fid;
    /** The chosen thread type's id. */
    public int target_sid;
    public String forum_name;
    public ThemeTypeEntity themeTypeEntity;
    public String title = "";
    public List<ForumItemEntity> items_data = new ArrayList<>();
    public String show_range = "0";
    /** -1 without a cover. */
    public int show_type = -1;
    public List<CommonAttachEntity> attaches = new ArrayList<>();
    public String summary = "";
    public Music music = new Music();
    public String address = "";
    public String latitude = "";
    public String longitude = "";
    /** The pictures and videos being uploaded for it, then its attachments (moments' uploading queue). */
    public List<com.qianfanyun.base.entity.photo.FileEntity> uploadFiles = new ArrayList<>();
    public List<com.qianfanyun.base.entity.photo.FileEntity> fujianFiles = new ArrayList<>();

    public static class Music implements Serializable {
        public String url = "";
    }

    /** Whether the thread can be published (mode 1) or previewed (mode 2): a board, a title and some content. */
    public boolean judgeIsPublishEnable(int mode) {
        return unablePublishTip(mode) == null;
    }

    /** Why the thread can't be published or previewed yet, or null. */
    public String unablePublishTip(int mode) {
        if (target_fid <= 0) {
            return "请选择版块";
        }
        if (title == null || title.trim().isEmpty()) {
            return "请输入标题";
        }
        for (ForumItemEntity item : items_data) {
            if ((item.content != null && !item.content.trim().isEmpty()) || (item.attaches != null && !item.attaches.isEmpty())) {
                return null;
            }
        }
        return "请输入内容";
    }

    public String getShow_range_Name() {
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        if (config != null && config.show_range != null) {
            for (ShowRangeBean bean : config.show_range) {
                if (bean.type.equals(show_range)) {
                    return bean.name;
                }
            }
        }
        return "所有人可见";
    }
}
