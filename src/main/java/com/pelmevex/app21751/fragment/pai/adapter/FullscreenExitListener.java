/*
 * Undoes FullscreenEnterListener's click: it clears the full-video flag, shows the controls that
 * were hidden, restores the FullScreenUtil state and portrait orientation, and moves the body from
 * the content root back into outerParent. It works only through the enter listener's
 * package-visible fields, so it needs the instance that entered fullscreen.
 */
package com.pelmevex.app21751.fragment.pai.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.qianfanyun.base.util.FullScreenUtil;
import com.wangjing.utilslibrary.ActivityStack;

import listener.NoDoubleClickListener;

public class FullscreenExitListener extends NoDoubleClickListener {
    private FullscreenEnterListener enterListener;

    public FullscreenExitListener(FullscreenEnterListener enterListener) {
        this.enterListener = enterListener;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Cleared first, so the adjustVideoLayout call at the end takes the normal branch and
        // recomputes the bottom margin and the cover.
        enterListener.entity.setFullVideo(false);
        NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) enterListener.viewHolder;
        holder.tinyButton.setVisibility(View.GONE);
        enterListener.videoHolder.infoLayout.setVisibility(View.VISIBLE);
        enterListener.videoHolder.optionLayout.setVisibility(View.VISIBLE);
        enterListener.videoHolder.bottomLayout.setVisibility(View.VISIBLE);
        enterListener.videoHolder.fullLookButton.setVisibility(View.VISIBLE);
        FullScreenUtil.setFullScreen(ActivityStack.getTopActivity(), true);
        FullScreenUtil.setNavigationVisible(ActivityStack.getTopActivity(), true);
        ActivityStack.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup mainLayout = ActivityStack.getTopActivity().findViewById(android.R.id.content);
        // The body must be detached from the content root before outerParent can take it back.
        mainLayout.removeView(holder.body);
        holder.outerParent.addView(holder.body);
        enterListener.adapter.adjustVideoLayout(enterListener.videoHolder, enterListener.videoHolder.entity);
    }
}
