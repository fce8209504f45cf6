/*
 * Fetches the house list for a project through the shared API client and hands it to
 * HouseListView. A loading indicator is shown while the request runs, and a failure is reported
 * with a toast of the server's error message.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.HousesListBean;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerBuild;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.HouseListView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class HouseListPresent extends BasePresenter<HouseListView>{
    public void getCheckList(SortedMap<String, String> param) {
        // Unlike the presenters that guard each view call, this one skips the whole request when
        // no view is attached, so calling it before attachment does nothing.
        if (mView != null) {
            mView.showLoading();
            HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getFindHouseByProject(param,""),
                    new ApiCallback<HousingResult<HousesListBean>>() {
                        @Override
                        public void onSuccess(HousingResult<HousesListBean> model) {
                            mView.hideLoading();
                            // The houseList of the response data is forwarded as it is, without
                            // filtering or copying in this method.
                            mView.onHouseList(model.getData().getHouseList());

                        }

                        @Override
                        public void onFailure(HousingResult model) {
                            // The server error text is toasted before the loading indicator is
                            // hidden.
                            ToastUtils.showShort(model.getErrmsg());
                            mView.hideLoading();

                        }
                    });
        }
    }
}
