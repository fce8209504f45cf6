/*
 * Defines how the fire-process screen loads a drill by device ID: the Presenter asks the Model,
 * which answers through a generic BaseModelCallBack, and the DataView receives the DrillBean.
 */
package com.bradedex.housekeeper.manoeuvre.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manoeuvre.bean.DrillBean;

/**
 * Describe:获取消防工艺
 */
public class FireProcessContract {
    public interface Model{

        void getDataList(String deviceId, BaseModelCallBack callBack);
    }

    public interface Presenter{
        void getDataList(String deviceId);
    }

    public interface DataView extends BaseView{
        void getListSuccess(DrillBean fireProcessTypeBeens);
    }
}
