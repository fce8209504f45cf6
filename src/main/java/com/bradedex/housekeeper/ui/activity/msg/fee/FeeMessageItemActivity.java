/*
 * Shows one level of fee collection figures, chosen by the type id of the bean passed in the
 * intent: "1" lists regions under the group, "2" lists projects of one region with paging, and
 * anything else queries a single project. initView reads the bean and sets the title and paging.
 * Resume, pull-to-refresh, load-more and reload each reset or advance mPage and then call
 * getMessageList. Its callback fills the shared mList, rewrites the summary header and refreshes
 * the adapter. Tapping a row's detail area opens FeeMessageDetailActivity, and the header's notice
 * views open FeeMessageNoticeDialog.
 */
package com.bradedex.housekeeper.ui.activity.msg.fee;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.GlobalAppCallBack;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.saas.report.bean.FeeMessageBean;
import com.bradedex.housekeeper.saas.report.bean.FeeMessageItemBean;
import com.bradedex.housekeeper.saas.report.presenter.MessagePresenter;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * 收费数据列表（集团 / 区域 / 项目）
 */
public class FeeMessageItemActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, LoadingLayout.OnReloadListener, OnLoadMoreListener {

    @BindView(R.id.rv_msg_list)
    RecyclerView rv_msg_list;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout scrollView;


