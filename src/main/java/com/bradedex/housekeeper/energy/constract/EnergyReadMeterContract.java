/*
 * Contract for the meter-reading screen: the Presenter checks whether a reading is abnormal and
 * uploads it, the Model makes both calls through BaseModelCallBack, and the View receives success
 * or error for each.
 */
package com.bradedex.housekeeper.energy.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.energy.bean.MeterReadingWrongBean;

import java.util.Map;

public interface EnergyReadMeterContract {

    interface View {

        void getMeterNumExceptionError(String result);

        void getMeterNumExceptionNext(MeterReadingWrongBean bean);

        void uploadMeterInfoSuccess();

        void uploadMeterInfoError(String result);

    }

    interface Model {

        void getMeterNumIsException(Map<String, Object> params, BaseModelCallBack<MeterReadingWrongBean> callback);

        void uploadMeterInfo(Map<String, Object> params, BaseModelCallBack<Integer> callback);


    }

    interface Presenter {

        void getMeterNumIsException(Map<String, Object> params);

        /**
         * except and type have no Model counterpart, so the presenter consumes them before calling
         * Model.uploadMeterInfo.
         */
        void uploadMeterInfo(Map<String, Object> params, int except, int type);

    }

}
