package com.pelmevex.app21751.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * Pictures full-screen ("photo_list"), opened at "position"; swiping pages through them, a tap closes.
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {

    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean showSave) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        intent.putExtra("photo_list", (Serializable) new ArrayList<>(photos));
        intent.putExtra("position", position);
        intent.putExtra("show_save", showSave);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save_chat);
        @SuppressWarnings("unchecked")
        final List<PhotoPreviewEntity> photos = (List<PhotoPreviewEntity>) getIntent().getSerializableExtra("photo_list");
        if (photos == null || photos.isEmpty()) {
            finish();
            return;
        }
        final TextView positionView = findViewById(R.id.tv_position);
        ViewPager pager = findViewById(R.id.vp_photo);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                ImageLoader.loadImage(image, photos.get(position).src);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                positionView.setText((position + 1) + "/" + photos.size());
            }
        });
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), photos.size() - 1));
        pager.setCurrentItem(position, false);
        positionView.setText((position + 1) + "/" + photos.size());
    }
}
