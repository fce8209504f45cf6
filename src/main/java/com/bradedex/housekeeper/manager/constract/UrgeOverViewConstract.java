/*
 * Fetches a single UrgeOverViewBean. The Presenter forwards a RequestBody map, and the Model takes
 * it with a callback. The View gets either the bean through getUrgeOverViewNext or a message
 * through getUrgeOverViewError.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.UrgeOverViewBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface UrgeOverViewConstract {
    interface View extends BaseView {
        void getUrgeOverViewNext(UrgeOverViewBean overViewBean);

        void getUrgeOverViewError(String errorMsg);
    }

    interface Presenter {
        void getUrgeOverView(Map<String, RequestBody> bean);
    }

    interface Model {
        void getUrgeOverView(Map<String, RequestBody> bean, BaseModelCallBack callback);
    }
}
