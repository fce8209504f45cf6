/*
 * Declares a paged publicity message list in which first loads and further pages reach the View
 * through different callbacks. The Presenter takes a requestType along with the request-body map,
 * and the View has one callback for a fresh page and another for appended pages.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.PublicityListBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface PublicityListContract {
    interface View extends BaseView {
        void getPubMessageListSuccess(HttpResultPageBean<PublicityListBean> result);

        void onLoadMore(HttpResultPageBean<PublicityListBean> result);

        void getPubMessageListError(String message);
    }

    interface Model {
        void getPublicityMessageList(Map<String, RequestBody> params, BaseModelCallBack baseModelCallBack);
    }

    interface Presenter {


        void getPubMessageList(int requestType, Map<String, RequestBody> params);
    }
}
