/*
 * Requests a signed stall list from the housing service and passes only the garage list inside the
 * returned CarAddressModel to the CarAddressView. Loading is shown while the call runs, and on
 * failure the server message appears as a toast.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.CarAddressModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.ApiCallback;
import com.bradedex.housekeeper.housemanger.http.HousingManager;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.CarAddressView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class CarAddressPresent extends BasePresenter<CarAddressView> {
    public void getCarAddressList(SortedMap<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            HousingManager.get().addSubscription(HousingManager.get().getApiStores().getStallList(map, SignHousing.createSign(map)), new ApiCallback<HousingResult<CarAddressModel>>() {
                @Override
                public void onSuccess(HousingResult<CarAddressModel> data) {
                    // The response is unwrapped twice, first its data and then the garage list,
                    // before it is handed over. hideLoading is called only after the view has the
                    // list.
                    mView.onCarAddressListBean(data.getData().getGarageList());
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
