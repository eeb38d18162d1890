/*
 * Shows the shared plain-screen layout with the coupon detail title.
 */
package com.pelmevex.app21751.activity.coupon;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * A coupon's detail ("coupon_id").
 */
public class CouponDesActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only the title is set; the layout is shared with other plain screens.
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.coupon_detail_title);
    }
}
