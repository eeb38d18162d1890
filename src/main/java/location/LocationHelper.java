package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.qianfanyun.base.entity.LocationResultEntity;

import java.util.List;
import java.util.Locale;

/**
 * Finds where the device is, from the system's location providers (the freshest fix they hold).
 */
public class LocationHelper {

    private static final LocationHelper INSTANCE = new LocationHelper();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The listener hears the position, with its address when the system can look it up, or why there is
     * none; on the main thread.
     * @param withAddress whether to look up the address
     */
    @SuppressLint("MissingPermission")
    public void getLocation(Context context, final OnLocationListener listener, boolean withAddress) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            post(() -> listener.locationError("没有定位权限"));
            return;
        }
        if (best == null) {
            post(() -> listener.locationError("暂时无法定位"));
            return;
        }
        String address = "";
        if (withAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(best.getLatitude(),
                        best.getLongitude(), 1);
                if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                    address = found.get(0).getAddressLine(0);
                }
            } catch (Exception ignored) {
                // the position is given without its address
            }
        }
        final LocationResultEntity result = new LocationResultEntity(best.getLongitude(), best.getLatitude(), address);
        post(() -> listener.locationSuccess(result));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
