package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.MakeHealthyCodeBean;
import com.bradedex.housekeeper.bean.ProjectInfoBean;

public interface HealthMakeCodeView extends BaseView {
    void createCode(MakeHealthyCodeBean codeBean);

    void getProjectInfo(ProjectInfoBean bean);

    void onError();
}
