/*
 * Requests UrgeNormalBean items, which reach the View as a plain List rather than a paged
 * HttpResultPageBean. The request map flows from Presenter to Model, which also takes a
 * BaseModelCallBack, and failures arrive as a message.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.UrgeNormalBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface UrgeNormalListConstract {
    interface View extends BaseView {
        void getUrgeNormalListNext(List<UrgeNormalBean> bean);

        void getUrgeNormalListError(String msg);

    }

    interface Presenter {
        void getUrgeNormalList(Map<String, RequestBody> bean);

    }

    interface Model{
        void getUrgeNormalList(Map<String, RequestBody> bean,BaseModelCallBack modelCallBack);

    }
}
