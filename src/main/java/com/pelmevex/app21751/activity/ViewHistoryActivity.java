/*
 * Lists the current user's browsing history stored in a local greenDAO table, newest first, and
 * lets the user remove entries by swiping left, or all at once through a confirm dialog. init
 * binds the views with ButterKnife, creates the adapter, loads the rows into it and only then
 * wires the RecyclerView, swipe helper and click listeners. The binding must come before anything
 * touches rl_clear_msg or toolbar. An empty result and a confirmed clear both show the empty-state
 * view.
 */
package com.pelmevex.app21751.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.adapter.ViewHistoryAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.greendao.ViewHistoryItemEntityDao;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import lib.base.db.DatabaseHelper;
import lib.common.account.session.UserSession;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 浏览历史记录
 */
public class ViewHistoryActivity extends BaseActivity implements View.OnClickListener {


    public RelativeLayout rl_finish;
    public RelativeLayout rl_clear_msg;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public ViewHistoryAdapter adapter;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_view_history);
        // ButterKnife.bind locates ViewHistoryActivity_ViewBinding and fills the view fields,
        // which loadHistory and initView both depend on.
        ButterKnife.bind(this);
        setSlidrCanBack();
        adapter = new ViewHistoryAdapter(this);

        loadHistory();//获取浏览历史记录

        initView();
    }


    /**
     * Queries rows whose Uid equals the session's uid, ordered by Id descending, so the highest Id
     * comes first. With rows, they go to the adapter and the clear button is shown; with none, the
     * clear button is hidden and the empty view appears. Any exception from the lookup or the
     * query is printed and leaves the views as they were.
     */
    public final void loadHistory(){

        try {
            QueryBuilder<ViewHistoryItemEntity> query = DatabaseHelper.getViewHistoryDao().queryBuilder();
            query.where(ViewHistoryItemEntityDao.Properties.Uid.eq(UserSession.getInstance().getUid()));
            query.orderDesc(ViewHistoryItemEntityDao.Properties.Id);
            List<ViewHistoryItemEntity> list = query.list();
            if (list.size()>0){
                adapter.setData(list);
                rl_clear_msg.setVisibility(View.VISIBLE);

            }else {
                rl_clear_msg.setVisibility(View.GONE);
                loadingView.showEmpty(R.mipmap.icon_empty,"浏览的内容，以后都会藏在这里哦~",true);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void initView(){
        toolbar.setContentInsetsAbsolute(0, 0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Drag flags 0 and swipe flag LEFT mean items cannot be moved and only a leftward swipe
        // reaches onSwiped, which passes the holder's adapter position to removeItem.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returning false rejects any move, which matches the zero drag flags.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                adapter.removeItem(position);
            }

        });
        itemTouchHelper.attachToRecyclerView(recyclerView);

        initListener();

    }


    public final void initListener(){
        rl_finish.setOnClickListener(this);
        rl_clear_msg.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Finishing directly, without the base back handling, gives the close button and the
        // system back key the same effect.
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_clear_msg:
                // A new dialog is built on every tap; both of its buttons dismiss it, and only the
                // confirm button clears the adapter and shows the empty view.
                final Custom2btnDialog dialog = new Custom2btnDialog(ViewHistoryActivity.this);
                dialog.showInfo("确定要清空吗","清空","取消");
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adapter.clear();
                        loadingView.showEmpty(R.mipmap.icon_empty,"浏览的内容，以后都会藏在这里哦~",true);
                        dialog.dismiss();
                    }
                });

                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }
}
