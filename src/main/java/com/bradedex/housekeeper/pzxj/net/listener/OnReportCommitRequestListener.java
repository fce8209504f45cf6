/*
 * Callbacks for a report submission: success with a T value, a failed submission, or an error code
 * and message.
 */
package com.bradedex.housekeeper.pzxj.net.listener;

import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OnReportCommitRequestListener<T> {

    void onReportCommit(T data);

    /**
     * Hands back the failed report's photos, data bean, check item, ids, list position, key item
     * and remark.
     */
    void onCommitError(List<LocalMedia> images, ReportCommitDataBean dataBean, WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean taskCheckItem, String workId, String taskId, int clickPosition, String keyItem, String keyItemValue, String remark);

    void onError(String errorCode, String errorMsg);
}
