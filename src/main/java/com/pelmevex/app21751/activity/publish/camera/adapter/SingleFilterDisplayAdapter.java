/*
 * Shows an array of built-in video filters as list items, each a round preview image with a label,
 * and reports taps by position. The adapter keeps the array it is given, and its real item count
 * is that array's length. Binding reads one entry by position, and a tap passes that same position
 * to whatever listener is set when the tap happens.
 */
package com.pelmevex.app21751.activity.publish.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.publish.camera.CameraConfig;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.wedgit.camera.filter.SingleLoopAdapter;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

import de.hdodenhof.circleimageview.CircleImageView;

import image.ImageLoader;

public class SingleFilterDisplayAdapter extends SingleLoopAdapter<BaseViewHolder> {

    public Context context;

    public PLBuiltinFilter[] filters;

    public SingleFilterDisplayAdapter(Context context, PLBuiltinFilter[] mFilters) {
        this.context = context;
        this.filters = mFilters;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position, int viewType) {
        CircleImageView imv = (CircleImageView) holder.getView(R.id.imv_filter);
        TextView tv = (TextView) holder.getView(R.id.tv_filter);


        //无滤镜项
        if("0_none".equals(filters[position].getName())) {
            imv.setImageResource(R.mipmap.icon_camera_no_filter);
            tv.setText("滤镜");
        }else {
            imv.setImageBitmap(ImageLoader.loadAssetBitmap(context, filters[position].getAssetFilePath()));
            tv.setText(CameraConfig.getFilterDisplayName(filters[position].getName()));
        }


        // A new click listener is attached on every bind and replaces the one on a recycled view,
        // so the captured position always matches the data just bound.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps. With none set, taps are ignored.
                if(listener != null) {
                    listener.onFilterSelected(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_display_filter, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public int getRealItemCount() {
        return filters.length;
    }

    public OnFilterSelectedListener listener;

    public interface OnFilterSelectedListener {
        void onFilterSelected(int position);
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

}
