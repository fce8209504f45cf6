/*
 * Submits one borrow or receive request and tells the view whether it succeeded. Loading is shown
 * first and hidden before either result callback. On failure, the server message is toasted with
 * the stored context even when no view is attached.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.SubmitBean;
import com.bradedex.housekeeper.zwmf.contract.EquipmentBorrowContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.req.BorrowAndReceiveReq;

/**
 * 领用借用
 */
public class EquipmentBorrowPresenter extends BasePresenter<EquipmentBorrowContract.DataView> implements EquipmentBorrowContract.Persenter {
    private Context context;

    public EquipmentBorrowPresenter(Context context){
        this.context=context;
    }

    @Override
    public void submit(BorrowAndReceiveReq req) {
        if(mView!=null){
            mView.showLoading();
        }
        SubscriberOnNextListener<SubmitBean> subscriberOnNextListener=new SubscriberOnNextListener<SubmitBean>() {
            @Override
            public void onNext(SubmitBean submitBean) {
                if(mView!=null){
                    // Loading is hidden before the result callback runs, and the SubmitBean
                    // content is not passed on: the view only learns that the call succeeded.
                    mView.hideLoading();
                    mView.borrowAndReceiveSuccess();
                }
            }

            @Override
            public void onError(String rspCode, String rspMsg) {
                // The toast runs before and outside the view check.
                ToastUtil.toast(context,rspMsg);
                if(mView!=null){
                    mView.hideLoading();
                    mView.borrowAndReceiveError(rspCode,rspMsg);
                }
            }
        };

        // req is forwarded as given; nothing here checks its fields.
        ZWMFHttpMethods.getInstance().borrowAndReceive(new ZWMFProgressSubscriber<>(subscriberOnNextListener,context),req);
    }
}
