/*
 * Fetches project users filtered by a Map<String,String> whose keys the contract leaves open. The
 * Model hands back List<ProjectUserBean>, the type getPeopleListSuccess takes, or else a message
 * for getPeopleListError.
 */
package com.bradedex.housekeeper.patrol.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.patrol.bean.ProjectUserBean;

import java.util.List;
import java.util.Map;

/**
 * @description 巡更查询人员业务.
 */

public interface PeopleListContract {
    interface View extends BaseView {
        // 项目人员列表
        void getPeopleListSuccess(List<ProjectUserBean> peopleList);
        void getPeopleListError(String msg);
    }
    interface Presenter {
        void getPeopleList(Map<String,String> map);
    }
    interface Model {
        void getPeopleList(Map<String,String> map, BaseModelCallBack<List<ProjectUserBean>> modelCallBack);
    }
}
