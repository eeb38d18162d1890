/*
 * Shows one category of gifts as pages in a ViewPager with a circle indicator, loaded through
 * GiftApi. init waits for llVip to be laid out, sizes loadingView to its height, and then calls
 * requestGifts; the failed and empty states of loadingView retry the same request. On success the
 * first gift is selected through the GiftSelectHelper singleton, which onDestroyView releases. The
 * views must be bound before init runs, because init uses llVip at once.
 */
package com.pelmevex.app21751.wedgit.dialog.gift;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app21751.wedgit.CircleIndicator;

import lib.base.common.api.GiftApi;
import lib.base.core.callback.JsonCallback;
import lib.base.core.util.CommonUtils;
import lib.base.common.widget.dialog.gift.GiftSelectHelper;
import com.squareup.okhttp.Request;

/**
 * 赠送普通礼物
 */
public class CommonGiftDialogFragment extends BaseFragment {

    public LinearLayout llVip;

    /**
     * gift content list
     */
    public ViewPager vp_common;

    /**
     * 分页指示器
     */
    public CircleIndicator circleIndicator;

    public Context context;

    /**
     * Created in init only when nothing has assigned it beforehand, so a caller may set its own
     * instance before init runs.
     */
    public GiftApi<GiftDialogApiEntity> giftApi;

    /**
     * Category sent with every getGiftList request. It defaults to 0 and must be changed before
     * requestGifts to load another category.
     */
    public int category = 0;

    @Override
    public int getLayoutId() {
        return R.layout.layout_gift_dialog;
    }

    @Override
    public void init() {
        context = getContext();
        if (giftApi == null){
            giftApi = new GiftApi<>();
        }

        // Posting defers the work until llVip has been measured. Read synchronously on first
        // layout, getHeight would still return 0 and the loading view would collapse.
        llVip.post(new Runnable() {
            @Override
            public void run() {
                // 加载视图与礼物区域等高
                FrameLayout.LayoutParams pm = (FrameLayout.LayoutParams) loadingView.getLayoutParams();
                pm.height = llVip.getHeight();
                pm.topMargin = CommonUtils.dp2px(context, 7.0F);
                loadingView.setLayoutParams(pm);
                requestGifts();
            }
        });

        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestGifts();
            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestGifts();
            }
        });

    }

    /**
     * Shows the loading state and then asks the API for this category's gifts. The result arrives
     * in the callback, by which time the view may already be gone.
     */
    public final void requestGifts(){
        loadingView.showLoading(false);
        giftApi.getGiftList(category, new JsonCallback<GiftDialogApiEntity>() {

            @Override
            public void onSuccess(final GiftDialogApiEntity response) {
                super.onSuccess(response);

                // The fragment's view can be destroyed while the request is in flight. Returning
                // here avoids touching views that are no longer shown.
                if (getView() == null){
                    return;
                }

                /*
                 *  成功返回数据
                 */
                if (response.getRet() == 0){
                    // Only a ret of 0 counts as success, and any other value shows the empty state
                    // with its message. A successful but empty list only hides the loading view
                    // and leaves the pager without an adapter.
                    if (response.getData().getGifts().size() > 0){
                        GiftViewpagerAdapter adapter = new GiftViewpagerAdapter(context, response.getData().getGifts());
                        vp_common.setAdapter(adapter);
                        circleIndicator.setViewPager(vp_common);
                        // With one page or fewer the indicator is hidden but keeps its space
                        // (INVISIBLE, not GONE), so a single-page result leaves a blank strip.
                        if (adapter.getCount() <= 1){
                            circleIndicator.setVisibility(View.INVISIBLE);
                        }else {
                            circleIndicator.setVisibility(View.VISIBLE);
                        }

                        // Selection runs on a later pass of the pager's message queue, after
                        // setAdapter has been applied. Index 0 is the first gift in the order the
                        // server returned.
                        vp_common.post(new Runnable() {
                             @Override
                             public void run() {
                                 if (response.getData().getGifts().size() > 0) {
                                     GiftSelectHelper.getInstance().select(response.getData().getGifts().get(0));
                                 }
                             }
                         });
                        loadingView.dismissLoadingView();
                    }else {
                        loadingView.dismissLoadingView();
                    }
                }else {
                    loadingView.showEmpty(false,"没有可选择的礼物哦");
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);

            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            // Shows the failed state with the error code. Its click handler calls requestGifts
            // again.
            @Override
            public void onError(Request request, Exception e, int errorCode) {
                super.onError(request, e, errorCode);
                loadingView.showFailed(errorCode);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * GiftSelectHelper is a process-wide singleton, so it is released together with the view;
     * otherwise its state would outlive the pages it served.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GiftSelectHelper.getInstance().release();
        MyApplication.getBus().unregister(this);
    }

}
