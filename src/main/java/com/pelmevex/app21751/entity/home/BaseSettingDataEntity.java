/*
 * Carries the site-wide settings as private fields, each with one getter and one setter. They are
 * grouped into payment and gold, the admin account, chat package limits, phone code and country
 * defaults, account mode and credentials, forum, dating and moments. No method does more than read
 * or write its field, so each value is only as checked as whatever set it. Unset ints read 0,
 * floats read 0.0, and references read null.
 */
package com.pelmevex.app21751.entity.home;

/**
 * The site's base settings (site/base-setting).
 */
public class BaseSettingDataEntity {
    private String gold_name;
    /**
     * An int flag rather than a boolean, so callers compare it with a number; it reads 0 when
     * unset.
     */
    private int open_pay;
    /**
     * gold_url and mall_url are plain text, and nothing here checks that they form valid links.
     */
    private String gold_url;
    private String mall_url;
    /**
     * admin_uid, admin_username and admin_icon describe one account but are set separately, so
     * nothing keeps the three consistent.
     */
    private int admin_uid;
    private String admin_username;
    private String admin_icon;
    /**
     * Both limits are floats, so amounts compared against them carry float rounding. Left unset,
     * both read 0.0, which gives a range from 0.0 to 0.0 that only a zero amount fits.
     */
    private float package_chat_min;
    private float package_chat_max;
    /**
     * intel_code_enabled and national_enabled are int flags that read 0 when unset;
     * default_country and default_intel_code hold their defaults as text.
     */
    private int intel_code_enabled;
    private int national_enabled;
    private String default_country;
    private String default_intel_code;

    public String getGold_name() {
        return gold_name;
    }

    public void setGold_name(String gold_name) {
        this.gold_name = gold_name;
    }

    public int getOpen_pay() {
        return open_pay;
    }

    public void setOpen_pay(int open_pay) {
        this.open_pay = open_pay;
    }

    public String getGold_url() {
        return gold_url;
    }

    public void setGold_url(String gold_url) {
        this.gold_url = gold_url;
    }

    public String getMall_url() {
        return mall_url;
    }

    public void setMall_url(String mall_url) {
        this.mall_url = mall_url;
    }

    public int getAdmin_uid() {
        return admin_uid;
    }

    public void setAdmin_uid(int admin_uid) {
        this.admin_uid = admin_uid;
    }

    public String getAdmin_username() {
        return admin_username;
    }

    public void setAdmin_username(String admin_username) {
        this.admin_username = admin_username;
    }

    public String getAdmin_icon() {
        return admin_icon;
    }

    public void setAdmin_icon(String admin_icon) {
        this.admin_icon = admin_icon;
    }

    public float getPackage_chat_min() {
        return package_chat_min;
    }

    public void setPackage_chat_min(float package_chat_min) {
        this.package_chat_min = package_chat_min;
    }

    public float getPackage_chat_max() {
        return package_chat_max;
    }

    public void setPackage_chat_max(float package_chat_max) {
        this.package_chat_max = package_chat_max;
    }

    public int getIntel_code_enabled() {
        return intel_code_enabled;
    }

    public void setIntel_code_enabled(int intel_code_enabled) {
        this.intel_code_enabled = intel_code_enabled;
    }

    public int getNational_enabled() {
        return national_enabled;
    }

    public void setNational_enabled(int national_enabled) {
        this.national_enabled = national_enabled;
    }

    public String getDefault_country() {
        return default_country;
    }

    public void setDefault_country(String default_country) {
        this.default_country = default_country;
    }

    public String getDefault_intel_code() {
        return default_intel_code;
    }

    public void setDefault_intel_code(String default_intel_code) {
        this.default_intel_code = default_intel_code;
    }

    // settings
    /** How accounts sign up and are checked: 0 by phone, 1 by e-mail. */
    private int account_mode;

    /**
     * Returns 0 when the mode was never set, which the field comment reads as the phone mode.
     */
    public int getAccount_mode() {
        return account_mode;
    }

    /**
     * Accepts any int; values other than 0 and 1 are not rejected here.
     */
    public void setAccount_mode(int account_mode) {
        this.account_mode = account_mode;
    }

    /** Pictures of the site's licences and credentials. */
    private java.util.List<String> credentials_images;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object.
     */
    public java.util.List<String> getCredentials_images() {
        return credentials_images;
    }

    /**
     * Keeps the given list without copying it, so later changes by the caller show up here too.
     */
    public void setCredentials_images(java.util.List<String> credentials_images) {
        this.credentials_images = credentials_images;
    }

    // forum
    private java.util.List<Integer> face_auth_types;
    /**
     * An int code that reads 0 when unset.
     */
    private int forum_title_hint_type;

    /**
     * Returns the stored list itself; null means no list was set.
     */
    public java.util.List<Integer> getFace_auth_types() {
        return face_auth_types;
    }

    /**
     * Stores the reference as given, with no copy and no null check.
     */
    public void setFace_auth_types(java.util.List<Integer> face_auth_types) {
        this.face_auth_types = face_auth_types;
    }

    public int getForum_title_hint_type() {
        return forum_title_hint_type;
    }

    public void setForum_title_hint_type(int forum_title_hint_type) {
        this.forum_title_hint_type = forum_title_hint_type;
    }

    // dating
    private int meet_type;
    /**
     * greet_mode is an int that reads 0 when unset; wx_account and wx_qrcode_url are text that
     * reads null when unset.
     */
    private int greet_mode;
    private String wx_account;
    private String wx_qrcode_url;

    public int getMeet_type() {
        return meet_type;
    }

    public void setMeet_type(int meet_type) {
        this.meet_type = meet_type;
    }

    public int getGreet_mode() {
        return greet_mode;
    }

    public void setGreet_mode(int greet_mode) {
        this.greet_mode = greet_mode;
    }

    public String getWx_account() {
        return wx_account;
    }

    public void setWx_account(String wx_account) {
        this.wx_account = wx_account;
    }

    public String getWx_qrcode_url() {
        return wx_qrcode_url;
    }

    public void setWx_qrcode_url(String wx_qrcode_url) {
        this.wx_qrcode_url = wx_qrcode_url;
    }

    // moments
    /** The hint in the reply box of a video; empty for the app's own. */
    private String comment_hint;

    /**
     * Returns null when the hint was never set and an empty string when it was set empty, so a
     * caller testing only for empty must also handle null.
     */
    public String getComment_hint() {
        return comment_hint;
    }

    public void setComment_hint(String comment_hint) {
        this.comment_hint = comment_hint;
    }
}
