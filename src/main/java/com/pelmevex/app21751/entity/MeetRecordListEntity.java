/*
 * Describes one visit record: the visited or visiting user, wrapped in RecordUser, and two
 * ready-made texts for how often and when.
 */
package com.pelmevex.app21751.entity;

import com.pelmevex.app21751.entity.home.DatingHomeHeaderEntity;

/**
 * One footprint: a dating profile visited (or visiting), how often and when last.
 */
public class MeetRecordListEntity {
    /**
     * The profile sits one level down, so reading it takes getUser().getData(), and either step
     * can be null when unset.
     */
    private RecordUser user;
    /**
     * Both the count and the last visit are held as display strings, not numbers or timestamps.
     */
    private String times_desc;
    private String last_access_desc;

    public RecordUser getUser() {
        return user;
    }

    public void setUser(RecordUser user) {
        this.user = user;
    }

    public String getTimes_desc() {
        return times_desc;
    }

    public void setTimes_desc(String times_desc) {
        this.times_desc = times_desc;
    }

    public String getLast_access_desc() {
        return last_access_desc;
    }

    public void setLast_access_desc(String last_access_desc) {
        this.last_access_desc = last_access_desc;
    }

    public static class RecordUser {
        private DatingHomeHeaderEntity data;

        public DatingHomeHeaderEntity getData() {
            return data;
        }

        public void setData(DatingHomeHeaderEntity data) {
            this.data = data;
        }
    }
}
