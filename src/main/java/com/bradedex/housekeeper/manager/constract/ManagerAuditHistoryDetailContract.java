/*
 * Declares the View, Model and Presenter roles for loading one manager audit history detail, which
 * reaches the View as a single bean rather than a page. Only the Model receives the callback, and
 * the Presenter takes just the request-body map.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.ManagerAuditHistoryDetailBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ManagerAuditHistoryDetailContract {

    interface View extends BaseView {
        void onManagerAuditHistoryDetail(ManagerAuditHistoryDetailBean result);

        void onManagerAuditHistoryError(String errorMsg);
    }

    interface Model {
        void getManagerAuditHistoryDetail(Map<String, RequestBody> params, BaseModelCallBack mModelCallBack);
    }

    interface Presenter {
        void getManagerAuditHistoryDetail(Map<String, RequestBody> params);
    }
}
