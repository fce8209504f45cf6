/*
 * Callbacks for offline sends: each success carries its T result plus the check-work or report
 * bean that was sent, and errors carry both beans.
 */
package com.bradedex.housekeeper.pzxj.net.listener;

import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;

public interface OnOfflineRequestListener<T> {
    void onCommitWork(T data, CheckWorkDataBean dataBean);

    void onReportCommit(T data, ReportCommitDataBean dataBean);

    void onError(String errorCode, String errorMsg, ReportCommitDataBean reportCommitDataBean, CheckWorkDataBean checkWorkDataBean);
}
