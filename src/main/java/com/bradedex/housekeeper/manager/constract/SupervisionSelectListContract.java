/*
 * Defines two paged requests, one for unexecuted items and one for executed items. Presenter and
 * Model declare the same pair of calls, each keyed by a map of RequestBody values, and only the
 * Model variant carries the BaseModelCallBack. Each result reaches the View wrapped in
 * HttpResultPageBean, and each has a paired error method that takes a message.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.ExecutedBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UnExecutedBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface SupervisionSelectListContract {
    interface Presenter {
        void getUnExecutedList(Map<String, RequestBody> requestBodyMap);


        void getExecutedList(Map<String, RequestBody> requestBodyMap);

    }

    interface View extends BaseView {

        void onUnExecutedList(HttpResultPageBean<UnExecutedBean> list);

        void onUnExecutedListError(String msg);

        void onExecutedList(HttpResultPageBean<ExecutedBean> list);

        void onExecutedListError(String msg);
    }


    interface Model {
        void getUnExecutedList(Map<String, RequestBody> requestBodyMap, BaseModelCallBack modelCallBack);

        void getExecutedList(Map<String, RequestBody> requestBodyMap, BaseModelCallBack modelCallBack);

    }
}
