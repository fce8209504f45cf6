/*
 * Loads one picture-task detail record from the "pes" Retrofit service and reports it to the
 * detail view. getDetail receives the Retrofit instance asynchronously from HiServiceManager,
 * builds a request from its four arguments and enqueues it. The result goes to onGetDetailSuccess
 * or onGetDetailFail. A null Retrofit is reported as a failure with the init-failure string, so
 * every path ends in a view callback that hides the wait indicator.
 */
package hik.business.bbg.pephone.detail.picturetask.detail;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.BaseResp;
import hik.business.bbg.pephone.bean.PictureTaskPatrolDetailBean;
import hik.business.bbg.pephone.bean.Req.ReqPatrolDetailPictureTask;
import hik.business.bbg.pephone.commonlib.http.NormInfoCallBack;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Call;
import retrofit2.Response;

public class PictureTaskDetailPresenter extends
    BasePresenterImpl<PictureTaskDetailContract.View> implements
    PictureTaskDetailContract.Presenter {
    @Override
    public PictureTaskDetailContract.View setView() {
        return new DefaultPictureTaskDetailContractView();
    }
    @Override
    public void getDetail(String subTaskUuid, int status, int rowNum, String subTaskDetailUuid) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // Row number and status are sent along with both ids, so the server sees the
                // position within the filtered list.
                ReqPatrolDetailPictureTask req = new ReqPatrolDetailPictureTask();
                req.setSubTaskUuid(subTaskUuid);
                req.setSubTaskDetailUuid(subTaskDetailUuid);
                req.setRowNum(rowNum);
                req.setEvaluateStatus(status);
                retrofit.create(PesApiV_1_1.class).getPictureTaskDetail(req)
                    .enqueue(new NormInfoCallBack<PictureTaskPatrolDetailBean>() {
                        @Override
                        protected void onSuc(final Response<BaseResp<PictureTaskPatrolDetailBean>> response) {
                            // The data payload of the response body goes straight to the view.
                            getView().onGetDetailSuccess(response.body().getData());
                        }

                        @Override
                        protected void onFail(Call<BaseResp<PictureTaskPatrolDetailBean>> call, BaseResp resp) {
                            // The failure text comes from the server response message.
                            getView().onGetDetailFail(resp.getMsg());
                        }
                    });
            } else {
                // When no Retrofit instance is available, the request is never built and the view
                // gets the init-failure text.
                getView().onGetDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
