/*
 * Covers a supervision task detail that loads a paged SupervisionDetailBean result and pushes
 * content back. IModel takes the IPresenter and answers through onSupervisionTaskDetail,
 * onPushDBContent or onFail. onPushDBContent receives a PushResultBean, while IView has only
 * onDBSuccess and onDBFail and no method taking that bean. Turning the bean into one of those two
 * calls therefore sits outside the view.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.PushResultBean;
import com.bradedex.housekeeper.manager.bean.SupervisionDetailBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface SupervisionTaskDetailContract {
    interface IView extends BaseView {
        void onSupervisionTaskDetail(HttpResultPageBean<SupervisionDetailBean> bean);

        void onDBSuccess();

        void onDBFail(String msg);

        void onFail(String msg);

        void onEmptyData();

    }

    interface IPresenter {

        void getSupervisionTaskDetail(Map<String, RequestBody> requestBodyMap);

        void onSupervisionTaskDetail(HttpResultPageBean<SupervisionDetailBean> bean);

        void pushDBContent(Map<String, RequestBody> requestBodyMap);

        void onPushDBContent(PushResultBean resultBean);

        void onFail(String msg);

    }

    interface IModel{
        void getSupervisionTaskDetail(Map<String, RequestBody> requestBodyMap,IPresenter presenter);
        void pushDBContent(Map<String, RequestBody> requestBodyMap,IPresenter presenter);

    }
}
