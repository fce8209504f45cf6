/*
 * Defines the contract for a manager audit detail view with three requests, all using RequestBody
 * parameter maps. The first loads the audit detail. The second loads its flow entries as a list.
 * The third pushes an audit opinion and gets back a PushAuditOpinionBean. Every Presenter method
 * matches a Model method without the callback, and each request has its own success and error
 * hooks on the View, so a failure in one does not reach the others' handlers.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.ManagerAuditDetailBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditDetailFlowBean;
import com.bradedex.housekeeper.manager.bean.PushAuditOpinionBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface ManagerAuditDetailContract {
    interface View extends BaseView {
        void onManagerAuditDetail(ManagerAuditDetailBean data);
        void onManagerAuditDetailError(String msg);
        /**
         * Flow entries arrive as a List of ManagerAuditDetailFlowBean.
         */
        void onManagerAuditDetailFlow(List<ManagerAuditDetailFlowBean> data);
        void onManagerAuditDetailFlowError(String msg);
        /**
         * The result of pushing an opinion is a typed bean, unlike the push in
         * LawsuitUpgradeContract, which delivers a plain Object.
         */
        void onPushAuditOpinion(PushAuditOpinionBean data);
        void onPushAuditOpinionError(String msg);
    }

    interface Model {
        void getManagerAuditDetail(Map<String, RequestBody> params, BaseModelCallBack callBack);
        void getManagerAuditDetailFlow(Map<String, RequestBody> params, BaseModelCallBack callBack);
        /**
         * Uses the same parameter map type as the two read requests, so callers build all three
         * the same way.
         */
        void getPushAuditOpinion(Map<String, RequestBody> params, BaseModelCallBack callBack);
    }

    interface Presenter {
        void getManagerAuditDetail(Map<String, RequestBody> params);
        void getManagerAuditDetailFlow(Map<String, RequestBody> params);
        void getPushAuditOpinion(Map<String, RequestBody> params);
    }
}
