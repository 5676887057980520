/*
 * Calls back at once when every permission is held; otherwise, only from a FragmentActivity, a
 * headless fragment asks and calls onGranted, or on any denial shows the config's dialog.
 */
package util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the permission library (not served), over the platform permission calls: granted
 * permissions call back at once; otherwise a headless fragment of the activity asks for them and
 * calls back when all are granted, or shows the config's title and message when one is denied.
 */
public final class PermissionHelper {
    public static boolean rationaleShown = true;

    public static final class Config {
        public String title;
        public String message;
    }

    public static void request(Context context, String[] permissions, String rationale, Config config, PermissionCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
        } else if (context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.config = config;
            fragment.callback = callback;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitNow();
        }
    }

    public static final class RequestFragment extends Fragment {
        String[] permissions;
        Config config;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            // Empty results, as when the request is cancelled, count as denied.
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            Context context = getActivity();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                callback.onGranted();
            } else if (context != null && config != null) {
                new AlertDialog.Builder(context).setTitle(config.title).setMessage(config.message).setPositiveButton(android.R.string.ok, null).show();
            }
        }
    }
}
