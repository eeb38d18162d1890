package com.pelmevex.app21751.activity.photo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.AttachesEntity;

import java.util.List;

import image.ImageLoader;

/**
 * Shows one picture of a list ("photo_list", from "position") at full size.
 */
public class PhotoSeeAndSaveActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save);
        @SuppressWarnings("unchecked")
        List<AttachesEntity> photos = (List<AttachesEntity>) getIntent().getSerializableExtra("photo_list");
        int position = getIntent().getIntExtra("position", 0);
        if (photos == null || position < 0 || position >= photos.size()) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_position)).setText((position + 1) + "/" + photos.size());
        ImageLoader.loadImage((ImageView) findViewById(R.id.iv_photo), photos.get(position).getBig_url());
    }
}
