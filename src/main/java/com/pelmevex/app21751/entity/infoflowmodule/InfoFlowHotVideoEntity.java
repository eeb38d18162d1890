/*
 * Describes a hot-video module. Each ItemsBean item holds an int sid, content text, a cover image,
 * a like count and a direct link, with public fields mirrored by getters and setters.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;

import java.io.Serializable;

public class InfoFlowHotVideoEntity extends ModuleItemBaseData<InfoFlowHotVideoEntity.ItemsBean> {

    public static class ItemsBean implements Serializable {
        public int sid;
        public String content;
        public String cover;
        /**
         * An int count, so it tops out at 2147483647. setLike_num also accepts negatives, since no
         * setter here checks ranges.
         */
        public int like_num;
        public String direct;

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
