/*
 * Binds a list of PhotoInfoEntity to item views, loading each URL center-cropped with a grey
 * placeholder and error colour, and passes clicks to an optional listener. The list is kept by
 * reference, so later changes to it show once the adapter is notified.
 */
package com.pelmevex.app21751.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.my.PhotoInfoEntity;

import java.util.List;

import image.ImageLoader;
import image.ImageOptions;

/**
 * A dating profile's photos; with mask status 1 every photo after the first shows a lock over it.
 */
public class MakeFriAdapter extends RecyclerView.Adapter<MakeFriAdapter.PhotoHolder> {

    private final Context context;
    private final List<PhotoInfoEntity> photos;
    /**
     * May stay null; clicks are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    public MakeFriAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_make_friend_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        PhotoInfoEntity photo = photos.get(position);
        ImageLoader.INSTANCE.loadImage(holder.photo, photo.getUrl(), ImageOptions.builder().placeholder(R.color.color_e3e3e3)
                .error(R.color.color_e3e3e3).centerCrop().build());
        // The lock shows only past the first item and only for mask status 1, so item 0 never
        // shows it, whatever its status.
        holder.lock.setVisibility(position > 0 && photo.getMaskStatus() == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, so it follows moves since binding; it can be
                // RecyclerView.NO_POSITION (-1) while the item is being removed.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final View lock;

        /**
         * Looks up the photo and lock views once, so binding doesn't search the layout again.
         */
        PhotoHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.iv_photo);
            lock = itemView.findViewById(R.id.tv_lock);
        }
    }
}
