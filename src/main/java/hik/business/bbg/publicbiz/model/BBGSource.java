/*
 * Base class for data sources. A subclass names its API interface as the type argument and its
 * component and server type in @Config. The constructor reads both by reflection and throws if
 * either is missing. The api, xmlApi and jsonApi methods each take the base URL from
 * AddressFetcher as a Single and map it to a Retrofit service from the matching client. The other
 * helpers expose the token, account identifiers and the application context.
 */
package hik.business.bbg.publicbiz.model;

import android.content.Context;

import hik.business.bbg.hipublic.utils.ReflectUtil;
import hik.business.bbg.publicbiz.address.AddressFetcher;
import hik.business.bbg.publicbiz.retrofit.JsonApiClient;
import hik.business.bbg.publicbiz.retrofit.XmlApiClient;
import hik.business.bbg.publicbiz.util.HiAccountInfo;
import hik.common.hi.framework.manager.HiFrameworkApplication;
import hik.common.isms.corewrapper.network.NetworkClient;

import io.reactivex.Single;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * BBG数据操作基类，上层业务数据类自行继承并指明自己的业务域以及请求地址等参数，以便实现数
 * 据域分离、并且各自包含自己需要的endpoint，易于管理
 *
 * @param <API> API 指定为上层自身业务域下的API，用于各自的请求接口管理
 */
public abstract class BBGSource<API> {

    /**
     * 上层业务域配置
     */
    protected Config mConfig;
    /**
     * 上层业务域配置的接口域
     */
    private Class<API> mApiClz;

    /**
     * Both checks run during construction, so a bad subclass throws IllegalStateException as soon
     * as it is instantiated, not on its first request.
     */
    public BBGSource() {
        initConfig();
        initApi();
    }

    /**
     * 请求的接口
     *
     * @return API 实例
     */
    protected Single<API> api() {
        // The service is created only after the address Single emits, and a failed address lookup
        // fails the returned Single.
        return baseUrl().map(baseUrl ->
                NetworkClient.getInstance().getApiService(mApiClz, baseUrl));
    }

    /**
     * 请求的接口， Xml 格式请求使用
     *
     * @return API 实例
     */
    protected Single<API> xmlApi() {
        return baseUrl().map(baseUrl -> XmlApiClient.getInstance().getXmlApi(baseUrl, mApiClz));
    }

    /**
     * 请求的接口， Json 格式请求使用
     *
     * @return API 实例
     */
    protected Single<API> jsonApi() {
        return baseUrl().map(baseUrl -> JsonApiClient.getInstance().getJsonApi(baseUrl, mApiClz));
    }

    /**
     * 请求的地址，按配置的 componentId 与 serverType 获取
     *
     * @return 请求baseUrl
     */
    protected Single<String> baseUrl() {
        // Reads both values from the @Config on the concrete subclass.
        return AddressFetcher.getInstance().getAddressObservable(mConfig.componentId(), mConfig.serverType());
    }

    protected String token() {
        return AddressFetcher.getInstance().getToken();
    }

    protected String personId() {
        return HiAccountInfo.getPersonId();
    }

    protected String userIndexCode() {
        return HiAccountInfo.getUserIndexCode();
    }

    protected String multiRouteId() {
        return HiAccountInfo.getMultiRouteId();
    }

    /**
     * 上下文，用于获取系统服务、或者比如数据库sp、file等操作
     *
     * @return Context
     */
    protected Context context() {
        return HiFrameworkApplication.getInstance();
    }

    private void initConfig() {
        if (mConfig != null) {
            return;
        }

        // getClass() is the runtime subclass, and Config is not marked @Inherited. A subclass of
        // an annotated source therefore has to carry its own @Config, or this lookup returns null.
        Config config = getClass().getAnnotation(Config.class);
        if (config == null) {
            throw new IllegalStateException("must annotate your own source with @Config, please check your code");
        }

        mConfig = config;
    }

    @SuppressWarnings("unchecked")
    private void initApi() {
        if (mApiClz != null) {
            return;
        }

        // A null result means the first type argument could not be resolved from the runtime
        // class, and construction is aborted.
        Class<API> unknownClz = ReflectUtil.getTypeArgument(getClass(), 0);
        if (unknownClz == null) {
            throw new IllegalStateException("must specify your API class in your own api source implementation class");
        }

        mApiClz = unknownClz;
    }

    /**
     * Runtime retention is required because initConfig reads the annotation by reflection. TYPE
     * target limits it to class declarations.
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Config {
        /**
         * componentId
         */
        String componentId();

        /**
         * 服务器类型
         */
        String serverType();

        String webPort() default "webPort";
    }
}
