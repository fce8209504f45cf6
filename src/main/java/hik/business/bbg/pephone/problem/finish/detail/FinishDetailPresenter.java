/*
 * Loads one problem's detail for FinishDetailActivity. getDetail gets the "pes" Retrofit through
 * HiServiceManager's callback, enqueues the PesApi detail query, and reports exactly one outcome
 * to the view: a missing Retrofit, a network failure, a null body, or the returned code.
 */
package hik.business.bbg.pephone.problem.finish.detail;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.PesResponse;
import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinishDetailPresenter extends BasePresenterImpl<FinishDetailContract.View> implements FinishDetailContract.Presenter {
    @Override
    public FinishDetailContract.View setView() {
        // Supplies a DefaultFinishDetailContractView from setView, as the base presenter requires.
        return new DefaultFinishDetailContractView();
    }

    @Override
    public void getDetail(String problemUuid, String sourceType) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // The uuid and source type are passed through unchanged. The source type can be
                // null when the launching intent had no KEY_SOURCE_TYPE.
                retrofit.create(PesApi.class)
                        .getProblemDetail(problemUuid, sourceType)
                        .enqueue(new Callback<PesResponse<ProblemDetail>>() {
                            @Override
                            public void onResponse(Call<PesResponse<ProblemDetail>> call, Response<PesResponse<ProblemDetail>> response) {
                                if (response.body() != null) {
                                    // Code 0 counts as success, and data goes to the view as is.
                                    // Any other code forwards the server's msg.
                                    if (response.body().code == 0) {
                                        getView().onGetDetailSuccess(response.body().data);
                                    } else {
                                        getView().onGetDetailFail(response.body().msg);
                                    }
                                } else {
                                    // Retrofit leaves body() null for non-2xx responses, so HTTP
                                    // error statuses end here with a generic message string.
                                    getView().onGetDetailFail(getContext().getString(R.string.bbg_pephone_http_return_exception));
                                }
                            }

                            @Override
                            public void onFailure(Call<PesResponse<ProblemDetail>> call, Throwable t) {
                                // The view receives the throwable's message, which may be null.
                                getView().onGetDetailFail(t.getMessage());
                            }
                        });
            } else {
                // Reached when no Retrofit could be obtained. No request is made and the view gets
                // the init-failure string.
                getView().onGetDetailFail(
                        getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
