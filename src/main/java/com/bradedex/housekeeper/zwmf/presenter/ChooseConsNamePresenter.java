/*
 * Fetches the consumable configuration with no parameters and hands the ConsBean to the view so a
 * name can be chosen. The response is unwrapped by ZWMFProgressSubscriber first. A null bean or a
 * null mView drops the result, and errors toast the server message before calling mView.onError.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.ConsBean;
import com.bradedex.housekeeper.zwmf.contract.ChooseConsumableNameContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

public class ChooseConsNamePresenter extends BasePresenter<ChooseConsumableNameContract.DataView> implements ChooseConsumableNameContract.Persenter {
    private Context context;

    public ChooseConsNamePresenter(Context context) {
        this.context = context;
    }

    /**
     * No loading indicator is shown, so neither callback hides one.
     */
    public void getData() {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ConsBean>() {
            @Override
            public void onNext(ConsBean consBean) {
                if (consBean != null && mView != null) {
                    mView.getData(consBean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // For network failures errorMsg is the subscriber's fixed network message, so that
                // text is toasted twice.
                ToastUtil.toast(context, errorMsg);
                if (mView != null) {
                    mView.onError();
                }
            }
        };
        ZWMFHttpMethods.getInstance().getConsConfig(new ZWMFProgressSubscriber(subscriberOnNextListener, context));
    }
}
