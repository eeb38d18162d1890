/*
 * Home tab screen that loads a list of modules from the server and shows them in a pull-to-refresh
 * list, using a loading view for the first load, failures and empty results. Every reload path
 * ends in loadData: pull to refresh, the retry taps on the loading view, a double tap on the
 * centre tab and the two bus events. The callbacks of loadData replace the adapter's contents on
 * success and stop the refresh spinner when the request finishes. init must create the request
 * object and the adapter before the first loadData, because the success callback writes into the
 * adapter. The fragment registers on the application bus in init and unregisters in onDestroy.
 */
package com.pelmevex.app21751.fragment.discover;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app21751.activity.photo.CaptureActivity;
import com.pelmevex.app21751.base.BaseHomeFragment;
import com.pelmevex.app21751.base.module.ModuleDivider;
import com.pelmevex.app21751.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app21751.wedgit.LoadingView;
import com.pelmevex.app21751.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app21751.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.skinlibrary.bean.config.Module;

import lib.base.core.callback.JsonCallback;
import common.shared.app.event.DiscoveryRefreshEvent;
import common.shared.app.event.TabRefreshEvent;
import lib.common.base.api.ApiRequest;
import lib.app.base.widget.tabbar.OnCenterDoubleClickListener;
import com.squareup.okhttp.Request;

public class DiscoveryFragment extends BaseHomeFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    public QFSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;
    public VirtualLayoutManager layoutManager;
    public ApiRequest<ModuleDataEntity> dataLoader;
    public InfoFlowDelegateAdapter adapter;
    public SwipeRefreshLayout.OnRefreshListener refreshListener;


    public static DiscoveryFragment newInstance(Bundle bundle) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void init() {
        ButterKnife.bind(getActivity());
        // Paired with the unregister in onDestroy, so this instance receives bus events only
        // between init and its destruction.
        MyApplication.getBus().register(this);
        try {
            // A loading view is created only if none exists yet, and any exception while showing
            // it is printed and ignored so that setup continues.
            if (loadingView == null) {
                loadingView = new LoadingView(getActivity());
            }
            loadingView.showLoading(true);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        dataLoader = new ApiRequest<>();
        // Must run before loadData, because it creates the adapter used by the success callback
        // and attaches the retry listeners to loadingView.
        initRecyclerView();
        refreshTabBar();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public final void loadData() {
        dataLoader.load(new JsonCallback<ModuleDataEntity>() {

            @Override
            public void onError(Request request, Exception e, int i) {
                // A failed request leaves the loading view in its failed state with the error
                // code, and a tap on that state retries.
                loadingView.showFailed(true, i);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Clears the pull-to-refresh spinner once the request finishes, whether a pull or
                // scrollToTopAndRefresh started it.
                try {
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(ModuleDataEntity module) {
                super.onSuccess(module);
                try {
                    // A ret of 0 means success: the old modules are cleared and replaced by the
                    // new list rather than appended to. Any other ret is shown as a failure with
                    // that code.
                    if (module.getRet() == 0) {
                        if (loadingView.isShowing()) {
                            loadingView.dismissLoadingView();
                        }
                        adapter.clearAll();
                        adapter.addData(module.getData());
                    } else {
                        loadingView.showFailed(true, module.getRet());
                    }
                } catch (Exception e) {
                    // Exceptions while applying the result are printed and not passed on to the
                    // caller.
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onFragmentPause() {

    }

    public final void initRecyclerView() {
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        };
        // The adapter gets the same layout manager as the RecyclerView and shares the view's
        // recycled view pool.
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getModuleAdapters()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutManager.findLastVisibleItemPosition();
            }
        });

        // A double tap on the centre of the tab bar jumps to the top and reloads.
        mainTabBar.setOnCenterDoubleClickListener(new OnCenterDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                scrollToTopAndRefresh();
            }
        });

        // The failure and empty states retry the same way: show loading again, then reload.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(true);
                loadData();
            }
        });

        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(true);
                loadData();
            }
        });
    }

    public final void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the tab bar every time the fragment resumes, in addition to the refresh done
        // in init.
        refreshTabBar();
    }

    /**
     * 滚动到顶部刷新
     */
    @Override
    public void scrollToTopAndRefresh() {
        // Jumps to position 0 and, only if no refresh is already showing, starts the spinner and
        // reloads 1000 ms later. A repeat call while the spinner is showing only scrolls, so
        // reloads do not pile up; loadData's onAfter clears the spinner.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 1000);
            }
        }
    }

    /**
     * 滚动到顶部刷新
     */
    public void smoothScrollToTopAndRefresh() {
        // Works like scrollToTopAndRefresh with an animated scroll, and it also does nothing while
        // swipeRefreshLayout is null.
        if (recyclerView != null && swipeRefreshLayout != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 1000);
            }
        }
    }

    public void applySkin(final Module module) {
        // Passes the skin module to the tab bar; the call is ignored while the tab bar is not
        // bound.
        if (mainTabBar != null) {
            mainTabBar.setModule(module);
        }
    }


    /**
     * Refreshes the tab bar, then reloads the list behind the loading view. refreshListener is set
     * only in initRecyclerView, so an event that arrives earlier only refreshes the tab bar.
     */
    public void onEventMainThread(TabRefreshEvent msg) {
        refreshTabBar();
        if (refreshListener != null) {
            loadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }

    /**
     * A user info change only redraws the tab bar and does not reload the list.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }

    /**
     * Reloads the list like the TabRefreshEvent handler but leaves the tab bar alone.
     */
    public void onEventMainThread(DiscoveryRefreshEvent event) {
        if (refreshListener != null) {
            loadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request code 125: if the first permission was granted it opens
        // CaptureActivity with type 0, otherwise it shows a toast.
        if (requestCode == 125) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent i = new Intent(getContext(), CaptureActivity.class);
                i.putExtra("type", 0);
                startActivity(i);
            } else {
                Toast.makeText(getActivity(), "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onPause() {
        super.onPause();

    }
}
