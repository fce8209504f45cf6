package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.TestInfo;

/**
 * Callbacks for a registration result as TestInfo, or an error code and message.
 */
public interface RegisterActivityListener {

    void getRegisterDataOnNext(TestInfo testInfo);

    void getRegisterDataOnError(String code, String msg);

}
