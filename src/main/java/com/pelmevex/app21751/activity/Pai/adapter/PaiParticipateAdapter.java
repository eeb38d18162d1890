/*
 * Adapts a growing list of participants plus one trailing footer row. getItemCount is always the
 * item count plus one, and the footer sits at position items.size(). Callers clear the list,
 * append pages with addData and move the footer with setFooterState. Each row shows a rank,
 * avatar, name and count, and a tap opens that user's home page.
 */
package com.pelmevex.app21751.activity.Pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.activity.My.PersonHomeActivity;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.pai.PaiParticipateActivityEntity;
import com.pelmevex.app21751.fragment.pai.adapter.PaiFooterHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic's participants by the number of moments they posted in it, then a footer (5 loading,
 * 6 more, 7 no more, 8 failed: a tap sends 1204 to the handler).
 */
public class PaiParticipateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Participant rows use view type 0.
     */
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final Handler handler;
    private final List<PaiParticipateActivityEntity> items;
    /**
     * Starts at 5, so a new list shows the loading footer before any data arrives.
     */
    private int footerState = 5;

    public PaiParticipateAdapter(Context context, Handler handler, int pageSize) {
        this.context = context;
        this.handler = handler;
        // pageSize only sets the starting capacity; the list grows past it as pages are added.
        this.items = new ArrayList<>(pageSize);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addData(List<PaiParticipateActivityEntity> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // getItemCount() - 1 is always the footer position, so only the footer is rebound: with 20
        // items, position 20 is refreshed.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 are participant rows and position 3 is the footer.
        return position == items.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new PaiFooterHolder(parent);
        }
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract; its child views are
        // looked up at bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_active_user, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any state other than 5, 7 or 8, including 6, shows MORE. The handler and message code
        // 1204 are passed to the footer each time it binds.
        if (holder instanceof PaiFooterHolder) {
            ((PaiFooterHolder) holder).show(footerState == 5 ? PaiFooterHolder.LOADING : footerState == 7 ? PaiFooterHolder.NO_MORE
                    : footerState == 8 ? PaiFooterHolder.RETRY : PaiFooterHolder.MORE, handler, 1204);
            return;
        }
        final PaiParticipateActivityEntity item = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_rank)).setText(String.valueOf(position + 1));
        ((SimpleDraweeView) row.findViewById(R.id.sdv_avatar)).setImageURI(item.getAvatar());
        ((TextView) row.findViewById(R.id.tv_name)).setText(item.getUsername());
        ((TextView) row.findViewById(R.id.tv_num)).setText("参与 " + item.getNum() + " 次");
        // The follow button is hidden on every row.
        row.findViewById(R.id.tv_follow).setVisibility(View.GONE);
        // The user id is passed to PersonHomeActivity as a string extra.
        row.setOnClickListener(v -> context.startActivity(new Intent(context, PersonHomeActivity.class)
                .putExtra("uid", "" + item.getUser_id())));
    }
}
