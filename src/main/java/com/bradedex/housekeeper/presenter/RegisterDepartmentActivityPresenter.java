/*
 * Presenter of the department picker: asks for a project's departments and hands the answer to
 * the attached view.
 */
package com.bradedex.housekeeper.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.RegisterDepartmentBean;
import com.bradedex.housekeeper.service.biz.RegisterDepartmentActivityBiz;
import com.bradedex.housekeeper.service.impl.RegisterDepartmentActivityImpl;
import com.bradedex.housekeeper.service.listener.RegisterDepartmentActivityListener;
import com.bradedex.housekeeper.view.RegisterDepartmentActivityView;

import java.util.SortedMap;

public class RegisterDepartmentActivityPresenter extends BasePresenter<RegisterDepartmentActivityView> implements RegisterDepartmentActivityListener {
    private RegisterDepartmentActivityBiz biz;

    public RegisterDepartmentActivityPresenter(Context context) {
        this.biz = new RegisterDepartmentActivityImpl(context);
    }

    public void getCJContentData(SortedMap<String, String> map) {
        biz.getCJContentData(map, this);
    }

    @Override
    public void getCJContentDataOnNext(RegisterDepartmentBean registerDepartmentBean) {
        if (mView != null) {
            mView.getCJContentDataonNext(registerDepartmentBean);
        }
    }

    @Override
    public void getCJContentDataOnError(String code, String msg) {
        if (mView != null) {
            mView.getCJContentDataOnError(code, msg);
        }
    }
}
