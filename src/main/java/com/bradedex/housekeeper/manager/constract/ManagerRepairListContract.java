/*
 * Declares two independent repair requests: a paged list of repair records and a repair count for
 * one house. The list takes a plain object map rather than request bodies, and both Model methods
 * use typed callbacks, so the compiler checks the result types.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerRepairBean;
import com.bradedex.housekeeper.manager.bean.RepairNumBean;

import java.util.Map;

public interface ManagerRepairListContract {

    interface View extends BaseView {
        void getRepairRecordListNext(HttpResultPageBean<ManagerRepairBean> result);

        void getRepairRecordError(String errorMsg);

        void getRepairNumNext(RepairNumBean result);

        void getRepairNumError(String errorMsg);
    }

    interface Model {
        void getRepairRecordList(Map<String, Object> params, BaseModelCallBack<HttpResultPageBean<ManagerRepairBean>> mModelCallBack);

        /**
         * Keyed by a single house id string rather than by a parameter map.
         */
        void getRepairNum(String houseId, BaseModelCallBack<RepairNumBean> mModelCallBack);
    }

    interface Presenter {
        void getRepairRecordList(Map<String, Object> params);

        void getRepairNum(String houseId);
    }
}
