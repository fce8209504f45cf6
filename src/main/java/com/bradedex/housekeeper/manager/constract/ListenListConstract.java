/*
 * Defines a contract for a paged listen list plus a single listen detail looked up by id. The list
 * uses RequestBody parameters and returns an HttpResultPageBean of ListenBean. The detail returns
 * a ListenDetailBean. Each request has its own success and error hook.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ListenBean;
import com.bradedex.housekeeper.manager.bean.ListenDetailBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ListenListConstract {
    interface Model {
        void getListenList(Map<String, RequestBody> paramKV, BaseModelCallBack baseModelCallBack);
        /**
         * Has the same signature as ListenDetailConstract.Model.getListenDetail.
         */
        void getListenDetail(String id, BaseModelCallBack baseModelCallBack);
    }

    interface View extends BaseView {
        void getListenListError(String err);
        void getListenDetailError(String err);

        /**
         * Paging metadata comes with the ListenBean items.
         */
        void getListenListNext(HttpResultPageBean<ListenBean> listenBeanList);
        void getListenDetailNext(ListenDetailBean listenDetailBean);
    }

    interface Presenter {
        void getListenList(Map<String, RequestBody> paramKV);
        void getListenDetail(String id);
    }
}
