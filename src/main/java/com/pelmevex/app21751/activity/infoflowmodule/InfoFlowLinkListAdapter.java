/*
 * Base for the card modules whose items are plain links. The subclasses shown add only a layout
 * manager and a view type, while this class fills every item from the same card layout, loads at
 * most one picture and wires the tap to open the item's direct link. Data comes from the
 * ModuleItemBaseData passed to the constructor and is returned as the entity.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;

import image.ImageLoader;
import lib.base.core.util.CommonUtils;

/**
 * A titled module whose items are links: each shows its first picture (if any), title and summary,
 * and a tap opens it.
 */
public abstract class InfoFlowLinkListAdapter<T extends InfoFlowListEntity> extends InfoFlowCommonAdapter<T> {

    public InfoFlowLinkListAdapter(Context context, ModuleItemBaseData data) {
        super(context, data);
    }

    @Override
    public void bindItem(BaseView baseView, final T item, int position) {
        baseView.setText(R.id.tv_title, item.getTitle());
        baseView.setText(R.id.tv_desc, item.getDesc());
        SimpleDraweeView image = baseView.getView(R.id.iv_image);
        // Null and empty image lists both count as no picture; the view is hidden with GONE so the
        // text takes its space, and made visible again when a recycled card has one.
        boolean hasImage = item.getImages() != null && !item.getImages().isEmpty();
        image.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) {
            ImageLoader.loadImage(image, item.getImages().get(0));
        }
        baseView.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openDirect(context, item.getDirect(), item.getNeed_login(), item.getId());
            }
        });
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // An empty decoration adds no offsets and draws nothing, so items sit with no extra
        // spacing.
        return new RecyclerView.ItemDecoration() {
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_info_flow_card_item;
    }

    @Override
    public ModuleItemBaseData<T> getEntity() {
        return data;
    }
}
