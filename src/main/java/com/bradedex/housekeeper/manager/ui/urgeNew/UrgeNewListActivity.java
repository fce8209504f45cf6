/*
 * Shows a paged, sortable list of fee-collection tasks, backed by UrgeNewListPresenter. initView
 * sets up the title bar, builds the adapter in initData, registers listeners, then calls
 * handleData to send the first request. The presenter answers through getUrgeNewListNext or
 * getUrgeNewListError. The shared fields pageNumber, pageMaxNumber and sort, together with the
 * current SmartRefreshLayout state, decide whether a response replaces or extends the list and
 * whether the full-page loading layout is touched. Pull-to-refresh, load-more, reload, sort-header
 * taps and a successful return from the dispose screen all adjust those fields and call handleData
 * again.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.bean.UrgeNewDetailBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.constract.UrgeNewListConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.UrgeNewListPresenter;
import com.bradedex.housekeeper.manager.utils.TextSplitUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * Acts as the presenter's view and as the refresh, load-more, reload and row-child-click listener,
 * so every callback that drives paging lands on this one object and shares its fields.
 */
public class UrgeNewListActivity extends BaseActivity<UrgeNewListConstract.View, UrgeNewListPresenter> implements UrgeNewListConstract.View
        , OnLoadMoreListener, OnRefreshListener, LoadingLayout.OnReloadListener
        , BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.line)
    View line;
    private BaseQuickAdapter<UrgeNewDetailBean, BaseViewHolder> baseQuickAdapter;
    /**
     * One-based page number sent with the next request. onRefresh and every header tap reset it to
     * 1, and onLoadMore increments it before requesting.
     */
    private int pageNumber = 1;
    private String moneyFormat = "¥%d";
    private String handlePersonFormat = "%s %s";
    private String locationFormat = "%s %s";
    /**
     * Used only in convert to turn the arrears amount into a string with "%s", so any value type
     * is printed as-is; a null amount prints as "null".
     */
    private String save2Data = "%s";
    /**
     * Total page count from the most recent successful response. getUrgeNewListNext compares it
     * with pageNumber to end load-more.
     */
    private int pageMaxNumber;
    /**
     * Sort code sent as the "sort" parameter. It starts at 1, and onViewClicked toggles it within
     * the pairs 1/2, 3/4, 5/6 and 7/8.
     */
    private int sort = 1;
    @BindView(R.id.edit_message)
    EditText editMessage;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.upgradeView)
    View upgradeView;
    @BindView(R.id.normalView)
    View normalView;
    @BindView(R.id.moneyView)
    View moneyView;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.textMoney)
    TextView textMoney;
    @BindView(R.id.textNothing)
    TextView textNothing;
    @BindView(R.id.textUpgrade)
    TextView textUpgrade;
    @BindView(R.id.textNormal)
    TextView textNormal;
    @BindView(R.id.normal)
    LinearLayout normal;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.upgrade)
    LinearLayout upgrade;
    @BindView(R.id.nothingView)
    View nothingView;
    @BindView(R.id.nothing)
    LinearLayout nothing;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public UrgeNewListPresenter initPresenter() {
        return new UrgeNewListPresenter(this);
    }


    /**
     * The order is required: initData must create baseQuickAdapter before initListener attaches
     * the row-child listener to it, and handleData runs last so the list and listeners exist when
     * the first response arrives.
     */
    @Override
    protected void initView() {
        setTitle("催费列表");

        showBackwardViewIco(R.drawable.back_image);
        showForwardView("历史", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        initData();
        initListener();
        handleData();
    }

    private void initData() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Binds each UrgeNewDetailBean row to list_item_urge_new_list. getHaveDun supplies the
        // completed counts and getNeedDun the pending counts for seven contact channels.
        baseQuickAdapter = new BaseQuickAdapter<UrgeNewDetailBean, BaseViewHolder>(R.layout.list_item_urge_new_list) {


            @Override
            protected void convert(BaseViewHolder helper, UrgeNewDetailBean item) {
                // Registering these ids routes taps on the row container and the dispose button to
                // onItemChildClick, with the adapter position of the row.
                helper.addOnClickListener(R.id.rl_container);
                helper.addOnClickListener(R.id.dispose);
                TextView address = helper.getView(R.id.address);
                TextView status = helper.getView(R.id.tv_status);
                TextView location = helper.getView(R.id.location);
                TextView money = helper.getView(R.id.money);
                TextView time = helper.getView(R.id.time);
                TextView overtime = helper.getView(R.id.overtime);
                TextView upgradeType = helper.getView(R.id.upgradeType);
                LinearLayout llWechat = helper.getView(R.id.llWechat);
                LinearLayout llCall = helper.getView(R.id.llCall);
                LinearLayout llShorts = helper.getView(R.id.llShorts);
                LinearLayout llService = helper.getView(R.id.llService);
                LinearLayout llLawyer = helper.getView(R.id.llLawyer);
                LinearLayout llUrge = helper.getView(R.id.llUrge);
                LinearLayout llVisit = helper.getView(R.id.llVisit);

                TextView weChatFinish = helper.getView(R.id.weChatFinish);
                TextView weChatUnFinish = helper.getView(R.id.weChatUnFinish);
                TextView callFinish = helper.getView(R.id.callFinish);
                TextView callUnFinish = helper.getView(R.id.callUnFinish);
                TextView shortsFinish = helper.getView(R.id.shortsFinish);
                TextView shortsUnFinish = helper.getView(R.id.shortsUnFinish);
                TextView visitFinish = helper.getView(R.id.visitFinish);
                TextView visitUnFinish = helper.getView(R.id.visitUnFinish);
                TextView serviceFinish = helper.getView(R.id.serviceFinish);
                TextView serviceUnFinish = helper.getView(R.id.serviceUnFinish);
                TextView urgeFinish = helper.getView(R.id.urgeFinish);
                TextView urgeUnFinish = helper.getView(R.id.urgeUnFinish);
                TextView lawyerFinish = helper.getView(R.id.lawyerFinish);
                TextView lawyerUnFinish = helper.getView(R.id.lawyerUnFinish);
                //已完成的
                weChatFinish.setText(item.getHaveDun().getWechat());

                //整体显隐
                llWechat.setVisibility("0".equals(item.getHaveDun().getWechat()) && "0".equals(item.getNeedDun().getWechat()) ? View.GONE : View.VISIBLE);
                // A channel row is hidden only when both its completed and pending values are
                // exactly the string "0". For example, completed "0" and pending "2" keeps it
                // visible. A null value never equals "0", so the row stays shown.
                llCall.setVisibility("0".equals(item.getHaveDun().getPhone()) && "0".equals(item.getNeedDun().getPhone()) ? View.GONE : View.VISIBLE);
                llShorts.setVisibility("0".equals(item.getHaveDun().getMessage()) && "0".equals(item.getNeedDun().getMessage()) ? View.GONE : View.VISIBLE);
                llVisit.setVisibility("0".equals(item.getHaveDun().getHouse()) && "0".equals(item.getNeedDun().getHouse()) ? View.GONE : View.VISIBLE);
                llService.setVisibility("0".equals(item.getHaveDun().getVipServe()) && "0".equals(item.getNeedDun().getVipServe()) ? View.GONE : View.VISIBLE);
                llLawyer.setVisibility("0".equals(item.getHaveDun().getLawyer()) && "0".equals(item.getNeedDun().getLawyer()) ? View.GONE : View.VISIBLE);
                llUrge.setVisibility("0".equals(item.getHaveDun().getDunLetter()) && "0".equals(item.getNeedDun().getDunLetter()) ? View.GONE : View.VISIBLE);
                callFinish.setText(item.getHaveDun().getPhone());
                shortsFinish.setText(item.getHaveDun().getMessage());
                visitFinish.setText(item.getHaveDun().getHouse());
                serviceFinish.setText(item.getHaveDun().getVipServe());
                urgeFinish.setText(item.getHaveDun().getDunLetter());
                lawyerFinish.setText(item.getHaveDun().getLawyer());
                //待完成
                weChatUnFinish.setText(item.getNeedDun().getWechat());
                callUnFinish.setText(item.getNeedDun().getPhone());
                shortsUnFinish.setText(item.getNeedDun().getMessage());
                visitUnFinish.setText(item.getNeedDun().getHouse());
                serviceUnFinish.setText(item.getNeedDun().getVipServe());
                urgeUnFinish.setText(item.getNeedDun().getDunLetter());
                lawyerUnFinish.setText(item.getNeedDun().getLawyer());


                address.setText(item.getHousesName());
                location.setText(String.format(locationFormat, item.getRegionalOrganizationName(), item.getProjectOrganizationName()));
                // The amount is formatted with save2Data, then prefixed with a label and "¥"
                // before TextSplitUtil.splitTextColor styles the combined text.
                String moneyString = String.format(save2Data, item.getArrearsAmount());
                money.setText(TextSplitUtil.splitTextColor("欠费金额：" + "¥" + moneyString));
                overtime.setText(TextSplitUtil.splitTextColor(item.getProcessLeftTime()));
                // The status badge is visible only when getIsSupervise returns exactly 1; any
                // other value hides it.
                status.setVisibility(item.getIsSupervise() == 1 ? View.VISIBLE : View.GONE);
                upgradeType.setText(item.getProcessContent());
                time.setText(TextSplitUtil.splitTextColor("欠费时长：" + item.getArrearTime() + "天"));

            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * Builds the form parameters for one page: a fixed page size of 10, task type 1, the current
     * sort and pageNumber, and the user id and org id from CommonlyUtils.getUserInfo. Results come
     * back asynchronously through getUrgeNewListNext or getUrgeNewListError.
     */
    private void handleData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("taskType", "1");
        params.put("sort", sort + "");
        params.put("pageNumber", pageNumber + "");
        params.put("handlerUserId", CommonlyUtils.getUserInfo(this).getUserId());
        params.put("projectOrganizationId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        // The full-page loading layout is set to status 4 only when no refresh or load-more
        // gesture is running, so gesture-driven requests keep their own header or footer indicator
        // instead.
        if (smart.getState() == RefreshState.None) {
            loading.setStatus(4);
        }
        presenter.getUrgeNewList(HttpUtils.generateRequestBody(params));
    }

    private void initListener() {
        smart.setOnRefreshListener(this);
        smart.setOnLoadMoreListener(this);
        loading.setOnReloadListener(this);
        baseQuickAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        startActivity(new Intent(this, UrgeNewHistoryListActivity.class));
    }

    @Override
    public void getUrgeNewListNext(HttpResultPageBean<UrgeNewDetailBean> urgeNewDetailBeanHttpResultPageBean) {
        // The page count is stored before anything else, so the no-more-data check at the end uses
        // this response's total.
        pageMaxNumber = urgeNewDetailBeanHttpResultPageBean.getPageBean().getPages();
        List<UrgeNewDetailBean> list = urgeNewDetailBeanHttpResultPageBean.getPageBean().getList();
        // An empty first page clears the adapter, ends any refresh, sets the empty text and status
        // 1 on the loading layout, then returns. An empty later page continues and appends nothing.
        if (pageNumber == 1 && (list == null || list.size() == 0)) {
            baseQuickAdapter.setNewData(list);
            smart.finishRefresh(true);
            loading.setEmptyText("暂无相关催费数据");
            loading.setStatus(1);
            return;
        }
        // The Loading state means the request came from onLoadMore, so rows are appended. Every
        // other origin (first load, refresh, header tap, reload, return from dispose) replaces the
        // list with this page.
        if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(true);
            baseQuickAdapter.addData(list);
        } else {
            baseQuickAdapter.setNewData(list);
            // The loading layout is cleared to status 0 only in the no-gesture case, which is the
            // case where handleData set status 4.
            if (smart.getState() == RefreshState.None) loading.setStatus(0);
            smart.finishRefresh(true);
        }
        // Example: with getPages returning 3, the second load-more raises pageNumber to 3, and 3
        // >= 3 marks the footer as having no more data. A single-page result is marked the same
        // way on the first load.
        if (pageNumber >= pageMaxNumber) {
            smart.finishLoadMore();
            smart.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Closes whichever gesture is active with a failure flag; a failed load-more steps pageNumber
     * back. Status 1 is set on the loading layout only when no gesture was active.
     */
    @Override
    public void getUrgeNewListError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
        if (smart.getState() == RefreshState.Refreshing)
            smart.finishRefresh(false);
        else if (smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore(false);
            pageNumber = pageNumber - 1;
        } else
            loading.setStatus(1);
    }


    /**
     * Repeats the last request with the current pageNumber and sort.
     */
    @Override
    public void onReload(View v) {
        handleData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        // Clears the no-more-data footer that getUrgeNewListNext may have set, so load-more works
        // again after the list restarts from page 1.
        smart.setNoMoreData(false);
        handleData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incrementing before the request means getUrgeNewListNext compares the page just fetched
        // against pageMaxNumber.
        pageNumber = pageNumber + 1;
        handleData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both cases read the row at the reported position from baseQuickAdapter and pass its id
        // to the next screen as a string.
        switch (view.getId()) {
            case R.id.rl_container:
                UrgeNewDetailBean urgeNewDetailBean = baseQuickAdapter.getItem(position);
                Intent intent = new Intent(this, ManagerTaskDetailActivity.class);
                intent.putExtra("TASK_ID", String.valueOf(urgeNewDetailBean.getId()));
                intent.putExtra("isShowUpgrade", false);
                // This fixed integer is passed unchanged under the key "urgenew" for
                // ManagerTaskDetailActivity to read.
                intent.putExtra("urgenew", 4608);
                startActivity(intent);
                break;
            case R.id.dispose:
                UrgeNewDetailBean urgeNewDetailBean1 = baseQuickAdapter.getItem(position);
                Intent intent1 = new Intent(this, UrgeDisposeActivity.class);
                intent1.putExtra("taskId", String.valueOf(urgeNewDetailBean1.getId()));
                intent1.putExtra("isHandle", true);
                // Request code 1001 must match the check in onActivityResult; otherwise the list
                // is not reloaded after disposal.
                startActivityForResult(intent1, 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when UrgeDisposeActivity returns RESULT_OK for request 1001. It restarts
        // from page 1 with the current sort, and because no gesture is active, the response
        // replaces the adapter data rather than appending to it.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            pageNumber = 1;
            smart.setNoMoreData(false);
            handleData();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_urge_new_list;
    }
    /**
     * 排序方式，每次点击在两个值之间切换：
     * 1,2 normal
     * 3,4 upgrade
     * 5,6 nothing
     * 7,8 money
     */

    @OnClick({R.id.tvSearch, R.id.normal, R.id.nothing, R.id.upgrade, R.id.llMoney})
    public void onViewClicked(View view) {
        // The tapped header turns red and gets an arrow drawable chosen by whether sort holds the
        // lower or the higher value of its pair. The other three headers are reset to grey with
        // urgedown.
        switch (view.getId()) {
            case R.id.tvSearch:
                break;
            case R.id.normal:
                // From any value other than 1, a tap sets 1. So switching from another header
                // always starts at the lower value: for example, sort 8 becomes 1, then 2, then 1
                // on repeated taps. The other three cases follow the same pattern.
                sort = sort == 1 ? 2 : 1;
                textNormal.setTextColor(getResources().getColor(R.color.them_jk_red));
                normalView.setBackgroundResource(sort == 1 ? R.drawable.urgedownred : R.drawable.urgeupred);
                textNothing.setTextColor(getResources().getColor(R.color.color_9999));
                nothingView.setBackgroundResource(R.drawable.urgedown);
                textUpgrade.setTextColor(getResources().getColor(R.color.color_9999));
                upgradeView.setBackgroundResource(R.drawable.urgedown);
                textMoney.setTextColor(getResources().getColor(R.color.color_9999));
                moneyView.setBackgroundResource(R.drawable.urgedown);
                break;
            case R.id.nothing:
                sort = sort == 5 ? 6 : 5;
                textNormal.setTextColor(getResources().getColor(R.color.color_9999));
                normalView.setBackgroundResource(R.drawable.urgedown);
                textNothing.setTextColor(getResources().getColor(R.color.them_jk_red));
                nothingView.setBackgroundResource(sort == 5 ? R.drawable.urgedownred : R.drawable.urgeupred);
                textUpgrade.setTextColor(getResources().getColor(R.color.color_9999));
                upgradeView.setBackgroundResource(R.drawable.urgedown);
                textMoney.setTextColor(getResources().getColor(R.color.color_9999));
                moneyView.setBackgroundResource(R.drawable.urgedown);
                break;
            case R.id.upgrade:
                sort = sort == 3 ? 4 : 3;
                textNormal.setTextColor(getResources().getColor(R.color.color_9999));
                normalView.setBackgroundResource(R.drawable.urgedown);
                textNothing.setTextColor(getResources().getColor(R.color.color_9999));
                nothingView.setBackgroundResource(R.drawable.urgedown);
                textUpgrade.setTextColor(getResources().getColor(R.color.them_jk_red));
                upgradeView.setBackgroundResource(sort == 3 ? R.drawable.urgedownred : R.drawable.urgeupred);
                textMoney.setTextColor(getResources().getColor(R.color.color_9999));
                moneyView.setBackgroundResource(R.drawable.urgedown);
                break;
            case R.id.llMoney:
                sort = sort == 7 ? 8 : 7;
                textNormal.setTextColor(getResources().getColor(R.color.color_9999));
                normalView.setBackgroundResource(R.drawable.urgedown);
                textUpgrade.setTextColor(getResources().getColor(R.color.color_9999));
                upgradeView.setBackgroundResource(R.drawable.urgedown);
                textNothing.setTextColor(getResources().getColor(R.color.color_9999));
                nothingView.setBackgroundResource(R.drawable.urgedown);
                textMoney.setTextColor(getResources().getColor(R.color.them_jk_red));
                moneyView.setBackgroundResource(sort == 7 ? R.drawable.urgedownred : R.drawable.urgeupred);
                break;

        }
        // Every tap, including tvSearch whose case changes nothing, restarts from page 1, clears
        // the no-more-data footer and refetches the list.
        pageNumber = 1;
        smart.setNoMoreData(false);
        handleData();
    }
}
