/*
 * Callback pair delivering a RegisterProjectBean on success, or an error code and message on
 * failure.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.bean.RegisterProjectBean;

public interface RegisterFirmActivityListener {
    public  void getXMListonNext(RegisterProjectBean registerProjectBea);
    public  void getXMListonError(String code, String message);
}
