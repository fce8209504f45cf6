/*
 * Callbacks for a check-item detail screen. They cover loading and errors, requirement data, the
 * item's prior work, an image upload, a commit, checker user info and score marks, plus an
 * offline-save signal.
 */
package com.bradedex.housekeeper.pzxj.iview;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.pzxj.entity.CheckMarkEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportHistoryCheckUserEntity;
import com.bradedex.housekeeper.pzxj.entity.RequireBean;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkCheckItemWorkEntity;

public interface ExaminationDetailView extends BaseView {
    @Override
    void showLoading();

    void onError(String errCode,String errorMsg);

    void onRequireSuccess(RequireBean requireBean);

    void offlineSave();

    void workCheckItemWork(WorkCheckItemWorkEntity entity);

    void uploadImg(UploadImgEntity entity);

    void commitCheckWork(Object object,boolean back);

    void checkUser(ReportHistoryCheckUserEntity entity);

    /**
     * Receives the same entity type that HttpMethods.workScaleMarks declares for its subscriber.
     */
    void workScaleMarks(CheckMarkEntity entity);
}
