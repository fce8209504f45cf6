/*
 * Declares the View, Model and Presenter roles for loading one message alert detail, which arrives
 * as a TaskTimeoutAlertBean. The request is a map of named OkHttp request bodies.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.TaskTimeoutAlertBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface MsgAlertDetailContract {

    interface View extends BaseView {
        void onMsgAlertDetail(TaskTimeoutAlertBean result);

        void onMsgAlertDetailError(String errorMsg);
    }

    interface Model {
        void getMsgAlertDetail(Map<String, RequestBody> params, BaseModelCallBack mModelCallBack);
    }

    interface Presenter {
        void getMsgAlertDetail(Map<String, RequestBody> params);
    }
}
