/*
 * Sends one held self-check (db.SelfCheckingBean, the report queue kept on the phone) to the report
 * system's Appinterface/saveSelfCheck/, the call the report register submits through. errcode 1
 * hands the bean back with its capture path (the record may leave the queue); the server's
 * message is shown either way, a failed request shows its reason.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.db.SelfCheckingBean;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.service.FileUploadingActivityBiz;
import com.bradedex.housekeeper.saas.report.service.listener.FileUploadingActivityListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

public class FileUploadingActivityImpl implements FileUploadingActivityBiz {
    private final Context context;

    public FileUploadingActivityImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getUpFile(RequestParams params, final SelfCheckingBean selfCheckingBean, final FileUploadingActivityListener listener) {
        new HttpUtils(200000).send(HttpRequest.HttpMethod.POST, HttpMethods.BASE_URL + "Appinterface/saveSelfCheck/", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            JSONObject json = new JSONObject(responseInfo.result);
                            if ("1".equals(json.optString("errcode"))) {
                                listener.getUpFileOnSuccess(selfCheckingBean, selfCheckingBean.getCapturePath());
                            }
                            listener.getUpFileShowToast(json.optString("errmsg"));
                        } catch (Exception e) {
                            listener.getUpFileShowOnFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        listener.getUpFileShowOnFailure(s);
                    }
                });
    }
}
