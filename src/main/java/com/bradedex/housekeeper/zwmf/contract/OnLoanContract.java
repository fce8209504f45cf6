/*
 * Declares the lending callbacks: success carries no data, and failure passes a code and error
 * text.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.zwmf.req.LentEquipmentReq;

import com.bradedex.housekeeper.base.BaseView;

public class OnLoanContract {
    public interface DataView extends BaseView {
        void lentEquipmentSuccess();
        void lentEquipmentpError(String code , String error);
    }
    public interface Persenter  {

        void lentEquipment(LentEquipmentReq map);
    }
    public interface Model {
    }
}
