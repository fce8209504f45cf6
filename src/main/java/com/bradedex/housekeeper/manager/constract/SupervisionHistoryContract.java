/*
 * Declares a paged supervision history lookup in which the Model reports back to the Presenter
 * directly rather than through a BaseModelCallBack. The Presenter therefore exposes
 * onSupervisionHistory and onFail for the Model to call, and the View has a separate onEmptyData
 * case alongside results and failures.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.housemanger.bean.SupervisionHistoryBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface SupervisionHistoryContract {
    public interface IView extends BaseView {
        void onSupervisionHistory(HttpResultPageBean<SupervisionHistoryBean> result);

        void onEmptyData();

        void onFail(String errorMsg);
    }

    public interface IModel {
        void getSupervisionHistory(Map<String, RequestBody> params, IPresenter iPresenter);
    }

    public interface IPresenter {
        void getSupervisionHistory(Map<String, RequestBody> params);

        void onSupervisionHistory(HttpResultPageBean<SupervisionHistoryBean> result);

        void onFail(String errorMsg);
    }
}
