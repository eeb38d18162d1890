/*
 * Renders one "pai" post as a single vlayout row, delegating all drawing to
 * InfoFlowPaiViewHolder.bind together with the fragment manager, the shared PaiDelegateAdapter and
 * an expand-state map. Removal requests from the more-actions dialog or the holder are sent back
 * to the delegate adapter by id. Blocking a user goes through three lists held by the delegate
 * adapter: module adapters, feed items and login feed items. It drops every InfoFlowPaiAdapter
 * whose entity's user id matches, then calls update so the list is rebuilt from what remains.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.InfoFlowPaiViewHolder;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPaiEntity;

import app.core.base.widget.dialog.PaiMoreDialog;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

public class InfoFlowPaiAdapter extends QfModuleAdapter<InfoFlowPaiEntity, InfoFlowPaiViewHolder> {

    public Context context;
    public FragmentManager fragmentManager;
    public LayoutInflater inflater;
    public InfoFlowPaiEntity entity;
    public PaiDelegateAdapter delegateAdapter;

    /**
     * Created once per adapter and handed to the holder on each bind, so expand or collapse
     * choices last across rebinds of this post.
     */
    public SparseBooleanArray expandStates;

    public InfoFlowPaiAdapter(Context context, InfoFlowPaiEntity entity, FragmentManager fragmentManager, PaiDelegateAdapter delegateAdapter) {
        this.context = context;
        this.entity = entity;
        this.fragmentManager = fragmentManager;
        this.delegateAdapter = delegateAdapter;
        // The inflater is built once from the context given here and reused by every
        // onCreateViewHolder call.
        inflater = LayoutInflater.from(context);
        expandStates = new SparseBooleanArray();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public InfoFlowPaiEntity getPaiEntity() {
        return entity;
    }

    @Override
    public InfoFlowPaiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_info_flow_pai, parent, false);
        InfoFlowPaiViewHolder holder = new InfoFlowPaiViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull InfoFlowPaiViewHolder holder, int position, final int offsetTotal) {
        holder.bind(context, entity, offsetTotal, fragmentManager, delegateAdapter, new PaiMoreDialog.OnPaiActionListener() {
            @Override
            public void onRemove(int lengedTime) {
                // The dialog's value, named lengedTime, is passed unchanged to removeById as the
                // id of the entry to drop.
                delegateAdapter.removeById(lengedTime);
            }
            @Override
            public void onBlockUser(int userId) {
                // The three lists are taken before any removal, and entries are removed from them
                // directly before update is called.
                List<QfModuleAdapter> moduleAdapters = delegateAdapter.getModuleAdapters();
                List<QfModuleAdapter> feedItems = delegateAdapter.getFeedItems();
                List<QfModuleAdapter> loginFeedItems = delegateAdapter.getLoginFeedItems();

                // Walks backwards so that removals never shift indices still to be visited.
                for (int i = moduleAdapters.size() - 1; i >= 0; i--) {
                    // Only pai adapters are checked; other module types stay even when they belong
                    // to the blocked user.
                    if (moduleAdapters.get(i) instanceof InfoFlowPaiAdapter) {
                        if (((InfoFlowPaiAdapter) moduleAdapters.get(i)).getPaiEntity().getUser_id() == userId) {
                            moduleAdapters.remove(i);
                        }
                    }
                }

                // Feed and login-feed lists may be null and are skipped then, while the module
                // list is used without a check.
                if (feedItems != null) {
                    for (int i = feedItems.size() - 1; i >= 0; i--) {
                        if (feedItems.get(i) instanceof InfoFlowPaiAdapter) {
                            if (((InfoFlowPaiAdapter) feedItems.get(i)).getPaiEntity().getUser_id() == userId) {
                                feedItems.remove(i);
                            }
                        }
                    }
                }

                if (loginFeedItems != null) {
                    for (int i = loginFeedItems.size() - 1; i >= 0; i--) {
                        if (loginFeedItems.get(i) instanceof InfoFlowPaiAdapter) {
                            if (((InfoFlowPaiAdapter) loginFeedItems.get(i)).getPaiEntity().getUser_id() == userId) {
                                loginFeedItems.remove(i);
                            }
                        }
                    }

                }
                // Runs once after all three passes, so a user with posts in several lists causes
                // one refresh, not one per removal.
                delegateAdapter.update();
            }
        }, expandStates, new BaseView.OnRemoveListener() {
            @Override
            public void onRemove(View v, int id) {
                // Holder-side removal uses the same removeById path as the dialog, keyed by the id
                // the holder reports.
                delegateAdapter.removeById(id);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 121 for every pai row.
        return 121;
    }

    @Override
    public InfoFlowPaiEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
