/*
 * Holds a red packet as opened, as public fields that each have a getter, grouped into the
 * packet's state, its brand, its story pages and its award. An award shows up as a set of text
 * fields and, when the answer has one, as an AwardCoupon. story_type and story_items together set
 * how the story pages show. Nothing is checked or derived here: every getter returns its field
 * exactly as it was set.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * A reward red packet (envelope) as opened: the brand and its story pages, what it awarded (money or a
 * coupon), and its state (status 7: expired).
 */
public class EnvelopeDetail implements Serializable {
    /**
     * Only 7 (expired) is given a meaning in this class; it is an int, so a packet whose status
     * was never set reads as 0.
     */
    public int status;
    public String packetName;
    public String cover;
    /** 0: the default cover; otherwise the brand's own. */
    public int custom_cover;
    public String brand_name;
    public String brand_logo;
    public String brand_desc;
    public String story_title;
    public String story_desc;
    /** 1: one picture, 2: full screen. */
    public int story_type;
    /**
     * A list of pictures holding only their urls, read in the way story_type says. It is null
     * until set, so callers must check before counting it.
     */
    public List<MyImage> story_items;
    public String award_name;
    public String award_name_unit;
    public String award_name_middle;
    public String award_sub_name;
    public String award_desc;
    public String award_empty_notice;
    /**
     * A reference field, so it stays null when no coupon object was filled in, and callers must
     * check it before reading its fields.
     */
    public AwardCoupon award_coupon;
    public String foot;
    /** The packet's history page. */
    public String link;

    /**
     * The fields are public, so any code can read or change them directly. These getters return
     * the same values and add no checks or copies.
     */
    public int getStatus() {
        return status;
    }

    public String getPacketName() {
        return packetName;
    }

    public String getCover() {
        return cover;
    }

    public int getCustom_cover() {
        return custom_cover;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public String getStory_title() {
        return story_title;
    }

    public String getStory_desc() {
        return story_desc;
    }

    public int getStory_type() {
        return story_type;
    }

    public List<MyImage> getStory_items() {
        return story_items;
    }

    public String getAward_name() {
        return award_name;
    }

    public String getAward_name_unit() {
        return award_name_unit;
    }

    public String getAward_name_middle() {
        return award_name_middle;
    }

    public String getAward_sub_name() {
        return award_sub_name;
    }

    public String getAward_desc() {
        return award_desc;
    }

    public String getAward_empty_notice() {
        return award_empty_notice;
    }

    public AwardCoupon getAward_coupon() {
        return award_coupon;
    }

    public String getFoot() {
        return foot;
    }

    public String getLink() {
        return link;
    }

    /** A story page's picture. */
    public static class MyImage implements Serializable {
        public String url;
    }

    /** A coupon awarded: 1 goods, 2 cash, 3 welfare, 4 mall coupon. */
    public static class AwardCoupon implements Serializable {
        /**
         * One of the four codes named on the class comment. As an int it reads 0, which is none of
         * them, when never set.
         */
        public int type;
        public int user_coupon_id;
        public String name;
        /**
         * The amount is kept as text exactly as received, so it must be parsed before any
         * arithmetic.
         */
        public String cash;
        public String remark;
        public String expire_text;
        public String store_icon;

        public int getType() {
            return type;
        }

        public int getUser_coupon_id() {
            return user_coupon_id;
        }

        public String getName() {
            return name;
        }

        public String getCash() {
            return cash;
        }

        public String getRemark() {
            return remark;
        }

        public String getExpire_text() {
            return expire_text;
        }

        public String getStore_icon() {
            return store_icon;
        }
    }
}
