/*
 * Fetches one page of the task list with caller-built query parameters and hands it to the view as
 * either a refresh or a further page. getList may show a loading indicator first. It then builds a
 * listener that picks the view callback from isFirst, and passes it, wrapped in a
 * ZWMFProgressSubscriber, to ZWMFHttpMethods.getTaskList along with the map as given.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.TaskListBean;
import com.bradedex.housekeeper.zwmf.contract.TaskFragmentContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

import java.util.Map;

public class TaskFragmentPresenter extends BasePresenter<TaskFragmentContract.DataView>
        implements TaskFragmentContract.Persenter {

    private Context context;

    public TaskFragmentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getList(final boolean show, final boolean isFirst, Map<String, String> maps) {
        if (show && mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener getMessageCodeOnNext = new SubscriberOnNextListener<TaskListBean>() {
            @Override
            public void onNext(TaskListBean response) {
                if (response == null) {
                    if (mView != null) {
                        mView.hideLoading();
                    }
                    return;
                }
                // isFirst true goes to onRefreshNext and false to onLoadMoreNext; both flags are
                // final captures, so overlapping calls each keep their own choice.
                if (isFirst) {
                    if (mView != null) {
                        mView.onRefreshNext(response);
                        mView.hideLoading();
                    }
                } else {
                    if (mView != null) {
                        mView.onLoadMoreNext(response);
                        mView.hideLoading();
                    }
                }
            }

            @Override
            public void onError(String code, String errormsg) {
                // Errors are toasted and also passed to the view with their code, then loading is
                // hidden.
                ToastUtil.toast(context, errormsg);
                if (mView != null) {
                    mView.onError(code, errormsg);
                    mView.hideLoading();
                }
            }
        };

        ZWMFHttpMethods.getInstance().getTaskList(new ZWMFProgressSubscriber(getMessageCodeOnNext, context), maps);
    }


}
