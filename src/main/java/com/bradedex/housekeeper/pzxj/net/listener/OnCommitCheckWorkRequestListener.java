/*
 * Callbacks for a check-work submission: success with a T value, a failed submission, or an error
 * code and message.
 */
package com.bradedex.housekeeper.pzxj.net.listener;

import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OnCommitCheckWorkRequestListener<T> {
    void onCommitWork(T data);

    /**
     * Hands back the failed submission's photos, data bean, check item, ids, list position, key
     * item, remark and location strings.
     */
    void onCommitError(List<LocalMedia> images, CheckWorkDataBean dataBean, WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean taskCheckItem, String workId, String taskId, int clickPosition, String keyItem, String keyItemValue, String remark, String latitude, String longitude, String mapAddr);

    void onError(String errorCode, String errorMsg);
}
