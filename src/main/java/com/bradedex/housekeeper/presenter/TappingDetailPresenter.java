/*
 * Backs an order detail screen with two independent requests: fetching the detail entity and
 * cancelling the order. Each request has its own LoadData and listener. Only cancellation drives
 * the view's loading indicator. A detail fetch either hands the entity to initData or shows a
 * toast on error, with no loading state. Callers usually fetch the details first and call cancel
 * later, but the code enforces no order between the two.
 */
package com.bradedex.housekeeper.presenter;

import android.app.Activity;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.TappingDetailEntity;
import com.bradedex.housekeeper.http.network.LoadData;
import com.bradedex.housekeeper.http.network.SimpleHttpLoadingListener;
import com.bradedex.housekeeper.view.TappingDetailView;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * @value: 取消订单 和 详情
 */
public class TappingDetailPresenter extends BasePresenter<TappingDetailView> {
    private LoadData<Void> cancelData;
    private LoadData<TappingDetailEntity> infoData;

    public TappingDetailPresenter(Activity activity) {
        //取消
        cancelData = new LoadData<>(LoadData.Api.tappingCancel, activity);
        // Show and hide are paired across start, error and completion, so the cancel indicator
        // clears whatever the outcome.
        cancelData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadStart(LoadData.Api api, HttpRequest request) {
                getView().showLoading();
            }

            @Override
            public void onLoadError(LoadData.Api api, HttpRequest request, IHttpResult<Void> result, boolean offLine, String message) {
                getView().hideLoading();
                getView().onShowToast(message);
            }

            @Override
            public void onLoadComplete(LoadData.Api api, HttpRequest request, IHttpResult<Void> result) {
                getView().hideLoading();
                getView().cancelSuccess(result.getMessage());
            }
        });

        //获取详情信息
        infoData = new LoadData<>(LoadData.Api.tappingDetail, activity);
        // There is no onLoadStart override, so fetching details shows no loading indicator.
        infoData._setOnLoadingListener(new SimpleHttpLoadingListener<TappingDetailEntity>() {
            @Override
            public void onLoadError(LoadData.Api api, HttpRequest request, IHttpResult<TappingDetailEntity> result, boolean offLine, String message) {
                getView().onShowToast(message);
            }

            @Override
            public void onLoadComplete(LoadData.Api api, HttpRequest request, IHttpResult<TappingDetailEntity> result) {
                getView().initData(result.getData());
            }
        });
    }

    public void getDetailData(String id) {
        // The id is passed straight to _refreshData instead of being wrapped in a parameter map
        // like the other requests in this presenter.
        infoData._refreshData(id);
    }

    //取消
    public void cancel(String id, String cancelReason) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // cancelReason is sent as given, with no check for an empty value.
        map.put("cancelReason", cancelReason);

        cancelData._refreshData(map);
    }
}
