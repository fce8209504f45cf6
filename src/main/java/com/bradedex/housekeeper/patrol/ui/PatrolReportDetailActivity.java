/*
 * Shows the details of one patrol report. Callers open it through startActivity with an order id
 * and a point name. initView builds a column of label and value rows holding placeholder text,
 * plus a radio row for pushing, then calls initData. initData shows a progress dialog and asks the
 * presenter for the report. On success the rows are filled from the returned bean, except the
 * point name, which comes from the intent. On error a toast is shown. The LoadingLayout's reload
 * action runs initData again.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.patrol.constract.ReportDetailContract;
import com.bradedex.housekeeper.patrol.presenter.ReportDetailPresenter;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.presenter.ReportViewPersenter;
import com.bradedex.housekeeper.report.ui.widget.ReportDetailTvView;
import com.bradedex.housekeeper.report.ui.widget.ReportRadioView;
import com.bradedex.housekeeper.report.ui.widget.ReportTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：报事详情页面
 */
public class PatrolReportDetailActivity extends BaseActivity<ReportDetailContract.View, ReportDetailPresenter> implements LoadingLayout.OnReloadListener, ReportDetailContract.View {
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.number_tv)
    TextView tvNumber;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private ReportTextView projectView, formView, typeView, postionView, unitView, phoneView, createView;
    private ReportTextView houseNumberView, appointmentView;
    private ReportTextView personView;
    private ReportRadioView pushView;
    private String orderId;
    private String dotName;

    /**
     * The extra keys "orderId" and "point_name" must match the ones read in initView.
     */
    public static void startActivity(Context context, String id, String dotName) {
        Intent intent = new Intent(context, PatrolReportDetailActivity.class);
        intent.putExtra("orderId", id);
        intent.putExtra("point_name",dotName);
        context.startActivity(intent);
    }

    @Override
    public ReportDetailPresenter initPresenter() {
        return new ReportDetailPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_report_detail;
    }

    @Override
    protected void initView() {
        setTitle("巡更报事详情");
        showBackwardView("", true);
        orderId = getIntent().getStringExtra("orderId");
        dotName = getIntent().getStringExtra("point_name");

        // Status 4 is set before the request. The callbacks later replace it with 0, 1 or 2.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);

        ReportViewPersenter persenter = new ReportViewPersenter();
        // The second argument is placeholder text, shown until getReportDetailSuccess sets real
        // values.
        projectView = persenter.getTextView(this, "报事项目", "项目");
        llContent.addView(projectView);
        formView = persenter.getTextView(this, "报事来源", "业主报事");
        llContent.addView(formView);
        typeView = persenter.getTextView(this, "报事分类", "物业-工程");
        llContent.addView(typeView);
        postionView = persenter.getTextView(this, "报事位置", "室内");
        llContent.addView(postionView);
        unitView = persenter.getTextView(this, "责任单位", "物业");
        llContent.addView(unitView);
        houseNumberView = persenter.getTextView(this, "点位名称", "点位名称");
        llContent.addView(houseNumberView);
        personView = persenter.getTextView(this, "报事人", "报事人");
        llContent.addView(personView);
        phoneView = persenter.getTextView(this, "联系电话", "13000000000");
        // Adds the icon_report_call drawable to the phone row's content TextView.
        ReportDetailTvView.modifyTextViewDrawable((TextView) phoneView.findViewById(R.id.content),
                ContextCompat.getDrawable(this, R.mipmap.icon_report_call),
                0);
        llContent.addView(phoneView);
        createView = persenter.getTextView(this, "报事时间", "报事时间");
        llContent.addView(createView);
        appointmentView = persenter.getTextView(this, "报事备注", "报事备注");
        llContent.addView(appointmentView);
        // Three parallel lists describe the radio options: checked flags, labels and values. Index
        // i in each list is the same option, so "推送" pairs with "1" and "不推送" pairs with "0".
        List<Boolean> linkList = new ArrayList<>();
        linkList.add(true);
        linkList.add(false);
        List<String> linkStrList = new ArrayList<>();
        linkStrList.add("推送");
        linkStrList.add("不推送");
        List<String> linkStrList2 = new ArrayList<>();
        linkStrList2.add("1");
        linkStrList2.add("0");
        pushView = persenter.getRadioView(this, "消息是否推送报事人", linkList.toArray(new Boolean[linkList.size()]),
                linkStrList.toArray(new String[linkStrList.size()]),
                linkStrList2.toArray(new String[linkStrList2.size()]), false);
        llContent.addView(pushView);
        initData();
    }

    private void initData() {
        // The dialog is closed in both the success and the error callback.
        UIUtils.showLoadingProgressDialog(this, "");
        presenter.getReportDetail(orderId);
    }

    @Override
    public void onReload(View v) {
        initData();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void getReportDetailSuccess(OrderListBean.RowsBean bean) {
        UIUtils.cancelProgressDialog();
        // With a null bean the status becomes 1 and every row keeps its placeholder.
        if (null == bean) {
            loadLayout.setStatus(1);
            return;
        }
        tvNumber.setText("报事编号：" + bean.orderId);
        //报事项目
        projectView.setData("报事项目", bean.projectName);
        //报事来源
        String sourceName = bean.sourceId == 1 ? "物业自查" : "业主报事";
        formView.setData("报事来源", sourceName);
        //报事分类
        typeView.setData("报事分类", bean.typeName);
        //位置
        String positionName = bean.fitRange == 2 ? "室内" : "公区";
        postionView.setData("报事位置", positionName);
        //责任单位
        unitView.setData("责任单位", bean.dutyName);
        //点位名称
        houseNumberView.setData("点位名称", dotName);
        //报事人
        personView.setData("报事人", bean.matterUser);
        //联系电话
        phoneView.setData("联系电话", bean.userTel);
        //报事时间
        createView.setData("报事时间", bean.foundTime);
        // The row created with the label "报事备注" is relabelled "报事内容" here and shows issueNote.
        appointmentView.setData("报事内容", bean.issueNote);
        // isPush is turned into its string form, the same form as the option values "1" and "0"
        // given when the row was built.
        pushView.setCheckStatus(bean.isPush + "");
        pushView.setAction(false);
        loadLayout.setStatus(0);
    }

    @Override
    public void getReportDetailError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
        // On error the status becomes 2, and the placeholders stay.
        loadLayout.setStatus(2);
    }
}
