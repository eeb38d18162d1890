/*
 * Holds the gift list response: data wraps the gifts as GiftDialogEntity items, and the base
 * result fields are inherited.
 */
package com.pelmevex.app21751.entity.gift;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.util.List;

/**
 * The gifts of one panel (gift/list).
 */
public class GiftDialogApiEntity extends BaseResultEntity {
    /**
     * Null until it is filled, and getData returns it unchanged.
     */
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public List<GiftDialogEntity> gifts;

        public List<GiftDialogEntity> getGifts() {
            return gifts;
        }
    }
}
