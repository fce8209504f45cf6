/*
 * Callbacks for the sign-in flow: showing and hiding loading, errors, an IsStartBean status,
 * sign-in and system time as strings, sign-out, and punch-card success or failure with code and
 * message.
 */
package com.bradedex.housekeeper.saas.patrol.view;

import com.bradedex.housekeeper.saas.patrol.bean.IsStartBean;

public interface PatrolSignInView {
    void showLoading();
    void hideLoading();
    void onError(String message);
    void isStart(IsStartBean isStartBean);
    void signInSuccess(String time);
    void signOutSuccess();
    void getSystemTimeSuccess(String time);
    void patrolPunchCardSuccess();
    void patrolCardFailed(String code, String msg);
}
