/*
 * Receives a WorkOrderBean from the initial data load, or an error code and message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.WorkOrderBean;

public interface GrabSingleFragmentView {
    void initDateOnNext(WorkOrderBean baseEntry);
    void initDateOnError(String code, String message);
}
