/*
 * Fetches the owner list of a building through getFindOwnerByBuilding on HousingManagerBuild. The
 * ownerList from the OwnerInfoDetailBean response is passed to an OwnerInfoDetailView. Unlike the
 * sibling presenters, it computes no signature from the map and sends a constant in the sign
 * position. The call is skipped when no view is attached.
 */
package com.bradedex.housekeeper.housemanger.present.key;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.OwnerInfoDetailBean;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerBuild;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.OwnerInfoDetailView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class OwnerInfoDetailPresent extends BasePresenter<OwnerInfoDetailView> {


    // 按楼栋获取业主列表
    public void getCheckList(SortedMap<String, String> requestBodyMap){
        if (mView!=null){
            mView.showLoading();
            HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getFindOwnerByBuilding(requestBodyMap, ""), new ApiCallback<HousingResult<OwnerInfoDetailBean>>() {
                @Override
                public void onSuccess(HousingResult<OwnerInfoDetailBean> model) {
                    mView.hideLoading();
                    // Loading is hidden before the list is delivered. On failure the server
                    // message is shown as a toast, and the view gets no list callback.
                    mView.onOwnerInfoDetailList(model.getData().getOwnerList());
                }

                @Override
                public void onFailure(HousingResult model) {
                    ToastUtils.showShort(model.getErrmsg());
                    mView.hideLoading();
                }
            });
        }
    }
}
