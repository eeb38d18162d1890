/*
 * Pairs an Entrance from the skin library with a cancel flag, which defaults to false.
 */
package com.pelmevex.app21751.entity;

import com.qianfanyun.skinlibrary.bean.config.Entrance;

public class EntranceEntity {

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    /**
     * Public, so it can be set directly as well as through setCancel.
     */
    public boolean isCancel;
    public Entrance entrance;

    public Entrance getEntrance() {
        return entrance;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }


}
