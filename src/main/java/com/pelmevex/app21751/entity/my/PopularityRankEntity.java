/*
 * Models a ranking response on top of BaseResultEntity. data holds a list of RankItem rows (uid,
 * username, avatar and an int hot), a Mine summary for the signed-in user, and a rules url. Fields
 * are public with getters only.
 */
package com.pelmevex.app21751.entity.my;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.util.List;

/** Who gave a user the most popularity by gifts, and where the signed-in user stands. */
public class PopularityRankEntity extends BaseResultEntity {
    public RankData data;

    public RankData getData() {
        return data;
    }

    public static class RankData {
        /**
         * Null when not sent. Rows keep the order they arrive in, since nothing here sorts them by
         * hot.
         */
        public List<RankItem> list;
        public Mine mine;
        /** The ranking's rules page. */
        public String url;

        public List<RankItem> getList() {
            return list;
        }

        public Mine getMine() {
            return mine;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class RankItem {
        public int uid;
        public String username;
        public String avatar;
        public int hot;

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getHot() {
            return hot;
        }
    }

    public static class Mine {
        /**
         * A string, not an int, so the viewer's standing is shown as sent and never parsed here.
         */
        public String num;
        public String avatar;
        public String content;
        /**
         * An int flag that reads 0 when not sent.
         */
        public int vip;

        public String getNum() {
            return num;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public int getVip() {
            return vip;
        }
    }
}
