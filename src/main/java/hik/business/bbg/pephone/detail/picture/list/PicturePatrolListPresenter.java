/*
 * Fetches one page of patrol pictures for PicturePatrolListActivity. getPictureList first obtains
 * a Retrofit instance for the "pes" service through a callback, then enqueues the list call. Every
 * outcome ends in exactly one view callback: the page data with the server's hasNext flag, or a
 * failure message that the activity uses to roll back its page number.
 */
package hik.business.bbg.pephone.detail.picture.list;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.HttpResultBean;
import hik.business.bbg.pephone.bean.PicturePatrolListBean;
import hik.business.bbg.pephone.bean.Req.ReqPatrolDetailPictureList;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PicturePatrolListPresenter extends BasePresenterImpl<PicturePatrolListContract.View> implements PicturePatrolListContract.Presenter {

    /**
     * Supplies a DefaultPicturePatrolListContractView instance to the base presenter, whose
     * getView() the callbacks below use.
     */
    @Override
    public PicturePatrolListContract.View setView() {
        return new DefaultPicturePatrolListContractView();
    }

    @Override
    public void getPictureList(ReqPatrolDetailPictureList bean) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                retrofit.create(PesApiV_1_1.class).getPictureList(bean).enqueue(new Callback<HttpResultBean<List<PicturePatrolListBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResultBean<List<PicturePatrolListBean>>> call, Response<HttpResultBean<List<PicturePatrolListBean>>> response) {
                        HttpResultBean<List<PicturePatrolListBean>> httpResultBean = response.body();
                        // Success needs an HTTP success code, a parsed body and the body's own
                        // success flag. hasNext from the body tells the activity whether load-more
                        // should stay active.
                        if (response.isSuccessful() && httpResultBean != null && httpResultBean.isSuccess()) {
                                getView().onGetListSuccess(httpResultBean.getData(),httpResultBean.hasNext());
                        } else {
                            // Without a body the HTTP status message is reported; otherwise the
                            // server's own message is.
                            getView().onGetListFail(httpResultBean == null ? response.message() : httpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResultBean<List<PicturePatrolListBean>>> call, Throwable t) {
                        getView().onGetListFail(t.getMessage());
                    }
                });
            } else {
                // A null Retrofit means the service could not be set up, so a localized failure
                // string is reported and no call is made.
                getView().onGetListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });

    }
}
