/*
 * Declares the check-item detail view callbacks. getData is overloaded, so the argument type picks
 * the handler: a check list or one scanned-equipment object. onError carries no detail.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.CheckListBean;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;

import java.util.List;

public class CheckItemDetailContract {
   public interface DataView extends BaseView{
        void getData(List<CheckListBean.DataBean> bean);
        void getData(ScanCodeEquipmentListBean.DataBean bean);
        void onError();
    }
    public interface Persenter  {

    }
    public interface Model {
    }
}
