/*
 * Loads pages of the order pool and claims a task from it, passing results to the attached view.
 * getList and submit each build a one-shot listener, wrap it in a ZWMFProgressSubscriber with the
 * stored context, and hand it to the ZWMFHttpMethods singleton. All view updates happen later,
 * inside those listeners. Errors are always toasted through the context, and every view call is
 * guarded against mView being null when the response arrives.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.OrderListBean;
import com.bradedex.housekeeper.zwmf.bean.SubmitInfo;
import com.bradedex.housekeeper.zwmf.contract.ScanPoolContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

import java.util.Map;

public class ScanPoolPresenter extends BasePresenter<ScanPoolContract.DataView> implements ScanPoolContract.Persenter{
    /**
     * Kept for toasting errors and for building each ZWMFProgressSubscriber.
     */
    private Context context;
    public ScanPoolPresenter(Context context) {
        this.context = context;
    }
    @Override
    public void getList(boolean isShowLoadingView, boolean isRefresh, Map<String, String> map) {
        if (isShowLoadingView) {
            if (mView != null) mView.showLoading();
        }
        // Copied into a final local so the anonymous listener can read it.
        final boolean isFirst = isRefresh;
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<OrderListBean>(){
            @Override
            public void onNext(OrderListBean bean) {
                // A null bean reaches neither view callback.
                if (bean != null) {
                    if (isFirst){
                        if (mView != null){
                            mView.onRefreshNext(bean);
                            mView.hideLoading();
                        }
                    } else {
                        if (mView != null){
                            mView.onLoadMoreNext(bean);
                            mView.hideLoading();
                        }
                    }
                }
            }
            @Override
            public void onError(String code, String msg) {
                ToastUtil.toast(context, msg);
                if (mView != null) {
                    mView.onError(code, msg);
                    mView.hideLoading();
                }
            }
        };
        ZWMFHttpMethods.getInstance().orderPool(new ZWMFProgressSubscriber(onNextListener,context), map);
    }
    @Override
    public void submit(Map<String, String> map) {
        if (mView != null) mView.showLoading();
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<SubmitInfo>(){
            @Override
            public void onNext(SubmitInfo info) {
                if (mView != null){
                    mView.hideLoading();
                    mView.receiveTaskSuccess(info);
                }
            }
            @Override
            public void onError(String code, String msg) {
                ToastUtil.toast(context, msg);
                if (mView != null) {
                    mView.hideLoading();
                    mView.receiveTaskError(code, msg);
                }
            }
        };
        ZWMFHttpMethods.getInstance().receiveTaskInfo(new ZWMFProgressSubscriber(onNextListener,context), map);
    }
}
