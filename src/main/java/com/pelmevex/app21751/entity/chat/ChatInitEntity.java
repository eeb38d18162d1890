/*
 * Wraps a chat setup response in a ret, text and data envelope. DataEntity gathers a
 * service-account flag, a service id, a ChatPermissionEntity and a list of ServiceMenuEntity
 * items.
 */
package com.pelmevex.app21751.entity.chat;

import com.pelmevex.app21751.entity.chat.service.ServiceMenuEntity;

import java.util.List;

public class ChatInitEntity {
    public int ret; //  int 接口返回代码
    public String text; //string 接口返回消息提示
    public DataEntity data; //object 具体数据

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested class, so a parser can instantiate it without a ChatInitEntity instance.
     */
    public static class DataEntity {
        public int isServiceAccount; //用户是否是客服属性 0：否  1：是
        public int serviceId;//客服聊天id
        /**
         * Same type as ChatPermissionsRequestEntity.data, so both responses expose the same
         * permission fields.
         */
        public ChatPermissionEntity permission;
        /**
         * May be null or empty when the response has no menus; no empty list is substituted here.
         */
        public List<ServiceMenuEntity> serviceMenus;//自定义菜单

        public int getIsServiceAccount() {
            return isServiceAccount;
        }

        public ChatPermissionEntity getPermission() {
            return permission;
        }

        public int getServiceId() {
            return serviceId;
        }

        public List<ServiceMenuEntity> getServiceMenus() {
            return serviceMenus;
        }

        public void setIsServiceAccount(int isServiceAccount) {
            this.isServiceAccount = isServiceAccount;
        }

        public void setPermission(ChatPermissionEntity permission) {
            this.permission = permission;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceMenus(List<ServiceMenuEntity> serviceMenus) {
            this.serviceMenus = serviceMenus;
        }
    }
}
