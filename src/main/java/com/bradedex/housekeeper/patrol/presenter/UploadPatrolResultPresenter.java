/*
 * Sends patrol results and reports for the upload screen, with an offline fallback for two
 * actions. When there is no network, uploadPatrolResult stores the result in the local database.
 * It then advances the progress counters on the matching DBPatrolPointBean and DBPointDetailBean
 * rows, and the point detail screen later reads those rows while offline. When online, it posts
 * through UploadPatrolResultModel. Offline, getReportType reads a cached JSON copy from SPUtils
 * under the key sp_report_type. The other methods are plain network requests, and their callbacks
 * reach the view only while mView is set.
 */
package com.bradedex.housekeeper.patrol.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.stmt.Where;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manoeuvre.util.SPUtils;
import com.bradedex.housekeeper.patrol.bean.PatrolReportTypeBean;
import com.bradedex.housekeeper.patrol.bean.ReportEvaluationStateBean;
import com.bradedex.housekeeper.patrol.bean.UploadReportBean;
import com.bradedex.housekeeper.patrol.bean.UploadResultBean;
import com.bradedex.housekeeper.patrol.constract.UploadPatrolResultContract;
import com.bradedex.housekeeper.patrol.db.DBPatrolPointBean;
import com.bradedex.housekeeper.patrol.db.DBPointDetailBean;
import com.bradedex.housekeeper.patrol.db.DBSubmitResultBean;
import com.bradedex.housekeeper.patrol.model.UploadPatrolResultModel;
import com.bradedex.housekeeper.report.http.ReportHttpResult;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.NetWorksUtils;

public class UploadPatrolResultPresenter extends BasePresenter<UploadPatrolResultContract.View> implements UploadPatrolResultContract.Presenter {

    /**
     * Created in the constructor, and every network call goes through it.
     */
    private UploadPatrolResultModel model;
    private Context context;

    public UploadPatrolResultPresenter(Context context) {
        this.context = context;
        model = new UploadPatrolResultModel(context);
    }

