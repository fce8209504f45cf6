/*
 * Declares the equipment principal callbacks: getEquipmentPrincipalList receives the unwrapped
 * list of data entries rather than the whole bean, and onError carries no detail.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.EquipmentPrincipalBean;

import java.util.List;

/**
 * Describe：设备负责人列表接口
 */

public class EquipmentPrincipalContract {
   public interface DataView extends BaseView{
       void getEquipmentPrincipalList(List<EquipmentPrincipalBean.DataBean> dataBeanList);
        void onError();
    }
    public interface Persenter  {

        void getEquipmentPrincipalList(String depotName);
    }
    public interface Model {
    }
}
