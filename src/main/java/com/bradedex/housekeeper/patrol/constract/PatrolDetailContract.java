/*
 * Requests one point's patrol status by id and an int netStatus. The Model's callback is typed
 * PointStatusBean, the same object getPointStatusSuccess takes, while failures arrive as a text
 * message in getPointStatusError.
 */
package com.bradedex.housekeeper.patrol.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.patrol.bean.PointStatusBean;

public interface PatrolDetailContract {
    interface View extends BaseView{
        // 获取巡更点巡更状态
        void getPointStatusSuccess(PointStatusBean pointStatusBean);
        void getPointStatusError(String msg);
    }

    interface Presenter{
        void getPointStatus(String id,int netStatus);
    }

    interface Model{
        void getPointStatus(String id, int netStatus, BaseModelCallBack<PointStatusBean> modelCallBack);
    }
}
