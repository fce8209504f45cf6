/*
 * Declares the callbacks for choosing a consumable name: getData receives the loaded bean, and
 * onError reports failure without a code or message.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.ConsBean;

public class ChooseConsumableNameContract {
    public interface DataView extends BaseView {
        void getData(ConsBean data);

        void onError();
    }
    public interface Persenter  {

    }
    public interface Model {
    }
}
