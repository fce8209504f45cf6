/*
 * Declares the depot index callbacks: getEquipmentTotal receives equipment counts, getAuditTotal
 * receives audit totals, and getAuditTotalError signals an audit failure. The equipment total has
 * no error callback.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.AuditTotalBean;
import com.bradedex.housekeeper.zwmf.bean.DepotNumBean;

public class DepotIndexContract {

   public interface DataView extends BaseView{
        void getEquipmentTotal(DepotNumBean data);
        void getAuditTotal(AuditTotalBean bean);
        void getAuditTotalError();
    }
    public interface Persenter  {

        void getAuditTotal();
        void getEquipmentTotal(String category);
    }
    public interface Model {
    }
}
