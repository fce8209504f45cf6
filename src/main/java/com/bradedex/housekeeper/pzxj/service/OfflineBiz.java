package com.bradedex.housekeeper.pzxj.service;

import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.bradedex.housekeeper.pzxj.net.listener.OnOfflineRequestListener;

/**
 * Sending records kept offline: a check item's work or an issue report; each answer names the record it was for.
 */
public interface OfflineBiz {

    void commitCheckWork(CheckWorkDataBean commitDataBean, OnOfflineRequestListener listener);

    void reportCommit(ReportCommitDataBean commitDataBean, OnOfflineRequestListener listener);
}
