/*
 * Loads the detail of one patrol point and submits a result report, choosing between the local
 * database and the network. When the device is offline, getPointDetail reads the cached
 * DBPointDetailBean through DaoHelper and wraps it as a PointDetailBean. For status 2, it also
 * works out the seconds left before the next check, using getTargetTime and the interval settings
 * of the task's DBPatrolPointBean. When online, it leaves everything to PointDetailModel.
 * doResultReport always uses the network.
 */
package com.bradedex.housekeeper.patrol.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.utils.DateUtils;
import com.bradedex.housekeeper.patrol.bean.PointDetailBean;
import com.bradedex.housekeeper.patrol.constract.PointDetailContract;
import com.bradedex.housekeeper.patrol.db.DBPatrolPointBean;
import com.bradedex.housekeeper.patrol.db.DBPointDetailBean;
import com.bradedex.housekeeper.patrol.model.PointDetailModel;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;

import java.sql.SQLException;
import java.util.Map;

import www.bradedex.com.library.utils.NetWorksUtils;

public class PointDetailPresenter extends BasePresenter<PointDetailContract.View> implements PointDetailContract.Presenter {

    private PointDetailModel model;
    private Context context;

    public PointDetailPresenter(Context context) {
        this.context = context;
        model = new PointDetailModel(context);
    }

    @Override
    public void getPointDetail(String dotId, int isAppoint, String msg) {
        // Connectivity alone decides the data source, and the msg argument is used only by the
        // network request.
        if (!NetWorksUtils.isConnected(context)) {
            DaoHelper helper = new DaoHelper(context);
            try {
                // The query matches on both dotId and isAppoint and takes the first row. If no row
                // is found, or the view is detached, the view gets no callback on this path.
                DBPointDetailBean detailBean = (DBPointDetailBean) helper.getQueryBuilder(DBPointDetailBean.class).where().eq("dotId", dotId).and().eq("isAppoint", isAppoint).queryForFirst();
                if (detailBean != null && mView != null) {
                    PointDetailBean pointDetailBean = new PointDetailBean(detailBean);

                    if (detailBean.getStatus() == 2) {
                        //状态为2时计算目标时间，若已超过有效等待时间则状态置为1

                        DBPatrolPointBean dbPatrolPointBean = (DBPatrolPointBean) helper.getQueryBuilder(DBPatrolPointBean.class).where().eq("taskId", detailBean.getTaskId()).queryForFirst();
                        // The interval rule is stored on the task's patrol point row, found by the
                        // detail's taskId. If that row is absent, the cached status and target
                        // time are kept.
                        if (dbPatrolPointBean != null) {
                            // The parsed last patrol time is divided by 1000 because getTargetTime
                            // compares it against System.currentTimeMillis() / 1000, which is in
                            // seconds.
                            long targetTime = getTargetTime(dbPatrolPointBean, DateUtils.StringToLong(pointDetailBean.getLastTime()) / 1000);
                            // A negative remainder means the wait has run out, so the point is
                            // shown as status 1 with zero seconds left.
                            if (targetTime < 0) {
                                pointDetailBean.setStatus(1);
                                pointDetailBean.setTargetTime(0);
                            } else {
                                pointDetailBean.setTargetTime(targetTime);
                            }
                        }
                    }

                    mView.getPointDetailSuccess(pointDetailBean);
                }
            } catch (SQLException e) {
                // A query failure is only printed, and the view receives neither success nor
                // error.
                e.printStackTrace();
            }
        } else {
            model.getPointDetail(dotId, isAppoint, msg, new BaseModelCallBack<PointDetailBean>() {
                @Override
                public void onSuccess(PointDetailBean patrolPointBeans) {
                    if (null != mView) {
                        mView.getPointDetailSuccess(patrolPointBeans);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (null != mView) {
                        mView.getPointDetailError(msg);
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    public void doResultReport(Map<String, String> params) {
        model.doResultReport(params, new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (null != mView) {
                    mView.doResultReportSuccess();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.doResultReportError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //计算点位需要完成的时间
    private long getTargetTime(DBPatrolPointBean detailBean, long targetTime) {

        // Returns interval plus last time minus now, in seconds. For example, type "2" with period
        // 3 gives an interval of 10800; with last time 1000 and now 5000, the result is 6800
        // seconds left. Any type other than "1" to "4" leaves the interval at 0, so the result is
        // just last time minus now.
        long intervalTime = 0;
        long currentTime = System.currentTimeMillis() / 1000;
        int interValPeriod = detailBean.getIntervalPeriod();

        switch (detailBean.getIntervalType()) {
            case "1"://分钟
                intervalTime = interValPeriod * 60;
                break;
            case "2"://小时
                intervalTime = interValPeriod * 60 * 60;
                break;
            case "3"://天
                intervalTime = interValPeriod * 60 * 60 * 24;
                break;
            case "4"://周
                intervalTime = interValPeriod * 60 * 60 * 24 * 7;
                break;
        }

        //目标时间与当前时间的差
        return intervalTime + targetTime - currentTime;
    }


}
