/*
 * Sends sign-in data and uploads photos through HttpMethods, each request using a
 * ProgressSubscriber bound to the held Context. Non-null results go to the listener's success
 * callback, and errors pass through unchanged; a null result produces no callback. uploadImg makes
 * the same HttpMethods call as ReportClassBizImpl.uploadImg.
 */
package com.bradedex.housekeeper.pzxj.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.params.SignInDataBean;
import com.bradedex.housekeeper.pzxj.net.HttpMethods;
import com.bradedex.housekeeper.pzxj.net.ProgressSubscriber;
import com.bradedex.housekeeper.pzxj.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnFileRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.service.SignInBiz;

import okhttp3.MultipartBody;

public class SignInBizImpl implements SignInBiz {

    private Context mContext;

    public SignInBizImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void signIn(SignInDataBean bean, final OnRequestListener listener) {
        // The sign-in response is typed Object and forwarded without a cast, so the listener must
        // check its type itself.
        SubscriberOnNextListener<Object> getTopMovieOnNext = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                if (data != null) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg);
            }
        };

        // The bean is passed to HttpMethods unchanged; this class adds no checks on it before
        // sending.
        HttpMethods.getInstance().signIn(new ProgressSubscriber(getTopMovieOnNext, mContext), bean);
    }

    @Override
    public void uploadImg(MultipartBody.Part photo, final OnFileRequestListener listener) {
        SubscriberOnNextListener<UploadImgEntity> getTopMovieOnNext = new SubscriberOnNextListener<UploadImgEntity>() {
            @Override
            public void onNext(UploadImgEntity data) {
                if (data != null) {
                    listener.onUploadSuccess(data);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg);
            }
        };

        HttpMethods.getInstance().uploadImg(new ProgressSubscriber(getTopMovieOnNext, mContext), photo);
    }
}
