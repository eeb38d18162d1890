/*
 * Grid divider that picks one of three shared DividerParams by column: first, last, or any other.
 * On each call it also sets their bottom size for the item's row, so the last row gets no bottom
 * line.
 */
package com.pelmevex.app21751.wedgit.divider;

import androidx.annotation.Nullable;

import lib.base.core.widget.divider.DividerBuilder;
import lib.base.core.widget.divider.DividerParams;

public class CustomGridDivider extends DividerItemDecoration {
    public int spanCount;
    public int dividerSize;
    public DividerParams middleDivider;
    public DividerParams leftDivider;
    public DividerParams rightDivider;

    public CustomGridDivider(int color, int dividerSize, int spanCount) {

        this.spanCount = spanCount;
        this.dividerSize = dividerSize;

        // Each params gets a vertical side of half the divider size, at least 1: dividerSize 5
        // gives 2, and dividerSize 1 gives 1. spanCount must not be 0, since getDivider divides by
        // it.
        int sideHorizontalSize = dividerSize / 2 == 0 ? 1 : dividerSize / 2;

        DividerBuilder middleBuilder = new DividerBuilder();
        middleBuilder.setLeft(color, sideHorizontalSize, 0, 0);
        middleBuilder.setBottom(color, dividerSize, 0, 0);
        middleDivider = middleBuilder.build();

        DividerBuilder leftBuilder = new DividerBuilder();
        leftBuilder.setRight(color, sideHorizontalSize, 0, 0);
        leftBuilder.setBottom(color, dividerSize, 0, 0);
        leftDivider = leftBuilder.build();

        DividerBuilder rightBuilder = new DividerBuilder();
        rightBuilder.setLeft(color, sideHorizontalSize, 0, 0);
        rightBuilder.setBottom(color, dividerSize, 0, 0);
        rightDivider = rightBuilder.build();
    }

    @Nullable
    @Override
    public DividerParams getDivider(int itemCount, int position) {
        // Bottom sizes are written into shared params on every call, so a returned object holds
        // only until the next call. With 10 items and spanCount 3, only position 9 matches row
        // (10 - 1) / 3 = 3 and loses its bottom.
        if (position / spanCount == (itemCount - 1) / spanCount) {
            middleDivider.bottom.setSize(0);
            leftDivider.bottom.setSize(0);
            rightDivider.bottom.setSize(0);
        } else {
            middleDivider.bottom.setSize(dividerSize);
            leftDivider.bottom.setSize(dividerSize);
            rightDivider.bottom.setSize(dividerSize);
        }
        // With spanCount 3, positions 2, 5 and 8 take rightDivider, positions 0, 3, 6 and 9 take
        // leftDivider, and the rest take middleDivider. With spanCount 1 every position matches
        // the first test and gets rightDivider.
        if (position % spanCount == spanCount - 1) {
            return rightDivider;
        } else if (position % spanCount == 0) {
            return leftDivider;
        }
        return middleDivider;
    }
}
