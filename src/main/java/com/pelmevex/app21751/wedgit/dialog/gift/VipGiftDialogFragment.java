/*
 * Fragment page that loads a page of gifts from the server and shows them in a ViewPager with a
 * dot indicator. The loading view covers the loading, empty and failed states. init() creates the
 * request object and starts a load. After layout it resizes the loading view to the gift area and
 * loads again, and tapping the failed or empty state reloads. Each load's callback checks that the
 * fragment view still exists before touching any view, since the response may arrive after the
 * view is gone.
 */
package com.pelmevex.app21751.wedgit.dialog.gift;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.adapter.VipGiftViewpagerAdapter;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app21751.wedgit.CircleIndicator;

import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import lib.base.core.util.CommonUtils;
import lib.base.common.widget.dialog.gift.GiftSelectHelper;
import com.squareup.okhttp.Request;

public class VipGiftDialogFragment extends BaseFragment {

    public LinearLayout llVipGift;
    public ViewPager vp_vip;

    public CircleIndicator circleIndicator;

    public Context context;

    /**
     * Page number passed to every request; nothing here changes it, so each load asks for page 1.
     */
    public int currentPage = 1;

    public ApiRequest<GiftDialogApiEntity> giftLoader;

    @Override
    public int getLayoutId() {
        return R.layout.layout_vip_gift_dialog;
    }

    @Override
    public void init() {
        this.context = getContext();

        // Kept if already set, so a later init reuses the same request object.
        if (giftLoader == null) {
            giftLoader = new ApiRequest<>();
        }

        loadGifts();

        // post defers the runnable until after the current layout pass, so llVipGift has a
        // measured height to copy into the loading view.
        llVipGift.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams slp = (FrameLayout.LayoutParams) loadingView.getLayoutParams();
                // Makes the loading view cover exactly the gift area, offset 7dp from the top.
                slp.height = llVipGift.getHeight();
                slp.topMargin = CommonUtils.dp2px(VipGiftDialogFragment.this.mContext, 7);
                loadingView.setLayoutParams(slp);

                loadGifts();
            }
        });

        // Both retry paths re-run the same load with the same page number.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGifts();
            }
        });

        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGifts();
            }
        });
    }

    //加载礼物列表
    public final void loadGifts() {
        // Shows the loading state before each request, so a retry replaces a failed or empty
        // state.
        loadingView.showLoading(false);

        giftLoader.getGiftList(currentPage, new JsonCallback<GiftDialogApiEntity>() {
            @Override
            public void onSuccess(GiftDialogApiEntity response) {
                super.onSuccess(response);

                // The response can arrive after the view is destroyed; with no view, nothing is
                // updated.
                if(getView() == null){
                    return;
                }

                // ret 0 means success; any other value is passed to showFailed as the failure
                // code, as onError does with the HTTP status.
                if (response.getRet() == 0) {

                    // An empty gift list shows the empty state with its message instead of an
                    // empty pager.
                    if (response.getData().getGifts().size() > 0) {

                        // A new adapter is built on each success, replacing whatever a previous
                        // load set.
                        VipGiftViewpagerAdapter viewpagerAdapter = new VipGiftViewpagerAdapter(VipGiftDialogFragment.this.context, response.getData().getGifts());

                        vp_vip.setAdapter(viewpagerAdapter);
                        circleIndicator.setViewPager(vp_vip);

                        // With one page or none, the indicator is made INVISIBLE rather than GONE,
                        // so the layout keeps its space.
                        if (viewpagerAdapter.getCount() <= 1) {
                            circleIndicator.setVisibility(View.INVISIBLE);
                        } else {
                            circleIndicator.setVisibility(View.VISIBLE);
                        }

                        loadingView.dismissLoadingView();
                    } else {
                        loadingView.showEmpty(false, "没有可选择的礼物哦");
                    }
                } else {
                    loadingView.showFailed(response.getRet());
                }
            }

            @Override
            public void onBefore(Request internalRequest) {
                super.onBefore(internalRequest);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request internalRequest, Exception e, int statusCode) {
                super.onError(internalRequest, e, statusCode);
                loadingView.showFailed(statusCode);
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the shared GiftSelectHelper instance and unregisters this fragment from the
        // application bus when the view goes away.
        GiftSelectHelper.getInstance().release();
        MyApplication.getBus().unregister(this);
    }


}
