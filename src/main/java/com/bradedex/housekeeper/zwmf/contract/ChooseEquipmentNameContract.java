/*
 * Declares the callbacks for choosing an equipment name: getData receives the loaded name bean,
 * and onError signals failure without detail.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.EquipmentNameBean;

public class ChooseEquipmentNameContract {
    public interface DataView extends BaseView {
        void getData(EquipmentNameBean data);
        void onError();
    }
    public interface Persenter  {

    }
    public interface Model {
    }
}
