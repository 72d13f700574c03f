/*
 * Runs a one-shot permission request: with() binds an activity, setPermissions() names what to ask
 * for, and setCallback() must come last because it starts the work. If every permission is already
 * granted, the callback answers at once. Otherwise a headless RequestFragment asks the system,
 * sorts the answer, records permanent denials through PermissionUtils and then removes itself.
 */
package com.common;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.activity.tracker.LocationPermissionCallback;

import java.util.ArrayList;
import java.util.List;

/** Asks for runtime permissions from an activity and reports the answer to a callback. */
public final class LocationHelper {
    private final FragmentActivity activity;
    /**
     * Defaults to an empty array, so calling setCallback with nothing set reports onGranted with
     * an empty list and true at once, because 0 == 0.
     */
    private String[] permissions = new String[0];

    private LocationHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public static LocationHelper with(FragmentActivity activity) {
        return new LocationHelper(activity);
    }

    public LocationHelper setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Sets the callback and starts the request (answers at once when everything is granted). */
    public void setCallback(LocationPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionUtils.isGranted(activity, permission)) {
                granted.add(permission);
            }
        }
        // The check is all-or-nothing: with three permissions and two granted, 2 != 3, so the
        // fragment asks for all three again, not just the missing one.
        if (granted.size() == permissions.length) {
            callback.onGranted(granted, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    /** Headless fragment that receives the system permission answer. */
    public static final class RequestFragment extends Fragment {
        String[] permissions;
        LocationPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are set directly rather than through arguments, so a fragment the system
            // recreates has null permissions; it then removes itself without asking.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    // A denied permission for which the system would no longer show a rationale
                    // counts as denied for good, and it is stored so isPermanentlyDenied can see
                    // it later.
                    boolean forGood = !shouldShowRequestPermissionRationale(names[i]);
                    PermissionUtils.setPermanentlyDenied(names[i], forGood);
                    never |= forGood;
                }
            }
            // With two granted and one denied, onGranted gets false as its second argument, and
            // onDenied follows with the one denied name; never is true if any denial was
            // permanent.
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
