/*
 * Backs the SMS edit screen with three requests to the SMS service: saving a template edit,
 * reading a limit value and reading a white list. Only saveSms is signed and shows loading.
 * getLimit and getMessageWhite send the map without a signature and show only a toast on failure,
 * leaving the view unchanged. All three pass onCompleted on to the view.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.MessageWhiteBean;
import com.bradedex.housekeeper.housemanger.bean.SmsModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallback;
import com.bradedex.housekeeper.housemanger.http.SmsManager;
import com.bradedex.housekeeper.housemanger.view.EditMsgView;

import java.util.List;
import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class EditMsgPresent extends BasePresenter<EditMsgView> {
    //短信模板编辑
    public void saveSms(SortedMap<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            // The response body is not used. Only success or failure matters, and it reaches the
            // view as onEditMsg(true) or onEditMsg(false).
            SmsManager.get().addSubscription(SmsManager.get().getApiStores().saveSms(map, SignHousing.createSign(map)), new SmsCallback<HousingResult<SmsModel>>() {
                @Override
                public void onSuccess(HousingResult<SmsModel> data) {
                    mView.onEditMsg(true);
                    mView.hideLoading();
                }

                @Override
                public void onFailure(HousingResult result) {
                    // The toast text color is set before the message is shown, as in the template
                    // picker. The view still gets onEditMsg(false), so it can react to the failed
                    // save.
                    ToastUtils.setMsgColor(Utils.getApp().getResources().getColor(R.color.color_d1d1d1));
                    ToastUtils.showShort(result.getErrmsg());
                    mView.onEditMsg(false);
                    mView.hideLoading();
                }

                @Override
                public void onCompleted() {
                    mView.onCompleted();
                }
            });
        }
    }

    public void getLimit(SortedMap<String, String> map) {
        if (mView != null) {
            // This runs without a loading indicator, so nothing needs hiding afterwards. The
            // Integer in the response goes to onLimit unchanged.
            SmsManager.get().addSubscription(SmsManager.get().getApiStores().getLimit(map), new SmsCallback<HousingResult<Integer>>() {
                @Override
                public void onSuccess(HousingResult<Integer> data) {
                    mView.onLimit(data.getData());
                }

                @Override
                public void onFailure(HousingResult result) {
                    ToastUtils.showShort(result.getErrmsg());
                }

                @Override
                public void onCompleted() {
                    mView.onCompleted();
                }
            });
        }
    }

    public void getMessageWhite(SortedMap<String, String> map) {
        if (mView != null) {
            // The white list arrives as a list of MessageWhiteBean and goes straight to
            // ongetWhiteList. A failure only shows a toast.
            SmsManager.get().addSubscription(SmsManager.get().getApiStores().getWhiteList(map), new SmsCallback<HousingResult<List<MessageWhiteBean>>>() {
                @Override
                public void onSuccess(HousingResult<List<MessageWhiteBean>> data) {
                    mView.ongetWhiteList(data.getData());
                }

                @Override
                public void onFailure(HousingResult result) {
                    ToastUtils.showShort(result.getErrmsg());
                }

                @Override
                public void onCompleted() {
                    mView.onCompleted();
                }
            });
        }
    }
}
