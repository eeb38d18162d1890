/*
 * Top view that uses a layout containing a countdown widget in addition to the base title,
 * description and arrow. It looks up that widget once after construction and exposes it so callers
 * can drive the countdown themselves.
 */
package com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app21751.R;
import com.qianfanyun.qfui.countdown.EasyCountDownTextureView;

public class CountDownModuleTopView extends BaseModuleTopView {

    public EasyCountDownTextureView countDownView;

    public CountDownModuleTopView(@NonNull Context context) {
        super(context);
        initCountDown(context);
    }

    public CountDownModuleTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCountDown(context);
    }

    /**
     * Runs after the base constructor has already inflated rootView, so the lookup can succeed
     * here; countDownView is null if the layout has no count_down id.
     */
    public final void initCountDown(Context context) {
        countDownView = rootView.findViewById(R.id.count_down);
    }

    public EasyCountDownTextureView getEasyCountDownTextureView() {
        return countDownView;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_count_down_module_top;
    }
}
