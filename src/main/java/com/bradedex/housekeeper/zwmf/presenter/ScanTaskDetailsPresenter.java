/*
 * Drives the task-detail screen: it fetches point details and the rule set, uploads photos one at
 * a time and submits an inspection. Most requests go through the ZWMFHttpMethods singleton with a
 * ZWMFProgressSubscriber and report back through typed view callbacks. upImage instead posts a
 * multipart file directly with xUtils to the zwmf base URL plus api/task/uploadImg and parses the
 * JSON itself with Gson. The pos argument of upImage is echoed back to the view so each reply can
 * be matched to the image slot that sent it.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.storage.net.HttpResult;
import com.bradedex.housekeeper.zwmf.bean.PoilDetailBean;
import com.bradedex.housekeeper.zwmf.bean.RuleBean;
import com.bradedex.housekeeper.zwmf.bean.Submit1Bean;
import com.bradedex.housekeeper.zwmf.bean.UplFile1Bean;
import com.bradedex.housekeeper.zwmf.contract.ScanTaskDetailsContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.req.XunJianSubmitReq;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.Map;

import www.bradedex.com.library.Config.UrlConfig;
import www.bradedex.com.library.utils.L;

public class ScanTaskDetailsPresenter extends BasePresenter<ScanTaskDetailsContract.DataView> implements ScanTaskDetailsContract.Persenter{
    private Context context;
    public ScanTaskDetailsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getData(Map<String, String> map) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PoilDetailBean>(){
            @Override
            public void onNext(PoilDetailBean bean) {
                if (bean != null && mView != null) {
                    mView.getData(bean.getData());
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.toast(context, msg);
                if (mView != null) {
                    mView.onError();
                }
            }
        };
        ZWMFHttpMethods.getInstance().poilDetail(new ZWMFProgressSubscriber(onNextListener, context), map);

    }

    @Override
    public void upImage(final String path, final int pos) {
        if (mView != null)mView.showLoading();
        RequestParams uploadParams_file = new RequestParams();
        uploadParams_file.addBodyParameter("file", new File(path));
        // A new client is built for each call; xUtils takes 200000 here as its connection timeout
        // in milliseconds.
        HttpUtils httpUtils_uploadFile = new HttpUtils(200000);
        String url = UrlConfig.getZwmf()+"api/task/uploadImg";
        httpUtils_uploadFile.send(HttpRequest.HttpMethod.POST, url, uploadParams_file, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e("zq", responseInfo.result);
                        try {
                            UplFile1Bean bean = new Gson().fromJson(responseInfo.result, UplFile1Bean.class);
                            // The upload is accepted only when the code is 200 and
                            // isServiceSuccess is true; otherwise the first entry of getErrors()
                            // is toasted. For example, code "200" with service success false
                            // toasts that error, and code "500" does the same through the outer
                            // branch.
                            if (Integer.valueOf(bean.getCode()) == 200) {
                                if (bean.isServiceSuccess()) {
                                    mView.upImgNext(bean.getData().getData(), pos);
                                } else {
                                    HttpResult.ErrorsBean err = (HttpResult.ErrorsBean) bean.getErrors().get(0);
                                    ToastUtil.toast(context, err.getMsg());
                                }
                            } else {
                                HttpResult.ErrorsBean err = (HttpResult.ErrorsBean) bean.getErrors().get(0);
                                ToastUtil.toast(context, err.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.upImgError(path, pos);
                        }
                        // Runs after the try block so the spinner closes whatever the parse
                        // outcome.
                        mView.hideLoading();
                    }
                    @Override
                    public void onFailure(HttpException e, String s) {
                        mView.upImgError(path, pos);
                        mView.hideLoading();
                    }
                });

    }

    @Override
    public void xunjianSubmit(XunJianSubmitReq req) {
        if (mView != null)mView.showLoading();
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Submit1Bean>(){
            @Override
            public void onNext(Submit1Bean bean) {
                if (mView != null){
                    mView.xunjianSubmit(bean);
                    mView.hideLoading();
                }
            }
            @Override
            public void onError(String code, String msg) {
                // Messages containing the network-interruption phrase are only logged, and any
                // other message is toasted. xunjianSubmitError is called in both cases.
                if (msg.contains("网络中断")){
                    L.ee("有网络中断，不管");
                } else {
                    L.ee("没有网络中断，弹");
                    ToastUtil.toast(context, msg);
                }

                if (mView != null) {
                    mView.xunjianSubmitError(code, msg);
                    mView.hideLoading();
                }
            }
        };
        ZWMFHttpMethods.getInstance().xunjianSubmit(new ZWMFProgressSubscriber(onNextListener,context), req);

    }

    @Override
    public void getRule() {
        if (mView != null)mView.showLoading();
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<RuleBean>(){
            @Override
            public void onNext(RuleBean bean) {
                if (bean != null && mView != null) {
                    mView.getRuleSuccess(bean.getData());
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.toast(context, msg);
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        };
        ZWMFHttpMethods.getInstance().getRule(new ZWMFProgressSubscriber(onNextListener, context));

    }

}
