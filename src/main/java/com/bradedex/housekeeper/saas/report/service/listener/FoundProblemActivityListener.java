/*
 * Two independent request results. A grabSingle success carries no data, and a process-detail
 * success carries a NodeDetailBean; both failures give a code and message.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.NodeDetailBean;

public interface FoundProblemActivityListener {
    void grabSingleonNext();

    void grabSingleonError(String code, String msg);

    void getProcessDetailonNext(NodeDetailBean data);

    void getProcessDetailonError(String code, String msg);
}
