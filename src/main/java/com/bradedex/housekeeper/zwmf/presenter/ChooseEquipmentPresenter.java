/*
 * Loads the equipment that can be chosen for one room and passes the ChooseListBean to the view.
 * The room id goes straight to getChooseList. A loading indicator is shown first, and results pass
 * through ZWMFProgressSubscriber, which unwraps the server response.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.ChooseListBean;
import com.bradedex.housekeeper.zwmf.contract.ChooseEquipmentContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

public class ChooseEquipmentPresenter extends BasePresenter<ChooseEquipmentContract.DataView> implements ChooseEquipmentContract.Persenter {
    private Context context;

    public ChooseEquipmentPresenter(Context context) {
        this.context = context;
    }

    /**
     * Shows loading before subscribing, so the indicator is visible for the whole request.
     */
    public void getData(String roomId) {
        if(mView!=null){
            mView.showLoading();
        }
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ChooseListBean>() {
            @Override
            public void onNext(ChooseListBean chooseListBean) {
                if (chooseListBean != null && mView != null) {
                    mView.getData(chooseListBean);
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

                // On error the message is toasted, then the view is told and loading is hidden;
                // with a null mView only the toast happens.
                ToastUtil.toast(context, errorMsg);
                if (mView != null) {

                    mView.onError();
                    mView.hideLoading();
                }
            }
        };
        ZWMFHttpMethods.getInstance().getChooseList(new ZWMFProgressSubscriber(subscriberOnNextListener, context), roomId);
    }
}
