/*
 * Shows fitment statistics for the current user's organisation. initView opens a loading dialog
 * and asks the presenter for data keyed by the user's left org id. The presenter answers through
 * getDataResultNext or getDataResultError, and both close the dialog. On success, only the first
 * row is shown: counts in the header and side labels, three rate rings and two progress bars.
 * Rates arrive as percent strings, which are turned into integers for the rings and bars.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.fitment.bean.StatisticsBean;
import com.bradedex.housekeeper.fitment.constract.StatisticsConstract;
import com.bradedex.housekeeper.fitment.persenter.StatisticsPersenter;
import com.bradedex.housekeeper.fitment.util.LogUtil;
import com.bradedex.housekeeper.fitment.widget.CircularProgressView;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import www.jinke.com.library.db.UserInfo;

public class FitmentStatisticsActivity extends BaseActivity<StatisticsConstract.View, StatisticsPersenter> implements StatisticsConstract.View {


    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.households)
    TextView households;
    @BindView(R.id.fitwaring)
    ImageView fitwaring;
    @BindView(R.id.violation)
    TextView violation;
    @BindView(R.id.text_violation)
    TextView textViolation;
    @BindView(R.id.fitrectification)
    ImageView fitrectification;
    @BindView(R.id.rectification)
    TextView rectification;
    @BindView(R.id.text_rectification)
    TextView textRectification;
    @BindView(R.id.text_percentage_complete)
    TextView textPercentageComplete;
    @BindView(R.id.bar_percentage_complete)
    ProgressBar barPercentageComplete;
    @BindView(R.id.wancheng)
    TextView wancheng;
    @BindView(R.id.text_violating_complete)
    TextView textViolatingComplete;
    @BindView(R.id.bar_violating_complete)
    ProgressBar barViolatingComplete;
    @BindView(R.id.weigui)
    TextView weigui;
    @BindView(R.id.rl_violation)
    RelativeLayout rlViolation;
    @BindView(R.id.project_cirprogressView)
    CircularProgressView projectCirprogressView;
    @BindView(R.id.text_project_complete)
    TextView textProjectComplete;
    @BindView(R.id.text_project_no)
    TextView textProjectNo;
    @BindView(R.id.img_project_shouldno)
    ImageView imgProjectShouldno;
    @BindView(R.id.text_project_shouldno)
    TextView textProjectShouldno;
    @BindView(R.id.rl_inspec)
    RelativeLayout rlInspec;
    @BindView(R.id.service_cirprogressView)
    CircularProgressView serviceCirprogressView;
    @BindView(R.id.text_service_complete)
    TextView textServiceComplete;
    @BindView(R.id.text_service_no)
    TextView textServiceNo;
    @BindView(R.id.text_service_shouldno)
    TextView textServiceShouldno;
    @BindView(R.id.service)
    RelativeLayout service;
    @BindView(R.id.order_cirprogressView)
    CircularProgressView orderCirprogressView;
    @BindView(R.id.text_order_complete)
    TextView textOrderComplete;
    @BindView(R.id.text_order_no)
    TextView textOrderNo;
    @BindView(R.id.text_order_shouldno)
    TextView textOrderShouldno;
    @BindView(R.id.order)
    RelativeLayout order;
    @BindView(R.id.yxNum)
    TextView yxNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_statistics;
    }

    @Override
    public StatisticsPersenter initPresenter() {
        return new StatisticsPersenter(this);
    }

    @Override
    protected void initView() {
        setTitle("装修统计");
        showBackwardViewIco(R.drawable.back_image);
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        // The dialog opened here is closed only by the two result callbacks, so any new result
        // path must also cancel it.
        UIUtils.showLoadingProgressDialog(this, "数据加载中");
        // Assumes the stored user info is present; the org id it returns is the only query
        // parameter.
        presenter.getData(userInfo.getLeftOrgId());
    }

    @Override
    protected void onBackward(View backwardView) {
        // Runs the base handling first, then closes the screen.
        super.onBackward(backwardView);
        finish();
    }


    @Override
    public void getDataResultNext(StatisticsBean obj) {
        // Dismissed before parsing, so the dialog still closes if anything below throws.
        UIUtils.cancelProgressDialog();
        try {
            // Only the first row is used. An empty row list throws here and ends up at the catch,
            // which shows a toast.
            StatisticsBean.RowsBean rowsbean = obj.getRows().get(0);

            // With total set to 100, each ring's process value reads directly as a percentage.
            projectCirprogressView.setTotal(100);
            orderCirprogressView.setTotal(100);
            serviceCirprogressView.setTotal(100);

            projectCirprogressView.setmProcessColor(getResources().getColor(R.color.them_jk_red));
            // The percent sign is stripped, the rest is parsed as a double, and the fraction is
            // truncated. For example, "87.5%" becomes "87.5", then 87.5, then 87.
            projectCirprogressView.setProcess(Double.valueOf(rowsbean.getEngineeringRate().replace("%","")).intValue());

            serviceCirprogressView.setmProcessColor(getResources().getColor(R.color.color_FFC529));

            // For the order and service rings, the colour is set after the value here, whereas the
            // project ring sets its colour first.
            orderCirprogressView.setProcess(Double.valueOf(obj.getRows().get(0).getOrderRate().replace("%","")).intValue());
            orderCirprogressView.setmProcessColor(getResources().getColor(R.color.color_298CFF));


            serviceCirprogressView.setProcess(Double.valueOf(obj.getRows().get(0).getServiceRate().replace("%","")).intValue());

            //  表头展示
            projectName.setText(rowsbean.getProjectName());
            households.setText(rowsbean.getHouseNo());
            yxNum.setText(rowsbean.getYxNum());

            //  左侧展示
            textViolation.setText(rowsbean.getWeiHouseNum());
            textRectification.setText(rowsbean.getZhengNum());
            textProjectNo.setText(rowsbean.getEngineeringShiNum());
            textProjectShouldno.setText(rowsbean.getEngineeringYingNum());
            textServiceNo.setText(rowsbean.getServiceShiNum());
            textServiceShouldno.setText(rowsbean.getServiceYingNum());
            textOrderNo.setText(rowsbean.getOrderShiNum());
            textOrderShouldno.setText(rowsbean.getOrderYingNum());

            //  环形图中展示
            textProjectComplete.setText( rowsbean.getEngineeringRate());
            textServiceComplete.setText(rowsbean.getServiceRate());
            textOrderComplete.setText(rowsbean.getOrderRate());

            textPercentageComplete.setText(rowsbean.getWanRate());
            // The bar takes the same truncated integer, so "66.7%" gives progress 66 against the
            // bar's maximum.
            barPercentageComplete.setProgress(Double.valueOf(rowsbean.getWanRate().replace("%","")).intValue());

            textViolatingComplete.setText(rowsbean.getWeiZhangRate());
            barViolatingComplete.setProgress(Double.valueOf(rowsbean.getWeiZhangRate().replace("%","")).intValue());


        }catch (Exception e){
            LogUtil.showLog(e.getLocalizedMessage());
            ToastUtil.toast(FitmentStatisticsActivity.this,"数据异常");
        }


    }

    @Override
    public void getDataResultError(String code, String msg) {
        // Only closes the dialog and shows the message. The views are left as they were.
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }
}
