/*
 * Fetches one page of picture-task rows for a subtask from the "pes" Retrofit service and hands it
 * to the list view. getPictureList gets the Retrofit instance asynchronously, builds a request
 * from the subtask id, status filter, page number and page size, and enqueues it. Success passes
 * the page's rows plus a has-more flag. Failure, or a null Retrofit instance, passes a message to
 * onGetListFail, which also rolls back the view's page counter.
 */
package hik.business.bbg.pephone.detail.picturetask.list;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.BasePageResp;
import hik.business.bbg.pephone.bean.BaseResp;
import hik.business.bbg.pephone.bean.PictureTaskPatrolListBean;
import hik.business.bbg.pephone.bean.Req.ReqPatrolDetailPictureTaskList;
import hik.business.bbg.pephone.commonlib.http.NormInfoCallBack;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Call;
import retrofit2.Response;

public class PictureTaskListPresenter extends
    BasePresenterImpl<PictureTaskListContract.View> implements
    PictureTaskListContract.Presenter {
    @Override
    public PictureTaskListContract.View setView() {
        return new DefaultPictureTaskListContractView();
    }

    @Override
    public void getPictureList(String subTaskUuid, int pageNo, int pageSize, int statusInt) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                ReqPatrolDetailPictureTaskList req = new ReqPatrolDetailPictureTaskList();
                req.setSubTaskUuid(subTaskUuid);
                req.setEvaluateStatus(statusInt);
                req.setPageNo(pageNo);
                req.setPageSize(pageSize);
                retrofit.create(PesApiV_1_1.class).getPictureTaskList(req)
                    .enqueue(new NormInfoCallBack<BasePageResp<PictureTaskPatrolListBean>>() {
                        @Override
                        protected void onSuc(final Response<BaseResp<BasePageResp<PictureTaskPatrolListBean>>> response) {
                            // The has-more flag is the inverse of the page's last-page flag. For
                            // example, isLastPage false gives hasMore true, so the grid keeps
                            // load-more enabled.
                            getView().onGetListSuccess(response.body().getData().getList(), !response.body().getData().isLastPage());
                        }

                        @Override
                        protected void onFail(Call<BaseResp<BasePageResp<PictureTaskPatrolListBean>>> call, BaseResp resp) {
                            // The server's message is shown as a toast by the view.
                            getView().onGetListFail(resp.getMsg());
                        }
                    });
            } else {
                getView().onGetListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
