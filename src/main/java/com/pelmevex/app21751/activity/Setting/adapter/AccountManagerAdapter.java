/*
 * Feeds a swipe-menu RecyclerView listing saved login accounts, with a fixed add-account row at
 * position 0 and account i at position i + 1. selectedIndex stores the adapter position of the
 * current account, so every list edit must keep it in step: updateAccount and removeAccount adjust
 * it, and a tap on another row switches accounts through UserSession and then moves it. The same
 * progress dialog is shown for a switch and dismissed in each switch callback. switching records
 * that a switch has succeeded and is exposed through isSwitching.
 */
package com.pelmevex.app21751.activity.Setting.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.greendao.UserLoginEntityDao;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import lib.base.db.DatabaseHelper;
import core.utils.common.Logger;
import lib.common.account.session.UserSession;
import lib.app.core.util.SettingManager;
import lib.base.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class AccountManagerAdapter extends SwipeMenuAdapter {

    public Context context;
    /**
     * An adapter position, not a list index: the default 1 marks accounts.get(0) as current, and 0
     * would point at the add row.
     */
    public int selectedIndex = 1;

    public List<UserLoginEntity> accounts = new ArrayList<>();

    public ProgressDialog progressDialog;

    /**
     * Set to true after the first successful switch and never reset within this adapter.
     */
    public boolean switching = false;

    public AccountManagerAdapter(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置风格为圆形进度条
        progressDialog.setMessage("正在切换账号");
    }

    public List<UserLoginEntity> getAccounts() {
        return accounts;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isSwitching() {
        return switching;
    }

    public void setAccounts(List<UserLoginEntity> accounts) {
        // clear empties the previously held list object before the reference is replaced; the
        // adapter then keeps and mutates the caller's list itself rather than a copy.
        this.accounts.clear();
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    /**
     * Loads the account for uid from the local database and does nothing if none exists. A listed
     * account is replaced in place and selected, e.g. uid found at accounts[2] gives selectedIndex
     * 3; an unlisted one is inserted first and selected at position 1.
     */
    public void updateAccount(int uid) {
        QueryBuilder<UserLoginEntity> queryBuilder = DatabaseHelper.getInstance().getUserLoginQueryBuilder();
        queryBuilder.where(UserLoginEntityDao.Properties.Uid.eq(uid), new WhereCondition[0]);
        UserLoginEntity userLoginEntity = queryBuilder.unique();
        if (userLoginEntity != null) {
            boolean found = false;
            for (int i = 0; i < accounts.size(); i++) {
                if (accounts.get(i).getUid() == uid) {
                    accounts.set(i, userLoginEntity);
                    selectedIndex = i + 1;
                    notifyDataSetChanged();
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Inserting at the front shifts the other accounts down one row, which matches
                // setting selectedIndex to 1.
                accounts.add(0, userLoginEntity);
                selectedIndex = 1;
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        View view = null;
        // Only view types 0 and 1 are inflated; any other type is logged and null is returned.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_add_account, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_choose_account, parent, false);
                break;
            default:
                Logger.log("不支持的布局类型");
                break;
        }
        return view;
    }


    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View view, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                viewHolder = new BaseViewHolder(view);
                break;
            case 1:
                viewHolder = new BaseViewHolder(view);
                break;
            default:
                Logger.log("不支持的布局类型");
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the add row; every other position is an account row.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the add row, so an empty account list still yields one item.
        return accounts.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        if (getItemViewType(position) == 0) { //添加
            baseViewHolder.setOnClickListener(R.id.ll_add_account, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is opened only when UserSession does not block adding accounts; both
                    // extras are passed as false.
                    if (!UserSession.isAddAccountBlocked(context)) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.putExtra("fill_account", false);
                        i.putExtra("check_login", false);
                        context.startActivity(i);
                    }
                }
            });
        } else if (getItemViewType(position) == 1) { //账号列表
            // Subtracting 1 skips the add row, e.g. position 1 shows accounts[0].
            final UserLoginEntity entity = accounts.get(position - 1);
            baseViewHolder.setImageUrl(R.id.sdv_head, entity.getAvatar());
            baseViewHolder.setText(R.id.tv_username, (CharSequence) entity.getUserName());
            if (selectedIndex == position) {
                baseViewHolder.setVisible(R.id.imv_choose, true);
            } else {
                baseViewHolder.setGone(R.id.imv_choose);
            }
            baseViewHolder.setOnClickListener(R.id.rl_choose_account, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected does nothing.
                    if (selectedIndex != position) {
                        progressDialog.show();
                        UserSession.switchAccount(context, entity, new UserSession.SwitchCallback() {
                            @Override
                            public void onCancel() {
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onSuccess() {
                                progressDialog.dismiss();
                                SettingManager.getInstance().refresh();
                                // View.post runs the update on the main thread, where the Toast
                                // and notifyDataSetChanged are made.
                                baseViewHolder.getConvertView().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        switching = true;
                                        Toast.makeText(context, "已切换", Toast.LENGTH_SHORT).show();
                                        selectedIndex = position;
                                        notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            public void onFailure(final String msg) {
                                progressDialog.dismiss();
                                // An empty failure message closes the dialog without a Toast.
                                if (!StringUtils.isEmpty(msg)) {
                                    baseViewHolder.getConvertView().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                            }
                        });
                    }
                }
            });
            // The last account row, at position accounts.size(), gets the long divider and all
            // others the short one.
            if (position == getItemCount() - 1) {
                baseViewHolder.setVisible(R.id.divider_long, true);
                baseViewHolder.setGone(R.id.divider_short);
            } else {
                baseViewHolder.setVisible(R.id.divider_short, true);
                baseViewHolder.setGone(R.id.divider_long);
            }
        }
    }

    /**
     * Removes the first account with this uid. An unknown uid leaves the list unchanged, and
     * removing an account listed before the selected one moves selectedIndex back by one.
     */
    public void removeAccount(int uid) {
        int index = -1;
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).getUid() == uid) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            accounts.remove(index);
            // Example: selectedIndex 3 points at accounts[2]; removing index 0 gives 0 + 1 < 3, so
            // selectedIndex becomes 2 and still marks the same account. Removing the selected
            // account itself leaves the value unchanged, so the row that moves up becomes marked.
            if (index + 1 < selectedIndex) {
                selectedIndex--;
            }
            notifyDataSetChanged();
        }

    }
}
