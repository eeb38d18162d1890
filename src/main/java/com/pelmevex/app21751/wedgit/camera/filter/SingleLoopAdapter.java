package com.pelmevex.app21751.wedgit.camera.filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose items repeat without end (for a strip that scrolls round); each row is bound
 * with its place in the real items.
 */
public abstract class SingleLoopAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getRealItemCount();

    public abstract void onBindViewHolder(@NonNull VH holder, int position, int viewType);

    @Override
    public int getItemCount() {
        return getRealItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    /** The list position nearest the middle that shows this real item. */
    public int middlePosition(int realPosition) {
        int real = getRealItemCount();
        int middle = Integer.MAX_VALUE / 2;
        return middle - middle % real + realPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position % getRealItemCount(), getItemViewType(position));
    }
}
