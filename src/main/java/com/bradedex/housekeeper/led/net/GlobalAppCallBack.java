/*
 * Parses an OkGo string response as a JSON envelope with errcode, errmsg and data. On success,
 * data becomes one clazz object or a list of them through GsonUtils and goes to onSuccess(Object).
 * Failures go to onError(code, msg), whose default only shows msg as a toast. Every outcome first
 * dismisses the activity's dialog when an activity was given.
 */
package com.bradedex.housekeeper.led.net;

import com.bradedex.housekeeper.base.BaseActivity;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import www.bradedex.com.library.utils.GsonUtils;
import www.bradedex.com.library.utils.ToastUtils;

public class GlobalAppCallBack extends StringCallback {

    private Class clazz;
    private boolean isList;
    private BaseActivity activity;

    /**
     * Because this constructor is private, callers must supply the activity, the target class and
     * the list flag.
     */
    private GlobalAppCallBack() {
    }

    public GlobalAppCallBack(BaseActivity activity,Class clazz, boolean isList) {
        this.activity = activity;
        this.clazz = clazz;
        this.isList = isList;

    }

    @Override
    public void onSuccess(String jsondata, okhttp3.Call call, Response response) {
        if (activity!=null) {
            activity.dimissDialog();
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsondata);
            String code = jsonObject.optString("errcode");
            String msg = jsonObject.optString("errmsg");
            String data = jsonObject.optString("data");
            // optString turns a numeric 200 and a string "200" into the same "200". A missing
            // errcode becomes an empty string and is routed to onError instead of throwing.
            if (code.equals("200")) {
                if (isList) {
                    onSuccess(GsonUtils.parseFromJsons(data, clazz));
                } else {
                    onSuccess(GsonUtils.parseFromJson(data, clazz));
                }
            } else {
                onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparseable JSON reaches onError with a null code and a fixed message.
            onError(null, "服务器数据有误");
        }

    }

    @Override
    public void onError(okhttp3.Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (activity!=null) {
            activity.dimissDialog();
        }
        // Transport failures also end in onError(String, String) with a null code, so one override
        // covers both server and network errors.
        onError(null, "网络请求失败，请稍候再试");
    }


    public void onSuccess(Object object) {

    }

    public void onError(String code, String msg) {
        if (activity!=null) {
            ToastUtils.show(activity, msg);
        }
    }
}
