/*
 * Inflates a layout chosen by the subclass into this FrameLayout, keeps handles to its title,
 * right-hand description and arrow views, and fills them from either a ModuleTopViewConfig or a
 * ModuleItemBaseData. setConfig and setData apply the same rules. A show-title value of 0 hides
 * the whole view. A description status of 0 hides the description and the arrow. A non-empty
 * direct string shows the arrow and makes the whole row open that direct target when tapped.
 */
package com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;

import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;
import lib.base.core.util.CommonUtils;

public abstract class BaseModuleTopView extends FrameLayout {

    public Context context;
    public View rootView;
    public TextView titleView;
    public TextView descView;
    public ImageView arrowView;

    public BaseModuleTopView(@NonNull Context context) {
        this(context, null);
    }

    public BaseModuleTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs from the base constructor, so getLayout is called before any subclass field
     * initialisers or constructor bodies run; getLayout must not depend on subclass state. Any of
     * the three views is null when the layout has no view with that id, and setConfig and setData
     * check for that.
     */
    public final void init() {
        context = getContext();
        int layout = getLayout();
        // Because no parent is passed, the layout_* attributes on the inflated root are not
        // applied; the root is then added as this FrameLayout's only child with default params.
        rootView = LayoutInflater.from(context).inflate(layout, null, false);
        addView(rootView);

        titleView = rootView.findViewById(R.id.tv_title);
        descView = rootView.findViewById(R.id.tv_right);
        arrowView = rootView.findViewById(R.id.imv_arrow);
    }

    /**
     * 设置布局
     */
    public abstract int getLayout();

    public void setConfig(ModuleTopViewConfig config) {
        if (titleView != null) {
            // Hiding the title also hides this whole view, so a module without a title shows no
            // header at all. If titleView is null, the view's own visibility is left as it was.
            if (config.getShowTitle() == 0) {
                titleView.setVisibility(GONE);
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                titleView.setVisibility(VISIBLE);
                titleView.setText(config.getTitle());
            }
        }
        // The description and the arrow are handled as a pair. If the layout lacks either of them,
        // neither is changed.
        if (descView == null || arrowView == null) {
            return;
        }
        if (config.getDescStatus() == 0) {
            descView.setVisibility(GONE);
            arrowView.setVisibility(GONE);
        } else {
            descView.setVisibility(VISIBLE);
            descView.setText(config.getDescContent());
            final String direct = config.getDescDirect();
            if (TextUtils.isEmpty(direct)) {
                arrowView.setVisibility(GONE);
            } else {
                arrowView.setVisibility(VISIBLE);
                rootView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.openDirect(context, direct, false);
                    }
                });
            }
        }
    }

    /**
     * Same flow as setConfig, but it reads show_title, desc_status, desc_content and the direct
     * string from the module data instead of the config.
     */
    public void setData(ModuleItemBaseData data) {
        if (titleView != null) {
            if (data.show_title == 0) {
                titleView.setVisibility(GONE);
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                titleView.setVisibility(VISIBLE);
                titleView.setText(data.title);
            }
        }
        if (descView == null || arrowView == null) {
            return;
        }
        if (data.desc_status == 0) {
            descView.setVisibility(GONE);
            arrowView.setVisibility(GONE);
        } else {
            descView.setVisibility(VISIBLE);
            descView.setText(data.desc_content);
            final String direct = data.getDesc_direct();
            if (TextUtils.isEmpty(direct)) {
                arrowView.setVisibility(GONE);
            } else {
                arrowView.setVisibility(VISIBLE);
                rootView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.openDirect(context, direct, false);
                    }
                });
            }
        }
    }
}
