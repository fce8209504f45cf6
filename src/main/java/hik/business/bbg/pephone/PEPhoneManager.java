/*
 * Loads video task statistics for the app portal home page and stores them in static counters on
 * PatrolSDKComponent. It registers itself as a home load listener and as a refresh listener, and
 * both paths run the same two-step chain. The first step fetches the video task patrol list and
 * reads the first item's root_tid; the second requests statistics for that task id. Each step gets
 * its Retrofit from HiServiceManager.getPesRetrofit, which resolves the PES service and token
 * first. Failure branches show a toast or log, and tell the refresh entry the refresh is complete.
 */
package hik.business.bbg.pephone;

import java.util.List;

import hik.business.bbg.appportal.assembly.IRefreshEntry;
import hik.business.bbg.appportal.entry.HomeLoadListener;
import hik.business.bbg.appportal.entry.IAppportalEntry;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.HomeVisitStatisticsBean;
import hik.business.bbg.pephone.bean.ListBean;
import hik.business.bbg.pephone.bean.RespData;
import hik.business.bbg.pephone.bean.VideoTaskListBean;
import hik.business.bbg.pephone.commonlib.utils.LogUtil;
import hik.business.bbg.pephone.commonlib.widget.SingleToast;
import hik.common.hi.framework.manager.HiModuleManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PEPhoneManager implements HomeLoadListener {

    private static final String TAG = "PEPhoneManager";

    private PEPhoneManager() {
    }

    /**
     * Called by the portal's home loader once addPortalLoadTask has registered this object.
     */
    @Override
    public void SyncLoadData() {
        obtainHomeStatisticsData();
    }

    public static PEPhoneManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final PEPhoneManager INSTANCE = new PEPhoneManager();
    }

    /**
     * Set on the first addPortalLoadTask; failure branches call refreshComplete on it when it is
     * non-null.
     */
    IRefreshEntry refreshEntry;

    /**
     * Each call registers this object with a newly obtained home loader entry. The refresh
     * listener is added only once, because refreshEntry is non-null afterwards.
     */
    public void addPortalLoadTask() {

        // 移动侧首页加载预加载任务
        IAppportalEntry homeLoaderEntry = HiModuleManager.getInstance().getNewObjectWithInterface(IAppportalEntry.class);
        if (homeLoaderEntry != null) {
            homeLoaderEntry.addHomeLoaderListener(this);
        }

        // 移动侧首页刷新任务
        if (refreshEntry == null) {
            refreshEntry = HiModuleManager.getInstance().getNewObjectWithInterface(IRefreshEntry.class);
            refreshEntry.addRefreshListener(this::obtainHomeStatisticsData);

        }
    }

    private void obtainHomeStatisticsData() {
        requestRootTaskId();
    }


    // 调用 requestVideoTaskPatrolList，从中获取 root_tid 进行统计
    public void requestRootTaskId() {
        HiServiceManager.getInstance().getPesRetrofit(HiServiceManager.CID_PES, new HiServiceManager.HiServiceResultListener<Retrofit>() {
            @Override
            public void onResult(Retrofit retrofit) {
                if (retrofit != null) {
                    // All three query parameters are empty strings, and only the first list item
                    // is used.
                    retrofit.create(PesApi.class).requestVideoTaskPatrolList("","","").enqueue(new Callback<RespData<ListBean<VideoTaskListBean>>>() {
                        @Override
                        public void onResponse(Call<RespData<ListBean<VideoTaskListBean>>> call, Response<RespData<ListBean<VideoTaskListBean>>> response) {
                            if (response.isSuccessful()) {
                                RespData<ListBean<VideoTaskListBean>> body = response.body();
                                if (null != body) {
                                    // A missing code counts as success, just like 200.
                                    if (null == body.code || "200".equals(body.code)) {
                                        List<VideoTaskListBean> videoTaskListBeans = body.data.list;
                                        // A null or empty list ends the chain here with only a log
                                        // line.
                                        if(null == videoTaskListBeans || videoTaskListBeans.size() == 0){
                                            LogUtil.d(TAG,"VideoTask task id request fail videoTaskListBeans is null ");
                                        }else {
                                            String rootTaskId = videoTaskListBeans.get(0).root_tid;
                                            LogUtil.d(TAG,"VideoTask task id = " + rootTaskId);
                                            requestVideoTaskStatistics(rootTaskId);                                        }
                                    } else {
                                        LogUtil.d(TAG,"VideoTask task id request fail code " + body.code);
                                        // A code other than 200 shows the server's reason as an
                                        // error toast.
                                        SingleToast.make().setError(body.reason).show();
                                    }
                                } else {
                                    if(refreshEntry != null){
                                        refreshEntry.refreshComplete();
                                    }
                                    LogUtil.d(TAG,"VideoTask task id request fail");
                                }
                            }else {
                                LogUtil.d(TAG,"VideoTask task id request fail code !isSuccessful");
                                if(refreshEntry != null){
                                    refreshEntry.refreshComplete();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<RespData<ListBean<VideoTaskListBean>>> call, Throwable t) {
                            // Covers network and conversion failures: toast, end the refresh, log
                            // the message.
                            SingleToast.make().setError("网络请求失败").show();
                            if(refreshEntry != null){
                                refreshEntry.refreshComplete();
                            }
                            LogUtil.d(TAG,"VideoTask task id request fail " + t.getMessage());
                        }
                    });
                }else{
                    // A null Retrofit means getPesRetrofit could not resolve the id, the account
                    // or the service.
                    SingleToast.make().setError("网络初始化失败").show();
                    if(refreshEntry != null){
                        refreshEntry.refreshComplete();
                    }
                }
            }
        });

    }

    /**
     * Second step of the chain. On success with data it writes the visited count and the total
     * count to static fields on PatrolSDKComponent.
     */
    public void requestVideoTaskStatistics(String taskId) {
        HiServiceManager.getInstance().getPesRetrofit(HiServiceManager.CID_PES, new HiServiceManager.HiServiceResultListener<Retrofit>() {
            @Override
            public void onResult(Retrofit retrofit) {
                if (retrofit != null) {
                    // The first argument is empty and the second is the root task id from
                    // requestRootTaskId.
                    retrofit.create(PesApi.class).requestVideoTaskPatrol("", taskId).enqueue(new Callback<RespData<HomeVisitStatisticsBean>>() {
                        @Override
                        public void onResponse(Call<RespData<HomeVisitStatisticsBean>> call, Response<RespData<HomeVisitStatisticsBean>> response) {

                            if (response.isSuccessful()) {
                                RespData<HomeVisitStatisticsBean> body = response.body();
                                if (null != body) {
                                    if (null == body.code || "200".equals(body.code)) {
                                        HomeVisitStatisticsBean data = body.data;
                                        if(null != data){
                                            // These are static fields, so the counts are shared
                                            // across the process and overwritten by each
                                            // successful load. A null data object leaves the
                                            // previous values in place.
                                            PatrolSDKComponent.mStatisticsVideoTaskVisitVideoTaskCount = data.visit_videotask_count;
                                            PatrolSDKComponent.mStatisticsVideoTaskPatrolVideoTaskCount = data.visit_total_videotask_count;
                                        }
                                    } else {
                                        LogUtil.d(TAG,"VideoTask statistics request fail code " + body.code);
                                        SingleToast.make().setError(body.reason).show();
                                    }
                                } else {
                                    if(refreshEntry != null){
                                        refreshEntry.refreshComplete();
                                    }
                                    LogUtil.d(TAG,"VideoTask statistics request fail");
                                }
                            }else {
                                LogUtil.d(TAG,"VideoTask statistics request fail code !isSuccessful");
                                if(refreshEntry != null){
                                    refreshEntry.refreshComplete();
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<RespData<HomeVisitStatisticsBean>> call, Throwable t) {
                            // Same failure handling as the task list request: toast, end the
                            // refresh, log.
                            SingleToast.make().setError("网络请求失败").show();
                            if(refreshEntry != null){
                                refreshEntry.refreshComplete();
                            }
                            LogUtil.d(TAG,"VideoTask statistics request fail " + t.getMessage());
                        }
                    });
                }else{
                    SingleToast.make().setError("网络初始化失败").show();
                    if(refreshEntry != null){
                        refreshEntry.refreshComplete();
                    }
                }
            }
        });
    }
}
