/*
 * Registers a JavaScript bridge module under the name "native". Both bridge methods only log the
 * JSON they receive and return false, never calling the JBCallback.
 */
package com.bradedex.housekeeper.housemanger.module;

import android.util.Log;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;

public class NativeModule extends JsModule {
    @JSBridgeMethod
    public boolean androidCallback(String json, JBCallback callback) {
        Log.e("androidCallback",json);
        return false;
    }

    @JSBridgeMethod
    public boolean androidCallbackView(String json, JBCallback callback) {
        Log.e("androidCallback2",json);

        return false;
    }

    @Override
    public String getModuleName() {
        // Pages must use this name to reach the module's methods.
        return "native";
    }
}
