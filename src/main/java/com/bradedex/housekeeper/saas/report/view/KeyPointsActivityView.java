/*
 * Receives key-point content as a KeyPointBean, or an error code and message on failure.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.KeyPointBean;

public interface KeyPointsActivityView {
    void getGJContentDataOnNext(KeyPointBean baseEntry);
    void getGJContentDataOnError(String code, String message);
}
