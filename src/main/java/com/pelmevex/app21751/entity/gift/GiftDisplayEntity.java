package com.pelmevex.app21751.entity.gift;

import java.io.Serializable;

/**
 * A gift as shown once given: who gave it, which gift and how many.
 */
public class GiftDisplayEntity implements Serializable {
    public String avatar;
    public String userName;
    public String giftName;
    public String giftCover;
    public int giftCount;

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftCover() {
        return giftCover;
    }

    public int getGiftCount() {
        return giftCount;
    }
}
