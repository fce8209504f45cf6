/*
 * Callbacks for a login request: a LoginInfo on success, or an error code and message.
 */
package com.bradedex.housekeeper.service.listener;

import www.jinke.com.library.db.LoginInfo;

public interface LoginActivityListener {

    void getUserLoginDataOnNext(LoginInfo loginInfo);

    void getUserLoginDataOnError(String code, String msg);

}
