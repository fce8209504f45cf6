/*
 * Holds patrol settings shared across the module and refreshes them from the PES server when the
 * home portal loads. init registers the single instance as a home-load listener. For a logged-in
 * account, SyncLoadData then stores a token, selects the pes address that matches the account's
 * route and protocol, and fetches the system configuration synchronously. A successful fetch
 * overwrites the public statics MAX_IMG_COUNT and PATROL_TYPE_LIST, which other code reads
 * directly. Any failure leaves the previous values, such as the default of 9 images.
 */
package hik.business.bbg.pephone;

import android.text.TextUtils;

import com.gxlog.GLog;

import hik.business.bbg.appportal.entry.HomeLoadListener;
import hik.business.bbg.appportal.entry.IAppportalEntry;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.PesSystemConfig;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.commonlib.http.RetrofitFactory;
import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.server.client.main.entity.HiAccount;
import hik.common.hi.core.server.client.main.entity.HiService;
import hik.common.hi.core.server.client.main.entity.HiServiceAddress;
import hik.common.hi.framework.manager.HiFrameworkApplication;
import hik.common.hi.framework.manager.HiModuleManager;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PephoneGlobalConfig implements HomeLoadListener {

    /**
     * 单例模式
     */
    private static PephoneGlobalConfig instance = null;

    public static PephoneGlobalConfig getInstance() {
        // The instance is created lazily on the first call, without locking.
        if (instance == null) {
            instance = new PephoneGlobalConfig();
        }
        return instance;
    }

    private PephoneGlobalConfig() {

    }

    static void init() {
        // Registration happens only when the module manager supplies an IAppportalEntry. Otherwise
        // this method never hooks SyncLoadData to home loading.
        IAppportalEntry appportalEntry = HiModuleManager.getInstance().getNewObjectWithInterface(IAppportalEntry.class);
        if (appportalEntry != null) {
            appportalEntry.addHomeLoaderListener(getInstance());
        }
    }

    /********************************业务逻辑*************************************/

    public static final String TAG = "PephoneGlobalConfig";

    //调阅图片的最大数
    public static int MAX_IMG_COUNT = 9;

    //pes配置的巡查类型编码
    public static List<String> PATROL_TYPE_LIST = new ArrayList<>();
    //巡查类型与显示名称的对应
    public static Map<String, String> PATROL_TYPE_MAP = new HashMap<>();
    static {
        // Filled when the class loads, so HiFrameworkApplication must already exist at that point,
        // because every display name is read from its string resources. The empty code maps to the
        // label for all types.
        PATROL_TYPE_MAP.put("", "全部");
        PATROL_TYPE_MAP.put("videoPatrol", HiFrameworkApplication.getInstance().getString(R.string.pephone_video));
        PATROL_TYPE_MAP.put("spotPatrol", HiFrameworkApplication.getInstance().getString(R.string.pephone_offline));
        PATROL_TYPE_MAP.put("picturePatrol",
                HiFrameworkApplication.getInstance().getString(R.string.pephone_image));
        PATROL_TYPE_MAP.put("pictureTaskPatrol",
                HiFrameworkApplication.getInstance().getString(R.string.pephone_imagetask));
        PATROL_TYPE_MAP.put("videoTaskPatrol",
                HiFrameworkApplication.getInstance().getString(R.string.pephone_videotask));
    }

    //实体片区的专有名词替换
    public static String REPLACEABLE_ENTITY = "项目";

    @Override
    public void SyncLoadData() {
        // Nothing is loaded unless an account exists and is logged in.
        if (HiCoreServerClient.getInstance().getAccountInfo() != null
                && HiCoreServerClient.getInstance().getAccountInfo().isLogin()) {
            //查询该用户的pes服务
            String token = HiCoreServerClient.getInstance().requestClientToken(false, false);
            // Without a client token, neither the service lookup nor the config request is
            // attempted.
            if (TextUtils.isEmpty(token)) {
                return;//没有拿到token
            }
            HiServiceManager.getInstance().setToken(token);
            HiService hiService = HiCoreServerClient.getInstance().queryServiceV2("pes", "pesweb");
            if (hiService != null && hiService.getServiceAddresses() != null && !hiService.getServiceAddresses().isEmpty()
                    && HiCoreServerClient.getInstance().getAccountInfo() != null) {
                // The address list is cut down to the single matching address before it is stored,
                // so readers that take the first entry get that one. If nothing matches, nothing
                // is stored here.
                HiServiceAddress targetAddress = findTargetServiceAddress(hiService.getServiceAddresses());
                if (targetAddress != null) {
                    hiService.getServiceAddresses().clear();
                    hiService.getServiceAddresses().add(targetAddress);
                    HiServiceManager.getInstance().setPes(hiService);
                }
            }

            //同步查询pes配置
            HiService pesService = HiServiceManager.getInstance().syncGetPes();
            // The service is read back through syncGetPes rather than taken from hiService. A null
            // result ends the load and keeps the old settings.
            if (pesService == null) {
                return;
            }
            final HiServiceAddress pesServiceAddress = pesService.getServiceAddresses().get(0);
            String basUrl = pesServiceAddress.getNetProtocol() + "://" + pesServiceAddress.getIP() +
                    ":" + pesServiceAddress.getPort() + "/pes";
            // The client is built with the account's user index code and the stored token.
            Retrofit retrofit = RetrofitFactory.getRetrofit(basUrl,
                    HiCoreServerClient.getInstance().getAccountInfo().getUserIndexCode(),
                    HiServiceManager.getInstance().syncGetToken());
            if (retrofit != null) {
                PesApiV_1_1 apiV1 = retrofit.create(PesApiV_1_1.class);
                Call<BaseHttpObj<PesSystemConfig>> call = apiV1.getSystemConfig();
                BaseCall<PesSystemConfig> baseCall = new BaseCall<PesSystemConfig>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<PesSystemConfig>> call, BaseHttpObj<PesSystemConfig> response, PesSystemConfig pesSystemConfig) {
                        // 最大调阅数量
                        MAX_IMG_COUNT = pesSystemConfig.getPictureMaxNum();

                        // 巡查类型编码
                        PATROL_TYPE_LIST.clear();
                        // The list was cleared just before this, so a config without evaluate
                        // categories leaves it empty rather than holding stale codes.
                        if (pesSystemConfig.getEvaluateCategory() != null) {
                            for (PesSystemConfig.EvaluateCategoryBean evaluateCategoryBean : pesSystemConfig.getEvaluateCategory()) {
                                PATROL_TYPE_LIST.add(evaluateCategoryBean.getCode());
                            }
                        }
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<PesSystemConfig>> call, String desc) {
                        GLog.e(TAG, "获取pes全局配置失败:" + desc);
                    }
                };

                try {
                    // execute blocks the calling thread until the reply arrives, and Android
                    // rejects network calls on the main thread, so SyncLoadData has to run off the
                    // main thread. The response is then passed to baseCall by hand instead of
                    // being enqueued.
                    Response<BaseHttpObj<PesSystemConfig>> response = call.execute();
                    baseCall.onResponse(call, response);
                } catch (IOException e) {
                    // A network failure is printed, and the settings stay as they were.
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * Picks the pes address for the logged-in account. It returns null for a null or empty list,
     * for a missing account, or when the route id or protocol is empty.
     */
    private HiServiceAddress findTargetServiceAddress(List<HiServiceAddress> serviceAddressList) {
        if (serviceAddressList == null || serviceAddressList.isEmpty()) {
            return null;
        }
        String targetRouteId;
        String targetProtocol;
        HiAccount accountInfo = HiCoreServerClient.getInstance().getAccountInfo();
        if (accountInfo == null) {
            return null;
        }
        targetRouteId = accountInfo.getMultiRouteId();
        try {
            targetProtocol = URI.create(accountInfo.getPlatformAddress()).getScheme();
        } catch (Exception e) {
            e.printStackTrace();
            targetProtocol = null;
        }

        if (!TextUtils.isEmpty(targetRouteId) && !TextUtils.isEmpty(targetProtocol)) {
            List<HiServiceAddress> targetList = new ArrayList<>();
            for (HiServiceAddress item : serviceAddressList) {
                // Keeps only webPort entries whose domain id, as text, equals the route id, so
                // domain id 2 matches route id "2".
                if (TextUtils.equals(String.valueOf(item.getDomainId()), targetRouteId) && TextUtils
                        .equals("webPort", item.getKey())) {
                    targetList.add(item);
                }
            }
            if (targetList.isEmpty()) {
                return null;
            }
            if (targetList.size() == 1) {
                // A single candidate is returned without checking its protocol.
                return targetList.get(0);
            }
            //筛选 protocol
            for (HiServiceAddress targetServiceAddress : targetList) {
                // With several candidates, the first whose protocol equals the scheme wins. For
                // example, http and https entries with scheme https yield the https one, and no
                // match gives null.
                if (TextUtils.equals(targetServiceAddress.getNetProtocol(), targetProtocol)) {
                    return targetServiceAddress;
                }
            }
        }
        return null;
    }

}
