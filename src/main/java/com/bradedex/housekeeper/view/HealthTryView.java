package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.HealthyCodeListBean;

public interface HealthTryView extends BaseView {
    void getHealthyCodeList(HealthyCodeListBean data);

    void onError();
}
