/*
 * Fills the screen once in init from four string extras: group_name and group_desc go straight
 * into text views, while group_avatar and qrcode_url are handed to ImageLoader for the avatar and
 * the code image.
 */
package com.pelmevex.app21751.activity.Chat;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

import image.ImageLoader;

/**
 * A group's QR code, with the group's avatar, name and description.
 */
public class GroupQrCodeActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_qr_code);
        setSlidrCanBack();
        ((TextView) findViewById(R.id.tv_group_name)).setText(getIntent().getStringExtra("group_name"));
        ((TextView) findViewById(R.id.tv_group_desc)).setText(getIntent().getStringExtra("group_desc"));
        ImageLoader.loadImage((ImageView) findViewById(R.id.iv_group_avatar), getIntent().getStringExtra("group_avatar"));
        // The QR code is an image loaded from the URL in the extras, not one drawn on the device.
        ImageLoader.loadImage((ImageView) findViewById(R.id.iv_qr_code), getIntent().getStringExtra("qrcode_url"));
    }
}
