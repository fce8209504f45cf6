/*
 * Posts the given RequestParams to the saveBuildTaskRecord endpoint under HttpMethods.BASE_URL and
 * turns the reply into listener calls. The bean is not sent; it is only handed back on success so
 * the caller knows which record finished.
 */
package com.bradedex.housekeeper.ui.activity.decoration.service;

import android.content.Context;

import com.bradedex.housekeeper.bean.DecorationLineBean;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

public class FileUploadingActivityImpl implements FileUploadingActivityBiz {
    private Context context;

    public FileUploadingActivityImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getUpFile(RequestParams params, final DecorationLineBean selfCheckingBean, final FileUploadingActivityListener listener) {
        // Builds a new HttpUtils for every call, passing 200000 as its timeout argument.
        HttpUtils http = new HttpUtils(200000);
        http.send(HttpRequest.HttpMethod.POST,
                HttpMethods.BASE_URL + "/fitment/fitmentPartolControllrt/saveBuildTaskRecord/", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            // The body must be JSON with errmsg and errcode keys. For example,
                            // {"errcode":"200","errmsg":"ok"} leads to getUpFileOnSuccess(bean,
                            // "0") and then getUpFileShowToast("ok"). Any other code leads only to
                            // the toast.
                            JSONObject jsonObject = new JSONObject(responseInfo.result);
                            String errmsg = jsonObject.getString("errmsg");
                            String errcode = jsonObject.getString("errcode");

                            if (errcode.equals("200")) {
                                listener.getUpFileOnSuccess(selfCheckingBean, "0");
                            }
                            listener.getUpFileShowToast(errmsg);

                        } catch (Exception e) {
                            e.printStackTrace();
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
