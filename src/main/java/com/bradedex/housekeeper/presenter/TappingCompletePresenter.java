/*
 * Submits a completed tapping order and reports the outcome to the TappingCompleteView. One
 * LoadData bound to tappingFinish is reused for every submission. The view's loading indicator is
 * shown when the request starts and hidden on either success or error. After that, the view
 * receives the server's message on success or a toast message on failure.
 */
package com.bradedex.housekeeper.presenter;

import android.app.Activity;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.http.network.LoadData;
import com.bradedex.housekeeper.http.network.SimpleHttpLoadingListener;
import com.bradedex.housekeeper.view.TappingCompleteView;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * @value:完成处理
 */

public class TappingCompletePresenter extends BasePresenter<TappingCompleteView> {
    private LoadData<Void> submitData;

    public TappingCompletePresenter(Activity activity) {
        submitData = new LoadData<>(LoadData.Api.tappingFinish, activity);
        submitData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadStart(LoadData.Api api, HttpRequest request) {
                getView().showLoading();
            }

            @Override
            public void onLoadComplete(LoadData.Api api, HttpRequest request, IHttpResult<Void> result) {
                // Loading is hidden before either outcome is reported, so the indicator is always
                // cleared once the request ends.
                getView().hideLoading();
                getView().submitSuccess(result.getMessage());
            }

            @Override
            public void onLoadError(LoadData.Api api, HttpRequest request, IHttpResult<Void> result, boolean offLine, String message) {
                getView().hideLoading();
                getView().onShowToast(message);
            }
        });
    }

    /**
     * All three fields are put into the map as given, including null values. The request goes
     * through _refreshData every time.
     */
    public void submitData(String id, String remark, String charge) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("remark", remark);
        map.put("charge", charge);
        submitData._refreshData(map);
    }
}
