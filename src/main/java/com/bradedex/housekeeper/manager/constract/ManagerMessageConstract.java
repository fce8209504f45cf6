/*
 * Declares the View, Model and Presenter roles for loading a paged list of manager messages. The
 * View's callbacks, getListNext and getListError, pair a page on success with an error message
 * string on failure.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerMessageBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ManagerMessageConstract {
    interface View extends BaseView{
        void getListNext(HttpResultPageBean<ManagerMessageBean> result);

        void getListError(String errorMsg);
    }

    interface Model {
        void getList(Map<String, RequestBody> params,BaseModelCallBack mModelCallBack);

    }

    interface Presenter {
        void getList(Map<String, RequestBody> params);
    }
}
