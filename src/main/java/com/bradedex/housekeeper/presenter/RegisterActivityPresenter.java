/*
 * Presenter of the register screen: sends the registration and hands the answer to the attached
 * view, showing the loading state while it runs.
 */
package com.bradedex.housekeeper.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.TestInfo;
import com.bradedex.housekeeper.service.biz.RegisterActivityBiz;
import com.bradedex.housekeeper.service.impl.RegisterActivityImpl;
import com.bradedex.housekeeper.service.listener.RegisterActivityListener;
import com.bradedex.housekeeper.view.RegisterActivityView;

import java.util.SortedMap;

public class RegisterActivityPresenter extends BasePresenter<RegisterActivityView> implements RegisterActivityListener {
    private RegisterActivityBiz biz;

    public RegisterActivityPresenter(Context context) {
        this.biz = new RegisterActivityImpl(context);
    }

    public void getRegisterData(SortedMap<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            biz.getRegisterData(map, this);
        }
    }

    @Override
    public void getRegisterDataOnNext(TestInfo testInfo) {
        if (mView != null) {
            mView.hideLoading();
            mView.getRegisterDataonNext(testInfo);
        }
    }

    @Override
    public void getRegisterDataOnError(String code, String msg) {
        if (mView != null) {
            mView.hideLoading();
            mView.getRegisterDataonError(code, msg);
        }
    }
}
