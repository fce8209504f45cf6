/*
 * Shows a paged list of buildings for the project id passed in the launching Intent and returns
 * the tapped building to the caller as the "data" extra. SmartRefreshLayout gestures drive
 * SelectBuildingPresenter: pull-to-refresh asks for the first page and load-more asks for the
 * next. The presenter reports back through onBuildData or onBuildDataError with a flag saying
 * which kind of load it was. isRequesting keeps a refresh and a load-more from running at once,
 * and every path ends by closing the matching indicator so the spinner never stays open.
 */
package com.bradedex.housekeeper.ui.activity.tapping;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.TappingBuildingEntity;
import com.bradedex.housekeeper.presenter.SelectBuildingPresenter;
import com.bradedex.housekeeper.view.SelectBuildingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;
import com.zhusx.core.utils._Lists;

public class SelectBuildingActivity extends BaseActivity<SelectBuildingView, SelectBuildingPresenter> implements SelectBuildingView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private _BaseRecyclerAdapter<TappingBuildingEntity.ListDataBean> adapter;
    private String projectId;

    @Override
    public SelectBuildingPresenter initPresenter() {
        return new SelectBuildingPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_select_house;
    }

    @Override
    protected void initView() {
        // Read before the listeners are set up, because every presenter call below passes it. It
        // is null if the launcher gave no "id" extra.
        projectId = getIntent().getStringExtra("id");
        setTitle("选择楼栋");
        showBackwardView("",true);
        // The adapter is kept in a field because onBuildData feeds it results, and each row is the
        // platform's simple one-line text layout showing buildName.
        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<TappingBuildingEntity.ListDataBean>(android.R.layout
                .simple_list_item_1) {
            @Override
            protected void bindViewHolder(_ViewHolder holder, int position, final TappingBuildingEntity.ListDataBean item) {
                ((TextView)holder.getView(android.R.id.text1)).setText(item.buildName);
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // putExtra compiles here only because ListDataBean is Serializable or
                        // Parcelable, and the caller reads the building back from the "data" key
                        // in onActivityResult.
                        setResult(RESULT_OK,new Intent().putExtra("data",item));
                        finish();
                    }
                });
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // While a request is still running the new gesture is dropped, but the indicator
                // must still be finished or it would spin forever.
                if (presenter.isRequesting()) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    // This screen has no search box, so the keyword argument is always null.
                    presenter.refreshData(projectId,null);
                }
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (presenter.isRequesting()) {
                    smartRefreshLayout.finishLoadMore();
                } else {
                    presenter.loadMoreData(projectId,null);
                }
            }
        });
        // Called last so that the refresh listener is already in place; it starts the first page
        // load as soon as the screen opens.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onBuildData(boolean refresh, TappingBuildingEntity entity) {
        if (refresh) {
            smartRefreshLayout.finishRefresh();
            // The refresh path passes the new page to _setItemToUpdate and the load-more path
            // passes it to _addItemToUpdate, so the list is rebuilt on refresh and grows on
            // load-more.
            adapter._setItemToUpdate(entity.listData);
        } else {
            smartRefreshLayout.finishLoadMore();
            adapter._addItemToUpdate(entity.listData);
        }
        // An empty or null page turns load-more off, so paging stops after the first empty page.
        // For example, pages of 10, 10 and then 0 items leave 20 rows and disable the gesture, and
        // the next refresh turns it back on if data returns.
        smartRefreshLayout.setEnableLoadMore(!_Lists.isEmpty(entity.listData));
    }

    @Override
    public void onBuildDataError(boolean refresh) {
        // On failure the list is left unchanged and only the indicator for that kind of load is
        // closed.
        if (refresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }
}
