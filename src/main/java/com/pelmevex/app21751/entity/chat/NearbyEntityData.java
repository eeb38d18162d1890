/*
 * Wraps a response made of ret, text and a list of InfoFlowNearByPeople entries; the sample above
 * shows ret 0 with two entries. Each getter returns its stored field unchanged, and each setter
 * replaces it.
 */
package com.pelmevex.app21751.entity.chat;

import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;

import java.util.List;

public class NearbyEntityData {
    /**
     * ret : 0
     * text : 成功
     * data : [{"uid":5303,"avatar":"https://res.example/default-avatar-boy.png","nickname":"示例用户A","followed":false,"self":false,"v":"","distance":"6258.06m"},{"uid":5583,"avatar":"https://res.example/default-avatar-boy.png","nickname":"示例用户B","followed":false,"self":false,"v":"","distance":"6259.75m"}]
     */

    private int ret;
    private String text;
    /**
     * data is null until set, and the list is kept by reference.
     */
    private List<InfoFlowNearByPeople> data;

    public List<InfoFlowNearByPeople> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<InfoFlowNearByPeople> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

}
