/*
 * Builds a patrol point's status for an NFC id, either from the server or, when there is no
 * network, from the local ORMLite tables. The offline path reads the point detail row, then its
 * check items and its point row by dotId and taskId. It checks that the point belongs to the
 * user's current project, works out the remaining time from the point's last patrol time and
 * interval, and turns all of this into the same PointStatusBean the online path returns.
 */
package com.bradedex.housekeeper.patrol.presenter;

import android.content.Context;

import com.j256.ormlite.stmt.Where;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.patrol.bean.PointPatrolResultBean;
import com.bradedex.housekeeper.patrol.bean.PointStatusBean;
import com.bradedex.housekeeper.patrol.constract.PatrolDetailContract;
import com.bradedex.housekeeper.patrol.db.DBPatrolCheckItemBean;
import com.bradedex.housekeeper.patrol.db.DBPatrolPointBean;
import com.bradedex.housekeeper.patrol.db.DBPointDetailBean;
import com.bradedex.housekeeper.patrol.model.PatrolDetailModel;
import com.bradedex.housekeeper.patrol.weight.Utils;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import www.bradedex.com.library.utils.NetWorksUtils;

public class PatrolDetailPresenter extends BasePresenter<PatrolDetailContract.View> implements PatrolDetailContract.Presenter {

    private Context mContext;
    private PatrolDetailModel model;

    public PatrolDetailPresenter(Context context) {
        mContext = context;
        model = new PatrolDetailModel(context);
    }

    /**
     * The network check runs on every call, so the same request may be served by the server one
     * time and by the local database the next.
     */
    @Override
    public void getPointStatus(String nfcId, int isAppoint) {
        boolean isConnected = NetWorksUtils.isConnected(mContext);
        if (isConnected) {
            model.getPointStatus(nfcId, isAppoint, new BaseModelCallBack<PointStatusBean>() {
                @Override
                public void onSuccess(PointStatusBean result) {
                    if (mView != null) {
                        mView.getPointStatusSuccess(result);
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    if (mView != null) {
                        mView.getPointStatusError(errorMsg);
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            // A new DaoHelper is made on each offline call.
            DaoHelper mDaoHelper = new DaoHelper(mContext);
            try {
                Where<DBPointDetailBean, Integer> where = mDaoHelper.<DBPointDetailBean, Integer>getQueryBuilder(DBPointDetailBean.class).where().eq("nfc", nfcId);
                // An isAppoint of 0 leaves out the isAppoint filter, so the query matches on nfc
                // alone and takes the first row of any type.
                if (isAppoint != 0) {
                    where.and().eq("isAppoint", isAppoint);
                }
                DBPointDetailBean detailBean = where.queryForFirst();
                if (detailBean != null) {
                    // Check items and the point row are both keyed by the detail row's dotId and
                    // taskId, so all three rows describe one point within one task.
                    List<DBPatrolCheckItemBean> checkItemBeanList = mDaoHelper.getQueryBuilder(DBPatrolCheckItemBean.class).where().eq("dotId", detailBean.getDotId()).and().eq("taskId", detailBean.getTaskId()).query();
                    DBPatrolPointBean pointBean = (DBPatrolPointBean) mDaoHelper.getQueryBuilder(DBPatrolPointBean.class).where().eq("dotId", detailBean.getDotId()).and().eq("taskId", detailBean.getTaskId()).queryForFirst();
                    if (pointBean != null) {
                        // A point whose proId differs from the user's leftOrgId ends the call with
                        // an error; this applies only when a view is attached, and otherwise the
                        // code goes on building the status.
                        if (!CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId().equals(pointBean.getProId()) && mView != null) {
                            mView.getPointStatusError("当前点位非当前项目中的");
                            return;
                        }
                        //点位状态
                        long time = Utils.StringToLong(pointBean.getLastTime());
                        //剩余时间
                        long targetTime = Utils.getTargetTime(pointBean.getIntervalPeriod(), pointBean.getIntervalType(), time / 1000);
                        // A negative remaining time marks the point with status 1 and clamps the
                        // target time to "0": for example, -120 becomes "0", while 3600 stays
                        // "3600" and keeps the stored status. When there is no point row, the
                        // detail keeps its stored status and target time.
                        if (targetTime < 0) {
                            detailBean.setStatus(1);
                            detailBean.setTargetTime("0");
                        } else {
                            detailBean.setTargetTime(targetTime + "");
                        }
                    }
                    // A point with no check items sends an error to the view.
                    if (checkItemBeanList != null && checkItemBeanList.size() > 0 && mView != null) {
                        PointStatusBean statusBean = new PointStatusBean(detailBean);
                        DBPatrolCheckItemBean firstBean = checkItemBeanList.get(0);
                        // Standard, category, region and isAppoint are taken from the first check
                        // item only. A standard id that is not numeric makes parseInt throw
                        // NumberFormatException, which the SQLException catch below does not
                        // catch.
                        statusBean.setStandardId(Integer.parseInt(firstBean.getPetrolStandardId()));
                        statusBean.setCategoryId(firstBean.getCategoryId());
                        statusBean.setCategoryName(firstBean.getCategoryName());
                        statusBean.setRegionId(firstBean.getRegionId());
                        statusBean.setRegionName(firstBean.getRegionName());
                        statusBean.setIsAppoint(firstBean.getIsAppoint());
                        // Each check item becomes one PointPatrolResultBean, in query order.
                        List<PointPatrolResultBean> detailsVOS = new ArrayList<>();
                        for (DBPatrolCheckItemBean bean : checkItemBeanList) {
                            PointPatrolResultBean patrolResultBean = new PointPatrolResultBean(bean);
                            detailsVOS.add(patrolResultBean);
                        }
                        statusBean.setDetailsVOS(detailsVOS);
                        mView.getPointStatusSuccess(statusBean);
                    } else if (mView != null) {
                        mView.getPointStatusError("当前点位无检查项");
                    }
                } else {
                    if(mView != null){
                        mView.getPointStatusError("无当前点位任务信息");
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
