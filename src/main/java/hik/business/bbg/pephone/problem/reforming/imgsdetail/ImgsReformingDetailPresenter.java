/*
 * Loads a problem's detail for the reforming detail screen. getDetail first obtains a Retrofit
 * instance for the "pes" service through a callback, then calls the problem detail endpoint with
 * the uuid and type. Every outcome hides the wait dialog before reporting to the view: either the
 * DetailRoot's inner object or an error message.
 */
package hik.business.bbg.pephone.problem.reforming.imgsdetail;

import android.text.TextUtils;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.BaseCallback;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.DetailRoot;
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
        HiServiceManager.getInstance().getPesRetrofit("pes", new HiServiceManager.RetrofitCallback()
        {
            @Override
            public void getRetrofit(Retrofit retrofit)
            {
                // A null Retrofit means the client could not be set up, which is reported with a
                // fixed init-failure string.
                if (retrofit != null)
                {
                    PesApi pes = retrofit.create(PesApi.class);
                    pes.getProblemDetail(problemUuid, type).enqueue(new BaseCallback<DetailRoot>()
                    {
                        @Override
                        public void onSuccess(DetailRoot data)
                        {
                            getView().hideWait();
                            // The view receives the inner object from getObj(), not the DetailRoot
                            // wrapper.
                            getView().onGetDetailSuccess(data.getObj());
                        }

                        @Override
                        protected void onErrorCode(String code, String msg)
                        {
                            getView().hideWait();
                            // Falls back to the error code when the server's message is empty.
                            getView().onGetDetailFail(TextUtils.isEmpty(msg) ? code : msg);
                        }

                        @Override
                        public void onFailure(String errMsg, Throwable throwable)
                        {
                            getView().hideWait();
                            // Transport failures pass their message through unchanged.
                            getView().onGetDetailFail(errMsg);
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
