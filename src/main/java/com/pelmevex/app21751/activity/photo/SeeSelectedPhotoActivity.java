/*
 * Shows one picture of the shared getmSeletedImg() list, loaded from its file path, with the title
 * "position+1/count"; for position 1 of 3 the title reads "2/3".
 */
package com.pelmevex.app21751.activity.photo;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

import java.io.File;
import java.util.List;

/**
 * One of the selected pictures ("position" in {@link MyApplication#getmSeletedImg()}), with its place among them.
 */
public class SeeSelectedPhotoActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_see_selected_photo);
        setSlidrCanBack();
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        List<String> pictures = MyApplication.getmSeletedImg();
        int position = getIntent().getIntExtra("position", 0);
        // Any position outside the list closes the screen, so every position is rejected when the
        // list is empty; with 3 pictures, position 3 is rejected.
        if (position < 0 || position >= pictures.size()) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText((position + 1) + "/" + pictures.size());
        ((SimpleDraweeView) findViewById(R.id.sdv_photo)).setImageURI(Uri.fromFile(new File(pictures.get(position))));
    }
}
