/* Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode): a small working replacement written from the project's calls. */
package com.blankj.utilcode.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Checks permissions (or permission groups, e.g. "android.permission-group.STORAGE") against the
 * real permission state. request() answers the callback at once from that state; the permissions
 * not granted are handed to the system's request dialog of the top activity, whose answer is not
 * awaited (a later call reads the state again).
 */
public final class PermissionUtils {

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    private final Set<String> permissions = new LinkedHashSet<>();
    private SimpleCallback simpleCallback;
    private FullCallback fullCallback;

    private PermissionUtils(String... permissions) {
        for (String permission : permissions) {
            this.permissions.addAll(expand(permission));
        }
    }

    private static List<String> expand(String permission) {
        switch (permission) {
            case "android.permission-group.STORAGE":
                return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            case "android.permission-group.CAMERA":
                return Collections.singletonList(Manifest.permission.CAMERA);
            case "android.permission-group.LOCATION":
                return Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            case "android.permission-group.MICROPHONE":
                return Collections.singletonList(Manifest.permission.RECORD_AUDIO);
            case "android.permission-group.PHONE":
                return Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
            default:
                return Collections.singletonList(permission);
        }
    }

    private static boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when every permission (of every group) named is granted. */
    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            for (String p : expand(permission)) {
                if (!granted(p)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.simpleCallback = callback;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.fullCallback = callback;
        return this;
    }

    public void request() {
        List<String> grantedList = new ArrayList<>();
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            if (granted(permission)) {
                grantedList.add(permission);
            } else {
                deniedList.add(permission);
            }
        }
        if (!deniedList.isEmpty()) {
            Activity top = Utils.getTopActivity();
            if (top != null) {
                ActivityCompat.requestPermissions(top, deniedList.toArray(new String[0]), 0x7e);
            }
        }
        if (simpleCallback != null) {
            if (deniedList.isEmpty()) {
                simpleCallback.onGranted();
            } else {
                simpleCallback.onDenied();
            }
        }
        if (fullCallback != null) {
            if (deniedList.isEmpty()) {
                fullCallback.onGranted(grantedList);
            } else {
                fullCallback.onDenied(new ArrayList<String>(), deniedList);
            }
        }
    }
}
