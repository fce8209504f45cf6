/*
 * Loads a project's buildings for a picker, optionally filtered by name, and passes each result or
 * failure to the attached SelectBuildingView. One LoadData bound to the tappingBuild API is built
 * in the constructor and reused by every request. refreshData and loadMoreData build the same
 * parameters and differ only in the LoadData method they call. Both listener callbacks pass
 * request.isRefresh along, so the view can tell whether a result should replace the list or extend
 * it.
 */
package com.bradedex.housekeeper.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.TappingBuildingEntity;
import com.bradedex.housekeeper.http.network.LoadData;
import com.bradedex.housekeeper.http.network.SimpleHttpLoadingListener;
import com.bradedex.housekeeper.view.SelectBuildingView;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * @value: 选择楼栋获取数据
 */
public class SelectBuildingPresenter extends BasePresenter<SelectBuildingView> {
    private LoadData<TappingBuildingEntity> houseData;

    public SelectBuildingPresenter(Activity activity) {
        houseData = new LoadData<>(LoadData.Api.tappingBuild, activity);
        houseData._setOnLoadingListener(new SimpleHttpLoadingListener<TappingBuildingEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, HttpRequest request, IHttpResult<TappingBuildingEntity> result) {
                getView().onBuildData(request.isRefresh, result.getData());
            }

            @Override
            public void onLoadError(LoadData.Api api, HttpRequest request, IHttpResult<TappingBuildingEntity> result, boolean offline, String msg) {
                getView().onBuildDataError(request.isRefresh);
            }
        });
    }

    /**
     * Lets the view skip starting a new request while one is still in flight.
     */
    public boolean isRequesting() {
        return houseData._isLoading();
    }

    public void refreshData(String projectId, String buildName) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        // TextUtils.isEmpty is true for both null and "", so a blank search sends only projectId.
        // projectId is put even when it is null.
        if (!TextUtils.isEmpty(buildName)) {
            map.put("buildName", buildName);
        }

        houseData._refreshData(map);
    }

    public void loadMoreData(String projectId, String buildName) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        if (!TextUtils.isEmpty(buildName)) {
            map.put("buildName", buildName);
        }

        houseData._loadData(map);
    }
}
