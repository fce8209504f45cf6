package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;

public interface PeopleMessageProcessView extends BaseView {
    void onHandleSuccess();
}
