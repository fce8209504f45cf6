/*
 * Saves a task remark by posting the caller's RequestParams straight to the app/saveTaskRemark
 * endpoint with xUtils HttpUtils, rather than through HttpMethods. The reply body is parsed as
 * JSON and sent on to the IWaitFillInView: saveTaskRemark when the code is "200", onFailed for any
 * other code, and saveFailed when the request itself fails.
 */
package com.bradedex.housekeeper.saas.patrol.precenter;

import android.content.Context;
import android.util.Log;

import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.http.Api;
import com.bradedex.housekeeper.saas.patrol.view.IWaitFillInView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

public class WaitFillInPresenter extends BasePresenter<IWaitFillInView> {
    Context context;

    public WaitFillInPresenter(Context context) {
        this.context = context;
    }

    /**
     * 保存任务备注
     */
    public void saveTaskRemark(RequestParams params) {

        // 20*10000 evaluates to 200000, which is the value given to HttpUtils as its timeout.
        HttpUtils http = new HttpUtils(20*10000);//超时
        http.send(HttpRequest.HttpMethod.POST,
                Api.BASE_URL +"app/saveTaskRemark",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result);
                            String errmsg = jsonObj.optString("errmsg");
                            String errcode = jsonObj.optString("errcode");
                            // optString returns an empty string when a key is absent, so a reply
                            // without errcode goes to onFailed with empty strings instead of
                            // throwing.
                            if (errcode.equals("200")) {
                                mView.saveTaskRemark();
                            } else {
                                mView.onFailed(errcode, errmsg);
                            }

                            // This log runs after the view callback and uses the errmsg already
                            // read, so it cannot throw. A body that is not JSON fails at the
                            // JSONObject constructor and is reported through saveFailed.
                            Log.e("32s", "onSuccess:errcode" + errmsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A reply after dettach finds mView null and is dropped.
                            if (mView != null) {
                                mView.saveFailed("-1", e.getMessage());
                            }
                        }
                    }
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        Log.e("32s", "onFailure:" + msg + "error:" + error.getMessage());
                        // Transport failures use the fixed code "-1" and go to saveFailed, not
                        // onFailed, so the view gets network errors on a separate method from
                        // server rejections.
                        mView.saveFailed("-1", msg);
                    }
                });

    }



}
