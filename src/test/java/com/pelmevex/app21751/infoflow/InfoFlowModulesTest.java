/*
 * Tests of the module delegate adapters on a bare screen. Before each test a CaptureActivity is
 * opened and its content is replaced by a RecyclerView driven by a VirtualLayoutManager. show then
 * attaches an adapter together with a ModuleDivider built from that adapter's module adapters.
 * Module lists come from JSON parsed by fastjson into ModuleItemEntity objects, or, for moments,
 * from a real ApiRequest answered by the shared TestServer. The tests check which QfModuleAdapter
 * classes the registry builds, the rows they show, footer states, countdown expiry, closing ads,
 * expanding pinned posts, deleting and blocking moments, and the "me" cards before and after
 * sign-in.
 */
package com.pelmevex.app21751.infoflow;

import static com.pelmevex.app21751.infoflow.Modules.layout;
import static com.pelmevex.app21751.infoflow.Modules.row;
import static com.pelmevex.app21751.infoflow.Modules.started;
import static com.pelmevex.app21751.infoflow.Modules.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowFriendRecommendAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowFriendRecommendEmptyAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowPaiAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowScreenAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowSpecialFootAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowSpecialTopAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowUserAssetAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowUserEntranceAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowUserHeaderAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowUserSettingAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowViewpagerAdPaiAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.delegateadapter.ForumPlateDelegateAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app21751.activity.photo.CaptureActivity;
import com.pelmevex.app21751.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app21751.classify.adapter.HomeOneImageAdapter;
import com.pelmevex.app21751.fragment.adapter.BlendDelegateAdapter;
import com.pelmevex.app21751.fragment.adapter.CompanyRenZhengAdapter;
import com.pelmevex.app21751.fragment.adapter.DongTaiItemAdapter;
import com.pelmevex.app21751.fragment.adapter.NoDataAdapter;
import com.pelmevex.app21751.base.module.ModuleDivider;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowUserAssetEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.forum.model.PageIndex;
import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;
import stubserver.PaiRoutes;
import stubserver.Store;

/** The module registry, the footer, and the modules hosted by the other delegate adapters, on a plain screen. */
@RunWith(RobolectricTestRunner.class)
public class InfoFlowModulesTest {

    /**
     * The server is static, so signed-in users and stored moments persist across tests. The moment
     * test therefore counts cards from the store instead of using fixed numbers.
     */
    @ClassRule
    public static final TestServer server = new TestServer();

    private ActivityController<CaptureActivity> controller;
    private CaptureActivity activity;
    private RecyclerView list;
    private VirtualLayoutManager layoutManager;

