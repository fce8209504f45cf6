/*
 * Connects the job-flow view to AllocationModeImpl. Each public request method forwards its bean
 * to the model together with this presenter, and the model later calls back the Persenter methods,
 * which pass results to the attached view. The model is created once from the given Context and is
 * shared by all requests. Every callback checks mView first, so a result that arrives while no
 * view is attached is dropped quietly. No call order is enforced: requests can be issued in any
 * sequence, and their callbacks arrive independently.
 */
package com.bradedex.housekeeper.manoeuvre.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manoeuvre.bean.AllocationBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpAllocationBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpPlanStepBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpPreviousBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.constract.AllocationContract;
import com.bradedex.housekeeper.manoeuvre.service.impl.AllocationModeImpl;

import java.util.List;

/**
 * Describe:     设置负责人等
 */
public class AllocationPresenter  extends BasePresenter<AllocationContract.DataView>implements AllocationContract.Persenter {
    /**
     * The only model instance; every request method below reuses it.
     */
    private AllocationModeImpl allocationMode;

    public AllocationPresenter(Context context) {
        allocationMode = new AllocationModeImpl(context);
    }

    /**
     *设置负责人
     */
    public void submitData(HttpPlanStepBean planStepBean) {
         // The contract pairs this request with the setStepLeaderNext and setStepLeaderError
         // callbacks.
         allocationMode.setStepLeader(planStepBean,this);
    }

    /**
     *获取作业流程数据
     */
    public void getAllocation(HttpAllocationBean allocationBean) {
         allocationMode.getAllocation(allocationBean,this);
    }

    /**
     *撤回作业（回退步骤）
     */
    public void previousStep(HttpPreviousBean allocationBean) {
        allocationMode.previousStep(allocationBean,this);
    }

    /**
     * Reuses the HttpAllocationBean shape from getAllocation, but asks the model for the step
     * leader instead.
     */
    public void getStepLeader(HttpAllocationBean allocationBean) {
        allocationMode.getStepLeader(allocationBean,this);
    }

    /**
     * The contract declares submitFeedNext and submitFeedError for the outcome of this request.
     */
    public void submitFeed(HttpResourceBean resourceBean) {
        allocationMode.submitFeed(resourceBean,this);
    }

    @Override
    public void getAllocationListonNext(List<AllocationBean> tasks) {
        // The null check drops the result when no view is attached, for example if the screen
        // closed while the request was running.
        if (mView!= null)
            mView.getAllocationListonNext(tasks);
    }

    @Override
    public void getAllocationResourceListonNext(List<AllocationBean.ResourceListBean> data) {
        if (mView!= null)
            mView.getAllocationResourceListonNext(data);
    }

    @Override
    public void getAllocationListonError(String message, String errorcode) {
        if (mView!= null)
            mView.getAllocationListonError(message,errorcode);
    }

    @Override
    public void setStepLeaderNext(StepBean stepBean) {
        if (mView!= null)
            mView.setStepLeaderNext(stepBean);
    }

    @Override
    public void setStepLeaderError(String message, String errorcode) {
        if (mView!= null)
            mView.setStepLeaderError(message,errorcode);
    }

    @Override
    public void submitFeedNext(StepBean stepBean) {
        if (mView!= null)
            mView.submitFeedNext(stepBean);
    }

    @Override
    public void submitFeedError(String message, String errorcode) {
        if (mView!= null)
            mView.submitFeedError(message,errorcode);
    }

}
