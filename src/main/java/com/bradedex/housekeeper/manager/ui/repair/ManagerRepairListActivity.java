/*
 * Lists the repair reports for one house, identified by the "housesCode" extra that startActivity
 * sets. Two header tabs, member and pet, choose between reports with nodeStatus 1 only and all
 * reports. A SmartRefreshLayout drives refresh and paging. Requests go through
 * ManagerRepairListPresenter, and results come back through the contract callbacks, one pair for
 * pages and one pair for counts. initData rebuilds its request from isAllReport, mPage and
 * mHouseCode on every call, so each caller sets these first; tapping a row's examine view opens
 * ManagerRepairDetailActivity with that row's bean.
 */
package com.bradedex.housekeeper.manager.ui.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerRepairBean;
import com.bradedex.housekeeper.manager.bean.RepairNumBean;
import com.bradedex.housekeeper.manager.constract.ManagerRepairListContract;
import com.bradedex.housekeeper.manager.presenter.ManagerRepairListPresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 报事记录
 */
public class ManagerRepairListActivity extends BaseActivity<ManagerRepairListContract.View, ManagerRepairListPresenter> implements ManagerRepairListContract.View {

    /**
     * Every request asks for this many rows of page mPage.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.member)
    TextView member; // 未完成数量
    @BindView(R.id.pet)
    TextView pet; // 报事总数量
    @BindView(R.id.viewPet)
    View viewPet;
    @BindView(R.id.viewMember)
    View viewMember;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;

    private BaseQuickAdapter<ManagerRepairBean, BaseViewHolder> mRepairAdapter;
    private String mHouseCode; // 房屋code
    /**
     * Defaults to false, which is the member tab, where nodeStatus 1 is added to the request; true
     * omits the filter.
     */
    private boolean isAllReport;
    /**
     * One-based page number: refresh and tab switches reset it to 1, and load-more increments it.
     * getRepairRecordListNext tests it to decide whether to replace or append rows.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ManagerRepairListPresenter initPresenter() {
        return new ManagerRepairListPresenter(this);
    }

    /**
     * The house code goes under "housesCode", the same key initView reads back.
     */
    public static void startActivity(Activity activity, String houseCode) {
        Intent intent = new Intent(activity, ManagerRepairListActivity.class);
        intent.putExtra("housesCode", houseCode);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_manager_repair_list;
    }

    @Override
    protected void initView() {
        setTitle("报事记录");
        showBackwardViewIco(R.drawable.back_image);
        mHouseCode = getIntent().getStringExtra("housesCode");
        initAdapter();
        // This dialog is dismissed only in getRepairNumNext or getRepairNumError.
        UIUtils.showLoadingDialog(this, "数据加载中...");
        loadLayout.setStatus(4);
        // The first page is requested here, and getRepairNumNext calls initData again once the
        // counts arrive.
        initData();
        presenter.getRepairNum(mHouseCode); // 获取报事数量
        initListener();
    }

    /**
     * Builds the page request. For example, with isAllReport false and mPage 3, it sends houseId,
     * nodeStatus=1, pageNumber=3 and pageSize=20; with isAllReport true, the nodeStatus key is
     * left out.
     */
    private void initData() {
        Map<String, Object> param = new HashMap<>();
        param.put("houseId", mHouseCode);
        if (!isAllReport) {
            param.put("nodeStatus", 1);
        }
        param.put("pageNumber", mPage);
        param.put("pageSize", PAGE_SIZE);
        presenter.getRepairRecordList(param); // 获取报事记录列表
    }

