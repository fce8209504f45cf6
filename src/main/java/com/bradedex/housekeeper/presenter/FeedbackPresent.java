/*
 * Sends user feedback and uploads its files. upLoadData posts the signed suggestion map and
 * reports success to the view. getUpImage posts the given RequestParams with xUtils to the app
 * server's upfiles address and passes the parsed UpFileBean on. Both failure paths hide the
 * loading state and open FeedbackResultActivity with flag 1 instead of reporting to the view.
 */
package com.bradedex.housekeeper.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.PushCountBean;
import com.bradedex.housekeeper.bean.UpFileBean;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.ui.activity.fragmentuser.FeedbackResultActivity;
import com.bradedex.housekeeper.view.IFeedbackView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.SortedMap;

import www.jinke.com.library.Config.UrlConfig;

public class FeedbackPresent extends BasePresenter<IFeedbackView> {

    private Context mContext;

    public FeedbackPresent(Context mContext) {
        this.mContext = mContext;
    }

    public void upLoadData(SortedMap<String, String> maps) {

        SubscriberOnNextListener<PushCountBean> subscriberOnNextListener = new SubscriberOnNextListener<PushCountBean>() {
            @Override
            public void onNext(PushCountBean pushCountBean) {
                LogUtils.i("countPush");
                // onSuccess reaches the view before hideLoading, so the view handles the result
                // while the loading state is still shown.
                mView.onSuccess(pushCountBean);
                mView.hideLoading();
            }

            @Override
            public void onError(String code, String message) {
                mView.hideLoading();
                Intent intent = new Intent(mContext, FeedbackResultActivity.class);
                intent.putExtra("flag",1);
                mContext.startActivity(intent);
            }
        };

        HttpMethods.getInstance().getPutSuggest(
                new ProgressSubscriber<PushCountBean>(subscriberOnNextListener, mContext),
                maps, MyApplication.createSign(maps));

    }


    public void getUpImage(RequestParams params) {

        // Loading starts here; the failure path hides it, but the success path leaves that to the
        // view.
        mView.showLoading();

        HttpUtils httpUtils = new HttpUtils(200000);

        // baseUrl is only logged; the request goes to the address built from
        // UrlConfig.getAppUrl().
        String baseUrl = com.bradedex.housekeeper.saas.report.http.HttpMethods.BASE_URL;
        Log.i("32s", "" + baseUrl);
        String url = UrlConfig.getAppUrl() + "Appinterface/upfiles/";

        httpUtils.send(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack<String>() {

                    @Override

                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            // Only errcode "1" reaches the view; other codes, a null errcode or
                            // malformed JSON take the same failure path as onFailure.
                            UpFileBean upFileBean = new Gson().fromJson(responseInfo.result, UpFileBean.class);
                            if (upFileBean.getErrcode().equals("1")) {
                                mView.onUpFileBean(upFileBean);

                            } else {
                                showUpFileFailure();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showUpFileFailure();
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        mView.hideLoading();
                        // Uses the same result screen as upLoadData's error path, so both upload
                        // steps show one failure page.
                        Intent intent = new Intent(mContext, FeedbackResultActivity.class);
                        intent.putExtra("flag",1);
                        mContext.startActivity(intent);
                    }
                });

    }

    private void showUpFileFailure() {
        mView.hideLoading();
        Intent intent = new Intent(mContext, FeedbackResultActivity.class);
        intent.putExtra("flag",1);
        mContext.startActivity(intent);
    }
}
