/*
 * Adds to BaseView a callback for once a plan is examined, plus a failure callback with code and
 * message.
 */
package com.bradedex.housekeeper.saas.patrol.view;

import com.bradedex.housekeeper.saas.patrol.base.BaseView;

public interface ICheckPatrolView extends BaseView {
    void toExaminePlan();
    void onFailed(String code, String msg);
}
