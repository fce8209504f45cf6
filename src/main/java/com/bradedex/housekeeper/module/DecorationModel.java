/*
 * Exposes JavaScript-callable bridge methods under the module name "native" through the jsbridge
 * library. Every method writes its own name and the raw argument string to the error log and
 * returns false. None of them uses the callback, so these handlers pass nothing back to the script
 * side.
 */
package com.bradedex.housekeeper.module;

import android.util.Log;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;

public class DecorationModel extends JsModule{
    @Override
    public String getModuleName() {
        // Returns the same module name as NativeModule, so both classes answer under one
        // JavaScript namespace.
        return "native";
    }
    @JSBridgeMethod
    public boolean decoration(String args, JBCallback callback) {
        Log.e("decoration",args);
        // All handlers in this class have this same shape: log the arguments, ignore the callback
        // and return false.
        return false;
    }
    @JSBridgeMethod
    public boolean addPoint(String args, JBCallback callback) {
        Log.e("addPoint",args);
        return false;
    }
    @JSBridgeMethod
    public boolean pointList(String args, JBCallback callback) {
        Log.e("pointList",args);
        return false;
    }
    @JSBridgeMethod
    public boolean savedata(String args, JBCallback callback) {
        Log.e("savedata",args);
        return false;
    }
    @JSBridgeMethod
    public boolean lineactivity(String args, JBCallback callback) {
        Log.e("lineactivity",args);
        return false;
    }
    @JSBridgeMethod
    public boolean facadeList(String args, JBCallback callback) {
        Log.e("facadeList",args);
        return false;
    }
    @JSBridgeMethod
    public boolean builddecoration(String args, JBCallback callback) {
        Log.e("builddecoration",args);
        return false;
    }
    @JSBridgeMethod
    public boolean addPlanSuccess(String args, JBCallback callback) {
        Log.e("addPlanSuccess",args);
        return false;
    }
}
