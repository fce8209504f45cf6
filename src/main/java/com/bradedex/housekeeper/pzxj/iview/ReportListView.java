/*
 * Callbacks for a report form screen: loading and errors, child categories, full and default
 * category sets, the commit outcome, an image upload result and an offline-save signal.
 */
package com.bradedex.housekeeper.pzxj.iview;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyChildEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyEntity;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;

public interface ReportListView extends BaseView {
    @Override
    void showLoading();

    void onError(String errCode, String errorMsg);

    void getSuccess(ReportCategroyChildEntity classList);

    void reportCategroy(ReportCategroyEntity categroyEntity);

    void reportDefault(ReportCategroyEntity categroyEntity);

    /**
     * Both arguments are boxed, so unboxing a null value would throw.
     */
    void reportCommit(Boolean status,Boolean clear);

    void uploadSuccess(UploadImgEntity entity);

    void offlineSave();
}
