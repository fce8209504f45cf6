/*
 * Receives the NoReadBean returned by a read-status update, or the update's error code and
 * message.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.NoReadBean;

public interface NewsActivityListener {

    void updateReadStatusNext(NoReadBean noReadBean);

    void updateReadStatusError(String code, String msg);


}
