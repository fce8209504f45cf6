/*
 * Loads the grab-order list and submits a grab through GrabOrderModel, with this presenter as the
 * callback for both. A list result is shown, or turned into a 402 failure when it is null. Grab
 * outcomes arrive as separate success and failure callbacks, and onNetFail reports network errors
 * and hides loading.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;

import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.GrabOrderResultBean;
import com.bradedex.housekeeper.sbxj.contract.GrabOrderContract;
import com.bradedex.housekeeper.sbxj.model.GrabOrderModel;

import java.util.Map;

public class GrabOrderPresenter extends BaseMvpPresenter<GrabOrderContract.IIView>
        implements GrabOrderContract.IPresenter {

    private final GrabOrderModel grabOrderModel;

    public GrabOrderPresenter(Context context) {
        super(context);
        grabOrderModel = new GrabOrderModel(context);
    }

    @Override
    public void getGrabOrderList(Map<String, String> params) {
        // Loading is not shown here, even though onGrabOrderList and onNetFail hide it.
        grabOrderModel.getGrabOrderList(params, this);
    }

    @Override
    public void getGrabAnOrder(Map<String, String> params) {
        grabOrderModel.getGrabAnOrder(params, this);
    }

    @Override
    public void onGrabOrderList(GrabOrderResultBean bean) {
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        // A null list result becomes code 402 with a generic request-failed message.
        if (bean != null) {
            getView().onGrabOrderData(bean);
        } else {
            getView().onFail("402", "请求数据失败");
        }
    }

    @Override
    public void onGrabAnOrder() {
        // Grab results skip hideLoading, matching getGrabAnOrder, which never shows it.
        if (getView() != null) {
            getView().onGrabAnOrder();
        }
    }

    @Override
    public void onGrabAnOrderFail() {
        if (getView() != null) {
            getView().onGrabAnOrderFail();
        }
    }

    @Override
    public void onNetFail(String code, String msg) {
        if (getView() == null) {
            return;
        }
        getView().onFail(code, msg);
        getView().hideLoading();
    }
}
