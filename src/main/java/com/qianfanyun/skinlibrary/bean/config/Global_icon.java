/*
 * Holds the chat settings within the site's global icon configuration.
 */
package com.qianfanyun.skinlibrary.bean.config;

public class Global_icon {
    public Chat chat;

    public Chat getChat() {
        return chat;
    }
}
