/*
 * Requests statistics for a house id through StatisticsModel and forwards the StatisticsBean, or
 * the error code and message, to the attached view.
 */
package com.bradedex.housekeeper.fitment.persenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.fitment.bean.StatisticsBean;
import com.bradedex.housekeeper.fitment.constract.StatisticsConstract;
import com.bradedex.housekeeper.fitment.model.StatisticsModel;

public class StatisticsPersenter extends BasePresenter<StatisticsConstract.View> implements StatisticsConstract.Persenter{

    private StatisticsModel model;

    public StatisticsPersenter(Context context) {
        model = new StatisticsModel(context);
    }

    /**
     * houseId is not checked here; the model replies through the two callbacks below because the
     * presenter passes itself.
     */
    public void getData(String houseId) {
        model.getData(houseId,this);
    }

    @Override
    public void getDataResultNext(StatisticsBean statisticsBean) {
        // Dropped when no view is attached.
        if(mView != null){
            mView.getDataResultNext(statisticsBean);
        }
    }

    @Override
    public void getDataResultError(String code, String msg) {
        if(mView != null){
            mView.getDataResultError(code,msg);
        }
    }
}
