/*
 * Fetches a page of manager audit history entries for the history list. The caller's params go to
 * the model untouched. The callback sends the HttpResultPageBean to onManagerAuditHistory or the
 * error text to onManagerAuditHistoryError, and does nothing when getView() is null.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditHistoryBean;
import com.bradedex.housekeeper.manager.constract.ManagerAuditHistoryContract;
import com.bradedex.housekeeper.manager.model.ManagerAuditHistoryModel;

import java.util.Map;

import okhttp3.RequestBody;

public class ManagerAuditHistoryPresenter extends BasePresenter<ManagerAuditHistoryContract.View> implements ManagerAuditHistoryContract.Presenter {

    private final ManagerAuditHistoryModel detailModel;

    public ManagerAuditHistoryPresenter(Context context) {
        detailModel = new ManagerAuditHistoryModel(context);
    }

    @Override
    public void getManagerAuditHistory(Map<String, RequestBody> params) {
        // The full page wrapper is forwarded, leaving any paging handling to the view.
        detailModel.getManagerAuditHistory(params, new BaseModelCallBack<HttpResultPageBean<ManagerAuditHistoryBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<ManagerAuditHistoryBean> data) {
                if (getView() == null) return;
                getView().onManagerAuditHistory(data);
            }

            @Override
            public void onFailure(String message) {
                // Returns early, so a response that arrives with no view is dropped instead of
                // throwing.
                if (getView() == null) return;
                getView().onManagerAuditHistoryError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
