/*
 * Plain data holder with public fields only: title and description settings, a feed count and a
 * list of BaiduInfoItem entries.
 */
package com.pelmevex.app21751.entity;

import com.pelmevex.app21751.entity.baiduflow.BaiduInfoItem;

import java.util.List;

public class BaiduInfolEntity {
    public int show_title;
    public String title;
    public int desc_status;
    public String desc_content;

    public int feed_num;

    public List<BaiduInfoItem> items;
}
