/*
 * Fetches a count for a project and an id. The Model returns it as an Integer through its
 * callback, and the View, which does not extend BaseView, receives either the count or an error
 * message.
 */
package com.bradedex.housekeeper.patrol.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;

/**
 * @description 巡更中获取待检数量业务.
 */

public interface FilterNumContract {
    interface View{
        void getFilterNum(Integer result);
        void getFilterNumError(String msg);
    }

    interface Presenter {
        void getFilterNum(String projectId,String id);
    }

    interface Model {
        void getFilterNum(String projectId,String id, BaseModelCallBack<Integer> modelCallBack);
    }
}
