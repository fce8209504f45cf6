/*
 * Loads the task-assignment user list, a List of AssignTaskUserBean, through AssignTaskUserModel
 * and passes it to the attached view. getAssignTaskUserList gives the model this presenter as the
 * callback, which then receives either the list or a failure code and message. Both callbacks do
 * nothing when getView() is null and otherwise hide the loading indicator.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;

import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskUserBean;
import com.bradedex.housekeeper.sbxj.contract.AssignTaskUserContract;
import com.bradedex.housekeeper.sbxj.model.AssignTaskUserModel;

import java.util.List;
import java.util.Map;

/**
 * 巡检 -- 分配任务人员
 */
public class AssignTaskUserPresenter extends BaseMvpPresenter<AssignTaskUserContract.IIView>
        implements AssignTaskUserContract.IPresenter {

    /**
     * Holds an AssignTaskUserModel despite the field's name, and is built once per presenter from
     * the same context.
     */
    private final AssignTaskUserModel assignTaskModel;

    public AssignTaskUserPresenter(Context context) {
        super(context);
        assignTaskModel = new AssignTaskUserModel(context);
    }

    @Override
    public void getAssignTaskUserList(Map<String, String> params) {
        assignTaskModel.getAssignTaskUserList(params, this);
    }

    @Override
    public void onAssignTaskUserList(List<AssignTaskUserBean> list) {
        // A reply that arrives with no view attached is dropped.
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        getView().onAssignTaskUserList(list);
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
