/*
 * Fetches the progress of one sub-task from the pes service for the sub-task list screen. A
 * Retrofit instance is obtained asynchronously and the request is queued. The outcome reaches the
 * view either as a success with an integer percent or as a failure with a message. A body whose
 * code is 200 counts as success.
 */
package hik.business.bbg.pephone.task.subtask;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.BaseCallback;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.Resp.RespSubTaskList;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Call;
import retrofit2.Response;

public class SubTaskListPresenter extends BasePresenterImpl<SubTaskListContract.View> implements SubTaskListContract
        .Presenter {
    @Override
    public SubTaskListContract.View setView() {
        return new DefaultSubTaskListContractView();
    }

    @Override
    public void getSubTaskPercent(String taskId) {
        // When no Retrofit instance is delivered, nothing is sent and the view gets no callback.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (null != retrofit) {
                PesApi subTaskListApe = retrofit.create(PesApi.class);
                subTaskListApe.getSubTaskList(taskId).enqueue(new BaseCallback<RespSubTaskList>() {
                    @Override
                    public void onSuccess(Call<RespSubTaskList> call, Response<RespSubTaskList>
                            response) {
                        // A missing body reports the parse-failure text, while a body with any
                        // code other than 200 reports the initialisation-failure text.
                        if (null != response.body()) {
                            if (response.body().getCode() == 200) {
                                // intValue truncates rather than rounds, so a percent of 99.7
                                // reaches the view as 99 and the row is not shown as finished.
                                int percent = Double.valueOf(response.body().getPercent()).intValue();
                                int code = response.body().getCode();
                                ((SubTaskListContract.View) getView()).onGetPercentSuccess(taskId, percent, code);
                            } else {
                                ((SubTaskListContract.View) getView()).onGetPercentFail(getContext().getString(R.string
                                        .bbg_pephone_http_init_fail));
                            }

                        } else {
                            ((SubTaskListContract.View) getView()).onGetPercentFail(getContext().getString(R.string
                                    .bbg_pephone_data_parse_fail));
                        }
                    }

                    @Override
                    public void onError(Call<RespSubTaskList> call, String message) {
                        ((SubTaskListContract.View) getView()).onGetPercentFail(message);
                    }
                });
            }
        });
    }

}
