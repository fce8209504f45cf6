/*
 * Shows the shops of the current user's project as a searchable list and opens MeterFeeActivity
 * for the shop that is tapped, passing its house code as "shopID". Every fetch goes through
 * doSearch, which builds a request map from the stored user info and the typed name and hands it
 * to the presenter. The presenter replies through bindShopList or onFetchShopListError, which fill
 * the adapter and set the loading layout's state. Only pull-to-refresh is wired to the refresh
 * layout, and it resets mCurrentPage to 1 before searching again.
 */
package com.bradedex.housekeeper.ammeter.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ammeter.bean.ShopListBean;
import com.bradedex.housekeeper.ammeter.contract.ShopListContract;
import com.bradedex.housekeeper.ammeter.presenter.ShopListPresenter;
import com.bradedex.housekeeper.ammeter.ui.adapter.ShopListAdapter;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.saas.report.util.NetWorksUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.db.UserInfo;

/**
 * 门店列表
 */
public class ShopListActivity extends BaseActivity<ShopListContract.View, ShopListPresenter> implements ShopListContract.View,
        LoadingLayout.OnReloadListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ed_search_input)
    EditText edSearch;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_result)
    TextView tvResult;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private ShopListAdapter mAdapter;
    /**
     * Starts at 1, is reset before every search and grows after each bind that has rows; it is never put
     * into the request map and only decides whether an empty reply shows the empty state.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 40;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_list;
    }

    @Override
    public ShopListPresenter initPresenter() {
        return new ShopListPresenter();
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.shop_list_select_shop));
        showBackwardViewIco(R.drawable.back_image);

        mAdapter = new ShopListAdapter();

        mAdapter.setOnItemClickListener(bean -> {
            // The null guard would send an empty extra, though ShopListAdapter only calls this
            // listener with a non-null bean.
            Intent intent = new Intent(ShopListActivity.this, MeterFeeActivity.class).putExtra("shopID", bean == null ? "" : bean.getHouseCode());
            startActivity(intent);
        });
        recyclerView.setAdapter(mAdapter);

        // 4: loading, 3: no network
        loadingLayout.setStatus(
                NetWorksUtils.isConnected(this) ?
                        4 : 3);
        loadingLayout.setOnReloadListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Load-more is switched off and no load-more listener is set, so onLoadMore is not reached
        // through the refresh layout.
        refreshLayout.setEnableLoadMore(false);
        // The first fetch sends an empty name, before the user has typed anything.
        doSearch("");
    }


    @Override
    protected void onBackward(View paramView) {
        super.onBackward(paramView);
        finish();
    }

    @OnClick(R.id.tx_search_btn)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tx_search_btn) {
            String name = edSearch.getText().toString();
            doSearch(name);
            // The request is started before the keyboard is hidden, and the name is read from the
            // box at click time.
            hideKeyBoard();
        }
    }


    @Override
    public void onReload(View v) {
        // Reload repeats the search with whatever text is currently in the box.
        doSearch(edSearch.getText().toString());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        doSearch(edSearch.getText().toString());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before searching so that an empty reply counts as a first page and shows the empty
        // state.
        mCurrentPage = 1;
        doSearch(edSearch.getText().toString());
    }

    private void doSearch(String name) {
        // The project id comes from the user's left org id, not from anything on this screen.
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", userInfo.getLeftOrgId());
        map.put("housesName", name);
        mCurrentPage = 1;
        presenter.fetchShopList(map);


    }

    @Override
    public void bindShopList(List<ShopListBean> list) {
        // Stops the refresh spinner on every reply, including the first fetch that no pull
        // started.
        refreshLayout.finishRefresh();


        // The adapter is filled before the state is chosen; a null list leaves it empty.
        mAdapter.setData(list);

        // An empty reply on page 1, as with no match for the typed name, shows the empty state and
        // hides the result counter.
        if (mCurrentPage == 1 && (list == null || list.size() == 0)) {
            // 1: empty
            loadingLayout.setStatus(1);
            tvResult.setVisibility(View.GONE);
        } else {

            // The counter is shown only while the search box has text, so a typed name with 3 hits
            // reads "共找到3条相关数据", while the opening empty-name list shows no counter.
            tvResult.setVisibility(TextUtils.isEmpty(edSearch.getText().toString()) ? View.GONE : View.VISIBLE);
            tvResult.setText(String.format("共找到%d条相关数据", list.size()));
            // 0: success
            loadingLayout.setStatus(0);
            mCurrentPage += 1;

        }


    }

    @Override
    public void onFetchShopListError(String errorMsg) {
        // On failure the message goes to the loading layout and the list is cleared, so no stale
        // rows remain.
        // 2: error
        loadingLayout.setStatus(2);
        this.loadingLayout.setErrorText(errorMsg);
        refreshLayout.finishRefresh();
        mAdapter.setData(null);
    }
}
