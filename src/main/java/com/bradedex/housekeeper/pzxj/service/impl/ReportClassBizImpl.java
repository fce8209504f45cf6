/*
 * Wraps report-category lookups, image upload and report submission around HttpMethods calls.
 * Every method builds a typed SubscriberOnNextListener, wraps it in a ProgressSubscriber with the
 * held Context, and routes non-null results to the matching listener callback; a null result
 * produces no callback. reportCategroy and reportDefault share OnReportCategroyRequestListener but
 * land on different callbacks, so one listener can serve both requests. reportCommit hands all of
 * its inputs back through the error callback, so on failure the caller gets back everything it
 * passed in.
 */
package com.bradedex.housekeeper.pzxj.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.pzxj.entity.ReportCategroyChildEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyEntity;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.bradedex.housekeeper.pzxj.net.HttpMethods;
import com.bradedex.housekeeper.pzxj.net.ProgressSubscriber;
import com.bradedex.housekeeper.pzxj.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnFileRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnReportCategroyRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnReportCommitRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.service.ReportClassBiz;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import okhttp3.MultipartBody;

public class ReportClassBizImpl implements ReportClassBiz {
    /**
     * Context used only to build the ProgressSubscriber for each request.
     */
    private Context mContext;

    public ReportClassBizImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void reportClassList(String id, final OnRequestListener listener) {
        // The child-category result for the given id is delivered through the generic onSuccess,
        // so the listener sees it as an untyped value.
        SubscriberOnNextListener<ReportCategroyChildEntity> getTopMovieOnNext = new SubscriberOnNextListener<ReportCategroyChildEntity>() {
            @Override
            public void onNext(ReportCategroyChildEntity data) {
                if (data != null) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg);
            }
        };

        HttpMethods.getInstance().reportClassList(new ProgressSubscriber(getTopMovieOnNext, mContext), id);
    }

    @Override
    public void uploadImg(MultipartBody.Part photo, final OnFileRequestListener listener) {
        // The multipart photo is passed straight to HttpMethods; the server's reply is parsed as
        // UploadImgEntity.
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


    @Override
    public void reportCategroy(int categroyId, final OnReportCategroyRequestListener listener) {
        SubscriberOnNextListener<ReportCategroyEntity> getTopMovieOnNext = new SubscriberOnNextListener<ReportCategroyEntity>() {
            @Override
            public void onNext(ReportCategroyEntity data) {
                if (data != null) {
                    // Category results go to onReportCategroy, while reportDefault below sends the
                    // same entity type to onReportDefault.
                    listener.onReportCategroy(data);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg);
            }
        };

        HttpMethods.getInstance().reportCategroy(new ProgressSubscriber(getTopMovieOnNext, mContext), categroyId);
    }

    @Override
    public void reportDefault(int parentId, int categroyId, final OnReportCategroyRequestListener listener) {
        SubscriberOnNextListener<ReportCategroyEntity> getTopMovieOnNext = new SubscriberOnNextListener<ReportCategroyEntity>() {
            @Override
            public void onNext(ReportCategroyEntity data) {
                if (data != null) {
                    listener.onReportDefault(data);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                listener.onError(resultCode, errorMsg);
            }
        };

        // Both ids are forwarded in the order parentId, categroyId, which must match the
        // HttpMethods signature.
        HttpMethods.getInstance().reportDefault(new ProgressSubscriber(getTopMovieOnNext, mContext), parentId, categroyId);
    }

    /**
     * Only commitDataBean is sent to the server; the media list, check item, project and task
     * values are used solely to fill the error callback.
     */
    @Override
    public void reportCommit(List<LocalMedia> selectFiles,final ReportCommitDataBean commitDataBean,
                             WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean,
                             String workProjectName, String thirdProjectId, int workProjectTaskId,
                             String workProjectTaskName,final OnReportCommitRequestListener listener) {
        /**
         * 上报提交巡场工作信息
         */
        SubscriberOnNextListener<Boolean> getTopMovieOnNext = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean data) {
                if (data != null) {
                    listener.onReportCommit(data);
                }
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                // selectFiles and the other non-final parameters can be captured here because they
                // are never reassigned, which makes them effectively final.
                listener.onCommitError(selectFiles, commitDataBean, checkItemParamsInfoDaoListBean, workProjectName,
                        thirdProjectId, workProjectTaskId, workProjectTaskName, resultCode, errorMsg);
            }
        };

        // Uses the same HttpMethods.reportCommit call as QualityInspectionTasksBizImpl; the two
        // differ only in how they report the result.
        HttpMethods.getInstance().reportCommit(new ProgressSubscriber(getTopMovieOnNext, mContext), commitDataBean);
    }
}
