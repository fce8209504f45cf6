/*
 * Loads a fire drill for a device. getDataList shows the loading indicator and asks
 * FireFightingModelImpl, and the anonymous callback then either hands the DrillBean to the view or
 * shows the shared network-error toast. Both branches hide the loading indicator.
 */
package com.bradedex.housekeeper.manoeuvre.presenter;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manoeuvre.bean.DrillBean;
import com.bradedex.housekeeper.manoeuvre.constract.FireProcessContract;
import com.bradedex.housekeeper.manoeuvre.service.impl.FireFightingModelImpl;

public class FireFightingProcessPresenter extends BasePresenter<FireProcessContract.DataView> implements FireProcessContract.Presenter {

    private FireFightingModelImpl model;

    public FireFightingProcessPresenter() {
        model = new FireFightingModelImpl();
    }

    @Override
    public void getDataList(String deviceId) {
        // Precondition: a view must be attached before this call, because getView() is used here
        // and in both callbacks without a check.
        getView().showLoading();
        model.getDataList(deviceId, new BaseModelCallBack<DrillBean>() {
            @Override
            public void onSuccess(DrillBean drillBean) {
                getView().getListSuccess(drillBean);
                getView().hideLoading();
            }

            @Override
            public void onFailure(String errorMsg) {
                // The model's errorMsg is not shown; the user always sees the fixed net_error
                // string.
                getView().onShowToast(R.string.net_error);
                getView().hideLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
