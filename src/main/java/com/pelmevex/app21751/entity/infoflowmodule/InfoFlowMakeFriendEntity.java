/*
 * Describes a make-friend module. Each ItemsBean holds one user's int user_id, username, avatar,
 * desc text, direct link and need_login value. Its fields match InfoFlowMasterEntity.ItemsBean one
 * for one, but the two are separate types, so one can't be passed where the other is expected.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;

import java.io.Serializable;

public class InfoFlowMakeFriendEntity extends ModuleItemBaseData<InfoFlowMakeFriendEntity.ItemsBean> {

    public static class ItemsBean implements Serializable {
        /**
         * An int id that defaults to 0 when never set, so an unset id can't be told apart from 0
         * here.
         */
        public int user_id;
        public String username;
        public String avatar;
        public String desc;
        public String direct;
        public int need_login;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }
    }
}
