/*
 * Defines the view, presenter and model roles for adding a meter. The view asks the presenter for
 * each lookup (getStoreNumber, getClassify, getSerialPort, getProportion, getGateway, getModel,
 * getOffRule, getBalanceRule, getGrouping) and for submit with an AddAmmeterBean. The model
 * performs each request and answers through a BaseModelCallBack, and results reach the view
 * through the Next method of the same stem.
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

/**
 * 添加电表
 */
public interface AddAmmeterContract {

    /**
     * Only getStoreNumberNext and submitNext receive a single bean; every other success callback
     * receives a list.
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
         * This is the only error path for every request, so the call itself does not tell the view
         * whether a lookup or the submit failed.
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
     * The callbacks are the raw BaseModelCallBack type, so the compiler does not check that a
     * delivered result matches the parameter type of the view callback.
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
