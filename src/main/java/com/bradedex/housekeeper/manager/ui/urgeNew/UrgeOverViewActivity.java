/*
 * Shows a month's fee-collection overview: the figures arrive as text from the presenter, and a
 * chart page in the WebView shows the counts for each collection method. initView and
 * onViewClicked call loadingData, which shows a progress dialog and sends the user's org id, user
 * id, month and tab type. The presenter answers through getUrgeOverViewNext or
 * getUrgeOverViewError, which both close the dialog. On success the figures fill the text views,
 * the response is kept in bean, and setWebView reloads the local chart page. Myclient then reads
 * bean when the page finishes, so bean must be set before the page loads.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.UrgeOverViewBean;
import com.bradedex.housekeeper.manager.constract.UrgeOverViewConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.UrgeOverViewPresenter;
import com.bradedex.housekeeper.manager.ui.UrgeListActivity;
import com.bradedex.housekeeper.manager.utils.DateUtils;
import com.bradedex.housekeeper.manager.widget.OverviewDialog;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity;
import com.bradedex.housekeeper.utils.VipUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

/*催费新版 概览*/

/**
 * 催费概览
 */
public class UrgeOverViewActivity extends BaseActivity<UrgeOverViewConstract.View, UrgeOverViewPresenter> implements UrgeOverViewConstract.View {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_urge_task)
    TextView tvUrgeTask;
    @BindView(R.id.tv_suit_task)
    TextView tvSuitTask;
    @BindView(R.id.viewPet1)
    View viewPet1;
    @BindView(R.id.viewPet2)
    View viewPet2;
    @BindView(R.id.houseFinish)
    TextView houseFinish;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.Upgrade)
    TextView Upgrade;
    @BindView(R.id.TaskFinish)
    TextView TaskFinish;
    @BindView(R.id.undo)
    TextView undo;
    @BindView(R.id.urgeNumber)
    TextView urgeNumber;
    @BindView(R.id.taskTotal)
    TextView taskTotal;
    @BindView(R.id.houseTotal)
    TextView houseTotal;
    @BindView(R.id.houseManager)
    TextView houseManager;
    @BindView(R.id.llHouse)
    LinearLayout llHouse;
    @BindView(R.id.rl_select)
    LinearLayout rlSelect;
    @BindView(R.id.textMonth)
    TextView textMonth;
    @BindView(R.id.selectMonth)
    TextView selectMonth;
    @BindView(R.id.houseFinishHint)
    TextView houseFinishHint;
    @BindView(R.id.houseTotalHint)
    TextView houseTotalHint;
    @BindView(R.id.houseManagerHint)
    TextView houseManagerHint;
    @BindView(R.id.EndHint)
    TextView EndHint;
    @BindView(R.id.UpgradelHint)
    TextView UpgradelHint;
    @BindView(R.id.TaskFinishHint)
    TextView TaskFinishHint;
    @BindView(R.id.undoHint)
    TextView undoHint;
    @BindView(R.id.undoImage)
    ImageView undoImage;
    @BindView(R.id.urgeNumberHint)
    TextView urgeNumberHint;
    @BindView(R.id.taskTotalHint)
    TextView taskTotalHint;
    @BindView(R.id.rlMonth)
    RelativeLayout rlMonth;
    @BindView(R.id.llNumber)
    LinearLayout llNumber;
    @BindView(R.id.rlurgeNumber)
    RelativeLayout rlurgeNumber;
    @BindView(R.id.rlundo)
    RelativeLayout rlundo;
    @BindView(R.id.rltotalNumber)
    RelativeLayout rltotalNumber;
    @BindView(R.id.rlTaskFinish)
    LinearLayout rlTaskFinish;
    @BindView(R.id.rlTaskEndPercent)
    LinearLayout rlTaskEndPercent;
    @BindView(R.id.rlpercentNumber)
    RelativeLayout rlpercentNumber;
    @BindView(R.id.percentImage)
    ImageView percentImage;
    @BindView(R.id.percentNumber)
    TextView percentNumber;
    @BindView(R.id.percentNumberHint)
    TextView percentNumberHint;
    @BindView(R.id.TaskFinishPercent)
    TextView TaskFinishPercent;
    @BindView(R.id.TaskEndPercent)
    TextView TaskEndPercent;
    @BindView(R.id.totalImage)
    ImageView totalImage;
    @BindView(R.id.totalNumber)
    TextView totalNumber;
    @BindView(R.id.totalNumberHint)
    TextView totalNumberHint;
    @BindView(R.id.rlhouseFinish)
    RelativeLayout rlhouseFinish;
    @BindView(R.id.textHint)
    TextView textHint;


    /**
     * Last successful response. Myclient.onPageFinished reads it to build the chart call, so it
     * must be assigned before setWebView starts loading the page.
     */
    private UrgeOverViewBean bean;


    /**
     * Selected month as "yyyy-MM", sent as the time field of every request and shown in textMonth;
     * both are updated together in showTimeDialog.
     */
    private String time;
    /**
     * True while the tv_suit_task tab is active. loadingData sends type "2" when it is true and
     * "3" when it is false, and it is passed on to UrgeListActivity.
     */
    private boolean isProject;
    /**
     * Set after starting RegisterFirmActivity and consumed once in onResume, so only a return from
     * the org switch triggers a reload; it is cleared first so later resumes do not fetch again.
     */
    private boolean isJumpProject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The presenter gets this view, and results come back through getUrgeOverViewNext or
     * getUrgeOverViewError.
     */
    @Override
    public UrgeOverViewPresenter initPresenter() {
        return new UrgeOverViewPresenter(this);
    }

    @BindView(R.id.urgeImage)
    ImageView urgeImage;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_backward)
    TextView tvBackward;
    @BindView(R.id.tx_project_switch)
    TextView txProjectSwitch;
    @BindView(R.id.layout_title_bar_line)
    TextView layoutTitleBarLine;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.relative)
    RelativeLayout relative;

    @Override
    protected void initView() {
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        txProjectSwitch.setText(userInfo.getLeftOrgName());
        // Defaults the month to the current one before the first request, so time is never null
        // when loadingData runs.
        time = DateUtils.getDateToString(new Date(), "yyyy-MM");
        textMonth.setText(time);
        loadingData();
        // Manager users see the number and household sections and the hint on the default tab; for
        // other users these keep the visibility set in the layout.
        if (VipUtils.isManger(this)) {
            llNumber.setVisibility(View.VISIBLE);
            llHouse.setVisibility(View.VISIBLE);
            textHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so the title reflects the stored user info after coming back
        // from the org switch.
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        txProjectSwitch.setText(userInfo.getLeftOrgName());
        if (isJumpProject) {
            isJumpProject = false;
            loadingData();
        }
    }

    /**
     * Builds the form map and posts it through the presenter. The dialog shown here is closed in
     * getUrgeOverViewNext or getUrgeOverViewError, so each request ends in one of those.
     */
    private void loadingData() {
        UIUtils.showLoadingProgressDialog(this, "加载中");
        Map<String, String> map = new HashMap<>();
        map.put("projectOrganizationId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("housekeeperUserId", CommonlyUtils.getUserInfo(this).getUserId());
        // The tab decides the type; the server receives "2" for the tv_suit_task tab and "3" for
        // the tv_urge_task tab.
        map.put("type", isProject ? "2" : "3");
        map.put("time", time);
        presenter.getUrgeOverView(HttpUtils.generateRequestBody(map));
    }

    /**
     * One handler for all clickable views, dispatching on the view id.
     */
    @OnClick({R.id.rlMonth, R.id.rltotalNumber, R.id.rlundo, R.id.rlurgeNumber, R.id.tv_backward,
            R.id.rlTaskFinish, R.id.rlpercentNumber, R.id.rlTaskEndPercent, R.id.tv_suit_task, R.id.tv_urge_task, R.id.tx_project_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlMonth://打开时间选择器
                showTimeDialog();
                break;
            case R.id.rltotalNumber: //欠费户数
                // The boolean picks the list kind (false here, true for rlurgeNumber), and
                // isProject carries the active tab into the list screen.
                UrgeListActivity.startActivity(this, false, isProject);
                break;
            case R.id.rlurgeNumber: //催费户数
                UrgeListActivity.startActivity(this, true, isProject);
                break;
            case R.id.tv_backward: //返回
                finish();
                break;
            case R.id.rlTaskFinish: //任务完成率
                // These dialogs show formula text only; the percentages themselves come from the
                // response, such as getAskpaymentDealRatio and getAskpaymentPayRatio.
                OverviewDialog.showDialog(this, "任务完成率=催费任务实际完成数/催费任务总数*100%");
                break;
            case R.id.rlTaskEndPercent: //催费任务完结率
                OverviewDialog.showDialog(this, "催费任务完结率=已缴费任务数/任务总数*100%");
                break;
            case R.id.rlpercentNumber: //日常催费完成率数
                // For example, 10 arrears households expect 40 collection attempts, and 30 actual
                // attempts would give 75%. The shown value comes from getDunSuccessRatio, not from
                // this text.
                OverviewDialog.showDialog(this, "日常催费完成率=欠费户数的实际催费次数/欠费户数应催费次数（即欠费户数*4）*100%");
                break;
            case R.id.rlundo: //待处理任务
                startActivity(new Intent(this, UrgeNewListActivity.class));
                break;
            case R.id.tv_suit_task: //法务任务
                // On this tab the sections are always shown, whatever the user's role, and the
                // data is reloaded with type "2".
                isProject = true;
                tvSuitTask.setTextColor(getResources().getColor(R.color.them_jk_red));
                viewPet2.setVisibility(View.VISIBLE);
                tvUrgeTask.setTextColor(getResources().getColor(R.color.six_three));
                viewPet1.setVisibility(View.INVISIBLE);
                llNumber.setVisibility(View.VISIBLE);
                llHouse.setVisibility(View.VISIBLE);
                textHint.setVisibility(View.VISIBLE);
                loadingData();
                break;
            case R.id.tv_urge_task:
                // On this tab the sections depend on the role: VISIBLE for managers and GONE for
                // others. The data is then reloaded with type "3".
                isProject = false;
                tvUrgeTask.setTextColor(getResources().getColor(R.color.them_jk_red));
                viewPet1.setVisibility(View.VISIBLE);
                tvSuitTask.setTextColor(getResources().getColor(R.color.six_three));
                viewPet2.setVisibility(View.INVISIBLE);
                if (VipUtils.isManger(this)) {
                    llNumber.setVisibility(View.VISIBLE);
                    llHouse.setVisibility(View.VISIBLE);
                    textHint.setVisibility(View.VISIBLE);
                } else {
                    llNumber.setVisibility(View.GONE);
                    llHouse.setVisibility(View.GONE);
                    textHint.setVisibility(View.GONE);
                }
                loadingData();
                break;
            case R.id.tx_project_switch:
                // Only navigates when a network is present; otherwise a toast is shown and
                // isJumpProject stays false, so onResume will not reload.
                if (NetWorksUtils.isConnected(this)) {
                    Intent intent = new Intent();
                    intent.setClass(this, RegisterFirmActivity.class);
                    intent.putExtra("firmSelect", "1");//跳转时区分集团还是项目  1 项目  2 集团
                    intent.putExtra("flag", "4");
                    startActivity(intent);
                    isJumpProject = true;
                } else {
                    ToastUtils.showShort(R.string.net_error);
                }
                break;
        }
    }

    /**
     * 打开时间选择器
     */
    private void showTimeDialog() {
        // The picker shows only year and month (setType enables the first two columns). A
        // selection formats the date to "yyyy-MM" for both the label and time, then reloads.
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textMonth.setText(DateUtils.getDateToString(date, "yyyy-MM"));
                time = DateUtils.getDateToString(date, "yyyy-MM");
                loadingData();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(17)// 标题上确定、取消按钮字体大小
                .setSubmitColor(getResources().getColor(R.color.white))// 确定按钮字体颜色
                .setCancelColor(getResources().getColor(R.color.color_ff9c9c))// 取消按钮字体颜色
                .setTitleBgColor(getResources().getColor(R.color.them_jk_red))// 标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.white))// 滚轮背景颜色 Night mode

                .setContentTextSize(18)
                .setBgColor(getResources().getColor(R.color.white))// 级联控件背景颜色 Night mode
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Outside taps do not dismiss the picker because setOutSideCancelable is false, so it
        // closes through its own buttons.
        timePickerView.show();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_urge_over_view;
    }

    @Override
    public void getUrgeOverViewNext(UrgeOverViewBean baseResponseBean) {
        // The dialog is closed first, so it goes away even when the response is null.
        UIUtils.cancelProgressDialog();
        // A null response leaves the earlier figures, bean and chart as they were.
        if (baseResponseBean != null) {
            houseManager.setText(baseResponseBean.getManagerNum());
            houseFinish.setText(baseResponseBean.getPayNumber());
            houseTotal.setText(baseResponseBean.getArrearsNum());
            totalNumber.setText(baseResponseBean.getNormalArrearsNumber());
            urgeNumber.setText(baseResponseBean.getZeroDunNum());
            percentNumber.setText(baseResponseBean.getDunSuccessRatio());
            taskTotal.setText(baseResponseBean.getToAskpayNum());
            undo.setText(baseResponseBean.getNotDealNum());
            Upgrade.setText(baseResponseBean.getUpgradeNum());
            TaskFinish.setText(baseResponseBean.getHaveDealNum());
            end.setText(baseResponseBean.getCompleteNum());
            TaskFinishPercent.setText(baseResponseBean.getAskpaymentDealRatio());
            TaskEndPercent.setText(baseResponseBean.getAskpaymentPayRatio());
            // Stored before setWebView because the chart call in onPageFinished reads these
            // counts.
            bean = baseResponseBean;
            // Each successful load sets up the WebView again and reloads the asset page, so the
            // chart is redrawn with the new counts.
            setWebView();
        }
    }

    @Override
    public void getUrgeOverViewError(String msg) {
        // On failure only the message is shown; the views and bean keep the values of the last
        // success.
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }


    /**
     * JavaScript must be enabled for the later javascript: call into the chart page to run. File
     * URL access lets the asset page reach other local files.
     */
    private void setWebView() {

        //设置webview属性
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        webView.setWebViewClient(new Myclient());
        webView.setWebChromeClient(new WebClient());

        webView.getSettings().setDefaultTextEncodingName("gb2312");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);

        // Loads the bundled chart page; onPageFinished fires after this load and pushes the data.
        webView.loadUrl("file:////android_asset/managerUrgeh5/housekeeperRush.html");

    }

    /**
     * Forwards loads into the same WebView and, once a page finishes, passes the bean counts to
     * the chart script.
     */
    class Myclient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MyLog.i(url);
            // Both branches load the URL in this view and return true, so the view does not
            // load it a second time itself.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                view.loadUrl(url);
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Calls changemyChartleft with an object literal mapping keys to counts: flsh lawyer,
            // phone, wechat, message, bf in-house, fwsj design and fcfh letter. Each value goes
            // through jsNumber, so a text of "12" becomes 12 and "abc" becomes null in the script.
            super.onPageFinished(view, url);
            // 页面加载完成后把各催费方式的数量传给图表
            webView.loadUrl("javascript:changemyChartleft({flsh:" + jsNumber(bean.getLawyerNum()) + "" +
                    ",phone:" + jsNumber(bean.getPhoneNum()) + "" +

                    ",wechat:" + jsNumber(bean.getWechatNum()) + "" +

                    ",message:" + jsNumber(bean.getMessageNum()) + "" +

                    ",bf:" + jsNumber(bean.getInHouseNum()) + "" +

                    ",fwsj:" + jsNumber(bean.getDesignNum()) + "" +

                    ",fcfh:" + jsNumber(bean.getLetterNum()) + "" +
                    "})");

        }

        /**
         * Load errors are only logged; the figures in the text views stay shown.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            MyLog.i(description);
        }

        /**
         * The default handling runs first, and the error is then logged.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            MyLog.i(error.toString());
        }
    }

    /**
     * Turns a response value into a JavaScript literal: null or text that does not parse becomes
     * the word null, and anything else becomes BigDecimal's string. For example, " 007 " trims and
     * parses to "7", and "1e3" gives "1E+3", which is still a valid number literal. Only numbers
     * or null are put into the script string this way.
     */
    private static String jsNumber(Object value) {
        if (value == null) {
            return "null";
        }
        try {
            return new BigDecimal(value.toString().trim()).toString();
        } catch (NumberFormatException e) {
            return "null";
        }
    }

    /**
     * Both overrides only call super, so titles and progress get the default handling.
     */
    private class WebClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    }
}
