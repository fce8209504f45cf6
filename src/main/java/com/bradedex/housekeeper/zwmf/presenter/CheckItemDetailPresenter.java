/*
 * Loads check items in two ways for the same screen: getData requests a plain check list, and
 * getGroupData requests an equipment group's detail. Both pass the bean's inner data to the same
 * mView.getData. Only the group request shows and hides a loading indicator. Results and errors
 * pass through ZWMFProgressSubscriber first, and every view call is guarded against a null mView.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.CheckListBean;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;
import com.bradedex.housekeeper.zwmf.contract.CheckItemDetailContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

import java.util.Map;

public class CheckItemDetailPresenter extends BasePresenter<CheckItemDetailContract.DataView> implements CheckItemDetailContract.Persenter {
    private Context context;

    public CheckItemDetailPresenter(Context context) {
        this.context = context;
    }

    /**
     * Runs without a loading indicator, so neither callback needs to hide one.
     */
    public void getData(Map<String, String> map) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<CheckListBean>() {
            @Override
            public void onNext(CheckListBean checkListBean) {
                if (checkListBean != null && mView != null) {
                    mView.getData(checkListBean.getData());
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

                ToastUtil.toast(context, errorMsg);
                if (mView != null) {
                    mView.onError();
                }

            }
        };
        ZWMFHttpMethods.getInstance().checkList(new ZWMFProgressSubscriber(subscriberOnNextListener, context), map);
    }

    /**
     * Shows loading before the request; the callbacks hide it after updating the view.
     */
    public void getGroupData(Map<String, String> map) {
        if (mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ScanCodeEquipmentListBean>() {
            @Override
            public void onNext(ScanCodeEquipmentListBean checkListBean) {
                // Both request types deliver to the same view method, so
                // ScanCodeEquipmentListBean.getData() and CheckListBean.getData() must both return
                // what that method accepts.
                if (checkListBean != null && mView != null) {
                    mView.getData(checkListBean.getData());
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Errors toast the server message, then notify the view without a code or message.
                ToastUtil.toast(context, errorMsg);
                if (mView != null) {
                    mView.onError();
                    mView.hideLoading();
                }
            }
        };
        ZWMFHttpMethods.getInstance().omEquipmentGroupDetail(new ZWMFProgressSubscriber(subscriberOnNextListener, context), map);
    }
}
