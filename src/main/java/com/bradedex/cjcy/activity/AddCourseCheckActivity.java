/*
 * Collects the details of one document handover for a project stage and submits them to one of
 * four server endpoints, chosen by the page type that the launcher puts in the intent. toActivity
 * stores that type and a stage bean in the intent. initializationLayout reads them back to set the
 * title and to keep the stage whose id goes into every submission. Picking files uploads them at
 * once, and the appendix ids the server returns collect in mAppendixId. When the save button is
 * pressed, the submit method matching the type checks the required fields in a fixed order, joins
 * the ids with underscores and posts the form. The screen closes only when the response reports
 * serviceSuccess as true.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.AppendixInfoInfoVoListBean;
import com.bradedex.cjcy.bean.UndertakeStateBean;
import com.bradedex.cjcy.bean.UpdateFileBean;
import com.bradedex.cjcy.pop.SexUtils;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.cjcy.utils.SoftInputUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.saas.report.util.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

public class AddCourseCheckActivity extends BaseActivity implements NavigationView.OnNacigationSaveCallback,
        SexUtils.OnSexClickListener, NavigationView.OnNacigationTitleCallback {

    /**
     * Intent extra key under which toActivity stores the page type. getIntentType reads it back
     * with a default of 0.
     */
    public static String ACTIVITY_TYPE = "ACTIVITY_TYPE";

    /**
     * Page type values compared by getIntentType callers. Only 1, 2 and 3 are tested explicitly,
     * so INFORMATION_TYPE, the missing-extra default 0 and any other number all fall into the
     * final else branches and get the same title and endpoint.
     */
    public static int COURSE_TYPE = 1;

    public static int COMMENT_TYPE = 2;

    public static int HAND_OVER_TYPE = 3;

    /**
     * Never compared directly. It reaches submitInformaition only because every value other than
     * 1, 2 and 3 takes the else branch.
     */
    public static int INFORMATION_TYPE = 4;


    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and read as plain text when
     * a submit method builds its request.
     */
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.edt_add_information_name)
    EditText edtAddInformationName;
    @BindView(R.id.edt_add_information_num)
    EditText edtAddInformationNum;
    @BindView(R.id.edt_connect_address)
    EditText edtConnectAddress;
    @BindView(R.id.edt_hand_over_name)
    EditText edtHandOverName;
    @BindView(R.id.edt_hand_over_number)
    EditText edtHandOverNumber;
    @BindView(R.id.edt_join_name)
    EditText edtJoinName;
    @BindView(R.id.edt_join_number)
    EditText edtJoinNumber;
    @BindView(R.id.edt_meeting_summary)
    EditText edtMeetingSummary;

    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_add_information_connect_time)
    TextView tvAddInformationConnectTime;
    @BindView(R.id.tv_meeting_summary_num)
    TextView tvMeetingSummaryNum;
    @BindView(R.id.tv_information_is_full)
    TextView tvInformationIsFull;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;

    /**
     * Built once in initTimeSelect and shown when the connect-time text is tapped. Its callback
     * writes the formatted choice into tvAddInformationConnectTime, which the submit methods then
     * require to be non-empty.
     */
    TimePickerView pvTime;

    /**
     * Request code handed to FilePicker. onActivityResult ignores results that do not carry it.
     */
    private static final int REQUEST_CODE_CHOOSE = 10;

    /**
     * Server-side ids of uploaded attachments, filled by updateImg's success callback and joined
     * with "_" into appendixIdsStr by every submit method. A new pick clears it, so only the ids
     * of the latest batch are sent. The list is also cleared in onDestroy.
     */
    private List<String> mAppendixId = new ArrayList<>();

    /**
     * Stage bean passed in by toActivity. Each submit sends its getStageId() as the stageId
     * parameter.
     */
    private UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean mContent; // 节点的状态

    /**
     * @param type 页面类型
     */
    public static void toActivity(Activity activity, int type, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean content) {
        // The bean is read back in initializationLayout with getSerializableExtra under the same
        // "bean" key, so the two key strings must stay in step.
        Intent intent = new Intent(activity, AddCourseCheckActivity.class);
        intent.putExtra(ACTIVITY_TYPE, type);
        intent.putExtra("bean", content);
        activity.startActivity(intent);
    }

    private int getIntentType() {
        // Returns 0 when the extra is absent, which selects the last else branch in both the title
        // chain and onSaveBackClick.
        return getIntent().getIntExtra(ACTIVITY_TYPE, 0);
    }


    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        // Read before any submit can run, because every submit method dereferences mContent for
        // the stage id.
        mContent = (UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean) getIntent().getSerializableExtra("bean");
        // Chooses the title text by page type. The same if-chain order is repeated in
        // onSaveBackClick, so a page titled for one stage always posts to that stage's endpoint.
        if (getIntentType() == COURSE_TYPE) {
            titleBar.setTitle("进场查验-资料新增");
        } else if (getIntentType() == COMMENT_TYPE) {
            titleBar.setTitle("预点评-资料新增");
        } else if (getIntentType() == HAND_OVER_TYPE) {
            titleBar.setTitle("交房点评-资料新增");
        } else {
            titleBar.setTitle("资料移交及用印-资料新增");
        }


        // Turns the title bar's save button into the confirm action. Its click arrives in
        // onSaveBackClick, and the back arrow arrives in onBackClick through the second callback.
        titleBar.setSave("确定");
        titleBar.setSaveVISIBLE(View.VISIBLE);
        titleBar.setSaveColor(getResources().getColor(R.color.red_d714));
        titleBar.setOnNavigationSave(this);
        titleBar.setOnNavigationCallback(this);

        // The picker must exist before the connect-time text can be tapped, so it is built during
        // layout setup rather than on demand.
        initTimeSelect();
    }

    @Override
    protected void initializationData() {
        // 初始化弹窗
        SexUtils.getInstance(this).initSexSelectPop();
        // Registers this activity so that the text chosen in the SexUtils popup comes back through
        // onSexClick and fills tvInformationIsFull. The submit methods map that text to
        // documentCompleteFlag.
        SexUtils.getInstance(this).setOnSexClickListener(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_course_check;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used. Every network call in this screen is made directly with OkGo.
        return null;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the @OnClick handler to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onSaveBackClick() {
        // Routes the confirm button to the submit for the page type. The branches are checked in
        // the same order as in initializationLayout, and type 0 or 4 both reach
        // submitInformaition.
        if (getIntentType() == COURSE_TYPE) {
            approach();
        } else if (getIntentType() == COMMENT_TYPE) {
            comment();
        } else if (getIntentType() == HAND_OVER_TYPE) {
            hand();
        } else {
            submitInformaition();
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick({R.id.tv_add_information_connect_time, R.id.tv_information_is_full, R.id.rlyt_file_update})
    public void onViewClicked(View view) {
        // Handles the three tappable areas: time selection, the completeness popup and the
        // file-upload row.
        switch (view.getId()) {
            case R.id.tv_add_information_connect_time:
                pvTime.show();
                // Hides the soft keyboard so it does not cover the picker that was just shown. The
                // same view is passed in the next case only as a window token source.
                SoftInputUtils.hideKeyboard(tvAddInformationConnectTime);
                break;
            case R.id.tv_information_is_full:
                SoftInputUtils.hideKeyboard(tvAddInformationConnectTime);
                // Anchors the completeness popup on the root layout. Its choice returns through
                // onSexClick.
                SexUtils.getInstance(this).showSelectSexPop(llytRoot);
                break;
            case R.id.rlyt_file_update:
                // Opens the file picker for at most 5 files limited to the listed extensions. The
                // chosen files come back to onActivityResult under REQUEST_CODE_CHOOSE.
                FilePicker.from(this)
                        .chooseForMimeType()
                        .setMaxCount(5)
                        .setFileTypes("doc", "png", "gif", "mp4", "pdf", "xls")
                        .requestCode(REQUEST_CODE_CHOOSE)
                        .start();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns early, so the shown file names and the collected ids stay as
        // they were.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // Joins the chosen file names with "|" and adds no separator after the last one. For
            // example, a.doc and b.png display as "a.doc|b.png", and a single file shows its bare
            // name. tvFileName shows only this batch, and mAppendixId is emptied for it.
            ArrayList<EssFile> essFiles = data.getParcelableArrayListExtra("extra_result_selection");
            StringBuilder stringBuilder = new StringBuilder();
            ArrayList<File> lists = new ArrayList<>();
            for (int i = 0; i < essFiles.size(); i++) {
                EssFile essFile = essFiles.get(i);
                File file = essFile.getFile();
                if (i == essFiles.size() - 1) {
                    stringBuilder.append(file.getName());
                } else {
                    stringBuilder.append(file.getName() + "|");
                }
                lists.add(file);
            }
            tvFileName.setText(stringBuilder.toString());
            // Uploading starts as soon as files are picked, so the ids are normally in mAppendixId
            // before the user presses confirm. A submit made while the upload is still running
            // sends only the ids already received.
            mAppendixId.clear();
            updateImg(lists);
        }
    }

    /**
     * Sends every file in one multipart POST under the repeated field name "file", with the ticket
     * in the userId header and caching off. A loading dialog stays up until either callback
     * dismisses it.
     */
    private void updateImg(ArrayList<File> files) {
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.UPLOAD_FILE)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .addFileParams("file", files)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        CommonUtil.dimissDialog();
                        // The layered null checks mean a body that does not parse, or that lacks
                        // data or resultData, adds no ids and shows no message.
                        UpdateFileBean updateFileBean = GsonUtils.parseFromJson(s, UpdateFileBean.class);
                        if (updateFileBean != null && updateFileBean.getData() != null && updateFileBean.getData().getResultData() != null) {
                            for (AppendixInfoInfoVoListBean appendixInfoInfoVoListBean : updateFileBean.getData().getResultData()) {
                                // Each returned appendix id is stored as its string form so that
                                // it can be joined directly into appendixIdsStr.
                                mAppendixId.add(appendixInfoInfoVoListBean.getAppendixId().toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed upload removes the dialog, clears the shown names and tells
                        // the user. No ids are added.
                        CommonUtil.dimissDialog();
                        tvFileName.setText("");
                        Toast.makeText(mActivity, "文件上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onSexClick(String pos) {
        // Shows the text chosen in the popup as given. The submits send "1" for
        // documentCompleteFlag only when this text equals "是" (yes), and send "0" for any other
        // text.
        tvInformationIsFull.setText(pos);
    }

    private void initTimeSelect() {
        // The selection callback formats the chosen date through fmortData and shows it. That text
        // is what the submits send as transferTime.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvAddInformationConnectTime.setText(fmortData(date));
            }
        });
        // TimePickerBuilder reads these flags as year, month, day, hour, minute and second. The
        // seconds wheel is hidden here, which matches the minute-precision pattern in fmortData.
        boolean[] booleans = {true, true, true, true, true, false};
        timePickerBuilder.setType(booleans);

        // Builds the picker once. Later taps on the time field reuse this instance.
        pvTime = timePickerBuilder.build();
    }

    private String fmortData(Date date) {
        // A new formatter is created on each call, giving a four-digit year, two-digit month and
        // day, 24-hour hour, and minutes, with seconds dropped.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(date);
    }


    //进场查验新增提交
    private void approach() {
        // All ten values are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String name = edtAddInformationName.getText().toString().trim();
        String num = edtAddInformationNum.getText().toString().trim();
        String address = edtConnectAddress.getText().toString().trim();
        String name1 = edtHandOverName.getText().toString().trim();
        String number1 = edtHandOverNumber.getText().toString().trim();
        String name2 = edtJoinName.getText().toString().trim();
        String connectTime = tvAddInformationConnectTime.getText().toString().trim();
        String number2 = edtJoinNumber.getText().toString().trim();
        String summary = edtMeetingSummary.getText().toString().trim();
        String informationIsFull = tvInformationIsFull.getText().toString().trim();
        // Checks stop at the first empty value and toast its prompt, in this order: handover
        // person, handover phone, document count, time, receiver, receiver phone, summary,
        // completeness. The document name and the address are never checked and may be sent empty.
        if (TextUtils.isEmpty(name1)) {
            Toast.makeText(mActivity, "请输入交接员名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(number1)) {
            Toast.makeText(mActivity, "请输入交接员手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(num)) {
            Toast.makeText(mActivity, "请输入资料数量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(connectTime)) {
            Toast.makeText(mActivity, "请选择时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(name2)) {
            Toast.makeText(mActivity, "请输入接收人名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(number2)) {
            Toast.makeText(mActivity, "请输入接收人手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(summary)) {
            Toast.makeText(mActivity, "请输入会议纪要", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(informationIsFull)) {
            Toast.makeText(mActivity, "请选择资料是否齐全", Toast.LENGTH_SHORT).show();
            return;
        }

        // Joins the collected ids with "_" and adds no trailing separator. For example, ids 12, 34
        // and 56 become "12_34_56", and an empty list sends an empty string.
        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < mAppendixId.size(); i++) {
            if (i == mAppendixId.size() - 1) {
                stringBuffer.append(mAppendixId.get(i));
            } else {
                stringBuffer.append(mAppendixId.get(i) + "_");
            }
        }

        CommonUtil.showDialog(mActivity);
        // Posts the form with caching off. The completeness text is turned into "1" or "0", and
        // the stage id comes from the intent bean.
        OkGo.<String>post(NetUrlUtils.HOME_ADD_APPROACH)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("documentName", name + "")
                .params("documentAmount", num)
                .params("stageId", mContent.getStageId() + "")
                .params("transferAddress", address + "")
                .params("transferTime", connectTime + "")
                .params("submitPersonName", name1 + "")
                .params("submitPhoneNo", number1 + "")
                .params("receivePersonName", name2 + "")
                .params("receivePhoneNo", number2 + "")
                .params("remark", summary + "")
                .params("appendixIdsStr", stringBuffer.toString())
                .params("documentCompleteFlag", "" + ("是".equals(informationIsFull) ? "1" : "0"))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        // The dialog is dismissed first, so it closes even when parsing fails
                        // afterwards.
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_ADD_APPROACH=" + s);
                            JSONObject jsonObject = new JSONObject(s);
                            // A missing or JSON-null serviceSuccess leaves this false. The user
                            // then sees the failure toast, and the screen stays open with its
                            // fields intact for another try.
                            boolean isDangQian = false;
                            if (jsonObject.has("serviceSuccess")) {
                                if (!jsonObject.isNull("serviceSuccess")) {
                                    isDangQian = jsonObject.getBoolean("serviceSuccess");
                                }
                            }
                            if (isDangQian) {
                                // The screen closes only when serviceSuccess is true. The toast
                                // still shows after finish because it is tied to the activity
                                // context rather than to a view.
                                finish();
                                Toast.makeText(mActivity, "创建成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity, "创建失败，请检查节点状态或刷新", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A body that is not JSON, or a serviceSuccess that is not a boolean,
                            // throws and lands here. The dialog closes and the failure toast is shown.
                            CommonUtil.dimissDialog();
                            Toast.makeText(mActivity, "创建失败，请检查节点状态或刷新", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        // A network or HTTP failure closes the dialog and shows the network-error
                        // toast. The entered fields are kept.
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //预点评新增接口
    private void comment() {
        // Same form as approach, sent to the HOME_COMMENT_ADD endpoint. The only other difference
        // is that the document count is checked before the handover phone.
        String name = edtAddInformationName.getText().toString().trim();
        String num = edtAddInformationNum.getText().toString().trim();
        String address = edtConnectAddress.getText().toString().trim();
        String name1 = edtHandOverName.getText().toString().trim();
        String number1 = edtHandOverNumber.getText().toString().trim();
        String name2 = edtJoinName.getText().toString().trim();
        String connectTime = tvAddInformationConnectTime.getText().toString().trim();
        String number2 = edtJoinNumber.getText().toString().trim();
        String summary = edtMeetingSummary.getText().toString().trim();
        String informationIsFull = tvInformationIsFull.getText().toString().trim();
        // Check order here: handover person, document count, handover phone, time, receiver,
        // receiver phone, summary, completeness. The first empty value stops the submit.
        if (TextUtils.isEmpty(name1)) {
            Toast.makeText(mActivity, "请输入交接员名称", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(num)) {
            Toast.makeText(mActivity, "请输入资料数量", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(number1)) {
            Toast.makeText(mActivity, "请输入交接员手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(connectTime)) {
            Toast.makeText(mActivity, "请选择时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(name2)) {
            Toast.makeText(mActivity, "请输入接收人名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(number2)) {
            Toast.makeText(mActivity, "请输入接收人手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(summary)) {
            Toast.makeText(mActivity, "请输入会议纪要", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(informationIsFull)) {
            Toast.makeText(mActivity, "请选择资料是否齐全", Toast.LENGTH_SHORT).show();
            return;
        }

        StringBuffer stringBuffer = new StringBuffer();
        // Same underscore join as in approach. An empty id list gives an empty appendixIdsStr.
        for (int i = 0; i < mAppendixId.size(); i++) {
            if (i == mAppendixId.size() - 1) {
                stringBuffer.append(mAppendixId.get(i));
            } else {
                stringBuffer.append(mAppendixId.get(i) + "_");
            }
        }
        CommonUtil.showDialog(mActivity);
        // Same parameters as approach, posted to HOME_COMMENT_ADD. The order of the params calls
        // does not change the form that is sent.
        OkGo.<String>post(NetUrlUtils.HOME_COMMENT_ADD)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("documentName", name + "")
                .params("documentAmount", num)
                .params("stageId", mContent.getStageId() + "")
                .params("transferAddress", address + "")
                .params("transferTime", connectTime + "")
                .params("submitPersonName", name1 + "")
                .params("submitPhoneNo", number1 + "")
                .params("receivePersonName", name2 + "")
                .params("receivePhoneNo", number2 + "")
                .params("remark", summary + "")
                .params("documentCompleteFlag", "" + ("是".equals(informationIsFull) ? "1" : "0"))
                .params("appendixIdsStr", stringBuffer.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            // The log label is shared with approach, so entries from the different
                            // endpoints look the same in the log.
                            LogUtils.e("TAG", "HOME_ADD_APPROACH=" + s);
                            JSONObject jsonObject = new JSONObject(s);
                            boolean isDangQian = false;
                            // Same success rule: only a present, non-null, true serviceSuccess
                            // closes the screen.
                            if (jsonObject.has("serviceSuccess")) {
                                if (!jsonObject.isNull("serviceSuccess")) {
                                    isDangQian = jsonObject.getBoolean("serviceSuccess");
                                }
                            }
                            if (isDangQian) {
                                finish();
                                Toast.makeText(mActivity, "创建成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity, "创建失败，请检查节点状态或刷新", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            CommonUtil.dimissDialog();
                            Toast.makeText(mActivity, "创建失败，请检查节点状态或刷新", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //交房点评新增接口
    private void hand() {
        // Same body as comment, including its check order, posted to HOME_HAND_ADD instead.
        String name = edtAddInformationName.getText().toString().trim();
        String num = edtAddInformationNum.getText().toString().trim();
        String address = edtConnectAddress.getText().toString().trim();
        String name1 = edtHandOverName.getText().toString().trim();
        String number1 = edtHandOverNumber.getText().toString().trim();
        String name2 = edtJoinName.getText().toString().trim();
        String connectTime = tvAddInformationConnectTime.getText().toString().trim();
        String number2 = edtJoinNumber.getText().toString().trim();
        String summary = edtMeetingSummary.getText().toString().trim();
        String informationIsFull = tvInformationIsFull.getText().toString().trim();
        // The first empty value in the order person, count, phone, time, receiver, receiver phone,
        // summary, completeness stops the submit with its prompt.
        if (TextUtils.isEmpty(name1)) {
            Toast.makeText(mActivity, "请输入交接员名称", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(num)) {
            Toast.makeText(mActivity, "请输入资料数量", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(number1)) {
            Toast.makeText(mActivity, "请输入交接员手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(connectTime)) {
            Toast.makeText(mActivity, "请选择时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(name2)) {
            Toast.makeText(mActivity, "请输入接收人名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(number2)) {
            Toast.makeText(mActivity, "请输入接收人手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(summary)) {
            Toast.makeText(mActivity, "请输入会议纪要", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(informationIsFull)) {
            Toast.makeText(mActivity, "请选择资料是否齐全", Toast.LENGTH_SHORT).show();
            return;
        }

        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < mAppendixId.size(); i++) {
            if (i == mAppendixId.size() - 1) {
                stringBuffer.append(mAppendixId.get(i));
            } else {
                stringBuffer.append(mAppendixId.get(i) + "_");
            }
        }
        CommonUtil.showDialog(mActivity);
        // Only the endpoint differs from the other submits. All the other parameters come from the
        // same fields.
        OkGo.<String>post(NetUrlUtils.HOME_HAND_ADD)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("documentName", name + "")
                .params("documentAmount", num)
                .params("stageId", mContent.getStageId() + "")
                .params("transferAddress", address + "")
                .params("transferTime", connectTime + "")
                .params("submitPersonName", name1 + "")
                .params("submitPhoneNo", number1 + "")
                .params("receivePersonName", name2 + "")
                .params("receivePhoneNo", number2 + "")
                .params("remark", summary + "")
                .params("appendixIdsStr", stringBuffer.toString())
                .params("documentCompleteFlag", "" + ("是".equals(informationIsFull) ? "1" : "0"))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_ADD_APPROACH=" + s);
                            JSONObject jsonObject = new JSONObject(s);
                            boolean isDangQian = false;
                            // A response without serviceSuccess, or with it set to null, counts as
                            // a failure here too.
                            if (jsonObject.has("serviceSuccess")) {
                                if (!jsonObject.isNull("serviceSuccess")) {
                                    isDangQian = jsonObject.getBoolean("serviceSuccess");
                                }
                            }
                            if (isDangQian) {
                                finish();
                                Toast.makeText(mActivity, "创建成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity, "创建失败，请检查节点状态或刷新", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            CommonUtil.dimissDialog();
                            Toast.makeText(mActivity, "创建失败，请检查节点状态或刷新", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //资料交接及用印申请
    private void submitInformaition() {
        // Reached for type 4 and for any unmatched type, including a missing extra. It uses the
        // same check order as approach and posts to HOME_EXCEL_RECEIVER.
        String name = edtAddInformationName.getText().toString().trim();
        String num = edtAddInformationNum.getText().toString().trim();
        String address = edtConnectAddress.getText().toString().trim();
        String name1 = edtHandOverName.getText().toString().trim();
        String number1 = edtHandOverNumber.getText().toString().trim();
        String name2 = edtJoinName.getText().toString().trim();
        String connectTime = tvAddInformationConnectTime.getText().toString().trim();
        String number2 = edtJoinNumber.getText().toString().trim();
        String summary = edtMeetingSummary.getText().toString().trim();
        String informationIsFull = tvInformationIsFull.getText().toString().trim();
        // The first empty required value stops the submit. The document name and the address are
        // not checked.
        if (TextUtils.isEmpty(name1)) {
            Toast.makeText(mActivity, "请输入交接员名称", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(number1)) {
            Toast.makeText(mActivity, "请输入交接员手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(num)) {
            Toast.makeText(mActivity, "请输入资料数量", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(connectTime)) {
            Toast.makeText(mActivity, "请选择时间", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(name2)) {
            Toast.makeText(mActivity, "请输入接收人名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(number2)) {
            Toast.makeText(mActivity, "请输入接收人手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(summary)) {
            Toast.makeText(mActivity, "请输入会议纪要", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(informationIsFull)) {
            Toast.makeText(mActivity, "请选择资料是否齐全", Toast.LENGTH_SHORT).show();
            return;
        }

        // Same underscore join of the uploaded ids as in the other submits.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < mAppendixId.size(); i++) {
            if (i == mAppendixId.size() - 1) {
                stringBuffer.append(mAppendixId.get(i));
            } else {
                stringBuffer.append(mAppendixId.get(i) + "_");
            }
        }
        CommonUtil.showDialog(mActivity);
        // Uses the same parameter set as the other three submits, so a change to the form usually
        // has to be made in all four methods.
        OkGo.<String>post(NetUrlUtils.HOME_EXCEL_RECEIVER)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("documentName", name + "")
                .params("documentAmount", num)
                .params("stageId", mContent.getStageId() + "")
                .params("transferAddress", address + "")
                .params("transferTime", connectTime + "")
                .params("submitPersonName", name1 + "")
                .params("submitPhoneNo", number1 + "")
                .params("receivePersonName", name2 + "")
                .params("receivePhoneNo", number2 + "")
                .params("remark", summary + "")
                .params("appendixIdsStr", stringBuffer.toString())
                .params("documentCompleteFlag", "" + ("是".equals(informationIsFull) ? "1" : "0"))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_ADD_APPROACH=" + s);
                            JSONObject jsonObject = new JSONObject(s);
                            boolean isDangQian = false;
                            // Only an explicit true closes the screen. Any other outcome keeps the
                            // user on the form.
                            if (jsonObject.has("serviceSuccess")) {
                                if (!jsonObject.isNull("serviceSuccess")) {
                                    isDangQian = jsonObject.getBoolean("serviceSuccess");
                                }
                            }
                            if (isDangQian) {
                                finish();
                                Toast.makeText(mActivity, "创建成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity, "创建失败，请检查节点状态或刷新", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Parse errors close the dialog and show the failure toast, as in the
                            // other submits.
                            CommonUtil.dimissDialog();
                            Toast.makeText(mActivity, "创建失败，请检查节点状态或刷新", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is created with the field and never reassigned, so this check always passes.
        // Clearing it drops the collected ids along with the screen.
        if (mAppendixId != null) {
            mAppendixId.clear();
        }
    }
}
