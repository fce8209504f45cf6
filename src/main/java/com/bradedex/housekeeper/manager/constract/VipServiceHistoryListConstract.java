/*
 * Loads a paged history of VipServiceBean, the same bean type that VipServiceDetailConstract
 * returns singly. The request map passes from Presenter to Model with a callback added, and the
 * View gets either the HttpResultPageBean page or an error message.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.VipServiceBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface VipServiceHistoryListConstract {
    interface View extends BaseView {
        void getHistoryListNext(HttpResultPageBean<VipServiceBean> bean);

        void getHistoryListError(String msg);

    }

    interface Presenter {
        void getHistoryList(Map<String, RequestBody> bean);

    }

    interface Model{
        void getHistoryList(Map<String, RequestBody> bean,BaseModelCallBack modelCallBack);

    }
}
