/*
 * Collects a record of a document handover (handover and receiving persons with phones, time,
 * address, meeting summary), a list of document rows picked on another screen, and file
 * attachments, then posts them in one request. Attachments are uploaded as soon as they are
 * picked, and the appendix ids the server returns for the latest pick are kept in mAppendixId
 * until submission joins them. Document rows come back through onActivityResult and fill mCheckAdapter, and tapping a row
 * removes it again. Submission checks the required fields in a fixed order and closes the screen
 * only when the response reports serviceSuccess.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.bradedex.cjcy.adapter.InformationHandOverCheckAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.AppendixInfoInfoVoListBean;
import com.bradedex.cjcy.bean.SearchResultBean;
import com.bradedex.cjcy.bean.UndertakeStateBean;
import com.bradedex.cjcy.bean.UpdateFileBean;
import com.bradedex.cjcy.pop.SexUtils;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.cjcy.utils.SoftInputUtils;
import com.bradedex.cjcy.utils.SpSaveListUtils;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

public class AddInformationHandOverCheckActivity extends BaseActivity implements NavigationView.OnNacigationSaveCallback, NavigationView.OnNacigationTitleCallback, AFinalRecyclerViewAdapter.OnItemClickListener<SearchResultBean.DataBean.PageBeanBean.ListBean> {

    /**
     * Request code handed to FilePicker and matched in onActivityResult; results with code 1009
     * are treated as the document row list instead.
     */
    private static final int REQUEST_CODE_CHOOSE = 199;
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.rlly_information_select)
    RelativeLayout rllyInformationSelect;
    @BindView(R.id.rlv_add_information_check)
    RecyclerView rlvAddInformationCheck;
    @BindView(R.id.tv_add_information_connect_time)
    TextView tvAddInformationConnectTime;
    @BindView(R.id.edt_connect_address)
    EditText edtConnectAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edt_hand_over_name)
    EditText edtHandOverName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.edt_hand_over_number)
    EditText edtHandOverNumber;
    @BindView(R.id.tv_join_name)
    TextView tvJoinName;
    @BindView(R.id.edt_join_name)
    EditText edtJoinName;
    @BindView(R.id.tv_join_number)
    TextView tvJoinNumber;
    @BindView(R.id.edt_join_number)
    EditText edtJoinNumber;
    @BindView(R.id.tv_full)
    TextView tvFull;
    @BindView(R.id.tv_information_is_full)
    TextView tvInformationIsFull;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.edt_meeting_summary)
    EditText edtMeetingSummary;
    @BindView(R.id.tv_meeting_summary_num)
    TextView tvMeetingSummaryNum;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.iv_right_10)
    ImageView ivRight10;
    @BindView(R.id.rlyt_file_update)
    RelativeLayout rlytFileUpdate;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.llyt_select)
    LinearLayout llytSelect;
    private TimePickerView pvTime;
    private InformationHandOverCheckAdapter mCheckAdapter;
    /**
     * Stage passed in under the "bean" extra; its stageId is sent with the submission and used to
     * open the document selection, so the extra must be present or those calls fail on null.
     */
    private UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean mContent;
    /**
     * Appendix ids returned by the upload of the latest pick, in arrival order; a new pick clears
     * it, so only the ids of that batch are submitted.
     */
    private List<String> mAppendixId = new ArrayList<>();

    /**
     * Puts the stage under "bean"; initializationLayout reads it back with getSerializableExtra
     * and a cast, so it must travel as a Serializable extra.
     */
    public static void toActivity(Activity activity, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean content) {
        Intent intent = new Intent(activity, AddInformationHandOverCheckActivity.class);
        intent.putExtra("bean", content);
        activity.startActivity(intent);
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        // Read before anything uses getStageId; a missing extra leaves mContent null.
        mContent = (UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean) getIntent().getSerializableExtra("bean");
        //----------顶部导航栏
        titleBar.setTitle("资料移交以及用印-资料新增");
        titleBar.setSave("确定");
        titleBar.setSaveVISIBLE(View.VISIBLE);
        titleBar.setSaveColor(getResources().getColor(R.color.red_d714));
        titleBar.setOnNavigationSave(this);
        titleBar.setOnNavigationCallback(this);
    }

    /**
     * The time picker must be built here because tapping the time field only calls pvTime.show().
     */
    @Override
    protected void initializationData() {
        initTimeSelect();
        initRecyclerView();
        SexUtils.getInstance(mActivity).initSexSelectPop();
        // Whatever text the popup reports is written straight into tvInformationIsFull; submission
        // does not read that view, it uses each row's own getIsFull value.
        SexUtils.getInstance(mActivity).setOnSexClickListener(new SexUtils.OnSexClickListener() {
            @Override
            public void onSexClick(String s) {
                tvInformationIsFull.setText(s);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rlvAddInformationCheck.setLayoutManager(manager);
        mCheckAdapter = new InformationHandOverCheckAdapter(mActivity);
        rlvAddInformationCheck.setAdapter(mCheckAdapter);
        mCheckAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before the request code is looked at, so neither
        // branch runs for them.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE) {
            ArrayList<EssFile> essFiles = data.getParcelableArrayListExtra("extra_result_selection");
            // Joins the picked file names with "|" and no trailing separator, e.g. a.pdf and b.png
            // give "a.pdf|b.png"; every file is then uploaded together.
            StringBuilder stringBuilder = new StringBuilder();
            ArrayList<File> tfs = new ArrayList<>();
            for (int i = 0; i < essFiles.size(); i++) {
                File file = essFiles.get(i).getFile();
                if (i == essFiles.size() - 1) {
                    stringBuilder.append(file.getName());
                } else {
                    stringBuilder.append(file.getName() + "|");
                }
                tfs.add(file);
            }
            tvFileName.setText(stringBuilder.toString());
            mAppendixId.clear();
            updateImg(tfs);
        } else if (requestCode == 1009) {
            ArrayList<SearchResultBean.DataBean.PageBeanBean.ListBean> list = (ArrayList<SearchResultBean.DataBean.PageBeanBean.ListBean>) data.getSerializableExtra("listBean");
            // A null or empty list changes nothing, so the list section stays in its previous
            // visibility state.
            if (list != null && list.size() > 0) {
                llytSelect.setVisibility(View.VISIBLE);
                mCheckAdapter.refreshList(list);
            }
        }
    }

    /**
     * 上传文件
     */
    private void updateImg(ArrayList<File> tfs) {
        CommonUtil.showDialog(mActivity);
        PostRequest postRequest = OkGo.post(NetUrlUtils.UPLOAD_FILE)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "");
        ((PostRequest) postRequest
                .addFileParams("file", tfs)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CommonUtil.dimissDialog();
                        UpdateFileBean commonBean = GsonUtils.parseFromJson(s, UpdateFileBean.class);
                        if (commonBean != null && commonBean.getData() != null && commonBean.getData().getResultData() != null) {
                            for (AppendixInfoInfoVoListBean data : commonBean.getData().getResultData()) {
                                mAppendixId.add(data.getAppendixId().toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        tvFileName.setText("");
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 时间定位插件
     */
    private void initTimeSelect() {
        pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvAddInformationConnectTime.setText(fmortData(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    /**
     * Creates a new formatter on each call; hours are 24-hour and minutes zero-padded, so 9:05 pm
     * renders as "21:05" after the date.
     */
    private String fmortData(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, and the @BindView fields and @OnClick handler stay
        // null or inactive until it runs.
        ButterKnife.bind(this);
    }

    /**
     * 保存按钮点击事件
     */
    @Override
    public void onSaveBackClick() {
        /*保存*/
        submitInformaition();
    }

    @Override
    public void onBackClick() {

        finish();
    }

    /**
     * Address is optional. The other fields are checked in this order: handover name, handover
     * phone, time, receiver name, receiver phone, summary. Only the first empty one is reported,
     * and the method returns without sending. The values are trimmed, so input made only of spaces
     * counts as empty.
     */
    private void submitInformaition() {
        String connectAddress = edtConnectAddress.getText().toString().trim();
        String handOverName = edtHandOverName.getText().toString().trim();
        String handOverNumber = edtHandOverNumber.getText().toString().trim();
        String joinName = edtJoinName.getText().toString().trim();
        String createTime = tvAddInformationConnectTime.getText().toString().trim();
        String joinNumber = edtJoinNumber.getText().toString().trim();
        String summary = edtMeetingSummary.getText().toString().trim();
        if (TextUtils.isEmpty(handOverName)) {
            Toast.makeText(mActivity, "请输入交接员名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(handOverNumber)) {
            Toast.makeText(mActivity, "请输入交接员手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(createTime)) {
            Toast.makeText(mActivity, "请选择时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(joinName)) {
            Toast.makeText(mActivity, "请输入接收人名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(joinNumber)) {
            Toast.makeText(mActivity, "请输入接收人手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(summary)) {
            Toast.makeText(mActivity, "请输入会议纪要", Toast.LENGTH_SHORT).show();
            return;
        }

        // Joins the appendix ids with "_", e.g. ids 12 and 15 give "12_15"; with no uploads the
        // string is empty.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < mAppendixId.size(); i++) {
            if (i == mAppendixId.size() - 1) {
                stringBuffer.append(mAppendixId.get(i));
            } else {
                stringBuffer.append(mAppendixId.get(i) + "_");
            }
        }

        // Each document row becomes an object with the amount, the document id and a completeness
        // flag; this array is sent as the "dtdd" parameter.
        JSONArray jsonArray = new JSONArray();
        List<SearchResultBean.DataBean.PageBeanBean.ListBean> list = mCheckAdapter.getList();
        try {
            for (SearchResultBean.DataBean.PageBeanBean.ListBean bean : list) {
                JSONObject object = new JSONObject();
                object.put("actualDocumentAmount", bean.getProjectNum());
                object.put("projectDocumentId", bean.getProjectDocumentId());
                // Only the exact text "是" yields flag 1; any other value, including null, yields
                // 0.
                if ("是".equals(bean.getIsFull())) {
                    object.put("documentCompleteFlag", 1);
                } else {
                    object.put("documentCompleteFlag", 0);
                }
                jsonArray.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String dtdd = jsonArray.toString();
        CommonUtil.showDialog(mActivity);

        // Every value is appended to "" so it is sent as a string; stageId comes from mContent.
        PostRequest postRequest = OkGo.post(NetUrlUtils.HOME_EXCEL_RECEIVER)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("stageId", mContent.getStageId() + "")
                .params("transferAddress", connectAddress + "")
                .params("transferTime", createTime + "")
                .params("submitPersonName", handOverName + "")
                .params("submitPhoneNo", handOverNumber + "")
                .params("receivePersonName", joinName + "")
                .params("receivePhoneNo", joinNumber + "")
                .params("remark", summary + "")
                .params("dtdd", dtdd)
                .params("appendixIdsStr", stringBuffer.toString());
        ((PostRequest) postRequest
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_ADD_APPROACH=" + s);
                            JSONObject jsonObject = new JSONObject(s);
                            // A missing or null serviceSuccess counts as failure, which shows the
                            // failure toast and keeps the screen open.
                            boolean serviceSuccess = jsonObject.has("serviceSuccess") &&  !jsonObject.isNull("serviceSuccess") ? jsonObject.getBoolean("serviceSuccess"):false;
                            if (serviceSuccess) {
                                // Closing first still lets the toast show, because it is built
                                // from mActivity, which finishing does not clear.
                                finish();
                                Toast.makeText(mActivity, "创建成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity, "创建失败，请检查节点状态或刷新", Toast.LENGTH_SHORT).show();
                            }
                        }catch(Exception e){
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_ADD_APPROACH parse error=" + e);
                            Toast.makeText(mActivity, "创建失败，请检查节点状态或刷新", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On transport errors the dialog is closed and a generic network message
                        // is shown; entered data stays on screen.
                        CommonUtil.dimissDialog();
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.rlly_information_select, R.id.rlyt_file_update, R.id.tv_add_information_connect_time,
            R.id.tv_information_is_full})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlly_information_select:
                // Opens the document selection with the saved project number and this stage's id;
                // the document rows are expected back through onActivityResult under "listBean".
                InformationActivity.toActivity(this, SpSaveListUtils.getProjectNo(mActivity) + "", mContent.getStageId() + "", 2);
                break;
            case R.id.tv_add_information_connect_time:
                // Hides the keyboard after showing the picker so an open text field does not cover
                // it.
                pvTime.show();
                SoftInputUtils.hideKeyboard(tvAddInformationConnectTime);
                break;
            case R.id.tv_information_is_full:
                SoftInputUtils.hideKeyboard(tvAddInformationConnectTime);
                SexUtils.getInstance(mActivity).showSelectSexPop(llytRoot);
                break;
            case R.id.rlyt_file_update:
                // Allows at most five files with the listed extensions; the selection returns
                // under REQUEST_CODE_CHOOSE and is uploaded right away.
                FilePicker
                        .from(mActivity)
                        .chooseForMimeType()
                        .setMaxCount(5)
                        .setFileTypes("doc", "png", "gif", "mp4", "pdf", "xls")
                        .requestCode(REQUEST_CODE_CHOOSE)
                        .start();
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; this screen calls the network directly.
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_information_hand_over_check;
    }

    @Override
    public void onItemClick(View itemView, int position, SearchResultBean.DataBean.PageBeanBean.ListBean listBean) {
        // Removes the tapped row from the adapter's own list by position and redraws the whole
        // list. When the last row goes, the section shown in onActivityResult is hidden again.
        mCheckAdapter.getList().remove(position);
        mCheckAdapter.notifyDataSetChanged();
        if (mCheckAdapter.getList().size() == 0) {
            llytSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemLongClick(View itemView, int position, SearchResultBean.DataBean.PageBeanBean.ListBean listBean) {

    }
}
