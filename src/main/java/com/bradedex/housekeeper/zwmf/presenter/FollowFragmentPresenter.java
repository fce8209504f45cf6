/*
 * Fetches the paged follow-up list and routes each page to the view. getList can show loading
 * first and then sends params to getFollowList. A non-null FollowListBean goes to onRefreshNext
 * when isFirst is true and to onLoadMoreNext otherwise, and loading is hidden in both cases.
 * Errors are toasted with the stored Context and forwarded to the view with their code and
 * message.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.FollowListBean;
import com.bradedex.housekeeper.zwmf.contract.FollowFragmentContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

import java.util.Map;

/**
 * Describe: 待跟进 Presenter
 * ━━━━━━━━━━━━━━━━━━
 */

public class FollowFragmentPresenter extends BasePresenter<FollowFragmentContract.DataView>
        implements FollowFragmentContract.Persenter {

    private Context context;

    public FollowFragmentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getList(final boolean isShowLoading, final boolean isFirst, Map<String, String> params) {
        // With isShowLoading false no indicator is shown, but hideLoading still runs when the
        // reply arrives.
        if (isShowLoading && mView != null) {
            mView.showLoading();
        }

        SubscriberOnNextListener getListOnNext = new SubscriberOnNextListener<FollowListBean>() {
            @Override
            public void onNext(FollowListBean bean) {
                // A null reply reaches neither list callback, but hideLoading still runs.
                if (bean != null) {
                    if (isFirst) {
                        if (mView != null) {
                            mView.onRefreshNext(bean);
                            mView.hideLoading();
                        }
                    } else {
                        if (mView != null) {
                            mView.onLoadMoreNext(bean);
                            mView.hideLoading();
                        }
                    }
                } else if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String errorCode, String messgae) {
                ToastUtil.toast(context, messgae);
                if (mView != null) {
                    mView.onError(errorCode, messgae);
                    mView.hideLoading();
                }
            }
        };

        ZWMFHttpMethods.getInstance().getFollowList(new ZWMFProgressSubscriber(getListOnNext, context), params);

    }

}
