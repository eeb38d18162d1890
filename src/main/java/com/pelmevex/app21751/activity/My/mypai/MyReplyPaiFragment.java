package com.pelmevex.app21751.activity.My.mypai;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.adapter.MyPaiPublishAdapter;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.my.ResultMyPublishPaiEntity;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * The moments I replied to, each with my reply.
 */
public class MyReplyPaiFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public MyPaiPublishAdapter adapter;
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        load();
        return true;
    });

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_pai_list;
    }

    @Override
    protected void init() {
        recyclerView = getContentView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyPaiPublishAdapter(mContext, getActivity(), handler);
        recyclerView.setAdapter(adapter);
        load();
    }

    private void load() {
        new ApiRequest<ResultMyPublishPaiEntity>().getMyReplyPaiList(1, new JsonCallback<ResultMyPublishPaiEntity>() {
            @Override
            public void onSuccess(ResultMyPublishPaiEntity response) {
                if (response.getRet() == 0) {
                    adapter.clear();
                    adapter.addItems(response.getData());
                    adapter.setFooterState(2);
                } else {
                    adapter.setFooterState(3);
                }
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e, int code) {
                adapter.setFooterState(3);
            }
        });
    }
}
