/*
 * Fetches the whole tag list with no arguments. The Model's callback carries List<TagsBean>, which
 * getLabelListSuccess receives, and failures come as a message to getLabelListError.
 */
package com.bradedex.housekeeper.patrol.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.patrol.bean.TagsBean;

import java.util.List;

/**
 * @description 巡更标签查询业务.
 */

public interface TagListContract {
    interface View extends BaseView{
        void getLabelListSuccess(List<TagsBean> tagList);
        void getLabelListError(String msg);
    }
    interface Presenter {
        void getLabelList();
    }
    interface Model {
        void getLabelList(BaseModelCallBack<List<TagsBean>> modelCallBack);
    }
}
