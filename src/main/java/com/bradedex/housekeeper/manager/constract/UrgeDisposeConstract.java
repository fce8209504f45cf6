/*
 * Handles an urge: it loads a list of UrgeDisposeFlowBean and one UrgeDisposeDetailBean, both from
 * RequestBody maps, and submits a HttpAddUrgeBean. Each of the three requests has a success and a
 * failure method on the View. The two loads go through Model methods that add a BaseModelCallBack.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeFlowBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface UrgeDisposeConstract {
    interface View extends BaseView {
        void onUrgeDisposeFlow(List<UrgeDisposeFlowBean> list);

        void onUrgeDisposeFlowFail(String msg);


        void onReminderList(UrgeDisposeDetailBean urgeBean);

        void onReminderListFail(String msg);

        void submitNext();

        void submitError(String msg);
    }

    interface Presenter {
        void getUrgeDisposeFlow(Map<String, RequestBody> requestBodyMap);

        void getReminderList(Map<String, RequestBody> requestBodyMap);

        /**
         * Takes a typed HttpAddUrgeBean rather than a map. The Model declares no counterpart, and
         * the View's submitNext carries no data.
         */
        void submit(HttpAddUrgeBean json);
    }

    interface Model {
        void getUrgeDisposeFlow(Map<String, RequestBody> requestBodyMap, BaseModelCallBack modelCallBack);

        void getReminderList(Map<String, RequestBody> requestBodyMap, BaseModelCallBack modelCallBack);
    }
}
