package com.bradedex.housekeeper.pzxj.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.pzxj.entity.WordPictureEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.WorkDetailInfoDataBean;
import com.bradedex.housekeeper.pzxj.net.HttpMethods;
import com.bradedex.housekeeper.pzxj.net.ProgressSubscriber;
import com.bradedex.housekeeper.pzxj.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnCommitCheckWorkRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestPhotoListener;
import com.bradedex.housekeeper.pzxj.service.InspectionDetailBiz;

public class InspectionDetailBizImpl implements InspectionDetailBiz {

    private Context mContext;

    public InspectionDetailBizImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void commitCheckWork(CheckWorkDataBean bean, final OnCommitCheckWorkRequestListener listener) {
        SubscriberOnNextListener<Object> onNext = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                listener.onCommitWork(data);
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg);
            }
        };
        HttpMethods.getInstance().commitCheckWork(new ProgressSubscriber(onNext, mContext), bean);
    }

    @Override
    public void workDetailInfo(WorkDetailInfoDataBean bean, final OnRequestListener listener) {
        SubscriberOnNextListener<WorkInfoDetailEntity> onNext = new SubscriberOnNextListener<WorkInfoDetailEntity>() {
            @Override
            public void onNext(WorkInfoDetailEntity data) {
                if (data != null) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg);
            }
        };
        HttpMethods.getInstance().getWorkDetailInfo(new ProgressSubscriber(onNext, mContext), bean);
    }

    @Override
    public void workPicture(int workProjectTaskId, final OnRequestPhotoListener listener) {
        SubscriberOnNextListener<WordPictureEntity> onNext = new SubscriberOnNextListener<WordPictureEntity>() {
            @Override
            public void onNext(WordPictureEntity data) {
                if (data != null) {
                    listener.onRequestPhotoSuccess(data);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg);
            }
        };
        HttpMethods.getInstance().getWorkPicture(new ProgressSubscriber(onNext, mContext), workProjectTaskId);
    }
}
