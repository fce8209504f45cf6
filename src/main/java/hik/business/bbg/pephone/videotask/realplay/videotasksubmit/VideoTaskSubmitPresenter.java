/*
 * Fetches the detail of one patrol item for the video-task submit screen and hands the result to
 * the attached view. getPatrolItemDetail first obtains the "pes" Retrofit instance through a
 * callback and only then enqueues the request. Success, failure and completion are each forwarded
 * to the view, and completion hides the wait indicator.
 */
package hik.business.bbg.pephone.videotask.realplay.videotasksubmit;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItemDetail;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Call;

public class VideoTaskSubmitPresenter extends BasePresenterImpl<VideoTaskSubmitContract.View> implements VideoTaskSubmitContract.Presenter {

    /**
     * Supplies a DefaultVideoTaskSubmitContractView instance to the base presenter.
     */
    @Override
    public VideoTaskSubmitContract.View setView() {
        return new DefaultVideoTaskSubmitContractView();
    }

    @Override
    public void getPatrolItemDetail(String dangerItemId, String patrolTaskId, String sceneId) {
        // The lambda runs once the "pes" Retrofit instance is available; a null instance means the
        // HTTP client could not be set up.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApiV_1_1 service = retrofit.create(PesApiV_1_1.class);
                // The service takes sceneId before patrolTaskId, which is the reverse of this
                // method's parameter order.
                Call<BaseHttpObj<VideoTaskPatrolItemDetail>> call = service.getVideoTaskPatrolItemDetail(dangerItemId, sceneId, patrolTaskId);
                call.enqueue(new BaseCall<VideoTaskPatrolItemDetail>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<VideoTaskPatrolItemDetail>> call, BaseHttpObj<VideoTaskPatrolItemDetail> obj, VideoTaskPatrolItemDetail response) {
                        if (getView() != null) {
                            getView().hideWait();
                            getView().onGetPatrolItemDetailSuccess(response);
                        }
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<VideoTaskPatrolItemDetail>> call, String msg) {
                        if (getView() != null) {
                            getView().hideWait();
                            getView().onGetPatrolItemDetailFail(msg);
                        }
                    }
                });
            } else {
                // With no client, the wait indicator is hidden and the view gets the localized
                // init-failure text through the same fail method a network error uses.
                getView().hideWait();
                getView().onGetPatrolItemDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
