/*
 * Requests depot store totals with caller-supplied parameters and passes the ChooseDepotBean to
 * the view. The map goes unchanged to getStoreTotal. Results and errors come back through
 * ZWMFProgressSubscriber, which unwraps the server response before these callbacks run.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.ChooseDepotBean;
import com.bradedex.housekeeper.zwmf.contract.ChooseDepotContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

import java.util.Map;

public class ChooseDepotPresenter extends BasePresenter<ChooseDepotContract.DataView> implements ChooseDepotContract.Persenter {
    private Context context;

    public ChooseDepotPresenter(Context context) {
        this.context = context;
    }

    /**
     * Nothing is shown while loading; the view learns of the outcome only through getData or
     * onError.
     */
    public void getData(Map<String,String> map) {


        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ChooseDepotBean>() {
            @Override
            public void onNext(ChooseDepotBean chooseDepotBean) {
                if (chooseDepotBean != null && mView != null) {
                    mView.getData(chooseDepotBean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

                // The toast shows even when mView is null; only the view call is guarded.
                ToastUtil.toast(context, errorMsg);
                if (mView != null) {

                    mView.onError();

                }
            }
        };


        ZWMFHttpMethods.getInstance().getStoreTotal(new ZWMFProgressSubscriber(subscriberOnNextListener, context),map);
    }
}
