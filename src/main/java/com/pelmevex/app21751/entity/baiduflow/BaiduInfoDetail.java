/*
 * Holds like and reply fields keyed by feed_id, with the counts kept as strings rather than
 * numbers.
 */
package com.pelmevex.app21751.entity.baiduflow;

public class BaiduInfoDetail {

    public String is_like;
    public String feed_id;
    public String like_num;
    public String reply_url;
    public String reply_num;
}
