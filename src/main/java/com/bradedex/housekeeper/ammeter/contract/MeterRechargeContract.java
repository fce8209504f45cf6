/*
 * Declares the meter recharge roles: the presenter fetches owner data for the view to bind and
 * separately submits a recharge, and the model performs both requests and reports each through a
 * BaseModelCallBack.
 */
package com.bradedex.housekeeper.ammeter.contract;

import com.bradedex.housekeeper.ammeter.bean.MeterOwnerBean;
import com.bradedex.housekeeper.base.BaseModelCallBack;

import java.util.List;
import java.util.Map;

/**
 * 电表充值页面的契约类。
 */
public interface MeterRechargeContract {

    /**
     * 抽离UI行为。
     */
    interface View {

        /**
         * 绑定表基信息。
         *
         * @param list 表基信息列表。
         */
        void bindMeterOwner(List<MeterOwnerBean> list);

        /**业主信息获取失败 */
        void onFetchMeterOwnerError(String msg);

        /**提交成功*/
        void onSubmitMeterRechargeSuccess();

        /**提交充值请求时报错*/
        void onSubmitMeterRechargeError(String msg);

    }

    /**
     * Both requests take a map with object values, so callers may pass parameters that are not
     * strings.
     */
    interface Presenter {

        /**
         * 获取收费信息。
         *
         * @param params 获取收费信息的请求参数。
         */
        void fetchMeterOwner(Map<String, Object> params);

        /**
         * 提交充值信息到服务器。
         *
         * @param params 请求参数。
         */
        void submitMeterRecharge(Map<String, Object> params);

    }

    /**
     * The callback of fetchMeterOwner is typed to List<MeterOwnerBean>, while that of
     * submitMeterRecharge is raw, and the matching success callback on the view takes no data.
     */
    interface Model {

        /**
         * 获取收费信息。
         *
         * @param params        获取收费信息的请求参数。
         * @param modelCallBack 回调。
         */
        void fetchMeterOwner(Map<String, Object> params,
                             BaseModelCallBack<List<MeterOwnerBean>> modelCallBack);

        /**
         * 提交充值信息到服务器。
         *
         * @param params        请求参数。
         * @param modelCallBack 回调。
         */
        void submitMeterRecharge(Map<String, Object> params,
                                 BaseModelCallBack modelCallBack);

    }
}
