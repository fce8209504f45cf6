/*
 * Loads the key house list. The map is signed with SignHousing and sent as getKeyHouseNo through
 * HousingManager, and the houseList from the RoomManagerBean response is handed to
 * IRoomManagerView. This presenter never shows or hides a loading indicator, so any progress
 * display is left to the caller.
 */
package com.bradedex.housekeeper.housemanger.present.key;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.RoomManagerBean;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.ApiCallback;
import com.bradedex.housekeeper.housemanger.http.HousingManager;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.key.IRoomManagerView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class RoomManagerPresent extends BasePresenter<IRoomManagerView> {

    /**
     * 获取房源列表
     */
    public void getKeyHouseNo(SortedMap<String, String> requestBodyMap){
        HousingManager.get().addSubscription(HousingManager.get().getApiStores().getKeyHouseNo(requestBodyMap,
                SignHousing.createSign(requestBodyMap)), new ApiCallback<HousingResult<RoomManagerBean>>() {

            @Override
            public void onSuccess(HousingResult<RoomManagerBean> model) {
                mView.onHouseListBean(model.getData().getHouseList());
            }

            @Override
            public void onFailure(HousingResult model) {
                // On failure the server message is shown as a toast, and the view gets no callback
                // at all.
                ToastUtils.showShort(model.getErrmsg());
            }
        });
    }
}
