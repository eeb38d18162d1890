/*
 * Models a response that lists group chats together with a task description, Affair, and a
 * hasaffair completion flag. The top level carries ret and text, the flag, the Affair details and
 * a DataEntity whose list holds GroupChatDataList rows. DataEntity and GroupChatDataList are
 * non-static inner classes, so creating them needs an enclosing instance. Affair is static and can
 * be built on its own.
 */
package com.pelmevex.app21751.entity.chat;

import java.util.List;

public class ChatGroupConnectedHomePageEntity  {
    public int ret;
    public String text;

    /**
     * May be null when the response carries no affair object. hasaffair is read from a separate
     * field and is not derived from this one.
     */
    public Affair affair;

    public int hasaffair; // 0 未完成 ，1已完成

    /**
     * Null if the response omits data, so getData().getList() needs a null check at each step.
     */
    public DataEntity data;

    public Affair getAffair() {
        return affair;
    }

    public DataEntity getData() {
        return data;
    }

    public int getHasaffair() {
        return hasaffair;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setAffair(Affair affair) {
        this.affair = affair;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setHasaffair(int hasaffair) {
        this.hasaffair = hasaffair;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Each instance keeps a hidden reference to its ChatGroupConnectedHomePageEntity. Code outside
     * this class must write outer.new DataEntity() to create one.
     */
    public class DataEntity {
        /**
         * Entries keep the order they were received in, and rows sharing a gid are not merged.
         */
        public List<GroupChatDataList> list;

        public List<GroupChatDataList> getList() {
            return list;
        }

        public void setList(List<GroupChatDataList> list) {
            this.list = list;
        }

        /**
         * Nested two levels deep and non-static, so a DataEntity must exist before an instance can
         * be created.
         */
        public class GroupChatDataList {
            /**
             * gid and eid are stored independently; nothing in this class keeps them consistent
             * with each other.
             */
            public int gid;
            public String eid;
            public String name;
            public String desc;
            public String cover;
            public int relate;//是否相关 1相关 0 不相关

            public String getCover() {
                return cover;
            }

            public String getDesc() {
                return desc;
            }

            public String getEid() {
                return eid;
            }

            public int getGid() {
                return gid;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns the raw int, so values other than 0 and 1 pass through unchecked.
             */
            public int getRelate() {
                return relate;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setEid(String eid) {
                this.eid = eid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRelate(int relate) {
                this.relate = relate;
            }

            @Override
            public String toString() {
                return "GroupChatDataList{" +
                        "gid=" + gid +
                        ", eid='" + eid + '\'' +
                        ", name='" + name + '\'' +
                        ", desc='" + desc + '\'' +
                        ", cover='" + cover + '\'' +
                        ", relate=" + relate +
                        '}';
            }
        }
    }


    //组件任务条件实体类
    public static class Affair{
             /**
              * level and levelname are stored side by side, with no check that they agree.
              */
             public String title;
             public String desc;
             public String link;
             public  int level;
             public String levelname;
             /**
              * exp and gold default to 0 when absent, so a zero reward and a missing one look the
              * same.
              */
             public  int exp;
             public int gold;

        public String getDesc() {
            return desc;
        }

        public int getExp() {
            return exp;
        }

        public int getGold() {
            return gold;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelname() {
            return levelname;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "Affair{" +
                    "title='" + title + '\'' +
                    ", desc='" + desc + '\'' +
                    ", link='" + link + '\'' +
                    ", level=" + level +
                    ", levelname='" + levelname + '\'' +
                    ", exp=" + exp +
                    ", gold=" + gold +
                    '}';
        }
    }
}
