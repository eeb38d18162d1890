/*
 * Builds the text-entrance row by hand on each bind. The container is emptied, then one centered,
 * single-line TextView is added per item. Each one opens its item's direct with that item's
 * need_login.
 */
package com.pelmevex.app21751.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowTxtEntranceEntity;

import lib.base.core.util.CommonUtils;

/**
 * A row of text entrances sharing the width; a tap on one opens its link.
 */
public class InfoFlowTxtEntranceViewHolder extends BaseView {

    public InfoFlowTxtEntranceViewHolder(View view) {
        super(view);
    }

    public void bind(final Context context, InfoFlowTxtEntranceEntity entity, QfModuleAdapter adapter) {
        LinearLayout container = getView(R.id.ll_content);
        // Emptied first because holders are reused; without this, a rebind would add the new
        // entrances after the old ones.
        container.removeAllViews();
        for (final InfoFlowTxtEntranceEntity.ItemsBean item : entity.getItems()) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            // Single line, so a long title does not make the row taller.
            text.setSingleLine(true);
            text.setText(item.title);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.openDirect(context, item.direct, item.need_login);
                }
            });
            // Width 0 with weight 1 gives every entrance an equal share of the width; four items
            // each get a quarter of the row.
            container.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }
}
