/*
 * Asks for location access. If the fine or the coarse permission is already granted, hasPermission
 * runs at once. Otherwise a RequestFragment with no layout is added synchronously and makes the
 * request. Its result handler treats any grant as success, reports it and then removes the
 * fragment. The tips text is not used.
 */
package com.pelmevex.app21751.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for the location permission; the callback hears whether the app has it.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    /**
     * Both levels are requested together, and either one is enough for granted to return true.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /** tips: why the permission is asked for (unused while the system's own prompt is shown). */
    public static void requestPermission(FragmentActivity activity, String tips, PermissionCallback callback) {
        if (granted(activity)) {
            callback.hasPermission();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        // commitNow attaches the fragment before requestPermissions below, which throws on a
        // fragment that is not attached.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNowAllowingStateLoss();
        // The request code is not checked in the result handler, which treats every answer it gets
        // as this request's.
        fragment.requestPermissions(LOCATION, 1);
    }

    private static boolean granted(FragmentActivity activity) {
        for (String permission : LOCATION) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** Receives the system's answer, hands it on and leaves. */
    public static class RequestFragment extends Fragment {
        /**
         * This is set by hand and not saved, so a fragment recreated by the system has null here
         * and drops the answer.
         */
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean ok = false;
            // OR-ing the results means coarse granted and fine denied still counts as success. An
            // empty result array, which is what an interrupted request gives, leads to
            // noPermission.
            for (int result : grantResults) {
                ok |= result == PackageManager.PERMISSION_GRANTED;
            }
            if (callback != null) {
                if (ok) {
                    callback.hasPermission();
                } else {
                    callback.noPermission();
                }
            }
            // The result can arrive after the activity's state is saved, which is why the commit
            // allows state loss.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
