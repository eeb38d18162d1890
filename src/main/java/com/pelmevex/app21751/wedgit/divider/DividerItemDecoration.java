/*
 * Base for dividers whose look the subclass chooses per item through getDivider(itemCount, pos).
 * That method returns a DividerParams with left, top, right and bottom sides, or null for none.
 * getItemOffsets reserves the size of each visible side around the item. onDraw then fills
 * rectangles of each side's color in that reserved space, using one shared Paint. Both call
 * getDivider for the same item, so the drawing lines up with the space only when a given position
 * and count give the same answer each time.
 */
package com.pelmevex.app21751.wedgit.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import lib.base.core.widget.divider.DividerParams;

public abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Shared by all draw calls; each draw sets its color just before drawRect.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration(){
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Uses the layout position, the slot the item currently occupies in the laid-out list,
        // rather than its adapter position.
        int position = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
        // Without an adapter, the count passed on is 0.
        int count=parent.getAdapter()!=null?parent.getAdapter().getItemCount():0;
        DividerParams divider = getDivider(count,position);

        // With no divider, the item gets no extra space.
        if(divider==null){return;}

        // Hidden sides add nothing, so a side can stay in the params but be switched off.
        int left=divider.getLeft().isVisible()?divider.getLeft().getSize():0;
        int top=divider.getTop().isVisible()?divider.getTop().getSize():0;
        int right=divider.getRight().isVisible()?divider.getRight().getSize():0;
        int bottom=divider.getBottom().isVisible()?divider.getBottom().getSize():0;
        outRect.set(left,top,right,bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Drawn under the items; each rectangle lands in the offset space that getItemOffsets
        // reserved for the same side.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            //每个item对应的position
            int position = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
            int count=parent.getAdapter()!=null?parent.getAdapter().getItemCount():0;

            DividerParams divider = getDivider(count,position);
            if (divider != null) {
                if (divider.getLeft().isVisible()) {
                    int leftDividerSize = divider.getLeft().getSize();
                    int leftTopMargin = divider.getLeft().getStartMargin();
                    int leftBottomMargin = divider.getLeft().getEndMargin();
                    int leftColor = divider.getLeft().getColor();
                    drawLeftDivider(view, c,parent,leftColor,leftDividerSize,leftTopMargin,leftBottomMargin);
                }
                if (divider.getTop().isVisible()) {
                    int topDividerSize = divider.getTop().getSize();
                    int topLeftMargin = divider.getTop().getStartMargin();
                    int topRightMargin = divider.getTop().getEndMargin();
                    int topColor = divider.top.getColor();
                    drawTopDivider(view, c,parent,topColor,topDividerSize,topLeftMargin,topRightMargin);
                }
                if (divider.getRight().isVisible()) {
                    int rightDividerSize = divider.getRight().getSize();
                    int rightTopMargin = divider.getRight().getStartMargin();
                    int rightBottomMargin = divider.getRight().getEndMargin();
                    int rightColor = divider.getRight().getColor();
                    drawRightDivider(view, c,parent,rightColor,rightDividerSize,rightTopMargin,rightBottomMargin);
                }
                if (divider.getBottom().isVisible()) {
                    int bottomDividerSize = divider.getBottom().getSize();
                    int bottomLeftMargin = divider.getBottom().getStartMargin();
                    int bottomRightMargin = divider.getBottom().getEndMargin();
                    int bottomColor = divider.getBottom().getColor();
                    drawBottomDivider(view, c,parent,bottomColor,bottomDividerSize,bottomLeftMargin,bottomRightMargin);
                }
            }
        }
    }


    /**
     * Margins of 0 or less stretch the bar by dividerSize past the item's top and bottom, covering
     * the corners where it meets horizontal dividers; positive margins shorten it instead. With
     * dividerSize 4 and both margins 0, the bar runs from 4px above the item's top margin to 4px
     * below its bottom margin. It sits in the 4px just left of the item's left layout margin.
     */
    public final void drawLeftDivider(View view, Canvas c,RecyclerView parent,@ColorInt int color,int dividerSize,int topMargin,int bottomMargin){
        if(topMargin<=0){
            topMargin=-dividerSize;
        }
        if(bottomMargin<=0){
            bottomMargin=dividerSize;
        }else{
            bottomMargin=-bottomMargin;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int top =view.getTop()  - layoutParams.topMargin+topMargin;
        int bottom = view.getBottom()  + layoutParams.bottomMargin+bottomMargin;
        int right = view.getLeft()  - layoutParams.leftMargin;
        int left = right-dividerSize;
        paint.setColor(color);
        c.drawRect(left, top,right, bottom,paint);
    }

    /**
     * Mirrors drawLeftDivider, with the same vertical extent rule; the bar sits in the dividerSize
     * just right of the item's right layout margin.
     */
    public final void drawRightDivider(View view, Canvas c,RecyclerView parent,@ColorInt int color,int dividerSize,int topMargin,int bottomMargin){
        if(topMargin<=0){
            topMargin=-dividerSize;
        }
        if(bottomMargin<=0){
            bottomMargin=dividerSize;
        }else{
            bottomMargin=-bottomMargin;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int top =view.getTop()  - layoutParams.topMargin+topMargin;
        int bottom = view.getBottom()  + layoutParams.bottomMargin+bottomMargin;
        int left = view.getRight()  + layoutParams.rightMargin;
        int right = left+dividerSize;
        paint.setColor(color);
        c.drawRect(left, top,right, bottom,paint);
    }

    /**
     * Margins of 0 or less extend the bar by dividerSize past the left and right edges, while
     * positive ones pull it in. The bar's bottom edge sits on the item's top layout margin. With
     * dividerSize 2, leftMargin 10 and rightMargin 0, it spans from 10px inside the left edge to
     * 2px past the right.
     */
    public final void drawTopDivider(View view, Canvas c,RecyclerView parent,@ColorInt int color,int dividerSize,int leftMargin,int rightMargin){
        if(leftMargin<=0){
            leftMargin=-dividerSize;
        }
        if(rightMargin<=0){
            rightMargin=dividerSize;
        }else{
            rightMargin=-rightMargin;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int left = view.getLeft() +  leftMargin - layoutParams.leftMargin;
        int right = view.getRight() +  layoutParams.rightMargin+rightMargin;
        int bottom = view.getTop()  -  layoutParams.topMargin;
        int top=bottom-dividerSize;
        paint.setColor(color);
        c.drawRect(left, top,right, bottom,paint);
    }

    /**
     * Same horizontal rule as drawTopDivider; the bar's top edge sits on the item's bottom layout
     * margin and it extends dividerSize down.
     */
    public final void drawBottomDivider(View view, Canvas c,RecyclerView parent,@ColorInt int color,int dividerSize,int leftMargin,int rightMargin){
        if(leftMargin<=0){
            leftMargin=-dividerSize;
        }
        if(rightMargin<=0){
            rightMargin=dividerSize;
        }else{
            rightMargin=-rightMargin;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int left = view.getLeft() +  leftMargin - layoutParams.leftMargin;
        int right = view.getRight()  + layoutParams.rightMargin+rightMargin;
        int top = view.getBottom()  + layoutParams.bottomMargin;
        int bottom=top+dividerSize;
        paint.setColor(color);
        c.drawRect(left, top,right, bottom,paint);
    }

    /**
     * Called for every item in both getItemOffsets and onDraw; null means no divider for that
     * item.
     */
    @Nullable
    public abstract DividerParams getDivider(int itemCount, int pos);
}
