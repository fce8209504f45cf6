/*
 * Builds the request parameters for the SMS screens from the signed-in user, signs them and sends
 * SMS-type and send-limit requests through the shared SmsNewManager subscription. Results go to
 * the attached view. The static parameter builder is reused by other presenters, so its keys are
 * shared across these requests. Each callback checks mView for null because the response can
 * arrive after the view has been detached.
 */
package com.bradedex.housekeeper.housemanger.present.new_sms;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.bradedex.housekeeper.housemanger.bean.SmsManagementNewModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallbackNew;
import com.bradedex.housekeeper.housemanger.http.SmsNewManager;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.SmsManagementNewView;

import java.util.List;
import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class SmsManagementNewPresent extends BasePresenter<SmsManagementNewView> {

    /**
     * Writes the user's identity fields into the caller's map, replacing existing keys, so it must
     * run before the sign is computed. Only easyProjectId and projectFlag get a null guard; the
     * other four are put exactly as UserInfo returns them.
     */
    public static void getCommonSmsParam(SortedMap<String, String> param, Context context) {
        UserInfo userInfo = CommonlyUtils.getUserInfo(context);
        param.put("userId", userInfo.getUserId());
        param.put("userName", userInfo.getName());
        param.put("projectId", userInfo.getLeftOrgId());
        param.put("position", userInfo.getPosition());
        // A user with no easy id is sent as "" rather than null, so the key is always present in
        // the signed map.
        param.put("easyProjectId", userInfo.getEasyId() == null ? "" : userInfo.getEasyId());
        param.put("projectFlag", userInfo.getProjectFlag() == null ? "" : userInfo.getProjectFlag());
    }

    /**
     * Shows the loading state before the request. Success and failure both hide it; completion
     * only forwards onCompleted.
     */
    public void getSmsType(final SortedMap<String, String> param, Context context) {
        getCommonSmsParam(param, context);
        if(mView != null) {
            mView.showLoading();
        }
        // The sign is built from the map after the common fields are added, so it covers the user
        // fields too. Adding keys after this call would leave them out of the sign.
        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().getSmsTypeNew(param, SignHousing.createSign(param)), new SmsCallbackNew<HousingResult<List<SmsManagementNewModel>>>() {
            @Override
            public void onSuccess(HousingResult<List<SmsManagementNewModel>> data) {
                if(mView != null) {
                    mView.onSmsManagementBean(data.getData());
                    mView.hideLoading();
                }
            }

            @Override
            public void onFailure(HousingResult result) {
                // The toast uses the application context, so the message still appears when the
                // view is gone. An empty or null errmsg falls back to the fixed text.
                ToastUtil.toast(Utils.getApp(), TextUtils.isEmpty(result.getErrmsg()) ? "请求失败" : result.getErrmsg());
                if(mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onCompleted() {
                if(mView != null) {
                    mView.onCompleted();
                }
            }
        });
    }

    /**
     * Unlike getSmsType there is no loading state, and failure and completion do nothing, so the
     * view hears only about a successful result.
     */
    public void getLimit(final SortedMap<String, String> param, Context context) {
        getCommonSmsParam(param, context);
        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().getLimitNew(param, SignHousing.createSign(param)), new SmsCallbackNew<HousingResult<Integer>>() {
            @Override
            public void onSuccess(HousingResult<Integer> data) {
                if(mView != null) {
                    mView.onLimit(data.getData());
                }
            }

            @Override
            public void onFailure(HousingResult result) {
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
