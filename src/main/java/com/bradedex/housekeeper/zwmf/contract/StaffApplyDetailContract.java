/*
 * Declares the staff application detail callbacks: getData receives the same detail bean type the
 * depot side uses, and onError receives a code and message.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.DepotApplyDetailBean;

public class StaffApplyDetailContract {
    public interface DataView extends BaseView {
        void getData(DepotApplyDetailBean bean);
        void onError(String code, String msg);
    }

    public interface Persenter {

        void getData(String id);
    }

    public interface Model {
    }
}
