/*
 * Sits between the has-rectified pages (AllFragment and the today, yesterday and filter pages
 * built on it) and AllFragmentImpl: the request goes out only while a view is attached, and the
 * rectified list or the error goes back to it. Written from AllFragment's calls.
 */
package com.bradedex.housekeeper.saas.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;
import com.bradedex.housekeeper.saas.report.service.AllFragmentBiz;
import com.bradedex.housekeeper.saas.report.service.impl.AllFragmentImpl;
import com.bradedex.housekeeper.saas.report.service.listener.AllFragmentListener;
import com.bradedex.housekeeper.saas.report.view.AllFragmentView;

import java.util.SortedMap;

public class AllFragmentPresenter extends BasePresenter<AllFragmentView> implements AllFragmentListener {
    private AllFragmentBiz biz;

    public AllFragmentPresenter(Context context) {
        biz = new AllFragmentImpl(context);
    }

    //获取已整改工单列表
    public void getRectifiedList(SortedMap<String, String> param) {
        if (mView != null) {
            biz.getRectifiedList(param, this);
        }
    }

    @Override
    public void getRectifiedListonNext(RectifiedBean rectifiedBean) {
        if (mView != null) {
            mView.getRectifiedListonNext(rectifiedBean);
        }
    }

    @Override
    public void getRectifiedListonError(String code, String msg) {
        if (mView != null) {
            mView.getRectifiedListonError(code, msg);
        }
    }
}
