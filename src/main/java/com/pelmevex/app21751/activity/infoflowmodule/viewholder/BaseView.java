/*
 * Base holder that the other module holders extend. It keeps the root view as contentView and adds
 * bindData. bindData fills whichever of title, summary and up to three pictures the layout has,
 * then sets the title's read color through updateReadState. Every view lookup is null-checked, so
 * one holder can bind layouts that lack some of these views.
 */
package com.pelmevex.app21751.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;

import java.util.List;

import image.ImageLoader;

/**
 * Holder of a module row. For an article row (title, summary and none, one or three pictures) it
 * binds the entity and greys the title once the row was read.
 */
public class BaseView extends BaseViewHolder {

    /** The row's tap target. */
    public View contentView;

    public BaseView(View view) {
        super(view);
        // The whole item view is the tap target unless a subclass points this public field
        // elsewhere.
        contentView = view;
    }

    public void bindData(Context context, boolean clicked, InfoFlowListEntity entity) {
        TextView title = getView(R.id.tv_title);
        if (title != null) {
            title.setText(entity.getTitle());
        }
        TextView desc = getView(R.id.tv_desc);
        if (desc != null) {
            desc.setText(entity.getDesc());
        }
        List<String> images = entity.getImages();
        int[] imageIds = {R.id.iv_image, R.id.iv_image2, R.id.iv_image3};
        // Example: with two image URLs, iv_image and iv_image2 load them and iv_image3 is left
        // untouched. A null image list loads nothing.
        for (int i = 0; i < imageIds.length; i++) {
            SimpleDraweeView image = getView(imageIds[i]);
            if (image != null && images != null && i < images.size()) {
                ImageLoader.loadImage(image, images.get(i));
            }
        }
        // Called last, so the title color follows the clicked flag of this bind.
        updateReadState(context, clicked);
    }

    /**
     * Touches only the title color, so it can be called on its own after a tap without rebinding
     * the rest of the row.
     */
    public void updateReadState(Context context, boolean clicked) {
        TextView title = getView(R.id.tv_title);
        if (title != null) {
            title.setTextColor(ContextCompat.getColor(context, clicked ? R.color.color_999999 : R.color.color_222222));
        }
    }

    /**
     * Callback with the tapped view and an id; InfoFlowPaiViewHolder.bind takes one as a
     * parameter.
     */
    public interface OnRemoveListener {
        void onRemove(View v, int id);
    }
}
