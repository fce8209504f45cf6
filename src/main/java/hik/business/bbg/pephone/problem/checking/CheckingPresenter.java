/*
 * Fetches one page of pending problems for the list screen and hands the rows and the more-pages
 * flag to the view, or reports a failure message.
 */
package hik.business.bbg.pephone.problem.checking;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.ProblemData;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

public class CheckingPresenter extends BasePresenterImpl<CheckingContract.View> implements CheckingContract.Presenter {

    @Override
    public CheckingContract.View setView() {
        return new DefaultCheckingContractView();
    }

    @Override
    public void getProblemList(int page, int pageSize, int sourceType) {
        // The Retrofit instance arrives asynchronously through the callback; null means the client
        // could not be set up, which is reported as a failure with the init-fail string.
        HiServiceManager.getInstance().getPesRetrofit("pes", (retrofit) -> {
            if (retrofit != null) {
                retrofit.create(PesApi.class)
                        .getProblemListWithoutTime("", "", page, pageSize, sourceType, "")
                        .enqueue(new CallBackAdapter<ProblemData>(this) {
                            @Override
                            public void onSuccess(ProblemData data) {
                                // The page's problems, and whether more follow, drive paging in
                                // the view.
                                ((CheckingContract.View) getView()).onGetProblemSuccess(data.list, page * pageSize < data.total);
                            }

                            @Override
                            public void onFail(ExceptionEntity exceptionEntity) {
                                ((CheckingContract.View) getView()).onGetProblemFail(exceptionEntity.getError());
                            }
                        });
            } else {
                ((CheckingContract.View) getView()).onGetProblemFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });

    }
}
