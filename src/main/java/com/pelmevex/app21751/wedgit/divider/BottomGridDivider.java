/*
 * Grid decoration that gives every item one shared bottom divider, except items in the last row,
 * which get none.
 */
package com.pelmevex.app21751.wedgit.divider;

import androidx.annotation.Nullable;

import lib.base.core.widget.divider.DividerBuilder;
import lib.base.core.widget.divider.DividerParams;

public class BottomGridDivider extends DividerItemDecoration {

    public DividerParams decoration;
    public int spanCount;

    public BottomGridDivider(int size, int leftMarginPx, int rightMarginPx, int color, int spanCount){
        DividerBuilder builder = new DividerBuilder();
        builder.setBottom(size, leftMarginPx, rightMarginPx, color);
        decoration=builder.build();
        this.spanCount=spanCount;
    }

    @Nullable
    @Override
    public DividerParams getDivider(int itemCount, int pos) {
        // Returning null makes the base class add no offset and draw nothing for this item.
        if(isLastRow(itemCount, pos)){
            return null;
        }
        return decoration;
    }

    public final boolean isLastRow(int itemCount, int pos){
        boolean isLast = false;
        // Rows are itemCount / spanCount rounded up: 10 items with spanCount 3 give 4 rows, so
        // positions 9 and up are in the last row. A spanCount of 0 throws ArithmeticException.
        int rows=itemCount / spanCount;
        if(itemCount % spanCount != 0){
            rows++;
        }
        if( pos >= spanCount * (rows-1)){
            isLast = true;
        }
        return isLast;
    }
}
