/*
 * Backs the summary-process screen with one TotalAllocationModeImpl. It loads summary data either
 * from a request bean or from an elevator parameter map, submits a TotalAllocationBean, and loads
 * stair types for an elevator. Each public method passes this presenter as the callback, and the
 * model answers through the Persenter methods, which forward to the attached view. Without an
 * attached view, every result is discarded.
 */
package com.bradedex.housekeeper.manoeuvre.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manoeuvre.bean.AllocationBeans;
import com.bradedex.housekeeper.manoeuvre.bean.FireProcessTypeBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpAllocationTotal;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.bean.TotalAllocationBean;
import com.bradedex.housekeeper.manoeuvre.constract.TotalAllocationContract;
import com.bradedex.housekeeper.manoeuvre.service.impl.TotalAllocationModeImpl;

import java.util.List;
import java.util.SortedMap;

public class TotalAllocationPresenter  extends BasePresenter<TotalAllocationContract.DataView>implements TotalAllocationContract.Persenter {
    private TotalAllocationModeImpl allocationMode;

    public TotalAllocationPresenter(Context context) {
        allocationMode = new TotalAllocationModeImpl(context);
    }

    /**
     *获取汇总工艺数据
     */
    public void getTotalAllocation(HttpAllocationTotal allocationBean) {
         allocationMode.getTotalAllocation(allocationBean,this);
    }
    /**
     *综合总台账，按电梯编号获取汇总工艺数据
     */
    public void getElevatorTotalAllocation(SortedMap<String, String> map) {
        allocationMode.getElevatorTotalAllocation(map,this);
    }

    /**
     * Submission goes through the concrete model class, outside the contract's Model interface;
     * its outcome is declared to come back through submitDataListonNext or submitDataListonError.
     */
    public void submitData(TotalAllocationBean allocation) {
         allocationMode.submitData(allocation,this);
    }

    /**
     * The contract declares the stair types for this elevator as a list of FireProcessTypeBean,
     * delivered through getDataListNext.
     */
    public void getDataList(String elevatorId) {
         allocationMode.getDataList(elevatorId,this);
    }

    @Override
    public void getTotalAllocationListonError(String message, String errorcode) {
        if (mView!= null)
            mView.getTotalAllocationListonError(message,errorcode);
    }

    @Override
    public void getTotalAllocationListonNext(AllocationBeans allocationBeans) {
        if (mView!= null)
            mView.getTotalAllocationListonNext(allocationBeans);
    }

    @Override
    public void submitDataListonError(String message, String errorcode) {
        if (mView!= null)
            mView.submitDataListonError(message,errorcode);
    }

    @Override
    public void submitDataListonNext(StepBean stepBean) {
        if (mView!= null)
            mView.submitDataListonNext(stepBean);
    }

    /**
     * Forwards the list unchanged; an empty list reaches the view the same way a full one does.
     */
    @Override
    public void getDataListNext(List<FireProcessTypeBean> fireProcessTypeBeens) {
        if (mView!= null)
            mView.getDataListNext(fireProcessTypeBeens);
    }

    @Override
    public void getDataListError(String message, String errorcode) {
        if (mView!= null)
            mView.getDataListError(message,errorcode);
    }
}
