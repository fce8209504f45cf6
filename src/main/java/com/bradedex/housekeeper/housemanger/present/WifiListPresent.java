/*
 * Requests the wifi list for one area. The request map is signed with the token through
 * SignHousingCruise, and areaId is passed to getWifiList as a separate argument. The listData of
 * the WifiListBean response goes to a WifiListView. Nothing is sent unless a view is attached, and
 * failures show the server message as a toast.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.WifiListBean;
import com.bradedex.housekeeper.housemanger.config.SignHousingCruise;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerCruise;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.WifiListView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class WifiListPresent extends BasePresenter<WifiListView> {


    // 获取wifi列表
    public void getCheckList(SortedMap<String, String> requestBodyMap,String areaId,String token){
        if (mView!=null){
            mView.showLoading();
            // The signature is built from the map and token only. areaId is passed to getWifiList
            // separately and is not part of the signed input.
            String sign = SignHousingCruise.createSign(requestBodyMap,token);
            HousingManagerCruise.get().addSubscription(HousingManagerCruise.get().getApiStores().getWifiList(requestBodyMap, sign,areaId), new ApiCallback<HousingResult<WifiListBean>>() {
                @Override
                public void onSuccess(HousingResult<WifiListBean> model) {
                    mView.hideLoading();
                    mView.onWifiList(model.getData().getListData());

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
