/*
 * Presenter behind a follow-up group task detail screen: it loads the equipment group detail and
 * the rule list, uploads photos one at a time, and submits a list of XunJianSubmitReq records.
 * Every public method first asks the attached view (mView, held by BasePresenter and null once
 * detached) to show loading. It then starts one request, and the callback passes the result to a
 * matching view method and hides loading. JSON requests go through the ZWMFHttpMethods singleton,
 * wrapped in a ZWMFProgressSubscriber built with the stored Context. The two upImage overloads
 * instead post a multipart file with xUtils and parse the reply with Gson themselves.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.storage.net.HttpResult;
import com.bradedex.housekeeper.zwmf.bean.RuleBean;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;
import com.bradedex.housekeeper.zwmf.bean.Submit1Bean;
import com.bradedex.housekeeper.zwmf.bean.UplFile1Bean;
import com.bradedex.housekeeper.zwmf.contract.FollowUpGroupTaskDetailsContract;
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
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.Config.UrlConfig;

public class FollowUpGroupTaskDetailsPresenter extends BasePresenter<FollowUpGroupTaskDetailsContract.DataView> implements FollowUpGroupTaskDetailsContract.Persenter {
    /**
     * Used for toasts and for building each ZWMFProgressSubscriber; kept for the presenter's
     * lifetime.
     */
    private Context context;

    public FollowUpGroupTaskDetailsPresenter(Context context) {
        this.context = context;
    }

    /**
     * Requests the equipment group detail for the parameters in map, the same endpoint
     * ScanEquipmentPresenter uses when not scanning; the unwrapped data is forwarded to the view
     * and loading is hidden on both success and error.
     */
    @Override
    public void getData(Map<String, String> map) {
        if (mView != null) {
            mView.showLoading();
        }

        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<ScanCodeEquipmentListBean>() {
            @Override
            public void onNext(ScanCodeEquipmentListBean data) {
                if (data != null && mView != null) {
                    mView.getData(data.getData());
                }
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String code, String txt) {
                // The server text is toasted even when the view is gone, since the toast only
                // needs the Context.
                ToastUtil.toast(context, txt);
                if (mView != null) {
                    mView.onError();
                    mView.hideLoading();
                }
            }
        };
        ZWMFHttpMethods.getInstance().omEquipmentGroupDetail(new ZWMFProgressSubscriber(onNextListener, context), map);
    }

    /**
     * Loads the rule list, which takes no parameters; on success the unwrapped data goes to
     * getRuleSuccess.
     */
    @Override
    public void getRule() {
        if (mView != null) {
            mView.showLoading();
        }

        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<RuleBean>() {
            @Override
            public void onNext(RuleBean data) {

                if (data != null) {
                    if (mView != null) {
                        mView.getRuleSuccess(data.getData());
                        mView.hideLoading();
                    }
                }
            }

            @Override
            public void onError(String code, String txt) {
                ToastUtil.toast(context, txt);
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        };
        ZWMFHttpMethods.getInstance().getRule(new ZWMFProgressSubscriber(onNextListener, context));
    }

    /**
     * Uploads one image file under the form field "file"; index and imageIndex are captured by the
     * callback and handed back unchanged through upImgNext, so the view can tell which entry and
     * which of its pictures the returned data belongs to.
     */
    @Override
    public void upImage(String image, int index, int imageIndex) {
        if (mView != null) {
            mView.showLoading();
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("file", new File(image));             //设置上传的文件

        // The argument is in milliseconds, so 200000 gives 200 seconds.
        HttpUtils utils = new HttpUtils(200000);                           //超时设置
        utils.send(HttpRequest.HttpMethod.POST, UrlConfig.getZwmf() + "api/task/uploadImg", params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("zq", responseInfo.result);
                // A parse failure, a non-numeric code or an empty errors list throws here and is
                // only printed, so hideLoading below still runs while the view receives no result.
                try {
                    UplFile1Bean bean = new Gson().fromJson(responseInfo.result, UplFile1Bean.class);
                    // Two checks must pass: the envelope code must parse to 200 and the service
                    // flag must be set; either failure toasts the message of the first entry in
                    // the errors list.
                    if (Integer.valueOf(bean.getCode()) == 200) {
                        if (bean.isServiceSuccess()) {
                            mView.upImgNext(bean.getData().getData(), index, imageIndex);
                        } else {
                            HttpResult.ErrorsBean errorBean = bean.getErrors().get(0);
                            ToastUtil.toast(context, errorBean.getMsg());
                        }
                    } else {
                        HttpResult.ErrorsBean errorBean = bean.getErrors().get(0);
                        ToastUtil.toast(context, errorBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On transport failure the xUtils message string is toasted as is.
                ToastUtil.toast(context, s);
                if (mView != null) {
                    mView.hideLoading();
                    mView.onImgError(image, index, imageIndex);
                }
            }
        });
    }

    /**
     * Same upload as the three-argument overload, but only index is returned through upImgNext.
     */
    @Override
    public void upImage(String image, int index) {
        if (mView != null) {
            mView.showLoading();
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("file", new File(image));             //设置上传的文件

        HttpUtils utils = new HttpUtils(200000);                           //超时设置
        utils.send(HttpRequest.HttpMethod.POST, UrlConfig.getZwmf() + "api/task/uploadImg", params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("zq", responseInfo.result);
                try {
                    UplFile1Bean bean = new Gson().fromJson(responseInfo.result, UplFile1Bean.class);
                    if (Integer.valueOf(bean.getCode()) == 200) {
                        if (bean.isServiceSuccess()) {
                            mView.upImgNext(bean.getData().getData(), index);
                        } else {
                            HttpResult.ErrorsBean errorBean = bean.getErrors().get(0);
                            ToastUtil.toast(context, errorBean.getMsg());
                        }
                    } else {
                        HttpResult.ErrorsBean errorBean = bean.getErrors().get(0);
                        ToastUtil.toast(context, errorBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.toast(context, s);
                if (mView != null) {
                    mView.hideLoading();
                    mView.onImgError(image, index);
                }
            }
        });
    }

    /**
     * Sends the whole XunJianSubmitReq list in one request and passes the Submit1Bean reply to the
     * view unchanged.
     */
    @Override
    public void xunjianSubmit(List<XunJianSubmitReq> map) {
        if (mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Submit1Bean>() {
            @Override
            public void onNext(Submit1Bean data) {
                if (mView != null) {
                    mView.xunjianSubmit(data);
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String code, String txt) {
                // Messages containing 网络中断 are not toasted, yet the code and text still reach
                // xunjianSubmitError so the view can decide how to handle a dropped connection.
                if (!txt.contains("网络中断")){
                    ToastUtil.toast(context, txt);
                }

                if (mView != null) {
                    mView.xunjianSubmitError(code, txt);
                    mView.hideLoading();
                }
            }
        };
        ZWMFHttpMethods.getInstance().xunjianListSubmit(new ZWMFProgressSubscriber(onNextListener, context), map);
    }
}
