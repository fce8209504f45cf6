/*
 * Covers listing evaluations, submitting an evaluation and restarting a report, each taking an
 * untyped Map<String,Object> whose keys the contract does not fix. Only the Presenter's
 * getEvaluationList takes an extra int type that its Model twin lacks. So the Presenter decides
 * whether a page goes to getEvaluationListSuccess or to loadMoreData, which take the same list
 * type. Both actions report a Boolean through their callbacks, and the View receives it as a
 * boolean.
 */
package com.bradedex.housekeeper.patrol.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.patrol.bean.PatrolEvaluationListBean;

import java.util.List;
import java.util.Map;

/**
 * @description 一系列点评业务.
 */

public interface PatrolEvaluationListContract {
    interface View extends BaseView {
        // 查询巡更点点评列表业务
        void getEvaluationListSuccess(List<PatrolEvaluationListBean> evaluationListBeans);
        void getEvaluationListError(String msg);
        void loadMoreData(List<PatrolEvaluationListBean> evaluationListBeans);
        // 点评巡更业务
        void doEvaluatePatrolSuccess(boolean isSuccess);
        void doEvaluatePatrolError(String msg);
        // 重启任务点上报业务
        void doRestartReportSuccess(boolean isSuccess);
        void doRestartReportError(String msg);
    }
    interface Presenter {
        void getEvaluationList(Map<String,Object> map,int type);
        void doEvaluatePatrol(Map<String,Object> map);
        void doRestartReport(Map<String,Object> map);
    }
    interface Model {
        void getEvaluationList(Map<String,Object> map,BaseModelCallBack<List<PatrolEvaluationListBean>> modelCallBack);
        void doEvaluatePatrol(Map<String,Object> map,BaseModelCallBack<Boolean> modelCallBack);
        void doRestartReport(Map<String,Object> map,BaseModelCallBack<Boolean> modelCallBack);
    }
}
