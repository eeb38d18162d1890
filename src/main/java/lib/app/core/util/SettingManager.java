/*
 * Caches the site's base settings fetched from the server and passes each fetch result to the
 * registered listeners. load starts a fetch unless one is already running, while refresh instead
 * queues one more fetch to follow the running one. finish clears the loading flag and starts any
 * queued fetch; otherwise it stores a successful result and tells every listener. The getters read
 * the cached copy and give defaults while no settings are held.
 */
package lib.app.core.util;

import android.content.Context;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.entity.BaseResponseEntity;
import com.pelmevex.app21751.entity.home.BaseSettingDataEntity;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.callback.JsonCallback;
import lib.base.core.listener.BaseSettingListener;
import lib.common.base.api.ApiRequest;

/**
 * The site's base settings, fetched from the server (site/base-setting) when the app starts. Listeners hear
 * of each fetch; one added after a successful fetch hears of it at once. Asking for the settings while none
 * are held starts a fetch.
 */
public class SettingManager {
    private static SettingManager instance;

    private final Context context;
    private final List<BaseSettingListener> listeners = new ArrayList<>();
    private BaseSettingDataEntity data;
    private boolean loading;
    private boolean again;

    private SettingManager(Context context) {
        this.context = context;
    }

    public static synchronized SettingManager getInstance() {
        // When the application context differs from the one the instance was built with, a new
        // instance replaces it, with an empty cache and no listeners.
        if (instance == null || instance.context != MyApplication.mContext) {
            instance = new SettingManager(MyApplication.mContext);
        }
        return instance;
    }

    /** Fetches the settings; asked while a fetch is under way, it fetches once more after that one. */
    public void refresh() {
        if (loading) {
            again = true;
        } else {
            load();
        }
    }

    private void load() {
        if (loading) {
            return;
        }
        loading = true;
        new ApiRequest<BaseResponseEntity<BaseSettingDataEntity>>().getBaseSetting(
                new JsonCallback<BaseResponseEntity<BaseSettingDataEntity>>() {
                    @Override
                    public void onSuccess(BaseResponseEntity<BaseSettingDataEntity> response) {
                        // A response whose ret is not 0 counts as a failed fetch.
                        finish(response.getRet() == 0 ? response.getData() : null);
                    }

                    @Override
                    public void onError(Request request, Exception e, int statusCode) {
                        finish(null);
                    }
                });
    }

    /** @param fetched the settings fetched, null when the fetch failed */
    private void finish(BaseSettingDataEntity fetched) {
        loading = false;
        // When a refresh arrived during a fetch, that fetch's result is discarded without being
        // reported, and only the follow-up fetch's result reaches data and the listeners.
        if (again) {
            again = false;
            load();
            return;
        }
        // A failed fetch keeps the settings held before it.
        if (fetched != null) {
            data = fetched;
        }
        // Loops over a copy so that a listener may add or remove listeners from inside its
        // callback.
        for (BaseSettingListener listener : new ArrayList<>(listeners)) {
            listener.onBaseSettingSucceed(fetched != null);
        }
    }

    public void addListener(BaseSettingListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // When no settings are held, the listener hears of the result once the fetch finishes,
        // whether it is new or already running.
        if (data != null) {
            listener.onBaseSettingSucceed(true);
        } else {
            load();
        }
    }

    public void removeListener(BaseSettingListener listener) {
        listeners.remove(listener);
    }

    public BaseSettingDataEntity getBaseSettingData() {
        // Returns null until a fetch succeeds, and starts a fetch in the meantime.
        if (data == null) {
            load();
        }
        return data;
    }

    public String getGoldName() {
        return data == null || data.getGold_name() == null ? "" : data.getGold_name();
    }

    public int getIntelCodeEnabled() {
        return data == null ? 0 : data.getIntel_code_enabled();
    }

    public int getNationalEnabled() {
        return data == null ? 0 : data.getNational_enabled();
    }

    /**
     * Unlike getGoldName, this falls back only when no settings are held, not when the field
     * itself is null.
     */
    public String getDefaultCountry() {
        return data == null ? "" : data.getDefault_country();
    }

    public String getDefaultIntelCode() {
        return data == null ? "" : data.getDefault_intel_code();
    }
}
