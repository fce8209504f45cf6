/*
 * Loads the patrol evaluation list and sends two actions, restarting a report and evaluating a
 * patrol, through PatrolEvaluationListModel. The state flag picks between replacing the list and
 * appending to it. mView is checked in every callback, so results are dropped once the view is
 * detached.
 */
package com.bradedex.housekeeper.patrol.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.patrol.bean.PatrolEvaluationListBean;
import com.bradedex.housekeeper.patrol.constract.PatrolEvaluationListContract;
import com.bradedex.housekeeper.patrol.model.PatrolEvaluationListModel;

import java.util.List;
import java.util.Map;

public class PatrolEvaluationListPresenter extends BasePresenter<PatrolEvaluationListContract.View> implements PatrolEvaluationListContract.Presenter {

    /**
     * Stored but not read anywhere in this class; only the model uses the context.
     */
    private Context mContext;

    private PatrolEvaluationListModel model;

    public PatrolEvaluationListPresenter(Context context) {
        mContext = context;
        model = new PatrolEvaluationListModel(context);
    }

    /**
     * A state of 1 sends the page to loadMoreData to append it; any other value, such as 0 for a
     * refresh, replaces the list through getEvaluationListSuccess. Failures go to the same error
     * method in both cases.
     */
    @Override
    public void getEvaluationList(Map<String, Object> params, int state) {
        model.getEvaluationList(params, new BaseModelCallBack<List<PatrolEvaluationListBean>>() {
            @Override
            public void onSuccess(List<PatrolEvaluationListBean> result) {
                if (mView != null) {
                    if(state == 1){
                        mView.loadMoreData(result);
                    }else{
                        mView.getEvaluationListSuccess(result);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getEvaluationListError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The Boolean from the model goes through unchanged.
     */
    @Override
    public void doRestartReport(Map<String, Object> params) {
        model.doRestartReport(params, new BaseModelCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if(mView != null){
                    mView.doRestartReportSuccess(result);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if(mView != null){
                    mView.doRestartReportError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Same shape as doRestartReport, with its own success and error methods on the view.
     */
    @Override
    public void doEvaluatePatrol(Map<String, Object> map) {
        model.doEvaluatePatrol(map, new BaseModelCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if(mView != null){
                    mView.doEvaluatePatrolSuccess(result);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if(mView != null){
                    mView.doEvaluatePatrolError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
