/*
 * Loads video task statistics for the app portal home page and stores them in static counters on
 * PatrolSDKComponent. It registers itself as a home load listener and as a refresh listener, and
 * both paths run the same two-step chain. The first step fetches the video task patrol list and
 * reads the first item's task id; the second requests statistics for that task id (the
 * counts are its entities visited and its entities in all). Each step gets
 * its Retrofit from HiServiceManager.getPesRetrofit, which resolves the PES service and token
 * first. Failure branches show a toast or log, and every end of the chain tells the refresh entry
 * the refresh is complete.
 */
package hik.business.bbg.pephone;

import java.util.List;

import hik.business.bbg.appportal.assembly.IRefreshEntry;
import hik.business.bbg.appportal.entry.HomeLoadListener;
import hik.business.bbg.appportal.entry.IAppportalEntry;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.PesStatisticsResponse;
import hik.business.bbg.pephone.bean.StatisticsTaskBean;
import hik.business.bbg.pephone.bean.VideoTaskPandectListResponse;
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
     * Set on the first addPortalLoadTask; every end of the chain calls refreshComplete on it when it
     * is non-null.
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
                    retrofit.create(PesApi.class).requestVideoTaskPatrolList("","","").enqueue(new Callback<VideoTaskPandectListResponse>() {
                        @Override
                        public void onResponse(Call<VideoTaskPandectListResponse> call, Response<VideoTaskPandectListResponse> response) {
                            if (response.isSuccessful()) {
                                VideoTaskPandectListResponse body = response.body();
                                if (null != body) {
                                    // A missing code counts as success, just like the PES envelope's 0.
                                    if (null == body.getCode() || "0".equals(body.getCode())) {
                                        List<StatisticsTaskBean> videoTaskListBeans = body.getData();
                                        // A null or empty list ends the chain here with a log line
                                        // and ends the refresh.
                                        if(null == videoTaskListBeans || videoTaskListBeans.size() == 0){
                                            LogUtil.d(TAG,"VideoTask task id request fail videoTaskListBeans is null ");
                                            if(refreshEntry != null){
                                                refreshEntry.refreshComplete();
                                            }
                                        }else {
                                            String rootTaskId = videoTaskListBeans.get(0).getUuid();
                                            LogUtil.d(TAG,"VideoTask task id = " + rootTaskId);
                                            requestVideoTaskStatistics(rootTaskId);                                        }
                                    } else {
                                        LogUtil.d(TAG,"VideoTask task id request fail code " + body.getCode());
                                        // A code other than 200 shows the server's reason as an
                                        // error toast.
                                        SingleToast.make().setError(body.getMsg()).show();
                                        if(refreshEntry != null){
                                            refreshEntry.refreshComplete();
                                        }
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
                        public void onFailure(Call<VideoTaskPandectListResponse> call, Throwable t) {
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
                    retrofit.create(PesApi.class).requestVideoTaskPatrol("", taskId).enqueue(new Callback<PesStatisticsResponse>() {
                        @Override
                        public void onResponse(Call<PesStatisticsResponse> call, Response<PesStatisticsResponse> response) {

                            if (response.isSuccessful()) {
                                PesStatisticsResponse body = response.body();
                                if (null != body) {
                                    if (null == body.getUnifiedParams() || body.getUnifiedParams().isSuccess()) {
                                        PatrolStatisticsBean data = body.getResultSet();
                                        if(null != data){
                                            // These are static fields, so the counts are shared
                                            // across the process and overwritten by each
                                            // successful load. A null data object leaves the
                                            // previous values in place.
                                            PatrolSDKComponent.mStatisticsVideoTaskVisitVideoTaskCount = data.getEnCoverNum();
                                            PatrolSDKComponent.mStatisticsVideoTaskPatrolVideoTaskCount = data.getEnTotalNum();
                                        }
                                        if(refreshEntry != null){
                                            refreshEntry.refreshComplete();
                                        }
                                    } else {
                                        LogUtil.d(TAG,"VideoTask statistics request fail code " + body.getUnifiedParams().getMessage());
                                        SingleToast.make().setError(body.getUnifiedParams().getMessage()).show();
                                        if(refreshEntry != null){
                                            refreshEntry.refreshComplete();
                                        }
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
                        public void onFailure(Call<PesStatisticsResponse> call, Throwable t) {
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
