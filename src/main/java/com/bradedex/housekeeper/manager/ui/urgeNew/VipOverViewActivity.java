/*
 * Shows a monthly VIP service summary for the logged-in housekeeper, comparing a chosen month with
 * the month before it. initView sets the current month and calls loadingData, which builds a
 * request from the stored user info, the month string and a type flag, then hands it to the
 * presenter. The presenter answers through getVipOverViewNext or getVipOverViewError, and both
 * close the loading dialog that loadingData opened. The two tabs change isProject and the month
 * picker changes timeString, and each then reloads, so these two fields are the state every
 * request reads. Other rows open dialogs that explain how each rate is calculated.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.VipOverViewBean;
import com.bradedex.housekeeper.manager.constract.VipOverViewConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.VipOverViewPresenter;
import com.bradedex.housekeeper.manager.utils.DateUtils;
import com.bradedex.housekeeper.manager.widget.OverviewDialog;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.ui.activity.vip.VipMyClientActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

public class VipOverViewActivity extends BaseActivity<VipOverViewConstract.View, VipOverViewPresenter> implements VipOverViewConstract.View {


    /**
     * ButterKnife injects these views from activity_vip_over_view. Fields without the last prefix
     * show the selected month, and fields with it show the month before.
     */
    @BindView(R.id.llStart)
    LinearLayout llStart;
    @BindView(R.id.rlService)
    RelativeLayout rlService;
    @BindView(R.id.rlundo)
    RelativeLayout rlundo;
    @BindView(R.id.rlTaskFinish)
    RelativeLayout rlTaskFinish;
    @BindView(R.id.rlTaskEndPercent)
    RelativeLayout rlTaskEndPercent;
    @BindView(R.id.taskTotal)
    TextView taskTotal;
    @BindView(R.id.taskTotalHint)
    TextView taskTotalHint;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.serviceHint)
    TextView serviceHint;
    @BindView(R.id.undo)
    TextView undo;
    @BindView(R.id.undoHint)
    TextView undoHint;
    @BindView(R.id.Upgrade)
    TextView Upgrade;
    @BindView(R.id.UpgradelHint)
    TextView UpgradelHint;
    @BindView(R.id.TaskFinish)
    TextView TaskFinish;
    @BindView(R.id.TaskFinishHint)
    TextView TaskFinishHint;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.EndHint)
    TextView EndHint;
    @BindView(R.id.llLastMonth)
    LinearLayout llLastMonth;
    @BindView(R.id.lasttaskTotal)
    TextView lasttaskTotal;
    @BindView(R.id.rllastService)
    RelativeLayout rllastService;
    @BindView(R.id.rllastTaskFinish)
    RelativeLayout rllastTaskFinish;
    @BindView(R.id.rllastTaskEndPercent)
    RelativeLayout rllastTaskEndPercent;

    @BindView(R.id.lasttaskTotalHint)
    TextView lasttaskTotalHint;
    @BindView(R.id.lastservice)
    TextView lastservice;
    @BindView(R.id.lastserviceHint)
    TextView lastserviceHint;
    @BindView(R.id.lastUpgrade)
    TextView lastUpgrade;
    @BindView(R.id.lastUpgradelHint)
    TextView lastUpgradelHint;
    @BindView(R.id.lastTaskFinish)
    TextView lastTaskFinish;
    @BindView(R.id.lastTaskFinishHint)
    TextView lastTaskFinishHint;
    @BindView(R.id.lastend)
    TextView lastend;
    @BindView(R.id.lastEndHint)
    TextView lastEndHint;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_select)
    LinearLayout rlSelect;
    @BindView(R.id.bar_percentage_complete)
    ProgressBar barPercentageComplete;

    /**
     * Holds the selected month in yyyy-MM form. It is sent as the time parameter and is the basis
     * for the previous-month label. initView sets it before the first load.
     */
    private String timeString;
    @BindView(R.id.textMonth)
    TextView textMonth;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.rlMonth)
    RelativeLayout rlMonth;
    @BindView(R.id.lasttime)
    TextView lasttime;
    @BindView(R.id.rlLastHouse)
    RelativeLayout rlLastHouse;
    @BindView(R.id.rlHouse)
    RelativeLayout rlHouse;
    @BindView(R.id.imageundo)
    ImageView imageundo;
    @BindView(R.id.undoImage)
    ImageView undoImage;
    @BindView(R.id.lastserviceImage)
    ImageView lastserviceImage;
    @BindView(R.id.serviceImage)
    ImageView serviceImage;
    @BindView(R.id.lastEndImage)
    ImageView lastEndImage;
    @BindView(R.id.tv_urge_task)
    TextView tvUrgeTask;
    @BindView(R.id.viewPet1)
    View viewPet1;
    @BindView(R.id.tv_suit_task)
    TextView tvSuitTask;
    @BindView(R.id.viewPet2)
    View viewPet2;
    /**
     * Starts false, so the first load sends type "3" for the urge tab. Tapping the suit tab sets
     * it true, which sends "2".
     */
    private boolean isProject;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public VipOverViewPresenter initPresenter() {
        // The presenter is given this activity as its view, so its results come back through
        // getVipOverViewNext and getVipOverViewError.
        return new VipOverViewPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("VIP概览");
        showBackwardViewIco(R.drawable.back_image);
        // The current month is formatted with the same yyyy-MM pattern that the picker callback
        // uses, so both paths produce timeString in the same shape.
        timeString = DateUtils.getDateToString(new Date(), "yyyy-MM");
        // The previous-month label is derived from timeString rather than from a second date, so
        // the two labels always stay one month apart.
        lasttime.setText(DateUtils.getLastMonth(timeString, "yyyy-MM"));
        time.setText(timeString);
        // This must run after timeString is set, because loadingData puts timeString into the
        // request.
        loadingData();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        // Closes the screen once the base class has handled the back icon.
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip_over_view;
    }

    @OnClick({R.id.rlService, R.id.rllastService, R.id.rlundo, R.id.rlHouse, R.id.rlLastHouse, R.id.rlTaskFinish, R.id.rllastTaskFinish, R.id.rlMonth, R.id.rlTaskEndPercent, R.id.rllastTaskEndPercent,
            R.id.tv_suit_task, R.id.tv_urge_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_suit_task:
                // Suit tab: it highlights itself, dims the urge tab, hides the arrow images and
                // reloads with type "2".
                isProject = true;
                tvSuitTask.setTextColor(getResources().getColor(R.color.them_jk_red));
                viewPet2.setVisibility(View.VISIBLE);

                tvUrgeTask.setTextColor(getResources().getColor(R.color.six_three));
                viewPet1.setVisibility(View.INVISIBLE);
                // These arrows are hidden because in this mode the rlundo row does nothing; its
                // click only navigates when isProject is false.
                undoImage.setVisibility(View.INVISIBLE);
                serviceImage.setVisibility(View.INVISIBLE);
                lastserviceImage.setVisibility(View.INVISIBLE);

                loadingData();
                break;
            case R.id.tv_urge_task:
                // Urge tab: it mirrors the suit branch and shows undoImage again, because rlundo
                // navigates once more in this mode.
                isProject = false;
                tvUrgeTask.setTextColor(getResources().getColor(R.color.them_jk_red));
                viewPet1.setVisibility(View.VISIBLE);

                tvSuitTask.setTextColor(getResources().getColor(R.color.six_three));
                viewPet2.setVisibility(View.INVISIBLE);
                undoImage.setVisibility(View.VISIBLE);
                serviceImage.setVisibility(View.INVISIBLE);


                loadingData();
                break;
            case R.id.rlService:
                //TODO 跳到服务0次list
                break;
            case R.id.rlundo:
                // Opens the client list only on the urge tab; on the suit tab the tap is ignored.
                if (!isProject) {
                    VipMyClientActivity.startActivty(this, false);
                }
                break;
            case R.id.rlTaskFinish:
            // The current-month row and the previous-month row share one explanation dialog, and
            // the same holds for the two cases below.
            case R.id.rllastTaskFinish:
                //查看服务完成率规则
                OverviewDialog.showDialog(this, "服务完成率=当月已服务户数/当月VIP客户户数*100%");
                break;
            case R.id.rlTaskEndPercent:
            case R.id.rllastTaskEndPercent:
                //查看服务满意度规则
                OverviewDialog.showDialog(this, "服务满意度=当月（“满意”评价数+“惊喜”评价数）/当月总评价总数*100%");
                break;
            case R.id.rlHouse:
            case R.id.rlLastHouse:
                //查看户均服务次数规则
                OverviewDialog.showDialog(this, "户均服务次数=当前月服务次数/当前月VIP客户数");
                break;
            case R.id.rlMonth://设置月份
                //弹框选择月份
                showTimeDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 显示时间选择器
     */
    private void showTimeDialog() {
        //弹出时间选择
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is formatted once for the label and again for timeString. The
                // previous-month label is then recomputed and the data reloaded for the new month.
                time.setText(DateUtils.getDateToString(date, "yyyy-MM"));
                timeString = DateUtils.getDateToString(date, "yyyy-MM");
                lasttime.setText(DateUtils.getLastMonth(timeString, "yyyy-MM"));
                loadingData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(17)
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.color_ff9c9c))
                .setTitleBgColor(getResources().getColor(R.color.them_jk_red))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .setBgColor(getResources().getColor(R.color.white))
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setRangDate(DateUtils.getVipMinMonth(), Calendar.getInstance())
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false).isDialog(false)
                .build();
        // A new picker is built on every tap, and its range runs from DateUtils.getVipMinMonth up
        // to the current month.
        pvTime.show();
    }

    private void loadingData() {
        // This loading dialog is closed only by one of the two presenter callbacks.
        UIUtils.showLoadingProgressDialog(this, "加载中");
        Map<String, String> map = new HashMap<>();
        // The organisation id and the user id both come from the saved login info, which is read
        // once for each key.
        map.put("projectOrganizationId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("housekeeperUserId", CommonlyUtils.getUserInfo(this).getUserId());
        // The type is "2" for the suit tab and "3" for the urge tab.
        map.put("type", isProject ? "2" : "3");
        map.put("time", timeString);
        // The map is sent as a request body, and the result arrives asynchronously through the
        // callbacks below.
        presenter.getVipOverView(HttpUtils.generateRequestBody(map));
    }

    @Override
    public void getVipOverViewNext(VipOverViewBean vipOverViewBean) {
        // The dialog is closed first, so it goes away even when the bean is null.
        UIUtils.cancelProgressDialog();
        // Hides the previous-month block when the previous-month label equals a fixed month
        // string. This check runs before the null test, so it applies even when no data came back.
        llLastMonth.setVisibility(lasttime.getText().toString().trim().equals("2020-12") ? View.GONE : View.VISIBLE);
        // A null result leaves the values from the previous load on screen.
        if (vipOverViewBean != null) {
            undo.setText(vipOverViewBean.getManagerNum());
            taskTotal.setText(vipOverViewBean.getServeHouseNum());
            service.setText(vipOverViewBean.getZeroServeNum());
            // The average service count gets a per-household unit appended, and the previous-month
            // value below does the same.
            Upgrade.setText(vipOverViewBean.getAverageServeNum() + "次/户");
            TaskFinish.setText(vipOverViewBean.getServeSuccessRatio());
            end.setText(vipOverViewBean.getServeSatisfyRatio());

            lasttaskTotal.setText(vipOverViewBean.getLastServeHouseNum());
            lastservice.setText( vipOverViewBean.getLastZeroServeNum());
            lastUpgrade.setText( vipOverViewBean.getLastAverageServeNum() + "次/户");
            lastTaskFinish.setText(vipOverViewBean.getLastServeSuccessRatio());
            lastend.setText(vipOverViewBean.getLastServeSatisfyRatio());

            // progressSecond stays 0 and is used only as the fallback secondary value when there
            // are no ratings.
            int progressMax = 0, progressSecond = 0;
            // The total of three-, four- and five-star ratings is used only when it is positive,
            // which avoids division by zero below.
            if ((vipOverViewBean.getFiveStar() + vipOverViewBean.getFourStar() + vipOverViewBean.getThreeStar()) > 0) {
                progressMax = vipOverViewBean.getFiveStar() + vipOverViewBean.getFourStar() + vipOverViewBean.getThreeStar();
            }
            // The bar is hidden when there are no ratings to split.
            barPercentageComplete.setVisibility(progressMax > 0 ? View.VISIBLE : View.GONE);
            // Primary progress is the three-star share, and secondary progress is the combined
            // three- and four-star share, so five-star fills the rest. For example, five=5, four=3
            // and three=2 give a total of 10, progress 20 and secondary 50. Integer division
            // truncates, so one of three gives 33.
            barPercentageComplete.setProgress(progressMax > 0 ? vipOverViewBean.getThreeStar() * 100 / progressMax : 0);
            barPercentageComplete.setSecondaryProgress(progressMax > 0 ? (vipOverViewBean.getFourStar() + vipOverViewBean.getThreeStar()) * 100 / progressMax : progressSecond);

        }

    }

    @Override
    public void getVipOverViewError(String msg) {
        // On failure the dialog is closed and the message is shown as a toast, while the displayed
        // figures stay unchanged.
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }
}
