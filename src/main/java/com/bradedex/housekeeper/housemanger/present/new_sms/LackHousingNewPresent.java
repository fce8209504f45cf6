/*
 * Fetches the building list for the SMS arrears screen with the common signed-parameter pattern.
 * It hands the buildings to onOwnerInfoList, shows a toast and calls onError on failure, and calls
 * onCompleted at the end.
 */
package com.bradedex.housekeeper.housemanger.present.new_sms;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.bradedex.housekeeper.housemanger.bean.SmsBuildingBean;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallbackNew;
import com.bradedex.housekeeper.housemanger.http.SmsNewManager;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.LackHousingNewView;

import java.util.List;
import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class LackHousingNewPresent extends BasePresenter<LackHousingNewView> {

    public void getCheckList(SortedMap<String, String> queryParams, Context context){
        // Fills in the shared parameters before signing; a key added later would be sent but not
        // signed.
        SmsManagementNewPresent.getCommonSmsParam(queryParams,context);

        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().getBuildingList(queryParams, SignHousing.createSign(queryParams)),new SmsCallbackNew<HousingResult<List<SmsBuildingBean>>>(){

            @Override
            public void onSuccess(HousingResult<List<SmsBuildingBean>> data) {
                // Delivered through onOwnerInfoList even though the payload is a list of
                // buildings.
                if(mView!=null) mView.onOwnerInfoList(data.getData());
            }

            @Override
            public void onFailure(HousingResult httpResult) {
                ToastUtil.toast(Utils.getApp(),TextUtils.isEmpty(httpResult.getErrmsg())?"请求失败":httpResult.getErrmsg());
                if(mView!=null) mView.onError();
            }

            @Override
            public void onCompleted() {
                // The base handler runs first, then the view is notified if still attached.
                super.onCompleted();
                if(mView!=null) mView.onCompleted();
            }
        });
    }

}
