/*
 * Declares the change-history view callbacks: getData receives the whole loaded bean, and onError
 * carries a failure code and message.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.ChangeHistoryBean;

public class ChangeHistoryContract {

    public interface DataView extends BaseView {
        void getData(ChangeHistoryBean data);
        void onError(String code, String msg);
    }
    public interface Persenter  {

    }
    public interface Model {
    }
}
