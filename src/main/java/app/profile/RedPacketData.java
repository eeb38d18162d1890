/*
 * Event holding a text and a list of red packet entities. setRedPackets stores the caller's list
 * reference itself, so later changes to that list show through getRedPackets.
 */
package app.profile;

import app.base.BaseEvent;
import com.pelmevex.app21751.entity.RedPacketJsEntity;

import java.util.List;

public class RedPacketData extends BaseEvent {
    public String text;
    public List<RedPacketJsEntity> redPackets;

    public void setRedPackets(List<RedPacketJsEntity> redPackets) {
        this.redPackets = redPackets;
    }

    public String getText() {
        return text;
    }

    public List<RedPacketJsEntity> getRedPackets() {
        return redPackets;
    }

    public void setText(String text) {
        this.text = text;
    }
}
