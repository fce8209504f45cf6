/*
 * Loads one depot application's detail and submits an audit decision for it. Both calls show a
 * loading indicator and build a listener wrapped in ZWMFProgressSubscriber; in either callback the
 * view is updated before loading is hidden. The detail request also sends the current user id from
 * MyApplication.getUserId_2. Errors pass their code and message to separate view methods for
 * loading and for auditing.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.ApplyBean;
import com.bradedex.housekeeper.zwmf.bean.DepotApplyDetailBean;
import com.bradedex.housekeeper.zwmf.contract.DepotApplyDetailContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.req.DepotApplyReq;

public class DepotApplyDetailPresenter extends BasePresenter<DepotApplyDetailContract.DataView> implements DepotApplyDetailContract.Persenter {
    private Context context;

    public DepotApplyDetailPresenter(Context context) {
        this.context = context;
    }


    /**
     * The application id and the current user id are both sent; the bean reaches the view without
     * a null check.
     */
    public void getData(String id) {
        if(mView!=null){
            mView.showLoading();
        }

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<DepotApplyDetailBean>() {
            @Override
            public void onNext(DepotApplyDetailBean depotApplyDetailBean) {
                if (mView != null) {
                    mView.getData(depotApplyDetailBean);
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.toast(context, errorMsg);
                if (mView != null) {
                    mView.onError(errorCode,errorMsg);
                    mView.hideLoading();
                }

            }
        };
        ZWMFHttpMethods.getInstance().getDepotApplyDetail(new ZWMFProgressSubscriber(subscriberOnNextListener, context),id, MyApplication.getUserId_2());
    }

    /**
     * The DepotApplyReq is passed through unchanged, so the caller must fill in its contents.
     */
    public void auditApprove(DepotApplyReq depotApplyReq) {
        if(mView!=null){
            mView.showLoading();
        }
        SubscriberOnNextListener subscriberOnNextListener  = new SubscriberOnNextListener<ApplyBean>() {
            @Override
            public void onNext(ApplyBean applyBean) {
                // Success passes the ApplyBean to the view's auditApprove, which is a different
                // method from this presenter's auditApprove despite the shared name.
                if (mView != null) {
                    mView.auditApprove(applyBean);
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.toast(context, errorMsg);
                if (mView != null) {
                    // Audit failures go to auditApproveError rather than onError, so the view can
                    // tell a failed audit from a failed load.
                    mView.auditApproveError(errorCode,errorMsg);
                    mView.hideLoading();
                }
            }
        } ;
        ZWMFHttpMethods.getInstance().auditApprove(new ZWMFProgressSubscriber(subscriberOnNextListener, context),depotApplyReq);
    }
}
