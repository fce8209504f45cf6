/*
 * Base RxJava subscriber for exam API calls. onNext re-serializes each response with Gson, checks
 * its errcode, and then either calls onSuccess or converts the response into
 * onError(ResponseThrowable). onError(Throwable) sends stream failures through ExceptionHandle,
 * which also shows a toast.
 */
package com.bradedex.housekeeper.exam.http;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.bradedex.housekeeper.exam.errorhandler.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 服务器返回数据的回调
 * 过滤错误等,请求成功是调用
 */
public abstract class ApiCallback<M> extends Subscriber<M> {

    public abstract void onSuccess(M model);

    /**
     * 错误统一处理
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof ApiException) {
            // Both calls resolve to the abstract ResponseThrowable overload, because
            // handleException returns that type, so this method does not call itself again.
            onError(ExceptionHandle.handleException(new ApiException(((ApiException) e).getCode(),
                    e.getMessage()), true));
        } else if (e instanceof Exception) {
            onError(ExceptionHandle.handleException(e, true));
        } else {
            // A Throwable that is not an Exception gets code UNKNOWN, with no toast and no message
            // set.
            onError(new ExceptionHandle.ResponseThrowable(e, ExceptionHandle.ERROR.UNKNOWN));
        }
    }

    public abstract void onError(ExceptionHandle.ResponseThrowable e);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(M model) {
        String s = new Gson().toJson(model);
        Log.d("ApiCallback", "onNext==" + s);
        //process header code
        try {
            JSONObject jsonObject = new JSONObject(s);
            String errcode = jsonObject.getString("errcode");
            String errmsg = jsonObject.optString("errmsg");
            // Example: errcode "5003" only shows the login-expired toast, and neither callback
            // runs. "401" with errmsg m leads to onError with code 401 and message m. "200" or an
            // empty code reaches onSuccess.
            if ("5003".equals(errcode)) {
                ToastUtils.show("当前登录信息已失效,请重新登录");
            } else if (!TextUtils.isEmpty(errcode) && Integer.parseInt(errcode) != 200) {
                onError(ExceptionHandle.handleException(new ApiException(Integer.parseInt(errcode), errmsg), true));
            } else {
                onSuccess(model);
            }

        } catch (JSONException e) {
            // A missing errcode key makes getString throw and lands here. As with 5003,
            // neither onSuccess nor onError runs.
            e.printStackTrace();
            ToastUtils.show("数据解析失败");
        }
    }
}
