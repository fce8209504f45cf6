/*
 * Lets the user pick one house from a paged, searchable list of a project's houses and returns it
 * to the caller. initView reads projectId, builds the list and loads page 1. refreshData fetches
 * pages of 10 using the shared page and searchMsg fields; it replaces the list on page 1 and
 * appends on later pages. Pull-to-refresh and the search button reset page to 1, and load-more
 * advances it while fewer than total items are covered. Tapping a row sets RESULT_OK with houseId
 * and houseName and finishes.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.fuwu.entity.HouseNameListEntity;
import com.bradedex.housekeeper.fuwu.net.ApiService;
import com.bradedex.housekeeper.fuwu.net.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

public class DistributeHouseActivity extends BaseActivity {

    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * 1-based page index. Every request asks for 10 rows, and the load-more check assumes the same
     * size.
     */
    private int page = 1;
    /**
     * Item count reported by the server, updated on each successful response and compared against
     * page * 10.
     */
    private int total = 0;
    /**
     * searchMsg starts null, so the first request goes out without a search term. Afterwards it
     * holds either "" or the typed text.
     */
    private String projectId, searchMsg;
    private SearchHouseAdapter searchHouseAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_distribute_house;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("派发房间");
        showBackwardView(true);
        if (getIntent() == null) {
            return;
        }
        projectId = getIntent().getStringExtra("projectId");
        initRv();
        refreshData();
    }

    private void initRv() {
        View vv = LayoutInflater.from(this).inflate(R.layout.layout_empty_recycler_view, null);
        swipeRefresh.setColorSchemeResources(R.color.button_red);
        swipeRefresh.setOnRefreshListener(() -> {
            // Pull-to-refresh clears the search term as well as the paging, so it reloads the
            // unfiltered first page even if the search box still holds text.
            page = 1;
            searchMsg = "";
            refreshData();
        });

        searchHouseAdapter = new SearchHouseAdapter(new ArrayList<>());
        searchHouseAdapter.setEmptyView(vv);

        searchHouseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // getItem yields null for a position outside the current data; such taps are ignored.
            HouseNameListEntity.HousesBean houseName = searchHouseAdapter.getItem(position);
            if (houseName == null) {
                return;
            }

            // Only taps on the row container return a result; convert registers R.id.ll for child
            // clicks.
            if (view.getId() == R.id.ll) {
                Intent intent = new Intent();
                intent.putExtra("houseId", houseName.getHouseId());
                intent.putExtra("houseName", houseName.getHouseName());
                setResult(RESULT_OK, intent);
                finish();
            }

        });
        // The decision runs 500 ms after load-more fires. For example, with total 25, page 1 gives
        // 10<25 and loads page 2, page 2 gives 20<25 and loads page 3, then page 3 gives 30<25,
        // which is false, so the footer shows the end.
        searchHouseAdapter.setOnLoadMoreListener(() -> rv.postDelayed(() -> {
            if (page * 10 < total) {
                page++;
                refreshData();
            } else {
                swipeRefresh.setRefreshing(false);
                searchHouseAdapter.loadMoreEnd();
            }
        }, 500), rv);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(searchHouseAdapter);
    }

    /**
     * Reads the page and searchMsg fields as they are now, so every caller sets them before
     * calling.
     */
    private void refreshData() {
        final int requestPage = page;
        RetrofitManager.getInstance()
                .get()
                .create(ApiService.class)
                .getHourseName(projectId, searchMsg, page, 10)
                .observe(this, response -> {
                    // A later-page response that arrives after paging was reset to an earlier
                    // page belongs to the old list and is dropped.
                    if (requestPage > page) {
                        return;
                    }
                    // The refresh spinner is stopped on every other callback, including a null
                    // response or an error code.
                    if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                    searchHouseAdapter.loadMoreComplete();
                    if ((response == null || response.data == null || response.code != 200) && page > 1) {
                        page--;
                        searchHouseAdapter.loadMoreFail();
                    }
                    if (response != null) {
                        if (response.data != null) {
                            if (response.code == 200) {
                                total = response.data.getTotal();
                                // Page 1 replaces the list, so a new search or refresh discards
                                // earlier results; later pages append to it.
                                if (requestPage == 1) {
                                    searchHouseAdapter.setNewData(response.data.getHouses());
                                } else {
                                    searchHouseAdapter.addData(response.data.getHouses());
                                }
                            } else {
                                ToastUtils.showShort(response.msg);
                            }
                        } else {
                            ToastUtils.showShort(response.msg);
                        }
                    }
                });
    }


    @OnClick({R.id.tv_search})
    public void onViewClicked() {
        if (etSearch.getText() != null) {
            // An empty box clears the filter. Either way paging restarts at 1, so the results
            // replace the current list.
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                searchMsg = "";
            } else {
                searchMsg = etSearch.getText().toString();
            }
            page = 1;
            refreshData();
        }
    }

    /**
     * Shows each house's name in a row and registers the row container for child clicks; the
     * row-tap listener in initRv depends on that registration.
     */
    static class SearchHouseAdapter extends BaseQuickAdapter<HouseNameListEntity.HousesBean, BaseViewHolder> {

        public SearchHouseAdapter(List<HouseNameListEntity.HousesBean> data) {
            super(R.layout.item_fuwu_house_search_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HouseNameListEntity.HousesBean item) {
            helper.addOnClickListener(R.id.ll);
            helper.setText(R.id.tv, item.getHouseName());
        }
    }
}
