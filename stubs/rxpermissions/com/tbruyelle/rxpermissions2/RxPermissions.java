/* Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2, RxJava 2): a small working replacement written from the project's calls. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * request(...) answers whether every permission asked for is granted, read from the real
 * permission state (ContextCompat.checkSelfPermission) when the Observable is subscribed to. The
 * ones not granted yet are handed to the system's request dialog, whose answer is not awaited:
 * a later call reads the state again.
 */
public class RxPermissions {
    private final Activity activity;
    private final Fragment fragment;

    public RxPermissions(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity activity() {
        return activity != null ? activity : fragment.getActivity();
    }

    public boolean isGranted(String permission) {
        Context context = activity();
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                Activity host = activity();
                if (!missing.isEmpty() && host != null) {
                    ActivityCompat.requestPermissions(host, missing.toArray(new String[0]), 42);
                }
                return missing.isEmpty();
            }
        });
    }
}
