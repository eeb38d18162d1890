/*
 * Holds one level of area choices next to the BaseResultEntity result fields. Each row pairs an
 * int id with its display name, and data is null when never set.
 */
package com.pelmevex.app21751.entity.wallet;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.util.List;

/**
 * A list of areas (provinces, cities ...) for the shipping address.
 */
public class AddressAreaEntity extends BaseResultEntity {
    public List<AddressAreaData> data;

    public List<AddressAreaData> getData() {
        return data;
    }

    public static class AddressAreaData {
        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
