/*
 * Drives the SMS detail screen with four signed requests built from the caller's map plus the
 * common SMS parameters. These are the record details, a status update, the sending limit and the
 * failure reason. getSmsDetails and setSmsStatus show a loading indicator and hide it only in
 * onCompleted. The other two requests report success alone. Failure toasts show the server message
 * with no fallback text.
 */
package com.bradedex.housekeeper.housemanger.present.new_sms;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.FailReasonNew;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordItemNewModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallbackNew;
import com.bradedex.housekeeper.housemanger.http.SmsNewManager;
import com.bradedex.housekeeper.housemanger.view.SmsDetailsNewView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class SmsDetailsNewPresent extends BasePresenter<SmsDetailsNewView> {

    public void getSmsDetails(SortedMap<String, String> queryParams, Context context){
        SmsManagementNewPresent.getCommonSmsParam(queryParams,context);

        // The indicator is hidden only in onCompleted, not in the success or failure branch.
        if(mView!=null) mView.showLoading();
        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().getSmsInfoNew(queryParams, SignHousing.createSign(queryParams)),new SmsCallbackNew<HousingResult<SmsRecordItemNewModel>>(){

            @Override
            public void onSuccess(HousingResult<SmsRecordItemNewModel> data) {
                if(mView!=null) mView.onSmsDetailsBean(data.getData());
            }

            @Override
            public void onFailure(HousingResult httpResult) {
                // Unlike the other SMS presenters, an empty server message gives an empty toast
                // here.
                ToastUtils.showShort(httpResult.getErrmsg());
                if(mView!=null) mView.onError();
            }

            @Override
            public void onCompleted() {
                // Completion notifies the view and then hides the loading indicator, both guarded
                // because the view may have detached.
                if(mView!=null) mView.onCompleted();
                if(mView!=null) mView.hideLoading();
            }
        });
    }

    /**
     * The status change is fire-and-forget: success updates nothing on the view. The caller must
     * refresh the details itself to see the new status.
     */
    public void setSmsStatus(SortedMap<String, String> queryParams, Context context){
        SmsManagementNewPresent.getCommonSmsParam(queryParams,context);

        if(mView!=null) mView.showLoading();
        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().setSmsStatus(queryParams, SignHousing.createSign(queryParams)),new SmsCallbackNew<HousingResult>(){

            @Override
            public void onSuccess(HousingResult data) {
            }

            @Override
            public void onFailure(HousingResult httpResult) {
                // A failed update shows only a toast; the view gets no onError.
                ToastUtils.showShort(httpResult.getErrmsg());
            }

            @Override
            public void onCompleted() {
                if(mView!=null) mView.hideLoading();
            }
        });
    }

    /**
     * Same request as EditMsgNewPresent.getLimit; only a received limit reaches the view.
     */
    public void getLimit(SortedMap<String, String> queryParams, Context context){
        SmsManagementNewPresent.getCommonSmsParam(queryParams,context);

        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().getLimitNew(queryParams, SignHousing.createSign(queryParams)),new SmsCallbackNew<HousingResult<Integer>>(){

            @Override
            public void onSuccess(HousingResult<Integer> data) {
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
     * Sends no loading indicator; the failure reason object goes to onFailReason on success, and
     * errors are dropped silently.
     */
    public void getFailReason(SortedMap<String, String> queryParams, Context context) {
        SmsManagementNewPresent.getCommonSmsParam(queryParams,context);

        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().getFailReasonNew(queryParams, SignHousing.createSign(queryParams)),new SmsCallbackNew<HousingResult<FailReasonNew>>(){

            @Override
            public void onSuccess(HousingResult<FailReasonNew> data) {
                if (mView!=null){mView.onFailReason(data.getData());}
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
