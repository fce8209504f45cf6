/*
 * Loads the patrol point list from the server when online, or builds it from the local
 * DBPatrolPointBean table when offline. It also fetches point levels and filter types, which need
 * the network. The offline list is limited to the user's current project, the current user and the
 * isAppoint value, and each point's status is worked out from its last patrol time and interval
 * before it is turned into a PointBean.
 */
package com.bradedex.housekeeper.patrol.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.patrol.bean.ClassifyBean;
import com.bradedex.housekeeper.patrol.bean.PointBean;
import com.bradedex.housekeeper.patrol.bean.PointLevelBean;
import com.bradedex.housekeeper.patrol.constract.PatrolPointContract;
import com.bradedex.housekeeper.patrol.db.DBPatrolPointBean;
import com.bradedex.housekeeper.patrol.model.PatrolPointModel;
import com.bradedex.housekeeper.patrol.weight.Utils;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.NetWorksUtils;

public class PatrolPointPresenter extends BasePresenter<PatrolPointContract.View> implements PatrolPointContract.Presenter {

    private Context mContext;
    private PatrolPointModel model;

    public PatrolPointPresenter(Context context) {
        mContext = context;
        model = new PatrolPointModel(context);
    }

    /**
     * Online, state 1 appends the page and any other value replaces the list. Offline, the params
     * map is read only for isAppoint, the whole matching set is returned in one go through
     * getPointListSuccess, and state is ignored.
     */
    @Override
    public void getPointList(Map<String, String> params, int state) {
        boolean isConnected = NetWorksUtils.isConnected(mContext);
        if (isConnected) {
            model.getPointList(params, new BaseModelCallBack<List<PointBean>>() {
                @Override
                public void onSuccess(List<PointBean> result) {
                    if (mView != null) {
                        if(state == 1){
                            mView.loadMoreData(result);
                        }else{
                            mView.getPointListSuccess(result);
                        }
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    if (mView != null) {
                        mView.getPointListError(errorMsg);
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            DaoHelper mDaoHelper = new DaoHelper(mContext);
            // A missing or empty isAppoint becomes "1", so an offline query always filters on
            // isAppoint.
            String isAppoint = params.get("isAppoint");
            if(TextUtils.isEmpty(isAppoint)){
                isAppoint = "1";
            }
            try {
                // The project comes from the stored user info's leftOrgId and the user from
                // getUserId_2; both must match the row for it to appear.
                List<DBPatrolPointBean> pointBeans = mDaoHelper.getQueryBuilder(DBPatrolPointBean.class).where().eq("proId", CommonlyUtils.getUserInfo(mContext.getApplicationContext()).getLeftOrgId()).and().eq("userId", MyApplication.getUserId_2()).and().eq("isAppoint",isAppoint).query();
                // When no view is attached, nothing is built or returned.
                if (pointBeans != null && mView != null) {
                    List<PointBean> pointBeanList = new ArrayList<>();
                    for (DBPatrolPointBean dbPatrolPointBean : pointBeans) {
                        //点位状态
                        long time = Utils.StringToLong(dbPatrolPointBean.getLastTime());
                        //剩余时间
                        long targetTime = Utils.getTargetTime(dbPatrolPointBean.getIntervalPeriod(), dbPatrolPointBean.getIntervalType(), time / 1000);
                        // Status is set from the sign of the remaining time: for example, 300
                        // gives 2, and 0 or -50 gives 1. A remaining time of exactly 0 therefore
                        // counts as status 1 here, whereas the detail view changes status only
                        // when the time is negative.
                        if(targetTime > 0){
                            dbPatrolPointBean.setStatus(2);
                        } else{
                            dbPatrolPointBean.setStatus(1);
                        }
                        // The status is set on the database bean before the conversion, so the
                        // PointBean picks it up. The change is not saved back to the table.
                        PointBean bean = new PointBean(dbPatrolPointBean);
                        pointBeanList.add(bean);
                    }
                    mView.getPointListSuccess(pointBeanList);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike getPointList, this has no offline path and always goes through the model.
     */
    @Override
    public void getPointLevelList() {
        model.getPointLevelList(new BaseModelCallBack<List<PointLevelBean>>() {
            @Override
            public void onSuccess(List<PointLevelBean> result) {
                if (mView != null) {
                    mView.getPointLevelSuccess(result);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getPointLevelError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Filter types come back as ClassifyBean, the same type the classify screen uses.
     */
    @Override
    public void getFilterTypeList() {
        model.getFilterTypeList(new BaseModelCallBack<List<ClassifyBean>>() {
            @Override
            public void onSuccess(List<ClassifyBean> result) {
                if (mView != null) {
                    mView.getFilterTypeSuccess(result);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getFilterTypeError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
