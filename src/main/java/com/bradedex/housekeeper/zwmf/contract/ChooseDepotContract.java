/*
 * Declares the callbacks for choosing a depot: getData receives the loaded bean, and onError
 * signals failure without detail.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.ChooseDepotBean;

public class ChooseDepotContract {
    public interface DataView extends BaseView {
        void getData(ChooseDepotBean list);
        void onError();
    }
    public interface Persenter  {

    }
    public interface Model {
    }
}
