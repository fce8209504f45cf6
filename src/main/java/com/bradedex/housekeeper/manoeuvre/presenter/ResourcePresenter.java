/*
 * Handles resource assignment and arrival for a step. setResource sends the selection JSON,
 * execute sends the arrival bean and reportGps sends a position, all through one ResourceModeImpl
 * built from the Context. Results come back through the Persenter callbacks, which reach
 * ResourceContract.DataView only while it is attached. GPS reports produce no callback.
 */
package com.bradedex.housekeeper.manoeuvre.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manoeuvre.bean.GpsBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.constract.ResourceContract;
import com.bradedex.housekeeper.manoeuvre.service.impl.ResourceModeImpl;

public class ResourcePresenter extends BasePresenter<ResourceContract.DataView> implements ResourceContract.Persenter {
    private ResourceModeImpl resourceMode;

    public ResourcePresenter(Context context) {
        resourceMode = new ResourceModeImpl(context);
    }

    /**
     *  资源指派
     */
    public void setResource(String resourcesJson) {
        // The public name is setResource, but it calls the model's getResource; the contract
        // declares the answer as a raw string through getResourceListonNext.
        resourceMode.getResource(resourcesJson,this);
    }

    /**
     *  到位
     */
    public void execute(HttpResourceBean resourceBean) {
        resourceMode.execute(resourceBean,this);
    }

    /**
     * Unlike in JudgePresenter, this method is not part of the Persenter interface, so the model
     * cannot call it back.
     */
    public void reportGps(GpsBean gpsBean) {
        resourceMode.reportGps(gpsBean);
    }

    @Override
    public void getResourceListonNext(String data) {
        if (mView!= null)
            mView.getResourceListonNext(data);
    }

    @Override
    public void getResourceListonError(String message, String errorcode) {
        if (mView!= null)
            mView.getResourceListonError(message,errorcode);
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
