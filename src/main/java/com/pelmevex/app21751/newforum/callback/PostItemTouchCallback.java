/*
 * Drives ItemTouchHelper so the blocks can be dragged up or down. The header's adapter position
 * maps to a negative index, so it gets no drag flags and onMove refuses it as a target. onMove
 * swaps entries in the list it was given, which must be the same list the adapter shows, and then
 * reports the move so the screen and the data stay in step. Swiping is off: the swipe flags are 0
 * and onSwiped does nothing.
 */
package com.pelmevex.app21751.newforum.callback;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.newforum.adapter.ForumPublishAdapter;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.Collections;
import java.util.List;

/**
 * Reorders the blocks of the thread being written by dragging them (long press); the header stays on top.
 */
public class PostItemTouchCallback extends ItemTouchHelper.Callback {
    private final ForumPublishAdapter adapter;
    private final List<ForumItemEntity> items;

    public PostItemTouchCallback(ForumPublishAdapter adapter, List<ForumItemEntity> items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The adapter position can be NO_POSITION (-1) during layout, and itemIndex keeps that
        // negative, so no drag starts. With a header, position 0 maps to -1.
        boolean isBlock = adapter.itemIndex(viewHolder.getAdapterPosition()) >= 0;
        return makeMovementFlags(isBlock ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromIndex = adapter.itemIndex(from.getAdapterPosition());
        int toIndex = adapter.itemIndex(to.getAdapterPosition());
        if (fromIndex < 0 || toIndex < 0) {
            return false;
        }
        // onMove runs once for each row crossed, so a drag from index 0 to index 2 swaps 0 with 1
        // and then 1 with 2.
        Collections.swap(items, fromIndex, toIndex);
        adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
