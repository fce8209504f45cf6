/*
 * Defines a contract for a paged lawsuit task list. One request with RequestBody parameters
 * returns an HttpResultPageBean of LawsuitTaskBean to the View, or an error string.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.LawsuitTaskBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface LawsuitListContract {
    interface View extends BaseView {
        /**
         * The result is paged, unlike most detail contracts here, which return single beans or
         * lists.
         */
        void onLawsuitList(HttpResultPageBean<LawsuitTaskBean> data);
        void onLawsuitListError(String msg);
    }

    interface Model {
        void getLawsuitList(Map<String, RequestBody> params, BaseModelCallBack callBack);
    }

    interface Presenter {
        void getLawsuitList(Map<String, RequestBody> params);
    }
}
