/*
 * Defines the contract for the face-door owner detail view: loading owner info and deleting the
 * owner. Both take string key-value maps. The failure hooks carry no message text.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.FaceDoorOwnerBean;

import java.util.List;
import java.util.Map;

public interface FaceDoorOwnerDetailConstract {
    interface Model {
        void delete(Map<String, String> kv, BaseModelCallBack baseModelCallBack);
        /**
         * Owner info comes back to the View as a List of FaceDoorOwnerBean, not a single bean.
         */
        void getOwnerInfo(Map<String, String> kv, BaseModelCallBack baseModelCallBack);
    }

    interface View extends BaseView {
        void onDeleteSuccess();
        /**
         * Takes no argument, so the View cannot show a reason for a failed delete.
         */
        void onDeleteError();
        void onSetData(List<FaceDoorOwnerBean> data);
        void onError();
    }

    /**
     * Declares no methods, so nothing here fixes which calls reach the Model.
     */
    interface Presenter {

    }
}
