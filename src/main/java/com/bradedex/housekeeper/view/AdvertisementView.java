/*
 * What the advertisement start screen shows for its automatic login: the login answer, or the
 * error text.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;

import www.jinke.com.library.db.LoginInfo;

public interface AdvertisementView extends BaseView {
    void onLoginInfo(LoginInfo loginInfo);

    void onLoginError(String msg);
}
