/*
 * Screen callbacks for managing patrol points: refreshed point lists, timed-out task lists, a
 * deletion notice, and argument-free loading and message calls.
 */
package com.bradedex.housekeeper.saas.patrol.view;

import com.bradedex.housekeeper.saas.patrol.bean.PointListBean;
import com.bradedex.housekeeper.saas.patrol.bean.TimeOutTaskListBean;

import java.util.List;

public interface PatrolManageView {
    void onRefreshData(List<PointListBean> list);
    void showLoading();
    void showMessage();
    void getTimeOutTask(List<TimeOutTaskListBean> list);
    void onDeletePoint();
}
