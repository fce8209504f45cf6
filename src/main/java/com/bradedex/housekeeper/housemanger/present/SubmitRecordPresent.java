/*
 * Fetches the suggestion list for a SubmitRecordView. It shows a loading indicator, signs the
 * request map together with the token through SignHousingCruise, and subscribes to getSugList
 * through HousingManagerCruise. On success the list goes to the view; on failure the server's
 * error message is shown as a toast. A view must be attached, because the request is never sent
 * without one.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.Utils;
import com.bradedex.housekeeper.housemanger.bean.SubmitRecordBean;
import com.bradedex.housekeeper.housemanger.config.SignHousingCruise;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerCruise;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.SubmitRecordView;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class SubmitRecordPresent extends BasePresenter<SubmitRecordView> {

    // 获取建议列表
    public void getCheckList(SortedMap<String, String> requestBodyMap,String token){
        if (mView!=null){
            mView.showLoading();

            String sign = SignHousingCruise.createSign(requestBodyMap,token);

            HousingManagerCruise.get().addSubscription(HousingManagerCruise.get().getApiStores().getSugList(requestBodyMap, sign), new ApiCallback<HousingResult<SubmitRecordBean>>() {
                @Override
                public void onSuccess(HousingResult<SubmitRecordBean> model) {
                    mView.hideLoading();
                    // Only the sugList part of the response data reaches the view, and the loading
                    // indicator is hidden before the list is delivered.
                    mView.onSubmitRecordList(model.getData().getSugList());
                }

                @Override
                public void onFailure(HousingResult model) {
                    ToastUtil.toast(Utils.getApp(), model.getErrmsg());
                    mView.hideLoading();
                }
            });

        }
    }
}
