/*
 * Fetches one staff member's equipment detail and shows it on the view. getData shows a spinner
 * and passes staffId and millId to getStaffEquipmentDetail on the ZWMFHttpMethods singleton. The
 * listener hands the bean to the view and then hides the spinner. On failure it toasts the message
 * and passes code and msg to mView.onError before hiding the spinner.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.StaffEquipmentDetailBean;
import com.bradedex.housekeeper.zwmf.contract.StaffEquipmentDetailContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

public class StaffEquipmentDetailPresenter extends BasePresenter<StaffEquipmentDetailContract.DataView> implements StaffEquipmentDetailContract.Persenter {


    private Context context;
    public StaffEquipmentDetailPresenter(Context context) {
        this.context = context;
    }
    @Override
    public void getData(String staffId, String millId) {
        if (mView != null)mView.showLoading();
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<StaffEquipmentDetailBean>(){
            @Override
            public void onNext(StaffEquipmentDetailBean bean) {
                // Only a missing view is checked; the bean is handed over even if it is null.
                if (mView != null){
                    mView.getData(bean);
                    mView.hideLoading();
                }
            }
            @Override
            public void onError(String code, String msg) {
                ToastUtil.toast(context, msg);
                if (mView != null) {
                    mView.onError(code, msg);
                    mView.hideLoading();
                }
            }
        };
        ZWMFHttpMethods.getInstance().getStaffEquipmentDetail(new ZWMFProgressSubscriber(onNextListener,context), staffId, millId);
    }
}
