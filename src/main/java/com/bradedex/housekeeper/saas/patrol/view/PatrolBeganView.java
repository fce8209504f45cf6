/*
 * Delivers a SignPatrolListBean on success, while showLoading and showMessage take no arguments.
 */
package com.bradedex.housekeeper.saas.patrol.view;

import com.bradedex.housekeeper.saas.patrol.bean.SignPatrolListBean;

public interface PatrolBeganView {
    void onSuccess(SignPatrolListBean signListBean);

    void showLoading();

    void showMessage();
}
