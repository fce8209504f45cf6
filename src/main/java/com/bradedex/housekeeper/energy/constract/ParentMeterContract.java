/*
 * Contract for listing parent meters. isForceEnable travels from the Presenter through the Model
 * and comes back in both View callbacks, so the View can tell which kind of request a result or an
 * error answers.
 */
package com.bradedex.housekeeper.energy.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.energy.bean.MeterParentBean;

import java.util.Map;

/**
 * 计量管理 父表列表
 */
public interface ParentMeterContract {

    interface View {

        void getMeterParentNext(MeterParentBean bean, boolean isForceEnable);

        void getMeterParentError(boolean isForceEnable, String result);

    }

    interface Model {

        void getMeterParent(Map<String, Object> param, boolean isForceEnable, BaseModelCallBack<MeterParentBean> callback);

    }

    interface Presenter {

        void getMeterParent(Map<String, Object> param, boolean isForceEnable);

    }

}
