/*
 * Collects a pre-review inspection entry for one project stage and posts it to the server. The
 * stage bean arrives in the launching intent and is read in initializationLayout, and
 * initializationData then uses its project number and stage id, so the stage bean must be set
 * first. The user sets a yes/no answer, a cause and a rectification time through pop-ups and a
 * date picker, and may pick files. Picked files are uploaded at once, and the appendix ids the
 * server returns are kept in mAppendixId. The title bar's save button calls submit, which checks
 * the fields, joins the ids and posts the form, closing the screen only when the server reports
 * success.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * 预点评-查验新增
 */
public class AddCommentCheckActivity extends BaseActivity implements NavigationView.OnNacigationTitleCallback, SexUtils.OnSexClickListener, CheckCausePop.OnCheckCauseListener {
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.tv_abarbeitung_time)
    TextView tvAbarbeitungTime;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_is_check)
    TextView tvIsCheck;
    /**
     * Built by initTimeSelect during initializationData and shown from onViewClicked, so it is
     * null before initializationData runs.
     */
    TimePickerView pvTime;
    /**
     * Yes/no pop-up whose choice comes back through onSexClick into tvIsCheck.
     */
    private SexUtils mUtils;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    /**
     * Stage read from the "bean" extra in initializationLayout; initializationData and submit
     * dereference it, so a launch without that extra fails there.
     */
    private UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean mContent;
    @BindView(R.id.iv_right_10)
    ImageView ivRight10;
    @BindView(R.id.rlyt_file_update)
    RelativeLayout rlytFileUpdate;
    /**
     * Request code passed to the file picker and matched in onActivityResult to recognise its
     * result.
     */
    private static final int REQUEST_CODE_CHOOSE = 25;
    /**
     * Appendix ids returned by each successful upload, appended in updateImg and joined with "_"
     * in submit; a new pick empties the list first, so it holds only the ids of the latest pick,
     * as the file-name label does.
     */
    private List<String> mAppendixId = new ArrayList<>();
    private CheckCausePop mCheckCausePop;
    /**
     * Reason id set by onCheckCause; until a cause is picked it stays empty and is posted as the
     * empty string, since submit does not check it.
     */
    private String mCheckId = "";

    /**
     * Puts the stage bean under the key "bean", the same key initializationLayout reads back with
     * getSerializableExtra.
     */
    public static void toActivity(Activity activity, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean bean) {
        Intent intent = new Intent(activity, AddCommentCheckActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_comment_check;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked handler to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        titleBar.setTitle("预点评-查验新增");
        titleBar.setOnNavigationCallback(this);
        mContent = (UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean) getIntent().getSerializableExtra("bean");
        titleBar.setSave("确定");
        titleBar.setSaveColor(getResources().getColor(R.color.red_d714));
        titleBar.setSaveVISIBLE(View.VISIBLE);
        // The save button is the only path into submit.
        titleBar.setOnNavigationSave(new NavigationView.OnNacigationSaveCallback() {
            @Override
            public void onSaveBackClick() {
                submit();
            }
        });
    }

    @Override
    protected void initializationData() {
        mUtils = new SexUtils(this);
        mUtils.initSexSelectPop();
        mUtils.setOnSexClickListener(this);

        mCheckCausePop = new CheckCausePop(mActivity);
        // Loads the cause list for this stage; it reads mContent, so it depends on
        // initializationLayout having stored the bean.
        mCheckCausePop.initCheckCause(2, mContent.getProjectNo(), mContent.getStageId());
        mCheckCausePop.setOnCheckCauseListener(this);


        initTimeSelect();
    }


    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }


    @OnClick({R.id.tv_abarbeitung_time, R.id.tv_is_check, R.id.rlyt_file_update, R.id.tv_cause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_file_update:
                // Lets the user pick at most five files of the listed types; the selection comes
                // back to onActivityResult under REQUEST_CODE_CHOOSE.
                FilePicker.from(this)
                        .chooseForMimeType()
                        .setMaxCount(5)
                        .setFileTypes("doc", "png", "gif", "mp4", "pdf", "xls")
                        .requestCode(REQUEST_CODE_CHOOSE)
                        .start();
                break;
            case R.id.tv_abarbeitung_time:
                // Hides the keyboard before showing each picker or pop-up so it is not left open
                // over them.
                SoftInputUtils.hideKeyboard(tvAbarbeitungTime);
                pvTime.show();
                break;
            case R.id.tv_is_check:
                SoftInputUtils.hideKeyboard(tvIsCheck);
                mUtils.showSelectSexPop(llytRoot);
                break;
            case R.id.tv_cause:
                SoftInputUtils.hideKeyboard(tvCause);
                mCheckCausePop.showSelectSexPop(llytRoot);
                break;
            default:
                break;
        }
    }

    /**
     * 时间选择器
     */
    private void initTimeSelect() {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvAbarbeitungTime.setText(fmortData(date));
            }
        });
        // Shows year, month, day, hour and minute wheels and hides seconds, matching the minute
        // precision of fmortData.
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        pvTime = timePickerBuilder.build();
    }

    private String fmortData(Date date) {
        // Formats to minute precision in the default time zone; this text is shown and later
        // posted unchanged as rectificationDate.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(date);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onSexClick(String sex) {
        // Shows the pop-up's answer text; submit later turns that text into the hasUncheckedFlag
        // value.
        tvIsCheck.setText(sex);
    }

    /**
     * 提交
     */
    private void submit() {

        String abarbeitungTime = tvAbarbeitungTime.getText().toString().trim();
        String isCheck = tvIsCheck.getText().toString().trim();
        // The yes/no answer is checked before the time, so when both are empty only the yes/no
        // toast appears and no request is sent.
        int hasUnchecked = 0;//是否有未作查验项目:
        if (TextUtils.isEmpty(isCheck)) {
            Toast.makeText(mActivity, "请选择是否有未查验项目", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Only the exact text "是" ("yes") gives 1; any other non-empty answer gives 0.
            hasUnchecked = "是".equals(isCheck) ? 1 : 0;
        }

        if (TextUtils.isEmpty(abarbeitungTime)) {
            Toast.makeText(mActivity, "请选择整改时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins ids with "_" and no trailing separator: ids 11, 12, 13 give "11_12_13", and an
        // empty list gives "".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < mAppendixId.size(); i++) {
            if (i == mAppendixId.size() - 1) {
                stringBuffer.append(mAppendixId.get(i));
            } else {
                stringBuffer.append(mAppendixId.get(i) + "_");
            }
        }
        // The progress dialog is dismissed in both the success and error callbacks.
        CommonUtil.showDialog(mActivity);
        // Posts the form with the user ticket as the userId header; remark is always sent empty.
        OkGo.<String>post(NetUrlUtils.HOME_COMMENT_ADD_CHECK)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("projectNo", "" + mContent.getProjectNo(), new boolean[0])
                .params("stageId", "" + mContent.getStageId(), new boolean[0])
                .params("hasUncheckedFlag", hasUnchecked, new boolean[0])
                .params("reasonId", mCheckId, new boolean[0])
                .params("remark", "", new boolean[0])
                .params("rectificationDate", abarbeitungTime, new boolean[0])
                .params("appendixIdsStr", stringBuffer.toString(), new boolean[0])
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_START_ADD_MEETING=" + s);
                            JSONObject jsonObject = new JSONObject(s);
                            // A missing or null serviceSuccess counts as failure, so only an
                            // explicit true closes the screen.
                            boolean serviceSuccess = !jsonObject.has("serviceSuccess") || jsonObject.isNull("serviceSuccess") ? false : jsonObject.getBoolean("serviceSuccess");
                            if (serviceSuccess) {
                                // On failure the screen stays open with its inputs, so the user
                                // can submit again.
                                finish();
                                Toast.makeText(mActivity, "创建成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity, "创建失败，请检查节点状态或刷新", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(mActivity, "数据解析异常，请刷新确认", Toast.LENGTH_SHORT).show();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here and leaves the label and the id list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_CHOOSE) {
            // The picker returns its selection as a parcelable list under this key.
            List<EssFile> localFiles = data.getParcelableArrayListExtra("extra_result_selection");
            ArrayList<File> files = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            // Builds the label with "|" between names: a.doc and b.png give "a.doc|b.png"; all
            // picked files then go up in a single request.
            for (int i = 0; i < localFiles.size(); i++) {
                File file = localFiles.get(i).getFile();
                if (i == localFiles.size() - 1) {
                    builder.append(file.getName());
                } else {
                    builder.append(file.getName() + "|");
                }
                files.add(file);
            }
            tvFileName.setText(builder.toString());
            mAppendixId.clear();
            updateImg(files);

        }
    }

    /**
     * Uploads all files in one multipart request under the part name "file" and appends each
     * returned appendix id to mAppendixId. A reply with no bean, data or result list adds nothing,
     * and a network error closes the dialog, clears the file-name label and shows a message.
     */
    private void updateImg(ArrayList<File> files) {
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.UPLOAD_FILE)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .addFileParams("file", files)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CommonUtil.dimissDialog();
                        UpdateFileBean bean = GsonUtils.parseFromJson(s, UpdateFileBean.class);
                        if (bean != null && bean.getData() != null && bean.getData().getResultData() != null) {
                            for (AppendixInfoInfoVoListBean vo : bean.getData().getResultData()) {
                                mAppendixId.add(vo.getAppendixId().toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        tvFileName.setText("");
                        Toast.makeText(mActivity, "文件上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAppendixId != null) {
            // Empties the collected ids when the screen is destroyed.
            mAppendixId.clear();
        }
    }

    @Override
    public void onCheckCause(CheckCauseBean.DataBean.CodeListBean bean) {
        tvCause.setText("" + bean.getName());
        mCheckId = bean.getValue();
    }
}
