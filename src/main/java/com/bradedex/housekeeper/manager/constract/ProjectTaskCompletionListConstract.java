/*
 * Declares two paged statistics lookups, a general list and a finished list, that share one pair
 * of View callbacks. Because both arrive through getListNext, a View that sends both requests
 * cannot tell from the callback alone which request a page answers.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerStatisticsBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ProjectTaskCompletionListConstract {
    interface View extends BaseView{
        void getListNext(HttpResultPageBean<ManagerStatisticsBean> result);

        void getListError(String errorMsg);
    }

    interface Model {
        void getList(Map<String, RequestBody> params,BaseModelCallBack mModelCallBack);

        void getFinishList(Map<String, RequestBody> params,BaseModelCallBack mModelCallBack);
    }

    interface Presenter {
        void getList(Map<String, RequestBody> params);

        void getFinishList(Map<String, RequestBody> params);
    }
}
