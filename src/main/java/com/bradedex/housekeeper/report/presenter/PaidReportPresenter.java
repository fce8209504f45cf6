/*
 * Presenter for the paid-report screen, handling payment info, the signature upload, the list of
 * pay methods, the pay URL and the order status. Each method builds a listener, wraps it in a
 * ReportProgressSubscriber with the stored context, and passes it to the ReportHttpMethods
 * singleton. Results and errors go to matching view callbacks only while a view is attached. Every
 * call except queryOrder shows loading before the request and hides it on either outcome.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.PaidBean;
import com.bradedex.housekeeper.report.contract.PaidReportContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.PayMethodBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaidReportPresenter extends BasePresenter<PaidReportContract.DataView> implements PaidReportContract.Persenter {

    private Context context;

    public PaidReportPresenter(Context context) {
        this.context = context;
    }

    /**
     * Fetches payment information for one matter. On success the view gets the PaidBean; on
     * failure it gets the code and message.
     */
    public void getData(String matterId) {
        if (mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener<PaidBean> subscriberOnNextListener = new SubscriberOnNextListener<PaidBean>() {
            @Override
            public void onNext(PaidBean o) {

                if (mView != null) {
                    mView.hideLoading();
                    mView.onPaidInfo(o);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onPaidInfoError(code, msg);
                }
            }
        };
        ReportProgressSubscriber<PaidBean> paidInfoSubscriber = new ReportProgressSubscriber<>(subscriberOnNextListener, context);
        ReportHttpMethods.getInstance().getPaidInfo(paidInfoSubscriber, matterId);
    }

    /**
     * Uploads the signature file at path together with the matter, user and version fields. The
     * view receives the path string the server returns.
     */
    public void uploadSignature(String path, String matterId, String versionId) {
        if (mView != null) {
            mView.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("matterId", matterId);
        map.put("userId", MyApplication.getUserId_2());
        map.put("versionNumber", versionId);
        // The same fixed systemVersion literal is sent by every form-based request in this
        // presenter.
        map.put("systemVersion", "1.5.9");
        SubscriberOnNextListener<String> signatureListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String signaturePath) {
                if (mView != null) {
                    mView.uploadSignatureNext(signaturePath);
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.uploadSignatureError(code, msg);
                    mView.hideLoading();
                }
            }
        };
        ReportProgressSubscriber<String> signatureSubscriber = new ReportProgressSubscriber<>(signatureListener, context);
        ReportHttpMethods.getInstance().uploadSignature(signatureSubscriber, path, map);
    }

    /**
     * Requests the available pay methods for the scene code. The scene code must match the one
     * used in getPayUrl so both calls refer to the same scene.
     */
    public void getPayMethod() {
        if (mView != null) {
            mView.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("sceneCode", "JK-HK-APP");
        map.put("systemVersion", "1.5.9");
        SubscriberOnNextListener<List<PayMethodBean>> payMethodListener = new SubscriberOnNextListener<List<PayMethodBean>>() {
            @Override
            public void onNext(List<PayMethodBean> listBeans) {
                if (mView != null) {
                    mView.getPayMethodNext(listBeans);
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.getPayMethodError(code, msg);
                    mView.hideLoading();
                }
            }
        };
        ReportProgressSubscriber<List<PayMethodBean>> payMethodSubscriber = new ReportProgressSubscriber<>(payMethodListener, context);
        ReportHttpMethods.getInstance().getPayMethod(payMethodSubscriber, map);
    }

    /**
     * Builds the pay request from the chosen method's mode and way codes. payMethodBean is final
     * so the success callback can pass the method's name and code along with the returned URL.
     */
    public void getPayUrl(final PayMethodBean payMethodBean, String orderId) {
        if (mView != null) {
            mView.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("sceneCode", "JK-HK-APP");
        map.put("payModeCode", payMethodBean.getPayModeCode());
        map.put("payWayCode", payMethodBean.getPayWayCode());
        map.put("systemVersion", "1.5.9");
        SubscriberOnNextListener<String> payUrlListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null) {
                    mView.getPayUrlNext(s, payMethodBean.getPayModeName(),payMethodBean.getPayModeCode());
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.getPayUrlError(code, msg);
                    mView.hideLoading();
                }
            }
        };
        ReportProgressSubscriber<String> payUrlSubscriber = new ReportProgressSubscriber<>(payUrlListener, context);
        ReportHttpMethods.getInstance().getPayUrl(payUrlSubscriber, map);
    }

    /**
     * Queries the order's payment status as an integer without toggling the loading indicator, so
     * repeated calls cause no loading flicker.
     */
    public void queryOrder(String orderId) {
        SubscriberOnNextListener<Integer> payStatusListener = new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer s) {
                if (mView != null) {
                    mView.getPayStatusNext(s);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.getPayStatusError(code, msg);
                }
            }
        };
        ReportProgressSubscriber<Integer> payStatusSubscriber = new ReportProgressSubscriber<>(payStatusListener, context);
        ReportHttpMethods.getInstance().getPayStatus(payStatusSubscriber, orderId);
    }
}
