/*
 * Has the same shape as FaceDoorOwnerListConstract: one paged owner-list request with RequestBody
 * parameters, delivering an HttpResultPageBean of OwnerBean or an error string.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface FaceOwnerListConstract {
    interface Model {
        /**
         * Its signature is identical to FaceDoorOwnerListConstract.Model.getOwnerList, so a single
         * class could implement both Model interfaces.
         */
        void getOwnerList(Map<String, RequestBody> paramKV, BaseModelCallBack baseModelCallBack);
    }

    interface View extends BaseView {
        void getOwnerListNext(HttpResultPageBean<OwnerBean> ownerListBeanList);

        void getOwnerListError(String err);
    }

    interface Presenter {
        void getOwnerList(Map<String, RequestBody> paramKV);
    }
}
