/*
 * Declares the View, Model and Presenter roles for fetching one paged list of manager audit
 * history records. The Presenter and the Model take the same map of named request bodies, but only
 * the Model also takes the callback that carries the outcome.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditHistoryBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ManagerAuditHistoryContract {

    interface View extends BaseView {
        void onManagerAuditHistory(HttpResultPageBean<ManagerAuditHistoryBean> result);

        void onManagerAuditHistoryError(String errorMsg);
    }

    interface Model {
        void getManagerAuditHistory(Map<String, RequestBody> params, BaseModelCallBack mModelCallBack);
    }

    interface Presenter {
        void getManagerAuditHistory(Map<String, RequestBody> params);
    }
}
