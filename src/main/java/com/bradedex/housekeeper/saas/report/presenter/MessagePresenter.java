/*
 * Relays message-reminder requests between a MessageToRemindView and MessageActivityImpl. Request
 * methods hand their parameters to the biz with this presenter as the listener. The
 * MessageListener callbacks forward each result or error to the matching view method. Every
 * request and every callback is guarded by mView, so while no view is attached nothing is sent and
 * late results are dropped.
 */
package com.bradedex.housekeeper.saas.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.BirthdayMessgaeBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeMessageBean;
import com.bradedex.housekeeper.saas.report.bean.MessageBean;
import com.bradedex.housekeeper.saas.report.service.MessageActivityBiz;
import com.bradedex.housekeeper.saas.report.service.MessageActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.MessageListener;
import com.bradedex.housekeeper.saas.report.view.MessageToRemindView;
import com.bradedex.housekeeper.shortMessage.bean.messageListBean;

import java.util.Map;
import java.util.SortedMap;

import okhttp3.RequestBody;

/**
 * 消息提醒
 */

public class MessagePresenter extends BasePresenter<MessageToRemindView> implements MessageListener{
    /**
     * This field is package-private and assigned once in the constructor; all four request paths
     * share it.
     */
    MessageActivityBiz biz;
    private Context context;

    public MessagePresenter(Context context){
        this.context = context;
        biz=new MessageActivityImpl(context);
    }


    public void getMessageList(SortedMap<String, String> param) {
        if (mView != null) {
            biz.getMessageList(param, this);
        }
    }
    /**
     * The urge and birthday lists take RequestBody values instead of plain strings, so the caller
     * has to build those bodies.
     */
    public void getUrgeMessageList(Map<String, RequestBody> param) {
        if (mView != null) {
            biz.getUrgeMessageList(param, this);
        }
    }
    public void getBirthdayMessageList(Map<String, RequestBody> param) {
        if (mView != null) {
            biz.getBirthdayMessageList(param, this);
        }
    }

    /**
     * 消息列表
     * @param param
     */
    public void getDataList(SortedMap<String, String> param) {
        if (mView != null) {
            biz.getDataList(param, this);
        }
    }


    @Override
    public void getMessageListonNext(MessageBean messageBean) {
        if(mView != null){
            mView.getMessageListonNext(messageBean);
        }
    }

    @Override
    public void getMessageListonError(String errorCode, String msg) {
        if (mView != null) {
            mView.getMessageListonError(errorCode, msg);
        }
    }

    @Override
    public void getBirthdayMessageListonNext(HttpResultPageBean<BirthdayMessgaeBean> obj) {
        if (mView != null) {
            mView.getBirthdayMessageListonNext(obj);
        }
    }

    @Override
    public void getBirthdayMessageListonError(String errorCode, String msg) {
        if (mView != null) {
            mView.getBirthdayMessageListonError(errorCode, msg);
        }
    }

    @Override
    public void getUrgeMessageListonNext(HttpResultPageBean<UrgeMessageBean> obj) {
        if (mView != null) {
            mView.getUrgeMessageListonNext(obj);
        }
    }

    @Override
    public void getUrgeMessageListonError(String errorCode, String msg) {
        if (mView != null) {
            mView.getUrgeMessageListonError(errorCode, msg);
        }
    }


    /**
     * Only the error side of the signature-data callback is handled; no request method in this
     * class starts that request.
     */
    @Override
    public void getAppTaskSignDataonError(String errorCode, String msg) {
        if (mView != null) {
            mView.getAppTaskSignDataonError(errorCode, msg);
        }
    }

    /**
     * Receives the data-list result as a messageListBean and passes it to the view unchanged.
     */
    @Override
    public void getDataNext(messageListBean listBean) {
        if (mView!=null){
            mView.getDataNext(listBean);
        }
    }

    /**
     * Forwards to the view's getDataErro, whose name differs from this callback's name.
     */
    @Override
    public void getDataError(String error, String Msg) {
        if (mView!=null){
            mView.getDataErro(error,Msg);
        }
    }
}
