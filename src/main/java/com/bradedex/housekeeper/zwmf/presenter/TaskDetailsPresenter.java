/*
 * Loads the detail of one task by id and forwards it to the attached view. getData builds a
 * listener, wraps it with the context in a ZWMFProgressSubscriber, and asks the shared
 * ZWMFHttpMethods instance for the task. It passes the id as a string and the user id from
 * MyApplication.getUserId_2(). Results come back to the view only through the listener's onNext
 * and onError.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.TaskDetailBean;
import com.bradedex.housekeeper.zwmf.contract.TaskDetailsContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

public class TaskDetailsPresenter extends BasePresenter<TaskDetailsContract.DataView>
        implements TaskDetailsContract.Persenter {

    /**
     * Used for error toasts and handed to the subscriber.
     */
    private Context context;

    public TaskDetailsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getData(int id) {

        SubscriberOnNextListener getMessageCodeOnNext = new SubscriberOnNextListener<TaskDetailBean>() {
            @Override
            public void onNext(TaskDetailBean taskDetailBean) {
                // A null bean returns silently, so the view gets neither data nor an error.
                if (taskDetailBean == null) {
                    return;
                }
                // The null check lets a response arrive while no view is set without throwing.
                if (mView != null) {
                    mView.getData(taskDetailBean.getData());
                }

            }

            @Override
            public void onError(String code, String errormsg) {
                ToastUtil.toast(context, errormsg);
                if (mView != null) {
                    mView.onError();
                }
            }
        };

        ZWMFHttpMethods.getInstance().taskDetail(new ZWMFProgressSubscriber(getMessageCodeOnNext, context), id + "", MyApplication.getUserId_2());
    }
}
