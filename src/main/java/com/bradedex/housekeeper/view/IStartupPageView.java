/*
 * What the start screen shows for the automatic login: the user's login answer, or the error text.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;

import www.jinke.com.library.db.LoginInfo;

public interface IStartupPageView extends BaseView {
    void onLoginInfo(LoginInfo info);

    void onLoginError(String msg);
}
