/*
 * Declares the staff index callbacks: getEquipmentTotal receives staff equipment counts,
 * getAuditTotal receives audit totals, and getAuditTotalError signals an audit failure. The
 * equipment total has no error callback.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.AuditTotalBean;
import com.bradedex.housekeeper.zwmf.bean.StaffNumBean;

public class StaffIndexContract {
   public interface DataView extends BaseView{
        void getEquipmentTotal(StaffNumBean data);

        void getAuditTotal(AuditTotalBean bean);

        void getAuditTotalError();
    }
    public interface Persenter  {

        void getAuditTotal();
        void getEquipmentTotal(String userId);
    }
    public interface Model {
    }
}
