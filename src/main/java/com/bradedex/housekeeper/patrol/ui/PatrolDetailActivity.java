/*
 * Shows one patrol record in detail: the check point's fields, its check results, and the chain of
 * report ids tied to that record. initView reads the detail id from the launching intent, sets up
 * both lists, then asks the presenter for the record and for its report list. The two answers come
 * back through separate callbacks in no fixed order, so both tap handlers that open a report check
 * mPatrolHistory for null. A single summary row shows the newest report, and when there are
 * several it can be tapped to swap in the full list; tapping the list's top row swaps back.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.patrol.adapter.PatrolDetailsAdapter;
import com.bradedex.housekeeper.patrol.bean.PatrolHistoryBean;
import com.bradedex.housekeeper.patrol.bean.PatrolHistoryDetailBean;
import com.bradedex.housekeeper.patrol.bean.PatrolResultDetailBean;
import com.bradedex.housekeeper.patrol.bean.ReportListBean;
import com.bradedex.housekeeper.patrol.constract.PatrolResultDetailContract;
import com.bradedex.housekeeper.patrol.presenter.PatrolResultDetailPresenter;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.sbxj.weight.OptionItemView;

import java.util.ArrayList;
import java.util.List;

public class PatrolDetailActivity extends BaseActivity<PatrolResultDetailContract.View, PatrolResultDetailPresenter> implements PatrolResultDetailContract.View {
    @BindView(R.id.tv_point_name)
    TextView tvPointName;
    @BindView(R.id.oiv_patrol_person)
    OptionItemView oivPatrolPerson;
    @BindView(R.id.oiv_patrol_time)
    OptionItemView oivPatrolTime;
    @BindView(R.id.oiv_gps)
    OptionItemView oivGps;
    @BindView(R.id.oiv_net_status)
    OptionItemView oivNetStatus;
    @BindView(R.id.oiv_point_level)
    OptionItemView oivPointLevel;
    @BindView(R.id.rv_patrol_result)
    RecyclerView rvPatrolResult;
    @BindView(R.id.rv_report)
    RecyclerView rvReport;
    @BindView(R.id.rl_content)
    LinearLayout rlContent;
    @BindView(R.id.tv_report_code)
    TextView tvReportCode;
    @BindView(R.id.iv_mark)
    ImageView ivMark;

    /**
     * Fills the check-result list; it is only given data when the record has at least one result.
     */
    private PatrolDetailsAdapter mDetailAdapter;
    private String mDetailId;
    /**
     * Null until getResultDetailSuccess runs; the report tap handlers use it for the dot name and
     * refuse to open a report while it is null.
     */
    private PatrolHistoryBean mPatrolHistory;

    private BaseQuickAdapter<String, BaseViewHolder> reportAdapter;
    /**
     * Backs reportAdapter and is cleared and refilled on every report-list callback, so repeat
     * callbacks do not stack duplicate ids.
     */
    private List<String> mReportIds;

    @Override
    public PatrolResultDetailPresenter initPresenter() {
        return new PatrolResultDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("巡更详情");
        showBackwardViewIco(R.drawable.back_image);
        // Can be null if the intent lacks the extra; it is passed to both presenter calls as is.
        mDetailId = getIntent().getStringExtra("patrol_detail_id");
        mReportIds = new ArrayList<>();
        // Adapters must exist before initData, because a fast presenter answer goes straight into
        // mDetailAdapter and reportAdapter.
        initAdapter();
        initData();
    }

    private void initData() {
        // Only getResultDetailSuccess and getResultDetailError call hideLoading; the report-list
        // callbacks leave the dialog alone.
        showDialog();
        presenter.getResultDetailStatus(mDetailId);
        presenter.getReportList(mDetailId);
    }

    private void initAdapter() {
        mDetailAdapter = new PatrolDetailsAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPatrolResult.setLayoutManager(manager);
        rvPatrolResult.setAdapter(mDetailAdapter);

        //报事重启信息
        reportAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_patrol_detail_report) {
            @Override
            protected void convert(BaseViewHolder helper, final String reportId) {
                // These locals are views inside each row, separate from the activity fields with
                // the same names.
                TextView tvReportTitle = (TextView) helper.itemView.findViewById(R.id.tv_report_title);
                TextView tvReportCode = (TextView) helper.itemView.findViewById(R.id.tv_report_code);
                ImageView ivMark = (ImageView) helper.itemView.findViewById(R.id.iv_mark);
                int position = helper.getAdapterPosition();
                int count = getItemCount();
                // Labels assume the list is ordered newest first. With count 4: row 0 is the
                // latest restart, row 3 the first report, and rows 1 and 2 get count - position,
                // so 3 and 2.
                if (position == 0) {
                    if (count > 1) {
                        // The top row shows the marker only when there is something to collapse
                        // back to.
                        ivMark.setVisibility(View.VISIBLE);
                    } else {
                        ivMark.setVisibility(View.GONE);
                    }
                    tvReportTitle.setText("最近一次重启报事");
                } else {
                    if (position == count - 1) {
                        tvReportTitle.setText("首次报事");
                    } else {
                        tvReportTitle.setText(String.format("第%s次重启报事", (count - position)));
                    }
                    ivMark.setVisibility(View.INVISIBLE);
                }
                tvReportCode.setText(TextUtils.isEmpty(reportId) ? "--" : reportId);
                tvReportCode.setOnClickListener(v -> {
                    // An empty id in a row shows a no-permission toast rather than opening a
                    // report.
                    if (TextUtils.isEmpty(reportId) || mPatrolHistory == null || mPatrolHistory.getDetails() == null) {
                        ToastUtil.toast(PatrolDetailActivity.this, "对不起，您暂无报事访问权限");
                    } else {
                        String dotName = mPatrolHistory.getDetails().getDotName();
                        PatrolReportDetailActivity.startActivity(PatrolDetailActivity.this, reportId, dotName);
                    }

                });
            }
        };
        rvReport.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvReport.setAdapter(reportAdapter);
        // Tapping the top row collapses the list and brings back the single summary row.
        reportAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                rvReport.setVisibility(View.GONE);
                rlContent.setVisibility(View.VISIBLE);
            }
        });
    }

    private void bindViewData() {
        // Without details nothing is drawn, and the check-result list also stays empty.
        if (mPatrolHistory != null && mPatrolHistory.getDetails() != null) {
            PatrolHistoryDetailBean bean = mPatrolHistory.getDetails();
            tvPointName.setText(bean.getDotName());
            oivPointLevel.setEndText(bean.getDotLevelName());
            oivPatrolPerson.setEndText(bean.getCompleteUser());
            oivGps.setEndText(bean.getCompleteLocation());
            oivPatrolTime.setEndText(bean.getPetrolTime());

            int netStatus = bean.getNetStatus();
            // Only the value 1 counts as online; every other value is shown as offline.
            String offLine = netStatus == 1 ? "在线" : "离线";
            oivNetStatus.setEndText(offLine);

            List<PatrolResultDetailBean> resultBean = mPatrolHistory.getCheckResult();
            // Returning here leaves whatever the adapter held before.
            if (resultBean == null || resultBean.size() == 0) {
                return;
            }
            mDetailAdapter.setData(resultBean);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_detail;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Closes the screen after the base class has handled the back icon.
        finish();
    }

    @Override
    public void getResultDetailSuccess(PatrolHistoryBean bean) {
        hideLoading();
        mPatrolHistory = bean;
        bindViewData();
    }

    @Override
    public void getResultDetailError(String msg) {
        hideLoading();
        ToastUtil.toast(this, msg);
    }

    @Override
    public void getReportListSuccess(List<ReportListBean> bean) {
        mReportIds.clear();
        // An empty or null list hides the report list; the summary row is left as it was.
        if (ListUtils.isEmpty(bean)) {
            rvReport.setVisibility(View.GONE);
            return;
        }
        for (ReportListBean bena : bean) {
            mReportIds.add(bena.getReportId());
        }
        reportAdapter.setNewData(mReportIds);

        // The summary row becomes tappable only when there is more than one report, so a single
        // report cannot be expanded.
        if (bean.size() > 1) {
            ivMark.setVisibility(View.VISIBLE);
            ivMark.setBackgroundResource(R.drawable.icon_triangle_down);
            rlContent.setOnClickListener(v -> {
                rlContent.setVisibility(View.GONE);
                rvReport.setVisibility(View.VISIBLE);
            });
        } else {
            ivMark.setVisibility(View.GONE);
        }
        String reportId = "--";
        // bean.get(0) is reached only after the empty check above, and its id is the newest in the
        // list order.
        if (!TextUtils.isEmpty(bean.get(0).getReportId())) {
            reportId = bean.get(0).getReportId();
        }
        tvReportCode.setText(reportId);
        // The lambda needs an effectively final copy, since reportId is reassigned above.
        String finalReportId = reportId;
        tvReportCode.setOnClickListener(v -> {
            // "--" stands for a missing id, so those taps do nothing, and a tap before the record
            // has loaded is also ignored.
            if (!"--".equals(finalReportId) && mPatrolHistory != null && mPatrolHistory.getDetails() != null) {
                PatrolReportDetailActivity.startActivity(this, finalReportId, mPatrolHistory.getDetails().getDotName());
            }
        });
    }

    @Override
    public void getReportListError(String msg) {
        // Unlike the detail error, this does not hide the loading dialog.
        ToastUtil.toast(this, msg);
    }
}
