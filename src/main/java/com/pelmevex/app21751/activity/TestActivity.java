/*
 * Shows the test layout with a single access-token button, and offers a static start helper that
 * opens this screen with an explicit intent from any given context.
 */
package com.pelmevex.app21751.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

public class TestActivity extends BaseActivity {

    public Button btnAccessToken;

    public static void start(Context context){
        Intent intent = new Intent(context,TestActivity.class);
        context.startActivity(intent);
    }
    /**
     * Inflates the layout first so that the button lookup by id can find it.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test);

        btnAccessToken = (Button)findViewById(R.id.btn_accessToken);
        btnAccessToken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Overrides the base theme hook with no body and does not call the base implementation.
     */
    @Override
    public void setAppTheme() {

    }
}
