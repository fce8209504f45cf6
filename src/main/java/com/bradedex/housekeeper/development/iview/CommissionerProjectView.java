/*
 * Receives results for a project listing: an error code and message, or the whole HttpResult of
 * the project list, the finished list, or an end-of-discussion update.
 */
package com.bradedex.housekeeper.development.iview;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.net.HttpResult;

import java.util.List;

/**
 * 佣金项目页面
 */

public interface CommissionerProjectView  extends BaseView {

    void onError(String errorCode, String errorMsg);

    void selectProjectByPar(HttpResult<List<ProjectByParEntity>> result);

    void finishDiscuss(HttpResult result);

    void selectFinish(HttpResult<List<ProjectByParEntity>> result);

    @Override
    void showLoading();
}
