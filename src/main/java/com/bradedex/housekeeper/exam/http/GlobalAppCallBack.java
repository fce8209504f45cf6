/*
 * Adapts an OkGo string callback: it dismisses the activity's dialog, parses the JSON envelope,
 * and converts data into aclass for onSuccess(Object). Otherwise it reports errcode and errmsg
 * through onError(String, String), which shows a toast. Subclasses override whichever of the two
 * overloads they need.
 */
package com.bradedex.housekeeper.exam.http;

import com.bradedex.housekeeper.exam.base.BaseActivity;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import www.bradedex.com.library.utils.GsonUtils;
import www.bradedex.com.library.utils.ToastUtils;

public class GlobalAppCallBack<T> extends StringCallback {

    private Class aclass;
    private BaseActivity activity;
    private boolean isList;

    private GlobalAppCallBack() {

    }

    public GlobalAppCallBack(BaseActivity activity, Class clazz, boolean isList) {
        this.activity = activity;
        this.aclass = clazz;
        this.isList = isList;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        if (activity != null) {
            activity.dimissDialog();
        }
        try {
            JSONObject object = new JSONObject(s);
            String errcode = object.optString("errcode");
            String errmsg = object.optString("errmsg");

            // Only the exact string "200" counts as success. optString returns an empty string for
            // a missing errcode, which therefore goes to onError.
            if (errcode.equals("200")) {
                // isList chooses parseFromJsons for a list payload and parseFromJson for a single
                // object, both typed by aclass.
                if (isList) {
                    Object trades = GsonUtils.parseFromJsons(object.optString("data"), aclass);
                    onSuccess(trades);
                } else {
                    Object trades = GsonUtils.parseFromJson(object.optString("data"), aclass);
                    onSuccess(trades);
                }

            } else {
                onError(errcode, errmsg);
            }
        } catch (JSONException e) {
            // Malformed JSON is reported with a null errcode and a fixed message.
            e.printStackTrace();
            onError(null, "服务器数据有误");
        }
    }

    public void onSuccess(Object t) {

    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (activity != null) {
            activity.dimissDialog();
        }
        // Transport failures also end in onError(String, String) with a null errcode, so overrides
        // must accept a null code.
        onError(null, "网络请求失败，请稍候再试");
    }

    public void onError(String errcode, String errmsg) {
        if (activity != null) {
            ToastUtils.show(activity, errmsg);
        }
    }
}
