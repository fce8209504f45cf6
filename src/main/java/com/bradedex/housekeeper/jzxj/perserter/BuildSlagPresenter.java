/*
 * Loads a single IndexBean for the current user and organization and hands it to the view. A
 * failure is signalled only through the view's onError(), without a toast. The loading indicator
 * is shown before the request and hidden in both callbacks.
 */
package com.bradedex.housekeeper.jzxj.perserter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.jzxj.bean.IndexBean;
import com.bradedex.housekeeper.jzxj.contract.BuildSlagContract;
import com.bradedex.housekeeper.jzxj.http.JZHttpMethods;
import com.bradedex.housekeeper.jzxj.http.progress.JZProgressSubscriber;
import com.bradedex.housekeeper.jzxj.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.utils.CommonlyUtils;

public class BuildSlagPresenter extends BasePresenter<BuildSlagContract.DataView> implements BuildSlagContract.Persenter {

    private Context context;

    public BuildSlagPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getData() {
        if (mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<IndexBean>() {
            @Override
            public void onNext(IndexBean s) {
                if (mView != null) {
                    mView.getData(s);

                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String code,String message) {
                // No toast here; the failure reaches the view only as a call to onError() with no
                // code or message.
                if (mView != null) {
                    mView.onError();

                    mView.hideLoading();
                }
            }
        };
        // The user id comes from MyApplication.getUserId_2() and the org id from the stored user
        // info's getLeftOrgId(); both are read each time getData runs.
        JZHttpMethods.getInstance().auth(new JZProgressSubscriber<>(subscriberOnNextListener, context), MyApplication.getUserId_2(), CommonlyUtils.getUserInfo(context).getLeftOrgId());
    }
}
