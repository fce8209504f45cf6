/*
 * Fetches one page of video patrol statistics from the "pes" service and returns the rows and the
 * last-page flag to the detail view. A Retrofit instance is obtained through a callback before the
 * request is built. A null instance, a failed call and an empty response all end in the view's
 * error callback.
 */
package hik.business.bbg.pephone.statistics.video.detail;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.PageBean;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.http.BaseApiResponse;
import hik.business.bbg.pephone.http.CallBack;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

public class VideoStatisticsDetailPresenter extends BasePresenterImpl<VideoStatisticsDetailContract.View> implements VideoStatisticsDetailContract.Presenter {

    @Override
    public VideoStatisticsDetailContract.View setView() {
        return new DefaultVideoStatisticsDetailContractView();
    }


    @Override
    public void obtainVideoStatisticsDetailList(String startTime, String endTime, int pageNum, int pageSize, String orgUuid) {
        // The request can only be built inside this callback, once Retrofit is available. A null
        // instance means the HTTP layer could not be created, and the view gets the init-failure
        // string without any request being made.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApi pesApi = retrofit.create(PesApi.class);
                pesApi.requestVideoPatrolList(startTime, endTime, pageNum, pageSize, orgUuid).enqueue(new CallBack<PageBean<PatrolStatisticsBean>>(getContext()) {
                    @Override
                    protected void onSuccess(BaseApiResponse<PageBean<PatrolStatisticsBean>> baseApiResponse) {
                        PageBean<PatrolStatisticsBean> data = baseApiResponse.getData();
                        // A success with no data goes through onFailed(null), so the view always
                        // receives an error message rather than a null row list.
                        if (data == null) {
                            onFailed(null);
                            return;
                        }
                        ((VideoStatisticsDetailContract.View) getView()).onVideoStatisticsDetailListSuccess(data.getRows(), data.isLastPage());
                    }

                    @Override
                    protected void onFailed(BaseApiResponse<PageBean<PatrolStatisticsBean>> response) {
                        ((VideoStatisticsDetailContract.View) getView()).onVideoStatisticsDetailListError(getFailedMsg(response));
                    }
                });
            } else {
                ((VideoStatisticsDetailContract.View) getView()).onVideoStatisticsDetailListError(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
