/*
 * Looks up the forecast view by id in the inflated layout and assigns it to the activity. A
 * missing id or wrong view type fails at bind time. unbind clears the field, and a second unbind
 * throws.
 */
package com.pelmevex.app21751.activity.weather;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.WeatherView.Weather15DayView;

import butterknife.internal.Utils;

public class Weather15DayActivity_ViewBinding implements Unbinder {
    public Weather15DayActivity target;

    @UiThread
    public Weather15DayActivity_ViewBinding(Weather15DayActivity target, View source) {
        this.target = target;

        // init() binds before getData(), whose success path writes to this view.
        target.weather15DayView = Utils.findRequiredViewAsType(source, R.id.weather15DayView, "field 'weather15DayView'", Weather15DayView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Weather15DayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.weather15DayView = null;
    }
}
