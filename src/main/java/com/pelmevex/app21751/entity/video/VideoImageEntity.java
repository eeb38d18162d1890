/*
 * Wraps one image path for a video with an isAsync flag that starts false; the path is set by the
 * constructor and can be replaced later through setImagePath.
 */
package com.pelmevex.app21751.entity.video;

/**
 * 视频图片model
 */
public class VideoImageEntity {

    public String imagePath;

    // 是否异步
    public boolean isAsync = false;

    public VideoImageEntity(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isAsync() {
        return isAsync;
    }

    public void setAsync(boolean async) {
        isAsync = async;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
