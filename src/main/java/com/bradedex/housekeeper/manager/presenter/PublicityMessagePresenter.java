/*
 * Serves a publicity message screen with two independent requests on PublicityMessageModel: one
 * for the message itself and one for a paged list of its detail entries. Replies reach the view
 * only while mView is set. The detail request uses the same state switch as the list presenter:
 * state 1 appends a further page and any other value replaces the list.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.PublicityMessageBean;
import com.bradedex.housekeeper.manager.bean.PublicityMessageDetail;
import com.bradedex.housekeeper.manager.constract.PublicityMessageContract;
import com.bradedex.housekeeper.manager.model.PublicityMessageModel;

import java.util.Map;

import okhttp3.RequestBody;

public class PublicityMessagePresenter extends BasePresenter<PublicityMessageContract.View> implements PublicityMessageContract.Presenter {

    private PublicityMessageModel model;

    public PublicityMessagePresenter(Context context) {
        model = new PublicityMessageModel(context);
    }

    @Override
    public void getPubMessage(Map<String, RequestBody> formData) {

        // The message request has no paging, and whatever bean the model returns goes straight to
        // getPubMessageSuccess without any check.
        model.getPublicityMessage(formData, new BaseModelCallBack<PublicityMessageBean>() {
            @Override
            public void onSuccess(PublicityMessageBean publicityMessageBean) {

                if(mView!=null){
                    mView.getPubMessageSuccess(publicityMessageBean);
                }
            }

            @Override
            public void onFailure(String message) {
                if(mView!=null){
                    mView.getPubMessageError(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getMessageDetail(int state, Map<String, RequestBody> formData) {

        model.getPublicityDetailList(formData, new BaseModelCallBack<HttpResultPageBean<PublicityMessageDetail>>() {
            @Override
            public void onSuccess(HttpResultPageBean<PublicityMessageDetail> data) {
                if(mView!=null){
                    if(state == 1){
                        mView.onLoadMore(data);
                    }else {
                        mView.getPublicityDetailListNext(data);
                    }

                }
            }

            @Override
            public void onFailure(String message) {
                // A failure in either mode goes to getPublicityDetailError.
                if(mView!=null){
                    mView.getPublicityDetailError(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
