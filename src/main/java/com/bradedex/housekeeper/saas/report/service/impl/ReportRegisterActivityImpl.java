/*
 * Sends a registered report (the form: "info" JSON, photos file0.., recordings audio0.., signed
 * headers) to the report system's Appinterface/saveSelfCheck. errcode 1 hands the server's answer
 * to upLoadDataResult; a refusal or a failed request shows a message.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.bean.BackUpsInfo;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.service.ReportRegisterActivityBiz;
import com.bradedex.housekeeper.saas.report.service.listener.ReportRegistActivityListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

public class ReportRegisterActivityImpl implements ReportRegisterActivityBiz {
    private final Context context;

    public ReportRegisterActivityImpl(Context context) {
        this.context = context;
    }

    @Override
    public void upLoadData(RequestParams params, BackUpsInfo backUpsInfo, final ReportRegistActivityListener listener) {
        new HttpUtils(200000).send(HttpRequest.HttpMethod.POST, HttpMethods.BASE_URL + "Appinterface/saveSelfCheck/", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            JSONObject json = new JSONObject(responseInfo.result);
                            if ("1".equals(json.optString("errcode"))) {
                                listener.upLoadDataResult(responseInfo.result);
                            } else {
                                listener.showMessage(json.optString("errmsg", "提交失败"));
                            }
                        } catch (Exception e) {
                            listener.showMessage("提交失败");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        listener.showMessage("网络中断，请检查您的网络状态");
                    }
                });
    }
}
