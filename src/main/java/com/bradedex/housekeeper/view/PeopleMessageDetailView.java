package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.PeopleInfoEntity;

public interface PeopleMessageDetailView extends BaseView {
    void onDetailData(PeopleInfoEntity.DataBean data);
}
