package com.qianfanyun.base.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelmevex.app21751.base.BaseHomeFragment;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A column: a tab of the main screen whose content the server chooses by the tab's id ("tab_id") and
 * channel ("channel_id"). A tap on the shown tab takes the column back to its top.
 */
public abstract class BaseColumnFragment extends BaseHomeFragment {

    public int mTabId;
    public int mChannelId;
    public String mTabTitle;
    public FloatEntrance mFloatEntrance;
    public ModuleDataEntity.DataEntity mModuleData;
    public boolean isLoading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTabId = getArguments().getInt("tab_id");
            mChannelId = getArguments().getInt("channel_id");
        }
        isLoading = true;
    }

    /** The content the server sent; its title becomes the tab's. */
    public void setModuleData(ModuleDataEntity.DataEntity data) {
        mModuleData = data;
        if (data != null && data.getExt() != null) {
            mTabTitle = data.getExt().getTitle();
        }
    }

    /** The content's request ended, with or without it. */
    public void finishLoading() {
        isLoading = false;
    }

    @Override
    public void scrollToTopAndRefresh() {
        backToTop();
    }

    public abstract void checkAutoRefresh();

    public abstract void backToTop();

    public abstract void setModule(Module module);

    public abstract void refresh();

    public abstract View getTopView();

    public abstract int getHeaderHeight();

    public abstract FloatEntrance getFloatEntrance();

    public abstract String getTabTitle();
}
