/*
 * Fills the city-search screen's two lists, its input field and its cancel label from the inflated
 * layout. Every lookup is required and typed, so a missing id or a mismatched view class fails at
 * bind time. SearchCityActivity binds in init() before initViews and initListeners use these
 * fields. unbind clears them once, and a second call throws.
 */
package com.pelmevex.app21751.activity.weather;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;

import butterknife.internal.Utils;

public class SearchCityActivity_ViewBinding implements Unbinder {
    public SearchCityActivity target;

    @UiThread
    public SearchCityActivity_ViewBinding(SearchCityActivity target, View source) {
        this.target = target;

        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.et_input_city = Utils.findRequiredViewAsType(source, R.id.et_input_city, "field 'et_input_city'", EditText.class);
        target.rv_city = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rv_city'", RecyclerView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchCityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's listeners would see null views, so unbind belongs after the
        // screen stops using them.
        target.rv_content = null;
        target.et_input_city = null;
        target.rv_city = null;
        target.tv_cancel = null;
    }
}
