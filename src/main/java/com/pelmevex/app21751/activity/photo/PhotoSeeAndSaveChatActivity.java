/*
 * Shows a list of picture addresses full-screen in a ViewPager, one new ImageView per page, with
 * an "n/total" label kept in step by the page listener. Subclasses override photos() and
 * showSave() to supply the addresses and to decide on the save control; navToActivity() fills the
 * extras that the default hooks read. Saving decodes the current page's picture on a background
 * thread and reports back with a toast on the UI thread.
 */
package com.pelmevex.app21751.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import lib.base.core.util.BitmapFileUtils;

/**
 * Pictures full-screen ("photo_list"), opened at "position"; swiping pages through them, a tap closes. With
 * "show_save" a 保存 control saves the shown picture into the device's pictures.
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {

    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean showSave) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        // The copy into an ArrayList gives a Serializable list to put as the extra; photos() reads
        // it back under the same key.
        intent.putExtra("photo_list", (Serializable) new ArrayList<>(photos));
        intent.putExtra("position", position);
        intent.putExtra("show_save", showSave);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save_chat);
        final List<String> photos = photos();
        // A null or empty list closes the screen at once, before any view is wired.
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
                // instantiateItem returns the ImageView itself as the page key, so the match is by
                // identity.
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
                ImageLoader.loadImage(image, photos.get(position));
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
        // The requested position is clamped into range: with 5 pictures, 7 becomes 4 (label "5/5")
        // and -2 becomes 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), photos.size() - 1));
        pager.setCurrentItem(position, false);
        // The label is set directly because, when the opening page is 0, the pager's current item
        // does not change and no page-selected call arrives.
        positionView.setText((position + 1) + "/" + photos.size());
        View save = findViewById(R.id.tv_save);
        save.setVisibility(showSave() ? View.VISIBLE : View.GONE);
        // The current item is read at click time, so the picture saved is the page on screen at
        // that moment.
        save.setOnClickListener(v -> save(photos.get(pager.getCurrentItem())));
    }

    /** The pictures' addresses, from "photo_list"; null without one. */
    protected List<String> photos() {
        @SuppressWarnings("unchecked")
        List<PhotoPreviewEntity> photos = (List<PhotoPreviewEntity>) getIntent().getSerializableExtra("photo_list");
        if (photos == null) {
            return null;
        }
        List<String> urls = new ArrayList<>();
        for (PhotoPreviewEntity photo : photos) {
            urls.add(photo.src);
        }
        return urls;
    }

    /**
     * False unless the intent carries show_save as true; subclasses may return a fixed value
     * instead.
     */
    protected boolean showSave() {
        return getIntent().getBooleanExtra("show_save", false);
    }

    /** Reads the picture (a web address or a file) off the main thread and writes it into the public Pictures folder. */
    private void save(final String url) {
        new Thread(() -> {
            String message = "图片已保存到相册";
            // An address containing "://" is opened as a URL, anything else as a local file path;
            // try-with-resources closes the stream.
            try (InputStream in = url.contains("://") ? new URL(url).openStream() : new FileInputStream(url)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data it can't decode; that case becomes an
                // IOException so it ends in the failure message.
                if (bitmap == null) {
                    throw new IOException("not a picture: " + url);
                }
                File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The folder is created if absent so the file write has somewhere to go.
                pictures.mkdirs();
                BitmapFileUtils.saveBitmap(bitmap, new File(pictures, System.currentTimeMillis() + ".jpg"), 90);
            } catch (IOException e) {
                message = "图片保存失败";
            }
            // message is reassigned in the catch, so the lambda needs this final copy.
            final String said = message;
            // The toast is posted back to the UI thread because this code runs on the worker
            // thread.
            runOnUiThread(() -> Toast.makeText(mContext, said, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
