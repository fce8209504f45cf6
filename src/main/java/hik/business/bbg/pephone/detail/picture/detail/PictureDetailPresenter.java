/*
 * Fetches one picture's evaluation detail for PictureDetailActivity. getDetail first obtains a
 * Retrofit instance for the "pes" service through a callback, then enqueues the picture detail
 * call. Every outcome ends in exactly one view callback: success with the response data, or
 * failure with a message.
 */
package hik.business.bbg.pephone.detail.picture.detail;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.HttpResultBean;
import hik.business.bbg.pephone.bean.PicturePatrolDetailBean;
import hik.business.bbg.pephone.bean.Req.ReqPatrolDetailPicture;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PictureDetailPresenter extends BasePresenterImpl<PictureDetailContract.View> implements PictureDetailContract.Presenter {
    /**
     * Supplies a DefaultPictureDetailContractView instance to the base presenter, whose getView()
     * the callbacks below use.
     */
    @Override
    public PictureDetailContract.View setView() {
        return new DefaultPictureDetailContractView();
    }

    @Override
    public void getDetail(ReqPatrolDetailPicture bean) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                retrofit.create(PesApiV_1_1.class).getPictureDetail(bean).enqueue(new Callback<HttpResultBean<PicturePatrolDetailBean>>() {
                    @Override
                    public void onResponse(Call<HttpResultBean<PicturePatrolDetailBean>> call, Response<HttpResultBean<PicturePatrolDetailBean>> response) {
                        HttpResultBean<PicturePatrolDetailBean> httpResultBean = response.body();
                        // Success needs an HTTP success code, a parsed body and the body's own
                        // success flag. Otherwise the message comes from the body when one exists,
                        // else from the HTTP status message.
                        if (response.isSuccessful() && httpResultBean != null && httpResultBean.isSuccess()) {
                            getView().onGetDetailSuccess(httpResultBean.getData());
                        } else {
                            getView().onGetDetailFail(httpResultBean == null ? response.message() : httpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResultBean<PicturePatrolDetailBean>> call, Throwable t) {
                        // Network or conversion errors report the throwable's message, which can
                        // be null.
                        getView().onGetDetailFail(t.getMessage());
                    }
                });
            } else {
                // A null Retrofit means the service could not be set up, so a localized failure
                // string is reported and no call is made.
                getView().onGetDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
