/*
 * Declares three lowercase login-provider string constants inside an annotation type with no
 * elements.
 */
package com.pelmevex.app21751.entity.my;

public @interface ThirdLoginType {
    String QQ = "qq";
    String WECHAT = "wechat";
    String WEIBO = "weibo";
}
