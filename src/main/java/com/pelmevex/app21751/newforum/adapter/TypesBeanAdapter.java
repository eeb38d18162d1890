/*
 * Shows the board's thread types as chips that allow a single selection. The selected flag lives
 * on each TypesBean in the caller's list. A tap sets the flag on the tapped type only, redraws
 * every chip and then passes that type's typeid to the callback. Tapping the chip that is already
 * selected keeps it selected and reports its id again.
 */
package com.pelmevex.app21751.newforum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import callback.DataCallback;

/**
 * The board's thread types as chips; one can be chosen, and its type id goes to the callback.
 */
public class TypesBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<TypesBean> types;
    private final DataCallback<Integer> callback;

    public TypesBeanAdapter(List<TypesBean> types, DataCallback<Integer> callback) {
        this.types = types;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View chip = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_select, parent, false);
        // The width set in the layout is replaced so that each chip wraps its text. Inflating with
        // the parent provides the layout params changed here.
        chip.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        chip.setPadding(24, 0, 24, 0);
        return new RecyclerView.ViewHolder(chip) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TypesBean type = types.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(type.getTypename());
        view.setBackgroundResource(type.isSelect() ? R.drawable.single_select_selected : R.drawable.single_select_unselected);
        view.setOnClickListener(v -> {
            for (TypesBean other : types) {
                // Every other flag is cleared, so at most one type stays selected even if several
                // were marked before the tap.
                other.setSelect(other == type);
            }
            notifyDataSetChanged();
            // The callback runs after the redraw is requested, on each tap, including a repeated
            // one.
            callback.getData(type.getTypeid());
        });
    }
}
