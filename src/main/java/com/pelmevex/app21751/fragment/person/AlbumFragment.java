/*
 * Album tab of a user's page: a three-column grid of photo URLs, filled once on lazy load from
 * getUserAlbum for the uid argument. init builds the grid and an inline adapter over the photos
 * field before any data exists. The load callback then fills photos and redraws that adapter, or
 * switches loadingView to an empty or failed state.
 */
package com.pelmevex.app21751.fragment.person;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseScrollFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * The album tab of a user's home page; the server shows the viewer what the owner's privacy allows.
 */
public class AlbumFragment extends BaseScrollFragment {

    private RecyclerView recyclerView;
    /**
     * Read by the adapter and filled by the load callback; it starts empty, so the grid shows
     * nothing until the request succeeds.
     */
    private final List<String> photos = new ArrayList<>();

    /**
     * The values go into the arguments bundle so they survive the fragment being recreated;
     * onLazyLoad reads uid from there.
     */
    public static AlbumFragment newInstance(int uid, int listWho, int listHowLong, int isFollow, int isBeFollowed) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("list_who", listWho);
        args.putInt("list_how_long", listHowLong);
        args.putInt("is_follow", isFollow);
        args.putInt("is_be_followed", isBeFollowed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_tab;
    }

    @Override
    protected void init() {
        recyclerView = getContentView().findViewById(R.id.rv_content);
        // The three columns match the cell height of a third of the width, used in
        // onCreateViewHolder.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                SimpleDraweeView image = new SimpleDraweeView(parent.getContext());
                // Cells are made square by using a third of the list's width as the height, e.g.
                // 1080 px wide gives 360 px. Before the list has been laid out its width is 0, so
                // 300 px is used instead.
                int size = parent.getWidth() / 3;
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : 300));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((SimpleDraweeView) holder.itemView).setImageURI(photos.get(position));
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        loadingView.showLoading(false);
        new ApiRequest<BaseEntity<List<String>>>().getUserAlbum(getArguments().getInt("uid"), new JsonCallback<BaseEntity<List<String>>>() {
            @Override
            public void onSuccess(BaseEntity<List<String>> entity) {
                // A non-zero ret shows the server's own text in the empty state, and a null or
                // empty list shows the fixed no-photos text. Only real data dismisses the loading
                // view.
                if (entity.getRet() != 0) {
                    loadingView.showEmpty(R.mipmap.icon_empty, entity.getText());
                } else if (entity.getData() == null || entity.getData().isEmpty()) {
                    loadingView.showEmpty(R.mipmap.icon_empty, "相册里还没有照片");
                } else {
                    loadingView.dismissLoadingView();
                    photos.addAll(entity.getData());
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                loadingView.showFailed(code);
            }
        });
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
