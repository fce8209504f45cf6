/*
 * Callbacks for the task list screen: loading, errors as code and message, the fetched task
 * entity, and the list of offline records whose upload has ended.
 */
package com.bradedex.housekeeper.pzxj.iview;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.pzxj.entity.PzxjOfflineBean;
import com.bradedex.housekeeper.pzxj.entity.QualityInspectionTaskEntity;

import java.util.List;

public interface QualityInspectionTasksView extends BaseView{
    @Override
    void showLoading();

    /**
     * 离线数据提交完成
     */
    void UploadEnd(List<PzxjOfflineBean.OfflineBean> endList);

    void onError(String errCode,String errorMsg);

    void getSuccess(QualityInspectionTaskEntity qualityInspectionTaskEntity);
}
