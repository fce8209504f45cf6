/*
 * Turns an OkGo string response into parsed objects. When the JSON envelope's errcode is "1", its
 * data field is parsed with GsonUtils into clazz, as a list when isList is true, and passed to
 * onSuccess(Object), which subclasses override. Any other errcode, a body that is not JSON, or a
 * transport error ends in onError(code, message), which toasts on the bound activity. The
 * activity's progress dialog is dismissed before either path runs.
 */
package com.bradedex.housekeeper.base;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import www.bradedex.com.library.utils.GsonUtils;
import www.bradedex.com.library.utils.ToastUtils;

public class GlobalAppCallBack<T> extends StringCallback {

    private BaseActivity activity;

    /**
     * Hidden so every instance carries clazz and isList.
     */
    private GlobalAppCallBack() {
    }

    private Class clazz;

    private boolean isList;

    public GlobalAppCallBack(final BaseActivity activity, Class clazz, boolean isList) {
        this.activity = activity;
        this.clazz = clazz;
        this.isList = isList;
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        if (activity != null)activity.dimissDialog();
        try {
            JSONObject json = new JSONObject(body);
            String code = json.optString("errcode");
            String errmsg = json.optString("errmsg");
            // optString turns a numeric 1 into "1", so both forms match; a missing errcode yields
            // "" and goes to onError.
            if (code.equals("1")) {
                if (isList) {
                    onSuccess((T) GsonUtils.parseFromJsons(json.optString("data"), clazz));
                } else {
                    onSuccess((T) GsonUtils.parseFromJson(json.optString("data"), clazz));
                }
            } else {
                onError(code, errmsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not a JSON object ends here with a null code.
            onError(null,"服务器数据有误");
        }

    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (activity != null) activity.dimissDialog();
        onError(null, "网络请求失败，请稍候再试");
    }

    /**
     * Overridable; the default only shows a toast, and nothing happens when no activity was given.
     */
    public void onError(String code, String message) {
        if (activity != null) ToastUtils.show(activity, message);
    }

    public void onSuccess(T obj) {

    }
}
