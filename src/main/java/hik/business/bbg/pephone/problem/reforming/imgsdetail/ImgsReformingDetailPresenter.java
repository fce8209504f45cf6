/*
 * Loads a problem's detail for the reforming detail screen. getDetail first obtains a Retrofit
 * instance for the "pes" service through a callback, then calls the problem detail endpoint with
 * the uuid and type. Every outcome hides the wait dialog before reporting to the view: either the
 * problem detail or an error message.
 */
package hik.business.bbg.pephone.problem.reforming.imgsdetail;

import android.text.TextUtils;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Retrofit;

public class ImgsReformingDetailPresenter extends BasePresenterImpl<ImgsReformingDetailContract.View> implements ImgsReformingDetailContract.Presenter
{
    @Override
    public ImgsReformingDetailContract.View setView()
    {
        return new DefaultImgsReformingDetailContractView();
    }

    @Override
    public void getDetail(final String problemUuid, String type)
    {
        HiServiceManager.getInstance().getPesRetrofit("pes", new HiServiceManager.OnRetrofitCallBack()
        {
            @Override
            public void onRetrofit(Retrofit retrofit)
            {
                // A null Retrofit means the client could not be set up, which is reported with a
                // fixed init-failure string.
                if (retrofit != null)
                {
                    PesApi pes = retrofit.create(PesApi.class);
                    pes.getProblemDetail(problemUuid, type).enqueue(new CallBackAdapter<ProblemDetail>(ImgsReformingDetailPresenter.this)
                    {
                        @Override
                        public void onSuccess(ProblemDetail data)
                        {
                            getView().hideWait();
                            getView().onGetDetailSuccess(data);
                        }

                        @Override
                        public void onFail(ExceptionEntity exceptionEntity)
                        {
                            getView().hideWait();
                            // Falls back to the error code when the server's message is empty.
                            getView().onGetDetailFail(TextUtils.isEmpty(exceptionEntity.getError())
                                    ? String.valueOf(exceptionEntity.getCode()) : exceptionEntity.getError());
                        }
                    });
                }
                else
                {
                    getView().hideWait();
                    getView().onGetDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
                }
            }
        });
    }
}
