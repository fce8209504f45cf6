/*
 * Loads the people responsible for equipment at a depot, looked up by name, and hands the reply's
 * data to the view. getEquipmentPrincipalList sends depotName through ZWMFHttpMethods with a
 * progress subscriber. On success the view receives bean.getData(). On failure a toast shows the
 * message and the view's no-argument onError is called. No loading calls are made here.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.EquipmentPrincipalBean;
import com.bradedex.housekeeper.zwmf.contract.EquipmentPrincipalContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

public class EquipmentPrincipalPresenter extends BasePresenter<EquipmentPrincipalContract.DataView>
        implements EquipmentPrincipalContract.Persenter {

    private Context context;

    public EquipmentPrincipalPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getEquipmentPrincipalList(String depotName) {
        SubscriberOnNextListener getListOnNext = new SubscriberOnNextListener<EquipmentPrincipalBean>() {
            @Override
            public void onNext(EquipmentPrincipalBean bean) {
                // A null reply and a detached view are both ignored without any callback.
                if (bean != null) {
                    if (mView != null) {
                        mView.getEquipmentPrincipalList(bean.getData());
                    }
                }
            }

            @Override
            public void onError(String errorCode, String messgae) {
                ToastUtil.toast(context, messgae);
                if (mView != null) {
                    mView.onError();
                }
            }
        };

        ZWMFHttpMethods.getInstance().getEquipmentPrincipalList(new ZWMFProgressSubscriber(getListOnNext, context), depotName);

    }
}
