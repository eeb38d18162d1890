/*
 * Holds one field, like_num, kept as a string rather than a number.
 */
package com.pelmevex.app21751.entity.baiduflow;

public class BaiduInfoPraise {

    public String like_num;
}
