/*
 * Contract for the summary-process screen. The Model loads summary data either from a request bean
 * or from a parameter map for one elevator, and it loads stair-type lists by elevator ID. All
 * outcomes go back through the Persenter given to each call. The DataView declares the same
 * methods, so a presenter can pass each result straight on. Submission outcomes also come back
 * through this Persenter.
 */
package com.bradedex.housekeeper.manoeuvre.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manoeuvre.bean.AllocationBeans;
import com.bradedex.housekeeper.manoeuvre.bean.FireProcessTypeBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpAllocationTotal;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;

import java.util.List;
import java.util.SortedMap;

/**
 * Describe:   汇总工艺
 */
public class TotalAllocationContract {

    public interface Model{
        void  getTotalAllocation(HttpAllocationTotal allocationBean,Persenter persenter);
        /**
         * The map is a SortedMap, so its parameters iterate in key order for whatever builds the
         * request from them.
         */
        void  getElevatorTotalAllocation(SortedMap<String,String> map, Persenter persenter);
        void getDataList(String elevatorId, Persenter persenter);
    }

    /**
     * The two submit callbacks share one label: the error variant carries a message and a code,
     * and the success variant carries the resulting StepBean.
     */
    public interface Persenter{
        void getTotalAllocationListonError(String message, String errorcode);

        //获取汇总工艺数据
        void getTotalAllocationListonNext(AllocationBeans allocationBeans);

        //提交数据
        void submitDataListonError(String message, String errorcode);

        //提交数据
        void submitDataListonNext(StepBean stepBean);

        //获取步梯类型
        void getDataListNext(List<FireProcessTypeBean> fireProcessTypeBeens);

        void getDataListError(String message, String errorcode);
    }

    public interface DataView extends BaseView{
        void getTotalAllocationListonError(String message, String errorcode);

        //获取汇总工艺数据
        void getTotalAllocationListonNext(AllocationBeans allocationBeans);

        //提交数据
        void submitDataListonError(String message, String errorcode);

        //提交数据
        void submitDataListonNext(StepBean stepBean);

        //获取步梯类型
        void getDataListNext(List<FireProcessTypeBean> fireProcessTypeBeens);

        void getDataListError(String message, String errorcode);
    }


}
