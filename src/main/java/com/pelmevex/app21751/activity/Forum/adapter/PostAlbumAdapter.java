/*
 * Backs the image strip of a post editor: one tile per chosen file path plus a trailing add tile,
 * with at most nine tiles visible. The add tile starts PhotoActivity for a result, and tapping an
 * image opens SeeSelectedPhotoActivity at that position. A long press or the delete icon removes
 * the image both from this list and from the application-wide selected-image collection. setImages
 * and clearImages replace the list contents and redraw all tiles.
 */
package com.pelmevex.app21751.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.photo.PhotoActivity;
import com.pelmevex.app21751.activity.photo.SeeSelectedPhotoActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import image.ImageLoader;
import core.utils.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class PostAlbumAdapter extends RecyclerView.Adapter {

    public List<String> imagePaths = new ArrayList<>();
    public Context context;
    public Activity activity;

    public PostAlbumAdapter(Activity context) {
        this.context = context;
        this.activity = context;
    }

    /**
     * Removes by index and redraws everything, so later tiles get their new positions in their
     * listeners. It then drops the same path from MyApplication's selected-image collection so the
     * two stay in step.
     */
    public final void removeImage(int position) {
        String imageUri = imagePaths.get(position);
        imagePaths.remove(position);
        notifyDataSetChanged();
        //找到对应的数据移除
        MyApplication.getmSeletedImg().remove(imageUri);

    }

    public static void removeAt(PostAlbumAdapter recyclerViewAdapter, int position) {
        recyclerViewAdapter.removeImage(position);
    }

    @Override
    public int getItemCount() {
        // One extra item for the add tile, so an empty list still shows one tile.
        return imagePaths.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // With at most 8 images the count is at most 9 and every tile shows, the last being the
        // add tile. With 9 images the count is 10: positions 0 to 8 show images and position 9,
        // the add tile, is hidden, so no more can be added from here.
        if (getItemCount() <= 9) {//最多显示九张图
            itemViewHolder.image.setVisibility(View.VISIBLE);
            if (position + 1 == getItemCount()) {
                itemViewHolder.icon_pic_del.setVisibility(View.GONE);
                ImageLoader.loadImage(itemViewHolder.image, "res://" + context.getPackageName() + "/2131558705",
                        150, 150);
                itemViewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The result comes back to the activity under request code 520.
                        activity.startActivityForResult(new Intent(context, PhotoActivity.class), 520);
                    }
                });
                // Clears a long-press remover that a recycled image tile may have left on this
                // view.
                itemViewHolder.image.setOnLongClickListener(null);
                Logger.debug("ycc", "position:" + position + "add");
            } else {
                ImageLoader.loadImage(itemViewHolder.image, "file://" + imagePaths.get(position), 200, 200);
                // Listeners capture the bind-time position; the full redraw in removeImage rebinds
                // them after each removal.
                itemViewHolder.image.setOnClickListener(new ItemClickListener(position));
                itemViewHolder.image.setOnLongClickListener(new ItemLongClickListener(position));
                Logger.debug("ycc", "position:" + position + imagePaths.get(position));
                itemViewHolder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeAt(PostAlbumAdapter.this, position);

                    }
                });
                itemViewHolder.icon_pic_del.setVisibility(View.VISIBLE);
            }
        } else {
            if (position < 9) {//九张图
                itemViewHolder.image.setVisibility(View.VISIBLE);
                itemViewHolder.icon_pic_del.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(itemViewHolder.image, "file://" + imagePaths.get(position), 200, 200);
                itemViewHolder.image.setOnClickListener(new ItemClickListener(position));
                itemViewHolder.image.setOnLongClickListener(new ItemLongClickListener(position));
                itemViewHolder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeAt(PostAlbumAdapter.this, position);
                    }
                });
            } else {
                // Positions 9 and beyond, the add tile included, are hidden.
                itemViewHolder.image.setVisibility(View.GONE);
                itemViewHolder.icon_pic_del.setVisibility(View.GONE);
            }

        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout attributes on the item layout's root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum_publish_recyclerview, null);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public SimpleDraweeView icon_pic_del;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills image and icon_pic_del through
            // PostAlbumAdapter$ItemViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public class ItemClickListener implements View.OnClickListener {
        public int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            /**
             * 查看选中的图片
             */
            Intent intent = new Intent(context, SeeSelectedPhotoActivity.class);
            // The position is the tile's index in imagePaths; the result returns under request
            // code 720.
            intent.putExtra("position", position);
            activity.startActivityForResult(intent, 720);
        }
    }

    public class ItemLongClickListener implements View.OnLongClickListener {

        public int position;

        public ItemLongClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            removeAt(PostAlbumAdapter.this, position);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    public void setImages(List<String> data) {
        imagePaths.clear();
        // Clears first, so this replaces the list; with an empty list only the add tile remains.
        imagePaths.addAll(0, data);
        notifyDataSetChanged();
    }

    public void clearImages() {
        imagePaths.clear();
        notifyDataSetChanged();
    }

}
