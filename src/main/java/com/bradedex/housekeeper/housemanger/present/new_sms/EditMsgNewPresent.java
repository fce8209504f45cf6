/*
 * Serves the message-editing screen with three signed SMS requests: saving a message, reading the
 * sending limit and reading the white list. Each method first adds the common SMS parameters to
 * the caller's map and then signs it. Only saveSms shows a loading indicator and reports failure.
 * The limit and white-list calls reach the view on success only.
 */
package com.bradedex.housekeeper.housemanger.present.new_sms;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.bradedex.housekeeper.housemanger.bean.MessageWhiteNewBean;
import com.bradedex.housekeeper.housemanger.bean.SmsModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallbackNew;
import com.bradedex.housekeeper.housemanger.http.SmsNewManager;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.EditMsgNewView;

import java.util.List;
import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class EditMsgNewPresent extends BasePresenter<EditMsgNewView> {

    public void saveSms(SortedMap<String, String> queryParams, Context context){
        // Must run before createSign below, since the signature covers the added parameters.
        SmsManagementNewPresent.getCommonSmsParam(queryParams,context);

        if(mView!=null) mView.showLoading();
        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().saveSmsNew(queryParams, SignHousing.createSign(queryParams)),new SmsCallbackNew<HousingResult<SmsModel>>(){

            @Override
            public void onSuccess(HousingResult<SmsModel> data) {
                if(mView!=null) {
                    // The boolean tells the view whether the save succeeded, so both outcomes
                    // arrive through the same view method.
                    mView.onEditMsg(true);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFailure(HousingResult httpResult) {
                ToastUtil.toast(Utils.getApp(),TextUtils.isEmpty(httpResult.getErrmsg())?"请求失败":httpResult.getErrmsg());
                if(mView!=null) {
                    // Failure also goes through onEditMsg, with false, after the toast; the
                    // loading indicator is hidden on both paths.
                    mView.onEditMsg(false);
                    mView.hideLoading();
                }
            }

            @Override
            public void onCompleted() {
                // Runs in addition to the success or failure branch, so the view can see both
                // onEditMsg and onCompleted for one save.
                if(mView!=null) mView.onCompleted();
            }
        });
    }

    /**
     * Shows no loading indicator and leaves the failure and completion callbacks empty, so the
     * view hears nothing unless the limit arrives.
     */
    public void getLimit(SortedMap<String, String> queryParams, Context context){
        SmsManagementNewPresent.getCommonSmsParam(queryParams,context);

        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().getLimitNew(queryParams, SignHousing.createSign(queryParams)),new SmsCallbackNew<HousingResult<Integer>>(){

            @Override
            public void onSuccess(HousingResult<Integer> data) {
                // The Integer payload is passed unchanged and may be null if the server omits it.
                if (mView!=null){mView.onLimit(data.getData());}
            }

            @Override
            public void onFailure(HousingResult httpResult) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Like getLimit, this only reports success; the view receives the white-list entries as the
     * server returns them.
     */
    public void getMessageWhite(SortedMap<String, String> queryParams, Context context) {
        SmsManagementNewPresent.getCommonSmsParam(queryParams, context);
        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().getWhiteListNew(queryParams, SignHousing.createSign(queryParams)), new SmsCallbackNew<HousingResult<List<MessageWhiteNewBean>>>() {
            @Override
            public void onSuccess(HousingResult<List<MessageWhiteNewBean>> data) {
                if (mView!=null){
                    mView.onGetWhiteList(data.getData());
                }
            }

            @Override
            public void onFailure(HousingResult httpResult) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
