/*
 * Drives the device-binding screen: it loads bind-related data for a scanned code and submits a
 * binding, then reports back to the view. Each call builds a SubscriberOnNextListener and wraps it
 * in a ZWMFProgressSubscriber, which unwraps the server result before these callbacks run. Every
 * callback checks mView for null, so a response that arrives with no view set only shows its
 * toast.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.BindNameBean;
import com.bradedex.housekeeper.zwmf.bean.Submit1Bean;
import com.bradedex.housekeeper.zwmf.contract.BindEquipmentContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

import java.util.Map;

public class BindEquipmentPresenter extends BasePresenter<BindEquipmentContract.DataView> implements BindEquipmentContract.Persenter {
    /**
     * Passed to each subscriber and to the error toasts.
     */
    private Context context;

    public BindEquipmentPresenter(Context context) {
        this.context = context;
    }

    public void getData(Map<String, String> map) {
        // Forwards only the inner getData() of the bean; a null bean is ignored.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BindNameBean>() {
            @Override
            public void onNext(BindNameBean bindNameBean) {
                if (bindNameBean != null && mView != null) {
                    mView.getData(bindNameBean.getData());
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
        ZWMFHttpMethods.getInstance().scanCodeBind(new ZWMFProgressSubscriber(subscriberOnNextListener, context), map);
    }

    /**
     * Example: type 1 calls bindGroupQrCode, and 0, 2 or any other value calls bindQrCode. The
     * loading indicator is shown first and hidden in both callbacks.
     */
    public void submit(Map<String,String> map, int type) {
        if(mView!=null){
            mView.showLoading();
        }
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<Submit1Bean>() {
            @Override
            public void onNext(Submit1Bean submit1Bean) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.bindSuccess();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // For transport failures errorCode is "404", and this toast follows the
                // subscriber's own network toast, so the same text can appear twice.
                ToastUtil.toast(context, errorMsg);
                if (mView != null) {
                    mView.hideLoading();
                    mView.bindError(errorCode, errorMsg);
                }
            }
        };
        if (type == 1){
            ZWMFHttpMethods.getInstance().bindGroupQrCode(new ZWMFProgressSubscriber(subscriberOnNextListener, context), map);
        }else{
            ZWMFHttpMethods.getInstance().bindQrCode(new ZWMFProgressSubscriber(subscriberOnNextListener, context), map);
        }
    }
}
