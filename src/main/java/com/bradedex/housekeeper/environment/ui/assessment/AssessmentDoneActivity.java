/*
 * Shows a paged, pull-to-refresh list of supplier assessment records this user has already handled
 * for one project, filtered by audit result. initView reads "pid" and "userid" from the intent
 * extras and, only when extras exist, calls initData to build the filter options, the adapter and
 * the listeners and to send the first request. Every load goes through request_Data, which reads
 * the shared fields currentPage, loadMore and statusBean to build the POST and to decide whether
 * the response replaces or extends the list. Tapping a row opens AssessmentAuditDetailActivity
 * with request code 100, and an OK result from it reloads from page one.
 */
package com.bradedex.housekeeper.environment.ui.assessment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.ListViewAdapter;
import com.bradedex.housekeeper.environment.bean.EvalMessageListEntity;
import com.bradedex.housekeeper.environment.bean.OperatorBean;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.ToastUtils;

/**
 * 供方考核已办记录
 */
public class AssessmentDoneActivity extends BaseActivity {

    @BindView(R.id.imageView1)
    AppCompatImageView imageView1;
    @BindView(R.id.status)
    AppCompatTextView status;
    @BindView(R.id.relative2)
    RelativeLayout relative2;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_layout)
    SwipeRefreshLayout smartLayout;

    //项目Id
    private String projectId = "";
    //用户Id
    private String userId = "";
    /**
     * Index of the filter option last picked; ListViewAdapter receives it to mark that row, and 0
     * is the "不限" entry.
     */
    private int check_position1 = 0;
    /**
     * Created as an empty placeholder in initData before the first request; request_Data calls
     * getName() on it, so it must be set before any load.
     */
    private OperatorBean statusBean; //审核状态
    //分页参数
    private int currentPage = 1;
    private int size = 10;

    private InnerAdapter innerAdapter;
    /**
     * True only after a load-more trigger. It decides whether an empty page ends paging or clears
     * the list.
     */
    private boolean loadMore = false;
    private ArrayList<OperatorBean> nameList = new ArrayList<>();
    /**
     * A new popup is created on every tap of the status label, and the item click listener
     * dismisses the current one.
     */
    private PopupWindow pop_micro;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_assessment_done;
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("已办记录");
        setTextTitleBold();
        showBackwardView(true);
        // Without extras initData never runs, so the list gets no adapter and no request is sent.
        if (getIntent() != null && getIntent().getExtras() != null) {
            projectId = getIntent().getExtras().getString("pid");
            userId = getIntent().getExtras().getString("userid");
            initData();
            initListener();
        }

    }


    @OnClick(R.id.status)
    public void onViewClicked() {
        showPopWindow(nameList);
    }

    private void initData() {
        // The adapter shows this view while the list is empty, and tapping it retries from page 1.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.common_loading_fail_layout, null);
        emptyView.setOnClickListener(view -> {
            currentPage = 1;
            request_Data();
        });

        // request_Data maps a filter to its pass value by the display name, not by the second
        // value such as "shtg", so changing a label here changes what is sent.
        statusBean = new OperatorBean("", "");
        nameList.add(new OperatorBean("不限", ""));
        nameList.add(new OperatorBean("审核通过", "shtg"));
        nameList.add(new OperatorBean("审核不通过", "shbtg"));

        innerAdapter = new InnerAdapter(new ArrayList<EvalMessageListEntity.DataBean>());
        innerAdapter.setEmptyView(emptyView);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(innerAdapter);

        smartLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.button_red));
        // The user must pull 500 pixels before a refresh fires.
        smartLayout.setDistanceToTriggerSync(500);
        smartLayout.setOnRefreshListener(() -> {
            loadMore = false;
            // request_Data clears the refreshing state as its first step, so this spinner is taken
            // down as soon as the request starts.
            smartLayout.setRefreshing(true);
            currentPage = 1;
            request_Data();
        });
        // Only clicks on R.id.ll arrive here, because convert registers only that child with
        // addOnClickListener.
        innerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll:
                    EvalMessageListEntity.DataBean dataBean = innerAdapter.getItem(position);
                    if (dataBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("messageId", dataBean.getId());
                        // Request code 100 must match the case in onActivityResult, or the list
                        // won't reload after the detail screen returns OK.
                        CommonUtil.gotoActivityWithDataForResult(AssessmentDoneActivity.this, AssessmentAuditDetailActivity.class, bundle, 100, false);
                    }
                    break;
            }
        });
        // The page is raised before the request. After page 1 is shown, the next scroll to the end
        // sends currentpage=2.
        innerAdapter.setOnLoadMoreListener(() -> {
            loadMore = true;
            currentPage++;
            request_Data();
        }, rv);
        request_Data();
    }

    private void showPopWindow(ArrayList<OperatorBean> nameList) {
        final View view = getLayoutInflater().inflate(R.layout.popupwindow_is_micro, null);

        // The popup is focusable, and with the background drawable set below, a tap outside it or
        // Back closes it.
        pop_micro = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0    /*00000000*/);
        // 设置BackgroundDrawable，否则点击外部区域无法使其dismiss
        pop_micro.setBackgroundDrawable(dw);
        // 设置popWindow的显示和消失动画
        pop_micro.setFocusable(true);
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        pop_micro.showAsDropDown(relative2);
        ListView lv_pop = (ListView) view.findViewById(R.id.lv_pop);
        final ListViewAdapter microAdapter = new ListViewAdapter(this, nameList, check_position1);
        lv_pop.setAdapter(microAdapter);
        microAdapter.notifyDataSetChanged();
        // For example, picking index 2 sets statusBean to "审核不通过", shows that label and reloads
        // page 1 with pass "0".
        lv_pop.setOnItemClickListener((adapterView, view1, i, l) -> {
            check_position1 = i;
            statusBean = nameList.get(i);
            loadMore = false;
            pop_micro.dismiss();
            currentPage = 1;
            status.setText(statusBean.getName());
            request_Data();
        });
    }

    /**
     * 获取已办数据
     */
    private void request_Data() {
        if (smartLayout != null && smartLayout.isRefreshing()) {
            smartLayout.setRefreshing(false);
        }
        String pass = "";
        // "审核通过" sends "1", "审核不通过" sends "0", and "不限" or the empty placeholder sends an empty
        // string, meaning no filter.
        if (statusBean.getName().equals("审核通过")) {
            pass = "1";
        } else if (statusBean.getName().equals("审核不通过")) {
            pass = "0";
        } else {
            pass = "";
        }

        // type is always 1 and size is always the literal 10, so the server returns pages of up to
        // ten records.
        OkGo.post(Constant.environment + "appController/supplier/evalMessageList")
                .params("userid", userId)
                .params("pid", projectId)
                .params("type", 1)
                .params("currentpage", currentPage)
                .params("size", 10)
                .params("pass", pass)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("wjx", s);
                            EvalMessageListEntity fromJson = GsonUtils.parseFromJson(s, EvalMessageListEntity.class);
                            // If isSuccess() is false the list stays as it is and no message is
                            // shown.
                            if (fromJson.isSuccess()) {
                                if (fromJson.getData() != null && fromJson.getData().size() > 0) {
                                    // Page 1 replaces the list, and later pages append. For
                                    // example, after a refresh, page 1 shows ten rows and page 2
                                    // adds the next ten below them.
                                    if (currentPage == 1) {
                                        innerAdapter.setNewData(fromJson.getData());
                                    } else {
                                        innerAdapter.addData(fromJson.getData());
                                        innerAdapter.loadMoreComplete();
                                    }
                                } else {
                                    // After a load-more, an empty page calls loadMoreEnd to stop
                                    // further paging. Otherwise the list is cleared so that the
                                    // empty view appears.
                                    if (loadMore) {
                                        innerAdapter.loadMoreEnd();
                                    } else {
                                        innerAdapter.setNewData(new ArrayList<>());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A parse or adapter exception inside the callback shows this toast
                            // instead of crashing the screen.
                            ToastUtils.show(AssessmentDoneActivity.this, "数据获取失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        if (loadMore && currentPage > 1) {
                            currentPage--;
                            innerAdapter.loadMoreFail();
                        }
                        // A network or HTTP failure leaves the list unchanged and only shows a
                        // toast.
                        ToastUtils.show(AssessmentDoneActivity.this, "网络错误");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 100 reloads, the same way a pull-to-refresh does.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    loadMore = false;
                    smartLayout.setRefreshing(true);
                    currentPage = 1;
                    request_Data();
                    break;
            }

        }
    }

    private void initListener() {

    }

    /**
     * Binds each record to item_assessment_layout. The class is static, so it uses the adapter's
     * mContext rather than the activity.
     */
    static class InnerAdapter extends BaseQuickAdapter<EvalMessageListEntity.DataBean, BaseViewHolder> {

        public InnerAdapter(List<EvalMessageListEntity.DataBean> data) {
            super(R.layout.item_assessment_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EvalMessageListEntity.DataBean item) {
            // Registering R.id.ll is what routes row taps to the item child click listener in
            // initData.
            helper.addOnClickListener(R.id.ll);
            AppCompatTextView tv_messageType = (AppCompatTextView) helper.getView(R.id.tv_messageType);
            AppCompatTextView tv_supplierName = (AppCompatTextView) helper.getView(R.id.tv_supplierName);
            AppCompatTextView tv_evaluateStartDate = (AppCompatTextView) helper.getView(R.id.tv_evaluateStartDate);
            AppCompatTextView tv_monthActualAmount = (AppCompatTextView) helper.getView(R.id.tv_monthActualAmount);
            AppCompatTextView tv_evaluateTotalScore = (AppCompatTextView) helper.getView(R.id.tv_evaluateTotalScore);
            AppCompatTextView tv_evaluateLevel = (AppCompatTextView) helper.getView(R.id.tv_evaluateLevel);
            AppCompatTextView tv_examineState = (AppCompatTextView) helper.getView(R.id.tv_examineState);
            AppCompatTextView tv_updateTime = (AppCompatTextView) helper.getView(R.id.tv_updateTime);
            tv_messageType.setText(item.getMessageType());
            tv_supplierName.setText(item.getSupplierName());
            tv_evaluateStartDate.setText(item.getEvaluateStartDate() + "评估");
            tv_monthActualAmount.setText("¥" + item.getMonthActualAmount());
            tv_evaluateTotalScore.setText(item.getEvaluateTotalScore() + "分");
            tv_evaluateLevel.setText(item.getEvaluateLevel());
            tv_examineState.setText(item.getExamineState());
            tv_updateTime.setText(item.getUpdateTime());
            // Only these three states set a colour. Any other state leaves the text colour as it
            // was, so a recycled row keeps the colour it had before.
            if ("审核不通过".equals(item.getExamineState())) {
                tv_examineState.setTextColor(mContext.getResources().getColor(R.color.them_jk_red));
            } else if ("审核通过".equals(item.getExamineState())) {
                tv_examineState.setTextColor(mContext.getResources().getColor(R.color.color_459920));
            } else if ("待审核".equals(item.getExamineState())) {
                tv_examineState.setTextColor(mContext.getResources().getColor(R.color.color_f2a83a));
            }
        }
    }

}
