/*
 * Robolectric tests for the classified-ads screens, run against a stub HTTP server whose store
 * each test seeds with users, categories and posts, and later reads for recorded requests and
 * changed posts. Activities are started through start(), which keeps their controllers so the
 * after-hook can tear every one of them down. TapGates.reopen() runs before each test and again
 * before later clicks within a test. The tests follow the user's path: listing and managing my
 * posts, searching from a keyword to categories, child categories and results, and publishing
 * through category, identity and form screens.
 */
package com.pelmevex.app21751.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.WebviewActivity;
import com.pelmevex.app21751.classify.activity.ClassifyListActivity;
import com.pelmevex.app21751.classify.activity.ClassifyPublishActivity;
import com.pelmevex.app21751.classify.activity.MyClassifyActivity;
import com.pelmevex.app21751.classify.activity.SearchChildClassifyActivity;
import com.pelmevex.app21751.classify.activity.SearchClassifyActivity;
import com.pelmevex.app21751.classify.activity.SearchResultListActivity;
import com.pelmevex.app21751.classify.activity.SelectClassifyActivity;
import com.pelmevex.app21751.classify.activity.SelectUserStatusAtivity;
import com.pelmevex.app21751.classify.dialog.ClassifyBottomSheetDialog;
import com.pelmevex.app21751.testing.TapGates;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.ClassifyRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * Controllers of the activities started by start() in this test, in start order. closeScreens
     * pauses, stops and destroys each one.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void openTapGuard() throws Exception {
        TapGates.reopen();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Builds the activity from the given intent, runs it through Robolectric's full setup
     * lifecycle, and records the controller so it is torn down after the test.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Intent aimed at the given class from the Robolectric application context, with no extras.
     * Tests add extras to it before starting a screen.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
    }

    /** The position of the row whose view id shows the text. */
    private static int row(RecyclerView list, int id, String shown) {
        // Only rows with a bound view holder are checked. A row that is not laid out has a null
        // holder and is skipped, so a text shown only off screen ends in the AssertionError.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View view = holder == null ? null : holder.itemView.findViewById(id);
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(shown)) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + shown);
    }

    /**
     * The row must be laid out, or the holder lookup returns null. The looper is idled after the
     * click so work it posts to the main thread runs before the caller asserts.
     */
    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Classified-ad routes of the stub server, built over its store on each call.
     */
    private static ClassifyRoutes classify() {
        return ClassifyRoutes.of(server.store());
    }

    @Test
    public void myPostsAreListedByStateWithTheirCounts() {
        Store.User me = server.signIn();
        // One of my posts keeps its default state and two are set to states 1 and 3. The fourth
        // post belongs to another user. The tab titles expect one post each in the first three
        // tabs and none in the fourth, so the other user's post must not be counted.
        classify().addPost(2, me.uid, "九成新手机", "800元");
        classify().addPost(2, me.uid, "待审核的冰箱", "300元").state = 1;
        classify().addPost(2, me.uid, "未付款的电视", "500元").state = 3;
        classify().addPost(2, server.newUser().uid, "别人的手机", "900元");

        MyClassifyActivity activity = start(MyClassifyActivity.class, intent(MyClassifyActivity.class));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The screen opens on the tab at index 1, not on the first tab.
        assertEquals(1, pager.getCurrentItem());
        // The counts in the tab titles arrive from the server, so the test waits for the third
        // tab's text before reading the others.
        TestServer.waitFor(() -> ((TextView) activity.tabLayout.getChildAt(2)).getText().toString().equals("未支付(1)"));
        assertEquals("审核中(1)", ((TextView) activity.tabLayout.getChildAt(0)).getText().toString());
        assertEquals("显示中(1)", ((TextView) activity.tabLayout.getChildAt(1)).getText().toString());
        assertEquals("已过期(0)", ((TextView) activity.tabLayout.getChildAt(3)).getText().toString());

        RecyclerView list = currentList(activity, pager);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("九成新手机", Views.rowText(list, 0, R.id.tv_title));
        assertEquals("800元", Views.rowText(list, 0, R.id.tv_price));
        // For a post in this list the manage button is visible. For the unpaid post below it is
        // expected to be gone.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_manage).getVisibility());

        ((TextView) activity.tabLayout.getChildAt(2)).performClick();
        // Idling lets the tab click switch the pager before the current page's list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView unpaid = currentList(activity, pager);
        TestServer.waitFor(() -> unpaid.getAdapter().getItemCount() == 1);
        assertEquals("未付款的电视", Views.rowText(unpaid, 0, R.id.tv_title));
        assertEquals(View.GONE, unpaid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_manage).getVisibility());
    }

    /**
     * The page fragment comes from the pager adapter's instantiateItem for the current item, and
     * its view must already exist, or getView() is null.
     */
    private static RecyclerView currentList(MyClassifyActivity activity, ViewPager pager) {
        Fragment page = (Fragment) ((MyClassifyActivity.ClassifyPagerAdapter) pager.getAdapter())
                .instantiateItem(pager, pager.getCurrentItem());
        return page.getView().findViewById(R.id.rv_content);
    }

    @Test
    public void myPostsNeedASignedInUser() {
        // No user is signed in, so opening my posts is expected to finish the screen at once and
        // start the login screen instead.
        MyClassifyActivity activity = start(MyClassifyActivity.class, intent(MyClassifyActivity.class));
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPostIsRefreshedAndPinnedFromItsManageSheet() throws Exception {
        Store.User me = server.signIn();
        ClassifyRoutes.Post post = classify().addPost(2, me.uid, "要置顶的手机", "600元");
        MyClassifyActivity activity = start(MyClassifyActivity.class, intent(MyClassifyActivity.class));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        RecyclerView list = currentList(activity, pager);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The row is found by its title rather than by assuming a position.
        int row = row(list, R.id.tv_title, "要置顶的手机");

        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_manage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The bottom sheet is a child fragment of the page at index 1, registered under its simple
        // class name as tag.
        Fragment page = (Fragment) ((MyClassifyActivity.ClassifyPagerAdapter) pager.getAdapter()).instantiateItem(pager, 1);
        ClassifyBottomSheetDialog sheet = (ClassifyBottomSheetDialog) page.getChildFragmentManager()
                .findFragmentByTag(ClassifyBottomSheetDialog.class.getSimpleName());
        assertEquals("要置顶的手机", ((TextView) sheet.getView().findViewById(R.id.tv_title)).getText().toString());

        // Tapping refresh on the sheet is expected to switch the sheet's inner pager to index 1,
        // where the refresh page lives.
        sheet.getView().findViewById(R.id.tv_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sheet.viewPager.getCurrentItem());
        View refreshPage = sheet.pagerAdapter.refreshFragment.getView();
        refreshPage.findViewById(R.id.btn_refresh).performClick();
        // Pressing the refresh button sends one classify/refresh request carrying the post's
        // infoId as info_id. The toast confirms success, and the sheet is expected to dismiss
        // itself.
        TestServer.waitFor(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().hits("classify/refresh").size());
        assertEquals("" + post.infoId, server.store().hits("classify/refresh").get(0).params.get("info_id"));
        // The test waits for the sheet to leave before opening it again, so the tag lookup below
        // finds the new sheet and not the old one.
        TestServer.waitFor(() -> !sheet.isAdded());

        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_manage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClassifyBottomSheetDialog pinSheet = (ClassifyBottomSheetDialog) page.getChildFragmentManager()
                .findFragmentByTag(ClassifyBottomSheetDialog.class.getSimpleName());
        pinSheet.getView().findViewById(R.id.tv_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pin page is also read through pagerAdapter.refreshFragment, after tapping tv_top on
        // the new sheet.
        View pinPage = pinSheet.pagerAdapter.refreshFragment.getView();
        pinPage.findViewById(R.id.btn_top).performClick();
        // Before any place is chosen, pressing pin only shows a prompt. That toast is read
        // straight away, without waiting.
        assertEquals("请选择置顶位置", ShadowToast.getTextOfLatestToast());
        RecyclerView places = pinPage.findViewById(R.id.rv_location);
        // The place list loads from the server with two entries. Choosing the second and pressing
        // pin is expected to set the stored post's top field to 2, which the test polls on the
        // post object itself.
        TestServer.waitFor(() -> places.getAdapter().getItemCount() == 2);
        assertEquals("分类置顶", Views.rowText(places, 1, R.id.tv_name));
        tap(places, 1);
        pinPage.findViewById(R.id.btn_top).performClick();
        TestServer.waitFor(() -> post.top == 2);
        TestServer.waitFor(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aKeywordFindsCategoriesThenAChildCategoryThenItsPosts() {
        // Three posts from one seller contain the keyword, in categories 2, 3 and 4. The address
        // of the first is later shown in the results list.
        Store.User seller = server.newUser();
        ClassifyRoutes.Post tablet = classify().addPost(2, seller.uid, "苹果平板出售", "2000元");
        tablet.address = "人民路";
        classify().addPost(3, seller.uid, "平板保护壳", "20元");
        classify().addPost(4, seller.uid, "招平板维修工", "面议");

        SearchClassifyActivity search = start(SearchClassifyActivity.class,
                intent(SearchClassifyActivity.class).putExtra("kw", "平板").putExtra("home", true));
        RecyclerView categories = search.findViewById(R.id.rv_content);
        // The adapter is set only once results arrive, hence the null check. Three rows are
        // expected: a header with the total of 3, then category rows.
        TestServer.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        assertEquals("共找到 3 条相关信息", Views.rowText(categories, 0, R.id.tv_total));
        assertEquals("二手", Views.rowText(categories, 1, R.id.tv_name));
        // The row at position 1 counts two posts, so posts from two of the seeded categories are
        // counted together under it.
        assertEquals("2 条", Views.rowText(categories, 1, R.id.tv_num));
        tap(categories, 1);
        Intent child = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchChildClassifyActivity.class.getName(), child.getComponent().getClassName());

        // The intent recorded from the previous screen is used as is, so the child screen gets
        // whatever extras the search screen set.
        SearchChildClassifyActivity childSearch = start(SearchChildClassifyActivity.class, child);
        RecyclerView children = childSearch.findViewById(R.id.rv_content);
        TestServer.waitFor(() -> children.getAdapter() != null && children.getAdapter().getItemCount() == 2);
        assertEquals("二手手机", Views.rowText(children, 0, R.id.tv_name));
        tap(children, 0);
        Intent results = shadowOf(childSearch).getNextStartedActivity();
        assertEquals(SearchResultListActivity.class.getName(), results.getComponent().getClassName());
        // Results reached through a child category are expected to carry has_children as true.
        assertTrue(results.getBooleanExtra("has_children", false));

        SearchResultListActivity list = start(SearchResultListActivity.class, results);
        // The header names the chosen child category and its count of one matching post, and the
        // search box keeps the keyword.
        assertEquals("在「二手手机」中找到 1 条信息", list.tv_content.getText().toString());
        assertEquals("平板", list.tv_search.getText().toString());
        TestServer.waitFor(() -> list.rv_content.getAdapter().getItemCount() == 1);
        assertEquals("苹果平板出售", Views.rowText(list.rv_content, 0, R.id.tv_content));
        assertEquals("2000元", Views.rowText(list.rv_content, 0, R.id.tv_price));
        assertEquals("人民路", Views.rowText(list.rv_content, 0, R.id.tv_location));
        tap(list.rv_content, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The detail link is the server's base URL plus classify/detail?id= and the post's infoId.
        assertEquals(server.get().url() + "classify/detail?id=" + tablet.infoId, detail.getStringExtra("url"));

        list.tv_change_classify.performClick();
        // Tapping change-category is expected to close the results screen.
        assertTrue(list.isFinishing());
    }

    @Test
    public void aCategorysSearchListPagesAndAnUnknownKeywordShowsTheEmptyState() {
        Store.User seller = server.newUser();
        // Each of the 21 posts gets refreshed set to its index. The first row is expected to be
        // post 21, so the list puts the highest refreshed value first.
        for (int i = 1; i <= 21; i++) {
            classify().addPost(3, seller.uid, "冰箱" + i, i + "00元").refreshed = i;
        }

        SearchClassifyActivity search = start(SearchClassifyActivity.class,
                intent(SearchClassifyActivity.class).putExtra("category_id", 1).putExtra("kw", "冰箱"));
        RecyclerView categories = search.findViewById(R.id.rv_content);
        TestServer.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        assertEquals("二手家电", Views.rowText(categories, 1, R.id.tv_name));
        tap(categories, 1);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(ClassifyListActivity.class.getName(), results.getComponent().getClassName());

        ClassifyListActivity list = start(ClassifyListActivity.class, results);
        assertEquals("冰箱", list.tv_search.getText().toString());
        // The result-tips row is expected to be hidden on a list opened from the search screen.
        assertEquals(View.GONE, list.ll_result_tips.getVisibility());
        // Pages hold 20 rows. The first request brings 20 of the 21 posts. Scrolling far past the
        // end loads the next page, which adds the last post, and the latest search-posts request
        // is expected to carry page 2.
        TestServer.waitFor(() -> list.rv_content.getAdapter().getItemCount() == 20);
        assertEquals("冰箱21", Views.rowText(list.rv_content, 0, R.id.tv_content));
        list.rv_content.scrollBy(0, 100000);
        TestServer.waitFor(() -> list.rv_content.getAdapter().getItemCount() == 21);
        assertEquals("2", server.store().hits("classify/search-posts").get(server.store().hits("classify/search-posts").size() - 1).params.get("page"));

        // Opened directly with a keyword that no post contains. The loading view is expected to
        // switch to its empty state with the empty message, and the list to stay empty.
        ClassifyListActivity none = start(ClassifyListActivity.class, intent(ClassifyListActivity.class)
                .putExtra("category_id", 3).putExtra("kw", "没有的东西"));
        TestServer.waitFor(() -> none.loadingView.isEmpty());
        assertTrue(Views.shows(none.loadingView, "没有找到相关内容"));
        assertEquals(0, none.rv_content.getAdapter().getItemCount());
    }

    @Test
    public void aPostPublishedThroughTheFormShowsInMyPostsAndTheSearchList() throws Exception {
        Store.User me = server.signIn();
        SelectUserStatusAtivity status = start(SelectUserStatusAtivity.class,
                intent(SelectUserStatusAtivity.class).putExtra("CATEGORY_ID", 4));
        TestServer.waitFor(() -> status.upTitle.getText().length() > 0);
        status.personLayout.performClick();
        ClassifyPublishActivity form = start(ClassifyPublishActivity.class, shadowOf(status).getNextStartedActivity());
        LinearLayout fields = form.ll_fields;
        // The form builds one input per field sent by the server, three here. Only the first and
        // third are filled later, and publishing still succeeds with the middle one empty.
        TestServer.waitFor(() -> fields.getChildCount() == 3);
        assertEquals("招聘", form.tv_title.getText().toString());
        assertEquals("职位", ((EditText) fields.getChildAt(0)).getHint().toString());
        assertEquals("工作地点", ((EditText) fields.getChildAt(2)).getHint().toString());
        assertEquals("请如实填写招聘信息，虚假信息将被删除", form.tv_notice.getText().toString());

        openTapGuard();
        form.findViewById(R.id.btn_publish).performClick();
        // Publishing with empty fields is expected to show a prompt toast, store no post for me
        // and leave the form open.
        TestServer.waitFor(() -> "请填写发布内容".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(classify().posts().stream().noneMatch(p -> p.uid == me.uid));
        assertFalse(form.isFinishing());

        ((EditText) fields.getChildAt(0)).setText("前台");
        ((EditText) fields.getChildAt(2)).setText("人民路");
        openTapGuard();
        form.findViewById(R.id.btn_publish).performClick();
        TestServer.waitFor(form::isFinishing);
        // The new post is taken as the last one in the store. Its title joins the work place and
        // the job with a middle dot, its group is 1 from the personal identity, and its owner is
        // the signed-in user.
        ClassifyRoutes.Post post = classify().posts().get(classify().posts().size() - 1);
        assertEquals("人民路·前台", post.title);
        assertEquals(1, post.groupId);
        assertEquals(me.uid, post.uid);
        // Publishing is expected to close both the form and the identity screen. The form then
        // opens my posts with new_refresh 3, which that screen shows in a dialog about three free
        // refreshes.
        assertTrue(status.isFinishing());
        Intent mine = shadowOf(form).getNextStartedActivity();
        assertEquals(3, mine.getIntExtra("new_refresh", 0));

        MyClassifyActivity my = start(MyClassifyActivity.class, mine);
        assertTrue(Views.shows(my.publishDialog.getWindow().getDecorView(), "赠送你 3 次刷新机会，刷新后信息排在列表前面"));
        RecyclerView myList = currentList(my, my.findViewById(R.id.viewpager));
        TestServer.waitFor(() -> myList.getAdapter().getItemCount() == 1);
        assertEquals("人民路·前台", Views.rowText(myList, 0, R.id.tv_title));

        ClassifyListActivity search = start(ClassifyListActivity.class, intent(ClassifyListActivity.class)
                .putExtra("category_id", 4).putExtra("kw", "人民路"));
        TestServer.waitFor(() -> search.rv_content.getAdapter().getItemCount() == 1);
        assertEquals("人民路·前台", Views.rowText(search.rv_content, 0, R.id.tv_content));
        openTapGuard();
        tap(search.rv_content, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), detail.getComponent().getClassName());
        // The detail URL is fetched straight from the stub server. The page is expected to contain
        // the title as a heading and each field label with its value.
        String page = new String(new URL(detail.getStringExtra("url")).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("<h3>人民路·前台</h3>") && page.contains("职位：前台") && page.contains("工作地点：人民路"));
    }

    @Test
    public void publishingStartsWithACategoryThenAnIdentity() throws Exception {
        SelectClassifyActivity select = start(SelectClassifyActivity.class, intent(SelectClassifyActivity.class));
        RecyclerView grid = select.findViewById(R.id.rv_content);
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() >= 2);
        // The recruiting category is found by its name. Tapping it while signed out is expected to
        // open login and nothing else.
        int jobs = row(grid, R.id.tv_name, "招聘");
        tap(grid, jobs);
        assertEquals(LoginActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());

        Store.User me = server.signIn();
        openTapGuard();
        tap(grid, jobs);
        // Once signed in, the screen after the tap starts later rather than during the click, so
        // the test waits for it to be recorded.
        TestServer.waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        Intent identity = shadowOf(select).getNextStartedActivity();
        assertEquals(SelectUserStatusAtivity.class.getName(), identity.getComponent().getClassName());
        assertEquals(4, identity.getIntExtra("CATEGORY_ID", 0));

        SelectUserStatusAtivity status = start(SelectUserStatusAtivity.class, identity);
        TestServer.waitFor(() -> status.downTitle.getText().length() > 0);
        assertEquals("个人求职", status.upTitle.getText().toString());
        assertEquals("企业招聘", status.downTitle.getText().toString());
        openTapGuard();
        status.personLayout.performClick();
        Intent publish = shadowOf(status).getNextStartedActivity();
        assertEquals(ClassifyPublishActivity.class.getName(), publish.getComponent().getClassName());
        // The personal option is expected to open the form with GROUP_ID 1.
        assertEquals(1, publish.getIntExtra("GROUP_ID", 0));

        // After a post of mine with group 2 exists in category 4, the other option is expected to
        // open the form with GROUP_ID 2. This start also happens after the click rather than
        // during it, hence the wait.
        classify().addPost(4, me.uid, "招聘前台", "面议").groupId = 2;
        status.mediumLayout.performClick();
        TestServer.waitFor(() -> shadowOf(status).peekNextStartedActivity() != null);
        assertEquals(2, shadowOf(status).getNextStartedActivity().getIntExtra("GROUP_ID", 0));
    }

    @Test
    public void aClosedCategoryOrOneOverTheLimitIsRefusedWithTheServersReason() throws Exception {
        server.signIn();
        // Two extra categories are added at parent 0: one closed to new posts and one with a limit
        // of 0. The grid must show at least four entries before the test looks them up by name.
        ClassifyRoutes.Category closed = classify().addCategory(0, "暂停的分类");
        closed.open = false;
        ClassifyRoutes.Category full = classify().addCategory(0, "满额的分类");
        full.limit = 0;
        SelectClassifyActivity select = start(SelectClassifyActivity.class, intent(SelectClassifyActivity.class));
        RecyclerView grid = select.findViewById(R.id.rv_content);
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() >= 4);

        tap(grid, row(grid, R.id.tv_name, "暂停的分类"));
        // Each refusal shows the server's reason, naming the category, as a toast.
        TestServer.waitFor(() -> "「暂停的分类」暂停发布".equals(ShadowToast.getTextOfLatestToast()));
        openTapGuard();
        tap(grid, row(grid, R.id.tv_name, "满额的分类"));
        TestServer.waitFor(() -> "你在「满额的分类」最多发布0条信息".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity removes what it returns, so this null check covers both taps:
        // neither refused category may start a screen.
        assertNull(shadowOf(select).getNextStartedActivity());
    }
}
