/*
 * Loads the inspection task-assignment list through AssignTaskModel and passes the outcome to the
 * attached view. The model gets this presenter as its callback and answers through either
 * onAssignTaskList or onFail. Both hide the loading indicator, which this presenter never shows
 * itself.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;

import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskPackageBean;
import com.bradedex.housekeeper.sbxj.contract.AssignTaskContract;
import com.bradedex.housekeeper.sbxj.model.AssignTaskModel;

import java.util.Map;

/**
 * 巡检 -- 分配任务
 */
public class AssignTaskPresenter extends BaseMvpPresenter<AssignTaskContract.IIView>
        implements AssignTaskContract.IPresenter {

    private final AssignTaskModel assignTaskModel;

    public AssignTaskPresenter(Context context) {
        super(context);
        assignTaskModel = new AssignTaskModel(context);
    }

    @Override
    public void getAssignTaskList(Map<String, String> params) {
        // The params go through unchanged, and this presenter is the model's only callback target.
        assignTaskModel.getAssignTaskList(params, this);
    }

    @Override
    public void onAssignTaskList(AssignTaskPackageBean bean) {
        // Without a view the result is dropped, so a late reply never reaches a missing screen.
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        getView().onAssignTaskList(bean);
    }

    @Override
    public void onFail(String code, String msg) {
        if (getView() == null) {
            return;
        }
        getView().onFail(code, msg);
        getView().hideLoading();
    }
}
