/*
 * Loads one problem's detail over the "pes" Retrofit service and reports the outcome to the detail
 * screen through onGetDetailSuccess or onGetDetailFail. Every path, including a Retrofit that
 * could not be created, first calls hideWait, which pairs with the showWait the activity issues
 * before calling getDetail.
 */
package hik.business.bbg.pephone.problem.checking.imgsdetail;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.PesResponse;
import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImgsCheckingDetailPresenter extends BasePresenterImpl<ImgsCheckingDetailContract.View>
        implements ImgsCheckingDetailContract.Presenter {
    @Override public ImgsCheckingDetailContract.View setView() {
        return new DefaultImgsCheckingDetailContractView();
    }

    /**
     * The request is asynchronous: getPesRetrofit hands over a Retrofit or null, and enqueue
     * delivers the reply later through the callback.
     */
    @Override public void getDetail(String problemUuid, String sourceType) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApi api = retrofit.create(PesApi.class);
                Call<PesResponse<ProblemDetail>> call = api.getProblemDetail(problemUuid, sourceType);
                call.enqueue(new Callback<PesResponse<ProblemDetail>>() {
                    @Override
                    public void onResponse(Call<PesResponse<ProblemDetail>> call, Response<PesResponse<ProblemDetail>> response) {
                        getView().hideWait();
                        if (response == null) {
                            getView().onGetDetailFail(getContext().getString(R.string.bbg_pephone_http_return_exception));
                            return;
                        }
                        // Failures map to three messages: a non-2xx HTTP status gives the network
                        // error, an empty body gives the unknown error, and a server-side failure
                        // flag gives the server's own message.
                        if (response.isSuccessful()) {
                            PesResponse<ProblemDetail> baseResponse = response.body();
                            if (baseResponse == null) {
                                getView().onGetDetailFail(getContext().getString(R.string.bbg_pephone_http_return_exception));
                                return;
                            }

                            if (baseResponse.code == 0) {
                                // getData is passed on as it is; a success reply whose data is
                                // null reaches the view as null.
                                getView().onGetDetailSuccess(baseResponse.data);
                            } else {
                                getView().onGetDetailFail(baseResponse.msg);
                            }
                        } else {
                            getView().onGetDetailFail(getContext().getString(R.string.bbg_pephone_net_fail));
                        }
                    }

                    @Override public void onFailure(Call<PesResponse<ProblemDetail>> call, Throwable t) {
                        getView().hideWait();
                        // Transport errors such as no connection or a timeout land here and are
                        // reported as network errors; the throwable itself is not shown.
                        getView().onGetDetailFail(getContext().getString(R.string.bbg_pephone_net_fail));
                    }
                });
            } else {
                getView().hideWait();
                getView().onGetDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
