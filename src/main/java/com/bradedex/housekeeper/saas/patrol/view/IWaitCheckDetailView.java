/*
 * Same shape as ICheckPatrolView: BaseView plus an examine-plan callback and a failure callback
 * with code and message.
 */
package com.bradedex.housekeeper.saas.patrol.view;

import com.bradedex.housekeeper.saas.patrol.base.BaseView;

public interface IWaitCheckDetailView extends BaseView {
    void toExaminePlan();
    void onFailed(String code, String msg);
}
