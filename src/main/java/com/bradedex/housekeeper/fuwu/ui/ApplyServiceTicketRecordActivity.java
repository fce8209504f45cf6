/*
 * Shows the current user's service ticket applications as a paged list with pull-to-refresh and
 * load-more. initView reads UserInfo, sets up the RecyclerView and loads page 1. refreshData
 * requests 10 records for the current page through getApplicationRecord, replaces the list on page
 * 1, appends on later pages, and records total. The swipe listener resets page to 1 and reloads,
 * and the load-more listener advances page while page*10 is below total. The nested adapter
 * renders each record with status-dependent text and info icons, and tapping an icon opens a
 * ToastMsgPopup with the record's remark.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.fuwu.entity.ApplyRecordListEntity;
import com.bradedex.housekeeper.fuwu.net.ApiService;
import com.bradedex.housekeeper.fuwu.net.RetrofitManager;
import com.bradedex.housekeeper.report.utils.SpannableStringUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;

/**
 * 服务票申请记录
 */
public class ApplyServiceTicketRecordActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefresh;

    private ApplyRecordAdapter applyRecordAdapter;

    /**
     * One-based page index shared by the swipe, load-more and refreshData paths; refreshData reads
     * it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Total record count from the last successful reply. It is 0 before any reply, so load-more
     * ends at once until a first page has arrived.
     */
    private int total = 0;
    private UserInfo userInfo;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_service_ticket_record;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void initView() {
        setTitle("申请记录");
        showBackwardView(true);
        // userInfo must be set before refreshData runs, because refreshData reads getUserId from
        // it.
        userInfo = CommonlyUtils.getUserInfo(this);
        initRv();
        refreshData();
    }

    private void initRv() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_recycler_view, null);// 如果RecyclerView 为空布局显示的提示没有数据布局

        swipeRefresh.setColorSchemeResources(R.color.button_red);
        swipeRefresh.setOnRefreshListener(() -> {
            // Resetting page first makes refreshData call setNewData, which drops everything added
            // by earlier load-more calls.
            page = 1;
            refreshData();
        });

        applyRecordAdapter = new ApplyRecordAdapter(new ArrayList<>());
        applyRecordAdapter.setEmptyView(view);
        // Both info icons open the same popup with the item's getRemake text. convert registers
        // the icons as child-clickable and shows them only for partial approval or failure.
        applyRecordAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            ApplyRecordListEntity.ListBean item = applyRecordAdapter.getItem(position);
            if (item != null) {
                switch (view1.getId()) {
                    case R.id.img_type_what:
                    case R.id.img_num_what:
                        new XPopup.Builder(this)
                                .hasShadowBg(false)// 去掉半透明背景
                                .popupAnimation(PopupAnimation.TranslateFromLeft)
                                .asCustom(new ToastMsgPopup(this, item.getRemake()))
                                .show();
                        break;
                }
            }

        });
        applyRecordAdapter.setOnLoadMoreListener(() -> {
            // The page check runs 500 ms later on the RecyclerView's message queue.
            rv.postDelayed(() -> {
                // Example with total 25: after page 1, 10 < 25 loads page 2; after page 2, 20 < 25
                // loads page 3; after page 3, 30 < 25 is false and load-more ends.
                if (page * 10 < total) {
                    page += 1;
                    refreshData();
                } else {
                    swipeRefresh.setRefreshing(false);
                    applyRecordAdapter.loadMoreEnd();
                }
            }, 500);
        }, rv);

        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(applyRecordAdapter);
    }

    private void refreshData() {
        final int requestPage = page;
        RetrofitManager.getInstance().get()
                .create(ApiService.class)
                .getApplicationRecord(userInfo.getUserId(), page, 10)
                .observe(this, response -> {
                    // The refresh spinner is stopped on every outcome, including a null response.
                    // The null check covers a swipeRefresh that unbind has already cleared.
                    if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                    applyRecordAdapter.loadMoreComplete();
                    if (requestPage != page) {
                        return;
                    }
                    if (response != null) {
                        if (response.data != null) {
                            if (response.code == 200) {
                                // Only a 200 code with non-null data updates total and the list;
                                // any other reply toasts msg and leaves both as they were.
                                total = response.data.getTotal();
                                // page 1 means a fresh load, so its data replaces the list, and
                                // every later page appends.
                                if (page == 1) {
                                    applyRecordAdapter.setNewData(response.data.getList());
                                } else {
                                    applyRecordAdapter.addData(response.data.getList());
                                }

                            } else {
                                ToastUtils.showShort(response.msg);
                                if (page > 1) {
                                    page -= 1;
                                    applyRecordAdapter.loadMoreFail();
                                }
                            }
                        } else {
                            ToastUtils.showShort(response.msg);
                            if (page > 1) {
                                page -= 1;
                                applyRecordAdapter.loadMoreFail();
                            }
                        }
                    } else if (page > 1) {
                        page -= 1;
                        applyRecordAdapter.loadMoreFail();
                    }
                });
    }


    /**
     * Binds ApplyRecordListEntity.ListBean records to item_fuwu_review_record_layout, showing
     * time, applicant, quantity and a coloured status line.
     */
    static class ApplyRecordAdapter extends BaseQuickAdapter<ApplyRecordListEntity.ListBean, BaseViewHolder> {

        public ApplyRecordAdapter(List<ApplyRecordListEntity.ListBean> data) {
            super(R.layout.item_fuwu_review_record_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyRecordListEntity.ListBean item) {
            helper.addOnClickListener(R.id.img_num_what);
            helper.addOnClickListener(R.id.img_type_what);
            helper.setText(R.id.tv_apply_time, SpannableStringUtils.getBuilder(mContext, "申请时间：")
                    .append(TimeUtils.millis2String(item.getCreateTime())).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_333333))
                    .create());
            helper.setText(R.id.tv_apply_person, SpannableStringUtils.getBuilder(mContext, "申  请  人：")
                    .append(item.getUserName()).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_333333))
                    .create());

            //申请状态
            AppCompatTextView tvApplyType = helper.getView(R.id.tv_apply_type);
            AppCompatTextView tvApplyNum = helper.getView(R.id.tv_apply_num);
            AppCompatTextView tvApplyTypeNum = helper.getView(R.id.tv_apply_type_num);

            AppCompatImageView imgNumWhat = helper.getView(R.id.img_num_what);
            AppCompatImageView imgTypeWhat = helper.getView(R.id.img_type_what);
            // Every row first hides the optional views and lets the status re-show them. Rows are
            // recycled, so without this a row could keep icons or counts left over from a previous
            // record.
            imgNumWhat.setVisibility(View.GONE);
            imgTypeWhat.setVisibility(View.GONE);
            tvApplyTypeNum.setVisibility(View.GONE);

            // Per their labels, status 0 is pending review, 1 is success and 2 is failure. Any
            // other value sets neither tvApplyNum nor tvApplyType, so a recycled row keeps the
            // previous record's text.
            switch (item.getStatus()) {
                case 0:
                    tvApplyNum.setText(SpannableStringUtils.getBuilder(mContext, "申请数量：")
                            .append(String.valueOf(item.getQuantity())).setForegroundColor(ContextCompat.getColor(mContext, R.color.button_red))
                            .create());
                    tvApplyType.setText(SpannableStringUtils.getBuilder(mContext, "申请状态：")
                            .append("待审核").setForegroundColor(ContextCompat.getColor(mContext, R.color.color_333333))
                            .create());
                    break;
                case 1:
                    // When the passed count differs from the requested one, the requested count is
                    // struck through and the passed count is shown beside it. For example,
                    // quantity 10 with passNumber 6 shows a struck-through 10 next to "通过 6", and
                    // img_num_what appears so the remark can be opened.
                    if (item.getQuantity() != item.getPassNumber()) {
                        tvApplyNum.setText(SpannableStringUtils.getBuilder(mContext, "申请数量：")
                                .append(item.getQuantity() + "；")
                                .setStrikethrough()
                                .setForegroundColor(Color.parseColor("#151515")).create());
                        tvApplyTypeNum.setText("通过 " + item.getPassNumber());
                        tvApplyTypeNum.setVisibility(View.VISIBLE);

                        imgNumWhat.setVisibility(View.VISIBLE);
                    } else {
                        tvApplyNum.setText(SpannableStringUtils.getBuilder(mContext, "申请数量：")
                                .append(String.valueOf(item.getQuantity())).setForegroundColor(ContextCompat.getColor(mContext, R.color.button_red))
                                .create());
                    }
                    tvApplyType.setText(SpannableStringUtils.getBuilder(mContext, "申请状态：")
                            .append("申请成功").setForegroundColor(Color.parseColor("#7DBC5D"))
                            .create());
                    break;
                case 2:
                    tvApplyNum.setText(SpannableStringUtils.getBuilder(mContext, "申请数量：")
                            .append(String.valueOf(item.getQuantity())).setForegroundColor(ContextCompat.getColor(mContext, R.color.button_red))
                            .create());
                    tvApplyType.setText(SpannableStringUtils.getBuilder(mContext, "申请状态：")
                            .append("申请失败").setForegroundColor(ContextCompat.getColor(mContext, R.color.color_999999))
                            .create());
                    // Only failed records show img_type_what, and tapping it opens the remark
                    // popup.
                    imgTypeWhat.setVisibility(View.VISIBLE);
                    break;

            }
        }
    }
}
