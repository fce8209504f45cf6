/*
 * Sends a work order's finish, report or serious step (its description or recording) to the
 * report system's process-follow address, the one DelayFragmentImpl posts the delay step to, with
 * xUtils HttpUtils: errcode "1" reports success to the step's listener, any other answer or a
 * failed post its message.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.service.FinishFragmentBiz;
import com.bradedex.housekeeper.saas.report.service.ReportFragmentBiz;
import com.bradedex.housekeeper.saas.report.service.SeriousFragmentBiz;
import com.bradedex.housekeeper.saas.report.service.listener.FinishFragmentListener;
import com.bradedex.housekeeper.saas.report.service.listener.ReportFragmentListener;
import com.bradedex.housekeeper.saas.report.service.listener.SeriousFragmentListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

public class ProcessFollowImpl implements FinishFragmentBiz, ReportFragmentBiz, SeriousFragmentBiz {

    private interface Failure {
        void on(String msg);
    }

    private Context context;

    public ProcessFollowImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getFileUp(RequestParams params, FinishFragmentListener listener) {
        post(params, listener::getFileUponSuccess, listener::getFileUponFailure);
    }

    @Override
    public void getUpFile(RequestParams params, ReportFragmentListener listener) {
        post(params, listener::getUpFileonSuccess, listener::getFileUponFailure);
    }

    @Override
    public void getappHandleData(RequestParams params, SeriousFragmentListener listener) {
        post(params, listener::getappHandleDataSuccess, listener::getappHandleDataFailure);
    }

    private void post(RequestParams params, final Runnable success, final Failure failure) {
        new HttpUtils(200000).send(HttpRequest.HttpMethod.POST, HttpMethods.BASE_URL + "Appinterface/processFollow/", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    if (jsonObject.getString("errcode").equals("1")) {
                        success.run();
                    } else {
                        failure.on(jsonObject.getString("errmsg"));
                    }
                } catch (Exception e) {
                    failure.on("提交失败");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                failure.on("提交失败");
            }
        });
    }
}
