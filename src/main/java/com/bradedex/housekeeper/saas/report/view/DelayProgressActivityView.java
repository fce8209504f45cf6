/*
 * Callbacks for a NodeDelayBean process-detail load and its error, plus reCall and reCallError for
 * a second request's outcome.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.NodeDelayBean;

public interface DelayProgressActivityView  {
    void getProcessDetailOnNext(NodeDelayBean baseEntry);
    void getProcessDetailOnError(String code, String message);

    void reCall();

    void reCallError(String code, String message);
}
