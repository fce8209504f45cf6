/*
 * Carries out the detail screen's network requests, each through the "pes" Retrofit instance that
 * HiServiceManager hands over asynchronously. switchTask fetches the neighbour and index data.
 * getTaskDetail and getPreOrNextTaskDetail fetch a picture's detail from the same endpoint but
 * report to different view callbacks. Every reply is forwarded to the view returned by getView().
 */
package hik.business.bbg.pephone.task.taskdetail;

import android.support.annotation.Nullable;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.BaseCallbackDelegate;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.TaskDetail;
import hik.business.bbg.pephone.bean.TaskSwitchBean;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

public class TaskDetailPresenter extends BasePresenterImpl<TaskDetailContract.View> implements TaskDetailContract.Presenter {

    @Override
    public TaskDetailContract.View setView() {
        // Supplies a DefaultTaskDetailContractView instance to the base presenter through setView.
        return new DefaultTaskDetailContractView();
    }

    @Override
    public void switchTask(int appType,String subTaskPicUuid,String subTaskUuid) {
        // The callback receives null when the client could not be created, and each method reports
        // that case through its own failure callback.
        HiServiceManager.getInstance().getPesRetrofit("pes", pesRetrofit -> {
            if (pesRetrofit != null) {
                PesApi pesApi = pesRetrofit.create(PesApi.class);
                pesApi.switchTaskImageDetailNew(appType,subTaskPicUuid,subTaskUuid)
                        .enqueue(new BaseCallbackDelegate<TaskSwitchBean>(this) {
                    @Override
                    public void onSuccess(@Nullable TaskSwitchBean data) {
                        getView().onSwitchSuccess(data);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        getView().onSwitchFail(errorMsg);
                    }
                });
            } else {
                // Only this branch hides the wait indicator before reporting the failure.
                getView().hideWait();
                getView().onSwitchFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void getTaskDetail(String uuid) {
        HiServiceManager.getInstance().getPesRetrofit("pes", pesRetrofit -> {
            if (pesRetrofit != null) {
                PesApi pesApi = pesRetrofit.create(PesApi.class);
                // The reply goes to onGetDetailSuccess, which stores the detail and redraws the
                // whole screen.
                pesApi.getSubTaskPicDetail(uuid).enqueue(new BaseCallbackDelegate<TaskDetail>(this) {
                    @Override
                    public void onSuccess(@Nullable TaskDetail data) {
                        getView().onGetDetailSuccess(data);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        getView().onGetDetailFail(errorMsg);
                    }
                });
            } else {
                getView().onGetDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));

            }
        });
    }

    @Override
    public void getPreOrNextTaskDetail(String uuid, String switchType) {
        HiServiceManager.getInstance().getPesRetrofit("pes", pesRetrofit -> {
            if (pesRetrofit != null) {
                PesApi pesApi = pesRetrofit.create(PesApi.class);
                // Same endpoint as getTaskDetail. The difference is that success goes to
                // onGetPreOrNextDetailSuccess, which decides where to navigate instead of
                // redrawing.
                pesApi.getSubTaskPicDetail(uuid).enqueue(new BaseCallbackDelegate<TaskDetail>(this) {
                    @Override
                    public void onSuccess(@Nullable TaskDetail data) {
                        // switchType ("prev" or "next") is captured by the lambda and passed back
                        // so that the view can shift the index in the right direction.
                        getView().onGetPreOrNextDetailSuccess(data, switchType);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // Failures use the same view callback as the initial detail load.
                        getView().onGetDetailFail(errorMsg);
                    }
                });
            } else {
                getView().onGetDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));

            }
        });
    }
}
