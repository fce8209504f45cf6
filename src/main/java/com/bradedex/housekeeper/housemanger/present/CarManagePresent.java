/*
 * Requests the signed car list from the housing service and gives the CarManageView the car list
 * taken out of the returned CarListModel. Loading is shown while the call runs, and a failure
 * shows the server's message as a short toast.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.CarListModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.ApiCallback;
import com.bradedex.housekeeper.housemanger.http.HousingManager;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.CarManageView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class CarManagePresent extends BasePresenter<CarManageView> {
    public void getCarManageList(SortedMap<String, String> map) {

        if (mView != null) {
            mView.showLoading();
            HousingManager.get().addSubscription(HousingManager.get().getApiStores().getCarList(map, SignHousing.createSign(map)), new ApiCallback<HousingResult<CarListModel>>() {
                @Override
                public void onSuccess(HousingResult<CarListModel> data) {
                    // The view receives the list before hideLoading, so its content is in place
                    // when the indicator goes away.
                    mView.onCarMangeListBean(data.getData().getCarList());
                    mView.hideLoading();
                }

                @Override
                public void onFailure(HousingResult result) {
                    ToastUtils.showShort(result.getErrmsg());
                    mView.hideLoading();
                }
            });
        }
    }
}
