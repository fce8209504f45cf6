/*
 * Callbacks for an inspection-task detail screen: loading, errors as code and message, the task
 * detail, its drawing pictures, and the untyped result of committing check work.
 */
package com.bradedex.housekeeper.pzxj.iview;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.pzxj.entity.WordPictureEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;

public interface InspectionDetailView extends BaseView {
    @Override
    void showLoading();

    void onError(String errCode,String errorMsg);

    void getSuccess(WorkInfoDetailEntity workInfoDetailEntity);

    void getPhotoSuccess(WordPictureEntity wordPictureEntity);

    void commitCheckWork(Object object);
}
