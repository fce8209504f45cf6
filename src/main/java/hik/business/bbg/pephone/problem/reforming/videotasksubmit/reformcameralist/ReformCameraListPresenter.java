/*
 * Fetches a problem's camera list from the pes service and reports it back to the fragment. The
 * Retrofit instance arrives asynchronously from HiServiceManager, and only then is the reform
 * camera request enqueued. Every outcome first hides the wait indicator, then calls either
 * onGetCameraList or onGetCameraListFail on the view.
 */
package hik.business.bbg.pephone.problem.reforming.videotasksubmit.reformcameralist;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.VideoTaskCameraInfo;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.util.List;

import retrofit2.Call;

public class ReformCameraListPresenter extends BasePresenterImpl<ReformCameraListContract.View>
        implements ReformCameraListContract.Presenter {

    @Override
    public ReformCameraListContract.View setView() {
        // Supplies a DefaultReformCameraListContractView as this presenter's view object.
        return new DefaultReformCameraListContractView();
    }

    @Override
    public void getCameraList(String problemUuid, String sourceType) {

        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if(retrofit != null){
                retrofit.create(PesApiV_1_1.class)
                        .getReformCameraList(problemUuid,sourceType)
                        .enqueue(new BaseCall<List<VideoTaskCameraInfo>>() {
                            @Override
                            protected void onSuccess(Call<BaseHttpObj<List<VideoTaskCameraInfo>>> call,
                                    BaseHttpObj<List<VideoTaskCameraInfo>> httpObj, List<VideoTaskCameraInfo> data) {
                                getView().hideWait();
                                // The whole list comes in one answer, so no more pages follow.
                                getView().onGetCameraList(data, true);
                            }

                            @Override
                            protected void onError(Call<BaseHttpObj<List<VideoTaskCameraInfo>>> call, String error) {
                                getView().hideWait();
                                getView().onGetCameraListFail(error);
                            }
                        });
            }else{
                // A null Retrofit means the service could not be set up, so a localized message is
                // reported instead of a network error.
                getView().hideWait();
                getView().onGetCameraListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });

    }
}
