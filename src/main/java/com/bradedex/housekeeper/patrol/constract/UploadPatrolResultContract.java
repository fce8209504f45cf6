/*
 * Groups the point upload flow: sending an UploadResultBean, reading report types, uploading media
 * through a string map, reading report and evaluation states, and the evaluate and restart
 * actions. Each Presenter method has a Model twin with the same arguments plus a callback. The
 * state queries and the three actions take Map<String,Object>, while uploadReport takes
 * Map<String,String>.
 */
package com.bradedex.housekeeper.patrol.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.patrol.bean.PatrolReportTypeBean;
import com.bradedex.housekeeper.patrol.bean.ReportEvaluationStateBean;
import com.bradedex.housekeeper.patrol.bean.UploadReportBean;
import com.bradedex.housekeeper.patrol.bean.UploadResultBean;

import java.util.List;
import java.util.Map;

/**
 * @description 巡更点上报(包括巡更结果，点评，报修投诉等数据的上报)业务.
 */

public interface UploadPatrolResultContract {
    interface View extends BaseView {
        // 巡更结果上报业务
        void uploadPatrolResultSuccess();
        void uploadPatrolResultError(String msg);
        // 获取报修投诉类型
        void getReportSuccess(List<PatrolReportTypeBean> typeList);
        void getReportError(String msg);
        // 上传拍照录音视频业务
        void uploadReportSuccess(UploadReportBean reportBean);
        void reportError(String msg);
        // 获取巡更点报修投诉状态
        void getReportStateNext(ReportEvaluationStateBean state);
        void getReportStateError(String msg);
        // 获取巡更点点评状态
        void getEvaluationStateNext(ReportEvaluationStateBean state);
        void getEvaluationStateError(String msg);
        // 报修点评业务
        void doEvaluateReportSuccess(boolean isSuccess);
        void doEvaluateReportError(String msg);
        // 任务点重新上报业务
        void doRestartReportSuccess(boolean isSuccess);
        void doRestartReportError(String msg);
    }
    interface Presenter {
        /**
         * The View's uploadPatrolResultSuccess takes no argument, so nothing the Model returns for
         * this upload is passed on to it.
         */
        void uploadPatrolResult(UploadResultBean reportDetail);
        void getReportType();
        /**
         * Its result arrives as an UploadReportBean, the same type that UploadResultBean holds in
         * subReportDto. Failures go to the View's reportError.
         */
        void uploadReport(Map<String,String> map);
        void getReportState(Map<String,Object> map);
        /**
         * getReportState and getEvaluateState share the result type ReportEvaluationStateBean but
         * reach separate View methods, getReportStateNext and getEvaluationStateNext.
         */
        void getEvaluateState(Map<String,Object> map);
        void doEvaluatePatrol(Map<String,Object> map);
        void doEvaluateReport(Map<String,Object> map);
        void doRestartReport(Map<String,Object> map);
    }
    interface Model{
        /**
         * The callback is a raw BaseModelCallBack, so the compiler checks no result type here,
         * unlike every other method in this interface.
         */
        void uploadPatrolResult(UploadResultBean reportDetail,BaseModelCallBack modelCallBack);
        void getReportType(BaseModelCallBack<List<PatrolReportTypeBean>> modelCallBack);
        void uploadReport(Map<String,String> map,BaseModelCallBack<UploadReportBean> modelCallBack);
        void getReportState(Map<String,Object> map,BaseModelCallBack<ReportEvaluationStateBean> modelCallBack);
        void getEvaluateState(Map<String,Object> map,BaseModelCallBack<ReportEvaluationStateBean> modelCallBack);
        void doEvaluatePatrol(Map<String,Object> map,BaseModelCallBack<Boolean> modelCallBack);
        void doEvaluateReport(Map<String,Object> map,BaseModelCallBack<Boolean> modelCallBack);
        void doRestartReport(Map<String,Object> map,BaseModelCallBack<Boolean> modelCallBack);
    }
}
