/*
 * Relays the inspection-detail screen's three requests, for work detail, work pictures and commit,
 * to InspectionDetailBiz and passes each result back to the attached view. Every request method
 * shows loading and sends only when a view is attached. Each callback checks mView again because
 * the view may detach while a request is running.
 */
package com.bradedex.housekeeper.pzxj.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.pzxj.entity.WordPictureEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.WorkDetailInfoDataBean;
import com.bradedex.housekeeper.pzxj.iview.InspectionDetailView;
import com.bradedex.housekeeper.pzxj.net.listener.OnCommitCheckWorkRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestPhotoListener;
import com.bradedex.housekeeper.pzxj.service.InspectionDetailBiz;
import com.bradedex.housekeeper.pzxj.service.impl.InspectionDetailBizImpl;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Description : 评整休检 检查详情
 */
public class InspectionDetailPresenter extends BasePresenter<InspectionDetailView>
        implements OnRequestListener<WorkInfoDetailEntity>,
        OnRequestPhotoListener<WordPictureEntity>,
        OnCommitCheckWorkRequestListener<Object> {
    /**
     * Receives this presenter as listener for every call, so all results come back through the
     * callbacks below.
     */
    private InspectionDetailBiz requestBiz;

    public InspectionDetailPresenter(Context context) {
        requestBiz = new InspectionDetailBizImpl(context);
    }


    public void commitCheckWork(CheckWorkDataBean bean) {
        if (mView != null) {
            mView.showLoading();
            requestBiz.commitCheckWork(bean, this);
        }

    }

    public void getWorkDetailInfo(WorkDetailInfoDataBean bean) {
        if (mView != null) {
            mView.showLoading();
            requestBiz.workDetailInfo(bean, this);
        }
    }

    public void getWorkPicture(int id) {
        if (mView != null) {
            mView.showLoading();
            requestBiz.workPicture(id, this);
        }
    }


    /**
     * Callbacks only forward results, and none of them hides loading here.
     */
    @Override
    public void onSuccess(WorkInfoDetailEntity entity) {
        if (mView != null) {
            mView.getSuccess(entity);
        }
    }


    @Override
    public void onRequestPhotoSuccess(WordPictureEntity result) {
        if (mView != null) {
            mView.getPhotoSuccess(result);
        }
    }

    @Override
    public void onCommitWork(Object result) {
        if (mView != null) {
            mView.commitCheckWork(result);
        }
    }

    /**
     * Errors from all three requests share this callback and reach the view's onError with the
     * code unchanged.
     */
    @Override
    public void onError(String code, String errorMsg) {
        if (mView != null) {
            mView.onError(code, errorMsg);
        }
    }

    @Override
    public void onCommitError(List<LocalMedia> selectFiles,
                              CheckWorkDataBean commitDataBean,
                              WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean,
                              String workProjectName,
                              String thirdProjectId,
                              int workProjectTaskId,
                              String categoryName,
                              String workProjectTaskName,
                              String score,
                              String totalScore,
                              String code, String message) {

    }
}
