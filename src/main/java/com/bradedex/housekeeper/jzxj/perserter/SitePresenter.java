/*
 * Loads site data for an organization and user, and submits a CommitReq, each through
 * JZHttpMethods with a JZProgressSubscriber. Both requests show loading first and hide it in every
 * callback. Errors are always toasted, but only a failed load also calls the view's onError().
 */
package com.bradedex.housekeeper.jzxj.perserter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.jzxj.bean.CommitBean;
import com.bradedex.housekeeper.jzxj.bean.SiteBean;
import com.bradedex.housekeeper.jzxj.contract.SiteContract;
import com.bradedex.housekeeper.jzxj.http.JZHttpMethods;
import com.bradedex.housekeeper.jzxj.http.progress.JZProgressSubscriber;
import com.bradedex.housekeeper.jzxj.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.jzxj.req.CommitReq;

public class SitePresenter extends BasePresenter<SiteContract.DataView> implements SiteContract.Persenter {

    private Context context;

    public SitePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getData(String orgId, String userId) {
        if (mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<SiteBean>() {
            @Override
            public void onNext(SiteBean s) {
                if (mView != null) {
                    mView.getData(s);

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
        // orgId and userId are passed through as given, with no null or empty check here.
        JZHttpMethods.getInstance().site(new JZProgressSubscriber<>(subscriberOnNextListener, context), orgId, userId);
    }

    @Override
    public void commit(CommitReq camss) {
        if (mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<CommitBean>() {
            @Override
            public void onNext(CommitBean s) {
                if (mView != null) {
                    // commitSuccess receives the CommitBean unchanged.
                    mView.commitSuccess(s);

                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String code,String message) {
                // A failed commit does not call mView.onError(); apart from the toast, the view
                // only has its loading hidden.
                ToastUtil.toast(context, message);

                if (mView != null) {
                    mView.hideLoading();
                }
            }
        };
        JZHttpMethods.getInstance().commit(new JZProgressSubscriber<CommitBean>(subscriberOnNextListener, context), camss);
    }
}
