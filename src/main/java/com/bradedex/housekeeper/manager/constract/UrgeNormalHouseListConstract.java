/*
 * Requests a paged list of UrgeNormalDetailListBean. The Presenter passes a RequestBody map, and
 * the Model takes the same map with a BaseModelCallBack. The View receives either the
 * HttpResultPageBean page or an error message.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeNormalDetailListBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface UrgeNormalHouseListConstract {
    interface View extends BaseView {
        void getUrgeNormalHouseListNext(HttpResultPageBean<UrgeNormalDetailListBean> bean);

        void getUrgeNormalHouseListError(String msg);

    }

    interface Presenter {
        void getUrgeNormalHouseList(Map<String, RequestBody> bean);

    }

    interface Model{
        void getUrgeNormalHouseList(Map<String, RequestBody> bean,BaseModelCallBack modelCallBack);

    }
}
