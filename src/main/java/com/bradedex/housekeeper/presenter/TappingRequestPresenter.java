/*
 * Backs the booking form with three separate requests. One saves the booking, one loads the
 * selectable dates, and one looks up the owner bound to a house. Each has its own LoadData and
 * listener. Both save and the date request drive the same loading indicator on the view, and each
 * hides it on success or error. The owner lookup overrides only onLoadComplete, so it has no
 * loading state and no error callback of its own.
 */
package com.bradedex.housekeeper.presenter;

import android.app.Activity;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.OwnerEntity;
import com.bradedex.housekeeper.bean.TappingTimeEntity;
import com.bradedex.housekeeper.http.network.LoadData;
import com.bradedex.housekeeper.http.network.SimpleHttpLoadingListener;
import com.bradedex.housekeeper.view.TappingRequestView;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @value:预约、预约信息、绑定业主
 */
public class TappingRequestPresenter extends BasePresenter<TappingRequestView> {
    /**
     * Each LoadData carries its own API and listener, so the three requests can run independently
     * of each other.
     */
    private LoadData<Void> saveData;
    private LoadData<List<TappingTimeEntity>> timeData;
    private LoadData<OwnerEntity> ownerData;

    public TappingRequestPresenter(Activity activity) {
        //保存
        saveData = new LoadData<>(LoadData.Api.tappingSave, activity);
        saveData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadStart(LoadData.Api api, HttpRequest request) {
                // Start, error and completion are paired so the loading indicator is cleared
                // whatever the outcome of the save.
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
                getView().onSaveSuccess();
            }
        });

        //获取日期
        timeData = new LoadData<>(LoadData.Api.tappingOnly, activity);
        // This uses the same showLoading/hideLoading pair as save. If both requests overlap,
        // whichever finishes first hides the indicator.
        timeData._setOnLoadingListener(new SimpleHttpLoadingListener<List<TappingTimeEntity>>() {
            @Override
            public void onLoadStart(LoadData.Api api, HttpRequest request) {
                getView().showLoading();
            }

            @Override
            public void onLoadError(LoadData.Api api, HttpRequest request, IHttpResult<List<TappingTimeEntity>> result, boolean offLine, String message) {
                getView().hideLoading();
                getView().onShowToast(message);
            }

            @Override
            public void onLoadComplete(LoadData.Api api, HttpRequest request, IHttpResult<List<TappingTimeEntity>> result) {
                getView().hideLoading();
                getView().onDateData(result.getData());
            }
        });

        //获取业主信息
        ownerData = new LoadData<>(LoadData.Api.tappingOwner, activity);
        // Only success is forwarded. Failures get whatever handling SimpleHttpLoadingListener
        // provides by default.
        ownerData._setOnLoadingListener(new SimpleHttpLoadingListener<OwnerEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, HttpRequest request, IHttpResult<OwnerEntity> result) {
                getView().onOwnerData(result.getData());
            }
        });
    }

    //保存
    public void save(Map<String, String> map) {
        // The caller's map is passed on unchanged, so the caller must supply every field the save
        // needs.
        saveData._refreshData(map);
    }

    //获取日期时间
    public void getSelectDate() {
        timeData._refreshData();
    }

    //获取业主信息
    public void getOwnerInfo(String houseId) {
        Map<String, Object> map = new HashMap<>();
        // houseId is always put into the map, even when it is null.
        map.put("houseId", houseId);

        ownerData._refreshData(map);
    }
}
