/*
 * Presenter of RegisterFirmActivity: relays the project-list and often-project requests to its biz and hands
 * the answers to the attached view (nothing reaches a detached view).
 */
package com.bradedex.housekeeper.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.RegisterProjectBean;
import com.bradedex.housekeeper.service.biz.RegisterFirmActivityBiz;
import com.bradedex.housekeeper.service.impl.RegisterFirmActivityImpl;
import com.bradedex.housekeeper.service.listener.RegisterFirmActivityListener;
import com.bradedex.housekeeper.view.RegisterFirmActivityView;

import java.util.ArrayList;
import java.util.SortedMap;

public class RegisterFirmActivityPresenter extends BasePresenter<RegisterFirmActivityView> implements RegisterFirmActivityListener {
    private RegisterFirmActivityBiz biz;

    public RegisterFirmActivityPresenter(Context context) {
        this.biz = new RegisterFirmActivityImpl(context);
    }

    public void getXMList(SortedMap<String, String> map) {
        biz.getXMList(map, this);
    }

    public void setOftenProject(SortedMap<String, String> map) {
        biz.setOftenProject(map, this);
    }

    @Override
    public void getXMListonNext(RegisterProjectBean registerProjectBean) {
        if (mView != null) {
            mView.getXMListonNext(registerProjectBean);
        }
    }

    @Override
    public void getXMListonError(String code, String msg) {
        if (mView != null) {
            mView.getXMListonError(code, msg);
        }
    }

    @Override
    public void setOftenProject(ArrayList aopList) {
        if (mView != null) {
            mView.setOftenProjectNext(aopList);
        }
    }

    @Override
    public void setOftenProjectError(String code, String msg) {
        if (mView != null) {
            mView.setOftenProjectError(code, msg);
        }
    }
}
