/*
 * Receives results for a channel supervisor's project centre: paged and finished project lists,
 * SelectExpandEntity options, a state-update acknowledgement and a project's stage list. Each
 * success callback gets the full HttpResult. Errors arrive as a code and message through onError.
 */
package com.bradedex.housekeeper.development.iview;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.entity.SelectExpandEntity;
import com.bradedex.housekeeper.development.entity.StateEntity;
import com.bradedex.housekeeper.development.net.HttpResult;

import java.util.List;

/**
 * @Description: 渠道主管拓客中心
 */

public interface PrincipalProjectView  extends BaseView {
    void onError(String errorCode, String errorMsg);

    void selectProjectByPar(HttpResult<List<ProjectByParEntity>> result);

    void  projectSelectFinish(HttpResult<List<ProjectByParEntity>> result);

    void onSelectExpand(HttpResult<List<SelectExpandEntity>> result);

    void updateState(HttpResult result);

    //项目阶段
    void  selectProjectStateByIdSuccess(HttpResult<List<StateEntity>> result);

    @Override
    void showLoading();

}
