package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.HealthMyAchievementBean;

public interface HealthMyAchievementView extends BaseView {
    void getMyAchieveList(HealthMyAchievementBean.DataBean bean);

    void onError(int flag);
}
