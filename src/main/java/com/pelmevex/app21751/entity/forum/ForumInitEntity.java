package com.pelmevex.app21751.entity.forum;

/**
 * A board's publish settings.
 */
public class ForumInitEntity {
    public DataEntity data;

    public static class DataEntity {
    }
}
