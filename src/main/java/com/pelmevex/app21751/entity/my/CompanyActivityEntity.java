/*
 * Models a home-page response on top of BaseResultEntity. data holds top and head lists of
 * ModuleItemEntity plus an ExtItemEntity of page facts. ExtItemEntity carries the owner as
 * UserInfo, a remark name, the tabs, share content, int flags for follow state, service account,
 * meeting, logoff and both blacklist directions, and a PrivacyEntity. Fields are public with
 * getters only, so they are filled by direct assignment or reflection. An int flag that was not
 * sent reads 0, the "else" case; for example, is_user 0 gives a company's page.
 */
package com.pelmevex.app21751.entity.my;

import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.entity.PrivacyEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/** A user's or company's home page: header modules, the tabs and what the viewer may do there. */
public class CompanyActivityEntity extends BaseResultEntity {
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * top and head are null when not sent, since nothing here sets an empty list.
         */
        public List<ModuleItemEntity> top;
        public List<ModuleItemEntity> head;
        public ExtItemEntity ext;

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public ExtItemEntity getExt() {
            return ext;
        }
    }

    public static class ExtItemEntity {
        /** 1: a person's page, else a company's. */
        public int is_user;
        public UserInfo user;
        public String remark_name;
        public List<TabsBean> tabs;
        public ShareBean share;
        /**
         * Each of these int flags stays 0 when its key is missing, so a missing key cannot be told
         * apart from a sent 0.
         */
        public int is_follow;
        public int is_be_followed;
        public int is_service_account;
        public int is_join_meet;
        public int is_logoff;
        /** 1: the viewer has blacklisted this user. */
        public int in_blacklist;
        /** 1: this user has blacklisted the viewer. */
        public int in_her_blacklist;
        /**
         * Null when the response has no privacy part.
         */
        public PrivacyEntity home_page_privacy;

        public int getIs_user() {
            return is_user;
        }

        public UserInfo getUser() {
            return user;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public List<TabsBean> getTabs() {
            return tabs;
        }

        public ShareBean getShare() {
            return share;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public int getIs_service_account() {
            return is_service_account;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public int getIs_logoff() {
            return is_logoff;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public int getIn_her_blacklist() {
            return in_her_blacklist;
        }

        public PrivacyEntity getHome_page_privacy() {
            return home_page_privacy;
        }

        public static class UserInfo {
            public int user_id;
            public String username;
            public String avatar;
            /**
             * A string id kept next to the int user_id; the two are separate values, and neither
             * is derived from the other.
             */
            public String hx_id;

            public int getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getHx_id() {
                return hx_id;
            }
        }

        public static class TabsBean {
            /** 1 mixed feed, 2 album, 3 data list, 4 and 5 other feeds, 6 a web page. */
            public int type;
            /**
             * The tab's label text.
             */
            public String text;
            /**
             * Needed for type 6, the web-page tab. For the other types nothing here requires it,
             * and it may be null.
             */
            public String url;

            public int getType() {
                return type;
            }

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Five independent strings with no setters; any of them is null if not sent.
         */
        public static class ShareBean {
            public String title;
            public String content;
            public String url;
            public String pic;
            public String direct;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public String getPic() {
                return pic;
            }

            public String getDirect() {
                return direct;
            }
        }
    }
}
