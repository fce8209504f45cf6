/*
 * Loads the detail of one equipment item and a rule URL for the task screen. getData sends its
 * params map to omEquipmentDetail and passes bean.getData() to the view's getData. getMatterUrl
 * takes no parameters and passes the RuleBean data to getMatterUrlSuccess. Both show loading first
 * and hide it when a non-null reply or an error arrives.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.OmEquipmentDetailBean;
import com.bradedex.housekeeper.zwmf.bean.RuleBean;
import com.bradedex.housekeeper.zwmf.contract.EquipmentTaskContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

import java.util.Map;

public class EquipmentTaskPresenter extends BasePresenter<EquipmentTaskContract.DataView>
        implements EquipmentTaskContract.Persenter {

    private Context context;

    public EquipmentTaskPresenter(Context context) {
        this.context = context;
    }

    /**
     * params is forwarded to omEquipmentDetail unchanged; a null reply leaves the loading
     * indicator shown.
     */
    public void getData(Map<String, String> params) {

        if (mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener getListOnNext = new SubscriberOnNextListener<OmEquipmentDetailBean>() {
            @Override
            public void onNext(OmEquipmentDetailBean bean) {
                if (bean != null) {
                    if (mView != null) {
                        mView.getData(bean.getData());
                        mView.hideLoading();
                    }
                }
            }

            @Override
            public void onError(String errorCode, String messgae) {
                ToastUtil.toast(context, messgae);
                if (mView != null) {
                    // The view's onError takes no arguments here, so the error code and message
                    // appear only in the toast.
                    mView.onError();
                    mView.hideLoading();
                }
            }
        };

        ZWMFHttpMethods.getInstance().omEquipmentDetail(new ZWMFProgressSubscriber(getListOnNext, context), params);

    }

    public void getMatterUrl() {
        if (mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener getListOnNext = new SubscriberOnNextListener<RuleBean>() {
            @Override
            public void onNext(RuleBean bean) {
                if (bean != null) {
                    if (mView != null) {
                        mView.getMatterUrlSuccess(bean.getData());
                        mView.hideLoading();
                    }
                }
            }

            @Override
            public void onError(String errorCode, String messgae) {
                // A failure here only toasts and hides loading; unlike getData, the view's onError
                // is not called.
                ToastUtil.toast(context, messgae);
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        };

        ZWMFHttpMethods.getInstance().getMatterUrl(new ZWMFProgressSubscriber(getListOnNext, context));

    }
}
