package com.bradedex.housekeeper.pzxj.service;

import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.WorkInfoDataBean;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.presenter.QualityInspectionTasksPresenter;

/**
 * Task-list requests: one page of tasks, and sending an offline check or report.
 */
public interface QualityInspectionTasksBiz {

    void commitCheckWork(CheckWorkDataBean commitDataBean, QualityInspectionTasksPresenter listener);

    void reportCommit(ReportCommitDataBean commitDataBean, QualityInspectionTasksPresenter listener);

    void workInfo(WorkInfoDataBean bean, OnRequestListener listener);
}
