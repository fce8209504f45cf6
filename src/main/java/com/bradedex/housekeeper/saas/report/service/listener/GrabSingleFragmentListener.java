package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.WorkOrderBean;

/**
 * Delivers a WorkOrderBean for initDate, or that request's error code and message.
 */
public interface GrabSingleFragmentListener {
    void initDateOnNext(WorkOrderBean data);

    void initDateOnError(String code, String msg);
}
