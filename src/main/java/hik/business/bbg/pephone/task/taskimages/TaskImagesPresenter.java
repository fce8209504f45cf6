/*
 * Loads one page of task pictures over Retrofit and reports the outcome to the attached view.
 * getTaskPage first asks HiServiceManager for the "pes" Retrofit instance asynchronously, then
 * enqueues the list request. On success it works out whether another page exists and calls
 * onGetTaskSuccess. Every failure path ends in onGetTaskFail, and most go through fail, which
 * skips the call when no view is attached.
 */
package hik.business.bbg.pephone.task.taskimages;

import java.util.List;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.ResponseResult;
import hik.business.bbg.pephone.bean.TaskImageBean;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskImagesPresenter extends BasePresenterImpl<TaskImagesContract.View> implements TaskImagesContract.Presenter {
    @Override
    public TaskImagesContract.View setView() {
        return new DefaultTaskImagesContractView();
    }

    @Override
    public void getTaskPage(int pageIndex, int pageSize, String subtaskuuid,int status) {

        // A null Retrofit instance is reported to the view as a network failure, without any
        // request being made.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                retrofit.create(PesApi.class).getTaskImageList(pageIndex,pageSize,subtaskuuid,status).enqueue(new Callback<ResponseResult<List<TaskImageBean>>>() {
                    @Override
                    public void onResponse(Call<ResponseResult<List<TaskImageBean>>> call, Response<ResponseResult<List<TaskImageBean>>> response) {
                        if (response.isSuccessful()) {
                            ResponseResult<List<TaskImageBean>> response1 = response.body();
                            if (response1 == null) {
                                // A successful HTTP response with an empty body is treated as a
                                // failure with the generic list-failure message.
                                fail(getContext().getString(R.string.bbg_pephone_get_task_image_list_fail));//  获取图片列表失败
                                return;
                            }
                            if(!response1.isSuccess()) {
                                // An application-level failure passes the server's own message to
                                // the view.
                                fail(response1.getMsg());
                                return;
                            }

                            List<TaskImageBean> data = response1.getData();
                            // The total comes from the "total" entry of the response's extra map.
                            int total = (int) response1.getExtra().get("total");
                            // An empty or null page always means no more data. Otherwise more
                            // exists when the total exceeds the items requested so far: total 75
                            // with page 2 of 30 gives 75 > 60, so true; page 3 gives 75 > 90, so
                            // false.
                            boolean hasMoreData = data == null || data.isEmpty() ? false : total > pageIndex * pageSize;
                            if (getView() != null) {
                                ((TaskImagesContract.View) getView()).onGetTaskSuccess(data, hasMoreData, total);
                            }
                        } else {
                            fail(getContext().getString(R.string.bbg_pephone_get_task_image_list_fail));//  获取图片列表失败
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseResult<List<TaskImageBean>>> call, Throwable t) {
                        // Transport errors become a user-facing message through showThrowableMsg.
                        fail(showThrowableMsg(getContext(), t));
                    }
                });

            } else {
                ((TaskImagesContract.View) getView()).onGetTaskFail(getContext().getString(R.string.bbg_pephone_net_fail));//  网络失败
            }
        });
    }

    /**
     * Shared failure path that does nothing when the view is already detached.
     */
    private void fail(String error) {
        if (getView() != null) {
            ((TaskImagesContract.View) getView()).onGetTaskFail(error);
        }
    }
}
