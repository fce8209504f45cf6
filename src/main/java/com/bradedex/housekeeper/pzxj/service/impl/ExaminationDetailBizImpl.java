package com.bradedex.housekeeper.pzxj.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.pzxj.entity.CheckMarkEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportHistoryCheckUserEntity;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkCheckItemWorkEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.ReportHistoryCheckUserDataBean;
import com.bradedex.housekeeper.pzxj.net.HttpMethods;
import com.bradedex.housekeeper.pzxj.net.ProgressSubscriber;
import com.bradedex.housekeeper.pzxj.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnCommitCheckWorkRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnFileRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnWorkScaleMarksRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.WorkCheckItemWorkListener;
import com.bradedex.housekeeper.pzxj.service.ExaminationDetailBiz;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import okhttp3.MultipartBody;

public class ExaminationDetailBizImpl implements ExaminationDetailBiz {

    private Context mContext;

    public ExaminationDetailBizImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void commitCheckWork(final List<LocalMedia> selectFiles, final CheckWorkDataBean commitDataBean,
                                final WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean,
                                final String workProjectName, final String thirdProjectId, final int workProjectTaskId,
                                final String categoryName, final String workProjectTaskName, final String score,
                                final String totalScore, final OnCommitCheckWorkRequestListener listener) {
        SubscriberOnNextListener<Object> onNext = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                listener.onCommitWork(data);
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                // The failed work goes back whole, so the screen can keep it as an offline record.
                listener.onCommitError(selectFiles, commitDataBean, checkItemParamsInfoDaoListBean, workProjectName,
                        thirdProjectId, workProjectTaskId, categoryName, workProjectTaskName, score, totalScore,
                        resultCode, errorMsg);
            }
        };
        HttpMethods.getInstance().commitCheckWork(new ProgressSubscriber(onNext, mContext), commitDataBean);
    }

    @Override
    public void uploadImg(MultipartBody.Part photo, final OnFileRequestListener listener) {
        SubscriberOnNextListener<UploadImgEntity> onNext = new SubscriberOnNextListener<UploadImgEntity>() {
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
        HttpMethods.getInstance().uploadImg(new ProgressSubscriber(onNext, mContext), photo);
    }

    @Override
    public void reportHistoryCheckUser(ReportHistoryCheckUserDataBean bean, final OnRequestListener listener) {
        SubscriberOnNextListener<ReportHistoryCheckUserEntity> onNext = new SubscriberOnNextListener<ReportHistoryCheckUserEntity>() {
            @Override
            public void onNext(ReportHistoryCheckUserEntity data) {
                if (data != null) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg);
            }
        };
        HttpMethods.getInstance().reportHistoryCheckUser(new ProgressSubscriber(onNext, mContext), bean);
    }

    @Override
    public void workScaleMarks(int checkItemId, final OnWorkScaleMarksRequestListener listener) {
        SubscriberOnNextListener<CheckMarkEntity> onNext = new SubscriberOnNextListener<CheckMarkEntity>() {
            @Override
            public void onNext(CheckMarkEntity data) {
                if (data != null) {
                    listener.onWorkScaleMarksSuccess(data);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg);
            }
        };
        HttpMethods.getInstance().workScaleMarks(new ProgressSubscriber(onNext, mContext), checkItemId);
    }

    @Override
    public void workCheckItemWork(int workProjectTaskId, int checkItemId, final WorkCheckItemWorkListener listener) {
        SubscriberOnNextListener<WorkCheckItemWorkEntity> onNext = new SubscriberOnNextListener<WorkCheckItemWorkEntity>() {
            @Override
            public void onNext(WorkCheckItemWorkEntity data) {
                if (data != null) {
                    listener.onWorkCheckItem(data);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg);
            }
        };
        HttpMethods.getInstance().workCheckItemWork(new ProgressSubscriber(onNext, mContext), workProjectTaskId, checkItemId);
    }
}
