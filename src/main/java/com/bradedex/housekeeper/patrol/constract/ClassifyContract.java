/*
 * Defines the classify listing and keyword search as View, Presenter and Model roles. Each
 * Presenter method has a Model twin with the same arguments plus a callback typed
 * List<ClassifyBean>, the same list the matching View success method takes. The View declares only
 * one error method, getClassifyListError.
 */
package com.bradedex.housekeeper.patrol.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.patrol.bean.ClassifyBean;

import java.util.List;

/**
 * @description 巡更的巡更点分类业务协议类.
 */

public interface ClassifyContract {
    interface View extends BaseView {
        // 巡更的巡更点分类业务
        void getClassifyListSuccess(List<ClassifyBean> classifyList);
        void getClassifyListError(String msg);
        // 巡更的巡更点分类搜索业务
        void searchClassifyListSuccess(List<ClassifyBean> classifyList);
    }

    interface Presenter {
        void getClassifyList();
        void searchClassifyList(String keyword);
    }

    interface Model {
        void getClassifyList(BaseModelCallBack<List<ClassifyBean>> modelCallBack);
        void searchClassifyList(String keyword, BaseModelCallBack<List<ClassifyBean>> modelCallBack);
    }
}
