/*
 * Response holder with ret and text plus a nested VersionInfoEntity describing a release: version
 * code and name, a url, a force-upgrade reminder value, content text and a reminder frequency.
 */
package com.pelmevex.app21751.entity;

public class CheckVersionEntity {

    public VersionInfoEntity data;
    public int ret;
    public String text;

    public VersionInfoEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(VersionInfoEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * version_code is a String, so numeric comparison against the installed version needs parsing
     * first; force_upgrade_reminder is likewise a String, not a flag.
     */
    public static class VersionInfoEntity {

        public String version_code;
        public String version_name;
        public String url;
        public String force_upgrade_reminder;
        public String content;
        /**
         * The only int field; an absent value reads as 0.
         */
        public int reminder_frequency;

        /**
         * Like every getter here, this returns the field as is, null included, so callers must
         * handle missing values.
         */
        public String getContent() {
            return content;
        }

        public String getForce_upgrade_reminder() {
            return force_upgrade_reminder;
        }

        public int getReminder_frequency() {
            return reminder_frequency;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setForce_upgrade_reminder(String force_upgrade_reminder) {
            this.force_upgrade_reminder = force_upgrade_reminder;
        }

        public void setReminder_frequency(int reminder_frequency) {
            this.reminder_frequency = reminder_frequency;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion_code(String version_code) {
            this.version_code = version_code;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }
    }
}
