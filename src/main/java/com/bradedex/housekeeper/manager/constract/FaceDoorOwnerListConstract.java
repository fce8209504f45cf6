/*
 * Defines a contract for a paged owner list. One Model call takes RequestBody parameters and a
 * callback, and the View receives either an HttpResultPageBean of OwnerBean or an error string.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface FaceDoorOwnerListConstract {
    interface Model {
        void getOwnerList(Map<String, RequestBody> paramKV, BaseModelCallBack baseModelCallBack);
    }

    interface View extends BaseView {
        /**
         * Paging metadata comes with the items, so the View can tell when more pages exist.
         */
        void getOwnerListNext(HttpResultPageBean<OwnerBean> ownerListBeanList);

        void getOwnerListError(String err);
    }

    interface Presenter {
        void getOwnerList(Map<String, RequestBody> paramKV);
    }
}
