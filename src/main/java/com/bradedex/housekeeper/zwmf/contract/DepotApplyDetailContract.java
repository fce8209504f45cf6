/*
 * Declares the depot application detail callbacks, giving each request its own error path. Loading
 * uses getData with onError, and the audit result uses auditApprove with auditApproveError.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.ApplyBean;
import com.bradedex.housekeeper.zwmf.bean.DepotApplyDetailBean;

public class DepotApplyDetailContract {
    public interface DataView extends BaseView {
        void auditApprove(ApplyBean data);

        void auditApproveError(String code, String msg);

        void getData(DepotApplyDetailBean bean);

        void onError(String code, String msg);
    }

    public interface Persenter {

    }

    public interface Model {
    }
}
