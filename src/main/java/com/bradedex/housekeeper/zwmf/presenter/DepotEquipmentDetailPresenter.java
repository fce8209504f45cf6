/*
 * Drives the detail screen for one depot equipment item. Each of its four operations shows the
 * view's loading state, sends one request through the shared ZWMFHttpMethods singleton, and routes
 * the result to a matching view callback. Every request is wrapped in a ZWMFProgressSubscriber
 * built from a SubscriberOnNextListener and the stored context. Success arrives in onNext; failure
 * arrives in onError with a code and message. Every failure toasts its message before the view is
 * told. When mView is null, loading and results are skipped, but the toast still shows.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.DepotEquipmentDetailBean;
import com.bradedex.housekeeper.zwmf.bean.SubmitBean;
import com.bradedex.housekeeper.zwmf.bean.WithdrawalBean;
import com.bradedex.housekeeper.zwmf.contract.DepotEquipmentDetailContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.req.EditEquipmentReq;
import com.bradedex.housekeeper.zwmf.req.EditQuantityReq;

import java.util.Map;

/**
 * 机资仓
 */
public class DepotEquipmentDetailPresenter extends BasePresenter<DepotEquipmentDetailContract.DataView> implements DepotEquipmentDetailContract.Persenter {
    /**
     * Used for the failure toasts and for every ZWMFProgressSubscriber this presenter creates.
     */
    private Context context;

    public DepotEquipmentDetailPresenter(Context context){
        this.context=context;
    }

    @Override
    public void getData(Map<String, String> stringStringMap) {
        // Loading is raised before the request is built, and both onNext and onError hide it
        // later, so each path must keep its hideLoading call.
        if(mView!=null){
            mView.showLoading();
        }
        SubscriberOnNextListener<DepotEquipmentDetailBean> subscriberOnNextListener=new SubscriberOnNextListener<DepotEquipmentDetailBean>() {
            @Override
            public void onNext(DepotEquipmentDetailBean bean) {
                // The bean is not checked for null here, so the view's getData gets whatever the
                // subscriber delivers; the view is updated before loading is hidden.
                if(mView!=null){
                    mView.getData(bean);
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String rspCode, String rspMsg) {
                // The toast sits outside the mView check and uses the stored context, so the
                // message appears even when no view is attached.
                ToastUtil.toast(context,rspMsg);
                if(mView!=null){
                    mView.onError(rspCode,rspMsg);
                    mView.hideLoading();
                }
            }
        };

        // The caller's map is sent as the request parameters without change; the response comes
        // back through the listener above.
        ZWMFHttpMethods.getInstance().getDepotEquipmentDetail(new ZWMFProgressSubscriber<>(subscriberOnNextListener,context), stringStringMap);
    }

    @Override
    public void withdrawal() {
        if(mView!=null){
            mView.showLoading();
        }
        SubscriberOnNextListener<WithdrawalBean> subscriberOnNextListener=new SubscriberOnNextListener<WithdrawalBean>() {
            @Override
            public void onNext(WithdrawalBean bean) {
                if(mView!=null){
                    mView.getWithdrawal(bean);
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String rspCode, String rspMsg) {
                ToastUtil.toast(context,rspMsg);
                if(mView!=null){
                    mView.onWithdrawalError(rspCode,rspMsg);
                    mView.hideLoading();
                }
            }
        };

        // Withdrawal sends no request data from this presenter, only the subscriber.
        ZWMFHttpMethods.getInstance().withdrawal(new ZWMFProgressSubscriber<>(subscriberOnNextListener,context));
    }

    @Override
    public void editEquipment(EditEquipmentReq req) {
        if(mView!=null){
            mView.showLoading();
        }
        SubscriberOnNextListener<SubmitBean> subscriberOnNextListener=new SubscriberOnNextListener<SubmitBean>() {
            @Override
            public void onNext(SubmitBean submitBean) {
                if(mView!=null){
                    // editEquipment and editQuantity both return a SubmitBean but report to
                    // separate view callbacks and separate error callbacks, so the view can tell
                    // which edit finished.
                    mView.editEquipment(submitBean);
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String rspCode, String rspMsg) {
                ToastUtil.toast(context,rspMsg);
                if(mView!=null){
                    mView.onEditEquipmentError(rspCode,rspMsg);
                    mView.hideLoading();
                }
            }
        };

        ZWMFHttpMethods.getInstance().editEquipment(new ZWMFProgressSubscriber<>(subscriberOnNextListener,context),req);
    }

    @Override
    public void editQuantity(EditQuantityReq req) {
        if(mView!=null){
            mView.showLoading();
        }
        SubscriberOnNextListener<SubmitBean> subscriberOnNextListener=new SubscriberOnNextListener<SubmitBean>() {
            @Override
            public void onNext(SubmitBean submitBean) {
                if(mView!=null){
                    mView.editQuantity(submitBean);
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String rspCode, String rspMsg) {
                ToastUtil.toast(context,rspMsg);
                if(mView!=null){
                    mView.onEditQuantityError(rspCode,rspMsg);
                    mView.hideLoading();
                }
            }
        };

        ZWMFHttpMethods.getInstance().editQuantity(new ZWMFProgressSubscriber<>(subscriberOnNextListener,context),req);
    }
}
