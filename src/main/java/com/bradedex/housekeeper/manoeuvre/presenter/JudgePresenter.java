/*
 * Drives the arrival check. execute and reportGps forward to a JudgeModeImpl built from the
 * Context. The model answers execute through executeNext or executeError, and those reach the view
 * only while one is attached.
 */
package com.bradedex.housekeeper.manoeuvre.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manoeuvre.bean.GpsBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.constract.JudgeContract;
import com.bradedex.housekeeper.manoeuvre.service.impl.JudgeModeImpl;

public class JudgePresenter extends BasePresenter<JudgeContract.DataView> implements JudgeContract.Persenter {
    private JudgeModeImpl resourceMode;

    public JudgePresenter(Context context) {
        resourceMode = new JudgeModeImpl(context);
    }

    /**
     *  执行
     */
    public void execute(HttpResourceBean resourceBean) {
        resourceMode.execute(resourceBean,this);
    }

    /**
     * Although it is a Persenter method, it only passes the position to the model, and nothing is
     * sent back to the view.
     */
    @Override
    public void reportGps(GpsBean gpsBean) {
        resourceMode.reportGps(gpsBean);
    }

    @Override
    public void executeNext(StepBean stepBean) {
        if (mView!= null)
            mView.executeNext(stepBean);
    }

    @Override
    public void executeError(String message, String errorcode) {
        if (mView!= null)
            mView.executeError(message,errorcode);
    }


}
