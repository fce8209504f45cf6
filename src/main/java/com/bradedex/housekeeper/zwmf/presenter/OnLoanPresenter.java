/*
 * Presenter that sends one LentEquipmentReq to the lentEquipment endpoint through ZWMFHttpMethods
 * and reports the outcome to the attached view, toasting the server text on error.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.SubmitBean;
import com.bradedex.housekeeper.zwmf.contract.OnLoanContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.req.LentEquipmentReq;

public class OnLoanPresenter extends BasePresenter<OnLoanContract.DataView> implements OnLoanContract.Persenter {
    /**
     * Context for toasts and for the progress subscriber.
     */
    private Context context;

    public OnLoanPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void lentEquipment(LentEquipmentReq map) {
        if (mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<SubmitBean>() {
            // The SubmitBean body is not read; any successful reply counts as lent.
            @Override
            public void onNext(SubmitBean data) {
                if (mView != null) {
                   mView.lentEquipmentSuccess();
                }
            }

            @Override
            public void onError(String code, String txt) {
                // The code and text are forwarded as well, so the view can react beyond the toast.
                ToastUtil.toast(context, txt);
                if (mView != null) {
                    mView.lentEquipmentpError(code, txt);
                }
            }
        };
        ZWMFHttpMethods.getInstance().lentEquipment(new ZWMFProgressSubscriber(onNextListener, context), map);
    }
}
