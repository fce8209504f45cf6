/*
 * Searches points with a Map<String,String> of criteria and returns List<PointBean>, the same type
 * as in PatrolPointContract. Unlike that contract there is no paging type and no loadMoreData, so
 * every result goes to searchPointListSuccess.
 */
package com.bradedex.housekeeper.patrol.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.patrol.bean.PointBean;

import java.util.List;
import java.util.Map;

/**
 * @description 通过搜索点位查询巡更点列表业务.
 */

public interface PointSearchContract {
    interface View extends BaseView{
        // 巡更点列表查询
        void searchPointListSuccess(List<PointBean> pointList);
        void searchPointListError(String msg);
    }
    interface Presenter{
        void searchPointList(Map<String,String> map);
    }
    interface Model{
        void searchPointList(Map<String,String> map, BaseModelCallBack<List<PointBean>> modelCallBack);
    }
}
