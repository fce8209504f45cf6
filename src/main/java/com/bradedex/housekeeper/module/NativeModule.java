/*
 * Registers two bridge methods under the "native" module name, each logging its raw argument
 * string and returning false.
 */
package com.bradedex.housekeeper.module;

import android.util.Log;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;

public class NativeModule extends JsModule{
    @Override
    public String getModuleName() {
        return "native";
    }
    @JSBridgeMethod
    public boolean androidCallback(String args, JBCallback callback) {
        Log.e("androidCallback",args);
        return false;
    }
    @JSBridgeMethod
    public boolean androidCallbackView(String args, JBCallback callback) {
        // Logs under the tag "androidCallback2" rather than the method name, so filtering the log
        // by method name will not find this call.
        Log.e("androidCallback2",args);
        return false;
    }
}
