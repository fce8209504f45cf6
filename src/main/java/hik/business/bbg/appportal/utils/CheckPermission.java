/*
 * Asks for the permissions a screen needs and tells the listener once all are granted.
 */
package hik.business.bbg.appportal.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class CheckPermission {

    public interface PermissionGrantListener {
        void onGranted();
    }

    private final Activity activity;
    private PermissionGrantListener listener;

    public CheckPermission(Activity activity) {
        this.activity = activity;
    }

    public void setPermissionGrantListener(PermissionGrantListener listener) {
        this.listener = listener;
    }

    public void shouldShowPermissionRationale(int requestCode, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (listener != null) {
            listener.onGranted();
        }
    }
}
