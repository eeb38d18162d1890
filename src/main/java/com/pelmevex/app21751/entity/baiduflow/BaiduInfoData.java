/*
 * Pairs a type string with a list of BaiduInfoItem entries; items is null until assigned.
 */
package com.pelmevex.app21751.entity.baiduflow;

import java.util.List;

public class BaiduInfoData {
    public String type;
    public List<BaiduInfoItem> items;
}
