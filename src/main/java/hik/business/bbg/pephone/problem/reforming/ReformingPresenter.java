/*
 * Fetches one page of problems in a given status from the "pes" service and passes it to the view.
 * It uses the same one-extra-item check to detect more pages as the problem-center list. The
 * Retrofit instance arrives asynchronously from HiServiceManager, and a null instance goes to the
 * same failure method as a network error.
 */
package hik.business.bbg.pephone.problem.reforming;

import java.util.List;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.Problem;
import hik.business.bbg.pephone.http.BaseCallback;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Response;

public class ReformingPresenter extends BasePresenterImpl<ReformingContract.View> implements ReformingContract.Presenter {

    @Override
    public ReformingContract.View setView() {
        return new DefaultReformingContractView();
    }

    @Override
    public void getProblemList(int page, int pageSize, int status) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // The three string arguments are sent as empty strings, and only page, pageSize
                // and status vary per call.
                retrofit.create(PesApi.class).getProblemListWithoutTime("", "", page, pageSize, status, "")
                        .enqueue(new BaseCallback<List<Problem>>(getView()) {
                            @Override
                            public void onSuccess(Response<List<Problem>> response) {
                                if (!response.isSuccessful()) return;
                                // With pageSize 20, a 21-item body gives hasMore true and is
                                // trimmed to 20 items. A body of 20 or fewer items is passed on
                                // unchanged.
                                boolean hasMore = response.body().size() > pageSize;
                                List<Problem> problemList;
                                if (hasMore) {
                                    problemList = response.body().subList(0, response.body().size() - 1);
                                } else {
                                    problemList = response.body();
                                }
                                // No page index is sent back, so the fragment tracks the page
                                // itself through mPage.
                                getView().onGetProblemSuccess(problemList, hasMore);
                            }

                            @Override
                            public void onFail(String errorMessage) {
                                getView().onGetProblemFail(errorMessage);
                            }

                            @Override
                            public void onBusinessError(Response<List<Problem>> response) {
                                // The body text is thrown as a RuntimeException, and
                                // onGetProblemFail is not called on this path.
                                throw new RuntimeException(response.body().toString());
                            }
                        });
            } else {
                getView().onGetProblemFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

}
