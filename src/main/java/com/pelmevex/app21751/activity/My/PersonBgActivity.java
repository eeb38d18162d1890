/*
 * Shows a three-column staggered grid of background choices and, when one is tapped, closes itself
 * and opens PersonBgChangeActivity with the tapped position. ButterKnife fills recyclerView and
 * toolbar during init, and setupRecyclerView relies on that. Its click handler only closes the
 * screen.
 */
package com.pelmevex.app21751.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.adapter.PersonBgAdapter;
import com.pelmevex.app21751.base.BaseActivity;

public class PersonBgActivity extends BaseActivity {

    public PersonBgAdapter bgAdapter;

    public RecyclerView recyclerView;
    public Toolbar toolbar;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, because the binding looks up
        // recyclerView, toolbar and rl_finish in it. Binding must finish before
        // setSupportActionBar, since toolbar is null until then.
        setContentView(R.layout.activity_person_bg);
        ButterKnife.bind(this);
        setSlidrCanBack();

        setSupportActionBar(toolbar);
        setupRecyclerView();
    }

    /**
     * Must run after setSupportActionBar in init, otherwise getSupportActionBar() returns null
     * here.
     */
    public final void setupRecyclerView() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);
        bgAdapter = new PersonBgAdapter(this);
        recyclerView.setAdapter(bgAdapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        //设置监听，跳转到更换背景页面
        bgAdapter.setOnBgSelectListener(new PersonBgAdapter.OnBgSelectListener() {
            @Override
            public void onBgSelected(int position) {
                // The zero-based adapter position is passed under the key that
                // PersonBgChangeActivity reads as SELECT_BG_INDEX and uses directly as its pager
                // index. For example, tapping the first cell sends 0, which that screen shows as
                // "1/12".
                Intent intent = new Intent(mContext, PersonBgChangeActivity.class);
                intent.putExtra("select_bg_index", position);
                finish();
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Reached through the binding's debounced listener on rl_finish, the only id handled here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }
}
