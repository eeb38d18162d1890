package com.pelmevex.app21751.activity.photo;

import android.os.Bundle;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * The scan screen the Discover tab opens once the camera is allowed.
 */
public class CaptureActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_capture);
    }
}
