/*
 * Resolves backend service base URLs and holds client-token and key-exchange helpers for the
 * business layer, as a process-wide singleton. Each address Single first checks an in-memory cache
 * keyed by login address plus a service key. On a miss it queries the service registry through
 * HiCoreServerClient, selects one address entry by port key and, if needed, by the login protocol,
 * and builds a URL from protocol, IP, port and context before caching it. Client tokens are
 * persisted in the "public_cache" SharedPreferences under login address plus user index code, so
 * switching platform or user reads a different entry.
 */
package hik.business.bbg.publicbiz.address;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import hik.business.bbg.publicbiz.model.BBGException;
import hik.business.bbg.publicbiz.util.HiAccountInfo;
import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.server.client.main.entity.HiAccount;
import hik.common.hi.core.server.client.main.entity.HiService;
import hik.common.hi.core.server.client.main.entity.HiServiceAddress;
import hik.common.hi.core.server.client.main.entity.HiServiceConfig;
import hik.common.hi.encryption.DHEncryptBean;
import hik.common.hi.encryption.EncryptionUtil;
import hik.common.hi.framework.manager.HiError;
import hik.common.hi.framework.manager.HiErrorManager;
import hik.common.hi.framework.manager.HiFrameworkApplication;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description : 地址等数据获取助手
 */
public class AddressFetcher {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    private static volatile AddressFetcher instance;
    /**
     * Keys are always prefixed with loginAddress() by putServiceAddress/getServiceAddress, so
     * addresses cached for one platform are not returned after logging in to another.
     */
    private final Map<String, String> mServiceAddressMap = new ConcurrentHashMap<String, String>();
    /**
     * Filled as a side effect of the address fetches, using the same login-address prefix, and
     * read through getComponentVersion.
     */
    private final Map<String, String> mComponentVersionMap = new ConcurrentHashMap<String, String>();
    /**
     * Created lazily by getISMSEncryptBean and reused for the life of the singleton.
     */
    private volatile DHEncryptBean dhEncryptBean;
    private final Object mLock = new Object();


    private AddressFetcher() {
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two racing threads from both constructing it.
     */
    public static AddressFetcher getInstance() {
        if (instance == null) {
            synchronized (AddressFetcher.class) {
                if (instance == null) {
                    instance = new AddressFetcher();
                }
            }
        }
        return instance;
    }

    @Deprecated
    public String getEncryptTokenCache() {
        return null;
    }

    /**
     * On a cache miss this blocks on a token request and persists the result, so later calls for
     * the same login address and user are served from SharedPreferences until clearTokenCache
     * runs.
     */
    public String getToken() {
        String key = loginAddress() + userIndexCode();
        String token = getString(key);
        if (TextUtils.isEmpty(token)) {
            token = HiCoreServerClient.getInstance().requestClientToken(false, false);
            putString(key, token);
        }
        return token;
    }

    /**
     * Reads only the persisted token and never goes to the network; returns null when nothing has
     * been stored for this login address and user.
     */
    public String getTokenCache() {
        String key = loginAddress() + userIndexCode();
        return getString(key);
    }

    /**
     * Key generation runs at most once under mLock; every later call returns the same key pair and
     * DH parameters.
     */
    public DHEncryptBean getISMSEncryptBean() {
        if (dhEncryptBean == null) {
            synchronized (mLock) {
                if (dhEncryptBean == null) {
                    dhEncryptBean = EncryptionUtil.generateDHKey();
                }
            }
        }
        return dhEncryptBean;
    }

    /**
     * Builds the string passed to getEncryptToken: a fresh 32-character session id followed by the
     * public key, then DH P, then DH G, in that order. Each call yields a different session id.
     */
    public String getEncryptContent() {
        DHEncryptBean dhEncryptBean = getISMSEncryptBean();
        if (dhEncryptBean == null) {
            return null;
        }
        return getSecuSID()
                + dhEncryptBean.getPublicKey()
                + dhEncryptBean.getDHP()
                + dhEncryptBean.getDHG();
    }

    public String getAesSupports() {
        return "AES128/CBC/PKCS5Padding";
    }

    /**
     * A random UUID with its hyphens removed, so always 32 hex characters, and different on every
     * call.
     */
    public String getSecuSID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString().replaceAll("[-]", "");
    }

