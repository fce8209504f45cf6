/*
 * Loads the data for the all-task image statistics screen. Each request obtains the "pes" Retrofit
 * through a callback, creates PesApi and enqueues one call. Success and failure both forward the
 * result to the view and then call hideWait. A null Retrofit is reported as an error with the
 * init-failure string. requestImageAllTask fetches the full statistics, while requestTaskChart
 * fetches only the distribution chart for one task.
 */
package hik.business.bbg.pephone.statistics.image.alltask;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.ImageTaskStatisticsChartBean;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.commonlib.network.HiCallback;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

/**
 * <p>Description:全部任务图片巡查统计presenter<P/>
 */
public class ImageAllTaskPresenter extends BasePresenterImpl<ImageAllTaskContract.View>
        implements ImageAllTaskContract.Presenter {

    // 是否初次请求
    private boolean isFirstRequest = true;

    @Override
    public ImageAllTaskContract.View setView() {
        return new DefaultImageAllTaskContractView();
    }

    @Override
    public void requestImageAllTask(String taskName, String startTime, String endTime, String orgUuid) {
        // 非初次请求
        if(!isFirstRequest){
            getView().showWait(getContext().getString(R.string.loading_default_messsage));
        }
        // Cleared after the first call, so the initial load runs without a loading dialog and
        // every later full refresh shows one. hideWait is still called on every outcome.
        isFirstRequest = false;
        // The view receives results from inside this callback, so they can arrive after this
        // method has returned.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApi pesApi = retrofit.create(PesApi.class);
                pesApi.requestImageTaskPatrolAllTask(taskName, startTime, endTime, orgUuid)
                        .enqueue(new HiCallback<PatrolStatisticsBean>() {
                    @Override
                    public void onSuccess(PatrolStatisticsBean data) {
                        getView().onImageAllTaskSuccess(data);
                        getView().hideWait();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        getView().onImageAllTaskError(errorMessage);
                        getView().hideWait();
                    }
                });
            } else {
                // Without a Retrofit instance no network call is made. The view gets the
                // init-failure message and the dialog is dismissed so it does not stay up.
                getView().onImageAllTaskError(getContext().getString(R.string.bbg_pephone_http_init_fail));
                getView().hideWait();
            }
        });
    }

    @Override
    public void requestTaskChart(String startTime, String endTime, String orgUuid, String taskName) {
        // Unlike the full request, the chart request always shows the loading dialog, even on its
        // first call.
        getView().showWait(getContext().getString(R.string.loading_default_messsage));
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApi pesApi = retrofit.create(PesApi.class);
                pesApi.requestImageTaskPatrolChart(taskName, startTime, endTime, orgUuid)
                        .enqueue(new HiCallback<ImageTaskStatisticsChartBean>() {
                    @Override
                    public void onSuccess(ImageTaskStatisticsChartBean data) {
                        getView().onTaskChartSuccess(data);
                        getView().hideWait();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        getView().onTaskChartError(errorMessage);
                        getView().hideWait();
                    }
                });
            } else {
                getView().onTaskChartError(getContext().getString(R.string.bbg_pephone_http_init_fail));
                getView().hideWait();
            }
        });
    }
}
