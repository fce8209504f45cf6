package com.bradedex.housekeeper.pzxj.service;

import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.WorkDetailInfoDataBean;
import com.bradedex.housekeeper.pzxj.net.listener.OnCommitCheckWorkRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestPhotoListener;

/**
 * Inspection-detail requests: the task's categories and check items, its drawings, and sending a check.
 */
public interface InspectionDetailBiz {

    void commitCheckWork(CheckWorkDataBean bean, OnCommitCheckWorkRequestListener listener);

    void workDetailInfo(WorkDetailInfoDataBean bean, OnRequestListener listener);

    void workPicture(int workProjectTaskId, OnRequestPhotoListener listener);
}
