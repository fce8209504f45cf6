/*
 * Receives a plan's patrol times as a PlanPatrolTimeBean, or a failure code and message.
 */
package com.bradedex.housekeeper.saas.patrol.view;

import com.bradedex.housekeeper.saas.patrol.bean.PlanPatrolTimeBean;

public interface IPlanPatrolTimeView {
    void getPlanTimes(PlanPatrolTimeBean mPlanPatrolTimeBean);
    void onFailed(String code, String msg);
}
