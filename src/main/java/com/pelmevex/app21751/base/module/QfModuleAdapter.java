package com.pelmevex.app21751.base.module;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * One module of an info-flow list. Its rows are bound in onBindViewHolderWithOffset, where the third
 * argument is the row's position in the whole list.
 *
 * @param <T>  the module's data
 * @param <VH> the rows' holder
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    /** The divider drawn under the module (see {@link ModuleDivider}): 0 none, 1 thin, 2 short, 3 thick. */
    public int line;

    public boolean exposed;

    public abstract T getEntity();

    public QfModuleAdapter setLine(int line) {
        this.line = line;
        return this;
    }

    public int getLine() {
        return line;
    }

    /** The type the module reports itself under: that of its first row. */
    public int getModuleType() {
        return getItemViewType(0);
    }

    public Object getItemId() {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemLongClick(holder, getEntity());
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        if (!exposed) {
            exposed = reportExposure(holder, getEntity());
        }
    }

    /** A row of the module was long-pressed; true when handled. */
    public boolean onItemLongClick(VH holder, T entity) {
        return false;
    }

    /** A row of the module came into view; true once the exposure was reported. */
    public boolean reportExposure(VH holder, T entity) {
        return false;
    }
}
