/*
 * Fetches one page of timing patrol statistics from the "pes" service and reports the rows and the
 * last-page flag back to the detail view. It first obtains a Retrofit instance through a callback
 * and only then builds and enqueues the request. Three cases all reach the view's error callback:
 * a null instance, a failed call, and a response without data.
 */
package hik.business.bbg.pephone.statistics.timing.detail;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.PageBean;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.http.BaseApiResponse;
import hik.business.bbg.pephone.http.CallBack;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

public class TimingStatisticsDetailPresenter extends BasePresenterImpl<TimingStatisticsDetailContract.View> implements TimingStatisticsDetailContract.Presenter {
    @Override
    public TimingStatisticsDetailContract.View setView() {
        return new DefaultTimingStatisticsDetailContractView();
    }

    @Override
    public void requestTimingStatisticsList(int page, int pageSize, String startTime, String endTime, String orgUuid) {
        // The Retrofit instance arrives asynchronously, so the request is built only once it is
        // available. A null instance sends the HTTP-init failure string to the view, and no
        // request is made.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApi pesApi = retrofit.create(PesApi.class);
                pesApi.requestTimingPatrolList(page,
                        pageSize,
                        startTime,
                        endTime,
                        orgUuid).enqueue(new CallBack<PageBean<PatrolStatisticsBean>>(getContext()) {
                    @Override
                    protected void onSuccess(BaseApiResponse<PageBean<PatrolStatisticsBean>> baseApiResponse) {
                        PageBean<PatrolStatisticsBean> data = baseApiResponse.getData();
                        // A successful response with no body is treated as a failure by calling
                        // onFailed with null. The view then gets whatever message getFailedMsg
                        // builds for a missing response, instead of receiving a null list.
                        if (data == null) {
                            onFailed(null);
                            return;
                        }
                        ((TimingStatisticsDetailContract.View) getView()).onTimingStatisticsListSuccess(data.getRows(), data.isLastPage());
                    }

                    @Override
                    protected void onFailed(BaseApiResponse<PageBean<PatrolStatisticsBean>> response) {
                        ((TimingStatisticsDetailContract.View) getView()).onTimingStatisticsListError(getFailedMsg(response));
                    }
                });
            } else {
                ((TimingStatisticsDetailContract.View) getView()).onTimingStatisticsListError(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
