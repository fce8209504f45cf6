/*
 * Declares the View, Model and Presenter roles for loading a paged owner list. Only the Model
 * takes the callback, and the View receives either the page or an error message.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface OwnerListConstract {
    interface View extends BaseView{
        void getOwnerListNext(HttpResultPageBean<OwnerBean> result);

        void getOwnerListError(String errorMsg);
    }

    interface Model {
        void getOwnerList(Map<String, RequestBody> params,BaseModelCallBack mModelCallBack);

    }


    interface Presenter {
        void getOwnerList(Map<String, RequestBody> params);
    }
}
