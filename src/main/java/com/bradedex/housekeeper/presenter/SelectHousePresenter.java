/*
 * Loads a project's houses for a picker, optionally filtered by house name, and passes results and
 * failures to the attached SelectHouseView. One LoadData bound to the tappingHouse API is shared
 * by refreshData and loadMoreData. Those two send identical parameters and differ only in whether
 * LoadData refreshes or loads more. request.isRefresh is forwarded so the view knows whether to
 * replace or extend its list.
 */
package com.bradedex.housekeeper.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.HouseEntity;
import com.bradedex.housekeeper.http.network.LoadData;
import com.bradedex.housekeeper.http.network.SimpleHttpLoadingListener;
import com.bradedex.housekeeper.view.SelectHouseView;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * @value: 选择房屋
 */
public class SelectHousePresenter extends BasePresenter<SelectHouseView> {
    private LoadData<HouseEntity> houseData;

    public SelectHousePresenter(Activity activity) {
        houseData = new LoadData<>(LoadData.Api.tappingHouse, activity);
        houseData._setOnLoadingListener(new SimpleHttpLoadingListener<HouseEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, HttpRequest request, IHttpResult<HouseEntity> result) {
                getView().onHouseData(request.isRefresh, result.getData());
            }

            @Override
            public void onLoadError(LoadData.Api api, HttpRequest request, IHttpResult<HouseEntity> result, boolean offline, String msg) {
                getView().onHouseDataError(request.isRefresh);
            }
        });
    }

    /**
     * Lets the caller check whether a house request is still in flight.
     */
    public boolean isRequesting() {
        return houseData._isLoading();
    }

    public void refreshData(String projectId, String houseName) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        // With houseName null or "", the map holds only projectId, so the search is unfiltered.
        if (!TextUtils.isEmpty(houseName)) {
            map.put("houseName", houseName);
        }

        houseData._refreshData(map);
    }

    public void loadMoreData(String projectId, String houseName) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        if (!TextUtils.isEmpty(houseName)) {
            map.put("houseName", houseName);
        }

        houseData._loadData(map);
    }
}
