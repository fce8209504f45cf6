/*
 * Fetches the SMS record list. It adds the shared user fields from
 * SmsManagementNewPresent.getCommonSmsParam, signs the full map and sends the request through
 * SmsNewManager. The returned record model, failure handling and completion are passed to the
 * attached view when one is present.
 */
package com.bradedex.housekeeper.housemanger.present.new_sms;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordNewModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallbackNew;
import com.bradedex.housekeeper.housemanger.http.SmsNewManager;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.SmsRecordNewView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class SmsRecordNewPresent extends BasePresenter<SmsRecordNewView> {
    /**
     * Mutates the caller's map. Any keys the caller put first, such as paging or filters, stay and
     * are signed with the user fields.
     */
    public void getSmsRecord(final SortedMap<String, String> param, Context context) {
        SmsManagementNewPresent.getCommonSmsParam(param, context);
        SmsNewManager.get().addSubscription(SmsNewManager.get().getApiStores().getSmsListNew(param, SignHousing.createSign(param)), new SmsCallbackNew<HousingResult<SmsRecordNewModel>>() {
            @Override
            public void onSuccess(HousingResult<SmsRecordNewModel> data) {
                if(mView != null) {
                    mView.onSmsRecordBean(data.getData());
                }
            }

            @Override
            public void onFailure(HousingResult result) {
                // Failure shows the server message, or the fixed text when it is empty, then hides
                // loading. This method never calls showLoading itself.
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
}
