/*
 * Pairs an integer red packet type with the DataEntity of a share red packet response, both set in
 * the constructor; the entity reference is stored as given.
 */
package app.social;

import com.pelmevex.app21751.entity.wallet.SendShareRedPacketEntity;

public class RedPacketShare {
    public int redPacketType;
    public SendShareRedPacketEntity.DataEntity data;

    public RedPacketShare(int redPacketType, SendShareRedPacketEntity.DataEntity data) {
        this.redPacketType = redPacketType;
        this.data = data;
    }

    public SendShareRedPacketEntity.DataEntity getData() {
        return data;
    }

    public int getRedPacketType() {
        return redPacketType;
    }
}
