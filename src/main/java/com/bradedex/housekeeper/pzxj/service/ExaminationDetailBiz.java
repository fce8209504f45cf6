package com.bradedex.housekeeper.pzxj.service;

import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.ReportHistoryCheckUserDataBean;
import com.bradedex.housekeeper.pzxj.net.listener.OnCommitCheckWorkRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnFileRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnWorkScaleMarksRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.WorkCheckItemWorkListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Check-item requests: the item's marks, the work done on it, its history inspectors, picture upload
 * and sending the work (the failure hands back everything needed to keep it offline).
 */
public interface ExaminationDetailBiz {

    void commitCheckWork(List<LocalMedia> selectFiles, CheckWorkDataBean commitDataBean,
                         WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean,
                         String workProjectName, String thirdProjectId, int workProjectTaskId, String categoryName,
                         String workProjectTaskName, String score, String totalScore,
                         OnCommitCheckWorkRequestListener listener);

    void uploadImg(MultipartBody.Part photo, OnFileRequestListener listener);

    void reportHistoryCheckUser(ReportHistoryCheckUserDataBean bean, OnRequestListener listener);

    void workScaleMarks(int checkItemId, OnWorkScaleMarksRequestListener listener);

    void workCheckItemWork(int workProjectTaskId, int checkItemId, WorkCheckItemWorkListener listener);
}
