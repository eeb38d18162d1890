/*
 * Shows a dialog that lists the replies to one target, with a count title and a box that opens the
 * reply editor. show stores the target, count and reply-to name, then shows the dialog.
 * onCreateView builds the list over the shared replies field, sets the title and calls load, which
 * replaces the rows with the server's first page. A successful reply from the editor goes to the
 * top, raises the count and is passed on to the ReplyListener. The target, count and reply-to name
 * are kept across recreation through onSaveInstanceState and onCreateView.
 */
package com.pelmevex.app21751.wedgit.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.VideoCommentView;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.util.CommonUtils;
import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * The replies of a video in a sheet: "N条评论", each reply ("name: text"), and a box that opens the
 * reply editor (sign-in and real-name rules apply); a new reply goes on top and the listener hears it.
 */
public class VideoCommentListView extends DialogFragment {
    private Context context;
    private int targetId;
    /**
     * The count shown in the title. It is kept locally and raised by one per new reply, not read
     * again from the server.
     */
    private int replyNum;
    private String replyTo;
    private ReplyListener replyListener;
    /**
     * Backs the adapter directly, so every change here must be followed by a notify call on the
     * adapter or the rows go stale.
     */
    private final List<PaiReplyEntity> replies = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView titleView;

    /**
     * Receives each reply posted from this dialog, after the list and the count have been updated.
     */
    public interface ReplyListener {
        void onReply(PaiReplyCallBackEntity paiReplyCallBackEntity);
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Stores the fields that onCreateView reads, then shows the dialog under the tag "comments".
     * Use this instead of the plain show so those fields are set before the view is built.
     */
    public void show(Context context, FragmentManager fragmentManager, int targetId, int replyNum, int sourceType, String content,
                     int anonymousType, String replyTo, CommonUserEntity author) {
        this.context = context;
        this.targetId = targetId;
        this.replyNum = replyNum;
        this.replyTo = replyTo;
        show(fragmentManager, "comments");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-null bundle means the dialog is being recreated and the fields set by show are
        // gone. They are read back from what onSaveInstanceState wrote, and the context comes from
        // the fragment's host.
        if (savedInstanceState != null) {
            context = getContext();
            targetId = savedInstanceState.getInt("targetId");
            replyNum = savedInstanceState.getInt("replyNum");
            replyTo = savedInstanceState.getString("replyTo");
        }
        View view = inflater.inflate(R.layout.dialog_video_comment_list, container, false);
        titleView = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The empty anonymous subclass is needed because ViewHolder is abstract. Row views
                // are looked up by id at bind time instead of being cached.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Each row reads "username: content", taken from the reply's user and its text.
                PaiReplyEntity reply = replies.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(reply.getUser().getUsername() + ": " + reply.getContent());
            }

            @Override
            public int getItemCount() {
                return replies.size();
            }
        });
        view.findViewById(R.id.tv_say).setOnClickListener(v -> openReply());
        // The title is set before load, so the count passed to show appears at once while the
        // request runs.
        showCount();
        load();
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("targetId", targetId);
        // The replies themselves are not saved; load in onCreateView fetches them again.
        outState.putInt("replyNum", replyNum);
        outState.putString("replyTo", replyTo);
    }

    private void showCount() {
        titleView.setText(replyNum + "条评论");
    }

    private void load() {
        // Asks for page 1 of the target's replies; no later pages are requested here.
        new ApiRequest<BaseEntity<List<PaiReplyEntity>>>().getPaiReplies(targetId, 1, new JsonCallback<BaseEntity<List<PaiReplyEntity>>>() {
            @Override
            public void onSuccess(BaseEntity<List<PaiReplyEntity>> response) {
                // Only ret 0 with non-null data replaces the list. An error code or missing data
                // leaves the current rows as they are.
                if (response.getRet() == 0 && response.getData() != null && recyclerView != null) {
                    replies.clear();
                    replies.addAll(response.getData());
                    // The whole list was replaced, so a full refresh is used rather than per-item
                    // notifications.
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns without opening the editor when checkLogin fails or when FaceAuthLimitUtil reports a
     * limit for 1.
     */
    private void openReply() {
        if (!CommonUtils.checkLogin(context)) {
            return;
        }
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        VideoCommentView commentView = new VideoCommentView();
        commentView.show(getParentFragmentManager(), targetId, 0, replyTo, "", true, 0);
        commentView.setOnReplySuccess(callBack -> {
            // The new reply goes to index 0, matching notifyItemInserted(0). For example, a title
            // of "5条评论" becomes "6条评论".
            replies.add(0, callBack.getReply().getData());
            replyNum++;
            // The list and title are updated only once the view exists; the listener is told
            // either way.
            if (recyclerView != null) {
                recyclerView.getAdapter().notifyItemInserted(0);
                showCount();
            }
            if (replyListener != null) {
                replyListener.onReply(callBack);
            }
            return null;
        });
    }
}
