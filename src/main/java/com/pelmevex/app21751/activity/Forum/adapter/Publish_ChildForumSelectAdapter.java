/*
 * Lists the child forums of one parent for a publish screen, with a load-more footer as the last
 * row. A tapped forum is reported through ForumSelectListener with its fid, name, is_sort value
 * and ThemeTypeEntity. The footer is shown with a live button while loadState is 1. A footer tap
 * sends a Handler message with what 2, then calls the LoadMoreListener. Callers switch the footer
 * through setLoadState and fill the list through addSubforums and clearSubforums, each of which
 * redraws every row. Exceptions thrown during binding are caught and printed, so a failing row is
 * left partly bound.
 */
package com.pelmevex.app21751.activity.Forum.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.forum.ResultAllForumEntity;
import com.pelmevex.app21751.entity.forum.ThemeTypeEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Publish_ChildForumSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty; the footer is not part of this list.
     */
    public List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforums;
    public LayoutInflater inflater;
    /**
     * 0 hides the footer and 1 shows it with a live button; any other value leaves the footer as
     * it was last bound.
     */
    public int loadState = 0;
    public Handler handler;
    /**
     * Both listeners are optional; each is null-checked before it is called.
     */
    public Publish_ChildForumSelectAdapter.LoadMoreListener loadMoreListener;
    public Publish_ChildForumSelectAdapter.ForumSelectListener  forumSelectListener;

    public Publish_ChildForumSelectAdapter(Context context, Handler handler) {
        this.handler = handler;
        this.subforums = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Redraws all rows so the footer picks up the new state.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra item for the footer, present even when there are no forums.
        return subforums.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // the last position is the load-more footer
        if (position + 1 == getItemCount()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            if (holder instanceof Publish_ChildForumSelectAdapter.ChildForumViewHolder) {
                final Publish_ChildForumSelectAdapter.ChildForumViewHolder viewHolder = (Publish_ChildForumSelectAdapter.ChildForumViewHolder) holder;
                final ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity entity = subforums.get(position);
                // Concatenating with "" turns each value into a String, and a null becomes the
                // text "null".
                ImageLoader.loadImage(viewHolder.logo, entity.getLogo() + "", 200, 200);
                viewHolder.titleText.setText(entity.getName() + "");
                viewHolder.numText.setText(entity.getFavors() + "");

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Values are read at tap time from the entity captured at bind.
                        String mSelectFid = entity.getFid();
                       String mSelectName = entity.getName();

                        int is_sort = entity.getIs_sort();
                        ThemeTypeEntity type_dict = entity.getType();

                        if (forumSelectListener != null){
                            forumSelectListener.onForumSelected(mSelectFid, mSelectName,is_sort,type_dict);
                        }
                    }
                });

            } else {

                if (holder instanceof Publish_ChildForumSelectAdapter.LoadMoreForumViewHolder) {
                    final Publish_ChildForumSelectAdapter.LoadMoreForumViewHolder viewHolder = (Publish_ChildForumSelectAdapter.LoadMoreForumViewHolder) holder;
                    if (loadState == 1) {
                        // Set visible explicitly, since an earlier bind in state 0 may have hidden
                        // this view.
                        viewHolder.rootView.setVisibility(View.VISIBLE);
                        viewHolder.loadMoreButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Message msg = new Message();
                                // On each tap the handler gets message 2 first, then the listener
                                // is called.
                                msg.what = 2;
                                handler.sendMessage(msg);
                                if (loadMoreListener != null) {
                                    loadMoreListener.onLoadMoreClick(viewHolder.loadMoreButton);
                                }
                            }
                        });
                    } else if (loadState == 0) {
                        // Only state 0 hides the footer.
                        viewHolder.rootView.setVisibility(View.GONE);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_child_forum, parent, false);
            Publish_ChildForumSelectAdapter.ChildForumViewHolder viewHolder = new Publish_ChildForumSelectAdapter.ChildForumViewHolder(view);
            return viewHolder;
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_load_more_forum, parent, false);
            Publish_ChildForumSelectAdapter.LoadMoreForumViewHolder viewHolder = new Publish_ChildForumSelectAdapter.LoadMoreForumViewHolder(view);
            return viewHolder;
        }
        // getItemViewType returns only 0 or 1, so this line is not reached.
        return null;
    }

    /**
     * Appends in order; call clearSubforums first to switch to another parent's forums.
     */
    public void addSubforums(List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> data) {
        subforums.addAll(data);
        notifyDataSetChanged();
    }

    public void clearSubforums() {
        subforums.clear();
        notifyDataSetChanged();
    }

    public class ChildForumViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView logo;
        public ImageButton followButton;
        public TextView titleText;
        public TextView numText;
        /**
         * Shadows RecyclerView.ViewHolder's own itemView field but holds the same view.
         */
        public View itemView;

        public ChildForumViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            logo = itemView.findViewById(R.id.img_forum);
            titleText = itemView.findViewById(R.id.child_forum_title);
            numText = itemView.findViewById(R.id.tv_forum_num);
            followButton = itemView.findViewById(R.id.img_btn_follow);
            // The follow button is hidden as soon as the holder is created.
            followButton.setVisibility(View.GONE);
        }
    }

    public class LoadMoreForumViewHolder extends RecyclerView.ViewHolder {
        public Button loadMoreButton;
        public View rootView;


        public LoadMoreForumViewHolder(View view) {
            super(view);
            this.rootView = view;
            // itemView here is the base class field set by super, the same view as rootView.
            loadMoreButton = itemView.findViewById(R.id.btn_load_more_forum);
        }
    }

    /**
     * Called with the footer's button, after the handler message has been sent.
     */
    public interface LoadMoreListener {
        void onLoadMoreClick(Button v);
    }

    public void setLoadMoreListener(Publish_ChildForumSelectAdapter.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    /**
     * Receives the tapped subforum's fid, name, is_sort and type exactly as the entity holds them.
     */
    public interface ForumSelectListener{
        void onForumSelected( String mSelectFid, String mSelectName,  int is_sort
                , ThemeTypeEntity type_dict);
    }
    public void setForumSelectListener(Publish_ChildForumSelectAdapter.ForumSelectListener forumSelectListener){
        this.forumSelectListener = forumSelectListener;
    }

}
