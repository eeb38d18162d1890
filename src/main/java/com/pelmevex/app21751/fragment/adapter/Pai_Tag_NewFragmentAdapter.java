/*
 * Shows the moments in the list it was given, followed by one footer whose look follows loadState.
 * The list is the caller's own object, so removals and new replies made here change it too.
 * Removing a moment, blocking its author and the card's own remove action all go through
 * removeWhere; addReply updates one card in place. expandStates is one map shared by every card
 * bind, so it outlives recycled holders.
 */
package com.pelmevex.app21751.fragment.adapter;

import android.app.Activity;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.InfoFlowPaiViewHolder;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app21751.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app21751.fragment.pai.adapter.PaiFooterHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.base.widget.dialog.PaiMoreDialog;

/**
 * A topic's newest moments as cards, then a footer whose load state is 1 loading, 2 no more,
 * 3 failed (a tap sends message 1 to the handler) or 4 more to load.
 */
public class Pai_Tag_NewFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1;

    private final Activity activity;
    private final List<InfoFlowPaiEntity> items;
    private final Handler handler;
    private final FragmentManager fragmentManager;
    private final SparseBooleanArray expandStates = new SparseBooleanArray();
    /**
     * Starts at 1; any value other than 1, 2 or 3 shows the more-to-load footer.
     */
    private int loadState = 1;

    public Pai_Tag_NewFragmentAdapter(Activity activity, List<InfoFlowPaiEntity> items, Handler handler, FragmentManager fragmentManager) {
        this.activity = activity;
        this.items = items;
        this.handler = handler;
        this.fragmentManager = fragmentManager;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // The footer is the last row: with 5 moments it sits at position 5.
        notifyItemChanged(getItemCount() - 1);
    }

    /** A reply made elsewhere to one of these moments goes on top of its replies. */
    public void addReply(int paiId, PaiReplyEntity paiReply) {
        // Only the first moment with that id gets the reply, because the loop returns there.
        for (int i = 0; i < items.size(); i++) {
            InfoFlowPaiEntity entity = items.get(i);
            if (entity.getId() == paiId) {
                InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
                reply.setId(paiReply.getId());
                reply.setContent(paiReply.getContent());
                // The reply shows the replier's username as its nickname.
                reply.setNickname(paiReply.getUser().getUsername());
                // A moment with no replies yet gets a new list first, so the reply can be inserted
                // at index 0.
                if (entity.getReplies() == null) {
                    entity.setReplies(new ArrayList<>());
                }
                entity.getReplies().add(0, reply);
                // The count rises by one to match the new entry, and only that card is redrawn.
                entity.setReply_num(entity.getReply_num() + 1);
                notifyItemChanged(i);
                return;
            }
        }
    }

    public void release() {
        // A null token clears every pending message and callback on this handler, including footer
        // retry messages.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new PaiFooterHolder(parent);
        }
        return new InfoFlowPaiViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_info_flow_pai, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PaiFooterHolder) {
            ((PaiFooterHolder) holder).show(loadState == 1 ? PaiFooterHolder.LOADING : loadState == 2 ? PaiFooterHolder.NO_MORE
                    : loadState == 3 ? PaiFooterHolder.RETRY : PaiFooterHolder.MORE, handler, 1);
            return;
        }
        ((InfoFlowPaiViewHolder) holder).bind(activity, items.get(position), 0, fragmentManager, null, new PaiMoreDialog.OnPaiActionListener() {
            @Override
            public void onRemove(int id) {
                removeWhere(entity -> entity.getId() == id);
            }

            @Override
            public void onBlockUser(int userId) {
                // Blocking a user removes every moment that user posted, not only the card that
                // was tapped.
                removeWhere(entity -> entity.getUser_id() == userId);
            }
        }, expandStates, (v, id) -> removeWhere(entity -> entity.getId() == id));
    }

    private void removeWhere(java.util.function.Predicate<InfoFlowPaiEntity> which) {
        // Positions shift after removal, so the whole list is redrawn instead of single rows.
        items.removeIf(which);
        notifyDataSetChanged();
    }
}
