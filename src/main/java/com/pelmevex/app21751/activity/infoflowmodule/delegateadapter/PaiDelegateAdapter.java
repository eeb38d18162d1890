/*
 * Manages a feed with two tabs that share one head section. headItems always come first, followed
 * by feedItems when currentTab is 1, or by loginFeedItems for any other tab. Each tab has its own
 * ViewState for page, cursor, footer state and saved scroll position and offset, and currentTab
 * decides which state the getters and setters touch. bindData fills the lists from module data,
 * and switchTab swaps the visible list. The other methods look up InfoFlowPaiAdapter rows by id to
 * update likes and replies or remove them in place.
 */
package com.pelmevex.app21751.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowPaiAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.PaiLoadingAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.PaiShowLoginAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.PaiTabAdapter;
import com.pelmevex.app21751.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app21751.entity.pai.ViewState;
import com.pelmevex.app21751.entity.pai.newpai.PaiReplyEntity;
import com.google.android.material.tabs.TabLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import lib.common.account.session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class PaiDelegateAdapter extends BaseQfDelegateAdapter {

    /**
     * 1 selects the main feed and mainState; every other value selects the login feed and
     * secondState.
     */
    public int currentTab = 1;
    /**
     * Shared head rows, placed before whichever feed list is visible; bindData may append a
     * PaiTabAdapter to the end.
     */
    public List<QfModuleAdapter> headItems = new ArrayList<>();
    public List<QfModuleAdapter> feedItems = new ArrayList<>();
    /**
     * Feed rows for the non-main tab; when no user is logged in, this holds only a login prompt.
     */
    public List<QfModuleAdapter> loginFeedItems = new ArrayList<>();
    public FragmentManager fragmentManager;

    /**
     * State for tab 1; secondState serves every other tab.
     */
    public ViewState mainState = new ViewState();
    public ViewState secondState = new ViewState();

    public TabLayout.OnTabSelectedListener tabListener;

    public PaiDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, FragmentManager fragmentManager) {
        super(context, pool, layoutManager);
        this.fragmentManager = fragmentManager;
    }

    /**
     * 切换TAB
     *
     * @return 当前已经保存的数据是否为空
     */
    public boolean switchTab(int tab, int position, int offset) {
        // currentTab is set first, so the setFooterState call below writes to the state of the tab
        // being switched to.
        currentTab = tab;

        // The incoming position and offset belong to the tab being left and are saved into that
        // tab's state, but only when the position lies past the head rows. For example, with 3
        // head items, position 5 is saved and position 2 is not.
        if (currentTab == 1) {
            if (position >= headItems.size()) {
                secondState.setPosition(position);
                secondState.setOffset(offset);
            }
            // With no loaded feed, a loading placeholder is added and true is returned so the
            // caller knows it must fetch data for this tab.
            if (feedItems != null && feedItems.size() == 0) {//当前没有加载数据，增加一个loading
                getModuleAdapters().clear();
                feedItems.add(new PaiLoadingAdapter(getContext()));
                getModuleAdapters().addAll(headItems);
                getModuleAdapters().addAll(feedItems);
                refreshAdapters(getModuleAdapters());
                // Notifies removal of as many rows as the other tab's feed had, starting right
                // after the head. For example, with 3 head rows and 5 login rows, rows 3 to 7 are
                // reported removed.
                notifyItemRangeRemoved(headItems.size(), loginFeedItems.size());
                return true;
            }
            getModuleAdapters().clear();
            getModuleAdapters().addAll(headItems);
            getModuleAdapters().addAll(feedItems);
            refreshAdapters(getModuleAdapters());
            // Data already exists, so the rows after the head are only reported as changed, and
            // false is returned.
            notifyItemRangeChanged(headItems.size(), feedItems.size());
            return false;
        } else {
            if (position >= headItems.size()) {
                mainState.setPosition(position);
                mainState.setOffset(offset);
            }
            if (UserSession.getInstance().isLogin()) {
                if (loginFeedItems != null && loginFeedItems.size() == 0) {
                    getModuleAdapters().clear();
                    loginFeedItems.add(new PaiLoadingAdapter(getContext()));
                    getModuleAdapters().addAll(headItems);
                    getModuleAdapters().addAll(loginFeedItems);
                    refreshAdapters(getModuleAdapters());
                    notifyItemRangeRemoved(headItems.size(), feedItems.size());
                    return true;
                }
                getModuleAdapters().clear();
                getModuleAdapters().addAll(headItems);
                getModuleAdapters().addAll(loginFeedItems);
                refreshAdapters(getModuleAdapters());
                notifyItemRangeChanged(headItems.size(), loginFeedItems.size());
                return false;
            } else {
                getModuleAdapters().clear();
                loginFeedItems.clear();
                loginFeedItems.add(new PaiShowLoginAdapter(getContext()));
                setFooterState(1107);
                getModuleAdapters().addAll(headItems);
                getModuleAdapters().addAll(loginFeedItems);
                refreshAdapters(getModuleAdapters());
                notifyItemRangeRemoved(headItems.size(), feedItems.size());
            }
        }
        return false;
    }

    /**
     * Unlike the getters, this picks the state from the tab argument, not from currentTab.
     */
    public void setCursor(int cursor, int tab) {
        if (tab == 1) {
            mainState.setCursor(cursor);
        } else {
            secondState.setCursor(cursor);
        }
    }

    @Override
    public boolean isLoadMoreState() {
        int state;
        if (currentTab == 1) {
            state = mainState.getFootState();
        } else {
            state = secondState.getFootState();
        }
        // Only footer state 1104 counts as load-more; any other value returns false.
        if (state == 1104) {
            return true;
        }
        return false;
    }

    @Override
    public void setFooterState(int state) {
        if (currentTab == 1) {
            mainState.setFootState(state);
        } else {
            secondState.setFootState(state);
        }
        // Notifies the last module adapter so it rebinds with the new footer state; with no
        // adapters, only the state is stored.
        if (getModuleAdapters().size() > 0) {
            QfModuleAdapter moduleAdapter = getModuleAdapters().get(getModuleAdapters().size() - 1);
            moduleAdapter.notifyDataSetChanged();
        }

    }

    public void clearTabItems(int tab) {
        if (tab == 1) {
            feedItems.clear();
        } else {
            loginFeedItems.clear();
        }
    }

    public void nextPage() {
        if (currentTab == 1) {
            mainState.setPage(mainState.getPage() + 1);
        } else {
            secondState.setPage(secondState.getPage() + 1);
        }
    }

    /**
     * Empties all row lists but leaves both ViewStates untouched; reset also rewinds them.
     */
    public void clearAllItems() {
        getModuleAdapters().clear();
        headItems.clear();
        feedItems.clear();
        loginFeedItems.clear();
    }

    public int getCursor() {
        return currentTab == 1 ? mainState.getCursor() : secondState.getCursor();
    }

    public List<QfModuleAdapter> getLoginFeedItems() {
        return loginFeedItems;
    }

    public int getHeadCount() {
        return headItems.size();
    }

    public List<QfModuleAdapter> getFeedItems() {
        return feedItems;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getPage() {
        return currentTab == 1 ? mainState.getPage() : secondState.getPage();
    }

    @Override
    public int getFooterState() {
        return currentTab == 1 ? mainState.getFootState() : secondState.getFootState();
    }

    public ViewState getCurrentState() {
        if (currentTab == 1) {
            // If the other tab's saved position is at or before the head count, this tab's
            // position is moved to the last head row with offset 0. For example, with 4 head rows
            // and secondState at position 4, 4 - 4 = 0, so mainState becomes position 3, offset 0.
            if (secondState.getPosition() - headItems.size() <= 0) {
                mainState.setPosition(headItems.size() - 1);
                mainState.setOffset(0);
            }
            return mainState;
        } else {
            if (mainState.getPosition() - headItems.size() <= 0) {
                secondState.setPosition(headItems.size() - 1);
                secondState.setOffset(0);
            }
            return secondState;
        }
    }

    public void reset() {
        clearAllItems();

        // Both tabs restart at page 1, cursor 0 and the top of the list.
        mainState.setPage(1);
        mainState.setCursor(0);
        mainState.setPosition(0);
        mainState.setOffset(0);

        secondState.setPage(1);
        secondState.setCursor(0);
        secondState.setPosition(0);
        secondState.setOffset(0);

    }

    public void removeById(int id) {
        // The row is removed from the visible list and from both feed lists, because it may sit in
        // either one, and then the whole list is rebuilt and redrawn.
        InfoFlowPaiAdapter temp = findPaiAdapter(id);
        getModuleAdapters().remove(temp);
        getLoginFeedItems().remove(temp);
        getFeedItems().remove(temp);
        refreshAdapters(getModuleAdapters());
        notifyDataSetChanged();
    }

    /**
     * Linear search over the InfoFlowPaiAdapter rows returned by findAdapters; it returns the
     * first one whose entity id matches, or null if none does.
     */
    public InfoFlowPaiAdapter findPaiAdapter(int id) {
        InfoFlowPaiAdapter temp = null;
        List<InfoFlowPaiAdapter> paiAdapters = findAdapters(InfoFlowPaiAdapter.class);
        for (InfoFlowPaiAdapter paiAdapter : paiAdapters) {
            if (paiAdapter.getEntity().getId() == id) {
                temp = paiAdapter;
                break;
            }
        }
        return temp;
    }

    public void showLoadingError(int type, View.OnClickListener onClickListener) {
        if (currentTab == 1) {
            // Acts only when the current tab's first feed row is the loading placeholder. The
            // error is shown there and the footer is set to 1107; otherwise nothing happens.
            if (feedItems.size() > 0 && feedItems.get(0) instanceof PaiLoadingAdapter) {
                PaiLoadingAdapter adapter = (PaiLoadingAdapter) feedItems.get(0);
                adapter.showError(type, onClickListener);
                setFooterState(1107);
            }
        } else {
            if (loginFeedItems.size() > 0 && loginFeedItems.get(0) instanceof PaiLoadingAdapter) {
                PaiLoadingAdapter adapter = (PaiLoadingAdapter) loginFeedItems.get(0);
                adapter.showError(type, onClickListener);
                setFooterState(1107);
            }
        }
    }

    public void setTabListener(TabLayout.OnTabSelectedListener tabListener) {
        this.tabListener = tabListener;
    }

    public void bindData(ModuleDataEntity.DataEntity dataEntity, int tabSelected) {
        List<ModuleItemEntity> top = dataEntity.getTop();
        List<ModuleItemEntity> moduleList = dataEntity.getHead();
        List<ModuleItemEntity> feeds = dataEntity.getFeed();
        if (top != null && top.size() > 0) {
            ModuleItemEntity topItem = top.get(0);
        }
        // Head rows are replaced only when the data has a non-empty head list; otherwise the
        // existing head is kept. With tab mode 1, a tab strip row is appended, and both tabs'
        // default position becomes the last head row.
        if (moduleList != null && moduleList.size() > 0) {
            headItems.clear();
            for (int j = 0; j < moduleList.size(); j++) {
                createModuleAdapter(headItems, moduleList.get(j));
            }
            if (ConfigHelper.getPaiTabMode(getContext()) == 1) {
                headItems.add(new PaiTabAdapter(getContext(), tabListener));
            }
            mainState.setPosition(headItems.size() - 1);//设置默认定位的详情
            secondState.setPosition(headItems.size() - 1);//设置默认定位的详情
        }

        // Feed items are appended to the existing list for tabSelected, not replaced, so paging
        // adds rows. For a non-main tab with no logged-in user, the list becomes a single login
        // prompt and secondState's footer is set to 1107.
        if (feeds != null) {
            if (tabSelected == 1) {
                for (int j = 0; j < feeds.size(); j++) {
                    createModuleAdapter(feedItems, feeds.get(j));
                }
            } else {
                if (UserSession.getInstance().isLogin()) {//是登录状态
                    for (int j = 0; j < feeds.size(); j++) {
                        createModuleAdapter(loginFeedItems, feeds.get(j));
                    }
                } else {
                    loginFeedItems.clear();
                    loginFeedItems.add(new PaiShowLoginAdapter(getContext()));
                    secondState.setFootState(1107);
                }

            }
        }
        // The visible list is rebuilt only when the data belongs to the tab now on screen; data
        // for the other tab just waits in its list until switchTab.
        if (currentTab == tabSelected) {
            //设置属于正在展示的TAB的数据
            if (tabSelected == 1) {
                getModuleAdapters().clear();
                getModuleAdapters().addAll(headItems);
                getModuleAdapters().addAll(feedItems);
            } else {
                getModuleAdapters().clear();
                getModuleAdapters().addAll(headItems);
                getModuleAdapters().addAll(loginFeedItems);
            }
            refreshAdapters(getModuleAdapters());
            notifyDataSetChanged();
        }
    }

    @Override
    public void onModuleItemAdded(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        // A null item is ignored, and only type 121 becomes a row, and only if its data parses.
        if (item == null) {
            return;
        }
        switch (item.getType()) {
            case 121:
                InfoFlowPaiEntity paiEntity = parseEntity(item.getData(), InfoFlowPaiEntity.class);
                if (paiEntity != null) {
                    InfoFlowPaiAdapter paiAdapter = new InfoFlowPaiAdapter(getContext(), paiEntity, fragmentManager, this);
                    adapters.add(paiAdapter.setLine(item.getLine()));
                }
                break;
        }
    }

    public void setLiked(int paiId, boolean liked) {
        InfoFlowPaiAdapter paiAdapter = findPaiAdapter(paiId);
        if (paiAdapter != null) {
            // The like count moves by one in the direction of the new state. For example, 5
            // becomes 6 when liking and 4 when unliking.
            paiAdapter.getEntity().setIs_liked(liked ? 1 : 0);
            int likeNum = paiAdapter.getEntity().getLike_num();
            paiAdapter.getEntity().setLike_num(liked ? ++likeNum : --likeNum);
            List<InfoFlowPaiEntity.Like> likes = paiAdapter.getEntity().getLikes();
            // On a like, the current user's avatar, uid and username are placed at the front of
            // the likes list, creating the list if it is null.
            if (liked) { //点赞
                if (likes == null) {
                    likes = new ArrayList<>();
                    paiAdapter.getEntity().setLikes(likes);
                }
                InfoFlowPaiEntity.Like like = new InfoFlowPaiEntity.Like();
                like.setAvatar(UserSession.getInstance().getAvatar());
                like.setUser_id(UserSession.getInstance().getUid());
                like.setUsername(UserSession.getInstance().getUsername());
                likes.add(0, like);
            } else { //取消点赞
                if (likes != null && likes.size() > 0) {
                    for (InfoFlowPaiEntity.Like like : likes) {
                        // Removes the first like whose user id matches the current user; the break
                        // right after the removal stops the for-each loop before it can fail on
                        // the changed list.
                        if (like.getUser_id() == UserSession.getInstance().getUid()) {
                            likes.remove(like);
                            break;
                        }
                    }
                }
            }
            paiAdapter.notifyDataSetChanged();
        }
    }

    public void addReply(int paiId, PaiReplyEntity paiReply) {
        InfoFlowPaiAdapter paiAdapter = findPaiAdapter(paiId);
        if (paiAdapter != null) {
            InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
            reply.setContent(paiReply.getContent());
            reply.setId(paiReply.getId());
            reply.setNickname(paiReply.getUser().getUsername());
            // reply_user_id is first set to the author's uid, then overwritten with the target
            // user's uid when the reply has a target user.
            reply.setReply_user_id(paiReply.getUser().getUid());
            if (paiReply.getTo_user() != null) {
                reply.setReply_nickname(paiReply.getTo_user().getUsername());
                reply.setReply_user_id(paiReply.getTo_user().getUid());
            }
            reply.setReward_type(paiReply.getType());//reply type
            // The new reply goes to the front of the entity's replies list and the reply count
            // rises by one.
            paiAdapter.getEntity().getReplies().add(0, reply);
            int replyNum = paiAdapter.getEntity().getReply_num();
            paiAdapter.getEntity().setReply_num(++replyNum);
            paiAdapter.notifyDataSetChanged();
        }
    }

    public void removeReply(int paiId, int replyId) {
        InfoFlowPaiAdapter paiAdapter = findPaiAdapter(paiId);
        if (paiAdapter != null) {
            List<InfoFlowPaiEntity.Reply> replyList = paiAdapter.getEntity().getReplies();
            for (InfoFlowPaiEntity.Reply reply : replyList) {
                if (reply.getId() == replyId) {
                    // Only the first reply with a matching id is removed; breaking right away
                    // keeps the for-each loop from continuing over the modified list.
                    replyList.remove(reply);
                    break;
                }
            }
            // The count is decremented whenever the row is found, whether or not a matching reply
            // was removed above.
            int replyNum = paiAdapter.getEntity().getReply_num();
            paiAdapter.getEntity().setReply_num(--replyNum);
            paiAdapter.notifyDataSetChanged();
        }
    }
}
