/*
 * Submits a process follow-up by posting form parameters with xUtils HttpUtils, rather than
 * through the HttpMethods and ProgressSubscriber path the sibling classes use. The JSON reply is
 * parsed in the callback. An errcode of "1" reports success to the DelayFragmentListener; any
 * other code shows the server's errmsg as a toast. A transport failure shows a fixed failure
 * message.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.service.DelayFragmentBiz;
import com.bradedex.housekeeper.saas.report.service.listener.DelayFragmentListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

public class DelayFragmentImpl implements DelayFragmentBiz {

    private Context context;

    public DelayFragmentImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getappHandleData(RequestParams params, final DelayFragmentListener listener) {

        HttpUtils httpUtils = new HttpUtils(200000);

        // The URL is HttpMethods.BASE_URL plus a fixed path; every form field comes from the
        // caller's params.
        httpUtils.send(HttpRequest.HttpMethod.POST, HttpMethods.BASE_URL+"Appinterface/processFollow/", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // errmsg is read before errcode is checked. A reply without an errmsg key
                    // therefore throws here and ends in the catch, even when errcode is "1".
                    String errmsg = jsonObject.getString("errmsg");
                    if (jsonObject.getString("errcode").equals("1")) {
                        listener.getappHandleDataonSuccess();
                    }else{
                        listener.showToast(errmsg);
                    }
                }catch (Exception e){
                    // Parse errors such as a non-JSON body or a missing key are printed and
                    // reported with the same fixed failure toast.
                    e.printStackTrace();
                    listener.showToast("提交失败");
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                // Network or HTTP failures ignore the exception and its message and show one fixed
                // toast text.
                listener.showToast("提交失败");
            }
        });

    }
}
