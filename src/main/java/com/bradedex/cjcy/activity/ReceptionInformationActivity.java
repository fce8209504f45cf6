/*
 * Collects the receiving details for one document item and posts them to
 * NetUrlUtils.HOME_EXCEL_RECEIVER. The details are a count, address, handover and receiving
 * persons with phones, time, stage and completeness. Callers start it through toActivity, which
 * passes a heading and a ListBean as extras; initializationLayout reads them back and
 * initializationData builds the time picker, the SexUtils popup and the ProjectPeriodsPop. Taps on
 * the three selector rows open those pickers, whose callbacks write the choice into the views and,
 * for the stage, into mStageId. The title bar's save button runs onSubmit, which validates, sends
 * one request and closes the screen only when the server reports success.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.SearchResultBean;
import com.bradedex.cjcy.bean.UndertakeStateBean;
import com.bradedex.cjcy.pop.ProjectPeriodsPop;
import com.bradedex.cjcy.pop.SexUtils;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.cjcy.utils.SoftInputUtils;
import com.bradedex.cjcy.utils.SpSaveListUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.utils.StatusBarUtils;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

public class ReceptionInformationActivity extends BaseActivity implements
        NavigationView.OnNacigationSaveCallback, NavigationView.OnNacigationTitleCallback,
        ProjectPeriodsPop.OnProjectPeriodsListener
        , SexUtils.OnSexClickListener {


    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.tv_reception_information_name)
    TextView tvReceptionInformationName;
    @BindView(R.id.edt_reception_num)
    EditText edtReceptionNum;
    @BindView(R.id.tv_reception_time)
    TextView tvReceptionTime;
    @BindView(R.id.edt_reception_address)
    EditText edtReceptionAddress;
    @BindView(R.id.edt_hand_over_name)
    EditText edtHandOverName;
    @BindView(R.id.edt_hand_over_phone_number)
    EditText edtHandOverPhoneNumber;
    @BindView(R.id.edt_reception_name)
    EditText edtReceptionName;
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.tv_project_periods)
    TextView tvProjectPeriods;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.tv_is_full)
    TextView tvIsFull;
    /**
     * Item being received, read back from the "bean" extra in initializationLayout; onSubmit takes
     * its projectDocumentId for the request body.
     */
    private SearchResultBean.DataBean.PageBeanBean.ListBean mListBean;
    /**
     * Stage popup created in initializationData; onViewClicked shows it, so it must exist before
     * the stage row can be tapped.
     */
    private ProjectPeriodsPop mProjectPeriodsPop;

    /**
     * The extra keys must match those read by getInformationName and initializationLayout; the
     * bean travels as a Serializable extra.
     */
    public static void toActivity(Activity activity, String informationName, SearchResultBean.DataBean.PageBeanBean.ListBean bean) {
        Intent intent = new Intent(activity, ReceptionInformationActivity.class);
        intent.putExtra("informationName", informationName);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    /**
     * Returns null when the activity was started without this extra, which leaves the heading
     * blank.
     */
    public String getInformationName() {
        return getIntent().getStringExtra("informationName");
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_reception_information;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; the network request is made directly in onSubmit.
        return null;
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        // Sizes the placeholder view to the status bar height so the title bar starts below it.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        statusBarView.getLayoutParams().height = statusBarHeight;
        titleBar.setTitle("资料接受");
        titleBar.setSave("确认");
        titleBar.setSaveVISIBLE(View.VISIBLE);
        titleBar.setSaveColor(getResources().getColor(R.color.red_d714));
        // Back and save taps on the title bar come back to onBackClick and onSaveBackClick.
        titleBar.setOnNavigationCallback(this);
        titleBar.setOnNavigationSave(this);
        tvReceptionInformationName.setText(getInformationName());
        mListBean = (SearchResultBean.DataBean.PageBeanBean.ListBean) getIntent().getSerializableExtra("bean");
    }

    /**
     * Popups are obtained through getInstance and this activity registers itself as their
     * listener, so selections arrive in onSexClick and onProjectPeriods.
     */
    @Override
    protected void initializationData() {
        initTimeSelect();
        SexUtils.getInstance(mActivity).initSexSelectPop();
        SexUtils.getInstance(mActivity).setOnSexClickListener(this);

        // The stage list is scoped to the project number stored by SpSaveListUtils.
        mProjectPeriodsPop = ProjectPeriodsPop.getInstance(this, SpSaveListUtils.getProjectNo(mActivity));
        mProjectPeriodsPop.initProjectPeriods();
        mProjectPeriodsPop.setOnCheckCauseListener(this);
    }

    /**
     * Built by initTimeSelect and shown by onViewClicked, so it stays null until
     * initializationData has run.
     */
    TimePickerView pvTime;

    private void initTimeSelect() {
        //时间选择器
        TimePickerBuilder pvTimeBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvReceptionTime.setText(fmortData(date));
            }
        });
        // The flags choose the picker columns year, month, day, hour and minute, with seconds off,
        // matching the minute precision of fmortData.
        boolean[] boolData = {true, true, true, true, true, false};
        pvTimeBuilder.setType(boolData);
        pvTime = pvTimeBuilder.build();
    }

    private String fmortData(Date data) {

        // Uses the device's default locale and time zone; the result always has the 16-character
        // shape yyyy-MM-dd HH:mm with a 24-hour clock.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(data);
    }

    @Override
    public void onSaveBackClick() {
        onSubmit();
    }

    /**
     * Stage id taken from the last onProjectPeriods selection and sent as stageId; it stays null
     * until a stage is picked.
     */
    private String mStageId;

    /**
     * Checks run in a fixed order and stop at the first empty field, so each tap reports only one
     * missing value.
     */
    private void onSubmit() {
        String receptionNum = edtReceptionNum.getText().toString().trim();
        String receptionAddress = edtReceptionAddress.getText().toString().trim();
        String receptionTime = tvReceptionTime.getText().toString().trim();
        String handOverName = edtHandOverName.getText().toString().trim();
        String handOverPhoneNumber = edtHandOverPhoneNumber.getText().toString().trim();
        String receptionName = edtReceptionName.getText().toString().trim();
        String receptionPhoneNumber = edtPhoneNumber.getText().toString().trim();
        String isFull = tvIsFull.getText().toString().trim();


        if (StringUtils.isEmpty(receptionNum)) {
            ToastUtils.showShort("请输入资料数量");
            return;
        }
        if (StringUtils.isEmpty(receptionAddress)) {
            ToastUtils.showShort("请输入地址");
            return;
        }
        if (StringUtils.isEmpty(handOverName)) {
            ToastUtils.showShort("请输入交接人名称");
            return;
        }
        if (StringUtils.isEmpty(handOverPhoneNumber)) {
            ToastUtils.showShort("请输入交接人电话");
            return;
        }

        if (StringUtils.isEmpty(receptionName)) {
            ToastUtils.showShort("请输入接收人名称");
            return;
        }

        if (StringUtils.isEmpty(receptionPhoneNumber)) {
            ToastUtils.showShort("请输入接收人电话");
            return;
        }

        if (StringUtils.isEmpty(receptionTime)) {
            ToastUtils.showShort("请选择交接时间");
            return;
        }

        if (StringUtils.isEmpty(mStageId)) {
            ToastUtils.showShort("请选择项目阶段");
            return;
        }

        if (StringUtils.isEmpty(isFull)) {
            ToastUtils.showShort("请选择资料是否齐全");
            return;
        }
        // Exactly the text "是" gives flag 1; any other selected text gives 0.
        int isComplete = 0;
        if ("是".equals(isFull)) {
            isComplete = 1;
        } else {
            isComplete = 0;
        }

        String dtdd = "";

        // Builds a one-element array, so entering 3 sends
        // [{"actualDocumentAmount":"3","projectDocumentId":…,"documentCompleteFlag":1}], with the
        // count as a string. If building fails, dtdd stays empty and the request is still sent.
        try {
            JSONArray array = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("actualDocumentAmount", receptionNum);
            jsonObject.put("projectDocumentId", mListBean.getProjectDocumentId());
            jsonObject.put("documentCompleteFlag",  isComplete);
            array.put(jsonObject);
            dtdd = array.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The progress dialog is dismissed in both the success and error callbacks.
        CommonUtil.showDialog(mActivity);
        // The ticket goes in the userId header and every other value goes as a form param, with +
        // "" turning each into a string; NO_CACHE makes each submit a fresh request.
        OkGo.post(NetUrlUtils.HOME_EXCEL_RECEIVER)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("stageId", mStageId + "")
                .params("transferAddress", receptionAddress + "")
                .params("transferTime", receptionTime + "")
                .params("submitPersonName", handOverName + "")
                .params("submitPhoneNo", handOverPhoneNumber + "")
                .params("receivePersonName", receptionName + "")
                .params("receivePhoneNo", receptionPhoneNumber + "")
                .params("dtdd", dtdd)
                .cacheMode(CacheMode.NO_CACHE).execute(
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CommonUtil.dimissDialog();
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_ADD_APPROACH=" + s);
                            boolean isTrue = false;
                            JSONObject jsonObject = new JSONObject(s);
                            // A missing or null serviceSuccess counts as failure.
                            if (jsonObject.has("serviceSuccess") &&
                                    !jsonObject.isNull("serviceSuccess")) {
                                isTrue = jsonObject.getBoolean("serviceSuccess");
                            } else {
                                isTrue = false;
                            }

                            // Only a true flag closes the screen; otherwise the form keeps its
                            // values so the user can submit again.
                            if (isTrue) {
                                Toast.makeText(mActivity, "接收成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A response that is not valid JSON only dismisses the dialog, with no
                            // message shown.
                            CommonUtil.dimissDialog();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Transport failures only dismiss the dialog; the entered values are kept.
                        CommonUtil.dimissDialog();
                    }
                });


    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, since binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
    }

    /**
     * Hiding the keyboard first keeps it from covering the picker or popup that opens next.
     */
    @OnClick({R.id.tv_reception_time, R.id.tv_project_periods, R.id.tv_is_full})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reception_time:

                SoftInputUtils.hideKeyboard(tvReceptionTime);
                pvTime.show();
                break;
            case R.id.tv_project_periods:
                mProjectPeriodsPop.showSelectSexPop(llytRoot);
                break;
            case R.id.tv_is_full:
                SoftInputUtils.hideKeyboard(tvIsFull);
                SexUtils.getInstance(mActivity).showSelectSexPop(llytRoot);
                break;
        }
    }

    @Override
    public void onProjectPeriods(UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean bean) {
        // A blank stage number shows as empty text; each new selection replaces mStageId.
        tvProjectPeriods.setText(StringUtils.isEmpty(bean.getStageNo()) ? "" : bean.getStageNo() + "");
        mStageId = bean.getStageId();
    }

    @Override
    public void onSexClick(String sex) {
        // The chosen text is what onSubmit compares with "是" to set the completeness flag.
        tvIsFull.setText(sex);
    }
}
