/*
 * Lists house-repair orders for the signed-in user, filtered by a status tab, a search text and an
 * optional day range inside one month. Every reload goes through requestData, which builds a form
 * body from the shared fields status, pageNumber, projectOrganizationName, startTime and endTime
 * and hands it to the presenter. The presenter answers through getOrderListNext or
 * getOrderListError, which fill the order list and set the loading layout. The date range comes
 * from a bottom-sheet dialog whose day grid is built by requestCalendarData. Tapping an order
 * opens a detail screen chosen by its status code.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housefitment.bean.OrderBean;
import com.bradedex.housekeeper.housefitment.bean.PageBean;
import com.bradedex.housekeeper.housefitment.constract.OrderListConstract;
import com.bradedex.housekeeper.housefitment.http.HttpUtils;
import com.bradedex.housekeeper.housefitment.presenter.OrderListpresenter;
import com.bradedex.housekeeper.housefitment.utils.DateUtil;
import com.bradedex.housekeeper.housefitment.utils.DialogUtil;
import com.bradedex.housekeeper.housefitment.utils.ToastUtils;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * Acts as the View of the order-list contract, so the presenter created in initPresenter calls
 * back into it, and as the reload listener of the loading layout.
 */
public class OrderListActivity extends BaseActivity<OrderListConstract.View, OrderListpresenter> implements OrderListConstract.View, LoadingLayout.OnReloadListener {


