/*
 * Loads the pending-audit SMS list for a TobeAuditedNewView through SmsNewManager and
 * getUnauditSmsListNew. The common SMS parameters are applied to the caller's map first, and the
 * map is then signed with SignHousing. The request is sent even when no view is attached, and
 * every callback checks for a view before using it. The end of loading is reported through onError
 * or onCompleted, never through hideLoading.
 */
package com.bradedex.housekeeper.housemanger.present;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordNewModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallbackNew;
import com.bradedex.housekeeper.housemanger.http.SmsNewManager;
import com.bradedex.housekeeper.housemanger.present.new_sms.SmsManagementNewPresent;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.TobeAuditedNewView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class ToBeAuditedNewPresent extends BasePresenter<TobeAuditedNewView> {

    // 短信管理：获取待审核短信列表
    public void getSmsNoAuditList(SortedMap<String, String> requestBodyMap, Context context){
        // This runs before createSign, so whatever it does to the map is reflected in both the
        // signature and the request body.
        SmsManagementNewPresent.getCommonSmsParam(requestBodyMap, context);
        if (mView!=null){
            mView.showLoading();
        }
        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().getUnauditSmsListNew(requestBodyMap, SignHousing.createSign(requestBodyMap)), new SmsCallbackNew<HousingResult<SmsRecordNewModel>>() {

            @Override
            public void onSuccess(HousingResult<SmsRecordNewModel> model) {
                if (mView!=null){
                    mView.onSmsRecordBean(model.getData());
                }
            }


            @Override
            public void onFailure(HousingResult model) {
                // An empty or null error message is replaced by a fixed fallback text, so the
                // toast is never blank.
                ToastUtil.toast(Utils.getApp(), TextUtils.isEmpty(model.getErrmsg())?"请求失败":model.getErrmsg());
                if (mView!=null){
                    mView.onError();
                }
            }

            @Override
            public void onCompleted() {
                if (mView!=null){
                    mView.onCompleted();
                }
            }
        });
    }

}
