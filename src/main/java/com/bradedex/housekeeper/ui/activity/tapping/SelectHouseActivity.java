/*
 * Shows a paged, searchable list of houses for the project id from the launching Intent and
 * returns the tapped house as the "data" extra. Pull-to-refresh and load-more call
 * SelectHousePresenter with the last searched keywords. Results come back through onHouseData or
 * onHouseDataError with a flag for refresh or load-more. The search button sets the keywords and
 * starts a fresh first-page request, and later paging goes on using those keywords.
 */
package com.bradedex.housekeeper.ui.activity.tapping;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.HouseEntity;
import com.bradedex.housekeeper.presenter.SelectHousePresenter;
import com.bradedex.housekeeper.view.SelectHouseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;
import com.zhusx.core.utils._Lists;

public class SelectHouseActivity extends BaseActivity<SelectHouseView, SelectHousePresenter> implements SelectHouseView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.edit_message)
    EditText editMessage;


    private _BaseRecyclerAdapter<HouseEntity.ListObjBean> adapter;
    /**
     * Null until the first search, so the automatic first load and any paging before a search send
     * no keyword filter.
     */
    String keywords;
    private String projectId;

    @Override
    public SelectHousePresenter initPresenter() {
        return new SelectHousePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_select_house;
    }

    @Override
    protected void initView() {
        projectId = getIntent().getStringExtra("id");
        setTitle("选择房屋");
        showBackwardView("", true);
        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<HouseEntity.ListObjBean>(android.R.layout
                .simple_list_item_1) {
            @Override
            protected void bindViewHolder(_ViewHolder holder, int position, final HouseEntity.ListObjBean item) {
                ((TextView) holder.getView(android.R.id.text1)).setText(item.name);
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // HouseEntity.ListObjBean must be Serializable or Parcelable for this
                        // putExtra overload, and the caller reads it from the "data" key.
                        setResult(RESULT_OK, new Intent().putExtra("data", item));
                        finish();
                    }
                });
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (presenter.isRequesting()) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    // Passes the stored keywords rather than the box's current text, so text typed
                    // without pressing search does not change a pull-to-refresh.
                    presenter.refreshData(projectId, keywords);
                }
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (presenter.isRequesting()) {
                    // Unlike refresh, a busy load-more closes its indicator after a 1000 ms delay
                    // instead of at once.
                    smartRefreshLayout.finishLoadMore(1000);
                } else {
                    presenter.loadMoreData(projectId, keywords);
                }
            }
        });
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onHouseData(boolean refresh, HouseEntity entity) {
        if (refresh) {
            smartRefreshLayout.finishRefresh();
            // Refresh results go to _setItemToUpdate and load-more results go to _addItemToUpdate,
            // matching the refresh flag the presenter sends.
            adapter._setItemToUpdate(entity.listObj);
        } else {
            smartRefreshLayout.finishLoadMore();
            adapter._addItemToUpdate(entity.listObj);
        }
        // Load-more stays on only while the last page had items, so one empty page stops paging
        // until the next refresh or search.
        smartRefreshLayout.setEnableLoadMore(!_Lists.isEmpty(entity.listObj));
    }

    @Override
    public void onHouseDataError(boolean refresh) {
        if (refresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // An empty box gives an empty string, not null, which is sent as the keyword. The
                // request is a refresh, so the list is rebuilt for the new search.
                keywords = editMessage.getText().toString();
                presenter.refreshData(projectId, keywords);
                break;
        }
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }
}
