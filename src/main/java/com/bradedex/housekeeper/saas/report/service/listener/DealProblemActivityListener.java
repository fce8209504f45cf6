/*
 * Callbacks for a process-detail request that yields a NodeDetailBean, or else an error code and
 * message.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.NodeDetailBean;

public interface DealProblemActivityListener {
    void getProcessDetailonNext(NodeDetailBean data);

    void getProcessDetailonError(String code, String msg);
}
