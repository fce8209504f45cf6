/*
 * Declares the equipment group task callbacks: getRuleSuccess receives rule content as a string,
 * getData one scanned-equipment object, and onError a failure without detail.
 */
package com.bradedex.housekeeper.zwmf.contract;

import java.util.Map;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;

public class EquipmentGroupTaskContract {
   public interface DataView extends BaseView{
       void getRuleSuccess(String content);
       void getData(ScanCodeEquipmentListBean.DataBean bean);
        void onError();
    }
    public interface Persenter  {
        void getData(Map<String, String> stringStringMap);
        void getRule();
    }
    public interface Model {
    }
}
