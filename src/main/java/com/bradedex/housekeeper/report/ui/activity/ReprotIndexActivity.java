/*
 * Shows the report-and-repair home screen for the user's current organization: entry tiles to the
 * sub-screens with count badges, a start and end date range, and summary figures for that range.
 * initView fills in the tiles and dates and asks the presenter for data. getDataNext writes the
 * counts into the views, and getDataError sets the loading layout state. onResume reloads every
 * time the screen returns, and first checks authorization again when the organization name has
 * changed. The field time throttles manual refreshes, and chooseDateType tells the single date
 * popup which field it is editing.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.housekeeper.community.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.report.adapter.ReportIndexAdapter;
import com.bradedex.housekeeper.report.contract.ReportIndexContract;
import com.bradedex.housekeeper.report.model.OfflineBean;
import com.bradedex.housekeeper.report.model.ReportIndexBean;
import com.bradedex.housekeeper.report.presenter.ReportIndexPresenter;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.ui.popup.CalenderPopup;
import com.bradedex.housekeeper.report.ui.widget.ReportIndexItemView;
import com.bradedex.housekeeper.report.utils.ColumnValue;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.TimeUtils;
import com.bradedex.housekeeper.saas.report.util.TencentCountUtil;
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.text.SimpleDateFormat;
import java.util.Date;

import www.bradedex.com.library.utils.NetWorksUtils;

/**
 * 报事  报修 首页
 */

