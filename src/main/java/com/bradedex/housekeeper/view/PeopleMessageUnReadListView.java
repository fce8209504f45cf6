package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.PeopleMsgListEntity;

public interface PeopleMessageUnReadListView extends BaseView {
    void getListData(boolean isRefresh, PeopleMsgListEntity info);

    void getListDataError(boolean isRefresh, String errorMsg);
}
