/*
 * Fetches pending-audit SMS records through SmsManager. It signs the caller's map with SignHousing
 * and passes the ToBeAuditedModel data to a TobeAuditedView. The call is made only when a view is
 * attached. Success and failure both hide the loading indicator, and onCompleted is forwarded to
 * the view separately.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.ToBeAuditedModel;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.http.SmsCallback;
import com.bradedex.housekeeper.housemanger.http.SmsManager;
import com.bradedex.housekeeper.housemanger.view.TobeAuditedView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class ToBeAuditedPresent extends BasePresenter<TobeAuditedView> {

    // 短信管理：获取待审核短信列表
    public void getSmsNoAuditList(SortedMap<String, String> requestBodyMap){
        if (mView!=null){
            mView.showLoading();
            SmsManager.get().addSubscription(SmsManager.get().getApiStores().getSmsNoAuditList(requestBodyMap, SignHousing.createSign(requestBodyMap)), new SmsCallback<HousingResult<ToBeAuditedModel>>() {

                @Override
                public void onSuccess(HousingResult<ToBeAuditedModel> model) {
                    // The data is delivered before the loading indicator is hidden. On failure the
                    // view gets no data callback, only a short toast with the server message,
                    // hideLoading and onError.
                    mView.onSmsRecordBean(model.getData());
                    mView.hideLoading();
                }

                @Override
                public void onFailure(HousingResult model) {
                    ToastUtils.showShort(model.getErrmsg());
                    mView.hideLoading();
                    mView.onError();
                }

                @Override
                public void onCompleted() {

                    mView.onCompleted();
                }
            });
        }
    }

}
