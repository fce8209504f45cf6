/*
 * Presenter of RegisterProjectDetailedActivity: relays the project-list and often-project requests to its biz and hands
 * the answers to the attached view (nothing reaches a detached view).
 */
package com.bradedex.housekeeper.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.RegisterProjectBean;
import com.bradedex.housekeeper.service.biz.RegisterProjectDetailedActivityBiz;
import com.bradedex.housekeeper.service.impl.RegisterProjectDetailedActivityImpl;
import com.bradedex.housekeeper.service.listener.RegisterProjectDetailedActivityListener;
import com.bradedex.housekeeper.view.RegisterProjectDetailedActivityView;

import java.util.ArrayList;
import java.util.SortedMap;

public class RegisterProjectDetailedActivityPresenter extends BasePresenter<RegisterProjectDetailedActivityView> implements RegisterProjectDetailedActivityListener {
    private RegisterProjectDetailedActivityBiz biz;

    public RegisterProjectDetailedActivityPresenter(Context context) {
        this.biz = new RegisterProjectDetailedActivityImpl(context);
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
