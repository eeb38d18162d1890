/*
 * Loads each URL string into the row's image view and gives each image a click listener that opens
 * a preview. It keeps the owning activity so the listener can read the full URL list. It also
 * exposes the base adapter's context for starting the preview.
 */
package com.pelmevex.app21751.activity.Setting;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;

import java.util.List;

import image.ImageLoader;

public class ImageAdapter extends BaseQuickAdapter<String, BaseView> {
    public final CredentialsImageActivity activity;

    public ImageAdapter(CredentialsImageActivity activity, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    public Context getAdapterContext() {
        return mContext;
    }

    @Override
    public void convert(@NonNull BaseView holder, String imageUrl) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        ImageLoader.INSTANCE.loadImage(ivImage,imageUrl);
        ivImage.setOnClickListener(new ImageClickListener(this, imageUrl));
    }
}
