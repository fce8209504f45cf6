/*
 * Shows a paged ranking of housekeeper fee collection for the project passed in the intent, with
 * the user's regional and national rank in the header. Every load goes through getMessageList,
 * which posts the current page number and stores rows in mList, the list the adapter draws from.
 * Resume, pull-to-refresh and reload all restart at page 1 and clear mList, while load-more
 * advances mPage. lastPage remembers the page before a move, so a failed request can restore it.
 * The refresh layout's footer is marked as having no more data whenever a page comes back shorter
 * than PAGER_SIZE.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.FeeRankBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.GlobalAppCallBack;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

public class RankActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, LoadingLayout.OnReloadListener, OnLoadMoreListener {
    RecyclerView rv_msg_list;
    LoadingLayout loadLayout;
    SmartRefreshLayout scrollView;

    private UserInfo userInfo;

    private BaseQuickAdapter adapter;
    private RankActivity mContext;

    /**
     * Same list instance the adapter is built on, so it is only cleared and appended to, never
     * replaced.
     */
    private List<FeeRankBean.ListDataBean> mList = new ArrayList<>();
    /**
     * Page to request next, starting at 1.
     */
    private int mPage = 1;
    /**
     * Page number restored into mPage when a request fails.
     */
    private int lastPage = 1;
    /**
     * Rows per page, used both in the request and to detect the last page.
     */
    private static final int PAGER_SIZE = 20;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initView() {
        mContext = this;
        setTitle("本月管家收费排行榜");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        userInfo = CommonlyUtils.getUserInfo(this);

        rv_msg_list = findViewById(R.id.rv_msg_list);
        loadLayout = findViewById(R.id.loadLayout);
        scrollView = findViewById(R.id.smart_layout);
        // Status 4 is set before the first request; onSuccess moves it to 0 and onError to 2 when
        // nothing is listed.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);


        scrollView.setOnRefreshListener(this);
        scrollView.setOnLoadMoreListener(this);

        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_msg_list.setLayoutManager(layoutManager);

        // Each row fills five text fields from one ranking entry: rank, project name, name, charge
        // and income.
        adapter = new BaseQuickAdapter<FeeRankBean.ListDataBean, BaseViewHolder>(R.layout.item_rank, mList) {
            @Override
            protected void convert(BaseViewHolder holder, FeeRankBean.ListDataBean listDataBean) {
                holder.setText(R.id.info0, listDataBean.getRanking())
                        .setText(R.id.info1, listDataBean.getProjectName())
                        .setText(R.id.info2, listDataBean.getName())
                        .setText(R.id.info3, listDataBean.getCharge())
                        .setText(R.id.info4, listDataBean.getIncome());
            }
        };
        adapter.setHeaderAndEmpty(true);
        rv_msg_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen starts again from page 1, so the list never keeps stale pages
        // from an earlier visit.
        lastPage = 1;
        mPage = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        getMessageList();
    }


    private void getMessageList() {
        // The same sorted map is given to getAppSign and to the request, so the signature header
        // is computed over exactly the values that are sent.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("userId", userInfo.getUserId());
        params.put("projectId", getIntent().getStringExtra("projectId"));
        // The page info string is built from mPage and PAGER_SIZE, e.g. page 2 with size 20 for
        // the second load.
        params.put("pageInfo", CommonlyUtils.pageInfo(mPage, PAGER_SIZE, false));
        OkGo.<FeeRankBean>post(UrlConfig.getBuilding() + "externalController/HousekeeperRanking")
                .headers("signature", UiUtils.getAppSign(params))
                .params(params)
                .execute(new GlobalAppCallBack<FeeRankBean>(mContext, FeeRankBean.class, false) {
                    @Override
                    public void onSuccess(FeeRankBean indexMessageBean) {
                        ((TextView) findViewById(R.id.rank0)).setText(String.format("您在本区域排名 %s", indexMessageBean.getRegionRanking()));
                        ((TextView) findViewById(R.id.rank1)).setText(String.format("全国排名 %s", indexMessageBean.getNationalRankings()));
                        List<FeeRankBean.ListDataBean> arrayList = indexMessageBean.getListData();
                        // The first page replaces any rows still held, even if a caller has
                        // already cleared mList.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        // A null list from the server adds nothing and is treated below as the
                        // last page.
                        if (arrayList != null) {
                            mList.addAll(arrayList);
                        }
                        adapter.notifyDataSetChanged();

                        // A short page ends paging: 20 rows means more may exist, while 13 rows or
                        // null means no more data.
                        if (arrayList == null || arrayList.size() < PAGER_SIZE) {
                            scrollView.finishRefresh();
                            scrollView.finishLoadMore(true);
                            scrollView.setNoMoreData(true);

                        } else {
                            scrollView.finishRefresh();
                            scrollView.finishLoadMore(true);
                            scrollView.setNoMoreData(false);

                        }

                        // Status 0 is set after every successful response, including an empty one.
                        loadLayout.setStatus(0);
                        // The empty view is attached only when no rows at all are held after this
                        // response.
                        if (mList.isEmpty()) {
                            View notDataView = LayoutInflater.from(mContext).inflate(R.layout.income_empty_view, null);
                            adapter.setEmptyView(notDataView);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        super.onError(errorCode, msg);
                        scrollView.finishRefresh();
                        scrollView.finishLoadMore(false);
                        // Rolls back a failed page move. For example, load-more from page 2 sets
                        // lastPage 2 and mPage 3; if that fails, mPage returns to 2, so the next
                        // load-more asks for page 3 again.
                        mPage = lastPage;
                        // The error status replaces the list only when there is nothing on screen,
                        // so rows already loaded stay visible after a failed load-more.
                        if (mList.isEmpty()) {
                            loadLayout.setStatus(2);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onReload(View v) {
        // With no connection the reload only shows a toast and keeps the current status and data.
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.net_error),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        loadLayout.setStatus(NetWorksUtils.isConnected(this) ? 4 : 3);
        // Reload resets both counters to page 1, so a later error restores page 1.
        lastPage = 1;
        mPage = 1;
        mList.clear();
        getMessageList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The refresh header is also closed after 1000 ms, independently of the finishRefresh call
        // in the response callbacks.
        refreshlayout.finishRefresh(1000);
        lastPage = 1;
        mPage = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        getMessageList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(1000);
        // Saves the current page before advancing, so onError can undo the increment.
        lastPage = mPage;
        mPage++;
        getMessageList();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
