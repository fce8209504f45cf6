/*
 * Declares the requests for one publicity message and for the paged list of its detail entries.
 * Both Model callbacks are typed to their results. Like the publicity list, the detail list has a
 * separate onLoadMore callback alongside the normal page callback.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.PublicityMessageBean;
import com.bradedex.housekeeper.manager.bean.PublicityMessageDetail;

import java.util.Map;

import okhttp3.RequestBody;

public interface PublicityMessageContract {
    interface View extends BaseView {
        void getPubMessageSuccess(PublicityMessageBean result);

        void getPubMessageError(String message);

        void getPublicityDetailListNext(HttpResultPageBean<PublicityMessageDetail> result);

        void getPublicityDetailError(String message);

        void onLoadMore(HttpResultPageBean<PublicityMessageDetail> result);
    }

    interface Model {
        void getPublicityMessage(Map<String, RequestBody> params, BaseModelCallBack<PublicityMessageBean> baseModelCallBack);

        void getPublicityDetailList(Map<String, RequestBody> params, BaseModelCallBack<HttpResultPageBean<PublicityMessageDetail>> baseModelCallBack);
    }

    interface Presenter {
        void getPubMessage(Map<String, RequestBody> params);

        /**
         * The map parameter is named infoId but has the same request-body map type as every other
         * request map here, and requestType comes with it as in the publicity list contract.
         */
        void getMessageDetail(int requestType, Map<String, RequestBody> infoId);
    }
}
