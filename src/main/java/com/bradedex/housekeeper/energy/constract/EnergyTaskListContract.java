/*
 * Contract for the meter-reading task list: the Presenter forwards its parameter map to
 * Model.getTaskList, and the View gets a MeterListBean or an error message.
 */
package com.bradedex.housekeeper.energy.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.energy.bean.MeterListBean;

import java.util.Map;

/**
 * 计量管理 任务列表
 */
public interface EnergyTaskListContract {

    interface View {

        void getMeterTaskListSuccess(MeterListBean bean);

        void getMeterTaskListError(String result);

    }

    interface Model {

        void getTaskList(Map<String,Object> param, BaseModelCallBack<MeterListBean> callback);

    }

    interface Presenter {

        void getMeterTaskList(Map<String, Object> param);

    }

}
