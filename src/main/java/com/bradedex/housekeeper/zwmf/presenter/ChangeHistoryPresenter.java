/*
 * Loads the change history of one piece of equipment by its id and hands the whole
 * ChangeHistoryBean to the view. A loading indicator is shown before the request and hidden in
 * both callbacks; all view calls are skipped when mView is null.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.ChangeHistoryBean;
import com.bradedex.housekeeper.zwmf.contract.ChangeHistoryContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

public class ChangeHistoryPresenter extends BasePresenter<ChangeHistoryContract.DataView> implements ChangeHistoryContract.Persenter {
    private Context context;

    public ChangeHistoryPresenter(Context context) {
        this.context = context;
    }

    public void getData(String equipmentId) {
        if(mView!=null){
            mView.showLoading();
        }
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ChangeHistoryBean>() {
            @Override
            public void onNext(ChangeHistoryBean changeHistoryBean) {
                // The bean is passed without a null check, and the view receives data before the
                // loading indicator is hidden.
                if (mView != null) {
                    mView.getData(changeHistoryBean);
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Both the error code and the message reach the view, besides the toast.
                ToastUtil.toast(context, errorMsg);
                if (mView != null) {
                    mView.onError(errorCode,errorMsg);
                    mView.hideLoading();
                }
            }
        };
        ZWMFHttpMethods.getInstance().getEquipmentHistory(new ZWMFProgressSubscriber(subscriberOnNextListener, context), equipmentId);
    }

}
