/*
 * Loads follow-up statistics pages and the organization root node from the "pes" service for
 * ProcessConditionFragment. Each call waits for HiServiceManager to hand back a Retrofit instance,
 * builds the API, and enqueues the request. The result is checked in a fixed order: HTTP status,
 * body, business code 0, then payload, and the first failure is reported as a message. List
 * results go to the onProcessConditionList callbacks. Root node results go to the requestRootNode
 * callbacks, which also hide the wait indicator on every path.
 */
package hik.business.bbg.pephone.statistics.videotask.detail.process;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.PesListRsp;
import hik.business.bbg.pephone.bean.PesResponse;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProcessConditionPresenter extends BasePresenterImpl<ProcessConditionContract.View> implements ProcessConditionContract.Presenter {
    @Override
    public ProcessConditionContract.View setView() {
        // Hands the base presenter a new DefaultProcessConditonContractView through this override.
        return new DefaultProcessConditonContractView();
    }

    @Override
    public void requestProcessConditionList(int page, int size, String startTime, String endTime, String orgUuid, String aptId, String taskId) {
        HiServiceManager.getInstance().getPesRetrofit("pes", (Retrofit retrofit) -> {
            // Without a Retrofit instance no call is made, and the view gets the init-failure
            // string instead.
            if (null != retrofit) {
                PesApi pesApi = retrofit.create(PesApi.class);
                // The patroller id is sent last, after orgUuid and taskId; a null id from the
                // fragment is passed through unchanged.
                pesApi.requestVideoTaskPatrolProcessList(page, size, orgUuid, taskId, aptId).enqueue(new Callback<PesResponse<PesListRsp<PatrolStatisticsBean>>>() {
                    @Override
                    public void onResponse(Call<PesResponse<PesListRsp<PatrolStatisticsBean>>> call, Response<PesResponse<PesListRsp<PatrolStatisticsBean>>> response) {
                        // Non-2xx statuses are mapped to a message by HTTP code through
                        // BaseException.
                        if (!response.isSuccessful()) {
                            getView().onProcessConditionListError(hik.business.bbg.pephone.errcode.BaseException.getErrorMsg(getContext(), response.code()));
                            return;
                        }
                        PesResponse<PesListRsp<PatrolStatisticsBean>> body = response.body();
                        if (null == body) {
                            getView().onProcessConditionListError(getContext().getString(R.string.bbg_pephone_data_parse_error));
                            return;
                        }
                        // A 2xx response with a nonzero business code is a server rejection and is
                        // shown with the server's own message.
                        if (body.getCode() != 0) {
                            getView().onProcessConditionListError(body.getMsg());
                            return;
                        }

                        PesListRsp<PatrolStatisticsBean> data = body.getData();
                        // A missing list counts as a parse error, so an empty page has to arrive
                        // as an empty list.
                        if (null == data || null == data.getList()) {
                            getView().onProcessConditionListError(getContext().getString(R.string.bbg_pephone_data_parse_error));
                            return;
                        }

                        // canLoadMore tells the fragment whether another page may be requested.
                        getView().onProcessConditionListSuccess(data.getList(), data.isCanLoadMore());
                    }

                    @Override
                    public void onFailure(Call<PesResponse<PesListRsp<PatrolStatisticsBean>>> call, Throwable t) {
                        getView().onProcessConditionListError(hik.business.bbg.pephone.errcode.BaseException.getErrorMsg(getContext(), t));
                    }
                });

            } else {
                getView().onProcessConditionListError(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void requestRootNode() {
        HiServiceManager.getInstance().getPesRetrofit("pes", (Retrofit retrofit) -> {
            if (null != retrofit) {
                PesApiV_1_1 pesApi = retrofit.create(PesApiV_1_1.class);
                // Fetches the root node with "-1" as given; its org UUID scopes every later list
                // request from the fragment.
                pesApi.getRootNode("-1").enqueue(new Callback<BaseHttpObj<List<RootNode>>>() {
                    @Override
                    public void onResponse(Call<BaseHttpObj<List<RootNode>>> call, Response<BaseHttpObj<List<RootNode>>> response) {
                        // The wait indicator is hidden before any result is reported, on success
                        // and error alike.
                        getView().hideWait();
                        if (!response.isSuccessful()) {
                            getView().requestRootNodeError(hik.business.bbg.pephone.errcode.BaseException.getErrorMsg(getContext(), response.code()));
                            return;
                        }
                        BaseHttpObj<List<RootNode>> body = response.body();
                        if (null == body) {
                            getView().requestRootNodeError(getContext().getString(R.string.bbg_pephone_data_parse_error));
                            return;
                        }
                        if (!"0".equals(body.getCode())) {
                            getView().requestRootNodeError(body.getMsg());
                            return;
                        }

                        RootNode data = null == body.getData() || body.getData().isEmpty() ? null : body.getData().get(0);
                        // A null payload is reported as an error, so requestRootNodeSuccess never
                        // receives null from here.
                        if (null == data) {
                            getView().requestRootNodeError(getContext().getString(R.string.bbg_pephone_data_parse_error));
                            return;
                        }
                        getView().requestRootNodeSuccess(data);
                    }

                    @Override
                    public void onFailure(Call<BaseHttpObj<List<RootNode>>> call, Throwable t) {
                        getView().hideWait();
                        getView().requestRootNodeError(hik.business.bbg.pephone.errcode.BaseException.getErrorMsg(getContext(), t));
                    }
                });
            } else {
                getView().requestRootNodeError(getContext().getString(R.string.bbg_pephone_http_init_fail));
                getView().hideWait();
            }
        });
    }
}
