/*
 * Presenter for a patrol result screen that sends two lookups to PatrolResultDetailModel and
 * returns each answer to the attached view. getResultDetailStatus fetches one result by its id,
 * and getReportList fetches the reports of a task. Each request passes an anonymous callback whose
 * success branch and failure branch call the matching view method. Every branch first checks
 * mView, which BasePresenter holds, so a reply that arrives after the view has gone causes no
 * call. onFinish does nothing in either request.
 */
package com.bradedex.housekeeper.patrol.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.patrol.bean.PatrolHistoryBean;
import com.bradedex.housekeeper.patrol.bean.ReportListBean;
import com.bradedex.housekeeper.patrol.constract.PatrolResultDetailContract;
import com.bradedex.housekeeper.patrol.model.PatrolResultDetailModel;

import java.util.List;

public class PatrolResultDetailPresenter extends BasePresenter<PatrolResultDetailContract.View> implements PatrolResultDetailContract.Presenter {

    private Context mContext;
    /**
     * Built once in the constructor with the same context, and every request goes through it. On
     * success the bean reaches the view unchanged; on failure the view gets only the model's
     * message string.
     */
    private PatrolResultDetailModel model;

    public PatrolResultDetailPresenter(Context context) {
        mContext = context;
        model = new PatrolResultDetailModel(context);
    }

    @Override
    public void getResultDetailStatus(String resultId) {
        model.getResultDetail(resultId, new BaseModelCallBack<PatrolHistoryBean>() {
            @Override
            public void onSuccess(PatrolHistoryBean patrolResultBean) {
                if (null != mView) {
                    mView.getResultDetailSuccess(patrolResultBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.getResultDetailError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getReportList(String taskId) {
        model.getReportList(taskId, new BaseModelCallBack<List<ReportListBean>>() {
            @Override
            public void onSuccess(List<ReportListBean> reportListBeans) {
                if (null != mView) {
                    mView.getReportListSuccess(reportListBeans);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.getReportListError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
