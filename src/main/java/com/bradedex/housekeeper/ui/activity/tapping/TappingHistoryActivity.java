/*
 * Lists the user's requests in a pull-to-refresh, paged list. SmartRefreshLayout gestures call the
 * presenter's refreshData or loadMoreData, and the presenter answers through getListData or
 * getListDataError with a flag saying which gesture it serves, so the matching spinner is stopped.
 * Tapping a row opens TappingDetailActivity for that request's id; if it returns RESULT_OK, for
 * example after a cancel, the list reloads from the start.
 */
package com.bradedex.housekeeper.ui.activity.tapping;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.DeslaggingEntity;
import com.bradedex.housekeeper.presenter.TappingHistoryPresenter;
import com.bradedex.housekeeper.view.TappingHistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;
import com.zhusx.core.utils._Lists;

import java.util.List;

public class TappingHistoryActivity extends BaseActivity<TappingHistoryView, TappingHistoryPresenter> implements TappingHistoryView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Kept as a field because the presenter callbacks replace or append its items.
     */
    private _BaseRecyclerAdapter<DeslaggingEntity> adapter;

    @Override
    public TappingHistoryPresenter initPresenter() {
        return new TappingHistoryPresenter(TappingHistoryActivity.this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tapping_history;
    }

    @Override
    protected void initView() {
        setTitle("申请记录");
        showBackwardView("", true);
        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<DeslaggingEntity>(R.layout.item_tapping_request) {
            @Override
            protected void bindViewHolder(_ViewHolder holder, int position, DeslaggingEntity bean) {
                ((TextView) holder.getView(R.id.tv_no)).setText(bean.requisitionNumber);
                ((TextView) holder.getView(R.id.tv_requestDate)).setText(bean.createTime);
                ((TextView) holder.getView(R.id.tv_note)).setText(bean.remark);
                ((TextView) holder.getView(R.id.tv_status)).setText(bean.statusInfo);
                // The listener captures this row's bean, and a recycled holder gets a fresh
                // listener bound to its current item on every bind.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Request code 11 is what onActivityResult checks before refreshing.
                        startActivityForResult(new Intent(TappingHistoryActivity.this, TappingDetailActivity.class).putExtra("id", bean.id), 11);
                    }
                });
            }

            @Override
            protected int getEmptyLayoutResource() {
                // Shown while the adapter has no items.
                return R.layout.layout_empty;
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // While a request is in flight the new gesture is ended at once instead of
                // starting a second, overlapping load.
                if (presenter.isRequesting()) {
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                presenter.refreshData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (presenter.isRequesting()) {
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                presenter.loadMoreData();
            }
        });
        // The first load goes through the refresh listener, the same path as a manual pull.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getListDataError(boolean isRefresh) {
        // The spinner for the failed gesture must be stopped, or the layout stays in its loading
        // state.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getListData(boolean isRefresh, List<DeslaggingEntity> list) {
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
            // Refresh replaces every item; load more appends the new page.
            adapter._setItemToUpdate(list);
        } else {
            smartRefreshLayout.finishLoadMore();
            adapter._addItemToUpdate(list);
        }
        // An empty page switches load more off, since no further pages are expected; the next
        // refresh that returns items turns it back on.
        smartRefreshLayout.setEnableLoadMore(!_Lists.isEmpty(list));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 11) & (resultCode == Activity.RESULT_OK)) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }
}
