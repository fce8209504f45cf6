/*
 * Loads the list of video patrol tasks for a time range from the PES service and hands the result
 * to the container view. It shows a wait dialog, obtains a Retrofit instance asynchronously and
 * enqueues the list request. A non-empty list goes to onTaskListSuccess. Every other outcome goes
 * to onTaskListError: empty body, missing code, non-zero code, empty list, transport failure, or
 * failure to create the client.
 */
package hik.business.bbg.pephone.statistics.videotask.container;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.StatisticsTaskBean;
import hik.business.bbg.pephone.bean.VideoTaskPandectListResponse;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoTaskContainerPresenter extends BasePresenterImpl<VideoTaskContainerContract.View> implements VideoTaskContainerContract.Presenter {

    @Override
    public void requestTaskList(final String startTime, final String endTime) {
        // The wait dialog is shown on every request, and each branch below hides it.
        getView().showWait(getContext().getString(R.string.loading_default_messsage));
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApi pesApi = retrofit.create(PesApi.class);
                // The same empty sort field is sent with every request.
                String sortFiled = "";
                Call<VideoTaskPandectListResponse> call = pesApi.requestVideoTaskPatrolList(startTime, endTime, sortFiled);
                call.enqueue(new Callback<VideoTaskPandectListResponse>() {
                    @Override
                    public void onResponse(Call<VideoTaskPandectListResponse> call, Response<VideoTaskPandectListResponse> response) {
                        // hideWait runs before any result is dispatched, so the dialog closes
                        // whichever branch follows.
                        getView().hideWait();
                        if (response.body() == null) {
                            getView().onTaskListError(getContext().getString(R.string.bbg_pephone_http_error_data_null));
                        } else {
                            VideoTaskPandectListResponse taskResponse = response.body();
                            if (taskResponse.getCode() != null) {
                                // Only code "0" counts as success; any other code forwards the
                                // server's message.
                                if (taskResponse.getCode().equals("0")) {
                                    List<StatisticsTaskBean> taskList = taskResponse.getData();
                                    // A successful response with no tasks is reported as the error
                                    // "任务不存在" (task does not exist), so onTaskListSuccess only
                                    // ever receives a non-empty list.
                                    if (taskList == null || taskList.size() == 0) {
                                        getView().onTaskListError("任务不存在");
                                    } else {
                                        getView().onTaskListSuccess(taskList);
                                    }
                                } else {
                                    getView().onTaskListError(taskResponse.getMsg());
                                }
                            } else {
                                getView().onTaskListError(getContext().getString(R.string.bbg_pephone_http_error_data_zero));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VideoTaskPandectListResponse> call, Throwable t) {
                        getView().hideWait();
                        // Failures are checked in order, network first and then server, falling
                        // back to HiServiceManager's generic message.
                        if (HiServiceManager.getInstance().isNetworkError(t)) {
                            getView().onTaskListError(getContext().getString(R.string.bbg_pephone_http_error_network));
                        } else if (HiServiceManager.getInstance().isServerError(t)) {
                            getView().onTaskListError(getContext().getString(R.string.bbg_pephone_http_error_server));
                        } else {
                            getView().onTaskListError(HiServiceManager.getInstance().getNetworkErrorMsg());
                        }
                    }
                });
            } else {
                // A null Retrofit instance means the client could not be obtained; the error is
                // reported first and the dialog hidden afterwards.
                getView().onTaskListError(getContext().getString(R.string.bbg_pephone_http_init_fail));
                getView().hideWait();
            }
        });
    }

    @Override
    public VideoTaskContainerContract.View setView() {
        return new DefaultVideoTaskContainerContractView();
    }

}
