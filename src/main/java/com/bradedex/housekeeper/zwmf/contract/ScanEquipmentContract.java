/*
 * Declares the scanned-equipment callbacks: getData receives an equipment list with a quantity and
 * a total page count, setData a code and message for a position, and onError a failure without
 * detail.
 */
package com.bradedex.housekeeper.zwmf.contract;

import java.util.Map;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;

import java.util.List;

public class ScanEquipmentContract {
   public interface DataView extends BaseView{
       void getData(List<ScanCodeEquipmentListBean.DataBean.EquipmentListBean> list, int qty, int totalPage);
        void onError();
       void setData(int position, int code, String msg);
    }

    public interface Persenter {
        void getData(Map<String, String> map, boolean isCode);
    }

    public interface Model {
    }
}
