package com.bradedex.housekeeper.saas.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.saas.report.bean.TaskMsgRemindBean;
import com.bradedex.housekeeper.saas.report.service.TaskMessageRemindModel;
import com.bradedex.housekeeper.saas.report.view.TaskRemindListContract;

import java.util.Map;

import okhttp3.RequestBody;

public class TaskMessageRemindPresenter extends BasePresenter<TaskRemindListContract.View> implements TaskRemindListContract.Presenter {

    private TaskMessageRemindModel model;

    public TaskMessageRemindPresenter(Context context) {
        model = new TaskMessageRemindModel(context);
    }


    @Override
    public void getTaskRemindList(Map<String, RequestBody> params) {
        model.getTaskRemindList(params, new BaseModelCallBack<HttpResultPageBean<TaskMsgRemindBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<TaskMsgRemindBean> data) {
                // Returns early instead of calling into a view that is no longer attached.
                if (getView() == null) {
                    return;
                }
                getView().onTaskRemindList(data);
            }

            @Override
            public void onFailure(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().onTaskRemindListError(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
