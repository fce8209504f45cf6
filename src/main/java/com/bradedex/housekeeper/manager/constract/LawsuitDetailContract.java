/*
 * Defines the contract for a lawsuit detail view. It makes two independent requests with
 * RequestBody parameters: one for the detail record and one for its flow entries. Each reports to
 * its own View success and error hooks, so the two results may arrive in any order.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.LawsuitDetailBean;
import com.bradedex.housekeeper.manager.bean.LawsuitDetailFlowBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface LawsuitDetailContract {
    interface View extends BaseView {
        void onLawsuitDetail(LawsuitDetailBean data);
        void onLawsuitDetailError(String msg);
        /**
         * Flow entries arrive as a List of LawsuitDetailFlowBean.
         */
        void onLawsuitDetailFlow(List<LawsuitDetailFlowBean> data);
        /**
         * Has its own error hook, so a flow failure need not hide a detail that loaded
         * successfully.
         */
        void onLawsuitDetailFlowError(String msg);
    }

    interface Model {
        void getLawsuitDetail(Map<String, RequestBody> params, BaseModelCallBack callBack);
        void getLawsuitDetailFlow(Map<String, RequestBody> params, BaseModelCallBack callBack);
    }

    interface Presenter {
        void getLawsuitDetail(Map<String, RequestBody> params);
        void getLawsuitDetailFlow(Map<String, RequestBody> params);
    }
}
