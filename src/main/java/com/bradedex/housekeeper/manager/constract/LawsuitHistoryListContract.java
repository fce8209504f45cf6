/*
 * Defines a contract for a paged lawsuit history list. One request with RequestBody parameters
 * returns an HttpResultPageBean of LawsuitHistoryTaskBean or an error string.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.LawsuitHistoryTaskBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface LawsuitHistoryListContract {
    interface View extends BaseView {
        /**
         * Paging metadata comes with the items, so the View can request further pages with new
         * parameters.
         */
        void onLawsuitHistoryList(HttpResultPageBean<LawsuitHistoryTaskBean> data);
        void onLawsuitHistoryListError(String msg);
    }

    interface Model {
        void getLawsuitHistoryList(Map<String, RequestBody> params, BaseModelCallBack callBack);
    }

    interface Presenter {
        void getLawsuitHistoryList(Map<String, RequestBody> params);
    }
}
