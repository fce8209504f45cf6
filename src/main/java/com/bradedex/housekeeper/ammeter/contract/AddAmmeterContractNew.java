/*
 * Declares the add-meter screen's three roles: a View with one success callback per request plus a
 * shared requestError, a Presenter that takes each request, and a Model that performs it and
 * answers through a BaseModelCallBack. Lookups such as getClassify or getModel take no arguments,
 * getStoreNumber, getSerialPort and getGrouping take a string map of parameters, and submit takes
 * the filled AddAmmeterBean.
 */
package com.bradedex.housekeeper.ammeter.contract;

import com.bradedex.housekeeper.ammeter.bean.AddAmmeterBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterClassifyBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterHouseBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterModelBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterSuccessBean;
import com.bradedex.housekeeper.ammeter.bean.CTBean;
import com.bradedex.housekeeper.ammeter.bean.GatewayBean;
import com.bradedex.housekeeper.ammeter.bean.GroupBean;
import com.bradedex.housekeeper.ammeter.bean.PortBean;
import com.bradedex.housekeeper.ammeter.bean.PowerOffRuleBean;
import com.bradedex.housekeeper.ammeter.bean.RemindRuleBean;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;

import java.util.List;
import java.util.Map;

public interface AddAmmeterContractNew {
    /**
     * Extends BaseView; a submit succeeds through submitNext with an AmmeterSuccessBean, and each
     * lookup succeeds through its own Next method.
     */
    interface View extends BaseView {
        void getStoreNumberNext(AmmeterHouseBean ammeterHouseBean);

        void getClassifyNext(List<AmmeterClassifyBean> ammeterClassifyBeanList);

        void getSerialPortNext(List<PortBean> portBeanList);

        void getProportionNext(List<CTBean> ctBeanList);

        void getGatewayNext(List<GatewayBean> gatewayBeanList);

        void getModelNext(List<AmmeterModelBean> modelBeanList);

        void getOffRuleNext(List<PowerOffRuleBean> offRuleBeanList);

        void getBalanceRuleNext(List<RemindRuleBean> remindRuleBeanList);

        void submitNext(AmmeterSuccessBean ammeterSuccessBean);

        void getGroupingNext(List<GroupBean> groupBeans);

        /**
         * All ten requests share this callback, so only the message tells which one failed.
         */
        void requestError(String msg);
    }

    interface Presenter {

        void getStoreNumber(Map<String, String> params);

        void getClassify();

        void getSerialPort(Map<String, String> params);

        void getProportion();

        void getGateway();

        void getModel();

        void getOffRule();

        void getBalanceRule();

        void submit(AddAmmeterBean addAmmeterBean);

        void getGrouping(Map<String, String> params);
    }

    /**
     * Every Model method matches a Presenter method and adds a raw BaseModelCallBack, so the
     * result type is not checked at compile time.
     */
    interface Model {
        void getStoreNumber(Map<String, String> params, BaseModelCallBack modelCallBack);

        void getClassify(BaseModelCallBack modelCallBack);

        void getSerialPort(Map<String, String> params, BaseModelCallBack modelCallBack);

        void getProportion(BaseModelCallBack modelCallBack);

        void getGateway(BaseModelCallBack modelCallBack);

        void getModel(BaseModelCallBack modelCallBack);

        void getOffRule(BaseModelCallBack modelCallBack);

        void getBalanceRule(BaseModelCallBack modelCallBack);

        void submit(AddAmmeterBean addAmmeterBean, BaseModelCallBack modelCallBack);

        void getGrouping(Map<String, String> params, BaseModelCallBack modelCallBack);

    }
}
