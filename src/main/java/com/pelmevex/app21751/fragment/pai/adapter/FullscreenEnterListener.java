/*
 * Moves a video row's body view out of its list item into the activity's content root, so the
 * video plays in landscape and fills the screen. The click sets the entity's full-video flag,
 * changes the top activity's screen and navigation state through FullScreenUtil, requests
 * landscape and reparents the body. It then hides the info, option, bottom and fullscreen controls
 * and shows the tiny button, wired to a FullscreenExitListener that reads this listener's fields
 * to undo each step. adjustVideoLayout runs last, so it sees isFullVideo true and drops the bottom
 * margin.
 */
package com.pelmevex.app21751.fragment.pai.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.util.FullScreenUtil;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.wangjing.utilslibrary.ActivityStack;

import listener.NoDoubleClickListener;

public class FullscreenEnterListener extends NoDoubleClickListener {
    /**
     * Package-visible so the exit listener can reach them; the adapter passes the same holder
     * object as both viewHolder and videoHolder.
     */
    final NewDetailVideoAdapter adapter;
    final PaiNewDetailEntity entity;
    final RecyclerView.ViewHolder viewHolder;
    final NewDetailVideoAdapter.VideoViewHolder videoHolder;

    public FullscreenEnterListener(
            NewDetailVideoAdapter adapter, PaiNewDetailEntity entity, RecyclerView.ViewHolder viewHolder, NewDetailVideoAdapter.VideoViewHolder videoHolder) {
        this.adapter = adapter;
        this.entity = entity;
        this.viewHolder = viewHolder;
        this.videoHolder = videoHolder;
    }

    @Override
    public void onNoDoubleClick(View v) {
        entity.setFullVideo(true);
        FullScreenUtil.setFullScreen(ActivityStack.getTopActivity(), false);
        FullScreenUtil.setNavigationVisible(ActivityStack.getTopActivity(), false);
        ActivityStack.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup mainLayout = ActivityStack.getTopActivity().findViewById(android.R.id.content);
        // 先移除
        NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) viewHolder;
        // A view that still has a parent cannot be added to another one, so it must leave
        // outerParent before it joins the content root.
        holder.outerParent.removeView(holder.body);
        // 添加进页面布局中
        mainLayout.addView(holder.body);
        holder.tinyButton.setVisibility(View.VISIBLE);
        videoHolder.infoLayout.setVisibility(View.GONE);
        videoHolder.optionLayout.setVisibility(View.GONE);
        videoHolder.bottomLayout.setVisibility(View.GONE);
        videoHolder.fullLookButton.setVisibility(View.GONE);
        // Built around this instance, so exiting restores the same entity, holder and adapter.
        holder.tinyButton.setOnClickListener(new FullscreenExitListener(this));
        adapter.adjustVideoLayout(videoHolder, videoHolder.entity);
    }
}
