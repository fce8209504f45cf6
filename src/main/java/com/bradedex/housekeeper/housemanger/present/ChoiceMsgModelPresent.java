/*
 * Loads the SMS templates offered for selection from the SMS service and passes the
 * ChoiMsgModelModel to the ChoiMsgModelView. The map is signed before sending. Success delivers
 * the data and then hides loading, failure shows the server message as a toast, and onCompleted is
 * passed on.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ChoiMsgModelModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallback;
import com.bradedex.housekeeper.housemanger.http.SmsManager;
import com.bradedex.housekeeper.housemanger.view.ChoiMsgModelView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class ChoiceMsgModelPresent extends BasePresenter<ChoiMsgModelView> {
    //    获取短信模板
    public void getSmsTemplate(SortedMap<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            SmsManager.get().addSubscription(SmsManager.get().getApiStores().getSmsTemplate(map, SignHousing.createSign(map)), new SmsCallback<HousingResult<ChoiMsgModelModel>>() {
                @Override
                public void onSuccess(HousingResult<ChoiMsgModelModel> data) {
                    mView.onChoiMsgModelBean(data.getData());
                    mView.hideLoading();
                }

                @Override
                public void onFailure(HousingResult result) {
                    // The text color has to be set before showShort so that it applies to this
                    // toast. It is looked up through the application resources, so no view context
                    // is needed.
                    ToastUtils.setMsgColor(Utils.getApp().getResources().getColor(R.color.color_d1d1d1));
                    ToastUtils.showShort(result.getErrmsg());
                    mView.hideLoading();
                }

                @Override
                public void onCompleted() {
                    mView.onCompleted();
                }
            });
        }
    }
}
