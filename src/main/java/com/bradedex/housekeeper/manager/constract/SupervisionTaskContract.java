/*
 * Loads a paged list of SupervisionTaskBean. Here IModel takes the IPresenter itself and answers
 * through the presenter's onSupervisionTask and onFail, which mirror the IView methods of the same
 * names. IView also declares onEmptyData, which takes no argument.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.housemanger.bean.SupervisionTaskBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface SupervisionTaskContract {
    interface IView extends BaseView {
        void onSupervisionTask(HttpResultPageBean<SupervisionTaskBean> bean);

        void onFail(String msg);

        void onEmptyData();

    }

    interface IPresenter {

        void getSupervisionTaskList(Map<String, RequestBody> requestBodyMap);

        void onSupervisionTask(HttpResultPageBean<SupervisionTaskBean> bean);

        void onFail(String msg);

    }

    interface IModel{
        void getSupervisionTaskList(Map<String, RequestBody> requestBodyMap,IPresenter presenter);


    }
}
