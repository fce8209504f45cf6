/*
 * Loads the level list and the patrol history list, with the history filters passed as a
 * Map<String,String>. The Presenter's extra int type is missing from the Model, so the Presenter
 * chooses between getPatrolHistorySuccess and loadMoreData for each returned page, and both take
 * List<PatrolHistoryBean>.
 */
package com.bradedex.housekeeper.patrol.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.patrol.bean.PatrolHistoryBean;
import com.bradedex.housekeeper.patrol.bean.PointLevelBean;

import java.util.List;
import java.util.Map;

/**
 * @description 巡更记录业务.
 */

public interface PatrolHistoryContract {
    interface View extends BaseView {
        // 巡更分级列表业务
        void getLevelListSuccess(List<PointLevelBean> levelList);
        void getLevelListError(String msg);
        // 巡更记录业务
        void getPatrolHistorySuccess(List<PatrolHistoryBean> historyList);
        void getPatrolHistoryError(String msg);
        void loadMoreData(List<PatrolHistoryBean> historyList);
    }
    interface Presenter {
        void getLevelList();
        void getPatrolHistory(Map<String,String> map,int type);
    }
    interface Model {
        void getLevelList(BaseModelCallBack<List<PointLevelBean>> modelCallBack);
        void getPatrolHistory(Map<String,String> map,BaseModelCallBack<List<PatrolHistoryBean>> modelCallBack);
    }
}
