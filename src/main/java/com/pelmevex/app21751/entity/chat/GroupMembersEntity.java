/*
 * Paged group-member response. ret and text give the outcome, and GroupMembersData holds one page
 * of ContactsDetailEntity users plus an is_end flag.
 */
package com.pelmevex.app21751.entity.chat;

import java.util.List;

public class GroupMembersEntity{


        public int ret; //  接口返回代码
        public String text;//string 接口返回消息提示
        public GroupMembersData  data; //data object 是 数据对象

        public GroupMembersEntity.GroupMembersData getData() {
            return data;
        }

        public int getRet() {
            return ret;
        }

        public String getText() {
            return text;
        }

        public void setData(GroupMembersEntity.GroupMembersData data) {
            this.data = data;
        }

        public void setRet(int ret) {
            this.ret = ret;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Static, so the JSON parser can create one without an enclosing GroupMembersEntity.
         */
        public static class GroupMembersData {
            /**
             * Null if the page omits users, so an empty page and a missing list are different
             * states.
             */
            public List<ContactsDetailEntity> users;
            /**
             * Defaults to 0 when the response omits it, so a missing value reads the same as an
             * explicit 0.
             */
            public int is_end;

            public int getIs_end() {
                return is_end;
            }

            public List<ContactsDetailEntity> getUsers() {
                return users;
            }

            public void setIs_end(int is_end) {
                this.is_end = is_end;
            }

            public void setUsers(List<ContactsDetailEntity> users) {
                this.users = users;
            }
        }

}
