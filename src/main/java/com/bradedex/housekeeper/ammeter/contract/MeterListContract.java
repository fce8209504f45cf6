/*
 * Splits fetching the meters of one shop into a View that binds the list or shows an error, a
 * Presenter that starts the fetch, and a Model.
 */
package com.bradedex.housekeeper.ammeter.contract;

import com.bradedex.housekeeper.ammeter.bean.MeterListBean;
import com.bradedex.housekeeper.base.BaseModelCallBack;

import java.util.List;
import java.util.Map;

/**
 * 电表列表的契约类。
 */
public interface MeterListContract {

    /**
     * 抽离UI行为。
     */
    interface View {

        /**
         * 绑定电表列表。
         *
         * @param list
         */
        void bindMeterList(List<MeterListBean> list);

        void onFetchMeterByShopError(String msg);

    }

    interface Presenter {

        /**
         * 获取电表列表。
         *
         * @param params
         */
        void fetchMeterByShop(Map<String, Object> params);

    }

    interface Model {

        /**
         * The callback is typed to List<MeterListBean>, so its result matches the parameter of
         * bindMeterList at compile time; the parameter map takes object values.
         */
        void fetchMeterByShop(Map<String, Object> params,
                              BaseModelCallBack<List<MeterListBean>> modelCallBack);

    }
}
