/*
 * Gives each page event a distinct int code from 1 to 6; any other value matches none of these
 * constants.
 */
package com.qianfanyun.base.pangolin.videoandarticle;

/**
 * What a short-video page is told through VideoManager.callMethod.
 */
public class VideoMethodType {
    public static final int MethodType_UserVisibleHint = 1;
    public static final int MethodType_Refresh = 2;
    public static final int MethodType_Destroy = 3;
    public static final int MethodType_Resume = 4;
    public static final int MethodType_Pause = 5;
    public static final int MethodType_HiddenChanged = 6;
}
