/*
 * Loads patrol statistics pages and the organization root node from the "pes" service for
 * PatrolConditionFragment. Each request first obtains a Retrofit instance asynchronously from
 * HiServiceManager, then creates the API interface, enqueues the call, and reports back through
 * exactly one view callback. Every response passes the same checks in order: HTTP status, non-null
 * body, business code 0, then non-null payload. Each failure becomes a readable message, either
 * from BaseException or from a string resource. The two list methods serve the mark and no-mark
 * task modes and differ only in endpoint and arguments; the root node call also hides the wait
 * indicator.
 */
package hik.business.bbg.pephone.statistics.videotask.detail.patrol;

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

public class PatrolConditionPresenter extends BasePresenterImpl<PatrolConditionContract.View> implements PatrolConditionContract.Presenter {

    /**
     * Hands the base presenter a new DefaultPatrolConditionContractView through this override.
     */
    @Override
    public PatrolConditionContract.View setView() {
        return new DefaultPatrolConditionContractView();
    }

    @Override
    public void requestPatrolMarkModeConditionList(int page, int size, String startTime, String endTime, String orgUuid, String aptUuids, String taskId) {
        // The Retrofit instance arrives in a callback; a null instance means the service client
        // could not be set up, and this is reported as an init failure without any network call.
        HiServiceManager.getInstance().getPesRetrofit("pes", (Retrofit retrofit) -> {
            if (null != retrofit) {
                PesApi pesApi = retrofit.create(PesApi.class);
                pesApi.requestMarkModePatrolList(page, size, orgUuid, taskId).enqueue(new Callback<PesResponse<PesListRsp<PatrolStatisticsBean>>>() {
                    @Override
                    public void onResponse(Call<PesResponse<PesListRsp<PatrolStatisticsBean>>> call, Response<PesResponse<PesListRsp<PatrolStatisticsBean>>> response) {
                        // Non-2xx statuses are turned into a message by HTTP code; for example, a
                        // 500 response goes through BaseException.getErrorMsg(context, 500).
                        if (!response.isSuccessful()) {
                            getView().onPatrolConditionListError(hik.business.bbg.pephone.errcode.BaseException.getErrorMsg(getContext(), response.code()));
                            return;
                        }
                        PesResponse<PesListRsp<PatrolStatisticsBean>> body = response.body();
                        if (null == body) {
                            getView().onPatrolConditionListError(getContext().getString(R.string.bbg_pephone_data_parse_error));
                            return;
                        }
                        // A 2xx response with a nonzero business code is a server-side rejection,
                        // and the server's own msg is passed to the view unchanged.
                        if (body.getCode() != 0) {
                            getView().onPatrolConditionListError(body.getMsg());
                            return;
                        }

                        PesListRsp<PatrolStatisticsBean> data = body.getData();
                        // A missing list is treated as a parse error rather than as an empty page,
                        // so an empty result must arrive as an empty list.
                        if (null == data || null == data.getList()) {
                            getView().onPatrolConditionListError(getContext().getString(R.string.bbg_pephone_data_parse_error));
                            return;
                        }

                        // canLoadMore is passed through so the fragment can stop load-more once
                        // the last page arrives.
                        getView().onPatrolConditionListSuccess(data.getList(), data.isCanLoadMore());
                    }

                    @Override
                    public void onFailure(Call<PesResponse<PesListRsp<PatrolStatisticsBean>>> call, Throwable t) {
                        // Network failures and response conversion errors land here, and the
                        // throwable is turned into a message by BaseException.
                        getView().onPatrolConditionListError(hik.business.bbg.pephone.errcode.BaseException.getErrorMsg(getContext(), t));
                    }
                });
            } else {
                getView().onPatrolConditionListError(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void requestPatrolNoMarkModelConditionList(int pageNum, int pageSize, String startTime, String endTime, String orgUuid, String aptId, String taskId) {
        HiServiceManager.getInstance().getPesRetrofit("pes", (Retrofit retrofit) -> {
            if (null != retrofit) {
                PesApi pesApi = retrofit.create(PesApi.class);
                pesApi.requestNoMarkModePatrolList(pageNum, pageSize, aptId, orgUuid, taskId).enqueue(new Callback<PesResponse<PesListRsp<PatrolStatisticsBean>>>() {
                    @Override
                    public void onResponse(Call<PesResponse<PesListRsp<PatrolStatisticsBean>>> call, Response<PesResponse<PesListRsp<PatrolStatisticsBean>>> response) {
                        if (!response.isSuccessful()) {
                            getView().onPatrolConditionListError(hik.business.bbg.pephone.errcode.BaseException.getErrorMsg(getContext(), response.code()));
                            return;
                        }
                        PesResponse<PesListRsp<PatrolStatisticsBean>> body = response.body();
                        if (null == body) {
                            getView().onPatrolConditionListError(getContext().getString(R.string.bbg_pephone_data_parse_error));
                            return;
                        }
                        if (body.getCode() != 0) {
                            getView().onPatrolConditionListError(body.getMsg());
                            return;
                        }

                        PesListRsp<PatrolStatisticsBean> data = body.getData();
                        if (null == data || null == data.getList()) {
                            getView().onPatrolConditionListError(getContext().getString(R.string.bbg_pephone_data_parse_error));
                            return;
                        }
                        getView().onPatrolConditionListSuccess(data.getList(), data.isCanLoadMore());
                    }

                    @Override
                    public void onFailure(Call<PesResponse<PesListRsp<PatrolStatisticsBean>>> call, Throwable t) {
                        getView().onPatrolConditionListError(hik.business.bbg.pephone.errcode.BaseException.getErrorMsg(getContext(), t));
                    }
                });
            } else {
                getView().onPatrolConditionListError(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void requestRootNode() {
        HiServiceManager.getInstance().getPesRetrofit("pes", (Retrofit retrofit) -> {
            if (null != retrofit) {
                PesApiV_1_1 pesApi = retrofit.create(PesApiV_1_1.class);
                pesApi.getRootNode("-1").enqueue(new Callback<BaseHttpObj<List<RootNode>>>() {
                    @Override
                    public void onResponse(Call<BaseHttpObj<List<RootNode>>> call, Response<BaseHttpObj<List<RootNode>>> response) {
                        // The wait indicator is hidden on every outcome: before the result is
                        // reported on response or failure, and after the error on the init-failure
                        // path.
                        getView().hideWait();
                        if (!response.isSuccessful()) {
                            getView().obtainRootNodeError(hik.business.bbg.pephone.errcode.BaseException.getErrorMsg(getContext(), response.code()));
                            return;
                        }
                        BaseHttpObj<List<RootNode>> body = response.body();
                        if (null == body) {
                            getView().obtainRootNodeError(getContext().getString(R.string.bbg_pephone_data_parse_error));
                            return;
                        }
                        if (!"0".equals(body.getCode())) {
                            getView().obtainRootNodeError(body.getMsg());
                            return;
                        }

                        RootNode data = null == body.getData() || body.getData().isEmpty() ? null : body.getData().get(0);
                        // A null payload is reported as an error, so this presenter never calls
                        // obtainRootNodeSuccess with null.
                        if (null == data) {
                            getView().obtainRootNodeError(getContext().getString(R.string.bbg_pephone_data_parse_error));
                            return;
                        }
                        getView().obtainRootNodeSuccess(data);
                    }

                    @Override
                    public void onFailure(Call<BaseHttpObj<List<RootNode>>> call, Throwable t) {
                        getView().hideWait();
                        getView().obtainRootNodeError(hik.business.bbg.pephone.errcode.BaseException.getErrorMsg(getContext(), t));
                    }
                });
            } else {
                getView().obtainRootNodeError(getContext().getString(R.string.bbg_pephone_http_init_fail));
                getView().hideWait();
            }
        });
    }
}
