package com.pelmevex.app21751;

import android.app.Application;
import android.content.Context;

import de.greenrobot.event.EventBus;

public class MyApplication extends Application {
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
