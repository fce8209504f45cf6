/*
 * Declares the equipment task callbacks: getData receives one equipment detail object,
 * getMatterUrlSuccess a content string, and onError a failure without detail.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.OmEquipmentDetailBean;

public class EquipmentTaskContract {
   public interface DataView extends BaseView{
       void getData(OmEquipmentDetailBean.DataBean bean);
        void onError();
       void getMatterUrlSuccess(String content);
    }
    public interface Persenter  {

    }
    public interface Model {
    }
}
