package com.bradedex.housekeeper.service.listener;

/**
 * Success carries no data; failure reports a code and message.
 */
public interface PwdActivityListener {

    void getUpdatePwdNext();

    void getUpdatePwdError(String code, String msg);

}
