/*
 * Fetches a list of houses in arrears and passes it to LackHousingView. Loading is shown while the
 * request runs, and a failure is reported with a toast of the server's error message. Unlike the
 * other presenters here, which call the API client with an empty second argument, it signs param
 * with SignHousing.createSign and passes that signature.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.LackHousingBean;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerBuild;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.LackHousingView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

/*
* 欠费房屋列表
*/

public class LackHousingPresent extends BasePresenter<LackHousingView> {
    public void getCheckList(SortedMap<String, String> param) {
        if (mView != null) {
            mView.showLoading();
        }
        // The signature is computed from param before the request is built, so param must not
        // change after this call.
        HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getBuildingList(param,SignHousing.createSign(param)),
                new ApiCallback<HousingResult<LackHousingBean>>() {
                    @Override
                    public void onSuccess(HousingResult<LackHousingBean> model) {
                        if (mView != null) {
                            mView.hideLoading();
                            // Only houseArrearsList is taken from the response data, and it is
                            // delivered through onOwnerInfoList.
                            mView.onOwnerInfoList(model.getData().getHouseArrearsList());

                        }

                    }

                    @Override
                    public void onFailure(HousingResult model) {
                        // The toast is shown whether or not a view is attached.
                        ToastUtils.showShort(model.getErrmsg());
                        if (mView != null) {
                            mView.hideLoading();
                        }

                    }
                });
    }
}
