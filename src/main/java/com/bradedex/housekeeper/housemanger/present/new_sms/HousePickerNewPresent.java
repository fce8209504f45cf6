/*
 * Loads the building-and-house list for the SMS recipient picker in two variants. The variants
 * differ only in the hasBillOverdue flag. Both add the common SMS parameters and the flag to the
 * caller's map, sign it and send it to the same endpoint. Both deliver the result to
 * onLackDetailList. A failure shows a toast and calls onError, and completion calls onCompleted,
 * so the view cannot tell from the callbacks which variant answered.
 */
package com.bradedex.housekeeper.housemanger.present.new_sms;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.bradedex.housekeeper.housemanger.bean.SmsBuildingHouseBean;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallbackNew;
import com.bradedex.housekeeper.housemanger.http.SmsNewManager;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.HousePickerNewView;

import java.util.List;
import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class HousePickerNewPresent extends BasePresenter<HousePickerNewView> {

    public void getChargeList(SortedMap<String, String> queryParams, Context context){
        SmsManagementNewPresent.getCommonSmsParam(queryParams,context);
        // Put after the common parameters and before signing, so it replaces any hasBillOverdue
        // the caller set and is covered by the signature. "true" requests only houses with overdue
        // bills.
        queryParams.put("hasBillOverdue","true");

        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().getBuildingHouseList(queryParams, SignHousing.createSign(queryParams)),new SmsCallbackNew<HousingResult<List<SmsBuildingHouseBean>>>(){

            @Override
            public void onSuccess(HousingResult<List<SmsBuildingHouseBean>> data) {
                if(mView!=null) mView.onLackDetailList(data.getData());
            }

            @Override
            public void onFailure(HousingResult httpResult) {
                ToastUtil.toast(Utils.getApp(),TextUtils.isEmpty(httpResult.getErrmsg())?"请求失败":httpResult.getErrmsg());
                if(mView!=null) mView.onError();
            }

            @Override
            public void onCompleted() {
                // The base class completion handling runs before the view is told.
                super.onCompleted();
                if(mView!=null) mView.onCompleted();
            }
        });
    }

    public void getAllList(SortedMap<String, String> queryParams, Context context){
        SmsManagementNewPresent.getCommonSmsParam(queryParams,context);
        // Same request as getChargeList except the flag is "false"; the map is changed in place,
        // so reusing one map across both calls just overwrites the flag.
        queryParams.put("hasBillOverdue","false");

        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().getBuildingHouseList(queryParams, SignHousing.createSign(queryParams)),new SmsCallbackNew<HousingResult<List<SmsBuildingHouseBean>>>(){

            @Override
            public void onSuccess(HousingResult<List<SmsBuildingHouseBean>> data) {
                if(mView!=null) mView.onLackDetailList(data.getData());
            }

            @Override
            public void onFailure(HousingResult httpResult) {
                ToastUtil.toast(Utils.getApp(),TextUtils.isEmpty(httpResult.getErrmsg())?"请求失败":httpResult.getErrmsg());
                if(mView!=null) mView.onError();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if(mView!=null) mView.onCompleted();
            }
        });
    }
}
