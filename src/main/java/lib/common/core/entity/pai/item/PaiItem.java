package lib.common.core.entity.pai.item;

import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPaiEntity;

/**
 * One row of a moments list: the moment and how it is shown (0 a moment card, 1 a video cell).
 */
public class PaiItem {
    private int itemType;
    private InfoFlowPaiEntity data;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public InfoFlowPaiEntity getData() {
        return data;
    }

    public void setData(InfoFlowPaiEntity data) {
        this.data = data;
    }
}
