/*
 * Fetches the option lists used when adding a meter (gateways, a store number, serial ports,
 * groups, classifications, models, CT ratios, balance-reminder rules and power-off rules) and then
 * submits the finished AddAmmeterBean. Every method follows the same pattern. An anonymous
 * SubscriberOnNextListener is wrapped in a MySubscriber and handed to a static HttpApi call, and
 * the listener then passes the outcome to the caller's BaseModelCallBack. The class has no fields,
 * so its calls share no state and can be made in any order or repeated.
 */
package com.bradedex.housekeeper.ammeter.model;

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
import com.bradedex.housekeeper.ammeter.contract.AddAmmeterContract;
import com.bradedex.housekeeper.ammeter.http.HttpApi;
import com.bradedex.housekeeper.ammeter.http.MySubscriber;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.housefitment.http.SubscriberOnNextListener;

import java.util.List;
import java.util.Map;

public class AddAmmeterModel implements AddAmmeterContract.Model{
    @Override
    public void getGateway(final BaseModelCallBack callBack) {
        // Only a non-null list reaches onSuccess. A null reply is dropped, so neither onSuccess
        // nor onFailure fires and a caller waiting on the callback hears nothing.
        SubscriberOnNextListener<List<GatewayBean>> listener = new SubscriberOnNextListener<List<GatewayBean>>() {
            @Override
            public void onNext(List<GatewayBean> gatewayBeans) {
                if (gatewayBeans!=null){
                    callBack.onSuccess(gatewayBeans);
                }
            }

            // The caller receives only msg. errorCode is discarded here, as in every method of
            // this class, so callers cannot tell one kind of failure from another.
            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);
            }
        };
        // This request takes no parameters: the subscriber is its only argument. The result comes
        // back through the listener, not as a return value.
        HttpApi.getGateway(new MySubscriber<List<GatewayBean>>(listener));
    }

    /**
     * data is passed to HttpApi.getStoreNumber unchanged as the request parameters. The reply is a
     * single AmmeterHouseBean, not a list.
     */
    @Override
    public void getStoreNumber(Map<String, String> data, final BaseModelCallBack callBack) {
        SubscriberOnNextListener<AmmeterHouseBean> listener = new SubscriberOnNextListener<AmmeterHouseBean>() {
            @Override
            public void onNext(AmmeterHouseBean houseBean) {
                if (houseBean!=null){
                    callBack.onSuccess(houseBean);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);
            }
        };
        // In these HttpApi calls the subscriber comes first and data second. This is the reverse
        // of the map-first order used by the fetch methods in the other models.
        HttpApi.getStoreNumber(new MySubscriber<AmmeterHouseBean>(listener),data);
    }

    /**
     * Forwards data unchanged and delivers the PortBean list. A null reply is dropped, just as in
     * getGateway.
     */
    @Override
    public void getSerialPort(Map<String, String> data, final BaseModelCallBack callBack) {
        SubscriberOnNextListener<List<PortBean>> listener = new SubscriberOnNextListener<List<PortBean>>() {
            @Override
            public void onNext(List<PortBean> portBeans) {
                if (portBeans!=null){
                    callBack.onSuccess(portBeans);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);
            }
        };
        HttpApi.getSerialPort(new MySubscriber<List<PortBean>>(listener),data);
    }

    /**
     * Forwards data unchanged and passes the GroupBean list to onSuccess when it is non-null.
     */
    @Override
    public void getGrouping(Map<String, String> data, final BaseModelCallBack callBack) {
        SubscriberOnNextListener<List<GroupBean>> listener = new SubscriberOnNextListener<List<GroupBean>>() {
            @Override
            public void onNext(List<GroupBean> groupBeans) {
                if (groupBeans!=null){
                    callBack.onSuccess(groupBeans);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);
            }
        };
        HttpApi.getGrouping(new MySubscriber<List<GroupBean>>(listener),data);
    }

    /**
     * Takes no parameters. The AmmeterClassifyBean list goes to onSuccess only when it is
     * non-null.
     */
    @Override
    public void getClassify(final BaseModelCallBack callBack) {
        SubscriberOnNextListener<List<AmmeterClassifyBean>> listener = new SubscriberOnNextListener<List<AmmeterClassifyBean>>() {
            @Override
            public void onNext(List<AmmeterClassifyBean> ammeterClassifyBeans) {
                if (ammeterClassifyBeans!=null){
                    callBack.onSuccess(ammeterClassifyBeans);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);
            }
        };
        HttpApi.getClassify(new MySubscriber<List<AmmeterClassifyBean>>(listener));
    }

    /**
     * Takes no parameters and delivers the AmmeterModelBean list. A null reply produces no
     * callback.
     */
    @Override
    public void getModel(final BaseModelCallBack callBack) {
        SubscriberOnNextListener<List<AmmeterModelBean>> listener = new SubscriberOnNextListener<List<AmmeterModelBean>>() {
            @Override
            public void onNext(List<AmmeterModelBean> ammeterModelBeans) {
                if (ammeterModelBeans!=null){
                    callBack.onSuccess(ammeterModelBeans);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);
            }
        };
        HttpApi.getModel(new MySubscriber<List<AmmeterModelBean>>(listener));
    }

    /**
     * Calls HttpApi.getProportion and delivers a list of CTBean. A null reply is ignored.
     */
    @Override
    public void getProportion(final BaseModelCallBack callBack) {
        SubscriberOnNextListener<List<CTBean>> listener = new SubscriberOnNextListener<List<CTBean>>() {
            @Override
            public void onNext(List<CTBean> ctBeans) {
                if (ctBeans!=null){
                    callBack.onSuccess(ctBeans);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);
            }
        };
        HttpApi.getProportion(new MySubscriber<List<CTBean>>(listener));
    }

    /**
     * Although the method is named for balance rules, it calls HttpApi.getRemindRule and delivers
     * RemindRuleBean items.
     */
    @Override
    public void getBalanceRule(final BaseModelCallBack callBack) {
        SubscriberOnNextListener<List<RemindRuleBean>> listener = new SubscriberOnNextListener<List<RemindRuleBean>>() {
            @Override
            public void onNext(List<RemindRuleBean> remindRuleBeans) {
                if (remindRuleBeans!=null){
                    callBack.onSuccess(remindRuleBeans);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);
            }
        };
        HttpApi.getRemindRule(new MySubscriber<List<RemindRuleBean>>(listener));
    }

    /**
     * Calls HttpApi.getPowerOffRule and passes the PowerOffRuleBean list to onSuccess when it is
     * non-null.
     */
    @Override
    public void getOffRule(final BaseModelCallBack callBack) {
        SubscriberOnNextListener<List<PowerOffRuleBean>> listener = new SubscriberOnNextListener<List<PowerOffRuleBean>>() {
            @Override
            public void onNext(List<PowerOffRuleBean> powerOffRuleBeans) {
                if (powerOffRuleBeans!=null){
                    callBack.onSuccess(powerOffRuleBeans);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);
            }
        };
        HttpApi.getPowerOffRule(new MySubscriber<List<PowerOffRuleBean>>(listener));
    }

    /**
     * Sends addAmmeterBean to HttpApi.submitAddAmmeter as given. onSuccess receives the returned
     * AmmeterSuccessBean, and a null reply is dropped without any callback, as in the fetch
     * methods.
     */
    @Override
    public void submit(final AddAmmeterBean addAmmeterBean, final BaseModelCallBack callBack) {
        final SubscriberOnNextListener<AmmeterSuccessBean> listener = new SubscriberOnNextListener<AmmeterSuccessBean>() {
            @Override
            public void onNext(AmmeterSuccessBean ammeterSuccessBean) {
                if (ammeterSuccessBean!=null){
                    callBack.onSuccess(ammeterSuccessBean);
                }
            }

            // Only msg is forwarded to onFailure; the errorCode is lost.
            @Override
            public void onError(String errorCode, String msg) {
                callBack.onFailure(msg);
            }
        };
        HttpApi.submitAddAmmeter(new MySubscriber<AmmeterSuccessBean>(listener),addAmmeterBean);
    }
}
