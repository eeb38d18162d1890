/*
 * Holds a video's height, width, rotation and bit rate, each as a String, so callers parse them
 * before any arithmetic; all four stay null until their setters run.
 */
package com.pelmevex.app21751.entity.video;

/**
 * 视频信息Model
 */
public class VideoMetaData {

    public String height; // 高
    public String width; // 宽
    public String rotation; // 旋转角度
    public String bitRate; // 码率

    public String getBitRate() {
        return bitRate;
    }

    public String getHeight() {
        return height;
    }

    /**
     * Returns the rotation text as stored, without converting it to degrees or a number.
     */
    public String getRotation() {
        return rotation;
    }

    public String getWidth() {
        return width;
    }

    public void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setRotation(String rotation) {
        this.rotation = rotation;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
