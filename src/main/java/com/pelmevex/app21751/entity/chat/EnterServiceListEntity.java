/*
 * Response listing service entries. ret and text report the outcome, and data is a list of
 * DataEntity rows, each with a service chat id, uid, username and avatar. DataEntity is a
 * non-static inner class, so each row keeps a reference to its enclosing response and cannot be
 * created without one.
 */
package com.pelmevex.app21751.entity.chat;

import java.util.List;

public class EnterServiceListEntity {

    /**
     * ret	int	接口返回代码
     text	String	接口返回消息提示
     data	Array	具体业务信息
     */

    public int ret; //  int 接口返回代码
    public String text; //string 接口返回消息提示
    public List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * data is printed through List.toString, which calls each row's own toString; a null list
     * prints as null.
     */
    @Override
    public String toString() {
        return "EnterServiceListEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }

    public class DataEntity {
        public int serviceId;  //客服chatId
        public int uid; //uid
        public String username;//昵称
        public String avatar; //头像

        /**
         * A null becomes "", so callers always get a string here rather than null.
         */
        public String getAvatar() {
            return avatar!=null?avatar:"";
        }

        public int getServiceId() {
            return serviceId;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username!=null?username:"";
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * The label reads HomeActivityEntity, not DataEntity, so log lines for these rows show
         * that name.
         */
        @Override
        public String toString() {
            return "HomeActivityEntity{" +
                    "serviceId=" + serviceId +
                    ", uid=" + uid +
                    ", username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }

}
