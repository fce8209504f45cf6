/*
 * Declares the staff equipment detail callbacks: getData receives the loaded detail bean, and
 * onError receives a failure code and message.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.StaffEquipmentDetailBean;

public class StaffEquipmentDetailContract {
   public interface DataView extends BaseView{
        void getData(StaffEquipmentDetailBean data);

        void onError(String code, String msg);
    }
    public interface Persenter  {

        void getData(String staffId, String millId);
    }
    public interface Model {
    }
}
