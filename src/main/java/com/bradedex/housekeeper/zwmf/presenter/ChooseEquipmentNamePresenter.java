/*
 * Loads the system equipment configuration with no parameters and hands the EquipmentNameBean to
 * the view so a name can be picked. The request is wrapped in ZWMFProgressSubscriber, which turns
 * non-success responses and network failures into the onError callback here.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.EquipmentNameBean;
import com.bradedex.housekeeper.zwmf.contract.ChooseEquipmentNameContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

public class ChooseEquipmentNamePresenter extends BasePresenter<ChooseEquipmentNameContract.DataView> implements ChooseEquipmentNameContract.Persenter {
    private Context context;

    public ChooseEquipmentNamePresenter(Context context) {
        this.context = context;
    }

    public void getData() {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<EquipmentNameBean>() {
            @Override
            public void onNext(EquipmentNameBean equipmentNameBean) {
                // A null bean is ignored as well as a null view, so the view only ever gets
                // non-null data.
                if (equipmentNameBean != null && mView != null) {
                    mView.getData(equipmentNameBean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

                // The view's onError receives no code or message; the toast is the only place the
                // server text appears.
                ToastUtil.toast(context, errorMsg);
                if (mView != null) {

                    mView.onError();

                }
            }
        };
        ZWMFHttpMethods.getInstance().getSysEquipmentConfig(new ZWMFProgressSubscriber(subscriberOnNextListener, context));
    }
}
