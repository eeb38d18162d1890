package com.pelmevex.app21751.entity.gift;

/**
 * A gift that can be given: its price is free (type 0), in gold (1) or in money (2); hot is the popularity
 * the receiver gains.
 */
public class GiftDialogEntity {
    public int gid;
    public String name;
    public String cover;
    public int type;
    public int gold;
    public String cash;
    public int hot;

    public int getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getType() {
        return type;
    }

    public int getGold() {
        return gold;
    }

    public String getCash() {
        return cash;
    }

    public int getHot() {
        return hot;
    }
}
