/*
 * Declares the shop list roles: the presenter takes a parameter map, the model fetches
 * ShopListBean entries through a typed callback, and the view either binds the list or receives an
 * error message.
 */
package com.bradedex.housekeeper.ammeter.contract;

import com.bradedex.housekeeper.ammeter.bean.ShopListBean;
import com.bradedex.housekeeper.base.BaseModelCallBack;

import java.util.List;
import java.util.Map;

/**
 * 门牌的契约类。
 */
public interface ShopListContract {

    /**
     * 抽离UI行为。
     */
    interface View {

        /**
         * Receives beans whose getters already merge the two key spellings for name and code.
         */
        void bindShopList(List<ShopListBean> list);

        void onFetchShopListError(String msg);

    }

    interface Presenter {

        /**
         * 获取门牌列表。
         *
         * @param paramsMap 请求参数。
         */
        void fetchShopList(Map<String, Object> paramsMap);

    }

    /**
     * 数据管道。
     */
    interface Model {

        /**
         * 获取门牌列表。
         *
         * @param paramsMap 请求参数。
         * @param callBack 回调。
         */
        void fetchShopList(Map<String, Object> paramsMap,
                           BaseModelCallBack<List<ShopListBean>> callBack);

    }
}
