/*
 * Shows the latest moments from a list of PaiItem, with each item's own type picking its view.
 * Type 1 gets a VideoPlayView built in code, and every other type goes to the base adapter's
 * item_pai_moment card. Binding reads the InfoFlowPaiEntity inside each item. Auto-play starts
 * from the stored wifi_video flag, and setAutoPlay rebinds every row so the bound players follow a
 * change.
 */
package com.pelmevex.app21751.fragment.pai.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.video.VideoPlayView;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPaiEntity;

import java.util.ArrayList;

import lib.common.core.entity.pai.item.PaiItem;
import prefs.SharedPrefs;

/**
 * The latest moments: a card for each (item type 0), a video cell for a moment with a video
 * (type 1) that plays by itself while auto-play ("wifi_video") is on.
 */
public class PaiLastedDynamicAdapter extends BaseQuickAdapter<PaiItem, BaseViewHolder> {
    private boolean autoPlay;

    public PaiLastedDynamicAdapter(Context context) {
        super(R.layout.item_pai_moment, new ArrayList<>());
        mContext = context;
        // The flag is read once here; later changes to the stored value reach the adapter only
        // through setAutoPlay.
        autoPlay = SharedPrefs.getInstance().getBoolean("wifi_video", false);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        notifyDataSetChanged();
    }

    @Override
    public int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 gets a player; any other type is handed to the base adapter's default
        // creation.
        if (viewType == 1) {
            return new BaseViewHolder(new VideoPlayView(parent.getContext()));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PaiItem item) {
        InfoFlowPaiEntity entity = item.getData();
        // The branch checks the view, not the item type. A player row sets url and cover and
        // returns before the card fields, and it starts playing at once only when autoPlay is on.
        if (helper.itemView instanceof VideoPlayView) {
            VideoPlayView player = (VideoPlayView) helper.itemView;
            player.setVideoInfo(entity.getVideo().getUrl(), entity.getVideo().getCover());
            if (autoPlay) {
                player.play();
            }
            return;
        }
        ((SimpleDraweeView) helper.getView(R.id.sdv_avatar)).setImageURI(entity.getAvatar());
        helper.setText(R.id.tv_name, entity.getUsername());
        helper.setText(R.id.tv_content, entity.getContent());
        helper.setText(R.id.tv_like_num, String.valueOf(entity.getLike_num()));
    }
}
