/*
 * Pages through the tapping history list for the TappingHistoryView. A single LoadData bound to
 * tappingList needs no parameters. refreshData starts the list over, loadMoreData fetches further
 * data, and both outcomes carry request.isRefresh to the view.
 */
package com.bradedex.housekeeper.presenter;

import android.app.Activity;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.DeslaggingEntity;
import com.bradedex.housekeeper.http.network.LoadData;
import com.bradedex.housekeeper.http.network.SimpleHttpLoadingListener;
import com.bradedex.housekeeper.view.TappingHistoryView;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;

import java.util.List;

/**
 * @value:历史列表
 */

public class TappingHistoryPresenter extends BasePresenter<TappingHistoryView> {
    private LoadData<List<DeslaggingEntity>> loadData;

    public TappingHistoryPresenter(Activity activity) {
        loadData = new LoadData<>(LoadData.Api.tappingList, activity);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<List<DeslaggingEntity>>() {
            @Override
            public void onLoadError(LoadData.Api api, HttpRequest request, IHttpResult<List<DeslaggingEntity>> result, boolean offLine, String message) {
                // Only the refresh flag is passed on error, so the view can tell whether a refresh
                // or a load-more failed; the message is dropped.
                getView().getListDataError(request.isRefresh);
            }

            @Override
            public void onLoadComplete(LoadData.Api api, HttpRequest request, IHttpResult<List<DeslaggingEntity>> result) {
                getView().getListData(request.isRefresh, result.getData());
            }
        });
    }

    public void refreshData() {
        loadData._refreshData();
    }

    public void loadMoreData() {
        loadData._loadData();
    }

    /**
     * Lets the view skip starting a new load while one is still running.
     */
    public boolean isRequesting() {
        return loadData._isLoading();
    }
}
