/*
 * Builds the module list under a paid-content video on top of BaseQfDelegateAdapter.
 * onModuleItemAdded turns each incoming title or reply item into a module adapter; items of any
 * other type add nothing in this method. The module adapters, in order, set the flat row
 * positions. scrollToComment sums their item counts to find where replies start. addReply inserts
 * a reply adapter right after the all-replies title and then calls update. TitleAdapter is the
 * one-row adapter used for every title.
 */
package com.pelmevex.app21751.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app21751.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app21751.wedgit.video.VideoCommentAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

/**
 * The list under a paid-content video: the head's other modules, a title (type 999999) over the
 * hot replies and over all replies, and the replies (type 1401), which a new reply joins on top.
 */
public class PayContentVideoDetailAdapter extends BaseQfDelegateAdapter {
    /**
     * Both values are compared with ModuleItemEntity.getType. TYPE_TITLE is also the view type
     * every TitleAdapter row reports.
     */
    public static final int TYPE_TITLE = 999999;
    public static final int TYPE_REPLY = 1401;

    /**
     * Kept for scrollToComment, which scrolls by flat row position in the whole list.
     */
    private final VirtualLayoutManager layoutManager;
    private final int videoId;

    public PayContentVideoDetailAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, String videoId) {
        super(context, pool, layoutManager);
        this.layoutManager = layoutManager;
        // Parsed once here. A videoId that is not a number, null included, makes the constructor
        // throw NumberFormatException.
        this.videoId = Integer.parseInt(videoId);
    }

    @Override
    public void onModuleItemAdded(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        // A title item is taken only when its data already is an InfoFlowTitleModelEntity; a title
        // item with any other data adds no row.
        if (item.getType() == TYPE_TITLE && item.getData() instanceof InfoFlowTitleModelEntity) {
            adapters.add(new TitleAdapter(getContext(), (InfoFlowTitleModelEntity) item.getData()));
        } else if (item.getType() == TYPE_REPLY) {
            // Reply data goes through parseEntity. When that gives null, the item is dropped
            // rather than adding a row with no reply.
            PaiReplyEntity reply = parseEntity(item.getData(), PaiReplyEntity.class);
            if (reply != null) {
                adapters.add(new VideoCommentAdapter(getContext(), reply, videoId));
            }
        }
    }

    public void cleanDataWithNotify() {
        clearAll();
    }

    /** Scrolls to the first reply of "全部评论" (or the first reply). */
    public void scrollToComment() {
        // position holds the flat index of the current adapter's first row while the loop walks
        // the adapters in order.
        int position = 0;
        int allTitle = -1;
        int firstReply = -1;
        for (QfModuleAdapter adapter : getModuleAdapters()) {
            // If several titles read "全部评论", allTitle is overwritten each time, so the last one
            // wins.
            if (adapter instanceof TitleAdapter && "全部评论".equals(((TitleAdapter) adapter).title.title)) {
                allTitle = position;
            } else if (adapter instanceof VideoCommentAdapter && firstReply < 0) {
                firstReply = position;
            }
            // Adding every adapter's getItemCount, not just the matched ones, turns the adapter
            // index into a row index of the whole list.
            position += adapter.getItemCount();
        }
        // Example: a hot title, one hot reply, the all-replies title and two replies, one row
        // each, give allTitle 2 and firstReply 1, so the list scrolls to row 2. Without the
        // all-replies title it goes to row 1.
        int target = allTitle >= 0 ? allTitle : firstReply;
        // With neither a matching title nor a reply, target stays -1 and nothing scrolls.
        if (target >= 0) {
            // Offset 0 puts the target row at the top edge of the list.
            layoutManager.scrollToPositionWithOffset(target, 0);
        }
    }

    /** A new reply of the video goes on top of all replies (titled "全部评论" when it is the first). */
    public void addReply(BaseEntity<PaiReplyEntity> reply) {
        List<QfModuleAdapter> adapters = getModuleAdapters();
        int at = -1;
        for (int i = 0; i < adapters.size(); i++) {
            // at ends one past the last all-replies title, so the new reply becomes that title's
            // first reply and the older replies move down.
            if (adapters.get(i) instanceof TitleAdapter && "全部评论".equals(((TitleAdapter) adapters.get(i)).title.title)) {
                at = i + 1;
            }
        }
        // With no such title yet, one is appended at the end and the reply follows it, so the
        // first reply under a video without replies still gets a heading.
        if (at < 0) {
            InfoFlowTitleModelEntity title = new InfoFlowTitleModelEntity();
            title.title = "全部评论";
            adapters.add(new TitleAdapter(getContext(), title));
            // The size after the add points just past the new title, and add at an index equal to
            // the size appends.
            at = adapters.size();
        }
        // Example: adapters [head, hot title, hot reply, all title, reply] give at 4, so the new
        // reply takes index 4 and the old reply moves to 5.
        adapters.add(at, new VideoCommentAdapter(getContext(), reply.getData(), videoId));
        update();
    }

    /** A plain title row. */
    public static class TitleAdapter extends QfModuleAdapter<InfoFlowTitleModelEntity, BaseView> {
        private final Context context;
        /**
         * Package-private, so the outer class can read the title text while searching for the
         * all-replies heading.
         */
        final InfoFlowTitleModelEntity title;

        TitleAdapter(Context context, InfoFlowTitleModelEntity title) {
            this.context = context;
            this.title = title;
        }

        @Override
        public InfoFlowTitleModelEntity getEntity() {
            return title;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemCount() {
            // Exactly one row, which is why the position walks in the outer class count each title
            // as a single row.
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_TITLE;
        }

        @NonNull
        @Override
        public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reuses the reply layout item_video_comment. Binding fills only tv_content, so the
            // layout's other views keep their layout values.
            return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_video_comment, parent, false));
        }

        @Override
        public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
            holder.setText(R.id.tv_content, title.title);
        }
    }
}
