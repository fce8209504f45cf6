/*
 * Fetches a page of tasks and routes it to the view either as a refresh or as an appended page.
 * The isFirst flag picks the view callback, while isShowLoading only controls whether the spinner
 * is shown. hideLoading runs on every outcome either way.
 */
package com.bradedex.housekeeper.jzxj.perserter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.jzxj.bean.TaskBean;
import com.bradedex.housekeeper.jzxj.contract.JianZhaTaskFragmentContract;
import com.bradedex.housekeeper.jzxj.http.JZHttpMethods;
import com.bradedex.housekeeper.jzxj.http.progress.JZProgressSubscriber;
import com.bradedex.housekeeper.jzxj.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.jzxj.req.TaskListReq;

public class JianZhaTaskFragmentPresenter extends BasePresenter<JianZhaTaskFragmentContract.DataView> implements JianZhaTaskFragmentContract.Persenter {

    private Context context;

    public JianZhaTaskFragmentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getData(boolean isFirst, boolean isShowLoading, TaskListReq req) {
        if (isShowLoading && mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<TaskBean>() {
            @Override
            public void onNext(TaskBean s) {
                if (mView != null) {
                    // isFirst is captured from the effectively final parameter, so each response
                    // uses the flag of the call that started it.
                    if (isFirst) {
                        if (mView != null) {
                            mView.onRefreshNext(s);
                        }
                    } else {
                        if (mView != null) {
                            mView.onLoadMoreNext(s);
                        }
                    }

                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String code,String message) {
                // Errors are both toasted and reported to the view through onError().
                ToastUtil.toast(context, message);

                if (mView != null) {
                    mView.onError();

                    mView.hideLoading();
                }
            }
        };
        JZHttpMethods.getInstance().taskList(new JZProgressSubscriber<TaskBean>(subscriberOnNextListener, context), req);
    }
}
