/*
 * Shows one popularity ranking list, selected by the uid and type arguments, with each row's rank
 * worked out from its position. After loading, it builds a PopularityInfoEvent with the ranking's
 * url and the signed-in user's entry. It posts that event on the app bus straight away if the page
 * is visible, and again whenever a PopularityPageEvent names its type. The fragment registers on
 * the bus in init and unregisters in onDestroyView, so each view it creates is registered once.
 */
package com.pelmevex.app21751.fragment.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.my.PopularityRankEntity;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;
import lib.core.app.event.gift.PopularityInfoEvent;
import lib.core.app.event.gift.PopularityPageEvent;

/**
 * One popularity ranking of a user (type 0 this week, 1 all time); while its page is shown it tells the
 * support bar where the signed-in user stands.
 */
public class PopularityRankFragment extends BaseFragment {

    private final List<PopularityRankEntity.RankItem> items = new ArrayList<>();
    /**
     * Null until the list has loaded; before that, page events are ignored.
     */
    private PopularityInfoEvent info;
    private RecyclerView recyclerView;

    public static PopularityRankFragment newInstance(int uid, int type) {
        PopularityRankFragment fragment = new PopularityRankFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_tab;
    }

    @Override
    protected void init() {
        MyApplication.getBus().register(this);
        recyclerView = getContentView().findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new RecyclerView.Adapter<RankViewHolder>() {
            @NonNull
            @Override
            public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RankViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popularity_rank, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
                PopularityRankEntity.RankItem item = items.get(position);
                // The rank is the row's position plus one, so the first item shows 1; the order
                // comes from the reply as it is.
                holder.rank.setText(String.valueOf(position + 1));
                holder.avatar.setImageURI(item.getAvatar());
                holder.name.setText(item.getUsername());
                holder.hot.setText(item.getHot() + "人气");
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        // The list is loaded once, with no paging or refresh; a failure leaves items empty.
        loadingView.showLoading(false);
        new ApiRequest<PopularityRankEntity>().getPopularityList(getArguments().getInt("uid"), getArguments().getInt("type"),
                new JsonCallback<PopularityRankEntity>() {
                    @Override
                    public void onSuccess(PopularityRankEntity entity) {
                        if (entity.getRet() != 0 || entity.getData() == null) {
                            loadingView.showFailed(false, entity.getRet());
                            return;
                        }
                        PopularityRankEntity.RankData data = entity.getData();
                        if (data.getList() == null || data.getList().isEmpty()) {
                            // An empty ranking still goes on to build the info event below, so the
                            // support bar gets the url even with nobody ranked.
                            loadingView.showEmpty(R.mipmap.icon_empty, "还没有人送出礼物");
                        } else {
                            loadingView.dismissLoadingView();
                            items.addAll(data.getList());
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                        info = new PopularityInfoEvent();
                        info.url = data.getUrl();
                        // Without a "mine" entry, only the url is set and the other fields keep
                        // their defaults.
                        if (data.getMine() != null) {
                            info.num = data.getMine().getNum();
                            info.avatar = data.getMine().getAvatar();
                            info.content = data.getMine().getContent();
                            info.vip = data.getMine().getVip();
                        }
                        // A page loaded off screen keeps its info until a PopularityPageEvent for
                        // it arrives.
                        if (getUserVisibleHint()) {
                            MyApplication.getBus().post(info);
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e, int code) {
                        loadingView.showFailed(code);
                    }
                });
    }

    public void onEvent(PopularityPageEvent event) {
        // The pager position in the event is compared with this fragment's type, so the page at
        // position 0 must be type 0 and the page at position 1 must be type 1.
        if (event.getPosition() == getArguments().getInt("type") && info != null) {
            MyApplication.getBus().post(info);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in the same view lifecycle that init registered in, so a recreated view
        // registers again without a second registration.
        MyApplication.getBus().unregister(this);
    }

    static class RankViewHolder extends RecyclerView.ViewHolder {
        final TextView rank;
        final SimpleDraweeView avatar;
        final TextView name;
        final TextView hot;

        RankViewHolder(android.view.View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.tv_rank);
            avatar = itemView.findViewById(R.id.sdv_avatar);
            name = itemView.findViewById(R.id.tv_name);
            hot = itemView.findViewById(R.id.tv_hot);
        }
    }
}
