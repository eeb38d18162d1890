package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;

/**
 * An article row with its picture on the left; a tap opens it and marks the row read.
 */
public class LeftPictureAdapter extends InfoFlowSingleAdapter {

    public LeftPictureAdapter(Context context, InfoFlowListEntity entity) {
        super(context, entity);
    }

    @Override
    public int getItemViewType(int position) {
        return 109;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_left_picture, parent, false));
    }
}
