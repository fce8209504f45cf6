/*
 * Fetches the SMS template for the message-model picker. The caller's map is first filled with the
 * common SMS parameters and then signed. The template data, a failure notice or the completion
 * signal is passed to the view. A failure also shows a toast.
 */
package com.bradedex.housekeeper.housemanger.present.new_sms;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.bradedex.housekeeper.housemanger.bean.ChoiMsgModelNew;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallbackNew;
import com.bradedex.housekeeper.housemanger.http.SmsNewManager;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.ChoiMsgNewModelView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class ChoiceMsgModelNewPresent extends BasePresenter<ChoiMsgNewModelView> {

    public void getSmsTemplate(SortedMap<String, String> queryParams, Context context){
        // Adds the shared parameters into the caller's map in place; this must happen before
        // signing because the signature is computed over the whole map.
        SmsManagementNewPresent.getCommonSmsParam(queryParams,context);

        if(mView!=null) mView.showLoading();
        // The signature is computed from the final map contents, so adding a key after this line
        // would make the parameters sent differ from the ones signed.
        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().getSmsTemplateNew(queryParams, SignHousing.createSign(queryParams)),new SmsCallbackNew<HousingResult<ChoiMsgModelNew>>(){

            @Override
            public void onSuccess(HousingResult<ChoiMsgModelNew> data) {
                if(mView!=null){
                    mView.onChoiMsgModelBean(data.getData());
                }
            }

            @Override
            public void onFailure(HousingResult httpResult) {
                // Falls back to the fixed text "请求失败" when the server sends no message, so the
                // toast is never empty.
                ToastUtil.toast(Utils.getApp(),TextUtils.isEmpty(httpResult.getErrmsg())?"请求失败":httpResult.getErrmsg());
                if(mView!=null) mView.onError();
            }

            @Override
            public void onCompleted() {
                // The view gets onCompleted as a separate signal; this presenter never calls
                // hideLoading itself.
                if(mView!=null) mView.onCompleted();
            }
        });
    }
}
