/*
 * Backs the to-do list screen with a pageable list and a date filter. loadData, bound to
 * tappingMyToDo, fetches the list. selectData, bound to tappingOnlyAll, fetches the dates offered
 * for filtering. The view sends the chosen date and half-day back through refreshListData or
 * loadMoreListData. Both list methods build the same optional parameters, and successes carry
 * request.isRefresh so the view can replace or extend its list. Errors on either request are only
 * shown as a toast.
 */
package com.bradedex.housekeeper.presenter;

import android.app.Activity;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.DeslaggingEntity;
import com.bradedex.housekeeper.bean.OnlyEntity;
import com.bradedex.housekeeper.http.network.LoadData;
import com.bradedex.housekeeper.http.network.SimpleHttpLoadingListener;
import com.bradedex.housekeeper.view.TappingWaitView;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @value:待办列表、时间筛选
 */
public class TappingWaitPresenter extends BasePresenter<TappingWaitView> {
    private LoadData<List<DeslaggingEntity>> loadData;
    private LoadData<OnlyEntity> selectData;

    public TappingWaitPresenter(Activity activity) {
        //待办列表
        loadData = new LoadData<>(LoadData.Api.tappingMyToDo, activity);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<List<DeslaggingEntity>>() {
            @Override
            public void onLoadError(LoadData.Api api, HttpRequest request, IHttpResult<List<DeslaggingEntity>> result, boolean offLine, String message) {
                // On error only the message reaches the view; it does not learn whether a refresh
                // or a load-more failed.
                getView().onShowToast(message);
            }

            @Override
            public void onLoadComplete(LoadData.Api api, HttpRequest request, IHttpResult<List<DeslaggingEntity>> result) {
                getView().onListData(request.isRefresh, result.getData());
            }
        });

        //日期选择
        selectData = new LoadData<>(LoadData.Api.tappingOnlyAll, activity);
        selectData._setOnLoadingListener(new SimpleHttpLoadingListener<OnlyEntity>() {
            @Override
            public void onLoadError(LoadData.Api api, HttpRequest request, IHttpResult<OnlyEntity> result, boolean offLine, String message) {
                getView().onShowToast(message);
            }

            @Override
            public void onLoadComplete(LoadData.Api api, HttpRequest request, IHttpResult<OnlyEntity> result) {
                getView().onDateData(result.getData());
            }
        });
    }

    /**
     * Fetches the dates available for filtering; the result goes to onDateData.
     */
    public void getDateData() {
        selectData._refreshData();
    }

    public void refreshListData(String visitDate, String amPm) {
        Map<String, Object> map = new HashMap<>();
        // Filters are left out only when null, not when empty, so "" is still sent. For example,
        // visitDate set with amPm null sends only visitDate, and both null requests the unfiltered
        // list.
        if (visitDate != null) {
            map.put("visitDate", visitDate);
        }
        if (amPm != null) {
            map.put("amPm", amPm);
        }
        loadData._refreshData(map);
    }

    /**
     * The parameters must match the last refreshListData call, or the extra data loaded will come
     * from a different filter.
     */
    public void loadMoreListData(String visitDate, String amPm) {
        Map<String, Object> map = new HashMap<>();
        if (visitDate != null) {
            map.put("visitDate", visitDate);
        }
        if (amPm != null) {
            map.put("amPm", amPm);
        }
        loadData._loadData(map);
    }

    /**
     * Reports whether a list request is running; the date request is not tracked here.
     */
    public boolean isRequesting() {
        return loadData._isLoading();
    }
}
