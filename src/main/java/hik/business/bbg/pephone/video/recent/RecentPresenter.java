/*
 * Fetches the recently played camera list for RecentFragment and reports the result through the
 * view's success or failure callback.
 */
package hik.business.bbg.pephone.video.recent;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.BBGEntity;
import hik.business.bbg.pephone.bean.VideoPatrolCameraInfo;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecentPresenter extends BasePresenterImpl<RecentContract.View> implements RecentContract.Presenter {

    @Override
    public RecentContract.View setView() {
        return new DefaultRecentContractView();
    }

    @Override
    public void getRecentList() {
        // The Retrofit instance arrives asynchronously in a callback; a null instance is reported
        // as an HTTP initialization failure.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit!=null) {
                PesApi pesApi = retrofit.create(PesApi.class);
                pesApi.getRecentPlayedCameraList("").enqueue(new Callback<BBGEntity<List<VideoPatrolCameraInfo>>>() {
                    @Override
                    public void onResponse(Call<BBGEntity<List<VideoPatrolCameraInfo>>> call, Response<BBGEntity<List<VideoPatrolCameraInfo>>> response) {
                        // A response without a body is reported as a server failure; with a body,
                        // code 0 passes its data to the view and any other code passes the
                        // server's message.
                        if (null!=response.body()) {
                            if (response.body().getCode()==0) {
                                getView().onGetRecentListSuccess(response.body().getData());
                            } else {
                                getView().onGetRecentListFail(response.body().getMsg());
                            }
                        } else {
                            getView().onGetRecentListFail(getContext().getString(R.string.bbg_pephone_server_fail));
                        }
                    }

                    @Override
                    public void onFailure(Call<BBGEntity<List<VideoPatrolCameraInfo>>> call, Throwable t) {
                        // Network or conversion errors are reported with the throwable's localized
                        // message.
                        getView().onGetRecentListFail(t.getLocalizedMessage());
                    }
                });
            } else {
                getView().onGetRecentListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });

    }
}
