/*
 * Holds one ad slot's settings: ad type, ad and media ids, full-screen, position, placement type
 * and version, refresh interval and timeout. It also keeps a ViewGroup reference attached at
 * runtime.
 */
package com.pelmevex.app21751.entity;

import android.view.ViewGroup;

public class GdtAdEntity {
    public int ad_type;

    public int getAd_type() {
        return ad_type;
    }

    /**
     * Returns an empty string instead of null, so callers can pass the id on without a null check;
     * getAndroid_media_id does the same.
     */
    public String getAndroid_ad_id() {
        return android_ad_id == null ? "" : android_ad_id;
    }

    public String getAndroid_media_id() {
        return android_media_id == null ? "" : android_media_id;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public int getPosition() {
        return position;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public void setAndroid_ad_id(String android_ad_id) {
        this.android_ad_id = android_ad_id;
    }

    public void setAndroid_media_id(String android_media_id) {
        this.android_media_id = android_media_id;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public void setPosition(int position) {

        this.position = position;
    }

    public int getPlacement_type_ver() {
        return placement_type_ver;
    }

    public void setPlacement_type_ver(int placement_type_ver) {
        this.placement_type_ver = placement_type_ver;
    }

    /**
     * Reading this field directly bypasses the empty-string substitution of its getter and may
     * yield null.
     */
    public String android_ad_id;

    /**
     * Unlike the id getters, this returns null when unset.
     */
    public String getPlacement_type() {
        return placement_type;
    }

    public void setPlacement_type(String placement_type) {
        this.placement_type = placement_type;
    }

    public String placement_type;

    public int placement_type_ver;

    public String android_media_id;
    public int full_screen;
    public int position;
    public int refresh_interval;
    public int timeout;

    public void setRefresh_interval(int refresh_interval) {
        this.refresh_interval = refresh_interval;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }


    public int getRefresh_interval() {
        return refresh_interval;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * The ViewGroup is only held and handed back; nothing in this class reads it.
     */
    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public ViewGroup viewGroup;

}
