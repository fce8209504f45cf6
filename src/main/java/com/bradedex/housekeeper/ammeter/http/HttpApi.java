/*
 * Static facade over AppService. Every method gets the shared HttpMethod instance, builds the
 * Observable for one endpoint, and passes it with the caller's observer to HttpMethod.toSubscribe.
 * It then returns that same observer as the Disposable, which callers keep so they can cancel the
 * request later. The four POST helpers take a Map<String,Object>, from which HttpMethod derives
 * both the request body and the meterToken header value.
 */
package com.bradedex.housekeeper.ammeter.http;

import com.bradedex.housekeeper.ammeter.bean.AddAmmeterBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterClassifyBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterHouseBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterModelBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterStatusBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterSuccessBean;
import com.bradedex.housekeeper.ammeter.bean.CTBean;
import com.bradedex.housekeeper.ammeter.bean.GatewayBean;
import com.bradedex.housekeeper.ammeter.bean.GroupBean;
import com.bradedex.housekeeper.ammeter.bean.MeterListBean;
import com.bradedex.housekeeper.ammeter.bean.MeterOwnerBean;
import com.bradedex.housekeeper.ammeter.bean.PortBean;
import com.bradedex.housekeeper.ammeter.bean.PowerOffRuleBean;
import com.bradedex.housekeeper.ammeter.bean.RemindRuleBean;
import com.bradedex.housekeeper.ammeter.bean.ShopListBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.Map;

/**
 * Holds no state; the methods differ only in the endpoint invoked and the observer's payload type.
 */
public class HttpApi {

    /**
     * 获取网关类型
     *
     * @param subscriber
     * @return
     */
    public static Disposable getGateway(DisposableObserver<HttpResult<List<GatewayBean>>> subscriber) {
        // The raw Observable type drops the generic payload, so the compiler does not check that
        // the endpoint's result matches the observer's type parameter. Keep the two aligned by
        // hand when editing any method here.
        Observable observable = HttpMethod.getInstance().getAppService()
                .getGateway();
        // The request starts only when the observable is subscribed, and that step is left to
        // HttpMethod.toSubscribe with this observer.
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        // Returning the observer works because DisposableObserver implements Disposable; disposing
        // it stops further callbacks to this observer.
        return subscriber;
    }