    /**
     * Bean from the caller. Its type id, dates and region or project id drive the title, the
     * request, the header labels and the row columns throughout.
     */
    private FeeMessageBean.ListDataBean mBean;
    /**
     * Backing list shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<FeeMessageItemBean.ListDataBean> mList = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private FeeMessageItemActivity mContext;

    private View mHeaderView;
    private UserInfo userInfo;
    /**
     * Page to request next. It is only sent to the server for type "2", which asks for 20 rows per
     * page.
     */
    private int mPage = 1;
    /**
     * Page in effect before the latest load-more (1 after a refresh), put back into mPage when a
     * request fails; for example, at page 3 a load-more sets mPage to 4 and an error puts it back to 3.
     */
    private int lastPage = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_fee_item;
    }

    @Override
    public MessagePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mContext = this;
        // The caller must put a FeeMessageBean.ListDataBean under "data"; without it the type
        // checks below would throw.
        mBean = (FeeMessageBean.ListDataBean) getIntent().getSerializableExtra("data");
        if (mBean.getType_id().equals("1")) {
            setTitle("集团收费数据");
        } else if (mBean.getType_id().equals("2")) {
            setTitle("区域收费数据");
        } else {
            setTitle("项目收费数据");
        }
        showBackwardViewIco(R.drawable.equipment_back_ico);
        userInfo = CommonlyUtils.getUserInfo(this);
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        scrollView.setOnRefreshListener(this);
        // Only the region level pages its results, so only it may load more; group and project
        // lists arrive in one response.
        if (mBean.getType_id().equals("2")) {
            scrollView.setEnableLoadMore(true);
            scrollView.setOnLoadMoreListener(this);
        }  else {
            scrollView.setEnableLoadMore(false);
        }
        initAdapter();
    }

    private void initAdapter() {
        rv_msg_list.setLayoutManager(new LinearLayoutManager(this));
        // Rows bind to mList itself, so clearing or adding to mList changes what the adapter shows
        // on the next notify.
        adapter = new BaseQuickAdapter<FeeMessageItemBean.ListDataBean, BaseViewHolder>(R.layout.item_fee_msg_item, mList) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
                holder.addOnClickListener(R.id.ll_detail);
                return holder;
            }

            @Override
            protected void convert(BaseViewHolder helper, FeeMessageItemBean.ListDataBean item) {
                helper.addOnClickListener(R.id.ll_detail);
                helper.setText(R.id.info0, item.getRank())
                        .setText(R.id.info2, item.getCurMonth())
                        .setText(R.id.info3, item.getCurMonthRate());
                // The second column names the child unit: regions at group level, projects at
                // region and project levels.
                if (mBean.getType_id().equals("1")) {
                    helper.setText(R.id.info1, item.getRegionName());
                } else if (mBean.getType_id().equals("2")) {
                    helper.setText(R.id.info1, item.getProjectName());
                } else {
                    helper.setText(R.id.info1, item.getProjectName());
                }
                helper.setText(R.id.detail, item.getCurYearRate());
            }
        };
        // Only taps on the ll_detail area, registered for every row, open the detail screen, which
        // gets both the row and the parent bean so it knows the level.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            FeeMessageItemBean.ListDataBean item = mList.get(i);
            if (view.getId() == R.id.ll_detail) {
                Intent intent = new Intent(mContext, FeeMessageDetailActivity.class);
                intent.putExtra("data", item);
                intent.putExtra("bean", mBean);
                startActivity(intent);
            }
        });
        rv_msg_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen, including coming back from the detail screen, reloads from
        // page 1 so the figures are current.
        lastPage = mPage = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        getMessageList();
    }

    private void getMessageList() {
        // A TreeMap keeps the parameters ordered by key. The same map is passed to getAppSign for
        // the signature header and sent as the post parameters, so any new parameter must be added
        // before the post is built.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("startTime", mBean.getStartTime());
        map.put("endTime", mBean.getEndTime());
        map.put("userId", userInfo.getUserId());
        String url;
        if (mBean.getType_id().equals("1")) {
            url = "externalController/getGroupCharge";
        } else if (mBean.getType_id().equals("2")) {
            map.put("regionId", mBean.getRegionId());
            // Page size 20 with the current mPage; the other levels send no paging.
            map.put("pageInfo", CommonlyUtils.pageInfo(mPage, 20, true));
            url = "externalController/getRegionCharge";
        } else {
            map.put("projectId", mBean.getProjectId());
            url = "externalController/getProjectCharge";
        }
        final int requestPage = mPage;
        OkGo.<FeeMessageItemBean>post(UrlConfig.getBuilding() + url)
                .headers("signature", UiUtils.getAppSign(map)).params(map)
                .execute(new GlobalAppCallBack<FeeMessageItemBean>(mContext, FeeMessageItemBean.class, false) {
                    @Override
                    public void onSuccess(FeeMessageItemBean feeMessageItemBean) {
                        // Both indicators are stopped because this callback serves refresh and
                        // load-more alike.
                        scrollView.finishRefresh();
                        scrollView.finishLoadMore();
                        if (requestPage != mPage) {
                            return;
                        }
                        List<FeeMessageItemBean.ListDataBean> data = feeMessageItemBean.getListData();
                        // The header totals are rewritten from every response, later pages
                        // included.
                        setHeader(feeMessageItemBean);
                        // Page 1 replaces the list and later pages append, so page 2 of a region
                        // adds up to 20 rows after the first 20. A null list adds nothing, but the
                        // header is still shown.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        if (data != null) {
                            mList.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                        loadLayout.setStatus(0);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        scrollView.finishRefresh();
                        scrollView.finishLoadMore();
                        // Undoes the page step taken by refresh or load-more, so the next attempt
                        // asks for the same page again.
                        mPage = lastPage;
                        com.bradedex.housekeeper.utils.CommonlyUtils.errorState(mContext, code);
                        // The error state only replaces the screen when there is nothing to show;
                        // rows already loaded stay visible.
                        if (mList.isEmpty()) {
                            loadLayout.setStatus(2);
                        }
                    }
                });
    }

    private void setHeader(FeeMessageItemBean feeMessageBean) {
        // The header is inflated and added to the adapter once; later calls only rewrite its
        // texts.
        if (mHeaderView == null) {
            mHeaderView = getLayoutInflater().inflate(R.layout.item_fee_msg_header, null);
            adapter.addHeaderView(mHeaderView);
        }
        // The notice views route to this activity's onClick, which opens the explanation dialog.
        mHeaderView.findViewById(R.id.notice0).setOnClickListener(this);
        mHeaderView.findViewById(R.id.notice1).setOnClickListener(this);
        mHeaderView.findViewById(R.id.notice2).setOnClickListener(this);
        ((TextView) mHeaderView.findViewById(R.id.time)).setText(String.format("%s至%s", mBean.getStartTime(), mBean.getEndTime()));
        // Group and region totals are plain numbers in ten-thousand-yuan units, while project
        // totals are in yuan with a ￥ prefix.
        if (mBean.getType_id().equals("1") || mBean.getType_id().equals("2")) {
            ((TextView) mHeaderView.findViewById(R.id.info2)).setText("当月实收(万元)");
            ((TextView) mHeaderView.findViewById(R.id.total0)).setText(feeMessageBean.getAllAmount());
            ((TextView) mHeaderView.findViewById(R.id.total1)).setText(feeMessageBean.getCurYearAllAmount());
            ((TextView) mHeaderView.findViewById(R.id.total2)).setText(feeMessageBean.getHstYearAllAmount());
        } else {
            ((TextView) mHeaderView.findViewById(R.id.info2)).setText("当月实收(元)");
            ((TextView) mHeaderView.findViewById(R.id.total0)).setText("￥" + feeMessageBean.getAllAmount());
            ((TextView) mHeaderView.findViewById(R.id.total1)).setText("￥" + feeMessageBean.getCurYearAllAmount());
            ((TextView) mHeaderView.findViewById(R.id.total2)).setText("￥" + feeMessageBean.getHstYearAllAmount());
        }
        // The column title matches what each row shows in info1: region companies at group level,
        // project names otherwise.
        if (mBean.getType_id().equals("1")) {
            ((TextView) mHeaderView.findViewById(R.id.info1)).setText("区域公司");
        } else {
            ((TextView) mHeaderView.findViewById(R.id.info1)).setText("项目名称");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        FeeMessageItemBean.ListDataBean item = mList.get(i);
    }

    @Override
    public void onReload(View v) {
        com.bradedex.housekeeper.utils.CommonlyUtils.setLoadConnected(loadLayout, this);
        // Resets both page counters, so a later failure restores page 1 rather than an older page.
        lastPage = mPage = 1;
        mList.clear();
        getMessageList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Closes the pull indicator after 1000 ms even if the request is still running; onSuccess
        // and onError also close it.
        refreshLayout.finishRefresh(1000);
        // Resets both page counters, since the list is emptied and a failed refresh must restart
        // from page 1.
        lastPage = mPage = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        getMessageList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mPage only steps forward here; onError steps it back through lastPage.
        refreshLayout.finishLoadMore(1000);
        lastPage = mPage;
        mPage++;
        getMessageList();
    }


    /**
     * Every notice view in the header shows the same dialog, whichever one is tapped.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.notice0:
            case R.id.notice1:
            case R.id.notice2:
                FeeMessageNoticeDialog exitDialog = new FeeMessageNoticeDialog();
                exitDialog.show(getSupportFragmentManager(), "FeeMessageNoticeDialog");
                break;
        }
    }
}
