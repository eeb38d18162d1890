/*
 * Keeps the latest summary, the packet list, the sort type and the footer state. Rows are the
 * header at 0, then the packets, then the footer last. The header and every packet share the
 * record layout, and the footer uses its own. setData replaces the packets with those in the
 * summary; addData appends a page.
 */
package com.pelmevex.app21751.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.packet.RedPacketShareEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cash red packets received: a header with the totals and the sort switch (tapping it sends message 1),
 * the packets, then a footer (1103 loading, 1104 more, 1105 no more, 1106 failed: tapping it sends 1103).
 */
public class RedPacketShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private final Context context;
    private final Handler handler;
    private final List<RedPacketShareEntity.ListEntity> packets = new ArrayList<>();
    private RedPacketShareEntity.DataEntity data;
    /**
     * 1 gives the header the red_packet_sort_time label; any other value gives it
     * red_packet_sort_money.
     */
    private int sortType = 1;
    /**
     * Starts at 1105, so a fresh list shows the no-more footer.
     */
    private int footerState = 1105;

    public RedPacketShareAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setData(int sortType, RedPacketShareEntity.DataEntity data) {
        this.sortType = sortType;
        this.data = data;
        packets.clear();
        // A null summary or a null list leaves no packets, but the header and footer rows still
        // show.
        if (data != null && data.getList() != null) {
            packets.addAll(data.getList());
        }
        notifyDataSetChanged();
    }

    public void addData(List<RedPacketShareEntity.ListEntity> list) {
        if (list != null) {
            packets.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // Two rows besides the packets: with 3 packets there are 5 rows, the header at 0, packets
        // at 1 to 3 and the footer at 4.
        return packets.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so with no packets the header is at 0 and the footer at 1.
        return position == 0 ? TYPE_HEADER : position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.item_wallet_footer : R.layout.item_wallet_record;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        int type = getItemViewType(position);
        if (type == TYPE_FOOTER) {
            TextView footer = (TextView) view;
            // Any state not named here, 1105 included, shows the no-more text.
            footer.setText(footerState == 1103 ? R.string.footer_loading : footerState == 1104 ? R.string.footer_more
                    : footerState == 1106 ? R.string.footer_failed : R.string.footer_no_more);
            footer.setOnClickListener(footerState == 1106 ? v -> handler.sendEmptyMessage(1103) : null);
            return;
        }
        TextView title = view.findViewById(R.id.tv_record_title);
        TextView time = view.findViewById(R.id.tv_record_time);
        TextView num = view.findViewById(R.id.tv_record_num);
        if (type == TYPE_HEADER) {
            // Without a summary, the header shows 0 packets and "0.00".
            title.setText(context.getString(R.string.red_packet_total, data == null ? 0 : data.getTotal_num(),
                    data == null ? "0.00" : data.getTotal_money()));
            // The header leaves the time field blank.
            time.setText(null);
            num.setText(sortType == 1 ? R.string.red_packet_sort_time : R.string.red_packet_sort_money);
            num.setOnClickListener(v -> handler.sendEmptyMessage(1));
            return;
        }
        // Packets start at row 1 because the header comes first, hence the minus one.
        RedPacketShareEntity.ListEntity packet = packets.get(position - 1);
        title.setText(packet.getTitle());
        time.setText(packet.getTime());
        num.setText(packet.getMoney());
        // Packet rows carry no tap on the amount; only the header uses it.
        num.setOnClickListener(null);
    }
}
