/*
 * Lists wallet records followed by one footer row whose text tells whether more can be loaded.
 * setData replaces the records, and addData appends a further page. The footer always sits at
 * index records.size(), so the item count is one more than the number of records, and
 * setFooterState rebinds only that last row.
 */
package com.pelmevex.app21751.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.gift.GiftCashDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet records (cash-outs, asset and reward records), then a footer: 2 no more records, 4 more to load.
 */
public class CashDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final List<GiftCashDetailEntity.DataEntity.CashDetailData> records = new ArrayList<>();
    /**
     * Starts in the no-more state, so an empty list shows just the no-more footer.
     */
    private int footerState = 2;

    public CashDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GiftCashDetailEntity.DataEntity.CashDetailData> list) {
        records.clear();
        records.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<GiftCashDetailEntity.DataEntity.CashDetailData> list) {
        records.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // records.size() is the footer's position, e.g. with 10 records the footer is item 10.
        notifyItemChanged(records.size());
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, which is present even when there are no records.
        return records.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == records.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.item_wallet_footer : R.layout.item_wallet_record;
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; binding then
        // reads views straight from itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // The footer layout's root is itself the TextView; only state 4 shows the more text, and
        // every other state shows the no-more text.
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextView) view).setText(footerState == 4 ? R.string.footer_more : R.string.footer_no_more);
            return;
        }
        GiftCashDetailEntity.DataEntity.CashDetailData record = records.get(position);
        ((TextView) view.findViewById(R.id.tv_record_title)).setText(record.getTitle());
        ((TextView) view.findViewById(R.id.tv_record_time)).setText(record.getTime());
        // Amounts without a leading minus get a plus sign, e.g. "-12.00" stays as it is and
        // "12.00" becomes "+12.00".
        String num = record.getNum();
        ((TextView) view.findViewById(R.id.tv_record_num)).setText(num.startsWith("-") ? num : "+" + num);
    }
}
