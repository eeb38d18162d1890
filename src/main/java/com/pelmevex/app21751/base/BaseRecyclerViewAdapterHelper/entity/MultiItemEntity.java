package com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.entity;

/**
 * An item of a list whose rows have several layouts: its row type.
 */
public interface MultiItemEntity {
    int getItemType();
}
