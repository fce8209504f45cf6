package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.PeopleListEntity;

public interface PeopleListView extends BaseView {
    void getListData(boolean isRefresh, PeopleListEntity info);

    void getListDataError(boolean isRefresh, String errorMsg);

    void deleteSuccess();
}
