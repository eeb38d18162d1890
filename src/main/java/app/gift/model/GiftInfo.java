/*
 * Describes a gift by id, name, count and display entity, on top of the base model it extends.
 * Each of these fields has a setter and getter that store values as given.
 */
package app.gift.model;

import app.base.BaseModel;

import com.pelmevex.app21751.entity.gift.GiftDisplayEntity;
import com.pelmevex.app21751.entity.gift.GiftSourceEntity;

public class GiftInfo extends BaseModel {
    public int giftId;
    /**
     * count starts at 0 and holds whatever setCount last received; nothing here rejects negative
     * values.
     */
    public int count;
    /**
     * giftDisplay stays null until setGiftDisplay runs, so readers must check it before use.
     */
    public GiftDisplayEntity giftDisplay;
    public String giftName;

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getCount() {
        return count;
    }

    public void setGiftDisplay(GiftDisplayEntity giftDisplay) {
        this.giftDisplay = giftDisplay;
    }

    public GiftDisplayEntity getGiftDisplay() {
        return giftDisplay;
    }

    public void setGiftSource(GiftSourceEntity giftSource) {
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }
}
