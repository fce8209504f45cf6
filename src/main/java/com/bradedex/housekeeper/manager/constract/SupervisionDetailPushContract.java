/*
 * Declares three supervision requests: pushing a supervision, loading a list of checked
 * supervision tasks, and loading one task's detail as an UrgeDisposeDetailBean. Each Presenter
 * method mirrors a Model method without the untyped callback, and each result reaches the View
 * through its own success and error method.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.PushResultBean;
import com.bradedex.housekeeper.manager.bean.SupervisionTaskCheckedBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeDetailBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface SupervisionDetailPushContract {

    interface View extends BaseView {
        /**
         * The push result comes back as a PushResultBean rather than as a bare completion signal.
         */
        void onPushSupervision(PushResultBean result);

        void onPushSupervisionError(String errorMsg);

        void onSupervisionList(List<SupervisionTaskCheckedBean> list);

        void onSupervisionListError(String errorMsg);

        void onSupervisionTaskDetail(UrgeDisposeDetailBean list);

        void onSupervisionTaskDetailError(String errorMsg);
    }

    interface Model {
        void getPushSupervision(Map<String, RequestBody> params, BaseModelCallBack mModelCallBack);

        void getSupervisionList(Map<String, RequestBody> params, BaseModelCallBack mModelCallBack);

        void getSupervisionTaskDetail(Map<String, RequestBody> params, BaseModelCallBack mModelCallBack);
    }

    interface Presenter {
        void getPushSupervision(Map<String, RequestBody> params);

        void getSupervisionList(Map<String, RequestBody> params);

        void getSupervisionTaskDetail(Map<String, RequestBody> params);
    }
}
