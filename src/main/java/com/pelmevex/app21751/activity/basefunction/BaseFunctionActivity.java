package com.pelmevex.app21751.activity.basefunction;

import android.os.Bundle;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * The app's basic-function mode, the home screen while young mode is on.
 */
public class BaseFunctionActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_function);
    }
}
