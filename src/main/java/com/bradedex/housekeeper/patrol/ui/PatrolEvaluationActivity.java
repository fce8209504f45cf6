/*
 * Shows a paged list of patrol records for one point, where the user can rate an unrated record,
 * restart its report or open record and report details. initView reads the intent extras, builds
 * the adapter and requests page 1. The presenter answers through the Contract.View callbacks,
 * which fill or extend the adapter and drive the SmartRefreshLayout and LoadingLayout states.
 * mPage is the shared paging cursor: it is reset to 1 before every full reload and incremented
 * before load-more. Evaluate and restart go through a confirm dialog; after a successful evaluate
 * or restart, the list is reloaded from page 1.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housefitment.utils.DialogUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.patrol.bean.PatrolEvaluationListBean;
import com.bradedex.housekeeper.patrol.constract.PatrolEvaluationListContract;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;
import com.bradedex.housekeeper.patrol.presenter.PatrolEvaluationListPresenter;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatrolEvaluationActivity extends BaseActivity<PatrolEvaluationListContract.View, PatrolEvaluationListPresenter> implements PatrolEvaluationListContract.View {

    @BindView(R.id.rv_evaluation_list)
    RecyclerView rvEvaluationList;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Page length sent as page_size; a response shorter than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 1-based page number sent as page_no.
     */
    private int mPage = 1;

    private BaseQuickAdapter<PatrolEvaluationListBean, BaseViewHolder> historyAdapter;
    private String mPointId;
    /**
     * Sent as the isAppoint request parameter; it holds the int extra as a string, defaulting to
     * "1".
     */
    private String mIsAppoint;
    /**
     * Set to the row position when a submit is tapped.
     */
    private int mLastClickIndex = -1;

    @Override
    public PatrolEvaluationListPresenter initPresenter() {
        return new PatrolEvaluationListPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("巡更结果");
        showBackwardViewIco(R.drawable.back_image);
        mPointId = getIntent().getStringExtra("point_id");
        // The extra is read as an int and concatenated with "" to get its decimal text, e.g. 0
        // becomes "0".
        mIsAppoint = getIntent().getIntExtra("is_ap_point", 1) + "";
        initAdapter();
        // Type 3 is the value used for the first load and for reloads after a successful action.
        initData(3);
        initListener();
    }

    private void initAdapter() {
        historyAdapter = new BaseQuickAdapter<PatrolEvaluationListBean, BaseViewHolder>(R.layout.item_patrol_evaluation) {

            @Override
            protected void convert(BaseViewHolder holder, PatrolEvaluationListBean item) {

                TextView tvPerson = holder.itemView.findViewById(R.id.tv_person);
                TextView tvPatrolTime = holder.itemView.findViewById(R.id.tv_patrol_time);
                TextView tvMatterCode = holder.itemView.findViewById(R.id.tv_matter_code);
                TextView tvRestart = holder.itemView.findViewById(R.id.tv_restart);
                TextView tvMatterStatus = holder.itemView.findViewById(R.id.tv_matter_status);
                TextView tvMatterPerson = holder.itemView.findViewById(R.id.tv_matter_person);
                TextView tvEvaluationStatus = holder.itemView.findViewById(R.id.tv_evaluation_status);
                TextView tvDetail = holder.itemView.findViewById(R.id.tv_patrol_detail);
                LinearLayout llEvaluation = holder.itemView.findViewById(R.id.ll_evaluation);
                TextView tvZero = holder.itemView.findViewById(R.id.tv_zero);
                TextView tvHint = holder.itemView.findViewById(R.id.tv_hint);
                RatingBar rbEvaluation = holder.itemView.findViewById(R.id.rb_evaluation);
                TextView tvEvaluationPeople = holder.itemView.findViewById(R.id.tv_evaluation_people);
                TextView tvSubmit = holder.itemView.findViewById(R.id.tv_submit);
                setTextAndContentColor(tvPerson, "巡更人：", item.getCompleteUser());
                setTextAndContentColor(tvPatrolTime, "巡更时间：", item.getPetrolTime());
                // Provisional only: each branch of the reportStatus check below sets tvRestart's
                // visibility again, so the restart button ends up visible only when reportStatus
                // is 1.
                tvRestart.setVisibility(TextUtils.isEmpty(item.getReportId()) ? View.INVISIBLE : View.VISIBLE);
                //报事相关
                tvMatterCode.setText(Html.fromHtml(TextUtils.isEmpty(item.getReportId()) ? "报事编号：<font color= \"#333333\">—</font>" : "报事编号：<font color= \"#576B94\">" + item.getReportId() + "</font>"));
                //报事状态，1=处理完成、2=处理未完成
                String matterStatus;
                if (item.getReportStatus() == 2) {
                    tvRestart.setVisibility(View.INVISIBLE);
                    matterStatus = "未完结";
                } else if (item.getReportStatus() == 1) {
                    tvRestart.setVisibility(View.VISIBLE);
                    matterStatus = "已完结";
                } else {
                    tvRestart.setVisibility(View.INVISIBLE);
                    matterStatus = "—";
                }

                setTextAndContentColor(tvMatterStatus, "报事状态：", matterStatus);
                setTextAndContentColor(tvMatterPerson, "报事处理人：", item.getReportHandler());
                //评价状态，1=已评价、2=未评价
                if (item.getEvaluateStatus() == 1) {
                    tvEvaluationStatus.setText("已评价");
                    tvEvaluationStatus.setTextColor(Color.parseColor("#576B94"));
                    llEvaluation.setVisibility(View.GONE);
                    rbEvaluation.setIsIndicator(true);//设置不可点击
                    rbEvaluation.setRating(item.getScore());
                    tvZero.setVisibility(View.GONE);
                    tvHint.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.GONE);
                    tvEvaluationPeople.setVisibility(View.VISIBLE);
                    tvEvaluationPeople.setText(Html.fromHtml("评分人："+
                            "<font color=\"#515151\">" + (TextUtils.isEmpty(item.getAppraiser()) ? "—" : item.getAppraiser()) + "</font>"));
                    tvEvaluationStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (llEvaluation.getVisibility() == View.VISIBLE) {
                                llEvaluation.setVisibility(View.GONE);
                            } else {
                                llEvaluation.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else if (item.getEvaluateStatus() == 2 && holder.getAdapterPosition() == 0) {
                    //只有第一条未评价的记录可以评价
                    tvEvaluationStatus.setText("未评价");
                    tvEvaluationStatus.setTextColor(Color.parseColor("#999999"));
                    llEvaluation.setVisibility(View.VISIBLE);
                    rbEvaluation.setIsIndicator(false);//设置可点击
                    rbEvaluation.setRating(0);
                    tvZero.setVisibility(View.VISIBLE);
                    tvHint.setVisibility(View.VISIBLE);
                    tvSubmit.setVisibility(View.VISIBLE);
                    // Each bind resets the pending score to "0"; showSureDialog compares against
                    // "0" to choose the unrated prompt.
                    item.setLocalScore("0");
                    tvEvaluationPeople.setVisibility(View.GONE);
                    tvEvaluationStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //不能转换
                        }
                    });
                } else {
                    tvEvaluationStatus.setText("未评价");
                    tvEvaluationStatus.setTextColor(Color.parseColor("#999999"));
                    llEvaluation.setVisibility(View.GONE);
                    rbEvaluation.setIsIndicator(true);//设置不可点击
                    rbEvaluation.setRating(0);
                    tvZero.setVisibility(View.GONE);
                    tvHint.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.GONE);
                    tvEvaluationPeople.setVisibility(View.GONE);
                    tvEvaluationStatus.setOnClickListener(null);
                }
                //详情
                holder.addOnClickListener(R.id.tv_patrol_detail);
                //提交评价
                holder.addOnClickListener(R.id.tv_submit);
                //重启报事
                holder.addOnClickListener(R.id.tv_restart);
                holder.addOnClickListener(R.id.tv_matter_code);
                //评分变化监听
                rbEvaluation.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        Log.i("===>", rating + "");
                        // Only user drags are stored, so the programmatic setRating for rated rows
                        // never overwrites localScore.
                        if (fromUser) {
                            item.setLocalScore(rating + "");
                        }
                    }
                });
            }

            // Renders "title" plus the content wrapped in a font-color tag through Html.fromHtml,
            // substituting a dash for null or empty content.
            private void setTextAndContentColor(TextView tv, String title, String content) {
                tv.setText(Html.fromHtml(title + "<font color= \"#333333\">" + (TextUtils.isEmpty(content) ? "—" : content) + "</font>"));
            }
        };
        rvEvaluationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvEvaluationList.setAdapter(historyAdapter);
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PatrolEvaluationListBean bean = (PatrolEvaluationListBean) adapter.getItem(position);
            // getItem can return null for a position outside the data, so the click is refused
            // with a toast.
            if (bean == null) {
                ToastUtil.toast(this, "数据异常错误，无法点击");
                return;
            }
            switch (view.getId()) {
                case R.id.tv_restart:
                    //重启报事
                    showSureDialog(bean.getId(), bean.getReportId(), false);
                    break;
                case R.id.tv_submit:
                    //提交评价
                    mLastClickIndex = position;
                    // Passes the row's pending score string, e.g. "4.0", as the dialog content.
                    showSureDialog(bean.getId(),bean.getLocalScore(), true);
                    break;
                case R.id.tv_patrol_detail:
                    //巡更记录详情
                    Intent i = new Intent(this, PatrolDetailActivity.class);
                    i.putExtra("patrol_detail_id", bean.getId());
                    startActivity(i);
                    break;
                case R.id.tv_matter_code:
                    String dotName = bean.getDotName();
                    // Opens the report detail with the report id and the point name.
                    PatrolReportDetailActivity.startActivity(this, bean.getReportId(), dotName);
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * 请求网络数据
     *
     * @param type 请求类型
     */
    private void initData(int type) {
        Map<String, Object> params = new HashMap<>(ServiceGenerator.getUserInfoMap());
        params.put("page_no", mPage);
        params.put("page_size", PAGE_SIZE);
        params.put("pointId", mPointId);
        params.put("isAppoint", mIsAppoint);
        showDialog();
        presenter.getEvaluationList(params, type);
    }

    /**
     * 确定弹窗
     */
    private void showSureDialog(String planId, String content, boolean type) {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_prompt_patrol, null, true);
        TextView tvHint = customView.findViewById(R.id.tv_content);
        TextView cancel = customView.findViewById(R.id.cancel);
        TextView tv_sure = customView.findViewById(R.id.tv_sure);

        // Nested ternary: evaluate with score "0" asks about submitting without a score, other
        // evaluate calls ask to submit, restart asks to restart.
        tvHint.setText(type ? "0".equals(content) ? "您还没有评分，是否提交评价？" : "是否提交评价？" : "是否重启报事？");
        DialogUtil.customViews(this, customView, 0.8);
        // Outside taps and back do not close the dialog, so it ends only through cancel or
        // confirm.
        DialogUtil.setCancelOutside(false);
        DialogUtil.setCancelable(false);

        cancel.setOnClickListener(v -> DialogUtil.dismissDialog());
        tv_sure.setOnClickListener(v -> {
            // The dialog is dismissed before the request starts, and the loading indicator is
            // shown until the matching success or error callback hides it.
            DialogUtil.dismissDialog();
            Map<String, Object> params = new HashMap<>(ServiceGenerator.getUserInfoMap());
            params.put("recordsDetailsId", planId);
            showDialog(false);
            if (type) {
                params.put("score", getIntScore(content));
                presenter.doEvaluatePatrol(params);
            } else {
                params.put("reportNum", content);
                presenter.doRestartReport(params);
            }

        });
    }

    /**
     * 获取带小数点的分数
     *
     * @param score 分数String
     * @return 分数
     */
    private int getIntScore(String score) {
        if (score.indexOf(".") > 0) {
            //正则表达
            score = score.replaceAll("0+?$", "");//去掉多余的0
            score = score.replaceAll("[.]$", "");//如最后一位是.则去掉
        } else {
            score = "0";
        }
        return Integer.parseInt(score);
    }

    private void initListener() {
        //重新加载
        loading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //重新加载
                mPage = 1;
                initData(2);
            }
        });

        //下拉刷新、上拉加载的监听
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                initData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                initData(2);
            }
        });


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_evaluation;
    }

    @Override
    protected void onBackward(View v) {
        // The base handler runs first; finish then closes this screen.
        super.onBackward(v);
        finish();
    }

    @Override
    public void getEvaluationListSuccess(List<PatrolEvaluationListBean> data) {
        smart.finishRefresh();
        hideLoading();
        // An empty or null list sets loading status 1 and returns before the adapter is touched.
        if (ListUtils.isEmpty(data)) {
            loading.setStatus(1);
            return;
        }
        // E.g. 7 rows with a page size of 20 disables further load-more; a full page of 20 enables
        // it again.
        if (data.size() < PAGE_SIZE) {
            smart.setNoMoreData(true);
        } else {
            smart.setNoMoreData(false);
        }
        // Replaces all rows, which also makes the first row the only one eligible for rating.
        historyAdapter.setNewData(data);
        loading.setStatus(0);
    }

    @Override
    public void loadMoreData(List<PatrolEvaluationListBean> data) {
        smart.finishLoadMore();
        hideLoading();
        // A short page ends paging. A full page leaves the no-more flag as it is.
        if (data.size() < PAGE_SIZE) {
            smart.setNoMoreData(true);
        }
        historyAdapter.addData(data);
    }

    @Override
    public void getEvaluationListError(String msg) {
        hideLoading();
        smart.finishLoadMore();
        smart.finishRefresh();
        loading.setStatus(2);
        ToastUtil.toast(this, msg);
    }

    @Override
    public void doRestartReportSuccess(boolean success) {
        hideLoading();
        // On success the list is reloaded from page 1 so the restarted report's status is shown.
        // On false, only a toast is shown.
        if (success) {
            ToastUtil.toast(this, "重启报事成功");
            mPage = 1;
            initData(3);
        } else {
            ToastUtil.toast(this, "重启报事失败");
        }
    }

    @Override
    public void doRestartReportError(String msg) {
        hideLoading();
        // Falls back to a fixed failure text when the message is null or empty.
        ToastUtil.toast(this, TextUtils.isEmpty(msg) ? "重启报事失败" : msg);
    }

    @Override
    public void doEvaluatePatrolSuccess(boolean success) {
        if (success) {
            ToastUtil.toast(this, "提交评价成功");
            mPage = 1;
            initData(3);
        } else {
            hideLoading();
            ToastUtil.toast(this, "提交评价失败");
        }
    }

    @Override
    public void doEvaluatePatrolError(String msg) {
        hideLoading();
        ToastUtil.toast(this, TextUtils.isEmpty(msg) ? "提交评价失败" : msg);
    }
}
