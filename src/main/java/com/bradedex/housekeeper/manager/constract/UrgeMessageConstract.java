/*
 * Declares two urge message calls: a paged UrgeMessageBean list loaded from a RequestBody map, and
 * a Detail request sent as a JSON string. Presenter and Model declare the same two calls, and the
 * Model version adds a BaseModelCallBack.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeMessageBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface UrgeMessageConstract {
    interface View extends BaseView {
        void getMessageListError(String msg);


        void getMessageListNext(HttpResultPageBean<UrgeMessageBean> bean);

        void DetailError(String msg);

        void DetailNext();
    }

    interface Presenter {
        void getMessageList(Map<String, RequestBody> bean);

        /**
         * DetailNext on the View takes no argument, so a successful Detail call passes no result
         * data back.
         */
        void Detail(String json);
    }

    interface Model{
        void getMessageList(Map<String, RequestBody> bean,BaseModelCallBack modelCallBack);

        void Detail(String json,BaseModelCallBack modelCallBack);
    }
}
