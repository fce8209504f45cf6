/*
 * Groups the three roles of the job-flow screen. The Model sends each request and reports the
 * outcome through the Persenter passed with the call, and the Persenter hands it on to a DataView.
 * Because the callback travels with every call, one model can serve any presenter that implements
 * these result methods. Result and error methods come in pairs, and each error carries a message
 * and an error code as separate strings.
 */
package com.bradedex.housekeeper.manoeuvre.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manoeuvre.bean.AllocationBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpAllocationBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpPlanStepBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpPreviousBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;

import java.util.List;

/**
 * Describe:
 *            作业流程
 */
public class AllocationContract {

    /**
     * No request returns a value; every outcome arrives later through the Persenter argument.
     */
    public interface Model{
        void  setStepLeader(HttpPlanStepBean planStepBean,Persenter persenter);

        void getAllocation(HttpAllocationBean allocationBean, Persenter persenter);

        void previousStep(HttpPreviousBean previousBean, Persenter persenter);

        void getStepLeader(HttpAllocationBean allocationBean, Persenter persenter);

        void submitFeed(HttpResourceBean resourceBean, Persenter persenter);
    }

    /**
     * Mirrors DataView one for one, so a presenter can forward each result unchanged.
     */
    public interface Persenter{

        //获取作业流程数据
        void getAllocationListonNext(List<AllocationBean> tasks);

        /**
         * Delivers the resource list of a flow step separately from the task list above.
         */
        void getAllocationResourceListonNext(List<AllocationBean.ResourceListBean> data);

        void getAllocationListonError(String message, String errorcode);

        //提交数据
        void setStepLeaderNext(StepBean stepBean);

        void setStepLeaderError(String message, String errorcode);


        //提交反馈
        void submitFeedNext(StepBean stepBean);

        void submitFeedError(String message, String errorcode);

    }

    public interface DataView extends BaseView{

        //获取作业流程数据
        void getAllocationListonNext(List<AllocationBean> tasks);
        void getAllocationResourceListonNext(List<AllocationBean.ResourceListBean> data);
        void getAllocationListonError(String message, String errorcode);

        //提交数据
        void setStepLeaderNext(StepBean stepBean);
        void setStepLeaderError(String message, String errorcode);

        //提交反馈
        void submitFeedNext(StepBean stepBean);
        void submitFeedError(String message, String errorcode);

    }


}
