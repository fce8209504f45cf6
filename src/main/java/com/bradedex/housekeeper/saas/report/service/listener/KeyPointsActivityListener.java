package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.KeyPointBean;

/**
 * Returns a KeyPointBean from getGJContentData, or that request's error code and message.
 */
public interface KeyPointsActivityListener {
    void getGJContentDataOnNext(KeyPointBean keyPointBean);

    void getGJContentDataOnError(String code, String msg);
}
