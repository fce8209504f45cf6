/*
 * Fetches the details of one depot application and shows them on the view. getData shows a
 * spinner, then requests getDepotApplyDetail from the ZWMFHttpMethods singleton with the given id
 * and the user id from MyApplication.getUserId_2(). The listener passes the result to the view and
 * hides the spinner. On failure it toasts the message and forwards code and msg to mView.onError.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.DepotApplyDetailBean;
import com.bradedex.housekeeper.zwmf.contract.StaffApplyDetailContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

public class StaffApplyDetailPresenter extends BasePresenter<StaffApplyDetailContract.DataView> implements StaffApplyDetailContract.Persenter {


    private Context context;
    public StaffApplyDetailPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getData(String id) {
        if (mView != null)mView.showLoading();
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<DepotApplyDetailBean>(){
            @Override
            public void onNext(DepotApplyDetailBean bean) {
                // The bean is forwarded as received, without a null check, and the spinner is
                // hidden only after the view has taken it.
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
        ZWMFHttpMethods.getInstance().getDepotApplyDetail(new ZWMFProgressSubscriber(onNextListener,context), id, MyApplication.getUserId_2());
    }
}
