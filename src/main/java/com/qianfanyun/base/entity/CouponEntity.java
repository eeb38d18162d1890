package com.qianfanyun.base.entity;

import java.util.List;

/**
 * One page of the user's coupons (coupon/list) with the filter menu of the coupon type shown.
 */
public class CouponEntity {
    private List<OrderEntity> order;
    private List<CouponItem> list;

    public List<OrderEntity> getOrder() {
        return order;
    }

    public List<CouponItem> getList() {
        return list;
    }

    /** A filter of the menu: its name and the filter type it asks for. */
    public static class OrderEntity {
        private String name;
        private Integer type;

        public String getName() {
            return name;
        }

        public Integer getType() {
            return type;
        }
    }

    /** One coupon the user holds. */
    public static class CouponItem {
        private int id;
        private String name;
        private String cash;
        private String store_name;
        private String expire_text;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCash() {
            return cash;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getExpire_text() {
            return expire_text;
        }
    }
}
