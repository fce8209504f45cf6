/*
 * Fetches one page of problems for FinishFragment. getProblemList asks HiServiceManager for the
 * "pes" Retrofit through a callback, enqueues the PesApi list query, and reports back through the
 * view. Each path ends in exactly one view call: a missing Retrofit, a network failure, a null
 * body, or the returned code.
 */
package hik.business.bbg.pephone.problem.finish;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.PesResponse;
import hik.business.bbg.pephone.bean.ProblemData;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinishPresenter extends BasePresenterImpl<FinishContract.View> implements FinishContract.Presenter {
    @Override
    public FinishContract.View setView() {
        return new DefaultFinishContractView();
    }

    @Override
    public void getProblemList(String startTime, String endTime, int page, int pageSize, int tag) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // The end time is passed before the start time, with empty strings in the other
                // text slots. Keep this order aligned with the PesApi.getProblemList parameters.
                retrofit.create(PesApi.class)
                        .getProblemList("", endTime, startTime, "", page, pageSize, tag, "")
                        .enqueue(new Callback<PesResponse<ProblemData>>() {
                            @Override
                            public void onResponse(Call<PesResponse<ProblemData>> call, Response<PesResponse<ProblemData>> response) {
                                if (response.body() != null) {
                                    // Code 0 counts as success. Any other code forwards the
                                    // server's msg to the view.
                                    if (response.body().code == 0) {
                                        // hasMore is judged from how full the page is. With
                                        // pageSize 20, a page of 20 rows gives true and 19 gives
                                        // false. A last page of exactly 20 rows therefore leads to
                                        // one more load that comes back empty.
                                        getView().onGetProblemSuccess(
                                                response.body().data.list,
                                                response.body().data.list.size() >= pageSize);
                                    } else {
                                        getView().onGetProblemFail(response.body().msg);
                                    }
                                } else {
                                    // Retrofit leaves body() null for non-2xx responses, so HTTP
                                    // error statuses end up here with a generic message.
                                    getView().onGetProblemFail(getContext().getString(R.string.bbg_pephone_http_return_exception));
                                }
                            }

                            @Override
                            public void onFailure(Call<PesResponse<ProblemData>> call, Throwable t) {
                                // The view receives the throwable's message, which may be null.
                                getView().onGetProblemFail(t.getMessage());
                            }
                        });
            } else {
                getView().onGetProblemFail(
                        getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
