/*
 * Runs a form that records one handover entry for the project stage passed in through the intent,
 * then posts it to the server. Two choice fields share one yes/no popup, a time picker fills the
 * handover time, a cause popup supplies the reason id, and picked files are uploaded straight away
 * so that only their returned ids travel with the form. submit() checks the form, turns the
 * answers into flags and joins the stored ids before the final post. The intent extra must be
 * present, since initializationLayout reads it right away.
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
import com.bradedex.cjcy.bean.CheckCauseBean;
import com.bradedex.cjcy.bean.UndertakeStateBean;
import com.bradedex.cjcy.bean.UpdateFileBean;
import com.bradedex.cjcy.pop.CheckCausePop;
import com.bradedex.cjcy.pop.SexUtils;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.cjcy.utils.SoftInputUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.saas.report.util.GsonUtils;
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
 * Serves as its own title-bar back and save listener and as the cause popup's listener, so those
 * widgets call back into this screen.
 */
public class AddBargainHouseActivity extends BaseActivity implements NavigationView.OnNacigationTitleCallback,
        NavigationView.OnNacigationSaveCallback, CheckCausePop.OnCheckCauseListener {
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.tv_is_hand_over)
    TextView tvIsHandOver;
    @BindView(R.id.tv_is_entity)
    TextView tvIsEntity;
    @BindView(R.id.tv_hand_over_time)
    TextView tvHandOverTime;
    @BindView(R.id.edt_remarks)
    EditText edtRemarks;
    @BindView(R.id.tv_remarks_num)
    TextView tvRemarksNum;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    /**
     * One yes/no popup shared by the two choice fields; isEntity decides which TextView gets the
     * answer.
     */
    private SexUtils mUtils;
    private TimePickerView mPvTime;
    /**
     * Set just before the popup opens: false sends the answer to tvIsHandOver, true sends it to
     * tvIsEntity.
     */
    private boolean isEntity = false;
    /**
     * Request code given to the file picker and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 11;
    /**
     * Appendix ids returned by each successful upload. A new pick clears this list, so only the
     * ids of the latest pick are sent on submit.
     */
    private List<String> mAppendixId = new ArrayList<>();
    /**
     * Stage read from the "bean" extra; its project number and stage id feed both the cause popup
     * and the submit request.
     */
    private UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean mContent;
    private CheckCausePop mCheckCausePop;
    /**
     * Value of the chosen cause, sent as reasonId. It stays empty until onCheckCause runs.
     */
    private String mCheckId = "";//原因ID

    /**
     * The usual way to open this screen. It puts the stage under the "bean" key that
     * initializationLayout reads back.
     */
    public static void toActivity(Activity activity, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean content) {
        Intent intent = new Intent(activity, AddBargainHouseActivity.class);
        intent.putExtra("bean", content);
        activity.startActivity(intent);
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        titleBar.setTitle("交房点评-移交新增");
        titleBar.setOnNavigationCallback(this);
        titleBar.setOnNavigationSave(this);
        initTimeSelect();
        // Must be read before the cause popup is set up below, because that call dereferences
        // mContent.
        mContent = (UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean) getIntent().getSerializableExtra("bean");

        titleBar.setSave("确定");
        titleBar.setSaveColor(getResources().getColor(R.color.red_d714));
        titleBar.setSaveVISIBLE(View.VISIBLE);

        mCheckCausePop = new CheckCausePop(mActivity);
        // Loads the cause options for this project and stage. The leading 1 is passed on unchanged
        // to CheckCausePop.
        mCheckCausePop.initCheckCause(1, mContent.getProjectNo(), mContent.getStageId());
        mCheckCausePop.setOnCheckCauseListener(this);
    }


    @Override
    protected void initializationData() {
        mUtils = new SexUtils(this);
        mUtils.initSexSelectPop();
        mUtils.setOnSexClickListener(new SexUtils.OnSexClickListener() {
            @Override
            public void onSexClick(String content) {
                // Sends the chosen text to whichever field opened the popup, as flagged in
                // onViewClicked.
                if (!isEntity) {
                    tvIsHandOver.setText(content);
                } else {
                    tvIsEntity.setText(content);
                }
            }
        });
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_bargain_house;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers declared in this class to the inflated
        // layout.
        ButterKnife.bind(this);//绑定Activity
    }


    /**
     * Handles clicks for all the form's fields. The keyboard is hidden before each popup opens so
     * it does not cover the popup.
     */
    @OnClick({R.id.tv_is_hand_over, R.id.tv_is_entity, R.id.tv_hand_over_time, R.id.rlyt_file_update, R.id.tv_cause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_is_hand_over:
                SoftInputUtils.hideKeyboard(tvIsHandOver);
                isEntity = false;
                mUtils.showSelectSexPop(llytRoot);
                break;
            case R.id.tv_is_entity:
                SoftInputUtils.hideKeyboard(tvIsEntity);
                isEntity = true;
                mUtils.showSelectSexPop(llytRoot);
                break;
            case R.id.tv_hand_over_time:
                SoftInputUtils.hideKeyboard(tvHandOverTime);
                mPvTime.show();
                break;
            // Opens the picker for up to five files of the listed types. The result arrives in
            // onActivityResult under REQUEST_CODE_CHOOSE.
            case R.id.rlyt_file_update:
                // 进入文件选择器
                FilePicker.from(this)
                        .chooseForMimeType()
                        .setMaxCount(5)
                        .setFileTypes("doc", "png", "gif", "mp4", "pdf", "xls")
                        .requestCode(REQUEST_CODE_CHOOSE)
                        .start();
                break;
            case R.id.tv_cause:
                SoftInputUtils.hideKeyboard(tvCause);
                // Shows the cause list. The choice comes back through onCheckCause.
                mCheckCausePop.showSelectSexPop(llytRoot);
                break;
            default:
                break;
        }
    }

    /**
     * 日期选择
     */
    private void initTimeSelect() {
        // Builds the picker once. Each pick writes the formatted time into tvHandOverTime, which
        // submit() later sends as rectificationDate.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvHandOverTime.setText(fmortData(date));
            }
        });
        // Flags are year, month, day, hour, minute, second. Seconds are hidden, which matches the
        // minute-level format used below.
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        mPvTime = timePickerBuilder.build();
    }

    /**
     * 日期类型转换
     */
    private String fmortData(Date date) {
        // A new formatter is made on every call. The result looks like "yyyy-MM-dd HH:mm", with no
        // seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the file label and the stored ids as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // Selected files come back in this extra from the file picker.
            ArrayList<EssFile> essFiles = data.getParcelableArrayListExtra("extra_result_selection");
            StringBuilder stringBuilder = new StringBuilder();
            ArrayList<File> fileList = new ArrayList<File>();
            for (int i = 0; i < essFiles.size(); i++) {
                File file = essFiles.get(i).getFile();
                // The last name gets no trailing separator, so picking a.pdf and b.png shows
                // "a.pdf|b.png".
                if (i == essFiles.size() - 1) {
                    stringBuilder.append(file.getName());
                } else {
                    stringBuilder.append(file.getName() + "|");
                }
                fileList.add(file);
            }
            tvFileName.setText(stringBuilder.toString());
            mAppendixId.clear();
            // All files picked in one go are uploaded together in a single request.
            updateImg(fileList);
        }
    }

    /**
     * 上传所选文件
     */
    private void updateImg(ArrayList<File> fileList) {
        // A blocking dialog stays up until either callback dismisses it.
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.UPLOAD_FILE)                            // 请求方式和请求url
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .addFileParams("file", fileList)// 循环添加文件
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CommonUtil.dimissDialog();
                        UpdateFileBean updateFileBean = GsonUtils.parseFromJson(s, UpdateFileBean.class);
                        // Each level of the parsed response may be null. Then nothing is stored,
                        // yet the dialog is still closed.
                        if (updateFileBean != null && updateFileBean.getData() != null &&
                                updateFileBean.getData().getResultData() != null) {
                            for (AppendixInfoInfoVoListBean item : updateFileBean.getData().getResultData()) {
                                // Keeps only the returned ids. submit() sends these ids, not the
                                // files.
                                mAppendixId.add(item.getAppendixId().toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure the dialog closes, the file label is cleared and a toast is
                        // shown.
                        CommonUtil.dimissDialog();
                        tvFileName.setText("");
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                });
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onSaveBackClick() {
        // The title bar's "确定" action is the only way submit() is called.
        submit();
    }

    /**
     * 提交移交新增
     */
    private void submit() {
        // Reads every field first; the later checks work on these trimmed strings.
        String handOverTime = tvHandOverTime.getText().toString().trim();
        String isEntity = tvIsEntity.getText().toString().trim();
        String isHandOver = tvIsHandOver.getText().toString().trim();
        String remarks = edtRemarks.getText().toString().trim();
        String cause = tvCause.getText().toString().trim();

        int isEntityOrPut = 0;//是否同意实体移交
        int isHandOverPut = 0;//是否取得合法交付手续

        // Checks run in this order: remarks, cause, the two choices, then time. The first empty
        // one shows a toast and stops the submit.
        if (TextUtils.isEmpty(remarks)) {
            Toast.makeText(mActivity, "请输入备注", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(cause)) {
            Toast.makeText(mActivity, "请输入原因", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(isEntity)) {
            Toast.makeText(mActivity, "请选择是否同意实体移交", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the exact text "是" becomes 1; any other text becomes 0. The same rule applies to
        // isHandOverPut below.
        isEntityOrPut = "是".equals(isEntity) ? 1 : 0;

        if (TextUtils.isEmpty(isHandOver)) {
            Toast.makeText(mActivity, "请选择是否取得合法交付手续", Toast.LENGTH_SHORT).show();
            return;
        }
        isHandOverPut = "是".equals(isHandOver) ? 1 : 0;

        if (TextUtils.isEmpty(handOverTime)) {
            Toast.makeText(mActivity, "请选择移交时间", Toast.LENGTH_SHORT).show();
            return;
        }

        // Joins the ids with underscores and no trailing separator, so ids 7 and 9 give "7_9".
        // With no uploads the string is empty.
        StringBuffer mAppendixIdsSb = new StringBuffer();
        for (int i = 0; i < mAppendixId.size(); i++) {
            if (i == mAppendixId.size() - 1) {
                mAppendixIdsSb.append(mAppendixId.get(i));
            } else {
                mAppendixIdsSb.append(mAppendixId.get(i) + "_");
            }
        }

        CommonUtil.showDialog(mActivity);
        // Uses the same userId header as the upload. The two flags are sent as ints, and the ids
        // go in as one joined string.
        OkGo.<String>post(NetUrlUtils.HOME_HAND_ADD_REMOVE)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("projectNo", "" + mContent.getProjectNo())
                .params("stageId", "" + mContent.getStageId())
                .params("hasLegalProcedureFlag", isHandOverPut)
                .params("remark", remarks)
                .params("rectificationDate", handOverTime)
                .params("reasonId", mCheckId)
                .params("agreeTransferFlag", isEntityOrPut)
                .params("appendixIdsStr", mAppendixIdsSb.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // Dismissed first inside the try, so the dialog still closes if
                            // parsing the response throws.
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_START_ADD_MEETING=" + s);
                            JSONObject jsonObject = new JSONObject(s);
                            // Counts as success only if serviceSuccess is present, not null and
                            // true. A missing or false field shows the network error toast.
                            boolean success = jsonObject.has("serviceSuccess") && !jsonObject.isNull("serviceSuccess") &&
                                    jsonObject.getBoolean("serviceSuccess");
                            if (success) {
                                // Closing the screen on success stops a second submit of the same
                                // entry.
                                finish();
                                Toast.makeText(mActivity, "创建成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        // Transport failures only close the dialog and show a toast, so the form
                        // stays filled in for a retry.
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                });
    }

    @Override
    public void onCheckCause(CheckCauseBean.DataBean.CodeListBean codeListBean) {
        // The shown name and the id sent as reasonId are set together here, and this is the only
        // place mCheckId changes.
        tvCause.setText("" + codeListBean.getName());
        mCheckId = codeListBean.getValue();

    }
}