    /**
     * Characters 2 through 17 of a newly generated session id, so always 16 characters, unrelated
     * to any id returned earlier.
     */
    public String getLocalKey() {
        String secuSID = getSecuSID();
        return secuSID.substring(2, 18);
    }

    /**
     * Returns null for null or empty content without contacting the server.
     */
    public String getEncryptToken(String encryptContent) {
        if (TextUtils.isEmpty(encryptContent)) {
            return null;
        }
        return HiCoreServerClient.getInstance().requestClientToken(false, false, encryptContent);
    }

    /**
     * Clears the whole "public_cache" file, so tokens for every login address and user are
     * dropped, not only the current one.
     */
    public void clearTokenCache() {
        spf().edit().clear().apply();
    }

    /**
     * Looks up the "webPort" entry.
     */
    public Single<String> getAddressObservable(final String serviceName, final String serviceType) {
        return getAddressObservable(serviceName, serviceType, "webPort");
    }

    public Single<String> getAddressObservable(final String serviceName, final String serviceType,
                                               final String addressKey) {
        // Single.create defers the work until subscription, so the blocking registry query runs on
        // whatever scheduler the caller subscribes on. A BBGException thrown by checkQueryService
        // inside subscribe reaches the subscriber as onError.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<String> emitter) throws Exception {
                // The cache key concatenates name, type and port key, e.g. "mgc" + "mgc" + "webPort"
                // gives "mgcmgcwebPort".
                String serviceAddress = getServiceAddress(serviceName + serviceType + addressKey);
                if (!TextUtils.isEmpty(serviceAddress)) {
                    emitter.onSuccess(serviceAddress);
                } else {
                    HiService service = checkQueryService(serviceName, serviceType);
                    putComponentVersion(serviceName, service.getComponentVersion());
                    String serviceContext = getServiceContext(service.getServiceConfigs(), serviceName);
                    serviceAddress = null;
                    HiServiceAddress hiServiceAddress = getTargetServiceAddress(service.getServiceAddresses(), addressKey);
                    if (hiServiceAddress != null) {
                        serviceAddress = MessageFormat.format(
                                "{0}://{1}:{2}{3}/", hiServiceAddress.getNetProtocol(), hiServiceAddress.getIP(),
                                String.valueOf(hiServiceAddress.getPort()), serviceContext);
                    }
                    // Only non-empty addresses are cached, so a failed lookup is retried on the
                    // next subscription.
                    if (!TextUtils.isEmpty(serviceAddress)) {
                        putServiceAddress(serviceName + serviceType + addressKey, serviceAddress);
                        emitter.onSuccess(serviceAddress);
                    } else {
                        emitter.onError(new BBGException(-1, String.format("未发现符合要求的%s服务地址", serviceName)));
                        return;
                    }
                }
            }
        });
    }

    public String getAddressCache(final String serviceName, final String serviceType) {
        return getServiceAddress(serviceName + serviceType + "webPort");
    }

    public Single<String> getLogAddressObservable() {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<String> emitter) throws Exception {
                if (!TextUtils.isEmpty(getServiceAddress("logservicelog"))) {
                    emitter.onSuccess(getServiceAddress("logservicelog"));
                } else {
                    HiService service = checkQueryLogService();
                    String serviceContext = getServiceContext(service.getServiceConfigs(), "logservice");
                    String serviceAddress = null;
                    // Prefers "webPort" and falls back to the plain "port" entry when no webPort
                    // entry is selected.
                    HiServiceAddress hiServiceAddress = getTargetServiceAddress(service.getServiceAddresses(), "webPort");
                    if (hiServiceAddress == null) {
                        hiServiceAddress = getTargetServiceAddress(service.getServiceAddresses(), "port");
                    }
                    if (hiServiceAddress != null) {
                        serviceAddress = MessageFormat.format(
                                "{0}://{1}:{2}{3}/", hiServiceAddress.getNetProtocol(), hiServiceAddress.getIP(),
                                String.valueOf(hiServiceAddress.getPort()), serviceContext);
                    }
                    if (!TextUtils.isEmpty(serviceAddress)) {
                        putServiceAddress("logservicelog", serviceAddress);
                        emitter.onSuccess(serviceAddress);
                    } else {
                        emitter.onError(new BBGException(-1, "获取操作日志服务失败"));
                        return;
                    }
                }
            }
        });
    }

    /**
     * Builds a websocket URL on the fixed path "/mps/websocket" with no service context and no
     * trailing slash, unlike the other builders.
     */
    public Single<String> getMpsAddressObservable() {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<String> emitter) throws Exception {
                if (!TextUtils.isEmpty(getServiceAddress("mpsmps"))) {
                    emitter.onSuccess(getServiceAddress("mpsmps"));
                } else {
                    HiService service = checkQueryService("mps", "mps");
                    putComponentVersion("mps", service.getComponentVersion());
                    String serviceAddress = null;
                    HiServiceAddress hiServiceAddress = getTargetServiceAddress(service.getServiceAddresses(), "websocketPort");
                    if (hiServiceAddress != null) {
                        serviceAddress = MessageFormat.format(
                                "{0}://{1}:{2}/mps/websocket", hiServiceAddress.getNetProtocol(), hiServiceAddress.getIP(),
                                String.valueOf(hiServiceAddress.getPort()));
                    }
                    if (!TextUtils.isEmpty(serviceAddress)) {
                        putServiceAddress("mpsmps", serviceAddress);
                        emitter.onSuccess(serviceAddress);
                    } else {
                        emitter.onError(new BBGException(-1, "获取mps服务失败"));
                        return;
                    }
                }
            }
        });
    }

    /**
     * Uses the "rtspPort" entry, so the URL scheme comes from that entry's protocol field.
     */
    public Single<String> getMgcAddressObservable() {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<String> emitter) throws Exception {
                if (!TextUtils.isEmpty(getServiceAddress("mgcmgc"))) {
                    emitter.onSuccess(getServiceAddress("mgcmgc"));
                } else {
                    HiService service = checkQueryService("mgc", "mgc");
                    putComponentVersion("mgc", service.getComponentVersion());
                    String serviceContext = getServiceContext(service.getServiceConfigs(), "mgc");
                    String serviceAddress = null;
                    HiServiceAddress hiServiceAddress = getTargetServiceAddress(service.getServiceAddresses(), "rtspPort");
                    if (hiServiceAddress != null) {
                        serviceAddress = MessageFormat.format(
                                "{0}://{1}:{2}{3}/", hiServiceAddress.getNetProtocol(), hiServiceAddress.getIP(),
                                String.valueOf(hiServiceAddress.getPort()), serviceContext);
                    }
                    if (!TextUtils.isEmpty(serviceAddress)) {
                        putServiceAddress("mgcmgc", serviceAddress);
                        emitter.onSuccess(serviceAddress);
                    } else {
                        emitter.onError(new BBGException(-1, "获取mgc服务失败"));
                        return;
                    }
                }
            }
        });
    }

    public String userIndexCode() {
        return HiAccountInfo.getUserIndexCode();
    }

    public String multiRouteId() {
        return HiAccountInfo.getMultiRouteId();
    }

    public String loginAddress() {
        return HiAccountInfo.getPlatformAddress();
    }

    public String loginProtocol() {
        HiAccount hiAccount = HiAccountInfo.getHiAccount();
        if (hiAccount == null) {
            return "https";
        }
        String loginAddress = loginAddress();
        if (TextUtils.isEmpty(loginAddress)) {
            return "https";
        }
        return URI.create(loginAddress).getScheme();
    }

    /**
     * Returns the previous value for this login address and key, or null if none was stored.
     */
    public String putServiceAddress(String key, String value) {
        return mServiceAddressMap.put(loginAddress() + key, value);
    }

    public String getServiceAddress(String key) {
        return mServiceAddressMap.get(loginAddress() + key);
    }

    private String putComponentVersion(String key, String value) {
        return mComponentVersionMap.put(loginAddress() + key, value);
    }

    protected String getComponentVersion(String key) {
        return mComponentVersionMap.get(loginAddress() + key);
    }

    /**
     * Fails when the registry returns no service or a service with no addresses. The thrown
     * exception carries the framework's last error code and message if one is recorded, otherwise
     * code 2002. The second argument is passed to queryServiceV2 as its component argument.
     */
    protected HiService checkQueryService(String name, String version) throws BBGException {
        HiService service = queryService(name, version);
        if (service == null || service.getServiceAddresses() == null || service.getServiceAddresses()
                .isEmpty()) {
            //try to get last error
            HiError hiError = HiErrorManager.getLastError();
            if (hiError != null) {
                throw new BBGException(hiError.getErrorCode(), hiError.getErrorMessage());
            } else {
                throw new BBGException(2002, "服务不存在或网络连接失败");
            }
        }
        return service;
    }

    /**
     * 默认的context服务提供方式。对于没有配置context的服务来说，默认context都是以服务名称开头的。
     */
    protected String getServiceContext(List<HiServiceConfig> serviceConfigs, String serviceName) {
        // With no configs, e.g. for "mgc" the context is "/mgc". The first config keyed "@context"
        // replaces it with its value as stored, so that value must carry its own leading slash for
        // the URL to be well formed.
        String serviceContext = "/" + serviceName;
        if (serviceConfigs == null || serviceConfigs.isEmpty()) {
            return serviceContext;
        }
        for (HiServiceConfig hiServiceConfig : serviceConfigs) {
            if (TextUtils.equals("@context", hiServiceConfig.getKey())) {
                serviceContext = hiServiceConfig.getValue();
                break;
            }
        }
        return serviceContext;
    }

    /**
     * Returns null when the list is empty, the key is empty, or nothing matches the key. A single
     * match is returned whatever its protocol. With several matches, the first whose protocol
     * equals loginProtocol() is chosen. For example, "webPort" entries for http and https with an
     * https login address yield the https entry, and null if no match has that protocol.
     */
    protected HiServiceAddress getTargetServiceAddress(List<HiServiceAddress> serviceAddresses, String targetKey) {
        //服务地址为空
        if (serviceAddresses == null || serviceAddresses.isEmpty()) {
            return null;
        }
        //必须包含关键字
        if (TextUtils.isEmpty(targetKey)) {
            return null;
        }
        //获取所有符合条件的地址
        List<HiServiceAddress> targetAddresses = new ArrayList<>();
        for (HiServiceAddress hiServiceAddress : serviceAddresses) {
            if (TextUtils.equals(targetKey, hiServiceAddress.getKey())) {
                targetAddresses.add(hiServiceAddress);
            }
        }
        //没有目标地址
        if (targetAddresses.isEmpty()) {
            return null;
        }
        //只有一个目标地址，多了也没用。
        if (targetAddresses.size() == 1) {
            return targetAddresses.get(0);
        }
        //存在多个地址，通过协议过滤
        for (HiServiceAddress address : targetAddresses) {
            // loginProtocol() is evaluated again for each candidate, so it reads the current
            // account state each time.
            if (TextUtils.equals(loginProtocol(), address.getNetProtocol())) {
                return address;
            }
        }
        return null;
    }

    private HiService queryService(String name, String component) {
        HiService service = HiCoreServerClient.getInstance().queryServiceV2(name, component);
        return service;
    }

    private HiService checkQueryLogService() throws BBGException {
        HiService service = queryService("logservice", "log");
        if (service == null || service.getServiceAddresses() == null || service.getServiceAddresses()
                .isEmpty()) {
            service = queryService("@bic", "log");
            if (service == null || service.getServiceAddresses() == null || service.getServiceAddresses()
                    .isEmpty()) {
                //try to get last error
                HiError hiError = HiErrorManager.getLastError();
                if (hiError != null) {
                    throw new BBGException(hiError.getErrorCode(), hiError.getErrorMessage());
                } else {
                    throw new BBGException(2002, "日志服务不存在或网络连接失败");
                }
            }
        }
        return service;
    }

    /**
     * Private mode preferences shared by the token methods. Every call fetches them again through
     * the framework application instance, so that instance must exist before any token method is
     * used.
     */
    private SharedPreferences spf() {
        return HiFrameworkApplication.getInstance().getSharedPreferences(
                "public_cache", Context.MODE_PRIVATE);
    }

    private void putString(String key, String value) {
        // apply() writes to disk asynchronously, but the in-memory preferences see the new value
        // at once, so getString in the same process reads it immediately.
        spf().edit().putString(key, value).apply();
    }

    private String getString(String key) {
        return spf().getString(key, null);
    }
}
