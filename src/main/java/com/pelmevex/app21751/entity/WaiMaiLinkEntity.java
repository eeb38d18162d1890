/*
 * Holds an h5 string and a wechat block. The block's appid, gid, page, mini_direct and qrcode are
 * public String fields with no logic.
 */
package com.pelmevex.app21751.entity;

public class WaiMaiLinkEntity {
    public WechatBean wechat;
    public String h5;

    public static class WechatBean {

        /**
         * appid : <wechat_app_id>
         * gid : <mini_program_gid>
         * page : main_card/page/home
         * mini_direct : <mini_program_gid>%main_card%page%home
         * qrcode : https://files.example/default-folder/qrcode.png
         */

        public String appid;
        public String gid;
        public String page;
        public String mini_direct;
        public String qrcode;
    }
}
