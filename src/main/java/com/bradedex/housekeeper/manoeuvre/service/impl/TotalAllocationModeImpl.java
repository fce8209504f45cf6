/*
 * Model for assigning functional department leaders across a plan. It loads department
 * allocations, loads department step lists and submits the chosen leaders. Each call goes through
 * ProgressSubscriber with the stored Context and a matching pair of presenter callbacks. Only the
 * Context is held, so the calls need no fixed order.
 */
package com.bradedex.housekeeper.manoeuvre.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.manoeuvre.bean.AllocationBeans;
import com.bradedex.housekeeper.manoeuvre.bean.FireProcessTypeBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpAllocationTotal;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.bean.TotalAllocationBean;
import com.bradedex.housekeeper.manoeuvre.constract.TotalAllocationContract;
import com.bradedex.housekeeper.manoeuvre.util.http.HttpMethods;
import com.bradedex.housekeeper.manoeuvre.util.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.manoeuvre.util.http.progress.SubscriberOnNextListener;

import java.util.List;
import java.util.SortedMap;

public class TotalAllocationModeImpl implements TotalAllocationContract.Model {
    /**
     * Set once in the constructor; needed by every ProgressSubscriber here.
     */
    private Context context;
    public TotalAllocationModeImpl(Context context){
        this.context=context;
    }
    /**
     * A null list is dropped; otherwise it is wrapped in a new AllocationBeans before reaching the
     * presenter.
     */
    @Override
    public void getTotalAllocation(HttpAllocationTotal allocationTotal, final TotalAllocationContract.Persenter persenter) {
        SubscriberOnNextListener<List<AllocationBeans.AllocationBean>> subscriberOnNextListener=new SubscriberOnNextListener<List<AllocationBeans.AllocationBean>>(){

            @Override
            public void onNext(List<AllocationBeans.AllocationBean> allocationBeen) {
                if(allocationBeen!=null){
                    AllocationBeans allocationBeans=new AllocationBeans(allocationBeen);
                    persenter.getTotalAllocationListonNext(allocationBeans);
                }
            }

            @Override
            public void onError(String Code, String msg) {
                persenter.getTotalAllocationListonError(Code, msg);
            }
        };
        // Sends the HttpAllocationTotal through findFunctionalDepartmentByPlanId;
        // ProgressSubscriber supplies the code and message seen in onError.
        HttpMethods.getInstance().findFunctionalDepartmentByPlanId(new ProgressSubscriber<List<AllocationBeans.AllocationBean>>(subscriberOnNextListener, context), allocationTotal);
    }

    @Override
    public void getElevatorTotalAllocation(SortedMap<String, String> maps, TotalAllocationContract.Persenter persenter) {
    }

    /**
     * Uses the same listFunctionalDepartmentByPlanId request as FireFightingModelImpl, but passes
     * the raw department list on without rating step states.
     */
    @Override
    public void getDataList(String planId, final TotalAllocationContract.Persenter persenter) {
        SubscriberOnNextListener<List<FireProcessTypeBean>> subscriberOnNextListener=new SubscriberOnNextListener<List<FireProcessTypeBean>>(){

            @Override
            public void onNext(List<FireProcessTypeBean> allocationBeen) {
                // A null list gives no callback, so the presenter sees neither next nor error.
                if(allocationBeen!=null){
                    persenter.getDataListNext(allocationBeen);
                }
            }

            @Override
            public void onError(String Code, String msg) {
                persenter.getDataListError(Code, msg);
            }
        };
      HttpMethods.getInstance().listFunctionalDepartmentByPlanId(new ProgressSubscriber<List<FireProcessTypeBean>>(subscriberOnNextListener, context), planId);
    }

    public void submitData(TotalAllocationBean httpAllocationBean, final TotalAllocationContract.Persenter persenter) {
        SubscriberOnNextListener<StepBean> subscriberOnNextListener=new SubscriberOnNextListener<StepBean>(){

            @Override
            public void onNext(StepBean allocationBeen) {
                persenter.submitDataListonNext(allocationBeen);
            }

            @Override
            public void onError(String Code, String msg) {
                persenter.submitDataListonError(Code, msg);
            }
        };
        HttpMethods.getInstance().setFunctionalDepartmentLeaderByPlanId(new ProgressSubscriber<StepBean>(subscriberOnNextListener, context), httpAllocationBean);
    }
}
