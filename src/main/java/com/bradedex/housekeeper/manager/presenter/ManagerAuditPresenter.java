/*
 * Loads a page of manager audits and clears the view's loading state when the answer arrives. The
 * params go to the model as given. The callback hides loading and then delivers either the page or
 * the error message. It skips both steps when getView() is null.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditBean;
import com.bradedex.housekeeper.manager.constract.ManagerAuditListConstract;
import com.bradedex.housekeeper.manager.model.ManagerAuditModel;

import java.util.Map;

import okhttp3.RequestBody;

public class ManagerAuditPresenter extends BasePresenter<ManagerAuditListConstract.View> implements ManagerAuditListConstract.Presenter {
    private final ManagerAuditModel managerAuditModel;

    public ManagerAuditPresenter(Context context) {
        managerAuditModel = new ManagerAuditModel(context);
    }

    @Override
    public void getManagerAuditList(Map<String, RequestBody> params) {
        // Unlike the other audit presenters, this one also drives the loading indicator through
        // hideLoading.
        managerAuditModel.getManagerAuditList(params, new BaseModelCallBack<HttpResultPageBean<ManagerAuditBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<ManagerAuditBean> data) {
                if (getView() == null) return;
                // hideLoading runs before the result in both branches, so the indicator is cleared
                // whether the request succeeds or fails. With no view, neither step happens.
                getView().hideLoading();
                getView().onManagerAuditList(data);
            }

            @Override
            public void onFailure(String message) {
                if (getView() == null) return;
                getView().hideLoading();
                getView().onManagerAuditListError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
