/*
 * Pages through patrol history and loads the point level list through PatrolHistoryModel, and
 * routes both to the view. Both requests report failures through the same history error method.
 */
package com.bradedex.housekeeper.patrol.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.patrol.bean.PatrolHistoryBean;
import com.bradedex.housekeeper.patrol.bean.PointLevelBean;
import com.bradedex.housekeeper.patrol.constract.PatrolHistoryContract;
import com.bradedex.housekeeper.patrol.model.PatrolHistoryModel;

import java.util.List;
import java.util.Map;

public class PatrolHistoryPresenter extends BasePresenter<PatrolHistoryContract.View> implements PatrolHistoryContract.Presenter {

    private PatrolHistoryModel model;

    public PatrolHistoryPresenter(Context context) {
        model = new PatrolHistoryModel(context);
    }

    /**
     * A state of 1 appends the page with loadMoreData; any other value replaces the history with
     * getPatrolHistorySuccess.
     */
    @Override
    public void getPatrolHistory(Map<String, String> params, int state) {
        model.getPatrolHistory(params, new BaseModelCallBack<List<PatrolHistoryBean>>() {
            @Override
            public void onSuccess(List<PatrolHistoryBean> result) {
                if (mView != null) {
                    if (state == 1) {
                        mView.loadMoreData(result);
                    } else {
                        mView.getPatrolHistorySuccess(result);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getPatrolHistoryError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getLevelList() {
        model.getLevelList(new BaseModelCallBack<List<PointLevelBean>>() {
            @Override
            public void onSuccess(List<PointLevelBean> result) {
                if (mView != null) {
                    mView.getLevelListSuccess(result);
                }
            }

            // A failed level-list load reaches the view as getPatrolHistoryError, so the view
            // cannot tell it apart from a failed history load.
            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getPatrolHistoryError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
