/*
 * Answer of the request for the patrol tasks that ran past their time.
 */
package com.bradedex.housekeeper.saas.patrol.listener;

import com.bradedex.housekeeper.saas.patrol.bean.TimeOutTaskListBean;

import java.util.List;

public interface OnTimeOutTaskListener {
    void onTimeOutTaskSuccess(List<TimeOutTaskListBean> list);

    void onError(String title, String message);
}