    /**
     * Each status tab is a container row holding a label; clicking a row is handled in
     * onViewClicked.
     */
    @BindView(R.id.daiTiJiao)
    TextView daiTiJiao;
    @BindView(R.id.rldaiTiJiao)
    RelativeLayout rldaiTiJiao;
    @BindView(R.id.daiTiJiaoZiLiao)
    TextView daiTiJiaoZiLiao;
    @BindView(R.id.rlDaiTiJiaoZiLiao)
    RelativeLayout rlDaiTiJiaoZiLiao;
    @BindView(R.id.daiTiJiaoJieSuan)
    TextView daiTiJiaoJieSuan;
    @BindView(R.id.rlDaiTiJiaoJieSuan)
    RelativeLayout rlDaiTiJiaoJieSuan;
    @BindView(R.id.daiShenhe)
    TextView daiShenhe;
    @BindView(R.id.rldaiShenhe)
    RelativeLayout rldaiShenhe;
    @BindView(R.id.rldaiJinChang)
    RelativeLayout rldaiJinChang;
    @BindView(R.id.daiYanShou)
    TextView daiYanShou;
    @BindView(R.id.rldaiYanShou)
    RelativeLayout rldaiYanShou;
    @BindView(R.id.daiWanJie)
    TextView daiWanJie;
    @BindView(R.id.rldaiWanJie)
    RelativeLayout rldaiWanJie;
    @BindView(R.id.yiQuXiao)
    TextView yiQuXiao;
    @BindView(R.id.rlYiQuXiao)
    RelativeLayout rlYiQuXiao;
    @BindView(R.id.yiJieSuan)
    TextView yiJieSuan;
    @BindView(R.id.rlYiJieSuan)
    RelativeLayout rlYiJieSuan;
    /**
     * Underline markers for the tabs; onViewClicked keeps exactly one of the nine visible to show
     * the active status.
     */
    @BindView(R.id.daiTiJiaoView)
    View daiTiJiaoView;
    @BindView(R.id.daiShenheView)
    View daiShenheView;
    @BindView(R.id.daiJinChangView)
    View daiJinChangView;
    @BindView(R.id.daiYanShouView)
    View daiYanShouView;
    @BindView(R.id.daiTiJiaoZiLiaoView)
    View daiTiJiaoZiLiaoView;
    @BindView(R.id.daiTiJiaoJieSuanView)
    View daiTiJiaoJieSuanView;
    @BindView(R.id.daiWanJieView)
    View daiWanJieView;
    @BindView(R.id.yiJieSuanView)
    View yiJieSuanView;
    @BindView(R.id.yiQuXiaoView)
    View yiQuXiaoView;
    @BindView(R.id.orderRecyclerView)
    RecyclerView recyclerView;
    /**
     * Pull-to-refresh and load-more container; both of its indicators are stopped in
     * getOrderListNext and getOrderListError.
     */
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.rlBar)
    RelativeLayout rlBar;
    @BindView(R.id.editQuery)
    EditText editQuery;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.calendar)
    ImageView calendar;
    @BindView(R.id.scrollview)
    HorizontalScrollView scrollview;
    /**
     * Month shown in the date dialog; it starts at the current time and moves one month per arrow
     * tap, so it stays in step with the month label text.
     */
    Calendar calendars;

        /**
         * Day-grid adapter, reused every time the dialog opens, so its click listener and the
         * selected range carry over between openings.
         */
        private BaseQuickAdapter<Integer, BaseViewHolder> calendarAdapter;
        private BaseQuickAdapter<OrderBean, BaseViewHolder> orderAdapter;

    /**
     * Server status code sent as the filter; it starts at 41 and is changed only by the tab rows.
     */
    private int status;
    /**
     * One-based page index; 1 means the response replaces the list, anything higher means it is
     * appended.
     */
    private int pageNumber = 1;
    /**
     * Search text from the query box, sent under the key houseNamePhone; an empty string is sent
     * until a search is made.
     */
    private String projectOrganizationName = "";
    /**
     * Day-of-month bounds of the selected range, with -1 meaning unset; a range filter is sent
     * only when both are set.
     */
    private int startTime = -1, endTime = -1;
    /**
     * Month label inside the date dialog, assigned only when the dialog opens; requestData reads
     * it only when a range is set, and a range can only be picked in the dialog.
     */
    TextView month;
    /**
     * Shared click handler for the dialog's cancel, submit and month arrows; it is built in
     * initListener, which runs in initView before any dialog can open.
     */
    private View.OnClickListener onClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public OrderListpresenter initPresenter() {
        return new OrderListpresenter(this);
    }

    @Override
    protected void initView() {
        // Must be set before the calendar button can be tapped, since the dialog formats this
        // value for its label.
        calendars = Calendar.getInstance();
    setTitleBarBgColor(R.color.them_jk_red);
        setTitle("房修管理");
        setTitleColor(getResources().getColor(R.color.white));
        showForwardView("消息", true);
        showForwardViewColor(getResources().getColor(R.color.white));
        showBackwardViewIco(R.drawable.ic_back);
        hindTitleLine();
        // Adapters come first because initListener's refresh and load-more handlers use
        // orderAdapter, and requestData then loads page 1 of the default status 41.
        initAdapter();
        initListener();
        status = 41;
        pageNumber = 1;
        requestData();
    }

    /**
     * Runs when the user comes back from a detail screen, so the list is reloaded from page 1 to
     * show orders whose status may have changed there.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        pageNumber = 1;
        // The old rows are cleared and the view notified before the request, so stale rows do not
        // stay on screen while loading.
        orderAdapter.getData().clear();
        orderAdapter.notifyDataSetChanged();
        requestData();
    }

    private void initAdapter() {
        // Cells hold day numbers 1..last day, preceded by -2 entries that pad the first week;
        // convert draws the selected range as joined red circles.
        calendarAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.list_item_calendar) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                View leftView = helper.getView(R.id.leftView);
                View rightView = helper.getView(R.id.rightView);
                TextView textView = helper.getView(R.id.day);
                // Padding entries (-2) are below 1, so their cells show no text.
                textView.setText((item >= 1 ? item + "" : ""));
                // For a range 5..9, day 5 shows a red circle with only its right connector, days 6
                // to 8 show both connectors and no circle, and day 9 shows a red circle with only
                // its left connector.
                if (item == startTime) {
                    leftView.setVisibility(View.INVISIBLE);
                    rightView.setVisibility(View.VISIBLE);
                    textView.setBackgroundResource(R.drawable.circle_red);
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else if (item == endTime) {
                    leftView.setVisibility(View.VISIBLE);
                    rightView.setVisibility(View.INVISIBLE);
                    textView.setBackgroundResource(R.drawable.circle_red);
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else if (item > startTime && item < endTime) {
                    leftView.setVisibility(View.VISIBLE);
                    rightView.setVisibility(View.VISIBLE);
                    textView.setBackgroundResource(R.drawable.circle_null);
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    leftView.setVisibility(View.INVISIBLE);
                    rightView.setVisibility(View.INVISIBLE);
                    textView.setBackgroundResource(R.drawable.circle_white);
                    textView.setTextColor(getResources().getColor(R.color.color_151C26));
                }
            }
        };
        calendarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ((Integer) adapter.getItem(position) < 1) {
                    return;
                }
                // A tap after a full range is chosen clears both ends, so it begins a new range
                // with that day as start.
                if (startTime > 0 && endTime > 0) {
                    startTime = -1;
                    endTime = -1;
                }
                // The first tap sets the start; on the second tap a smaller day replaces the start
                // and any other day becomes the end, e.g. taps on 10, 5, 12 give start 5 and end
                // 12.
                if (startTime == -1) {
                    startTime = (Integer) adapter.getItem(position);
                } else if (endTime == -1) {
                    if ((Integer) adapter.getItem(position) < startTime) {
                        startTime = (Integer) adapter.getItem(position);
                    } else {
                        endTime = (Integer) adapter.getItem(position);
                    }
                } else {
                    if ((Integer) adapter.getItem(position) < startTime) {
                        startTime = (Integer) adapter.getItem(position);
                    } else if ((Integer) adapter.getItem(position) > endTime) {
                        endTime = (Integer) adapter.getItem(position);
                    } else if (startTime < (Integer) adapter.getItem(position) && (Integer) adapter.getItem(position) > endTime) {
                        endTime = (Integer) adapter.getItem(position);
                    }
                }
                // The whole grid is redrawn because a change of either end can change the look of
                // every day between them.
                calendarAdapter.notifyDataSetChanged();
            }
        });

        // Rows show the order time, category path, address and a status label with an optional
        // deadline text.
        orderAdapter = new BaseQuickAdapter<OrderBean,
                BaseViewHolder>(R.layout.list_item_order) {

            @Override
            protected void convert(BaseViewHolder helper, OrderBean item) {
                TextView time = helper.itemView.findViewById(R.id.time);
                TextView title = helper.itemView.findViewById(R.id.title);
                TextView location = helper.itemView.findViewById(R.id.location);
                TextView status = helper.itemView.findViewById(R.id.status);
                // The view named overtime receives the status name, and the view named status
                // receives the remaining or overdue time.
                TextView overtime = helper.itemView.findViewById(R.id.overtime);

                time.setText(item.getOrdersTime());
                title.setText(item.getCategoryNamePath());
                // The address is built as region plus project on the first line and building, unit
                // and house number on the second, joined with the Chinese unit words.
                location.setText(item.getProvinceName() + item.getCityName() + item.getAreaName() + item.getCountyName() + item.getProjectOrganizationName() + "\n" + item.getHouseBuilding() + "栋" + item.getHouseUnit() + "单元" + item.getHouseNumber());


                // Statuses 31, 41 and 42 count against the expiration time, 61, 71 and 72 against
                // the specified completion time, and all others clear the deadline text so a
                // recycled row keeps none of the previous row's text.
                switch (item.getStatus()) {
                    case 31:
                        overtime.setText("待勘查");
                        // The current time is formatted as yyyy-MM-dd HH:mm:ss for DateUtil; a
                        // positive day difference from the deadline to now shows the time left,
                        // otherwise the arguments are swapped to show the time overdue.
                        if (DateUtil.getDayDiffrentInt(item.getExpirationTime(), DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss")) > 0) {
                            status.setText("供应商提交还剩：" + DateUtil.getDayDiffrentStr(item.getExpirationTime(), DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss")));
                        } else {
                            status.setText(Html.fromHtml("已超时：" + DateUtil.getDayDiffrentStr(DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"), item.getExpirationTime())));
                        }
                        break;
                    case 41:
                        overtime.setText("待提交维修资料");
                        if (DateUtil.getDayDiffrentInt(item.getExpirationTime(), DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss")) > 0) {
                            status.setText(Html.fromHtml("房修专员提交还剩：" + DateUtil.getDayDiffrentStr(item.getExpirationTime(), DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"))));
                        } else {
                            status.setText(Html.fromHtml("已超时：" + DateUtil.getDayDiffrentStr(DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"), item.getExpirationTime())));
                        }
                        break;
                    case 42:
                        overtime.setText("审核不通过");
                        if (DateUtil.getDayDiffrentInt(item.getExpirationTime(), DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss")) > 0) {
                            status.setText(Html.fromHtml("供应商提交还剩：" + DateUtil.getDayDiffrentStr(item.getExpirationTime(), DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"))));
                        } else {
                            status.setText(Html.fromHtml("已超时：" + DateUtil.getDayDiffrentStr(DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"), item.getExpirationTime())));
                        }
                        break;
                    case 51:
                        overtime.setText("平台审核中");
                        status.setText("");
                        break;
                    case 52:
                        overtime.setText("平台审核不通过");
                        status.setText("");
                        break;
                    case 57:
                        overtime.setText("待上传进场照片");
                        status.setText("");
                        break;
                    case 61:
                        overtime.setText("施工中");
                        // Construction and acceptance statuses use the specified completion time
                        // instead of the expiration time for their countdown.
                        if (DateUtil.getDayDiffrentInt(item.getSpecifyCompletionTime(), DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss")) > 0) {
                            status.setText(Html.fromHtml("验收还剩：" + DateUtil.getDayDiffrentStr(item.getSpecifyCompletionTime(), DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"))));
                        } else {
                            status.setText(Html.fromHtml(" 已超时：" + DateUtil.getDayDiffrentStr(DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"), item.getSpecifyCompletionTime())));
                        }
                        break;
                    case 71:
                        overtime.setText("施工完成，待验收");
                        if (DateUtil.getDayDiffrentInt(item.getSpecifyCompletionTime(), DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss")) > 0) {
                            status.setText(Html.fromHtml("验收还剩：" + DateUtil.getDayDiffrentStr(item.getSpecifyCompletionTime(), DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"))));
                        } else {
                            status.setText(Html.fromHtml(" 已超时：" + DateUtil.getDayDiffrentStr(DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"), item.getSpecifyCompletionTime())));
                        }
                        break;
                    case 72:
                        overtime.setText("验收不通过");
                        if (DateUtil.getDayDiffrentInt(item.getSpecifyCompletionTime(), DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss")) > 0) {
                            status.setText(Html.fromHtml("验收还剩：" + DateUtil.getDayDiffrentStr(item.getSpecifyCompletionTime(), DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"))));
                        } else {
                            status.setText(Html.fromHtml(" 已超时：" + DateUtil.getDayDiffrentStr(DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"), item.getSpecifyCompletionTime())));
                        }
                        break;
                    case 75:
                        overtime.setText("待上传补充资料");
                        status.setText("");
                        break;
                    case 76:
                        overtime.setText("审核中");
                        status.setText("");
                        break;
                    case 77:
                        overtime.setText("审核不通过");
                        status.setText("");
                        break;
                    case 81:
                        overtime.setText("待供应商提交结算申请");
                        status.setText("");
                        break;
                    case 91:
                        overtime.setText("待平台审核结算申请");
                        status.setText("");
                        break;
                    case 92:
                        overtime.setText("结算申请未通过");
                        status.setText("");
                        break;
                    case 101:
                        overtime.setText("待结算");
                        status.setText("");
                        break;
                    case 111:
                        overtime.setText("已结算");
                        status.setText("");
                        break;
                    case 201:
                        overtime.setText("已取消");
                        status.setText("");
                        break;
                    default:
                        break;
                }
            }

        };

        // Tapping a row opens the detail screen matched to that order's status.
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                skipOrderDetail((OrderBean) orderAdapter.getItem(position));
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(OrderListActivity.this));
        recyclerView.setAdapter(orderAdapter);

    }

    /**
     * Routes an order to its detail screen by status code; some targets also receive the status so
     * one screen can serve several stages, and unknown codes do nothing.
     */
    private void skipOrderDetail(OrderBean orderBean) {
        switch (orderBean.getStatus()) {
            case 31://待勘查
                ForReconnaissanceActivity.startActivity(OrderListActivity.this, orderBean.getOrderId() + "");
                break;
            case 41://待提交维修资料
                FitmentOrderDetailActivity.startActivity(OrderListActivity.this, orderBean.getOrderId() + "");
                break;
            case 42://审核不通过
                ForReconnaissanceActivity.startActivity(OrderListActivity.this, orderBean.getOrderId() + "");
                break;
            case 51://平台审核中
                PlatformNoPassOrderActivity.startActivity(OrderListActivity.this, orderBean.getOrderId() + "", orderBean.getStatus());
                break;
            case 52://平台审核不通过
                PlatformNoPassOrderActivity.startActivity(OrderListActivity.this, orderBean.getOrderId() + "", orderBean.getStatus());
                break;
            // Statuses 57, 61, 71 and 72 fall through to the same acceptance screen, which is
            // given the status to tell them apart.
            case 57://待上传进场照片
            case 61://施工中
            case 71://施工完成待验收
            case 72://验收不通过
                ForAcceptanceActivity.startActivity(OrderListActivity.this, orderBean.getOrderId() + "", orderBean.getStatus());
                break;
            case 75://待上传补充资料
            case 76://审核中
            case 77://审核不通过
                UploadDataActivity.startActivity(OrderListActivity.this, orderBean.getOrderId() + "");
                break;
            case 81://待供应商提交结算
            case 91://待平台审核结算
            case 92://结算申请未通过
            case 101://待结算
            case 111://已结算
                ForTheAccountActivity.startActivity(OrderListActivity.this, orderBean.getOrderId() + "", orderBean.getStatus());
                break;
            case 201://已取消
                ForReconnaissanceActivity.startActivity(OrderListActivity.this, orderBean.getOrderId() + "");
                break;
            default:
                break;
        }
    }
    /**
     * Builds the dialog button handler and wires the loading layout, pull-to-refresh and
     * load-more.
     */
    private void initListener() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Cancel drops the selected range and closes the dialog without reloading the
                    // list.
                    case R.id.cancel:
                        startTime = -1;
                        endTime = -1;
                        DialogUtil.dismissDialog();
                        break;
                    case R.id.submit:
                        // Submit needs both ends; the toast names whichever is missing, asking for
                        // the start first when neither is set.
                        if (startTime == -1 || endTime == -1) {
                            ToastUtils.toast(OrderListActivity.this, startTime == -1 ? "请先选择开始时间" : "请先选择结束时间");
                        } else {
                            // Only the page is reset here; the page-1 response replaces the rows
                            // through setNewData.
                            pageNumber = 1;
                            requestData();
                            DialogUtil.dismissDialog();
                        }
                        break;
                    // The current month is parsed back from the label, moved one month back and
                    // written again, and Calendar rolls the year over, so going back from January
                    // gives December of the year before.
                    case R.id.yearLeft:
                        // Selected days belong to the month being left, so they are cleared before
                        // the grid is rebuilt.
                        startTime = -1;
                        endTime = -1;
                        calendars = DateUtil.StringToCalendar(month.getText().toString().trim(), "yyyy-MM");
                        calendars.add(Calendar.MONTH, -1);
                        month.setText(DateUtil.calendarToString(calendars, "yyyy-MM"));
                        requestCalendarData(calendars);
                        break;
                    case R.id.yearRight:
                        startTime = -1;
                        endTime = -1;
                        calendars = DateUtil.StringToCalendar(month.getText().toString().trim(), "yyyy-MM");
                        calendars.add(Calendar.MONTH, 1);
                        month.setText(DateUtil.calendarToString(calendars, "yyyy-MM"));
                        requestCalendarData(calendars);
                        break;
                    default:
                        break;
                }
            }
        };
        loading.setOnReloadListener(this);
        // Pull-to-refresh drops the date range but keeps the status tab and search text, then
        // reloads from page 1.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                startTime = -1;
                endTime = -1;
                pageNumber = 1;
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                requestData();
            }
        });
        // Load-more asks for the next page, and getOrderListNext appends it or stops when the page
        // passes the server's page count.
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                requestData();
            }
        });
    }

    /**
     * Sends a fixed page size of 20, the active status, the search text and the user's ids, so
     * every reload applies all current filters together.
     */
    private void requestData() {
        // The loading layout is set to state 4 before each request; getOrderListNext and
        // getOrderListError set it again when the answer arrives.
        loading.setStatus(4);
        UIUtils.showLoadingProgressDialog(this, "加载中");
        Map<String, String> map = new HashMap<>();
        map.put("status", status + "");
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "20");
        // Project id and user id are read from the stored user info each time, so they follow the
        // current login.
        map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("houseNamePhone", projectOrganizationName);
        map.put("type", "2");
        map.put("fixDirectorUserId", CommonlyUtils.getUserInfo(this).getUserId());
        // The range is sent only when both ends exist, as the start of the first day and the end
        // of the last day of the month shown in the dialog.
        if (startTime != -1 && endTime != -1) {
            // Single-digit days get a leading zero, e.g. label yyyy-MM with start 3 gives
            // yyyy-MM-03 00:00:00 and end 15 gives yyyy-MM-15 23:59:59.
            if (startTime <= 9) {
                map.put("createTimeStart", month.getText().toString().trim() + "-0" + startTime + " 00:00:00");

            } else {
                map.put("createTimeStart", month.getText().toString().trim() + "-" + startTime + " 00:00:00");

            }
            if (endTime <= 9) {
                map.put("createTimeEnd", month.getText().toString().trim() + "-0" + endTime + " 23:59:59");

            } else {
                map.put("createTimeEnd", month.getText().toString().trim() + "-" + endTime + " 23:59:59");

            }
        }
        // The map is turned into a request body; the answer comes back through getOrderListNext or
        // getOrderListError.
        presenter.getOrderList(HttpUtils.generateRequestBody(map));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // The back icon closes the screen after the base class handles it.
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        // The title-bar forward text opens the message list.
        startActivity(new Intent(this, HouseFitmentMessageListActivity.class));
    }

    @OnClick({R.id.calendar, R.id.rlDaiTiJiaoZiLiao, R.id.rldaiTiJiao, R.id.rlDaiTiJiaoJieSuan, R.id.rldaiShenhe, R.id.rldaiJinChang, R.id.rldaiYanShou, R.id.rldaiWanJie, R.id.rlYiJieSuan, R.id.rlYiQuXiao, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.calendar:
                //筛选时间
                View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_calendar, null);
                RecyclerView dialogcalendar = dialog.findViewById(R.id.recyclerView);
                month = dialog.findViewById(R.id.day);
                month.setText(DateUtil.calendarToString(calendars, "yyyy-MM"));
                // Seven columns give one grid row per week, which is why requestCalendarData pads
                // the first row before day 1.
                dialogcalendar.setLayoutManager(new GridLayoutManager(this, 7));
                dialogcalendar.setAdapter(calendarAdapter);

                TextView cancel = dialog.findViewById(R.id.cancel);
                TextView submit = dialog.findViewById(R.id.submit);
                ImageView yearLeft = dialog.findViewById(R.id.yearLeft);
                ImageView yearRight = dialog.findViewById(R.id.yearRight);
                cancel.setOnClickListener(onClickListener);
                yearLeft.setOnClickListener(onClickListener);
                yearRight.setOnClickListener(onClickListener);
                submit.setOnClickListener(onClickListener);

                // The day list is rebuilt for the shown month before the dialog appears, so the
                // grid matches the label.
                requestCalendarData(calendars);

                DialogUtil.customViewShowBottom(this, dialog);
                break;
            // Each tab row sets its status code, resets to page 1, moves the underline to itself
            // and reloads, keeping the search text and date range.
            case R.id.rlDaiTiJiaoZiLiao:
                pageNumber = 1;
                status = 75;
                daiTiJiaoView.setVisibility(View.INVISIBLE);
                daiShenheView.setVisibility(View.INVISIBLE);
                daiJinChangView.setVisibility(View.INVISIBLE);
                daiYanShouView.setVisibility(View.INVISIBLE);
                daiTiJiaoZiLiaoView.setVisibility(View.VISIBLE);
                daiTiJiaoJieSuanView.setVisibility(View.INVISIBLE);
                daiWanJieView.setVisibility(View.INVISIBLE);
                yiJieSuanView.setVisibility(View.INVISIBLE);
                yiQuXiaoView.setVisibility(View.INVISIBLE);
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                requestData();
                break;
            // This tab does not clear the rows first; the page-1 response replaces them through
            // setNewData.
            case R.id.rldaiTiJiao:
                pageNumber = 1;
                status = 41;
                daiTiJiaoView.setVisibility(View.VISIBLE);
                daiShenheView.setVisibility(View.INVISIBLE);
                daiJinChangView.setVisibility(View.INVISIBLE);
                daiYanShouView.setVisibility(View.INVISIBLE);
                daiTiJiaoZiLiaoView.setVisibility(View.INVISIBLE);
                daiTiJiaoJieSuanView.setVisibility(View.INVISIBLE);
                daiWanJieView.setVisibility(View.INVISIBLE);
                yiJieSuanView.setVisibility(View.INVISIBLE);
                yiQuXiaoView.setVisibility(View.INVISIBLE);
                requestData();
                break;

            case R.id.rlDaiTiJiaoJieSuan:
                pageNumber = 1;
                status = 81;
                daiTiJiaoView.setVisibility(View.INVISIBLE);
                daiShenheView.setVisibility(View.INVISIBLE);
                daiJinChangView.setVisibility(View.INVISIBLE);
                daiYanShouView.setVisibility(View.INVISIBLE);
                daiTiJiaoZiLiaoView.setVisibility(View.INVISIBLE);
                daiTiJiaoJieSuanView.setVisibility(View.VISIBLE);
                daiWanJieView.setVisibility(View.INVISIBLE);
                yiJieSuanView.setVisibility(View.INVISIBLE);
                yiQuXiaoView.setVisibility(View.INVISIBLE);
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                requestData();
                break;
            // Like the first tab, this tab does not clear the rows first and relies on the page-1
            // response to replace them.
            case R.id.rldaiShenhe:
                pageNumber = 1;
                status = 51;
                daiTiJiaoView.setVisibility(View.INVISIBLE);
                daiShenheView.setVisibility(View.VISIBLE);
                daiJinChangView.setVisibility(View.INVISIBLE);
                daiYanShouView.setVisibility(View.INVISIBLE);
                daiTiJiaoZiLiaoView.setVisibility(View.INVISIBLE);
                daiTiJiaoJieSuanView.setVisibility(View.INVISIBLE);
                daiWanJieView.setVisibility(View.INVISIBLE);
                yiJieSuanView.setVisibility(View.INVISIBLE);
                yiQuXiaoView.setVisibility(View.INVISIBLE);
                requestData();
                break;
            case R.id.rldaiJinChang:
                pageNumber = 1;
                status = 57;
                daiTiJiaoView.setVisibility(View.INVISIBLE);
                daiShenheView.setVisibility(View.INVISIBLE);
                daiJinChangView.setVisibility(View.VISIBLE);
                daiYanShouView.setVisibility(View.INVISIBLE);
                daiTiJiaoZiLiaoView.setVisibility(View.INVISIBLE);
                daiTiJiaoJieSuanView.setVisibility(View.INVISIBLE);
                daiWanJieView.setVisibility(View.INVISIBLE);
                yiJieSuanView.setVisibility(View.INVISIBLE);
                yiQuXiaoView.setVisibility(View.INVISIBLE);
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                requestData();
                break;
            case R.id.rldaiYanShou:
                pageNumber = 1;
                status = 71;
                daiTiJiaoView.setVisibility(View.INVISIBLE);
                daiShenheView.setVisibility(View.INVISIBLE);
                daiJinChangView.setVisibility(View.INVISIBLE);
                daiYanShouView.setVisibility(View.VISIBLE);
                daiTiJiaoZiLiaoView.setVisibility(View.INVISIBLE);
                daiTiJiaoJieSuanView.setVisibility(View.INVISIBLE);
                daiWanJieView.setVisibility(View.INVISIBLE);
                yiJieSuanView.setVisibility(View.INVISIBLE);
                yiQuXiaoView.setVisibility(View.INVISIBLE);
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                requestData();
                break;
            case R.id.rldaiWanJie:
                pageNumber = 1;
                status = 101;
                daiTiJiaoView.setVisibility(View.INVISIBLE);
                daiShenheView.setVisibility(View.INVISIBLE);
                daiJinChangView.setVisibility(View.INVISIBLE);
                daiYanShouView.setVisibility(View.INVISIBLE);
                daiTiJiaoZiLiaoView.setVisibility(View.INVISIBLE);
                daiTiJiaoJieSuanView.setVisibility(View.INVISIBLE);
                daiWanJieView.setVisibility(View.VISIBLE);
                yiJieSuanView.setVisibility(View.INVISIBLE);
                yiQuXiaoView.setVisibility(View.INVISIBLE);
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                requestData();
                break;
            case R.id.rlYiJieSuan:
                pageNumber = 1;
                status = 111;
                daiTiJiaoView.setVisibility(View.INVISIBLE);
                daiShenheView.setVisibility(View.INVISIBLE);
                daiJinChangView.setVisibility(View.INVISIBLE);
                daiYanShouView.setVisibility(View.INVISIBLE);
                daiTiJiaoZiLiaoView.setVisibility(View.INVISIBLE);
                daiTiJiaoJieSuanView.setVisibility(View.INVISIBLE);
                daiWanJieView.setVisibility(View.INVISIBLE);
                yiJieSuanView.setVisibility(View.VISIBLE);
                yiQuXiaoView.setVisibility(View.INVISIBLE);
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                requestData();
                break;
            case R.id.rlYiQuXiao:
                pageNumber = 1;
                status = 201;
                daiTiJiaoView.setVisibility(View.INVISIBLE);
                daiShenheView.setVisibility(View.INVISIBLE);
                daiJinChangView.setVisibility(View.INVISIBLE);
                daiYanShouView.setVisibility(View.INVISIBLE);
                daiTiJiaoZiLiaoView.setVisibility(View.INVISIBLE);
                daiTiJiaoJieSuanView.setVisibility(View.INVISIBLE);
                daiWanJieView.setVisibility(View.INVISIBLE);
                yiJieSuanView.setVisibility(View.INVISIBLE);
                yiQuXiaoView.setVisibility(View.VISIBLE);
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                requestData();
                break;
            // The search text is read only when the search icon is tapped, so typing alone does
            // not change the filter.
            case R.id.search:
                projectOrganizationName = editQuery.getText().toString().trim();
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                pageNumber = 1;
                requestData();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the day list for one month: week - 1 padding entries of -2 followed by days 1..last
     * day, e.g. if DateUtil.week gives 3 for the first day, two blank cells come before day 1.
     */
    private void requestCalendarData(Calendar calendar) {
        int monthLastDay = DateUtil.getMonthLastDay(calendar);
        int week = DateUtil.week(DateUtil.getFirstDayOfMonth(calendar, "yyyy-MM-dd"), "yyyy-MM-dd");
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < week - 1; i++) {
            list.add(-2);
        }
        for (int i = 1; i <= monthLastDay; i++) {
            list.add(i);
        }
        // setNewData replaces the grid contents, so moving between months never mixes days.
        calendarAdapter.setNewData(list);
    }


    /**
     * Both refresh indicators are stopped and the progress dialog closed whether or not rows came
     * back.
     */
    @Override
    public void getOrderListNext(PageBean<OrderBean> orderBeanPageBean) {
        smart.finishLoadMore();
        smart.finishRefresh();
        UIUtils.cancelProgressDialog();
        if (orderBeanPageBean != null) {
            // A page past the server's page count adds nothing, e.g. pages 2 with pageNumber 3
            // leaves the list as it was, and with pages 0 on page 1 the list is emptied.
            if (orderBeanPageBean.getPages() < pageNumber) {
                if (pageNumber == 1) {
                    orderAdapter.setNewData(null);
                }
                // The loading layout goes to 0 when rows are shown and 1 when the list is empty.
                loading.setStatus(orderAdapter.getData().size() > 0 ? 0 : 1);
                return;
            } else {
                // Page 1 replaces the rows, which is why the tab, search and submit paths need not
                // clear the list themselves.
                if (pageNumber == 1) {
                    orderAdapter.setNewData(orderBeanPageBean.getList());
                } else {
                    orderAdapter.addData(orderBeanPageBean.getList());
                }
            }
        } else {
            // A null response empties the list only on page 1; on later pages the rows already
            // loaded stay.
            if (pageNumber == 1) {
                orderAdapter.setNewData(null);
            }
        }
        loading.setStatus(orderAdapter.getData().size() > 0 ? 0 : 1);
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * A failed request stops both indicators, sets the loading layout to 2 and shows the server
     * message as a toast.
     */
    @Override
    public void getOrderListError(String msg) {
        smart.finishLoadMore();
        smart.finishRefresh();
        if (pageNumber > 1) {
            pageNumber--;
        }
        UIUtils.cancelProgressDialog();
        loading.setStatus(2);
        ToastUtils.toast(this, msg);
    }

    /**
     * Reload from the loading layout restarts at page 1 with the current filters.
     */
    @Override
    public void onReload(View v) {
        pageNumber = 1;
        orderAdapter.getData().clear();
        orderAdapter.notifyDataSetChanged();
        requestData();
    }
}
