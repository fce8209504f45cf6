/*
 * Looks up houses for a project through the HousingManagerBuild client and gives the
 * CustomerRelationshipView the house list from the response. The request is signed over the map it
 * sends, loading is shown while it runs, and a failure shows the server message as a toast.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.CustomerRelationshipBean;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerBuild;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.CustomerRelationshipView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class CustomerRelationshipPresent extends BasePresenter<CustomerRelationshipView> {
    public void getCustomerRelationshipList(SortedMap<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getFindHouseByProject(map, SignHousing.createSign(map)), new ApiCallback<HousingResult<CustomerRelationshipBean>>() {
                @Override
                public void onSuccess(HousingResult<CustomerRelationshipBean> data) {
                    // Only the house list inside CustomerRelationshipBean is passed on, and
                    // hideLoading follows once the view holds it.
                    mView.onCustomerRelationshipListBean(data.getData().getHouseList());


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
