/*
 * Collects the fields of a new meeting record for the project stage passed in through toActivity,
 * lets the user pick a meeting time and attach up to five files, then posts the record to one of
 * two endpoints chosen by the int extra stored under ACTIVITY_TYPE. Picking files starts an upload
 * at once; a new pick empties mAppendixId and its upload adds the returned appendix ids. A later
 * tap on the save button joins those ids into appendixIdsStr, so an attachment is sent only if its
 * upload has answered before that tap. Both submit paths run the same checks and show a dialog
 * while the request runs. They close the screen only when the JSON reply carries serviceSuccess
 * set to true.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.cjcy.utils.SoftInputUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.saas.report.util.GsonUtils;
import com.bradedex.housekeeper.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

/**
 * 新增会议
 */

public class AddMeetingActivity extends BaseActivity implements NavigationView.OnNacigationTitleCallback {


    /**
     * Key of the int extra read by getIntentType; a missing extra reads as 0, so every value other
     * than MEETING_TYPE takes the handover path with its own title and endpoint.
     */
    public static String ACTIVITY_TYPE = "ACTIVITY_TYPE";//会议类型
    public static int MEETING_TYPE = 1;//启动会-会议
    public static int INFORMATION_HAND_OVER_TYPE = 2;//资料及印鉴移交-会议新增

    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.tv_add_meeting_project_name)
    TextView tvAddMeetingProjectName;
    @BindView(R.id.edt_meeting_theme)
    EditText edtMeetingTheme;
    @BindView(R.id.edt_process_id)
    EditText edtProcessId;
    @BindView(R.id.edt_meeting_summary)
    EditText edtMeetingSummary;
    @BindView(R.id.edt_meeting_personnel)
    EditText edtMeetingPersonal;
    @BindView(R.id.tv_meeting_summary_num)
    TextView tvMeetingSummaryNum;//会议纪要长度
    @BindView(R.id.tv_file_name)
    TextView tvFileName;//已选文件名
    /**
     * Passed to FilePicker and compared in onActivityResult, so only results from that picker are
     * read as file selections.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    @BindView(R.id.tv_meeting_time)
    TextView tvMeetingTime;//会议时间
    @BindView(R.id.edt_meeting_address)
    EditText edtMeetingAddress;//会议地址
    /**
     * Built once by initTimeSelect during initializationLayout; onViewClicked calls show on it
     * when the time field is tapped.
     */
    TimePickerView pvTime;//时间选择器
    /**
     * Read in initializationLayout from the serializable "bean" extra; its project name fills the
     * header, and its project number and stage id go into both submit requests.
     */
    private UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean mContent;
    /**
     * Appendix ids returned by the upload endpoint, appended on each successful upload and emptied
     * on each new pick and in onDestroy, so a second round of picking replaces the ids of the first.
     */
    private List<String> mAppendixId = new ArrayList<>();

    /**
     * @param activity    当前的activity
     * @param ActivityID  当前新增的会议类型
     * @param projectName 当前选择的项目
     */
    public static void toActivity(Activity activity, int ActivityID, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean projectName) {
        // Puts the meeting type and the project stage bean on the intent under the keys that
        // getIntentType and initializationLayout read back.
        Intent intent = new Intent(activity, AddMeetingActivity.class);
        intent.putExtra(ACTIVITY_TYPE, ActivityID);
        // Read back with getSerializableExtra under the same "bean" key and cast to the stage bean
        // type.
        intent.putExtra("bean", projectName);
        activity.startActivity(intent);
    }

    //判断当前交接会议类型
    private int getIntentType() {
        // Returns 0 when the extra is absent, which callers treat as the handover type.
        return getIntent().getIntExtra(ACTIVITY_TYPE, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // AddMeetingActivity_ViewBinding; every method that touches those view fields relies on
        // this binding.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_meeting;
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        // Sizes the placeholder view to the system status bar height so the title bar starts just
        // below it.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        statusBarView.getLayoutParams().height = statusBarHeight;
        mContent = (UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean) getIntent().getSerializableExtra("bean");
        // Only MEETING_TYPE gets the start-meeting title; any other value, 0 included, gets the
        // handover title.
        if (getIntentType() == MEETING_TYPE) {//启动会-会议
            titleBar.setTitle("启动会-会议新增");
        } else {
            titleBar.setTitle("资料移交以及用印-会议新增");
        }
        titleBar.setOnNavigationCallback(this);
        titleBar.setSave("确定");
        titleBar.setSaveColor(getResources().getColor(R.color.red_d714));
        titleBar.setSaveVISIBLE(View.VISIBLE);
        // The save button sends the form to the endpoint that matches the meeting type, using the
        // same check as the title above.
        titleBar.setOnNavigationSave(new NavigationView.OnNacigationSaveCallback() {
            @Override
            public void onSaveBackClick() {
                if (getIntentType() == MEETING_TYPE) {
                    submit();
                } else {
                    submitInformation();
                }
            }
        });
        // Leaves the project name line unchanged when no bean was passed.
        if (mContent != null) {
            tvAddMeetingProjectName.setText(mContent.getProjectName() + "");
        }
        // Creates pvTime here so the picker already exists on the first tap of the time field.
        initTimeSelect();
    }

    //资料及印鉴移交-会议新增
    private void submitInformation() {
        // Time comes from the text view filled by the picker, in the form yyyy-MM-dd HH:mm; the
        // other values come from the typed fields, with surrounding blanks removed.
        String meetingTheme = edtMeetingTheme.getText().toString().trim();//会议主题
        String meetingPerson = edtMeetingPersonal.getText().toString().trim();//会议人员
        String meetingTime = tvMeetingTime.getText().toString().trim();//会议时间
        String processId = edtProcessId.getText().toString().trim();//流程ID
        String meetingSummary = edtMeetingSummary.getText().toString().trim();//会议纪要
        String meetingAddress = edtMeetingAddress.getText().toString().trim();//会议地址
        // Checks run in a fixed order (theme, time, members, OA number, summary, address); the
        // first empty one shows its toast and ends the method, so the user sees one message per
        // tap.
        if (TextUtils.isEmpty(meetingTheme)) {
            Toast.makeText(mActivity, "请输入会议主题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(meetingTime)) {
            Toast.makeText(mActivity, "请选择时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(meetingPerson)) {
            Toast.makeText(mActivity, "请输入成员", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(processId)) {
            Toast.makeText(mActivity, "请输入OA编号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(meetingSummary)) {
            Toast.makeText(mActivity, "请输入会议纪要", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(meetingAddress)) {
            Toast.makeText(mActivity, "请输入会议地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins the uploaded ids with underscores and no trailing one: ids 12, 34 and 56 give
        // "12_34_56", and an empty list gives an empty string.
        StringBuffer appendixIds = new StringBuffer();
        for (int i = 0; i < mAppendixId.size(); i++) {
            if (i == mAppendixId.size() - 1) {
                appendixIds.append(mAppendixId.get(i));
            } else {
                appendixIds.append(mAppendixId.get(i) + "_");
            }
        }
        // The dialog opened here is closed in both onSuccess and onError.
        CommonUtil.showDialog(mActivity);
        // Posts to HOME_ADD_DATA_REMOVE. The single picked time is sent as both begin and end
        // time, approveStatus is always "1", and the current user name fills both createUser and
        // updateUser.
        OkGo.<String>post(NetUrlUtils.HOME_ADD_DATA_REMOVE)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("projectNo", mContent.getProjectNo() + "")
                .params("stageId", mContent.getStageId() + "")
                .params("meetingName", meetingTheme + "")
                .params("meetingBeginTime", meetingTime + "")
                .params("meetingEndTime", meetingTime + "")
                .params("meetingRemark", meetingSummary + "")
                .params("oaNo", processId + "")
                .params("meetingMember", meetingPerson + "")
                .params("approveStatus", "1")
                .params("meetingAddress", meetingAddress)
                .params("appendixIdsStr", appendixIds.toString())
                .params("createUser", CommonlyUtils.getUserInfo(mActivity).getUserName() + "")
                .params("updateUser", CommonlyUtils.getUserInfo(mActivity).getUserName() + "")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_START_ADD_MEETING=" + result);
                            // Success needs the serviceSuccess key to be present, non-null and
                            // true; a missing or null key counts as failure. A body that is not
                            // JSON throws into the catch, which leaves the screen open and shows a
                            // message after the dialog is already closed.
                            JSONObject object = new JSONObject(result);
                            boolean bool = object.has("serviceSuccess") && !object.isNull("serviceSuccess")
                                    && object.getBoolean("serviceSuccess");
                            if (bool) {
                                // finish runs first; the toast is still shown because mActivity
                                // remains a usable context for this call.
                                finish();
                                Toast.makeText(mActivity, "创建成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity, "创建失败，请检查节点状态或刷新", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(mActivity, "返回数据异常，请刷新确认是否创建成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network failure the screen stays open with its entered values, so
                        // the user can tap save again.
                        CommonUtil.dimissDialog();
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //启动会-会议提交
    private void submit() {
        // Reads the same fields as submitInformation, with the same formats and trimming.
        String meetingTheme = edtMeetingTheme.getText().toString().trim();//会议主题
        String meetingPerson = edtMeetingPersonal.getText().toString().trim();//会议人员
        String meetingTime = tvMeetingTime.getText().toString().trim();//会议时间
        String processId = edtProcessId.getText().toString().trim();//流程ID
        String meetingSummary = edtMeetingSummary.getText().toString().trim();//会议纪要
        String meetingAddress = edtMeetingAddress.getText().toString().trim();//会议地址
        // Same validation order and messages as the handover path: the first empty field stops the
        // submit.
        if (TextUtils.isEmpty(meetingTheme)) {
            Toast.makeText(mActivity, "请输入会议主题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(meetingTime)) {
            Toast.makeText(mActivity, "请选择时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(meetingPerson)) {
            Toast.makeText(mActivity, "请输入成员", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(processId)) {
            Toast.makeText(mActivity, "请输入OA编号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(meetingSummary)) {
            Toast.makeText(mActivity, "请输入会议纪要", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(meetingAddress)) {
            Toast.makeText(mActivity, "请输入会议地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // Builds the same underscore-joined id string as submitInformation from the ids uploaded
        // so far.
        StringBuffer appendixIds = new StringBuffer();
        for (int i = 0; i < mAppendixId.size(); i++) {
            if (i == mAppendixId.size() - 1) {
                appendixIds.append(mAppendixId.get(i));
            } else {
                appendixIds.append(mAppendixId.get(i) + "_");
            }
        }
        CommonUtil.showDialog(mActivity);
        // Same parameters and reply handling as submitInformation; only the endpoint,
        // HOME_START_ADD_MEETING, differs.
        OkGo.<String>post(NetUrlUtils.HOME_START_ADD_MEETING)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("projectNo", mContent.getProjectNo() + "")
                .params("stageId", mContent.getStageId() + "")
                .params("meetingName", meetingTheme + "")
                .params("meetingBeginTime", meetingTime + "")
                .params("meetingEndTime", meetingTime + "")
                .params("meetingRemark", meetingSummary + "")
                .params("oaNo", processId + "")
                .params("meetingMember", meetingPerson + "")
                .params("approveStatus", "1")
                .params("meetingAddress", meetingAddress)
                .params("appendixIdsStr", appendixIds.toString())
                .params("createUser", CommonlyUtils.getUserInfo(mActivity).getUserName() + "")
                .params("updateUser", CommonlyUtils.getUserInfo(mActivity).getUserName() + "")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_START_ADD_MEETING=" + result);
                            JSONObject object = new JSONObject(result);
                            boolean bool = object.has("serviceSuccess") && !object.isNull("serviceSuccess")
                                    && object.getBoolean("serviceSuccess");
                            if (bool) {
                                finish();
                                Toast.makeText(mActivity, "创建成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity, "创建失败，请检查节点状态或刷新", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(mActivity, "返回数据异常，请刷新确认是否创建成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Both views route here through debounced click listeners, so fast double taps do not open the
     * picker or the file chooser twice.
     */
    @OnClick({R.id.rlyt_file_update, R.id.tv_meeting_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_file_update:
                // Allows at most five files with the listed suffixes; the selection comes back in
                // onActivityResult under REQUEST_CODE_CHOOSE.
                FilePicker.from(this)
                        .chooseForMimeType()
                        .setMaxCount(5)
                        .setFileTypes("doc", "png", "gif", "mp4", "pdf", "xls")//支持的文件后缀
                        .requestCode(REQUEST_CODE_CHOOSE)
                        .start();
                break;
            case R.id.tv_meeting_time://选择时间
                // The keyboard is hidden so it does not cover the picker when a text field still
                // has focus.
                pvTime.show();
                SoftInputUtils.hideKeyboard(tvMeetingTime);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here and keeps the earlier file names and uploaded ids
        // unchanged.
        if (resultCode != RESULT_OK) return;

        if (requestCode == REQUEST_CODE_CHOOSE) {
            // The picker returns its selection as a list of EssFile under the
            // "extra_result_selection" key.
            ArrayList<EssFile> files = data.getParcelableArrayListExtra("extra_result_selection");
            ArrayList<File> mPicList = new ArrayList<>();
            StringBuilder stringBuffer = new StringBuilder();
            // File names are joined with "|" for display: picking a.pdf and b.png shows
            // "a.pdf|b.png". The matching File objects are collected for the upload.
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i).getFile();
                if (i == files.size() - 1) {
                    stringBuffer.append(file.getName());
                } else {
                    stringBuffer.append(file.getName() + "|");
                }
                mPicList.add(file);
            }
            tvFileName.setText(stringBuffer.toString());
            // The upload starts right after the pick, not at submit time.
            mAppendixId.clear();
            updateImg(mPicList);
        }
    }

    /*
        上传附件
     */
    private void updateImg(ArrayList<File> mPicList) {
        CommonUtil.showDialog(mActivity);
        // Sends every selected file in one multipart request under the same "file" field, with the
        // ticket in the userId header.
        OkGo.<String>post(NetUrlUtils.UPLOAD_FILE).headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .addFileParams("file", mPicList)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        CommonUtil.dimissDialog();
                        UpdateFileBean bean = GsonUtils.parseFromJson(result, UpdateFileBean.class);
                        // Adds ids only when the reply parses and carries a result list; otherwise
                        // nothing is added and no message is shown.
                        if (bean != null && bean.getData() != null && bean.getData().getResultData() != null) {
                            List<AppendixInfoInfoVoListBean> list = bean.getData().getResultData();
                            for (AppendixInfoInfoVoListBean data : list) {
                                // Each id is stored as text so both submit methods can join the
                                // ids into one string.
                                mAppendixId.add(data.getAppendixId().toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed upload closes the dialog, clears the file names shown and tells
                        // the user; no ids are added.
                        CommonUtil.dimissDialog();
                        tvFileName.setText("");
                        Toast.makeText(mActivity, "附件上传失败，请重新选择", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected BasePresenter loadPresenter() {
        // This screen has no presenter; all network calls are made directly from the activity.
        return null;
    }

    @Override
    public void onBackClick() {
        finish();
    }


    @Override
    protected void initializationData() {
    }

    //时间选择器
    private void initTimeSelect() {
        TimePickerBuilder builder = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvMeetingTime.setText(fmortData(date));
            }
        });
        // The six flags choose the picker columns in the library's order (year, month, day, hour,
        // minute, second); seconds are left out to match the minute-level format of fmortData.
        boolean[] booleans = new boolean[6];
        booleans[0] = true;
        booleans[1] = true;
        booleans[2] = true;
        booleans[3] = true;
        booleans[4] = true;
        booleans[5] = false;
        builder.setType(booleans);
        pvTime = builder.build();
    }


    //转化时间类型
    private String fmortData(Date date) {
        // The pattern gives a 24-hour time with zero-padded fields, so a pick of 9:05 in the
        // evening shows as 21:05.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAppendixId != null) {
            // Empties the id list when the screen is destroyed.
            mAppendixId.clear();
        }
    }
}
