/*
 * Receives every outcome a reporting home page needs: title data, one project's details, paged and
 * finished project lists, save and submit acknowledgements, type options, account addition and
 * project stages. Each success method takes the whole HttpResult rather than its unwrapped data,
 * so the receiver reads the payload itself. Failures arrive separately as a code and message
 * through onError.
 */
package com.bradedex.housekeeper.development.iview;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.development.entity.HomeTitleEntity;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.entity.ProjectDetailEntity;
import com.bradedex.housekeeper.development.entity.SelectTypeEntity;
import com.bradedex.housekeeper.development.entity.StateEntity;
import com.bradedex.housekeeper.development.net.HttpResult;

import java.util.List;

/**
 * 报备首页面
 */

public interface DevelopmentHomeView extends BaseView {
    void onError(String errorCode, String errorMsg);
    void getTitleSuccess(HttpResult<HomeTitleEntity> result);
    void getProjectById(HttpResult<ProjectDetailEntity> result);
    void selectProjectByPar(HttpResult<List<ProjectByParEntity>> result);
    void selectFinish(HttpResult<List<ProjectByParEntity>> result);
    void addEditProject(HttpResult result);
    void submitProject(HttpResult result);
    void selectType(HttpResult<List<SelectTypeEntity>> result);
    //添加账号
    void addProjectAccount(HttpResult result);
    //项目阶段
    void  selectProjectStateByIdSuccess(HttpResult<List<StateEntity>> result);

    @Override
    void showLoading();
}
