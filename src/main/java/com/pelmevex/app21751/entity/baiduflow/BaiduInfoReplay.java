/*
 * Holds one field, reply_num, kept as a string rather than a number.
 */
package com.pelmevex.app21751.entity.baiduflow;

public class BaiduInfoReplay {

    public String reply_num;
}
