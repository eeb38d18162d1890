package com.pelmevex.app21751.activity.My.wallet;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * The shipping addresses.
 */
public class ManageShippingAddressActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.shipping_address_title);
    }
}
