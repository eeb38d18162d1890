/*
 * Holds the user's address list under data, next to the BaseResultEntity result fields. Each row
 * is one address with its id, receiver, mobile and address text, and data is null when never set.
 */
package com.pelmevex.app21751.entity.wallet;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.util.List;

/**
 * The signed-in user's shipping addresses.
 */
public class ShippingAddressEntity extends BaseResultEntity {
    public List<ShippingAddressData> data;

    public List<ShippingAddressData> getData() {
        return data;
    }

    public static class ShippingAddressData {
        public int id;
        /** The receiver. */
        public String name;
        public String mobile;
        /**
         * address holds the whole address as one String; nothing here splits it into parts.
         */
        public String address;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }
}