    @Before
    public void openScreen() {
        // CaptureActivity serves only as a host. Its own content is replaced by the list a few
        // lines below.
        controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        activity = controller.get();
        list = new RecyclerView(activity);
        // Each delegate adapter is constructed with this same layout manager, so it has to be the
        // one set on the list.
        layoutManager = new VirtualLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        activity.setContentView(list);
    }

    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
    }

    private <A extends BaseQfDelegateAdapter> A show(A adapter) {
        list.setAdapter(adapter);
        // The divider is built from the module adapters present at this moment. Calling show twice
        // in one test would stack two dividers, and every test here calls it at most once.
        list.addItemDecoration(new ModuleDivider(activity, adapter.getModuleAdapters()));
        return adapter;
    }

    private InfoFlowDelegateAdapter infoFlow() {
        return show(new InfoFlowDelegateAdapter(activity, list.getRecycledViewPool(), layoutManager));
    }

    private static List<ModuleItemEntity> modules(String json) {
        // fastjson accepts the unquoted keys and single-quoted strings used in the JSON literals
        // below.
        return JSON.parseArray(json, ModuleItemEntity.class);
    }

    /**
     * Classes are collected in registry order, so assertions on this list also check order.
     */
    private static List<Class<?>> classes(BaseQfDelegateAdapter adapter) {
        List<Class<?>> found = new ArrayList<>();
        for (QfModuleAdapter module : adapter.getModuleAdapters()) {
            found.add(module.getClass());
        }
        return found;
    }

    /** The Discover feed as the app loads it. */
    private static ModuleDataEntity.DataEntity discoverFeed() {
        // The callback stores its response in the AtomicReference. waitFor then polls until it is
        // set and returns the feed's data part.
        AtomicReference<ModuleDataEntity> answer = new AtomicReference<>();
        new ApiRequest<ModuleDataEntity>().load(new JsonCallback<ModuleDataEntity>() {
            @Override
            public void onSuccess(ModuleDataEntity response) {
                answer.set(response);
            }
        });
        TestServer.waitFor(() -> answer.get() != null);
        return answer.get().getData();
    }

    @Test
    public void theRegistryBuildsOneCardPerKnownModuleAndSkipsTheRest() {
        InfoFlowDelegateAdapter adapter = infoFlow();
        // Ten modules go in and eight adapters come out. The expected list ends with a top card, a
        // no-image card and a foot card: what the last module (type 115 with one nested type-111
        // item) expands into. The first five come from the other modules, and the remaining inputs
        // are skipped.
        adapter.addItems(modules("[{type:999,data:{}}, {type:205,data:{items:[{title:'a'},{title:'b'}]}},"
                + "{type:101,data:{type:9,items:[{id:1}]}}, {type:101,data:{type:3,items:[{id:1}]}},"
                + "{type:501,data:{placement_type:'feed'}}, {type:111,data:'not an object'},"
                + "{type:503,data:{ad_id:5,name:'ad'}}, {type:122,data:{items:[]}}, {type:122,data:{items:[]}},"
                + "{type:115,data:{id:7,title:'专题',items:[{type:111,data:{id:1,title:'x'}}]}}]"));
        assertEquals(Arrays.asList(InfoFlowViewpagerAdPaiAdapter.class, InfoFlowScreenAdapter.class,
                InfoFlowFriendRecommendEmptyAdapter.class, InfoFlowFriendRecommendAdapter.class, InfoFlowFriendRecommendAdapter.class,
                InfoFlowSpecialTopAdapter.class, InfoFlowNoImageAdapter.class, InfoFlowSpecialFootAdapter.class), classes(adapter));
        // After resetItems(null) only one item remains, which is the footer.
        adapter.resetItems(null);
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void aUsersActivityFeedShowsItsKindsAndKeepsLikesInStep() {
        BlendDelegateAdapter adapter = show(new BlendDelegateAdapter(activity, list.getRecycledViewPool(), layoutManager));
        // The five modules map in order to five adapters, as the assertion below fixes: 316 to
        // HomeOneImage, each 138 to DongTaiItem, 139 to CompanyRenZheng and 140 to NoData.
        adapter.addItems(modules("[{type:316,data:{title:'二手房',direct:'https://info.example/house'}},"
                + "{type:138,data:{info:{tid:3,title:'动态',like_num:'5'}}}, {type:139,data:{name:'公司',list:['营业执照']}},"
                + "{type:140,data:{type:404,text:'隐私'}}, {type:138,data:{info:{tid:4,title:'另一条',like_num:'0'}}}]"));
        assertEquals(Arrays.asList(HomeOneImageAdapter.class, DongTaiItemAdapter.class, CompanyRenZhengAdapter.class,
                NoDataAdapter.class, DongTaiItemAdapter.class), classes(adapter));
        assertEquals("公司", text(row(list, 139), R.id.tv_name));
        assertEquals("隐私", text(row(list, 140), R.id.tv_title));

        // Likes are updated by tid. Liking tid 3 raises its like_num from 5 and the row shows "赞
        // 6". Unliking tid 4 leaves its "0" unchanged.
        adapter.updateLikeState(3, true);
        adapter.updateLikeState(4, false);
        assertEquals("赞 6", text(row(list, 138), R.id.tv_like_num));
        assertEquals("0", adapter.findAdapters(DongTaiItemAdapter.class).get(1).getEntity().getInfo().getLike_num());
    }

    @Test
    public void theFooterShowsLoadingLoadMoreNoMoreAndRetry() {
        InfoFlowDelegateAdapter adapter = infoFlow();
        adapter.addItems(modules("[{type:111,data:{id:1,title:'a'}}]"));
        List<Integer> clicks = new ArrayList<>();
        adapter.setFooterListener(clicks::add);
        int[] ids = {R.id.pro_footer, R.id.tv_footer_loadmore, R.id.tv_footer_nomore, R.id.tv_footer_again};
        // Each pair maps a footer state to the one view that must be VISIBLE; the other three
        // views must be GONE.
        int[][] shown = {{1103, R.id.pro_footer}, {1104, R.id.tv_footer_loadmore}, {1105, R.id.tv_footer_nomore}, {1106, R.id.tv_footer_again}};
        for (int[] state : shown) {
            adapter.setFooterState(state[0]);
            View footer = row(list, 9999);
            for (int id : ids) {
                assertEquals("state " + state[0], id == state[1] ? View.VISIBLE : View.GONE, footer.findViewById(id).getVisibility());
            }
        }
        // The loop leaves the footer in state 1106, so tapping the retry view hands 1106 to the
        // listener.
        row(list, 9999).findViewById(R.id.tv_footer_again).performClick();
        assertEquals(Arrays.asList(1106), clicks);

        ModuleDataEntity answer = JSON.parseObject("{data:{feed:[]}}", ModuleDataEntity.class);
        // An empty feed moves the footer to state 1105. A feed with at least one module moves it
        // into the load-more state.
        adapter.updateFooterState(answer);
        assertEquals(1105, adapter.getFooterState());
        adapter.updateFooterState(JSON.parseObject("{data:{feed:[{type:111}]}}", ModuleDataEntity.class));
        assertTrue(adapter.isLoadMoreState());
    }

    @Test
    public void aCountdownLeavesTheListAtItsEndTime() {
        InfoFlowDelegateAdapter adapter = infoFlow();
        long now = System.currentTimeMillis() / 1000;
        // Times are in epoch seconds. The first countdown ends 2 s from now and the second ended
        // 10 s ago. After one layout and idle, only the first remains, with view type 1035 at
        // position 0.
        adapter.addItems(modules("[{type:2104,data:{show_title:0,end_time:" + (now + 2) + ",items:[{title:'a'}]}},"
                + "{type:2104,data:{show_title:1,title:'over',end_time:" + (now - 10) + ",items:[]}}]"));
        layout(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getModuleAdapters().size());
        assertEquals(1035, list.getAdapter().getItemViewType(0));

        layout(list);
        // The looper clock is moved on 3 s, past the first end time. waitFor then polls until the
        // registry is empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestServer.waitFor(() -> adapter.getModuleAdapters().isEmpty());
    }

    @Test
    public void closingAnAdDropsItAndTheLastCloseDropsTheModule() {
        InfoFlowDelegateAdapter adapter = infoFlow();
        // One ad module is built with two closable ads. The close control is the third child of
        // the pager's first page.
        adapter.addItems(modules("[{type:101,data:{type:1,items:[{id:1,title:'a',advert_show:1},{id:2,title:'b',advert_show:1}]}}]"));
        for (int left = 1; left >= 0; left--) {
            ViewGroup pager = row(list, 1009).findViewById(R.id.viewpager);
            ViewGroup page = (ViewGroup) pager.getChildAt(0);
            page.getChildAt(2).performClick();
            // The first close (left == 1) keeps the module. The second close (left == 0) removes
            // it, leaving only the footer counted below.
            assertEquals(left == 0 ? 0 : 1, adapter.getModuleAdapters().size());
        }
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void pinnedPostsExpandAndCollapse() {
        ForumPlateDelegateAdapter adapter = show(new ForumPlateDelegateAdapter(activity, list.getRecycledViewPool(), layoutManager));
        // The plate index set here is what the PageIndex event is expected to carry.
        adapter.setPlateIndex(4);
        // With show set to 2, two of the three pinned posts are visible until the card is
        // expanded.
        adapter.addItems(modules("[{type:116,data:{id:8,show:2,items:[{type:110,data:{id:1,title:'p1'}},"
                + "{type:110,data:{id:2,title:'p2'}},{type:110,data:{id:3,title:'p3'}}]}}]"));
        PageIndexes subscriber = new PageIndexes();
        MyApplication.getBus().register(subscriber);
        // try/finally unregisters the subscriber from the application-wide bus even when an
        // assertion fails.
        try {
            View card = row(list, 116);
            RecyclerView posts = card.findViewById(R.id.rv_content);
            assertEquals(2, Modules.shownTypes(posts).stream().filter(t -> t == 110).count());
            assertEquals("查看更多", text(card, R.id.tv_view_more));

            card.findViewById(R.id.ll_top).performClick();
            assertEquals(3, Modules.shownTypes(posts).stream().filter(t -> t == 110).count());
            assertEquals("收起", text(card, R.id.tv_view_more));

            card.findViewById(R.id.ll_top).performClick();
            assertEquals(2, Modules.shownTypes(posts).stream().filter(t -> t == 110).count());
            // Across one expand and one collapse, exactly one PageIndex event arrives, and it
            // carries plate index 4.
            assertEquals(Arrays.asList(4), subscriber.pages);
        } finally {
            MyApplication.getBus().unregister(subscriber);
        }
    }

    /**
     * Collects the page number of every PageIndex event posted on the application bus while it is
     * registered.
     */
    public static class PageIndexes {
        public final List<Integer> pages = new ArrayList<>();

        public void onEvent(PageIndex event) {
            pages.add(event.getPage());
        }
    }

    @Test
    public void momentCardsCanBeDeletedByTheirAuthorAndTheirAuthorBlocked() {
        // Three moments are added after any already in the store: the signed-in user's first, then
        // two by another user. The assertions below take card cards-3 to be the user's own.
        Store.User me = server.signIn();
        Store.User other = server.newUser();
        PaiRoutes.addMoment(server.store(), me, 0, "我的动态");
        PaiRoutes.addMoment(server.store(), other, 0, "别人的动态一");
        PaiRoutes.addMoment(server.store(), other, 0, "别人的动态二");
        PaiDelegateAdapter adapter = show(new PaiDelegateAdapter(activity, list.getRecycledViewPool(), layoutManager,
                activity.getSupportFragmentManager()));
        // The feed is fetched from the server and bound as page 1.
        adapter.bindData(discoverFeed(), 1);
        // The expected card count is read from the shared store, since earlier tests may have left
        // moments there.
        int cards = PaiRoutes.moments(server.store()).size();
        assertEquals(cards, adapter.findAdapters(InfoFlowPaiAdapter.class).size());

        int mine = adapter.findAdapters(InfoFlowPaiAdapter.class).get(cards - 3).getEntity().getId();
        clickMore(cards - 3, R.id.tv_delete);
        // After the delete, the card with the user's moment id is gone, and the store holds one
        // moment fewer.
        TestServer.waitFor(() -> adapter.findPaiAdapter(mine) == null);
        assertEquals(cards - 1, PaiRoutes.moments(server.store()).size());

        // With the own card removed, index cards-3 now points at the other user's first moment.
        // Blocking that author must drop both of their cards.
        clickMore(cards - 3, R.id.tv_block);
        TestServer.waitFor(() -> adapter.findAdapters(InfoFlowPaiAdapter.class).size() == cards - 3);
        // The first recorded block request must carry the other user's uid.
        assertEquals(String.valueOf(other.uid), server.store().hits("module/block-user").get(0).params.get("uid"));
        // A fresh fetch also shows cards-3 moments, so the block holds on the server side too.
        assertEquals(cards - 3, discoverFeed().getFeed().stream().filter(m -> m.getType() == 121).count());
    }

    /** Opens the "more" menu of the n-th moment card and taps this entry. */
    private void clickMore(int card, int entry) {
        // The whole list is laid out so every card is a child. Type-121 rows are then collected in
        // child order.
        layout(list);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 121) {
                cards.add(list.getChildAt(i));
            }
        }
        cards.get(card).findViewById(R.id.iv_more).performClick();
        // The "more" tap opens a dialog. The newest dialog is taken to be that menu, and its entry
        // with the given id is tapped.
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
    }

    @Test
    public void theMeCardsShowTheUserTheirAssetsEntrancesAndSettings() {
        InfoFlowDelegateAdapter adapter = infoFlow();
        // The username is empty and nobody is signed in yet. The header must show "点击登录" and hide
        // the VIP badge despite is_vip 1, and tapping it opens LoginActivity.
        InfoFlowUserHeaderEntity header = JSON.parseObject("{username:'',avatar:'https://info.example/me.png',is_vip:1,direct:'https://info.example/me',tags:['Lv.3']}", InfoFlowUserHeaderEntity.class);
        InfoFlowUserAssetEntity assets = JSON.parseObject("{assign_status:0,assign_url:'https://info.example/sign',"
                + "items:[{value:'12',text:'金币',direct:'https://info.example/gold'}]}", InfoFlowUserAssetEntity.class);
        // Five entrances at 4 per row and 1 row per page need ceil(5 / 4) = 2 pages, so the pager
        // holds two pages and the indicator shows.
        InfoFlowIconEntranceEntity entrances = JSON.parseObject("{title:'我的服务',show_title:1,item_per_row:4,row_num:1,show_slider:1,"
                + "items:[{title:'1'},{title:'2'},{title:'3'},{title:'4'},{title:'5'}]}", InfoFlowIconEntranceEntity.class);
        InfoFlowUserSettingEntity settings = JSON.parseObject("{title:'设置',show_title:1,items:[{title:'帮助',direct:'https://info.example/help'}]}",
                InfoFlowUserSettingEntity.class);
        // Module adapters are added straight to the registry list, bypassing the JSON registry,
        // and update() rebuilds the list from it.
        adapter.getModuleAdapters().addAll(Arrays.asList(new InfoFlowUserHeaderAdapter(activity, header),
                new InfoFlowUserAssetAdapter(activity, assets), new InfoFlowUserEntranceAdapter(activity, entrances, list.getRecycledViewPool()),
                new InfoFlowUserSettingAdapter(activity, settings, list.getRecycledViewPool())));
        adapter.update();

        View head = row(list, 132);
        assertEquals("点击登录", text(head, R.id.tv_name));
        assertEquals(View.GONE, head.findViewById(R.id.iv_vip).getVisibility());
        started(activity);
        head.findViewById(R.id.cl_root).performClick();
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());

        View asset = row(list, 133);
        assertEquals("每日签到", text(asset, R.id.tv_signed));
        assertEquals("12", text(asset, R.id.tv_value1));
        // Only one asset item is given, so the second asset slot is GONE.
        assertEquals(View.GONE, asset.findViewById(R.id.ll_item2).getVisibility());
        asset.findViewById(R.id.fl_signed).performClick();
        assertEquals("https://info.example/sign", started(activity).getStringExtra("url"));

        ViewGroup pager = row(list, 209).findViewById(R.id.viewpager);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) pager).getAdapter().getCount());
        assertEquals(View.VISIBLE, row(list, 209).findViewById(R.id.circleIndicator).getVisibility());

        RecyclerView settingRows = row(list, 208).findViewById(R.id.recyclerView);
        layout(settingRows);
        assertEquals("帮助", text(settingRows.getChildAt(0), R.id.tv_title));

        // The same entity objects are changed in place and the list is rebound. The header then
        // shows the username and VIP badge, the asset card reads "已签到", and tapping the header
        // opens its direct link.
        Store.User me = server.signIn();
        header.setUsername(me.username);
        assets.setAssign_status(1);
        adapter.notifyDataSetChanged();
        // After rebinding, the row is looked up again, since the earlier view may no longer be the
        // one shown.
        head = row(list, 132);
        assertEquals(me.username, text(head, R.id.tv_name));
        assertEquals(View.VISIBLE, head.findViewById(R.id.iv_vip).getVisibility());
        assertEquals("已签到", text(row(list, 133), R.id.tv_signed));
        head.findViewById(R.id.cl_root).performClick();
        assertEquals("https://info.example/me", started(activity).getStringExtra("url"));
    }
}
