/*
 * Receives a process detail as a NodeDetailBean, or an error code and message when the request
 * fails.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.NodeDetailBean;

public interface DealProblemActivityView {
    void getProcessDetailonNext(NodeDetailBean baseEntry);
    void getProcessDetailonError(String code, String message);
}
