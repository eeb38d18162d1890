/*
 * Shows a full-screen short-video feed in which each snapped item plays in the single shared
 * PlayerManager. Pages come from VideoApi: the first page replaces the adapter's data and starts
 * the top video, later pages are appended, and scrolling near the end asks for the next one. When
 * scrolling stops, the first fully visible item is played, and current records it for sharing and
 * resuming. The fragment pauses the shared player whenever it is paused or its view is destroyed,
 * and reloads page 1 on return when the adapter reports that a follow or like was waiting for a
 * login.
 */
package com.pelmevex.app21751.fragment.pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.common.base.event.RedPointEvent;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseLazyFragment;
import com.pelmevex.app21751.entity.webview.ShareEntity;
import com.pelmevex.app21751.entity.webview.LocalShareEntity;
import com.pelmevex.app21751.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app21751.wedgit.dialog.ShareDialog;
import com.pelmevex.app21751.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailListEntity;

import api.VideoApi;
import callback.HttpCallback;
import network.ApiClient;
import player.PlayerManager;
import retrofit2.Call;

/**
 * A page of the short-video feed (type 0 recommended, 1 followed users' videos): one video a screen,
 * swiped up and down; the video on screen plays in the shared player. The recommended page shows the
 * host's red dot (its tag) when followed users posted new videos.
 */
public class NewDetailVideoFragment extends BaseLazyFragment {
    /** The shared player's state as the feeds read it (IPlayer's: 3 playing, 4 paused). */
    public static int playState;

    public RecyclerView recyclerView;
    public CircleTaskProgress taskProgress;
    public NewDetailVideoAdapter adapter;
    public LinearLayoutManager layoutManager;
    public int type;
    public String tag;
    /**
     * The next page to request; after each success it is one past the page just loaded.
     */
    public int page = 1;
    public boolean loading;
    public boolean hasMore = true;
    /**
     * Adapter position of the video playing in this feed, or -1 when none has started.
     */
    public int current = -1;

    public static NewDetailVideoFragment newInstance(int type, String tag) {
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_detail_video;
    }

    @Override
    protected void init() {
        // Without arguments the feed is type 0 with a null tag, so it never posts the red-dot
        // event.
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        tag = getArguments() == null ? null : getArguments().getString("tag");
        recyclerView = getContentView().findViewById(R.id.recyclerView);
        taskProgress = getContentView().findViewById(R.id.circleTaskProgress);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The snap helper stops scrolling with one item filling the screen, which lets the first
        // fully visible item stand for the video on screen.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new NewDetailVideoAdapter(mContext, recyclerView, taskProgress, getActivity(), getChildFragmentManager(),
                position -> adapter.removeItem(position));
        adapter.setSourceType(type);
        adapter.setShareClickListener(v -> share());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This is -1 while no item is fully visible; play is skipped then, and also
                    // when the item is already the current one.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position >= 0 && position != current) {
                        play(position);
                    }
                    // Preloads when the settled position is within the last two items, e.g.
                    // position 8 of 10.
                    if (hasMore && !loading && position >= adapter.getItemCount() - 2) {
                        load();
                    }
                }
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        load();
    }

    /** Loads the first page again. */
    public void refresh() {
        page = 1;
        hasMore = true;
        load();
    }

    private void load() {
        loading = true;
        // The page number is captured so the response is handled as the page it asked for, even if
        // refresh sets page back to 1 while the request is running.
        final int asked = page;
        ApiClient.getInstance().create(VideoApi.class).getVideoList(type, asked).enqueue(new HttpCallback<BaseEntity<PaiNewDetailListEntity>>() {
            @Override
            public void onSuc(BaseEntity<PaiNewDetailListEntity> entity) {
                // onDestroyView sets adapter to null, so a response that arrives after the view is
                // gone is dropped.
                if (adapter == null) {
                    return;
                }
                PaiNewDetailListEntity data = entity.getData();
                // Paging stops only on an empty page; a short page still allows another request.
                hasMore = !data.getList().isEmpty();
                if (asked == 1) {
                    // The old position refers to replaced data, so it is cleared; play(0) sets it
                    // again once the first holder exists.
                    current = -1;
                    adapter.replaceData(data.getList());
                    if (!data.getList().isEmpty()) {
                        recyclerView.scrollToPosition(0);
                        // Posted so it runs after the RecyclerView has laid out position 0; before
                        // layout findViewHolderForAdapterPosition finds no holder and play returns
                        // without playing.
                        recyclerView.post(() -> play(0));
                    }
                } else {
                    adapter.addData(data.getList());
                }
                page = asked + 1;
                // Only the recommended feed raises the host's red dot, and only when followed
                // users have new videos and a tag was given.
                if (type == 0 && data.getFollow_new() > 0 && tag != null) {
                    MyApplication.getBus().post(new RedPointEvent(tag, 1));
                }
            }

            // Non-zero ret codes and network failures change nothing; onAfter still clears loading
            // so a later scroll can try again.
            @Override
            public void onOtherRet(BaseEntity<PaiNewDetailListEntity> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<PaiNewDetailListEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }

    /** Plays the video at this position in the shared player. */
    public void play(int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // Positions that are not laid out, or not video rows, are skipped and current stays as it
        // was.
        if (!(holder instanceof NewDetailVideoAdapter.VideoViewHolder)) {
            return;
        }
        current = position;
        NewDetailVideoAdapter.VideoViewHolder videoHolder = (NewDetailVideoAdapter.VideoViewHolder) holder;
        UrlSource source = new UrlSource();
        source.setUri(adapter.getPlayUrl(position));
        // The listener copies each state into the static playState that onFragmentResume checks;
        // setting it on every play keeps it pointing at this feed.
        PlayerManager.INSTANCE.setOnStateChangedListener(state -> playState = state);
        PlayerManager.INSTANCE.setRenderView(mContext, videoHolder.itemView.findViewById(R.id.videoView), IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
        PlayerManager.INSTANCE.setDataSource(source);
        PlayerManager.INSTANCE.setPlaySpeed(1.0f);
        PlayerManager.INSTANCE.apply();
    }

    private void share() {
        // Sharing does nothing until a video has been played.
        if (current < 0) {
            return;
        }
        PaiNewDetailEntity entity = adapter.getItemAt(current);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.tid = "" + entity.getTarget_id();
        shareEntity.title = entity.getContent();
        // The link is the app's scheme name followed by the moment path, e.g. target id 42 gives
        // "<scheme>://pai/?id=42".
        shareEntity.link = getString(R.string.app_name_pinyin) + "://pai/?id=" + entity.getTarget_id();
        LocalShareEntity localShareEntity = new LocalShareEntity(shareEntity.link, shareEntity.title);
        localShareEntity.setVideoUrl(adapter.getPlayUrl(current));
        new ShareDialog.ShareBuilder(mContext, 2).build().showShare(shareEntity, localShareEntity, null);
    }

    @Override
    protected void onFragmentPause() {
        PlayerManager.INSTANCE.pause();
    }

    @Override
    protected void onFragmentResume() {
        // After a follow or like that required logging in, the pending flags are cleared and page
        // 1 is reloaded to show the new state; otherwise playback resumes only when this feed has
        // a current video and the shared player is paused (state 4).
        if (adapter != null && (adapter.isFollowLoginPending() || adapter.isLikeLoginPending())) {
            adapter.resetFlags();
            refresh();
        } else if (current >= 0 && playState == 4) {
            PlayerManager.INSTANCE.resume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pausing stops the shared player from playing into a view that no longer exists, and the
        // null adapter makes late load responses return early.
        PlayerManager.INSTANCE.pause();
        adapter = null;
    }
}
