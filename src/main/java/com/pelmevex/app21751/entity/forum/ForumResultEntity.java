/*
 * Extends the base result with a board's detail page. ForumThreadEntity bundles the board itself,
 * its list of moderators, and its list of active users with their post counts. ForumEntity carries
 * the board's name, logo, description, counters and favourite state, plus its type as a
 * ThemeTypeEntity.
 */
package com.pelmevex.app21751.entity.forum;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.util.List;

/**
 * A board's details: the board, its moderators and its most active users.
 */
public class ForumResultEntity extends BaseResultEntity {
    private ForumThreadEntity data;

    public ForumThreadEntity getData() {
        return data;
    }

    public void setData(ForumThreadEntity data) {
        this.data = data;
    }

    public static class ForumThreadEntity {
        public ForumEntity forum;
        public List<MasterEntity> master;
        public List<ActiveuserEntity> activeuser;

        public ForumEntity getForum() {
            return forum;
        }

        public List<MasterEntity> getMaster() {
            return master;
        }

        public List<ActiveuserEntity> getActiveuser() {
            return activeuser;
        }

        public static class ForumEntity {
            /**
             * fid has no getter and is read as a public field.
             */
            public int fid;
            public String name;
            public String logo;
            public String description;
            public int threads;
            public int todayposts;
            public int favors;
            /**
             * is_favor is an int flag, not a boolean, and has no setter, so a changed favourite
             * state is not written back through this class's methods.
             */
            public int is_favor;
            public ThemeTypeEntity type;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getDescription() {
                return description;
            }

            public int getThreads() {
                return threads;
            }

            public int getTodayposts() {
                return todayposts;
            }

            public int getFavors() {
                return favors;
            }

            public int getIs_favor() {
                return is_favor;
            }

            public ThemeTypeEntity getType() {
                return type;
            }
        }

        public static class MasterEntity {
            /**
             * uid has no getter in MasterEntity or ActiveuserEntity, so both are read through the
             * public field.
             */
            public int uid;
            public String username;
            public String avatar;

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class ActiveuserEntity {
            public int uid;
            public String username;
            public String avatar;
            /**
             * posts is an int, so an absent value reads as 0.
             */
            public int posts;

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getPosts() {
                return posts;
            }
        }
    }
}
