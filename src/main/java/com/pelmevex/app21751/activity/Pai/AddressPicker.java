/*
 * Collects a place name for a post and returns it through a callback held in a static field.
 * navToActivity stores the callback and starts the screen with the coordinates. choose builds a
 * MapAddressResultData from the typed name and those same coordinates. The callback is called at
 * most once, and it is cleared after use or when the screen really finishes, so a later launch
 * cannot reach an earlier caller.
 */
package com.pelmevex.app21751.activity.Pai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.qianfanyun.base.entity.MapAddressResultData;

import callback.DataCallback;

/**
 * The place to show on a post: its name typed in, or none ("显示位置"); the position given stays as it was.
 */
public class AddressPicker extends BaseActivity {
    /**
     * Static so the caller's callback outlives the intent hop. Only one caller can be pending: a
     * second navToActivity replaces the first callback.
     */
    private static DataCallback<MapAddressResultData> callback;

    public static void navToActivity(Activity activity, String latitude, String longitude, int type, DataCallback<MapAddressResultData> dataCallback) {
        // The callback is stored before startActivity, so it is already set by the time the new
        // screen can confirm.
        callback = dataCallback;
        activity.startActivity(new Intent(activity, AddressPicker.class).putExtra("latitude", latitude)
                .putExtra("longitude", longitude).putExtra("type", type));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_summary);
        setSlidrCanBack();
        final EditText input = findViewById(R.id.et_content);
        input.setHint(R.string.forum_address_hint);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String name = input.getText().toString().trim();
            // Blank or whitespace-only input sends the "no address" string instead of an empty
            // name.
            choose(name.isEmpty() ? getString(R.string.forum_no_address) : name);
        });
    }

    private void choose(String poiName) {
        MapAddressResultData data = new MapAddressResultData();
        data.poi_name = poiName;
        // The coordinates come back exactly as they were passed in; only the name changes.
        data.latitude = getIntent().getStringExtra("latitude");
        data.lontitude = getIntent().getStringExtra("longitude");
        if (callback != null) {
            callback.getData(data);
            callback = null;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // isFinishing separates a real close from a destroy caused by a configuration change, and
        // the callback is kept only in the latter case.
        if (isFinishing()) {
            callback = null;
        }
        super.onDestroy();
    }
}
