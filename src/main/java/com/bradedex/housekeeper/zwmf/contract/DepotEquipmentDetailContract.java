/*
 * Declares the depot equipment detail callbacks. Loading, withdrawal, equipment edit and quantity
 * edit each report failure through a separate code-and-message callback, so the implementer can
 * tell which action failed. Both edits return the same SubmitBean type, so only the method called
 * tells them apart.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.zwmf.req.EditEquipmentReq;
import com.bradedex.housekeeper.zwmf.req.EditQuantityReq;
import java.util.Map;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.DepotEquipmentDetailBean;
import com.bradedex.housekeeper.zwmf.bean.SubmitBean;
import com.bradedex.housekeeper.zwmf.bean.WithdrawalBean;

public class DepotEquipmentDetailContract {
   public interface DataView extends BaseView{
        void getData(DepotEquipmentDetailBean data);
        void getWithdrawal(WithdrawalBean data);
        void onError(String code, String msg);
       void editEquipment(SubmitBean data);
       void editQuantity(SubmitBean data);
       void onEditEquipmentError(String code, String msg);
       void onEditQuantityError(String code, String msg);
       void onWithdrawalError(String code, String msg);
    }
    public interface Persenter  {

        void getData(Map<String, String> stringStringMap);
        void withdrawal();
        void editEquipment(EditEquipmentReq req);
        void editQuantity(EditQuantityReq req);
    }
    public interface Model {
    }
}