    @Override
    public void uploadPatrolResult(final UploadResultBean params) {
        Log.i("request_param", new Gson().toJson(params));
        if (!NetWorksUtils.isConnected(context)) {
            try {
                DaoHelper helper = new DaoHelper(context);
                // Net status 2 is set before the copy is made, so the stored row carries it. The
                // detail list is then serialised into a JSON string for the results field.
                params.setNetStatus(2);
                DBSubmitResultBean dbSubmitResultBean = new DBSubmitResultBean(params);
                dbSubmitResultBean.setResults(new Gson().toJson(params.getDetailsVOS()));

                // The counter updates run only after this insert succeeds. An SQLException
                // anywhere in the block skips the remaining steps, and the exception is only
                // printed.
                helper.insert(DBSubmitResultBean.class, dbSubmitResultBean);
                Log.i("===>", params.getTaskId() + "离线数据存储成功");
                // The result's reaction time becomes the new last patrol time on both rows.
                // getPointDetail later uses this value to count down the next interval.
                String patrolDate = params.getReactionTime();
                // The patrol point row is matched on the current user, the user's left org id as
                // proId, and the dot id. The detail row is matched on dot id and task id. Only the
                // first match of each is changed.
                Where where = helper.getQueryBuilder(DBPatrolPointBean.class).where().eq("userId", MyApplication.getUserId_2())
                        .and().eq("proId", CommonlyUtils.getUserInfo(context.getApplicationContext()).getLeftOrgId())
                        .and().eq("dotId", params.getDotId());
                DBPointDetailBean detailBean = helper.queryForFirst(DBPointDetailBean.class, helper.getQueryBuilder(DBPointDetailBean.class).where().eq("dotId", params.getDotId())
                        .and().eq("taskId", params.getTaskId()).prepare());

                DBPatrolPointBean dbPatrolPointBean = (DBPatrolPointBean) helper.queryForFirst(DBPatrolPointBean.class, where.prepare());
                if (dbPatrolPointBean != null) {
                    dbPatrolPointBean.setLastTime(patrolDate);
                    // Each upload counts one more completed round. When the count reaches
                    // taskNumber exactly, the point becomes status 3; otherwise it becomes status
                    // 2. For example, with taskNumber 3 and nowNumber 1, the count becomes 2 and
                    // the status 2; the next offline upload makes it 3 and the status 3.
                    int nowNumber = dbPatrolPointBean.getNowNumber() + 1;
                    dbPatrolPointBean.setNowNumber(nowNumber);
                    if (nowNumber == dbPatrolPointBean.getTaskNumber()) {
                        dbPatrolPointBean.setStatus(3);
                    } else {
                        dbPatrolPointBean.setStatus(2);
                    }

                    helper.update(DBPatrolPointBean.class, dbPatrolPointBean);
                }

                // The detail row follows the same counting rule, so both tables agree on progress.
                if (detailBean != null) {
                    detailBean.setLastTime(patrolDate);
                    int nowNumber = detailBean.getNowNumber() + 1;
                    detailBean.setNowNumber(nowNumber);
                    if (nowNumber == detailBean.getTaskNumber()) {
                        detailBean.setStatus(3);
                    } else {
                        detailBean.setStatus(2);
                    }

                    helper.update(DBPointDetailBean.class, detailBean);
                }

                Log.i("===>", params.getTaskId() + "点位信息更新成功");
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // This runs after the try block. So on the offline path the view gets success without
            // any loading state, including when a database call threw.
            if (null != mView) {
                mView.uploadPatrolResultSuccess();
            }

        } else {
            // Only the online upload shows a loading state, and onFinish here is empty.
            if (null != mView) {
                mView.showLoading();
            }
            // The callback is a raw BaseModelCallBack, so the success result is a plain Object and
            // is not passed to the view.
            model.uploadPatrolResult(params, new BaseModelCallBack() {
                @Override
                public void onSuccess(Object result) {
                    if (null != mView) {
                        mView.uploadPatrolResultSuccess();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (null != mView) {
                        mView.uploadPatrolResultError(msg);
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    public void uploadReport(Map<String, String> params) {
        // Failures here go to reportError, not to an error method specific to uploads.
        model.uploadReport(params, new BaseModelCallBack<UploadReportBean>() {
            @Override
            public void onSuccess(UploadReportBean uploadReportBean) {
                if (null != mView) {
                    mView.uploadReportSuccess(uploadReportBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.reportError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getReportType() {
        // Only this method and uploadPatrolResult check connectivity; every other request goes to
        // the network regardless.
        if (!NetWorksUtils.isConnected(context)) {
            // Offline, the report categories come from a cached server response stored as JSON.
            // The anonymous TypeToken subclass keeps the full generic type
            // ReportHttpResult<List<PatrolReportTypeBean>> so Gson can parse it.
            String result = SPUtils.getString("sp_report_type", "");
            Type type = new TypeToken<ReportHttpResult<List<PatrolReportTypeBean>>>() {
            }.getType();
            ReportHttpResult<List<PatrolReportTypeBean>> listReportHttpResult = new Gson().fromJson(result, type);

            if (null != mView) {
                // A missing cache, a result that does not parse, and null data all lead to the
                // same error message. A detached view gets nothing.
                if (listReportHttpResult != null && listReportHttpResult.getData() != null) {
                    mView.getReportSuccess(listReportHttpResult.getData());
                } else {
                    mView.getReportError("未获取到分类信息");
                }
            }

        } else {
            model.getReportType(new BaseModelCallBack<List<PatrolReportTypeBean>>() {
                @Override
                public void onSuccess(List<PatrolReportTypeBean> patrolReportTypeBeans) {
                    if (null != mView) {
                        mView.getReportSuccess(patrolReportTypeBeans);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (null != mView) {
                        mView.getReportError(msg);
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    public void doRestartReport(Map<String, Object> params) {
        // The Boolean returned by the server is passed to the view as it is.
        model.doRestartReport(params, new BaseModelCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (null != mView) {
                    mView.doRestartReportSuccess(aBoolean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.doRestartReportError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void doEvaluatePatrol(Map<String, Object> params) {
        // The view is never told the outcome; success and failure are only written to the log.
        model.doEvaluatePatrol(params, new BaseModelCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Log.i("response", "巡更评价成功");
            }

            @Override
            public void onFailure(String msg) {
                Log.i("response", msg + "巡更评价失败");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getEvaluateState(Map<String, Object> params) {
        // Evaluation state and report state both use ReportEvaluationStateBean, but each goes to
        // its own pair of view methods: the Next method for success and the Error method for
        // failure.
        model.getEvaluateState(params, new BaseModelCallBack<ReportEvaluationStateBean>() {
            @Override
            public void onSuccess(ReportEvaluationStateBean reportEvaluationStateBean) {
                if (null != mView) {
                    mView.getEvaluationStateNext(reportEvaluationStateBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.getEvaluationStateError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getReportState(Map<String, Object> params) {
        model.getReportState(params, new BaseModelCallBack<ReportEvaluationStateBean>() {
            @Override
            public void onSuccess(ReportEvaluationStateBean reportEvaluationStateBean) {
                if (null != mView) {
                    mView.getReportStateNext(reportEvaluationStateBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.getReportStateError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void doEvaluateReport(Map<String, Object> params) {
        // As in doRestartReport, the server's Boolean is passed to the view unchanged.
        model.doEvaluateReport(params, new BaseModelCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (null != mView) {
                    mView.doEvaluateReportSuccess(aBoolean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.doEvaluateReportError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