    private void initAdapter() {
        mRepairAdapter = new BaseQuickAdapter<ManagerRepairBean, BaseViewHolder>(R.layout.list_item_manager_repair) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ManagerRepairBean managerRepairBean) {
                TextView lable = baseViewHolder.itemView.findViewById(R.id.lable);
                TextView time = baseViewHolder.itemView.findViewById(R.id.time);
                TextView content = baseViewHolder.itemView.findViewById(R.id.content);
                TextView status = baseViewHolder.itemView.findViewById(R.id.status);
                TextView examine = baseViewHolder.itemView.findViewById(R.id.examine);
                // Registering examine as a child click target routes taps on it to the item-child
                // listener set below.
                baseViewHolder.addOnClickListener(R.id.examine);

                lable.setText("报事单号：" + managerRepairBean.getMatterId());
                time.setText(managerRepairBean.getFoundTime());
                content.setText(managerRepairBean.getMatterMinType() + ":" + managerRepairBean.getIssueNote());
                status.setText(managerRepairBean.getNodeStatus());
            }
        };

        // Only the examine view reacts: the bean at the tapped position is sent under
        // "report_info", the key the detail screen casts back to ManagerRepairBean.
        mRepairAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.examine) {
                ManagerRepairBean bean = mRepairAdapter.getItem(position);
                Intent intent = new Intent(this, ManagerRepairDetailActivity.class);
                intent.putExtra("report_info", bean);
                startActivity(intent);
            }
        });
        recycler.setAdapter(mRepairAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void initListener() {
        // Load-more moves to the next page and appends it, while refresh returns to page 1 so the
        // result replaces the list.
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                initData();
            }
        });
    }

    @OnClick({R.id.member, R.id.pet})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.member:
                isAllReport = false;
                mPage = 1;
                member.setTextColor(getResources().getColor(R.color.them_jk_red));
                pet.setTextColor(getResources().getColor(R.color.black_3));
                viewMember.setVisibility(View.VISIBLE);
                viewPet.setVisibility(View.GONE);
                loadLayout.setStatus(4);
                initData();
                break;

            case R.id.pet:
                isAllReport = true;
                mPage = 1;
                member.setTextColor(getResources().getColor(R.color.black_3));
                pet.setTextColor(getResources().getColor(R.color.them_jk_red));
                viewMember.setVisibility(View.GONE);
                viewPet.setVisibility(View.VISIBLE);
                loadLayout.setStatus(4);
                initData();
                break;
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void getRepairRecordListNext(HttpResultPageBean<ManagerRepairBean> pageBean) {
        // Both indicators are stopped first, whichever of refresh or load-more made the request.
        smart.finishLoadMore();
        smart.finishRefresh();

        if (pageBean != null && pageBean.getPageBean() != null) {
            // Page 1 replaces the adapter contents, and any later page is appended.
            if (mPage == 1) {
                mRepairAdapter.setNewData(pageBean.getPageBean().getList());
            } else {
                mRepairAdapter.addData(pageBean.getPageBean().getList());
            }
            // Load-more is disabled once pageNum reaches pages, for example pageNum 3 of 3. A
            // later page 1 reply with more pages passes false and enables it again.
            smart.setNoMoreData(pageBean.getPageBean().getPageNum() >= pageBean.getPageBean().getPages());
            // Status 1 is set when the adapter is empty after the update and 0 otherwise; a null
            // page, or a null inner page, also gives 1.
            loadLayout.setStatus(mRepairAdapter.getItemCount() == 0 ? 1 : 0);
        } else {
            loadLayout.setStatus(1);
        }
    }

    @Override
    public void getRepairRecordError(String error) {
        // On failure the indicators stop, the message is toasted and status 1 is set, while rows
        // already shown stay in the adapter.
        smart.finishLoadMore();
        smart.finishRefresh();
        if (mPage > 1) {
            mPage--;
        }
        ToastUtil.toast(this, error);
        loadLayout.setStatus(1);
    }

    @Override
    public void getRepairNumNext(RepairNumBean numBean) {
        // Labels become, for example, "未完成(5)" and "累计报事（12)". A null bean leaves them unchanged,
        // and the list is requested again either way.
        UIUtils.cancelProgressDialog();
        if (numBean != null) {
            member.setText("未完成(" + numBean.getNotCompleteNum() + ")");
            pet.setText("累计报事（" + numBean.getNum() + ")");
        }
        initData(); // 获取数量后自动请求列表
    }

    @Override
    public void getRepairNumError(String error) {
        // The dialog is closed and the error toasted; unlike the success path, no extra list
        // request is made.
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, error);
    }
}
