/*
 * Relays notice-list requests for a NoticeView through NoticeActivityImpl. getNoticeList passes
 * the sorted parameters to the biz with this presenter as the listener. The NoticeListener
 * callbacks hand back either the NoticeBean or the error code and message. The request and each
 * callback check mView first, so a detached view sends nothing and receives nothing.
 */
package com.bradedex.housekeeper.saas.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.NoticeBean;
import com.bradedex.housekeeper.saas.report.service.NoticeActivityBiz;
import com.bradedex.housekeeper.saas.report.service.NoticeActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.NoticeListener;
import com.bradedex.housekeeper.saas.report.view.NoticeView;

import java.util.SortedMap;

/**
 * 消息提醒
 */

public class NoticePresenter extends BasePresenter<NoticeView> implements NoticeListener{
    NoticeActivityBiz biz;
    private Context context;

    public NoticePresenter(Context context){
        this.context = context;
        biz=new NoticeActivityImpl(context);
    }


    public void getNoticeList(SortedMap<String, String> param) {
        if (mView != null) {
            biz.getNoticeList(param, this);
        }
    }

    @Override
    public void getNoticeListonNext(NoticeBean noticeBean) {
        if(mView != null){
            mView.getNoticeListonNext(noticeBean);
        }
    }

    @Override
    public void getNoticeListonError(String errorCode, String msg) {
        if (mView != null) {
            mView.getNoticeListonError(errorCode, msg);
        }
    }

    /**
     * Signature-data errors are forwarded to the view, although this class never starts that
     * request.
     */
    @Override
    public void getAppTaskSignDataonError(String errorCode, String msg) {
        if (mView != null) {
            mView.getAppTaskSignDataonError(errorCode, msg);
        }
    }
}
