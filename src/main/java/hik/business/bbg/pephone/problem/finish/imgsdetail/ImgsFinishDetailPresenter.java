/*
 * Fetches a problem's detail for the finished-problem image screen and reports the outcome to the
 * view. getDetail first obtains a Retrofit instance from HiServiceManager, then makes an
 * asynchronous PesApi call. The result ends in onGetDetailSuccess or onGetDetailFail.
 */
package hik.business.bbg.pephone.problem.finish.imgsdetail;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

/**
 * 问题详情已完成页面（图片布局）
 */
public class ImgsFinishDetailPresenter extends BasePresenterImpl<ImgsFinishDetailContract.View>
        implements ImgsFinishDetailContract.Presenter {
    @Override
    public ImgsFinishDetailContract.View setView() {
        return new DefaultImgsFinishDetailContractView();
    }


    @Override
    public void getDetail(String problemUuid, String sourceType) {
        // The Retrofit instance for "pes" is delivered through a callback. A null instance takes
        // the else branch, which hides the wait indicator and reports the init-failure string. On
        // success, the returned detail is passed on.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                retrofit.create(PesApi.class)
                        .getProblemDetail(problemUuid, sourceType)
                        .enqueue(new CallBackAdapter<ProblemDetail>(this) {
                            @Override
                            public void onSuccess(ProblemDetail problemDetail) {
                                getView().onGetDetailSuccess(problemDetail);
                            }

                            @Override
                            public void onFail(ExceptionEntity exception) {
                                getView().onGetDetailFail(exception.getError());
                            }
                        });
            } else {
                getView().hideWait();
                getView().onGetDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
