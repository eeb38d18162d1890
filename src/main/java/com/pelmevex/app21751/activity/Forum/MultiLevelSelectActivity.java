/*
 * Lets the user walk down a tree of options passed in the "MU_LEV_SELECT" extra, showing one level
 * at a time in a single list. Tapping an item saves a copy of the current level in levelDataMap
 * under the next level number and records the item's id and name. If the item has children, they
 * are shown; if not, a ForumFilterState with the joined names and the leaf's id is posted on the
 * app bus and the activity finishes. Back restores the saved copy and drops the name and id taken
 * from it, and at level 0 it finishes.
 */
package com.pelmevex.app21751.activity.Forum;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.adapter.MultiLevelSelectAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.forum.MultiLevelEntity;
import com.pelmevex.app21751.entity.forum.SortTypeEntity;

import app.forum.model.ForumFilterState;

import java.util.ArrayList;
import java.util.List;

public class MultiLevelSelectActivity extends BaseActivity {

    public Toolbar toolbar;
    public RecyclerView rv_select_content;
    public LinearLayout ll_finish;
    public TextView publish_forum_title;
    public TextView tv_forum_commit;

    /**
     * Stays -1 when the intent has no DataBean. Otherwise it comes from the bean and is posted as
     * the result's position.
     */
    public int kindId = -1;//分类下拉选择值
    public SortTypeEntity.DataBean dataBean;

    public List<MultiLevelEntity> dataList;

    public MultiLevelSelectAdapter adapter;

    /**
     * Depth of the list currently shown, with 0 as the top level passed in the intent.
     */
    public int level = 0;

    /**
     * The entry under key n is the list that was shown when the user went from level n-1 to level
     * n.
     */
    public SparseArray<List<MultiLevelEntity>> levelDataMap = new SparseArray<>();

    /**
     * selectedNames and selectedIds are parallel lists, with one name and one id added per tap, so
     * index i in both belongs to the same step.
     */
    public List<String> selectedNames = new ArrayList<>();
    public List<String> selectedIds = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_type_select);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setSlidrCanBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        tv_forum_commit.setVisibility(View.GONE);
        publish_forum_title.setText(getResources().getString(R.string.publish_select));
        initListeners();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        goBackLevel();
    }

    public final void goBackLevel() {
        //一级数据删除
        if(level >= 1){
            List<MultiLevelEntity> dataList1 = levelDataMap.get(level);
            if(null != dataList1 && dataList1.size() > 0){
                level -= 1;
                dataList.clear();
                dataList.addAll(dataList1);
                adapter.notifyDataSetChanged();
                //还要删除
                List<String> tempList = new ArrayList<>();
                // Removes from selectedNames every name that matches an entry in the restored
                // list; that is where the last pick was made.
                for(int i = 0;i < selectedNames.size();i ++){
                    String name = selectedNames.get(i);
                    for (int j = 0;j < dataList1.size();j ++){
                        if(name.equals(dataList1.get(j).getContent())){
                            tempList.add(name);
                        }
                    }
                }
                selectedNames.removeAll(tempList);
                // Then trims selectedIds to the new name count, keeping the two lists the same
                // length. For example, with names [A, B] and ids [1, 2], going back from level 2
                // removes B and then id 2.
                selectedIds.subList(selectedNames.size(), selectedIds.size()).clear();
            }
        }else{
            finish();
        }
    }

    public final void initListeners() {
        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dataList = new ArrayList<>();

        // The intent carries the top-level options, which are copied into dataList, and the kind
        // id.
        dataBean = (SortTypeEntity.DataBean) getIntent().getSerializableExtra("MU_LEV_SELECT");
        if(dataBean != null){
            List<MultiLevelEntity> select = dataBean.getSelect();
            if(null != select && select.size() > 0){
                dataList.addAll(select);
            }
            kindId = dataBean.getKindid();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_select_content.setLayoutManager(linearLayoutManager);

        adapter = new MultiLevelSelectAdapter(this,dataList);
        rv_select_content.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiLevelSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                MultiLevelEntity multiLevelEntity = dataList.get(position);

                //直接拷贝过去
                List<MultiLevelEntity> multiLevelEntityList = new ArrayList<>();

                // Builds new MultiLevelEntity objects field by field, so the saved level keeps its
                // own select flags while dataList is refilled.
                for(int i = 0;i < dataList.size();i ++){
                    MultiLevelEntity temp = dataList.get(i);
                    MultiLevelEntity entity = new MultiLevelEntity();
                    entity.setSelect(temp.isSelect());
                    entity.setContent(temp.getContent());
                    entity.setFoptionid(temp.getFoptionid());
                    entity.setOptionid(temp.getOptionid());
                    entity.setChildren(temp.getChildren());
                    multiLevelEntityList.add(entity);
                }

                //存放的时候也是把当前的更新了数据
                level += 1;
                // The copy is stored even when this tap is on a leaf and the activity is about to
                // finish.
                levelDataMap.put(level,multiLevelEntityList);

                selectedIds.add(String.valueOf(multiLevelEntity.getOptionid()));
                selectedNames.add(multiLevelEntity.getContent());

                if(null != multiLevelEntity.getChildren() && multiLevelEntity.getChildren().size() > 0){
                    dataList.clear();
                    dataList.addAll(multiLevelEntity.getChildren());
                    //点击一级就更新
                    adapter.notifyDataSetChanged();

                }else{

                    //最后一级
                    ForumFilterState forumFilterState = new ForumFilterState();
                    forumFilterState.setCategory("mu_lev_select");
                    String chooseTitle = "";
                    String chooseTitleId = "";
                    // Joins the names with single spaces and keeps only the last id. For example,
                    // names [Cars, SUV] and ids [3, 17] give the title "Cars SUV" and the sort key
                    // "17".
                    for(int i = 0;i < selectedNames.size();i ++){
                        if(i == selectedNames.size() - 1){
                            chooseTitle += selectedNames.get(i);
                            chooseTitleId = selectedIds.get(i);
                        }else{
                            chooseTitle += selectedNames.get(i) +" ";
                        }

                    }
                    forumFilterState.setTitle(chooseTitle);
                    forumFilterState.setSortKey(chooseTitleId);
                    //多级选择的position
                    forumFilterState.setPosition(kindId);
                    forumFilterState.setSortType(dataBean);
                    // Subscribers to the app bus receive the choice. The category "mu_lev_select"
                    // tells them it came from this screen.
                    MyApplication.getBus().post(forumFilterState);
                    finish();
                }

            }
        });

    }
}
