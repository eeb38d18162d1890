/*
 * A single-row QfModuleAdapter for one PaiReplyEntity, laid out by a LinearLayoutHelper and
 * inflated from item_pay_video_comment. Binding writes the author and content, the nested replies
 * one per line, and a reply-count label. It then makes a tap on the row post a ReplyInfoEvent with
 * the video id, the reply's id and its author's name on the app bus. getEntity and getReplyEntity
 * both return the same reply.
 */
package com.pelmevex.app21751.wedgit.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;

/**
 * One reply of a paid-content video: "name: text", the first replies to it and their count; a tap
 * asks to reply to it.
 */
public class VideoCommentAdapter extends QfModuleAdapter<PaiReplyEntity, BaseView> {
    private final Context context;
    private final PaiReplyEntity reply;
    private final int videoId;

    public VideoCommentAdapter(Context context, PaiReplyEntity reply, int videoId) {
        this.context = context;
        this.reply = reply;
        this.videoId = videoId;
    }

    public PaiReplyEntity getReplyEntity() {
        return reply;
    }

    @Override
    public PaiReplyEntity getEntity() {
        return reply;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one row; the whole reply, with its nested items, is drawn in that row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1401;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_pay_video_comment, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
        holder.setText(R.id.tv_content, reply.getUser().getUsername() + ": " + reply.getContent());
        StringBuilder items = new StringBuilder();
        // Entries are separated by a newline only between them: two items give "a: x\nb: y", and
        // no items give an empty text.
        for (PaiReplyEntity item : reply.getItems()) {
            items.append(items.length() == 0 ? "" : "\n").append(item.getUser().getUsername()).append(": ").append(item.getContent());
        }
        holder.setText(R.id.tv_replies, items);
        // reply_num is compared as a string, so only exactly "0" gets the plain label; any other
        // value is put in front of the count suffix.
        holder.setText(R.id.tv_reply_num, "0".equals(reply.getReply_num()) ? "回复" : reply.getReply_num() + "条回复");
        // Set on each bind, replacing the previous handler, so a reused holder always posts for
        // the reply it was bound to last.
        holder.contentView.setOnClickListener(v -> MyApplication.getBus().post(
                new ReplyInfoEvent(videoId, "comment", reply.getId(), reply.getUser().getUsername())));
    }
}
