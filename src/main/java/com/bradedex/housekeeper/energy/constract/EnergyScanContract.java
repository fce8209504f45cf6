/*
 * Contract for scanning a meter code: getMeterInfo loads the reading task behind a code, and two
 * checks report whether an electric or a water meter may be added. Each Presenter request maps to
 * a Model method with a BaseModelCallBack, and its outcome reaches the View.
 */
package com.bradedex.housekeeper.energy.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.energy.bean.MeterTaskBean;

import java.util.Map;

/**
 * 计量管理 扫码获取抄表任务
 */
public interface EnergyScanContract {

    interface View {

        void getMeterInfoSuccess(MeterTaskBean bean);

        void getMeterInfoError(String result);

        void checkAddElectricMeter(boolean isAdd);

        void checkAddWaterMeter(boolean isAdd);
    }

    interface Model {

        void getMeterInfo(Map<String, Object> param, BaseModelCallBack<MeterTaskBean> callback);

        void checkAddElectricMeter(Map<String, Object> param, BaseModelCallBack<Boolean> callback);

        void checkAddWaterMeter(Map<String, Object> param, BaseModelCallBack<Boolean> callback);

    }

    interface Presenter {

        void getMeterInfo(Map<String, Object> param);

        void checkAddElectricMeter(Map<String, Object> param);

        void checkAddWaterMeter(Map<String, Object> param);

    }

}
