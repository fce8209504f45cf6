/*
 * Loads paged lists of depot stock equipment. getList can start the spinner, sends the filter map
 * through the ZWMFHttpMethods singleton, and routes a non-null DepotEquipmentListBean either to
 * refresh or to load-more on the attached view. Failures are shown as a toast and then passed on
 * to the view's onError.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.DepotEquipmentListBean;
import com.bradedex.housekeeper.zwmf.contract.StockEquipmentContract;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;

import java.util.Map;

public class StockEquipmentPresenter extends BasePresenter<StockEquipmentContract.DataView> implements StockEquipmentContract.Persenter {
    private Context context;

    public StockEquipmentPresenter(Context context) {
        this.context=context;
    }

    /**
     * Example: getList(false, false, p) starts no spinner, appends the page through
     * onLoadMoreNext, and then calls hideLoading.
     */
    @Override
    public void getList(boolean showLoading,
                        final boolean isFirst,
                        Map<String, String> param) {

        if (showLoading && mView != null) {
            mView.showLoading();
        }

        SubscriberOnNextListener<DepotEquipmentListBean> onNextListener
                = new SubscriberOnNextListener<DepotEquipmentListBean>() {
            @Override
            public void onNext(DepotEquipmentListBean bean) {
                // hideLoading is called only inside this branch, so a null bean leaves the view
                // untouched.
                if (bean != null){
                    if (isFirst){
                        if (mView != null) {
                            mView.onRefreshNext(bean);
                            mView.hideLoading();
                        }
                    }else {
                        if (mView != null) {
                            mView.onLoadMoreNext(bean);
                            mView.hideLoading();
                        }
                    }
                }
            }

            @Override
            public void onError(String errCode, String errMessage) {
                // The toast depends only on the context, so it runs even when mView is null.
                ToastUtil.toast(context,errMessage);
                if (mView != null) {
                    mView.onError(errCode,errMessage);
                    mView.hideLoading();
                }

            }
        };

        ZWMFHttpMethods.getInstance().stockEquipmentList(new ZWMFProgressSubscriber<>(onNextListener,
                context), param);
    }
}
