/*
 * Shows a list of options taken from a SortTypeEntity.DataBean in the launching Intent, lets the
 * user tick several, and sends the result as a ForumFilterState posted on the application bus.
 * init reads the extras, pre-ticks options whose content matches the "SELECTED" strings, and hands
 * the shared list to MultipleSelectAdapter. onEvent handles "mu_select" posts by re-evaluating the
 * publish button. commitSelection gathers the ticked entries, posts them with category
 * "mu_commite" and finishes. The activity registers on the bus in init and unregisters in
 * onDestroy, so events reach it only between those calls.
 */
package com.pelmevex.app21751.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.adapter.MultipleSelectAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.forum.MultiLevelEntity;
import com.pelmevex.app21751.entity.forum.SortTypeEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.forum.model.ForumFilterState;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelectActivity extends BaseActivity {
    public ArrayList<String> selectedList;
    public SortTypeEntity.DataBean dataBean;
    public MultipleSelectAdapter adapter;
    public List<MultiLevelEntity> dataList;

    public int maxChoice;

    public RecyclerView rv_content;

    public Toolbar toolbar;

    public TextView tv_forum_publish;

    /**
     * Stays -1 when no DataBean arrives, and commitSelection then posts -1 as the position.
     */
    public int kindId = -1;

    @Override // com.pelmevex.app21751.base.BaseActivity
    public void setAppTheme() {
    }

    @Override // com.pelmevex.app21751.base.BaseActivity
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_multiple_select);
        // This must follow setContentView, because ButterKnife.bind creates
        // MultipleSelectActivity_ViewBinding, which finds toolbar, rv_content and tv_forum_publish
        // in the inflated layout; without it, toolbar would still be null on the next line.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        setSlidrCanBack();
        this.toolbar.setContentInsetsAbsolute(0, 0);
        MyApplication.getBus().register(this);
        // withAlpha takes 0 to 255, so 120 draws the publish text at about 47% opacity; the main
        // color comes back only through a preselection below or a later "mu_select" event.
        this.tv_forum_publish.setTextColor(this.tv_forum_publish.getTextColors().withAlpha(120));
        this.dataList = new ArrayList();
        Intent intent = getIntent();
        this.dataBean = (SortTypeEntity.DataBean) intent.getSerializableExtra("MU_SELECT");
        this.selectedList = intent.getStringArrayListExtra("SELECTED");
        // A missing extra gives 0, and the value is only passed on to the adapter.
        this.maxChoice = intent.getIntExtra("MAX_CHOICE", 0);
        if (this.dataBean != null) {
            this.kindId = this.dataBean.getKindid();
            List<MultiLevelEntity> select = this.dataBean.getSelect();
            if (select != null && select.size() > 0) {
                if (this.selectedList != null && this.selectedList.size() > 0) {
                    this.tv_forum_publish.setEnabled(true);
                    this.tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(this.mContext));
                    // Matching uses exact content text, so a saved string with no equal option
                    // ticks nothing, and a duplicate string ticks the same entity again; for
                    // example, SELECTED ["A","C"] against options A, B, C ticks A and C.
                    for (int i2 = 0; i2 < this.selectedList.size(); i2++) {
                        String str = this.selectedList.get(i2);
                        for (int i3 = 0; i3 < select.size(); i3++) {
                            MultiLevelEntity multiLevelEntity = select.get(i3);
                            if (str.equals(multiLevelEntity.getContent())) {
                                multiLevelEntity.setSelect(true);
                            }
                        }
                    }
                }
                // addAll copies references, so ticks made in the adapter change the same entities
                // held by dataBean, which commitSelection posts back.
                this.dataList.addAll(select);
            }
        }
        this.adapter = new MultipleSelectAdapter(this, this.dataList, this.maxChoice);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.rv_content.setLayoutManager(linearLayoutManager);
        this.rv_content.setAdapter(this.adapter);
    }

    public final void commitSelection() {
        // Both lists are filled in one pass in dataList order, so index i in each describes the
        // same entry; with nothing ticked, both are empty but the event is still posted.
        List<String> contentList = new ArrayList<>();
        List<String> optionIdList = new ArrayList<>();
        for (int i2 = 0; i2 < this.dataList.size(); i2++) {
            MultiLevelEntity multiLevelEntity = this.dataList.get(i2);
            if (multiLevelEntity.isSelect()) {
                contentList.add(multiLevelEntity.getContent());
                optionIdList.add(multiLevelEntity.getOptionid());
            }
        }
        ForumFilterState forumFilterState = new ForumFilterState();
        forumFilterState.setCategory("mu_commite");
        forumFilterState.setTags(contentList);
        forumFilterState.setSelectedTags(optionIdList);
        forumFilterState.setPosition(this.kindId);
        forumFilterState.setSortType(this.dataBean);
        MyApplication.getBus().post(forumFilterState);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    // Updates the publish button's state after an option was toggled in the adapter
    public void onEvent(ForumFilterState forumFilterState) {
        // If any entry is ticked, the button ends enabled in the main color. If none is, it is
        // enabled when the Intent carried a non-empty SELECTED list, and otherwise disabled and
        // dimmed to alpha 120. An empty dataList changes nothing.
        if ("mu_select".equals(forumFilterState.getCategory())) {
            for (int i2 = 0; i2 < this.dataList.size(); i2++) {
                if (this.dataList.get(i2).isSelect()) {
                    this.tv_forum_publish.setEnabled(true);
                    this.tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(this.mContext));
                    return;
                }
                if (this.selectedList != null && this.selectedList.size() > 0) {
                    this.tv_forum_publish.setEnabled(true);
                    this.tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(this.mContext));
                } else {
                    this.tv_forum_publish.setEnabled(false);
                    this.tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(this.mContext));
                    this.tv_forum_publish.setTextColor(this.tv_forum_publish.getTextColors().withAlpha(120));
                }
            }
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        // Reached through the debounced listeners in MultipleSelectActivity_ViewBinding; the close
        // control leaves without posting anything, unlike publish.
        if (id == R.id.rl_finish) {
            finish();
        } else if (id == R.id.tv_forum_publish) {
            commitSelection();
        }
    }

    @Override
    public void onBackPressed() {
        // Back also closes without sending a ForumFilterState.
        finish();
    }
}
