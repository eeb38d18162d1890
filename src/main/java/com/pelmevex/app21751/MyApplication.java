package com.pelmevex.app21751;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.qianfanyun.base.util.FontScaleUtil;
import com.qianfanyun.base.util.NightModeUtil;
import com.tencent.mmkv.MMKV;
import com.wangjing.utilslibrary.ActivityStack;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import lib.app.core.util.SettingManager;
import prefs.SharedPrefs;

public class MyApplication extends Application {

    public static Context mContext;
    private static MyApplication instance;
    /** Paths of the pictures picked for the post being written. */
    private static final List<String> mSeletedImg = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = this;
        ActivityStack.init(this);
        MMKV.initialize(this);
        NightModeUtil.applyNightMode();
        FontScaleUtil.init(this);
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);
        SettingManager.getInstance().refresh();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /** The app-wide event bus; subscribers name their handlers onEvent / onEventMainThread. */
    public static EventBus getBus() {
        return EventBus.getDefault();
    }

    public static List<String> getmSeletedImg() {
        return mSeletedImg;
    }

    // settings
    /** Whether push notifications could be turned on, and if not, why; the vendor push token or why there is none. */
    public static boolean pushStatus;
    public static String pushErrStr = "";
    public static String thirdPushToken = "";
    public static String thirdPushTokenErr = "";

    /** The prompt shown under the user's posts to ask for a reward. */
    public static String getRewardTxt() {
        return SharedPrefs.getInstance().get("reward_txt", "");
    }

    public static void setRewardTxt(String text) {
        SharedPrefs.getInstance().put("reward_txt", text);
    }
}
