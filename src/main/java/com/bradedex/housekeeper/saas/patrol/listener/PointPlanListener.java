/*
 * Callback of the "isStart" request: the chosen task's points, or the error.
 */
package com.bradedex.housekeeper.saas.patrol.listener;

import com.bradedex.housekeeper.saas.patrol.bean.IsStartBean;

public interface PointPlanListener {
    void onIsStart(IsStartBean isStartBean);

    void onError(String title, String message);
}
