package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LocationClient of the Baidu location SDK (not served by the registries this project
 * reaches). start() takes the device's latest fix from the system (GPS first, then the network) and
 * tells the listeners, on the main thread, which city it lies in: the nearest of the cities below (the
 * SDK asks its own servers for that). Without a fix, or without the permission, the result is TypeNone.
 */
public class LocationClient {

    private static final Object[][] CITIES = {
            {"北京市", 39.90, 116.40}, {"上海市", 31.23, 121.47}, {"广州市", 23.13, 113.26},
            {"深圳市", 22.54, 114.06}, {"杭州市", 30.27, 120.15}, {"南京市", 32.06, 118.80},
            {"成都市", 30.57, 104.07}, {"武汉市", 30.59, 114.31}, {"西安市", 34.34, 108.94},
            {"重庆市", 29.56, 106.55}, {"天津市", 39.13, 117.20}, {"苏州市", 31.30, 120.58},
    };

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    @SuppressLint("MissingPermission")
    public void start() {
        started = true;
        BDLocation result = new BDLocation(BDLocation.TypeNone, null);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (gps != null) {
                result = new BDLocation(BDLocation.TypeGpsLocation, nearestCity(gps));
            } else if (network != null) {
                result = new BDLocation(BDLocation.TypeNetWorkLocation, nearestCity(network));
            }
        } catch (SecurityException ignored) {
            // no permission: no fix
        }
        final BDLocation location = result;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started) {
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static String nearestCity(Location location) {
        String nearest = null;
        double best = Double.MAX_VALUE;
        for (Object[] city : CITIES) {
            double dLat = location.getLatitude() - (Double) city[1];
            double dLng = location.getLongitude() - (Double) city[2];
            double distance = dLat * dLat + dLng * dLng;
            if (distance < best) {
                best = distance;
                nearest = (String) city[0];
            }
        }
        return nearest;
    }
}
