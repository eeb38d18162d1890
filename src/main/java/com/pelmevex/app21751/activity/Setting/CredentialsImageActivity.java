/*
 * Shows the credential image URLs from the app config as a list with one image per row, and wires
 * up a back button. Other screens open it through naveToActivity. Each row's click handling reads
 * this activity's imageUrls field, so that field must be set before the adapter is built.
 */
package com.pelmevex.app21751.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import listener.NoDoubleClickListener;

import java.util.List;

import config.AppConfig;

public class CredentialsImageActivity extends BaseActivity {

    public PullRefreshRecycleView recyclerView;
    public List<String> imageUrls;

    @Override
    public void setAppTheme() {

    }

    /**
     * Starts this screen from any Context. No extras are passed because the images come from the
     * app config.
     */
    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, CredentialsImageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_credentials_image);
        ImageView ivBack = findViewById(R.id.iv_back);
        imageUrls = AppConfig.getInstance().getCredentialsImages();
        recyclerView = findViewById(R.id.recyclerView);
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        tvTitle.setText("相关许可证");

        // Pull-to-refresh and load-more are both turned off, so the list shows only the URLs read
        // once in init.
        recyclerView.setPullRefreshEnabled(false)
                .setLoadMoreEnabled(false)
                .setAdapter(new ImageAdapter(this, R.layout.item_image_for_renzhegn, imageUrls));
        recyclerView.setmPageSize(999);
    }


}
