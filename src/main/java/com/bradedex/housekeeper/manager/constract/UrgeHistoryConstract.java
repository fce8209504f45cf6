/*
 * Loads a paged CBHistoryBean list and a single UrgeDisposeDetailBean, each from a RequestBody map
 * that goes from Presenter to Model, where a BaseModelCallBack is added. The View has a separate
 * success method for each load. onHandleFail is its only failure method.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.housemanger.bean.CBHistoryBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeDetailBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface UrgeHistoryConstract {
    interface View extends BaseView {
        void onHandleList(HttpResultPageBean<CBHistoryBean> httpResultPageBean);

        void onTaskDetail(UrgeDisposeDetailBean httpResultPageBean);

        void onHandleFail(String msg);
    }

    interface Presenter {
        void getHandleList(Map<String, RequestBody> requestBodyMap);

        void getTaskDetail(Map<String, RequestBody> requestBodyMap);
    }

    interface Model {
        void getHandleList(Map<String, RequestBody> requestBodyMap, BaseModelCallBack modelCallBack);

        void getTaskDetail(Map<String, RequestBody> requestBodyMap, BaseModelCallBack modelCallBack);
    }
}
