/*
 * Fetches one page of problems in a given status from the "pes" service and passes it to the view.
 * It uses the same one-extra-item check to detect more pages as the problem-center list. The
 * Retrofit instance arrives asynchronously from HiServiceManager, and a null instance goes to the
 * same failure method as a network error.
 */
package hik.business.bbg.pephone.problem.reforming;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.ProblemData;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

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
                        .enqueue(new CallBackAdapter<ProblemData>(this) {
                            @Override
                            public void onSuccess(ProblemData data) {
                                // No page index is sent back, so the fragment tracks the page
                                // itself through mPage.
                                getView().onGetProblemSuccess(data.list, page * pageSize < data.total);
                            }

                            @Override
                            public void onFail(ExceptionEntity exceptionEntity) {
                                getView().onGetProblemFail(exceptionEntity.getError());
                            }
                        });
            } else {
                getView().onGetProblemFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

}
