/*
 * Callbacks for a NodeDetailBean process-detail load and its error, plus a no-data success and an
 * error for grabSingle.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.NodeDetailBean;

public interface FoundProblemActivityView {
    void getProcessDetailonNext(NodeDetailBean baseEntry);
    void getProcessDetailonError(String code, String message);


    void grabSingleonNext();

    void grabSingleonError(String code, String message);
}
