/*
 * Requests the overall timing patrol statistics for a time range and organisation from the "pes"
 * service and hands the single result bean to the pandect view. A loading message is shown for
 * every request except the first. Every outcome calls hideWait to close that message: success,
 * failure, missing data, or an unavailable Retrofit instance. Missing data goes through onFailed,
 * so it is reported the same way as a failed call.
 */
package hik.business.bbg.pephone.statistics.timing.pandect;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.TimingPatrolStatisticsBean;
import hik.business.bbg.pephone.http.BaseApiResponse;
import hik.business.bbg.pephone.http.CallBack;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

public class TimingStatisticsPandectPresenter extends BasePresenterImpl<TimingStatisticsPandectContract.View>
        implements TimingStatisticsPandectContract.Presenter {

    @Override
    public TimingStatisticsPandectContract.View setView() {
        return new DefaultTimingStatisticsPandectContractView();
    }

    /**
     * Starts true so the very first request skips showWait. It is cleared before the network work
     * begins, so every later call, such as a reload with a new range, shows the loading message.
     */
    private boolean isFirstRequest = true;

    @Override
    public void requestTimingStatisticsPandect(String startTime, String endTime, String orgUuid) {
        if (!isFirstRequest) {
            getView().showWait(getContext().getString(R.string.loading_default_messsage));
        }
        isFirstRequest = false;
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApi pesApi = retrofit.create(PesApi.class);
                pesApi.requestTimingPatrol(startTime, endTime, orgUuid).enqueue(new CallBack<TimingPatrolStatisticsBean>(getContext()) {
                    @Override
                    protected void onSuccess(BaseApiResponse<TimingPatrolStatisticsBean> baseApiResponse) {
                        TimingPatrolStatisticsBean timingPatrolStatisticsBean = baseApiResponse.getData();
                        if (timingPatrolStatisticsBean == null) {
                            // A null body is passed to onFailed(null), which reports the error and
                            // calls hideWait itself. The return stops hideWait and the success
                            // callback from also running.
                            onFailed(null);
                            return;
                        }
                        ((TimingStatisticsPandectContract.View) getView()).onTimingStatisticsPandectSuccess(timingPatrolStatisticsBean);
                        ((TimingStatisticsPandectContract.View) getView()).hideWait();
                    }

                    @Override
                    protected void onFailed(BaseApiResponse<TimingPatrolStatisticsBean> response) {
                        ((TimingStatisticsPandectContract.View) getView()).onTimingStatisticsPandectError(getFailedMsg(response));
                        ((TimingStatisticsPandectContract.View) getView()).hideWait();
                    }
                });
            } else {
                ((TimingStatisticsPandectContract.View) getView()).onTimingStatisticsPandectError(getContext().getString(R.string.bbg_pephone_http_init_fail));
                ((TimingStatisticsPandectContract.View) getView()).hideWait();
            }
        });
    }
}
