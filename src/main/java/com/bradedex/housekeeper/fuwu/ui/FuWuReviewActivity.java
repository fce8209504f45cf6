/*
 * Lists service-ticket applications awaiting review, ten per page, optionally filtered by a day
 * picked on a date wheel, and opens the review screen to approve or reject one. onResume,
 * pull-to-refresh, a picked date and load-more all call refreshData, sharing the page, total and
 * startTime fields. Page 1 replaces the adapter's data, later pages are appended, and the last
 * total decides whether load-more asks for more. While the date picker is open, the llContain
 * overlay is visible, and a tap on it closes the picker.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.contrarywind.view.WheelView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.fuwu.entity.ServiceTicketReviewListEntity;
import com.bradedex.housekeeper.fuwu.net.ApiResponse;
import com.bradedex.housekeeper.fuwu.net.ApiService;
import com.bradedex.housekeeper.fuwu.net.RetrofitManager;
import com.bradedex.housekeeper.report.utils.SpannableStringUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import www.jinke.com.library.db.UserInfo;

/*
 * 功能：服务票审核
 * */
public class FuWuReviewActivity extends BaseActivity {
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.ll_apply_time)
    LinearLayout llApplyTime;
    @BindView(R.id.type_layout)
    RelativeLayout typeLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Container the date picker is drawn into, instead of the window's decor view.
     */
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Overlay that is visible only while the picker is open.
     */
    @BindView(R.id.ll_contain)
    LinearLayout llContain;

    private int page = 1, total = 0;
    private FuWuReviewAdapter fuWuReviewAdapter;
    /**
     * The chosen day as yyyy-MM-dd; it is an empty string until a date is picked, and
     * pull-to-refresh keeps it.
     */
    private String startTime = "";
    private UserInfo userInfo;

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Formats with a new SimpleDateFormat on each call and keeps only the day, dropping the time
     * of day.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }

    @Override
    protected void initView() {
        setTitle("服务票审核");
        showBackwardView(true);
        // userInfo must be loaded here, because refreshData, called from onResume, reads its user
        // id and role code.
        userInfo = CommonlyUtils.getUserInfo(FuWuReviewActivity.this);
        initRv();
        // Tapping the overlay closes an open picker, and the picker's dismiss listener then hides
        // the overlay again.
        llContain.setOnClickListener(v -> {
            if (timePickerView != null && timePickerView.isShowing()) {
                timePickerView.dismiss();
            }
        });
    }

    private TimePickerView timePickerView = null;

    private void showTimePickerView() {
        // A fresh picker is built on each open; it starts at the current day and is bounded to a
        // fixed range.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1992, 0, 1);
        endDate.set(2100, 11, 31);
        timePickerView = new TimePickerBuilder(FuWuReviewActivity.this, (date, v) -> {
            // A picked date becomes both the filter and the label, and triggers a reload.
            if (date != null) {
                startTime = getTime(date);
                typeTv.setText(startTime);
                page = 1;
                refreshData();
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(true)
                .setLayoutRes(R.layout.popup_time_select_layout, v -> {
                    // In the custom layout, tv_cancel calls returnData, which hands the wheels'
                    // current date to the callback above, and then closes the picker.
                    TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                    tv_cancel.setOnClickListener(v1 -> {
                        if (timePickerView != null) {
                            timePickerView.returnData();
                            timePickerView.dismiss();
                        }
                    });
                })
                .setDividerType(WheelView.DividerType.WRAP)
                .setContentTextSize(18)
                .setTextColorCenter(0xffd71438)
                .setTextColorOut(0xff343434)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2.0F)
                .setDividerColor(Color.RED)
                .setOutSideColor(Color.TRANSPARENT)
                .setOutSideCancelable(true)
                .setDecorView(fl)
                .build();
        // The dismiss listener is set before showing, so any way of closing, including a tap
        // outside, hides the overlay.
        if (timePickerView != null) {
            timePickerView.setOnDismissListener(o -> llContain.setVisibility(View.GONE));
            llContain.setVisibility(View.VISIBLE);
            timePickerView.show(typeLayout, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        refreshData();
    }

    private void refreshData() {
        // Builds the API service on every call and queries by date, user, page, a page size of 10,
        // and role code.
        final int requestPage = page;
        RetrofitManager.getInstance()
                .get().create(ApiService.class)
                .getServiceTicketReview(startTime, userInfo.getUserId(), page, 10, userInfo.getRoleCode())
                .observe(this, new Observer<ApiResponse<ServiceTicketReviewListEntity>>() {
                    @Override
                    public void onChanged(@Nullable ApiResponse<ServiceTicketReviewListEntity> response) {
                        // The spinner is cleared on any response, including failures.
                        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        fuWuReviewAdapter.loadMoreComplete();
                        if (requestPage != page) {
                            return;
                        }
                        if ((response == null || response.data == null || response.code != 200) && page > 1) {
                            page--;
                            fuWuReviewAdapter.loadMoreFail();
                        }
                        // A null response ends without a message, while a null payload or a
                        // non-200 code shows the server's msg.
                        if (response != null) {
                            if (response.data != null) {
                                if (response.code == 200) {
                                    // total feeds the load-more check; page 1 replaces the list
                                    // and later pages are appended.
                                    total = response.data.getTotal();
                                    if (page == 1) {
                                        fuWuReviewAdapter.setNewData(response.data.getList());
                                    } else {
                                        fuWuReviewAdapter.addData(response.data.getList());
                                    }
                                } else {
                                    ToastUtils.showShort(response.msg);
                                }
                            } else {
                                ToastUtils.showShort(response.msg);
                            }
                        }
                    }
                });
    }

    private void initRv() {
        View contentView = LayoutInflater.from(FuWuReviewActivity.this).inflate(R.layout.layout_empty_recycler_view, null);
        swipeRefresh.setColorSchemeResources(R.color.button_red);
        // Pull-to-refresh reloads page 1 but keeps the chosen date.
        swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            refreshData();
        });
        fuWuReviewAdapter = new FuWuReviewAdapter(new ArrayList<>());
        fuWuReviewAdapter.setEmptyView(contentView);
        // Both review buttons open ReviewActivity with the item and an apply flag, 2 from
        // img_not_apply and 1 from img_apply; taps on other views start nothing.
        fuWuReviewAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ServiceTicketReviewListEntity.ListBean item = fuWuReviewAdapter.getItem(position);
            if (item == null) {
                return;
            }
            Intent intent = new Intent(FuWuReviewActivity.this, ReviewActivity.class);
            if (view.getId() == R.id.img_not_apply) {
                LogUtils.e("审核不通过");
                intent.putExtra("apply", 2);
                intent.putExtra("item", item);
                startActivity(intent);
            } else if (view.getId() == R.id.img_apply) {
                LogUtils.e("审核通过");
                intent.putExtra("apply", 1);
                intent.putExtra("item", item);
                startActivity(intent);
            }
        });
        fuWuReviewAdapter.setOnLoadMoreListener(() -> {
            // After 500 ms, another page is requested while page * 10 < total: with total 12, page
            // 1 gives 10 < 12 and asks for page 2, and at page 2, 20 < 12 fails and load-more
            // ends.
            rv.postDelayed(() -> {
                if (page * 10 < total) {
                    page++;
                    refreshData();
                } else {
                    swipeRefresh.setRefreshing(false);
                    fuWuReviewAdapter.loadMoreEnd();
                }
            }, 500);
        }, rv);
        rv.setLayoutManager(new LinearLayoutManager(FuWuReviewActivity.this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(fuWuReviewAdapter);
    }

    /**
     * Tapping the apply-time row opens the date picker.
     */
    @OnClick(R.id.ll_apply_time)
    public void onViewClicked() {
        showTimePickerView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fuwu_review;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Each row shows labelled values where only the part after the label is coloured; the reject
     * and approve buttons are registered so the activity's child-click listener receives them.
     */
    static class FuWuReviewAdapter extends BaseQuickAdapter<ServiceTicketReviewListEntity.ListBean, BaseViewHolder> {

        public FuWuReviewAdapter(@Nullable List<ServiceTicketReviewListEntity.ListBean> data) {
            super(R.layout.item_fuwu_review_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceTicketReviewListEntity.ListBean item) {
            helper.addOnClickListener(R.id.img_not_apply);
            helper.addOnClickListener(R.id.img_apply);
            // createTime is turned into text by TimeUtils.millis2String using its default pattern.
            helper.setText(R.id.tv_apply_time, SpannableStringUtils.getBuilder(mContext, "申请时间：")
                    .append(TimeUtils.millis2String(item.getCreateTime()))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_333333))
                    .create());
            helper.setText(R.id.tv_apply_project, SpannableStringUtils.getBuilder(mContext, "申请项目：")
                    .append(item.getProjectName())
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_333333))
                    .create());
            helper.setText(R.id.tv_apply_person, SpannableStringUtils.getBuilder(mContext, "申  请  人：")
                    .append(item.getUserName())
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_333333))
                    .create());
            // The quantity is coloured with button_red, unlike the other values.
            helper.setText(R.id.tv_apply_num, SpannableStringUtils.getBuilder(mContext, "申请数量：")
                    .append(String.valueOf(item.getQuantity()))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.button_red))
                    .create());
        }
    }

}
