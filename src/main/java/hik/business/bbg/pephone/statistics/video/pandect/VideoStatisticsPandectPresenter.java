/*
 * Fetches video patrol statistics for a time range and task from the PES service and reports the
 * result to a contract view. A Retrofit instance is obtained through a callback, then a PesApi
 * call is enqueued. Every outcome hides the wait indicator and ends in one view callback: success,
 * no station, or error. The only shared state is the first-request flag, which keeps the loading
 * dialog off for the first call.
 */
package hik.business.bbg.pephone.statistics.video.pandect;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.VideoPatrolInfoBean;
import hik.business.bbg.pephone.bean.VideoPatrolResponse;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoStatisticsPandectPresenter extends BasePresenterImpl<VideoStatisticsPandectContract.View> implements VideoStatisticsPandectContract.Presenter{
    /**
     * 是否为第一次请求接口
     */
    private boolean isFirstRequest = true;

    @Override
    public VideoStatisticsPandectContract.View setView() {
        // Returns a new DefaultVideoStatisticsPandectContractView on every call.
        return new DefaultVideoStatisticsPandectContractView();
    }

    @Override
    public void obtainVideoStatisticsInfo(final String mStartTime, final String mEndTime, final String taskId) {
        if(!isFirstRequest){
            // The loading dialog is skipped only on the first call, but hideWait still runs in
            // every branch below.
            getView().showWait(getContext().getString(R.string.loading_default_messsage));
        }
        isFirstRequest = false;
        //PES获取Retrofit实例并访问网络
        HiServiceManager.getInstance().getPesRetrofit("pes", mRetrofit -> {
            if (mRetrofit != null) {
                mRetrofit.create(PesApi.class).requestVideoPatrol(mStartTime,mEndTime,taskId).enqueue(new Callback<VideoPatrolResponse>() {
                   @Override
                   public void onResponse(Call<VideoPatrolResponse> call, Response<VideoPatrolResponse> response) {
                       getView().hideWait();
                       // A missing body is reported as a data-null error instead of being
                       // dereferenced.
                       if(response.body() == null){
                           getView().onVideoStatisticsInfoError(getContext().getString(R.string.bbg_pephone_http_error_data_null));
                       }else {
                           VideoPatrolResponse mVideoPatrolResponse = response.body();
                           if(mVideoPatrolResponse.getCode()!=null){
                               // Only code "0" is success; any other non-null code forwards the
                               // server's own message to the view.
                               if(mVideoPatrolResponse.getCode().equals("0")){
                                   //成功
                                   VideoPatrolInfoBean mVideoPatrolInfoBean = mVideoPatrolResponse.getData();
                                   // Null data with a success code is its own outcome, reported
                                   // through onVideoStatisticsInfoNoneSon rather than as an error.
                                   if(mVideoPatrolInfoBean!=null){
                                       getView().onVideoStatisticsInfoSuccess(mVideoPatrolInfoBean);
                                   }else {
                                       //代表该单位下没有视频综合站
                                       getView().onVideoStatisticsInfoNoneSon();
                                   }
                               }else {
                                   getView().onVideoStatisticsInfoError(mVideoPatrolResponse.getMsg());
                               }
                           }else {
                               getView().onVideoStatisticsInfoError(getContext().getString(R.string.bbg_pephone_http_error_data_zero));
                           }
                       }
                   }

                   @Override
                   public void onFailure(Call<VideoPatrolResponse> call, Throwable t) {
                       getView().hideWait();
                       // Failures are classified in order: network error, then server error, then
                       // HiServiceManager's generic message.
                       if(HiServiceManager.getInstance().isNetworkError(t)){
                           getView().onVideoStatisticsInfoError(getContext().getString(R.string.bbg_pephone_http_error_network));
                       }else if(HiServiceManager.getInstance().isServerError(t)){
                           getView().onVideoStatisticsInfoError(getContext().getString(R.string.bbg_pephone_http_error_server));
                       }else{
                           getView().onVideoStatisticsInfoError(HiServiceManager.getInstance().getNetworkErrorMsg());
                       }
                   }
               });

            } else {
                // Here the error is reported before hideWait, which is the reverse of the order in
                // the callback branches.
                getView().onVideoStatisticsInfoError(getContext().getString(R.string.bbg_pephone_http_init_fail));
                getView().hideWait();
            }
        });
    }

}
