/*
 * Exposes seven methods to page JavaScript through the jsbridge library under the module name
 * "native". Each method only logs its incoming data string at error level with its own name as the
 * tag, then returns false.
 */
package com.bradedex.housekeeper.bean;

import android.util.Log;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;

public class DecorationModel extends JsModule {

    @Override
    public String getModuleName() {
        // Scripts use this returned name to reach these methods, so changing it breaks every page
        // that calls them.
        return "native";
    }

    @JSBridgeMethod
    public boolean decoration(String data, final JBCallback callback) {
        Log.e("decoration", data);
        return false;
    }

    @JSBridgeMethod
    public boolean addPoint(String data, final JBCallback callback) {
        Log.e("addPoint", data);
        return false;
    }

    @JSBridgeMethod
    public boolean pointList(String data, final JBCallback callback) {
        Log.e("pointList", data);
        return false;
    }

    @JSBridgeMethod
    public boolean savedata(String data, final JBCallback callback) {
        Log.e("savedata", data);
        return false;
    }

    @JSBridgeMethod
    public boolean lineactivity(String data, final JBCallback callback) {
        Log.e("lineactivity", data);
        return false;
    }

    @JSBridgeMethod
    public boolean facadeList(String data, final JBCallback callback) {
        Log.e("facadeList", data);
        return false;
    }

    @JSBridgeMethod
    public boolean builddecoration(String data, final JBCallback callback) {
        Log.e("builddecoration", data);
        return false;
    }

}
