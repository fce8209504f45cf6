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
import hik.business.bbg.pephone.bean.PageResult;
import hik.business.bbg.pephone.bean.VideoTaskCameraInfo;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
                        .enqueue(new Callback<PageResult<VideoTaskCameraInfo>>() {
                            @Override
                            public void onResponse(Call<PageResult<VideoTaskCameraInfo>> call, Response<PageResult<VideoTaskCameraInfo>> response) {
                                getView().hideWait();
                                if(response.isSuccessful() && response.body() != null){
                                    PageResult<VideoTaskCameraInfo> result = response.body();
                                    // The second argument is true when the page holds fewer items
                                    // than the page size; for example, 7 items with a page size of
                                    // 20 gives true.
                                    getView().onGetCameraList(result.getDataList(),result.getDataList().size()<result.getPageSize());
                                }else{
                                    // A non-success status or an empty body is reported with the
                                    // HTTP status message.
                                    getView().onGetCameraListFail(response.message());
                                }
                            }

                            @Override
                            public void onFailure(Call<PageResult<VideoTaskCameraInfo>> call, Throwable t) {
                                getView().hideWait();
                                getView().onGetCameraListFail(t.getMessage());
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
