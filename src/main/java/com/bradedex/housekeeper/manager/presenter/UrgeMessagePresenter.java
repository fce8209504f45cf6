/*
 * Works with urge messages. Detail sends one message id to the model and tells the view only
 * whether it succeeded, while getMessageList loads a paged list of messages. Every callback tests
 * mView and drops the outcome when it is null. No loading indicator is managed here.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeMessageBean;
import com.bradedex.housekeeper.manager.constract.UrgeMessageConstract;
import com.bradedex.housekeeper.manager.model.UrgeMessageModel;

import java.util.Map;

import okhttp3.RequestBody;

public class UrgeMessagePresenter extends BasePresenter<UrgeMessageConstract.View> implements UrgeMessageConstract.Presenter{
    private UrgeMessageModel model;
    public UrgeMessagePresenter(Context context){
        model = new UrgeMessageModel(context);
    }

    @Override
    public void Detail(String id) {
        // The result type is Object and its value is ignored; on success the view only gets
        // DetailNext.
        model.Detail(id, new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if(mView!=null){
                    mView.DetailNext();
                }
            }

            @Override
            public void onFailure(String error) {
                if(mView!=null){
                    mView.DetailError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getMessageList(Map<String , RequestBody> map) {
        model.getMessageList(map, new BaseModelCallBack<HttpResultPageBean<UrgeMessageBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<UrgeMessageBean> urgeMessageBeanHttpResultPageBean) {
                if(mView!=null){
                    // The page wrapper is passed on unchanged, including empty pages.
                    mView.getMessageListNext(urgeMessageBeanHttpResultPageBean);
                }
            }

            @Override
            public void onFailure(String error) {
                if(mView!=null){
                    // The error text from the model is forwarded as given.
                    mView.getMessageListError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
