/*
 * Fetches the owner talk list through the shared API client and gives it to the InterviewDetail
 * view. A loading indicator is shown around the request, and a failure brings a toast of the
 * server's error message.
 */
package com.bradedex.housekeeper.housemanger.present;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.bean.InterviewDetailBean;
import com.bradedex.housekeeper.housemanger.new_http.ApiCallback;
import com.bradedex.housekeeper.housemanger.new_http.HousingManagerBuild;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.view.InterviewDetail;

import java.util.SortedMap;

import www.jinke.com.library.base.BasePresenter;

public class InterviewDetailPresent extends BasePresenter<InterviewDetail> {
    public void getCheckList(SortedMap<String, String> param) {
        // The request is sent only when a view is attached at call time.
        if (mView != null) {
            mView.showLoading();
            HousingManagerBuild.get().addSubscription(HousingManagerBuild.get().getApiStores().getOwnerTalkList(param,""),
                    new ApiCallback<HousingResult<InterviewDetailBean>>() {
                        @Override
                        public void onSuccess(HousingResult<InterviewDetailBean> model) {
                            mView.hideLoading();
                            // The talkList of the response data is handed on as it is.
                            mView.onInterviewDetailList(model.getData().getTalkList());

                        }

                        @Override
                        public void onFailure(HousingResult model) {
                            // The error message is toasted first, then loading is hidden.
                            ToastUtils.showShort(model.getErrmsg());
                            mView.hideLoading();

                        }
                    });
        }
    }
}
