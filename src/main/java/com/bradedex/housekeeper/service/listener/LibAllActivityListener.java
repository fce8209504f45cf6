/*
 * Callbacks for a LibAllInfo result from getScenePage, or an error code and message.
 */
package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.LibAllInfo;

public interface LibAllActivityListener {

    void getScenePageonNext(LibAllInfo libAllInfo);

    void getScenePageonError(String code, String msg);

}
