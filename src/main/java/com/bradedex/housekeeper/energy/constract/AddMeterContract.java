/*
 * MVP contract for the add-meter screen: the Presenter takes the screen's requests, the Model
 * performs each one and reports through a BaseModelCallBack typed to its result, and the View
 * receives the outcome. Each Presenter method has a Model counterpart with the same name.
 */
package com.bradedex.housekeeper.energy.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.energy.bean.AddMeterBean;
import com.bradedex.housekeeper.energy.bean.ExecutionRateBean;
import com.bradedex.housekeeper.energy.bean.MeterInfo;
import com.bradedex.housekeeper.energy.bean.MeterParentBean;
import com.bradedex.housekeeper.energy.bean.MeterTypeBean;
import com.bradedex.housekeeper.energy.bean.UseNatureBean;

import java.util.List;
import java.util.Map;

public interface AddMeterContract {
    /**
     * Callbacks are named after the requests they answer; only submitMeter and checkDeviceCode
     * have a dedicated error callback here.
     */
    interface View{
        void onSubmitMeterError(String result);
        void onSubmitMeterSuccess(AddMeterBean bean);
        void getUseNatureNext(List<UseNatureBean> list);

        void getExecutionRateNext(List<ExecutionRateBean> bean);

        void getMeterCTNext(List<String> bean);

        void getMeterParentNext(MeterParentBean bean);

        void onShowToast(String result);
        void checkDeviceCodeError(String result);

        void checkDeviceCode(MeterInfo bean);
    }
    interface Presenter{
        void submitMeter(Map<String, Object> map);

        void getUseNature(int category);

        void getExecutionRate(int category);
        void getMeterCT();
        void getMeterParent(Map<String, Object> param);

        void checkDeviceCode(String deviceCode, MeterTypeBean meterCommonBean);
    }
    interface Model{
        void submitMeter(Map<String, Object> map, BaseModelCallBack<AddMeterBean> callback);

        void getUseNature(int category, BaseModelCallBack<List<UseNatureBean>> callback);
        void getExecutionRate(int category, BaseModelCallBack<List<ExecutionRateBean>> callback);
        void getMeterCT(BaseModelCallBack<List<String>> callback);
        void getMeterParent(Map<String, Object> param, BaseModelCallBack<MeterParentBean> callback);
        /**
         * Unlike the Presenter version, this one also takes a projectId, so the presenter has to
         * supply the project itself before delegating.
         */
        void checkDeviceCode(String projectId, String deviceCode, MeterTypeBean type, BaseModelCallBack<MeterInfo> callback);
    }
}
