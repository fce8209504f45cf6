/*
 * Looks up the owners of a building from a sorted map of query parameters and shows them on the
 * view, with a loading indicator around the request. Success shows the owner list and failure
 * shows a toast; the loading indicator is hidden in both cases.
 */
package com.bradedex.housekeeper.housemanger.present.new_see;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.OwnerInfoDetailBean;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerBuild;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.new_see.OwnerInfoSearchView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

/**
 * 描述：根据楼栋搜索业主
 */
public class OwnerInfoSearchPresent extends BasePresenter<OwnerInfoSearchView> {


    public void getCheckList(SortedMap<String, String> queryParams) {
        // With no view attached, neither the loading indicator nor the request is started.
        if (mView != null) {
            mView.showLoading();
            HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getFindOwnerByBuilding(queryParams,""), new ApiCallback<HousingResult<OwnerInfoDetailBean>>() {
                @Override
                public void onSuccess(HousingResult<OwnerInfoDetailBean> ownerInfoDetailBeanHousingResult) {
                    // The view may have gone away while the request ran, so nothing is touched
                    // after that.
                    if (mView == null) return;
                    mView.hideLoading();
                    // Only the owner list inside the data object reaches the view; a response
                    // without data would throw here.
                    mView.onOwnerInfoDetailList(ownerInfoDetailBeanHousingResult.getData().getOwnerList());
                }

                @Override
                public void onFailure(HousingResult httpResult) {
                    // The toast shows the server message even when the view is already gone.
                    ToastUtils.showShort(httpResult.getErrmsg());
                    if (mView != null) mView.hideLoading();
                }
            });
        }
    }
}
