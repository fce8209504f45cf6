/*
 * Loads point levels, the filter type list as ClassifyBean items, and pages of points filtered by
 * a Map<String,String>. Only getPointList is paged: its Presenter form takes an int type that the
 * Model form lacks, and each result goes either to getPointListSuccess or to loadMoreData, both
 * taking List<PointBean>. Each of the three requests has its own success and error pair in the
 * View.
 */
package com.bradedex.housekeeper.patrol.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.patrol.bean.ClassifyBean;
import com.bradedex.housekeeper.patrol.bean.PointBean;
import com.bradedex.housekeeper.patrol.bean.PointLevelBean;

import java.util.List;
import java.util.Map;

/**
 * @description 巡更点相关业务.
 */

public interface PatrolPointContract {
    interface View extends BaseView {
        // 巡更级别列表查询业务
        void getPointLevelSuccess(List<PointLevelBean> levelList);
        void getPointLevelError(String msg);
        // 巡更点列表查询
        void getPointListSuccess(List<PointBean> pointBeanList);
        void getPointListError(String msg);
        void loadMoreData(List<PointBean> pointBeanList);
        // 筛选类型列表查询
        void getFilterTypeSuccess(List<ClassifyBean> result);
        void getFilterTypeError(String msg);
    }
    interface Presenter {
        void getPointLevelList();
        void getPointList(Map<String,String> map,int type);
        void getFilterTypeList();
    }
    interface Model {
        void getPointLevelList(BaseModelCallBack<List<PointLevelBean>> modelCallBack);
        void getPointList(Map<String,String> map,BaseModelCallBack<List<PointBean>> modelCallBack);
        void getFilterTypeList(BaseModelCallBack<List<ClassifyBean>> modelCallBack);
    }
}