public class ReprotIndexActivity extends BaseActivity<ReportIndexContract.DataView, ReportIndexPresenter> implements ReportIndexContract.DataView, LoadingLayout.OnReloadListener {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.bradedex.housekeeper.R.id.button_forward1)
    ImageView buttonForward1;
    @BindView(com.bradedex.housekeeper.R.id.layout_title_bar_line)
    TextView layoutTitleBarLine;
    @BindView(com.bradedex.housekeeper.R.id.rootView)
    LinearLayout rootView;
    @BindView(com.bradedex.housekeeper.R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(com.bradedex.housekeeper.R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(com.bradedex.housekeeper.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(com.bradedex.housekeeper.R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(com.bradedex.housekeeper.R.id.reporting_for_repairs)
    ReportIndexItemView reportingForRepairs;
    @BindView(com.bradedex.housekeeper.R.id.job_pool)
    ReportIndexItemView jobPool;
    @BindView(com.bradedex.housekeeper.R.id.reporting_for_verify)
    ReportIndexItemView reportingForVerify;
    @BindView(com.bradedex.housekeeper.R.id.reporting_for_warn)
    ReportIndexItemView reportingForWarn;
    @BindView(com.bradedex.housekeeper.R.id.reporting_for_lxsc)
    ReportIndexItemView reportingForLxsc;
    @BindView(com.bradedex.housekeeper.R.id.tv_num_say)
    TextView tvNumSay;
    @BindView(com.bradedex.housekeeper.R.id.tv_num_book)
    TextView tvNumBook;
    @BindView(com.bradedex.housekeeper.R.id.tv_num_finish)
    TextView tvNumFinish;
    @BindView(com.bradedex.housekeeper.R.id.tv_num_good)
    TextView tvNumGood;
    @BindView(com.bradedex.housekeeper.R.id.tv_type_property)
    TextView tvTypeProperty;
    @BindView(com.bradedex.housekeeper.R.id.tv_type_complain)
    TextView tvTypeComplain;
    @BindView(com.bradedex.housekeeper.R.id.tv_type_landed)
    TextView tvTypeLanded;
    private ReportIndexAdapter adapter;
    /**
     * Time in milliseconds of the latest getData call; the refresh button uses it to allow at most
     * one manual refresh per 20 seconds.
     */
    long time;
    private CalenderPopup calenderPopup;

    /**
     * 0 when the date popup edits the start date and 1 for the end date; it is read when a date is
     * picked, not when the popup opens.
     */
    private int chooseDateType;

    @Override
    public ReportIndexPresenter initPresenter() {
        return new ReportIndexPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return com.bradedex.housekeeper.R.layout.report_activity_index;
    }

    @Override
    protected void initView() {
        // The loading layout gets status 4 while the first request is pending, and getDataNext
        // switches it to 0.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        tvTitle.setText(CommonlyUtils.getUserInfo(this).getLeftOrgName());
        // Both ends of the range start at today's date in yyyy-MM-dd, so the first request covers
        // a single day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        tvStartTime.setText(simpleDateFormat.format(new Date()));
        tvEndTime.setText(simpleDateFormat.format(new Date()));
        tvTitle.setText(CommonlyUtils.getUserInfo(this).getLeftOrgName());
        initItems();
        adapter = new ReportIndexAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The summary items lay out horizontally, with a 14dp divider in color fb between them.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, com.bradedex.housekeeper.R.color.fb), DisplayUtil.dip2px(this, 14.0F)));
        recyclerView.setAdapter(adapter);
        getData(false);
    }

    private void initItems() {
        reportingForRepairs.setName("报事报修");
        reportingForRepairs.setImg(com.bradedex.housekeeper.R.mipmap.report_bsbx);
        jobPool.setName("工单池");
        jobPool.setImg(com.bradedex.housekeeper.R.mipmap.report_gdc);
        reportingForVerify.setName("报事审核");
        reportingForVerify.setImg(com.bradedex.housekeeper.R.mipmap.report_menu_bssh);
        reportingForWarn.setName("报事预警");
        reportingForWarn.setImg(com.bradedex.housekeeper.R.mipmap.report_menu_bsyj);
        reportingForLxsc.setName("离线上传");
        reportingForLxsc.setImg(com.bradedex.housekeeper.R.mipmap.report_menu_lxsc);
        // The offline-upload badge counts the entries that ColumnValue.getOffline stores as JSON.
        // When nothing parses or the list is empty, the badge is left as it is here, whereas
        // onResume sets it to 0.
        ColumnValue columnValue = new ColumnValue(ReprotIndexActivity.this);
        String s = columnValue.getOffline();
        OfflineBean fromJson = new Gson().fromJson(s, OfflineBean.class);

        if (fromJson != null && !ListUtils.isEmpty(fromJson.list)) {
            reportingForLxsc.setNum( fromJson.list.size());
        }
    }

    /**
     * The tiles open their screens, the date fields open the date popup, the title opens the
     * organization picker, and the forward button refreshes. The ids come from two R classes:
     * tv_title and btn_back use the imported one, and the rest use com.bradedex.housekeeper.R.
     */
    @OnClick({com.bradedex.housekeeper.R.id.reporting_for_repairs, com.bradedex.housekeeper.R.id.job_pool, com.bradedex.housekeeper.R.id.reporting_for_verify, com.bradedex.housekeeper.R.id.reporting_for_warn, com.bradedex.housekeeper.R.id.reporting_for_lxsc, com.bradedex.housekeeper.R.id.tv_start_time, com.bradedex.housekeeper.R.id.tv_end_time, R.id.tv_title, R.id.btn_back, com.bradedex.housekeeper.R.id.button_forward1})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case com.bradedex.housekeeper.R.id.reporting_for_repairs:
                NewReportSetUpActivity.openAct(this);
                break;
            case com.bradedex.housekeeper.R.id.job_pool:
                //工单池
                Intent ticket = new Intent(this, TicketPollActivity.class);
                startActivity(ticket);
                break;
            case com.bradedex.housekeeper.R.id.reporting_for_verify:
                startActivity(new Intent(this, ReportExamineListActivity.class));
                break;
            case com.bradedex.housekeeper.R.id.reporting_for_warn:
                startActivity(new Intent(this, ReportWarningActivity.class));
                break;
            case com.bradedex.housekeeper.R.id.reporting_for_lxsc:
                startActivity(new Intent(this, ReportOfflineListActivity.class));
                break;
            case com.bradedex.housekeeper.R.id.tv_start_time:
                chooseDateType = 0;
                showDatePop();
                break;
            case com.bradedex.housekeeper.R.id.tv_end_time:
                chooseDateType = 1;
                showDatePop();
                break;
            // Picking an organization needs the network; without it, only a toast is shown. The
            // firmSelect and flag extras are passed as strings.
            case R.id.tv_title:
                if (NetWorksUtils.isConnected(this)) {
                    Intent intent = new Intent();
                    intent.setClass(this, RegisterFirmActivity.class);
                    intent.putExtra("firmSelect", "1");
                    intent.putExtra("flag", "4");
                    startActivity(intent);
                    TencentCountUtil.count(this, "projectSelect");
                } else {
                    ToastUtils.showShort(com.bradedex.housekeeper.R.string.net_error);
                }
                break;
            case com.bradedex.housekeeper.R.id.button_forward1:
                // Whole seconds since the last request. For example, 19,999 ms gives 19 and the
                // refresh is refused, while 20,000 ms gives 20 and the data refreshes.
                long t = (TimeUtils.getNowMills() - time)/1000;
                if (t>=20){
                    getData(true);
                }else {
                    onShowToast("刷新过于频繁，请稍后再试！");
                }
                break;
            default:
                break;
        }
    }

    private void showDatePop() {
        // The popup is created once and reused. Its callback reads chooseDateType when a date is
        // picked, so the same instance serves both fields.
        if (calenderPopup == null) {
            calenderPopup = new CalenderPopup(this);
            calenderPopup.setiCalenderChoose(new CalenderPopup.ICalenderChoose() {
                @Override
                public void dataSelect(String date) {
                    if (chooseDateType == 0) {
                        tvStartTime.setText(date);
                    } else {
                        tvEndTime.setText(date);
                    }
                    // Each picked date immediately requests data for the new range.
                    getData(true);
                }
                @Override
                public void hide() {
                }
            });
        }
        // The popup is always anchored below the start-date field, even when editing the end date.
        calenderPopup.showAsDropDown(tvStartTime);
    }

    public void getData(boolean isRefresh) {
        // Recording the time here feeds the 20-second refresh throttle, which counts from the last
        // request of any kind, including automatic ones.
        time = TimeUtils.getNowMills();
        // The dates are sent as the trimmed text of the two fields, together with the user id and
        // the current organization id; isRefresh is passed through to the presenter.
        presenter.getData(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), MyApplication.getUserId_2(), CommonlyUtils.getUserInfo(this).getLeftOrgId(), isRefresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An unchanged organization name means only a reload. A changed one, for example after
        // picking a new organization, updates the title and asks for report authorization first;
        // getReportAuthNext then loads the data.
        if (tvTitle.getText().toString().equals(CommonlyUtils.getUserInfo(this).getLeftOrgName())) {
            getData(false);
        } else {
            tvTitle.setText(CommonlyUtils.getUserInfo(this).getLeftOrgName());
            presenter.getReportAuth(CommonlyUtils.getUserInfo(ReprotIndexActivity.this).getLeftOrgId(), MyApplication.getUserId_2());
        }
        //刷新离线上传的条数
        ColumnValue columnValue = new ColumnValue(ReprotIndexActivity.this);
        String s = columnValue.getOffline();
        OfflineBean fromJson = new Gson().fromJson(s, OfflineBean.class);
        // Unlike initItems, a missing or empty offline list resets the badge to 0, so uploads
        // finished on another screen show up on return.
        if (fromJson != null && !ListUtils.isEmpty(fromJson.list)) {
            reportingForLxsc.setNum( fromJson.list.size());
        } else {
            reportingForLxsc.setNum( 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void getDataNext(ReportIndexBean bean) {
        // String concatenation turns the numeric counts into text.
        tvNumSay.setText("" + bean.mouthCount);
        tvNumBook.setText("" + bean.writtenCount);
        // A null rate shows as 0%; otherwise the value is formatted through MathUtil.trimShu and
        // given a % sign.
        if (bean.completeOdds != null) {
            tvNumFinish.setText(MathUtil.trimShu("" + bean.completeOdds) + "%");
        } else {
            tvNumFinish.setText("0%");
        }

        if (bean.satisfactionOdds != null) {
            tvNumGood.setText(MathUtil.trimShu("" + bean.satisfactionOdds) + "%");
        } else {
            tvNumGood.setText("0%");
        }
        tvTypeProperty.setText("" + bean.realEstateCount);
        tvTypeComplain.setText("" + bean.complaintCount);
        tvTypeLanded.setText("" + bean.landAgentCount);
        // The tile badges are updated from the same response.
        jobPool.setNum(bean.notAnswerSheetCount);
        reportingForVerify.setNum( bean.auditCount);
        reportingForWarn.setNum( bean.warnLogCount);

        loadLayout.setStatus(0);
    }

    @Override
    public void getDataError(String code, String message) {
        // For code 1010009, the message is toasted only until the first onPause, and the layout
        // goes to status 0. Any other code sets status 3, from which onReload retries.
        if (code.equals("1010009")) {
            if (isFirst) {
                onShowToast(message);
            }
            loadLayout.setStatus( 0);
        } else {
            loadLayout.setStatus( 3);
        }
    }

    @Override
    public void getReportAuthNext(Boolean is) {
        // Authorization success loads data for the current range as a refresh; the Boolean
        // argument is not consulted.
        getData(true);
    }

    @Override
    public void getReportAuthError(String code, String message) {
        // On failure, a one-button dialog shows the message; only the negative button dismisses it
        // and closes this screen.
        DialogUtils.getInstance().showAlertOneButtonDialogChoose(activity, message, (dialog, which) -> {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog.dismiss();
                ReprotIndexActivity.this.finish();
            }
        });
    }

    /**
     * True until the first onPause, so the 1010009 toast appears only during the first visit to
     * this screen.
     */
    private boolean isFirst = true;
    @Override
    protected void onPause() {
        super.onPause();
        isFirst = false;
    }

    @Override
    public void onReload(View v) {
        // Retrying from the loading layout issues a refresh request.
        getData(true);
    }
}
