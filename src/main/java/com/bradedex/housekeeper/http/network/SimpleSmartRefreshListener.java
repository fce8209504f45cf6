/*
 * Connects a SmartRefreshLayout to a LoadData: pull-to-refresh and pull-up load-more each start a
 * reload, and every finished request closes the indicator chosen by request.isRefresh. After a
 * successful load it calls __onComplete and then sets from the returned data whether more pages
 * can be loaded. A progress dialog is created only when the constructor is asked for one. Show and
 * dismiss are skipped when there is no dialog.
 */
package com.bradedex.housekeeper.http.network;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.interfaces.IList;
import com.zhusx.core.interfaces.IPageData;
import com.zhusx.core.network.HttpRequest;
import com.zhusx.core.network.OnHttpLoadingListener;
import com.zhusx.core.utils._Lists;

import www.bradedex.com.library.widget.ProgressDialog;

/**
 * refresh listener
 */

public abstract class SimpleSmartRefreshListener<T> implements OnHttpLoadingListener<LoadData.Api, IHttpResult<T>> {
    private SmartRefreshLayout refreshLayout;
    private boolean isShowProgressDialog;
    private ProgressDialog dialog;

    public SimpleSmartRefreshListener(SmartRefreshLayout refreshLayout, final LoadData<T> listData) {
        this(refreshLayout, listData, false);
    }

    public SimpleSmartRefreshListener(SmartRefreshLayout refreshLayout, final LoadData<T> listData, boolean isShowProgressDialog) {
        this.refreshLayout = refreshLayout;
        this.isShowProgressDialog = isShowProgressDialog;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A gesture made while a load is running only closes its own indicator, so these
                // gestures do not start a second request.
                if (listData._isLoading()) {
                    refreshlayout.finishRefresh();
                    return;
                }
                // true is the refresh flag; the load-more listener below passes false.
                listData._reLoadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (listData._isLoading()) {
                    refreshlayout.finishLoadMore();
                    return;
                }
                listData._reLoadData(false);
            }
        });

        if (isShowProgressDialog) {
            if (dialog == null) {
                dialog = new ProgressDialog(refreshLayout.getContext());
            }
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onLoadStart(LoadData.Api mApi, HttpRequest request) {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onLoadError(LoadData.Api mApi, HttpRequest request, IHttpResult<T> result, boolean isNetworkError,
                            String errorMessage) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Both outcomes finish the indicator that was started, otherwise the layout stays in its
        // refreshing or loading state.
        if (request.isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadComplete(LoadData.Api mApi, HttpRequest request, IHttpResult<T> result) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (request.isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // __onComplete runs before load-more is updated, so a subclass still sees the previous
        // load-more setting.
        __onComplete(request, result);

        //检查是否有下一页
        if (result.getData() instanceof IList) {
            if (_Lists.isEmpty(((IList) result.getData()).getListData())) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                if (result.getData() instanceof IPageData) {
                    if (((IPageData) result.getData()).hasNextPage(request.currentPage)) {
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        }
    }

    /**
     * 成功返回
     */
    public abstract void __onComplete(HttpRequest request, IHttpResult<T> result);

}
