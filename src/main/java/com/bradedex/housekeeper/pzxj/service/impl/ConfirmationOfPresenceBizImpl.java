package com.bradedex.housekeeper.pzxj.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.net.HttpMethods;
import com.bradedex.housekeeper.pzxj.net.ProgressSubscriber;
import com.bradedex.housekeeper.pzxj.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnFileRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.service.ConfirmationOfPresenceBiz;

import okhttp3.MultipartBody;

public class ConfirmationOfPresenceBizImpl implements ConfirmationOfPresenceBiz {

    private Context mContext;

    public ConfirmationOfPresenceBizImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void uploadImg(MultipartBody.Part photo, final OnRequestListener listener) {
        SubscriberOnNextListener<UploadImgEntity> onNext = new SubscriberOnNextListener<UploadImgEntity>() {
            @Override
            public void onNext(UploadImgEntity data) {
                if (data != null) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg);
            }
        };
        HttpMethods.getInstance().uploadImg(new ProgressSubscriber(onNext, mContext), photo);
    }

    @Override
    public void getWorkPresentFile(int workProjectTaskId, String fileId, final OnFileRequestListener listener) {
        SubscriberOnNextListener<Object> onNext = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                listener.onUploadSuccess(data);
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg);
            }
        };
        HttpMethods.getInstance().getWorkPresentFile(new ProgressSubscriber(onNext, mContext), workProjectTaskId, fileId);
    }
}
