/*
 * Shows one judgment step of a plan, read as a StepBean from the launching intent, and lets the
 * user pick one outcome from the step's parsed code content in a selection dialog. The pick is
 * sent through the presenter. executeNext then opens the screen that matches the next step's type,
 * or finishes with RESULT_OK when no next step comes back. When the step sets a GPS rate, initView
 * builds a GpsBean once. The first location fix then starts a Handler loop that re-reports the
 * latest coordinates every mDelayTime milliseconds until onDestroy removes it.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.Config.Config;
import com.bradedex.housekeeper.manoeuvre.bean.GpsBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.constract.JudgeContract;
import com.bradedex.housekeeper.manoeuvre.presenter.JudgePresenter;
import com.bradedex.housekeeper.manoeuvre.service.listener.OnItemClickListener;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.manoeuvre.widget.JudgeSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class JudgeActivity extends BaseActivity<JudgeContract.DataView, JudgePresenter> implements JudgeContract.DataView {

    /**
     * Step shown on this screen. It is null when the extra is missing; then the titles stay unset
     * and no GPS bean is built.
     */
    private StepBean info;
    @BindView(R.id.text_true)
    TextView textTrue;
    @BindView(R.id.text_hint)
    TextView textHint;
    @BindView(R.id.textresource)
    TextView textresource;
    /**
     * Time the screen was set up, in epoch milliseconds; it is set here but not read anywhere in
     * this class.
     */
    private long usetime = 0;
    /**
     * Interval between GPS reports in milliseconds, set by needUploadGps. It stays 0 when the rate
     * unit is neither 0 nor 1, and 0 turns reporting off.
     */
    private int mDelayTime;
    /**
     * -1 means no fix has arrived yet; reportGps sends nothing while either coordinate still holds
     * it.
     */
    private double mLatitudes = -1;
    private double mLongitudes = -1;
    private GpsBean mGpsBean;
    /**
     * Guards startTime so that repeated location callbacks start only one report loop.
     */
    private boolean mIsGgpsReporting = false;
    private Handler mHander = new Handler();
    /**
     * Reports and then re-posts itself, so reports repeat every mDelayTime until onDestroy removes
     * the callback.
     */
    private Runnable mGpsRunable = new Runnable() {
        @Override
        public void run() {
            reportGps();
            mHander.postDelayed(this, mDelayTime);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public JudgePresenter initPresenter() {
        return new JudgePresenter(this);
    }

    @Override
    protected void initView() {
        MyApplication.getInstance().addActivity(this);
        usetime = System.currentTimeMillis();
        // getExtras() must be non-null here; an intent without extras throws.
        info = (StepBean) getIntent().getExtras().getSerializable("steplist");
        if (info != null) {
            textresource.setText(info.getPlanTypeName());
            textHint.setText(getStepShowTitle(info));
        }

        // needUploadGps also fills mDelayTime and mGpsBean, which reportGps and startTime depend
        // on later.
        boolean uploadGps = needUploadGps();
        if (uploadGps) {
            checkInitGPS();
        }
    }

    /**
     * Puts the default attendance location and a full-width comma before the step description when
     * a location is set. For example, location "A" and description "B" give "A，B".
     */
    private String getStepShowTitle(StepBean bean) {
        if (!TextUtils.isEmpty(bean.getAttendanceDefaultLocation())) {
            return bean.getAttendanceDefaultLocation() + "，" + bean.getStepDescriptionForApp();
        }
        return bean.getStepDescriptionForApp();
    }

    /**
     * Nothing happens when the step has no parsed code content. Otherwise the dialog lists its
     * items, and picking one closes the dialog and submits that item.
     */
    @OnClick({R.id.text_true})
    @Override
    public void onClick(View v) {
        //跳转事件
        StepBean.CodeContent content = info.getParsedCodeContent();
        if (content != null) {
            JudgeSelectDialog dialog = new JudgeSelectDialog(this, content.getList());
            dialog.show();
            dialog.setListener(new OnItemClickListener<StepBean.CodeContentItem>() {
                @Override
                public boolean onItemClick(StepBean.CodeContentItem codeContentItem, int position) {
                    dialog.dismiss();
                    onJudgeItemClick(codeContentItem);
                    return false;
                }
            });
        }

    }

    /**
     * Builds a request that records the chosen item's accessId as the next step id. It adds a
     * single resource entry of type 5, marked with trueOrFalse 1, with empty content and URL.
     */
    private void onJudgeItemClick(StepBean.CodeContentItem codeContentItem) {
        HttpResourceBean bean = new HttpResourceBean();
        HttpResourceBean.DataBean data = new HttpResourceBean.DataBean();
        data.setPlanId(info.getPlanId());
        data.setStepId(info.getStepId());
        // accessId + "" turns the value into a String, so 12 becomes "12".
        data.setNextStepId(codeContentItem.accessId + "");
        List<HttpResourceBean.DataBean.ResourceListBean> ls = new ArrayList<HttpResourceBean.DataBean.ResourceListBean>();

        HttpResourceBean.DataBean.ResourceListBean bean1 = new HttpResourceBean.DataBean.ResourceListBean();
        bean1.setContent("");
        bean1.setResourceType(5);
        bean1.setResourceUrl("");
        bean1.setTrueOrFalse(1);

        ls.add(bean1);
        data.setResourceList(ls);
        bean.setData(data);
        presenter.execute(bean);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_judge;
    }

    /**
     * Closes any progress dialog and shows the server message after the failure prefix.
     */
    @Override
    public void executeError(String errorcode, String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "选择失败" + msg);
    }

    /**
     * Response to execute. A non-null step goes into a Bundle under Config.BUNDLESTEP and is
     * passed to the screen for its type; type 3 and any type without a case open nothing. A null
     * step means the plan has no further step.
     */
    @Override
    public void executeNext(StepBean info) {
        if (info != null) {
            Bundle b = new Bundle();
            b.putSerializable(Config.BUNDLESTEP, info);
            switch (info.getStepType()) {
                case 1:
                    //nfc扫码
                    CommonUtil.gotoActivityWithData(JudgeActivity.this, ManoeuvreNfcActivity.class, b, true);
                    break;
                case 2:
                    //推送可查看的资源
                    CommonUtil.gotoActivityWithData(JudgeActivity.this, ManoeuvreResourceActivity.class, b, true);
                    break;
                case 4:
                    //定制现场复勘扫码
                    CommonUtil.gotoActivityWithData(JudgeActivity.this, ManoeuvreNfcActivity.class, b, true);
                    break;
                case 5:
                    //定制现场复勘判断
                    CommonUtil.gotoActivityWithData(JudgeActivity.this, JudgeActivity.class, b, true);
                    break;
                case 6:
                    //电梯接管信息确认
                    CommonUtil.gotoActivityWithData(JudgeActivity.this, Summary_ElevatorActivity.class, b, true);
                    break;
                case 7:
                    //获取后台反馈的人员资源
                    CommonUtil.gotoActivityWithData(JudgeActivity.this, ManoeuvreTotalAllocationsActivity.class, b, true);
                    break;
                case 8:
                    //人员资源分配
                    CommonUtil.gotoActivityWithData(JudgeActivity.this, ManoeuvreAllocationActivity.class, b, true);
                    break;
                case 9:
                    //填写计划记录
                    CommonUtil.gotoActivityWithData(JudgeActivity.this, FeedbackActivity.class, b, true);
                    break;
            }
        } else {
            ToastUtil.toast(this, "步骤执行完成");
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * Each fix overwrites the stored coordinates. Only the first fix starts the report loop; later
     * fixes are picked up by the next scheduled report.
     */
    @Override
    protected void onReceiveLocation(double latitudes, double longitudes) {
        super.onReceiveLocation(latitudes, longitudes);
        mLatitudes = latitudes;
        mLongitudes = longitudes;
        if (mIsGgpsReporting == false) {
            mIsGgpsReporting = true;
            startTime();
        }
    }

    /**
     * Sends the latest fix in the reused mGpsBean. It is skipped until a fix has arrived and both
     * the bean and the presenter exist.
     */
    private void reportGps() {
        Log.d("gps2", "reportGps mLatitudes: " + mLatitudes + " mLongitudes: " + mLongitudes);
        if (mLatitudes == -1 || mLongitudes == -1 || mGpsBean == null || presenter == null) {
            return;
        }
        // Longitude comes first: latitude 30.5 and longitude 104.1 give "104.1,30.5".
        String latitudeAndLongitude = mLongitudes + "," + mLatitudes;
        mGpsBean.getData().setLatitudeAndLongitude(latitudeAndLongitude);
        presenter.reportGps(mGpsBean);
    }

    /**
     * Converts the step's GPS rate to milliseconds according to its unit. Unit 0 is minutes, so
     * rate 2 gives 2*60*1000 = 120000; unit 1 is seconds, so rate 2 gives 2000. Only a positive
     * interval builds the GpsBean and returns true.
     */
    private boolean needUploadGps() {
        if (null != info) {
            int tag = info.getGpsRateUnit();
            if (tag == 0) {  //min
                int i = info.getGpsRate() * 60 * 1000;
                mDelayTime = i;
            } else if (tag == 1) {  //second
                int i = info.getGpsRate() * 1000;
                mDelayTime = i;
            }

            if (mDelayTime > 0) {
                mGpsBean = new GpsBean();
                GpsBean.DataBean dataBean = new GpsBean.DataBean();

                dataBean.setPlanId(info.getPlanId());
                dataBean.setPlanTypeId(info.getPlanType());
                dataBean.setPlanTypeName(info.getPlanTypeName());
                dataBean.setStepId(info.getStepId());
                dataBean.setStepName(info.getStepOverview());

                String stepLeaderId = info.getStepLeaderId();
                String stepLeaderName = info.getStepLeaderName();
                // Falls back to the signed-in user's id and name when the step has no leader set.
                String funUserId = TextUtils.isEmpty(stepLeaderId)?MyApplication.getUserId_2():stepLeaderId;
                String funUserName = TextUtils.isEmpty(stepLeaderName)?MyApplication.getUserName():stepLeaderName;

                dataBean.setFunUserId(funUserId);
                dataBean.setFunUserName(funUserName);
                dataBean.setFunUserDepartment(info.getFunctionalDepartmentName());
                mGpsBean.setData(dataBean);
                return true;
            }
        }
        return false;
    }


    /**
     * Sends one report right away, then schedules the repeating runnable. It does nothing when
     * needUploadGps built no bean, so the loop never runs without one.
     */
    private void startTime() {
        if (mGpsBean == null) {
            return;
        }

        reportGps();
        if (null != mHander) {
            mHander.postDelayed(mGpsRunable, mDelayTime);
        }
    }

    /**
     * Removing the runnable stops the loop, so it does not keep posting after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mHander) {
            mHander.removeCallbacks(mGpsRunable);
        }
    }
}
