package com.bradedex.housekeeper.pzxj.service;

import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.bradedex.housekeeper.pzxj.net.listener.OnFileRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnReportCategroyRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnReportCommitRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Issue-report requests: report categories and their children, photo upload and the report itself.
 */
public interface ReportClassBiz {

    void reportClassList(String id, OnRequestListener listener);

    void uploadImg(MultipartBody.Part photo, OnFileRequestListener listener);

    void reportCategroy(int categroyId, OnReportCategroyRequestListener listener);

    void reportDefault(int parentId, int categroyId, OnReportCategroyRequestListener listener);

    void reportCommit(List<LocalMedia> selectFiles, ReportCommitDataBean commitDataBean,
                      WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean,
                      String workProjectName, String thirdProjectId, int workProjectTaskId,
                      String workProjectTaskName, OnReportCommitRequestListener listener);
}
