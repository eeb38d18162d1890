/*
 * Binds a moment card: avatar, name and text, the like and reply counts, the listed replies as
 * joined lines, a more button, and a tap on the card that opens the moment. The more button opens
 * PaiMoreDialog with the caller's listener. Each text's fold state lives in the expandStates map
 * the caller passes, keyed by the moment's id. That state therefore survives rebinding and holder
 * reuse for as long as the caller keeps the map.
 */
package com.pelmevex.app21751.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPaiEntity;

import app.core.base.widget.dialog.PaiMoreDialog;
import image.ImageLoader;
import lib.base.core.util.CommonUtils;

/**
 * A moment card: author, text (long text folds to a few lines until "全文" is tapped), likes and
 * replies, and the "more" menu.
 */
public class InfoFlowPaiViewHolder extends BaseView {

    /**
     * Lines a folded text shows; Integer.MAX_VALUE lifts the limit when the text is expanded.
     */
    public static final int FOLDED_LINES = 5;

    public InfoFlowPaiViewHolder(View view) {
        super(view);
    }

    public void bind(final Context context, final InfoFlowPaiEntity entity, int offsetTotal, FragmentManager fragmentManager,
                     PaiDelegateAdapter delegateAdapter, final PaiMoreDialog.OnPaiActionListener actionListener,
                     final SparseBooleanArray expandStates, final OnRemoveListener removeListener) {
        ImageLoader.loadImage((SimpleDraweeView) getView(R.id.smv_avatar), entity.getAvatar());
        setText(R.id.tv_name, entity.getUsername());
        final TextView content = getView(R.id.tv_content);
        final TextView expand = getView(R.id.tv_expand);
        content.setText(entity.getContent());
        // A moment missing from the map counts as folded.
        boolean expanded = expandStates.get(entity.getId(), false);
        content.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        expand.setText(expanded ? R.string.pai_fold : R.string.pai_expand);
        expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map is read again on each tap instead of using the value captured at bind,
                // so repeated taps keep toggling.
                boolean now = !expandStates.get(entity.getId(), false);
                // Written back to the shared map, so the next bind of this moment, in this holder
                // or another, shows the same state.
                expandStates.put(entity.getId(), now);
                // Applied straight to the views, so the card changes on the tap without a rebind.
                content.setMaxLines(now ? Integer.MAX_VALUE : FOLDED_LINES);
                expand.setText(now ? R.string.pai_fold : R.string.pai_expand);
            }
        });
        setText(R.id.tv_like_num, String.valueOf(entity.getLike_num()));
        setText(R.id.tv_reply_num, String.valueOf(entity.getReply_num()));
        StringBuilder replies = new StringBuilder();
        if (entity.getReplies() != null) {
            for (InfoFlowPaiEntity.Reply reply : entity.getReplies()) {
                // Example: replies from A saying hi and B saying ok give "A: hi" and "B: ok" on
                // two lines. The newline goes only before the second and later replies.
                replies.append(replies.length() == 0 ? "" : "\n").append(reply.getNickname()).append(": ").append(reply.getContent());
            }
        }
        setText(R.id.tv_replies, replies);
        // A null or empty reply list leaves the builder empty, and the whole replies block is
        // hidden.
        getView(R.id.tv_replies).setVisibility(replies.length() == 0 ? View.GONE : View.VISIBLE);
        getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog on each tap, built with the moment and the listener that receives
                // the action chosen in it.
                new PaiMoreDialog(context, entity, actionListener).show();
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card opens the moment's direct with login flag 0.
                CommonUtils.openDirect(context, entity.getDirect(), 0);
            }
        });
    }
}
