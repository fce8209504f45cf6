/*
 * Connects MessageView to MessageBiz. Five request methods show loading and pass their params and
 * this presenter to the biz. Five success callbacks hide loading and forward the results to the
 * view. Four results arrive wrapped in HttpResult, but the roles result is a bare List<String>.
 * One onError handles failures for every listener type. Nothing is sent or delivered while mView
 * is null.
 */
package com.bradedex.housekeeper.development.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.development.entity.MessageEntity;
import com.bradedex.housekeeper.development.iview.MessageView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.net.listener.OnMessageNumListener;
import com.bradedex.housekeeper.development.net.listener.OnPushRecordEditListener;
import com.bradedex.housekeeper.development.net.listener.OnPushRecordListListener;
import com.bradedex.housekeeper.development.net.listener.OnPushRecordSelectByIdListener;
import com.bradedex.housekeeper.development.net.listener.OnSelectRolesListener;
import com.bradedex.housekeeper.development.service.MessageBiz;
import com.bradedex.housekeeper.development.service.impl.MessageBizImpl;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The roles listener is typed with List<String> rather than HttpResult, so the view's getAuthority
 * receives the list directly.
 */
public class MessagePresenter extends BasePresenter<MessageView> implements OnMessageNumListener<HttpResult<Integer>>, OnPushRecordEditListener<HttpResult>,
        OnPushRecordListListener<HttpResult<List<MessageEntity>>>, OnPushRecordSelectByIdListener<HttpResult<MessageEntity>>, OnSelectRolesListener<List<String>> {

    /**
     * Created once in the constructor and shared by every request.
     */
    private MessageBiz messageBiz;

    public MessagePresenter(Context context) {
        messageBiz = new MessageBizImpl(context);
    }

    /**
     * This calls the biz's getMessageNum; the Integer payload reaches the view as messageNum, from
     * onMessageNumSuccess.
     */
    public void onMessageNum(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            messageBiz.getMessageNum(params, this);
        }
    }

    /**
     * This calls the biz's getAuthority; the view's getAuthority is fed from onSelectRolesSuccess.
     */
    public void getAuthority(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            messageBiz.getAuthority(params, this);
        }
    }

    public void pushEdit(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            messageBiz.pushRecordEdit(params, this);
        }
    }

    public void pushList(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            messageBiz.pushRecordList(params, this);
        }
    }

    /**
     * The result comes to the view as pushRecordSelectById, from onPushRecordSelectByIdSuccess.
     */
    public void SelectById(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            messageBiz.pushRecordSelectById(params, this);
        }
    }

    @Override
    public void onPushRecordEditSuccess(HttpResult httpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.pushRecordEdit(httpResult);
        }
    }

    @Override
    public void onPushRecordListSuccess(HttpResult<List<MessageEntity>> listHttpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.pushRecordList(listHttpResult);
        }
    }

    @Override
    public void onPushRecordSelectByIdSuccess(HttpResult<MessageEntity> messageEntityHttpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.pushRecordSelectById(messageEntityHttpResult);
        }
    }

    @Override
    public void onMessageNumSuccess(HttpResult<Integer> integerHttpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.messageNum(integerHttpResult);
        }
    }

    /**
     * There is no HttpResult wrapper here, so no result code comes with the role strings.
     */
    @Override
    public void onSelectRolesSuccess(List<String> strings) {
        if (mView != null) {
            mView.hideLoading();
            mView.getAuthority(strings);
        }
    }

    /**
     * Shared by all five listener interfaces. It hides loading first, and drops the error when
     * mView is null.
     */
    @Override
    public void onError(String code, String message) {
        if (mView != null) {
            mView.hideLoading();
            mView.onError(code, message);
        }
    }

}
