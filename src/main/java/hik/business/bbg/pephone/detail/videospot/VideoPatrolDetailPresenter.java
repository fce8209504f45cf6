/*
 * Loads the detail of one video patrol or one spot patrol record by uuid and hands the result to
 * the view. Each request first asks HiServiceManager for the Retrofit instance registered under
 * "pes", builds PesApiV_1_1 from it and enqueues the call. BaseCall then routes the outcome to
 * onSuccess or onError, which forward to the matching success or fail method of the view. When no
 * Retrofit instance is available, the view gets the same fail callback with the localized
 * init-failure message, so it always hears back through one of the two paths.
 */
package hik.business.bbg.pephone.detail.videospot;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.SpotPatrolDetailBean;
import hik.business.bbg.pephone.bean.VideoPatrolDetailBean;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Call;

public class VideoPatrolDetailPresenter extends BasePresenterImpl<VideoPatrolDetailContract.View> implements VideoPatrolDetailContract.Presenter {

    /**
     * Returns a new DefaultVideoPatrolDetailContractView each time it is called.
     */
    @Override
    public VideoPatrolDetailContract.View setView() {
        return new DefaultVideoPatrolDetailContractView();
    }

    @Override
    public void getVideoPatrolDetail(String uuid) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApiV_1_1 http = retrofit.create(PesApiV_1_1.class);
                Call<BaseHttpObj<VideoPatrolDetailBean>> call = http.getVideoPatrolDetail(uuid);
                call.enqueue(new BaseCall<VideoPatrolDetailBean>() {
                    @Override
                    protected void onError(Call<BaseHttpObj<VideoPatrolDetailBean>> call, String errorMess) {
                        getView().onGetVideoPatrolFail(errorMess);
                    }

                    @Override
                    protected void onSuccess(Call<BaseHttpObj<VideoPatrolDetailBean>> call, BaseHttpObj<VideoPatrolDetailBean> baseObj, VideoPatrolDetailBean bean) {
                        getView().onGetVideoPatrolSuccess(bean);
                    }

                });
            } else {
                // A null retrofit means the client could not be obtained, so no request is sent
                // and the failure goes straight to the view.
                getView().onGetVideoPatrolFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void getSpotPatrolDetail(String uuid) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApiV_1_1 http = retrofit.create(PesApiV_1_1.class);
                Call<BaseHttpObj<SpotPatrolDetailBean>> call = http.getSpotPatrolDetail(uuid);
                call.enqueue(new BaseCall<SpotPatrolDetailBean>() {
                    @Override
                    protected void onError(Call<BaseHttpObj<SpotPatrolDetailBean>> call, String errorMess) {
                        getView().onGetSpotPatrolFail(errorMess);
                    }

                    @Override
                    protected void onSuccess(Call<BaseHttpObj<SpotPatrolDetailBean>> call, BaseHttpObj<SpotPatrolDetailBean> baseObj, SpotPatrolDetailBean bean) {
                        getView().onGetSpotPatrolSuccess(bean);
                    }
                });
            } else {
                // Mirrors the video branch above, so the spot screen also gets a fail callback and
                // leaves its waiting state on an init failure.
                getView().onGetSpotPatrolFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
