/*
 * Loads the module list of a task and fetches a UrlBean for a set of site ids, then passes each
 * result to the view. Both requests show loading first. Each then either delivers data or calls
 * the view's onError(), and hides loading in every case. Only the URL request also toasts the
 * error message.
 */
package com.bradedex.housekeeper.jzxj.perserter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.jzxj.bean.ModuleBean;
import com.bradedex.housekeeper.jzxj.bean.UrlBean;
import com.bradedex.housekeeper.jzxj.contract.TaskContract;
import com.bradedex.housekeeper.jzxj.http.JZHttpMethods;
import com.bradedex.housekeeper.jzxj.http.progress.JZProgressSubscriber;
import com.bradedex.housekeeper.jzxj.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.jzxj.req.ModuleReq;

public class TaskPresenter extends BasePresenter<TaskContract.DataView> implements TaskContract.Persenter {

    private Context context;

    public TaskPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getData(String taskId) {
        // The request asks for page 1 with a page size of 999, so up to 999 modules come back in
        // one response and no later page is requested.
        ModuleReq moduleReq = new ModuleReq();
        moduleReq.setPageNumber(1);
        moduleReq.setPageSize(999);
        moduleReq.setTaskId(taskId);

        if (mView != null) {
            mView.showLoading();
        }

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ModuleBean>() {
            @Override
            public void onNext(ModuleBean s) {
                if (mView != null) {
                    mView.getData(s);

                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String code,String message) {
                // No toast for a failed module load; the view is told only through onError().
                if (mView != null) {
                    mView.onError();

                    mView.hideLoading();
                }
            }
        };
        JZHttpMethods.getInstance().moduleList(new JZProgressSubscriber<ModuleBean>(subscriberOnNextListener, context), moduleReq);
    }

    @Override
    public void getUrl(String siteIds, String userId) {
        if (mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<UrlBean>() {
            @Override
            public void onNext(UrlBean s) {
                if (mView != null) {
                    mView.getUrl(s);

                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String code,String message) {
                ToastUtil.toast(context, message);

                if (mView != null) {
                    mView.onError();

                    mView.hideLoading();
                }
            }
        };
        // siteIds is a single String, passed through unchanged together with userId.
        JZHttpMethods.getInstance().getUrl(new JZProgressSubscriber<>(subscriberOnNextListener, context), siteIds, userId);
    }
}
