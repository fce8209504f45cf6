/*
 * Groups MVP interfaces whose view gets index data through getData or a failure signal through
 * onError.
 */
package com.bradedex.housekeeper.jzxj.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.jzxj.bean.IndexBean;

/**
 * 建渣主任务-绑定
 */

public class BuildSlagContract {
    public interface Model {

    }
    public interface DataView extends BaseView {
        void getData(IndexBean bean);
        void onError();
    }

    public interface Persenter {
        void getData();

    }
}
