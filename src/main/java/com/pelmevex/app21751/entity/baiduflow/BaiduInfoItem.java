/*
 * Maps one content-flow entry to a list row type for a multi-type adapter. getItemType picks a
 * layout constant from the number of image URLs the entry carries.
 */
package com.pelmevex.app21751.entity.baiduflow;

import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.entity.MultiItemEntity;

import java.util.List;

public class BaiduInfoItem  implements MultiItemEntity {
    public String id;
    public String title;
    public int readCounts;
    public String brief;
    public String source;
    public String detailUrl;
    public List<String> images;
    public String updateTime;
    public String bigPicUrl;
    public List<Tag> tags;
    public boolean hasClick;
    public List<String> clickDc;
    public List<String> showDc;
    public CatInfo catInfo;

    public static final int NOIMAGE = 9999;
    public static final int ONEIMAGE = 9998;
    public static final int TWOIMAGE = 9997;
    public static final int THREEIMAGE = 9996;


    @Override
    public int getItemType() {
        // A null or empty image list both give NOIMAGE, so a missing field and an empty array
        // render the same way.
        if(images ==null||images.size() == 0){
            return NOIMAGE;
        }
        if(images.size() == 1){
            return ONEIMAGE;
        }
        if(images.size() == 2){
            return TWOIMAGE;
        }
        if(images.size() == 3){
            return THREEIMAGE;
        }
        // Four or more images also fall back to NOIMAGE. For example, a list of 5 URLs renders as
        // the no-image row, not the three-image one.
        return NOIMAGE;
    }
}
