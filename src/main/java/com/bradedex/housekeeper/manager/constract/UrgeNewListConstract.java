/*
 * Declares a paged list request for UrgeNewDetailBean. The Presenter takes the RequestBody map,
 * and the Model takes it plus a BaseModelCallBack. The View gets either the HttpResultPageBean
 * page through getUrgeNewListNext or a message through getUrgeNewListError.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.housemanger.bean.UrgeNewDetailBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface UrgeNewListConstract {
    interface View extends BaseView {
        void getUrgeNewListNext(HttpResultPageBean<UrgeNewDetailBean> bean);

        void getUrgeNewListError(String msg);

    }

    interface Presenter {
        void getUrgeNewList(Map<String, RequestBody> bean);

    }

    interface Model{
        void getUrgeNewList(Map<String, RequestBody> bean,BaseModelCallBack modelCallBack);

    }
}
