/*
 * Receives a NoReadBean after a read-status update, or an error code and message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.NoReadBean;

public interface NewsActivityView {
    void updateReadStatusNext(NoReadBean baseEntry);
    void updateReadStatusError(String code, String message);
}
