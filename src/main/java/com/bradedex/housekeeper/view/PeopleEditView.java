package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.ui.activity.people.bean.QueryByNameBean;

import java.util.List;

public interface PeopleEditView extends BaseView {
    void saveSuccess();

    void queryByNameNext(List<QueryByNameBean.ResultBean> beans, String name);
}
