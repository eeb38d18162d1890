/*
 * Carries a post detail plus display options such as style, a web URL and a content height.
 * getLayoutId turns style into a layout.
 */
package com.pelmevex.app21751.entity;

import com.pelmevex.app21751.R;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

public class CustomPostEntity {
    public PaiNewDetailEntity paiNewDetailEntity;
    public int from = 0;
    public int style = 3;// 1 、2 代表新布局 ；3代表原来的布局
    public boolean isHidenContent;
    public String webUrl = "";
    public double  currentShow = 0.3;
    public int postContentHeight;

    /**
     * Style 3, and any value other than 1 or 2, gives new_post_style_three. Style 2 gives
     * new_post_style_one and style 1 gives new_post_style_two.
     */
    public int getLayoutId() {
        if(style==3){
            return  R.layout.new_post_style_three;
        }else if(style==2){
            return  R.layout.new_post_style_one;
        }else if(style==1 ){
            return  R.layout.new_post_style_two;
        }else{
            return  R.layout.new_post_style_three;
        }
    }
}
