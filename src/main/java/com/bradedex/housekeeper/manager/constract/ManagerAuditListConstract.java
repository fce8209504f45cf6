/*
 * Declares the View, Model and Presenter roles for loading a paged list of manager audit entries.
 * Each request is a map of named OkHttp request bodies, and the View gets either the page or an
 * error message string.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ManagerAuditListConstract {

    interface View extends BaseView {
        void onManagerAuditList(HttpResultPageBean<ManagerAuditBean> result);

        void onManagerAuditListError(String errorMsg);
    }

    interface Model {
        void getManagerAuditList(Map<String, RequestBody> params, BaseModelCallBack mModelCallBack);
    }

    interface Presenter {
        void getManagerAuditList(Map<String, RequestBody> params);
    }
}
