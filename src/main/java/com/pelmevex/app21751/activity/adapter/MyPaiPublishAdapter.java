/*
 * Lists a user's published moments with one footer row after them, whose state the caller drives
 * through setFooterState. Callers fill the list with clear and addItems, set the footer to 1, 2 or
 * 3 as loading goes, and call release when the screen ends. The footer gets the handler and
 * message code 1, so a retry tap goes back to the caller through that handler. Each row shows its
 * first picture, taken from a drawable when the address is all digits and from the network
 * otherwise, plus a month-day date and the text.
 */
package com.pelmevex.app21751.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.my.MyPublishPaiEntity;
import com.pelmevex.app21751.fragment.pai.adapter.PaiFooterHolder;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * My moments: the first picture, the day and the text of each; then a footer (1 more, 2 no more,
 * 3 failed: a tap sends message 1 to the handler). A picture address of digits is a drawable's id.
 */
public class MyPaiPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the footer; moment rows use 0.
     */
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final Handler handler;
    private final List<MyPublishPaiEntity> items = new ArrayList<>();
    /**
     * Starts in the "more" state, so the footer shows "more" until told otherwise.
     */
    private int footerState = 1;

    public MyPaiPublishAdapter(Context context, Activity activity, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Drops every moment but keeps the footer and its state.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends, so pages loaded one after another pile up in order.
     */
    public void addItems(List<MyPublishPaiEntity> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The footer is always the last position, which equals items.size(); with 4 moments it is
     * position 4.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Drops every pending callback and message on the handler, including any the caller posted
     * itself.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows it.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last moment is the footer.
        return position == items.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new PaiFooterHolder(parent);
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_publish_pai, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // State 2 maps to no-more and 3 to retry; any other value, 1 included, shows "more".
        if (holder instanceof PaiFooterHolder) {
            ((PaiFooterHolder) holder).show(footerState == 2 ? PaiFooterHolder.NO_MORE : footerState == 3 ? PaiFooterHolder.RETRY : PaiFooterHolder.MORE, handler, 1);
            return;
        }
        MyPublishPaiEntity item = items.get(position);
        View row = holder.itemView;
        ImageView image = row.findViewById(R.id.iv_image);
        // A missing or empty picture list gives an empty address, which hides the picture.
        String url = item.getImages() == null || item.getImages().isEmpty() ? "" : item.getImages().get(0).getUrl();
        image.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        // isDigitsOnly is true for an empty string, so the emptiness test is needed to avoid
        // parsing nothing.
        if (TextUtils.isDigitsOnly(url) && !url.isEmpty()) {
            image.setImageResource(Integer.parseInt(url));
        } else if (!url.isEmpty()) {
            ImageLoader.loadImage(image, url);
        }
        // The dateline is in seconds and is multiplied by 1000 for milliseconds; 86400 becomes
        // 86,400,000, one day after the epoch. An empty dateline shows the epoch's date, and
        // non-numeric text throws NumberFormatException.
        long seconds = TextUtils.isEmpty(item.getDateline()) ? 0 : Long.parseLong(item.getDateline());
        ((TextView) row.findViewById(R.id.tv_time)).setText(DateFormat.format("MM-dd", seconds * 1000));
        ((TextView) row.findViewById(R.id.tv_content)).setText(item.getContent());
    }
}
