/*
 * On a click that passes the double-click guard, turns the activity's whole URL list into preview
 * entries and opens the photo viewer at the tapped image. Example: with URLs [a, b, c], a tap on b
 * gives position 1 and three entries. indexOf returns the first match, so with duplicate URLs the
 * viewer opens at the first copy. An empty list opens nothing.
 */
package com.pelmevex.app21751.activity.Setting;

import android.view.View;

import com.pelmevex.app21751.activity.photo.PhotoSeeAndSaveChatActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import listener.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class ImageClickListener extends NoDoubleClickListener {
    private final ImageAdapter adapter;
    private final String imageUrl;

    public ImageClickListener(ImageAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onNoDoubleClick(View v) {
        int position = adapter.activity.imageUrls.indexOf(imageUrl);
        List<PhotoPreviewEntity> previewEntities = new ArrayList<>();
        for (int i = 0; i < adapter.activity.imageUrls.size(); i++) {
            PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
            photoPreviewEntity.src = adapter.activity.imageUrls.get(i);
            previewEntities.add(photoPreviewEntity);
        }
        if (previewEntities.size() > 0) {
            PhotoSeeAndSaveChatActivity.navToActivity(adapter.getAdapterContext(), previewEntities,
                    position, true);
        }
    }
}
