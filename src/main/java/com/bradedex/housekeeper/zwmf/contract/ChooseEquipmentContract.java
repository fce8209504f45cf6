/*
 * Declares the callbacks for choosing equipment: getData passes the loaded list bean, and onError
 * signals failure with no detail.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.ChooseListBean;

public class ChooseEquipmentContract {

    public interface DataView extends BaseView {
        void getData(ChooseListBean data);
        void onError();
    }
    public interface Persenter  {

    }
    public interface Model {
    }
}