    /**
     * 获取CT列表
     *
     * @param subscriber
     * @return
     */
    public static Disposable getProportion(DisposableObserver<HttpResult<List<CTBean>>> subscriber) {
        Observable observable = HttpMethod.getInstance().getAppService()
                .getProportion();
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

    /**
     * 获取分组列表
     *
     * @param subscriber
     * @return
     */
    public static Disposable getGrouping(DisposableObserver<HttpResult<List<GroupBean>>> subscriber, Map<String, String> map) {
        Observable observable = HttpMethod.getInstance().getAppService()
                .getGrouping(map);
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

    /**
     * 获取铺号列表(门店列表)
     *
     * @param subscriber
     * @return
     */
    public static Disposable getStoreNumber(DisposableObserver<HttpResult<AmmeterHouseBean>> subscriber, Map<String, String> map) {
        Observable observable = HttpMethod.getInstance().getAppService()
                .getStoreNumber(map);
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

    /**
     * 获取电表类型
     *
     * @param subscriber
     * @return
     */
    public static Disposable getModel(DisposableObserver<HttpResult<List<AmmeterModelBean>>> subscriber) {
        Observable observable = HttpMethod.getInstance().getAppService()
                .getModel();
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

    /**
     * 获取类型
     *
     * @param subscriber
     * @return
     */
    public static Disposable getClassify(DisposableObserver<HttpResult<List<AmmeterClassifyBean>>> subscriber) {
        Observable observable = HttpMethod.getInstance().getAppService()
                .getClassify();
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

    /**
     * The parameter named map is the AddAmmeterBean, forwarded unchanged as the POST body.
     */
    public static Disposable submitAddAmmeter(DisposableObserver<HttpResult<AmmeterSuccessBean>> subscriber, AddAmmeterBean map) {
        Observable observable = HttpMethod.getInstance().getAppService()
                .submitAddAmmeter(map);
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

    /**
     * Map entries are forwarded as query parameters of the port list request.
     */
    public static Disposable getSerialPort(DisposableObserver<HttpResult<List<PortBean>>> subscriber, Map<String, String> map) {
        Observable observable = HttpMethod.getInstance().getAppService()
                .getSerialPort(map);
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

    /**
     * The payload is untyped, so the observer receives a raw HttpResult.
     */
    public static Disposable reading(DisposableObserver<HttpResult> subscriber, Map<String, String> map) {
        Observable observable = HttpMethod.getInstance().getAppService()
                .reading(map);
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

    /**
     * Same pattern as reading; the query map selects which meter the close request targets.
     */
    public static Disposable getOff(DisposableObserver<HttpResult> subscriber, Map<String, String> map) {
        Observable observable = HttpMethod.getInstance().getAppService()
                .getOff(map);
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

    /**
     * Same pattern as getOff, calling the open endpoint instead.
     */
    public static Disposable getOn(DisposableObserver<HttpResult> subscriber, Map<String, String> map) {
        Observable observable = HttpMethod.getInstance().getAppService()
                .getOn(map);
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

    /**
     * Unlike the open and close helpers, this observer receives a typed AmmeterStatusBean payload.
     */
    public static Disposable getStatus(DisposableObserver<HttpResult<AmmeterStatusBean>> subscriber, Map<String, String> map) {
        Observable observable = HttpMethod.getInstance().getAppService()
                .getStatus(map);
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

    /**
     * No parameters; the observer receives the full power-off rule list.
     */
    public static Disposable getPowerOffRule(DisposableObserver<HttpResult<List<PowerOffRuleBean>>> subscriber) {
        Observable observable = HttpMethod.getInstance().getAppService()
                .getPowerOffRule();
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

    /**
     * No parameters; the observer receives the full reminder rule list.
     */
    public static Disposable getRemindRule(DisposableObserver<HttpResult<List<RemindRuleBean>>> subscriber) {
        Observable observable = HttpMethod.getInstance().getAppService()
                .getRemindRule();
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

    /**
     * 获取公司可充值的门店列表
     */
    public static Disposable fetchShopList(Map<String, Object> jsonMap,
                                           DisposableObserver<HttpResult<List<ShopListBean>>> subscriber) {
        // The body and the meterToken header are both derived from jsonMap in this one expression.
        // Every field the request needs must therefore already be in the map when this method is
        // called.
        Observable observable = HttpMethod.getInstance().getAppService()
                .fetchShopList(HttpMethod.createRequestBody(jsonMap), HttpMethod.createSign(jsonMap));
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

    /**
     * 查询门店下的电表数据
     */
    public static Disposable fetchMeterByShop(Map<String, Object> jsonMap,
                                              DisposableObserver<HttpResult<List<MeterListBean>>> subscriber) {
        // Same body-and-header derivation as fetchShopList, from this call's jsonMap.
        Observable observable = HttpMethod.getInstance().getAppService()
                .fetchMeterByShop(HttpMethod.createRequestBody(jsonMap), HttpMethod.createSign(jsonMap));
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

    /**
     * 获取电表的户号信息
     */
    public static Disposable fetchMeterOwner(Map<String, Object> jsonMap,
                                             DisposableObserver<HttpResult<List<MeterOwnerBean>>> subscriber) {
        // Same body-and-header derivation, with the reply typed as a list of MeterOwnerBean.
        Observable observable = HttpMethod.getInstance().getAppService()
                .fetchMeterOwner(HttpMethod.createRequestBody(jsonMap), HttpMethod.createSign(jsonMap));
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

    /**
     * 发起电表充值
     */
    public static Disposable submitMeterRecharge(Map<String, Object> jsonMap,
                                                 DisposableObserver<HttpResult> subscriber) {
        // Same derivation; the reply is an untyped HttpResult, so only its code and message are
        // meaningful to callers.
        Observable observable = HttpMethod.getInstance().getAppService()
                .submitMeterRecharge(HttpMethod.createRequestBody(jsonMap), HttpMethod.createSign(jsonMap));
        HttpMethod.getInstance().toSubscribe(observable, subscriber);
        return subscriber;
    }

}
