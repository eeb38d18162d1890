/*
 * Forwards to AddressPicker only when the context is an Activity, passing the coordinates, type 0
 * and the callback; any other context opens nothing and the callback is never called.
 */
package com.pelmevex.app21751.activity.Pai;

import android.app.Activity;
import android.content.Context;

import com.qianfanyun.base.entity.MapAddressResultData;

import callback.DataCallback;

/**
 * Opens the place picker at a post's position.
 */
public class PaiLocationHelper {

    public static void openAddressPicker(Context context, String latitude, String longitude, String address, boolean showOnly,
                                         String type, DataCallback<MapAddressResultData> callback) {
        if (context instanceof Activity) {
            AddressPicker.navToActivity((Activity) context, latitude, longitude, 0, callback);
        }
    }
}
