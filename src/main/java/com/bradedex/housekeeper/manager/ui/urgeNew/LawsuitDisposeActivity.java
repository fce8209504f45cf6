/*
 * Shows the detail of one lawsuit task and submits its supporting files. onCreate reads taskId and
 * nodeId from the intent and requests the detail; onLawsuitDisposeDetail stores houseCode, marks
 * the progress steps and fills the address, owner and arrears rows. Tapping the action row opens
 * LawsuitAddPhotoActivity for result and passes in any groups already uploaded. The JSON that
 * screen returns is kept in fileParams and is what the submit button sends. The presenter reports
 * each outcome through the contract callbacks, which clear the progress dialog and show a message.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.bean.LawsuitDisposeBean;
import com.bradedex.housekeeper.manager.bean.LawsuitSubmitBean;
import com.bradedex.housekeeper.manager.bean.UploadedFileBean;
import com.bradedex.housekeeper.manager.bean.UploadedFileGroupBean;
import com.bradedex.housekeeper.manager.constract.LawsuitDisposeContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.LawsuitDisposePresenter;
import com.bradedex.housekeeper.manager.utils.TextSplitUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LawsuitDisposeActivity extends BaseActivity<LawsuitDisposeContract.View, LawsuitDisposePresenter> implements LawsuitDisposeContract.View {

    /**
     * Intent extra keys read by initData; callers must put both values under these names.
     */
    public static final String TASK_ID = "taskId";
    public static final String NODE_ID = "nodeId";
    private String taskId;
    private String nodeId;
    @BindView(R.id.identity)
    ImageView identity;
    @BindView(R.id.tv_flow_line1)
    TextView tvFlowLine1;
    @BindView(R.id.lineofbusiness)
    ImageView lineofbusiness;
    @BindView(R.id.tv_flow_line2)
    TextView tvFlowLine2;
    @BindView(R.id.servicezone)
    ImageView servicezone;
    @BindView(R.id.tv_flow_line3)
    TextView tvFlowLine3;
    @BindView(R.id.account)
    ImageView account;
    @BindView(R.id.llIdentity)
    LinearLayout llIdentity;
    @BindView(R.id.llSecope)
    LinearLayout llSecope;
    @BindView(R.id.llArea)
    LinearLayout llArea;
    @BindView(R.id.llAccount)
    LinearLayout llAccount;
    @BindView(R.id.rlInfo)
    RelativeLayout rlInfo;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.actionHint)
    TextView actionHint;
    @BindView(R.id.imgaction)
    ImageView imgaction;
    @BindView(R.id.action)
    TextView action;
    @BindView(R.id.rl_action)
    RelativeLayout rlAction;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Regional organization name, project organization name and status, separated by full-width
     * spaces, with the status in brackets.
     */
    private String locationFormat = "%s　%s　　(%s)";
    /**
     * JSON built by LawsuitAddPhotoActivity.checkDataCompleteness and returned under the
     * fileParams extra; it stays empty until a successful upload round, which is what onSubmitPush
     * checks.
     */
    private String fileParams;
    /**
     * Set only by onLawsuitDisposeDetail, so opening the upload screen before the detail arrives
     * passes a null house code.
     */
    private String houseCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // initData must run before handleNet, since the request body carries taskId.
        handleNet();
    }

    @Override
    public LawsuitDisposePresenter initPresenter() {
        return new LawsuitDisposePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("任务处理");
        showBackwardViewIco(R.drawable.back_image);
    }

    private void initData() {
        Intent intent = getIntent();
        taskId = intent.getStringExtra(TASK_ID);
        nodeId = intent.getStringExtra(NODE_ID);
    }

    private void handleNet() {
        load.setStatus(4);
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        presenter.getLawsuitDisposeDetail(HttpUtils.generateRequestBody(params));
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @OnClick(R.id.rl_action)
    protected void onAddResource(View view) {
        // Stays empty when nothing has been returned yet, so the upload screen then shows every
        // item with no files.
        List<UploadedFileGroupBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(fileParams)) {
            Gson gson = new Gson();
            // Parses the JSON the upload screen produced back into its resFileGroups and turns
            // each group into an UploadedFileGroupBean keyed by resId, so drawMediaView there can
            // match and redisplay those files when the screen is reopened.
            UploadedFileBean uploadedFileBean = gson.fromJson(fileParams, UploadedFileBean.class);
            List<UploadedFileBean.ResFileGroupsBean> resFileGroups = uploadedFileBean.getResFileGroups();
            Iterator<UploadedFileBean.ResFileGroupsBean> iterator = resFileGroups.iterator();
            while (iterator.hasNext()) {
                UploadedFileBean.ResFileGroupsBean next = iterator.next();
                UploadedFileGroupBean uploadedFileGroupBean = new UploadedFileGroupBean();
                uploadedFileGroupBean.setResId(next.getResId());
                uploadedFileGroupBean.setBean(next.getResFiles());
                list.add(uploadedFileGroupBean);
            }
        }
        Intent intent = new Intent(this, LawsuitAddPhotoActivity.class);
        intent.putExtra(LawsuitAddPhotoActivity.TASK_ID, taskId);
        intent.putExtra(LawsuitAddPhotoActivity.NODE_ID, nodeId);
        intent.putExtra(LawsuitAddPhotoActivity.HOUSE_CODE, houseCode);
        intent.putExtra(LawsuitAddPhotoActivity.DATA_BEAN, (Serializable) list);
        // 4096 is the request code that onActivityResult matches to read the returned fileParams.
        startActivityForResult(intent, 4096);
    }


    @Override
    public void onLawsuitDisposeDetail(LawsuitDisposeBean lawsuitDisposeBean) {
        load.setStatus(lawsuitDisposeBean != null ? 0 : 1);
        if (lawsuitDisposeBean == null) {
            return;
        }
        houseCode = lawsuitDisposeBean.getHouseCode();
        if (lawsuitDisposeBean != null) {
            // Cases fall through so every earlier step is also marked as finished
            switch (lawsuitDisposeBean.getNodeLevel()) {
                case 4:
                    if (lawsuitDisposeBean.getIsUpload() == 1) {
                        account.setImageResource(R.drawable.lawsuitcheck);
                    }
                case 3:
                    if (lawsuitDisposeBean.getNodeLevel() != 3) {
                        servicezone.setImageResource(R.drawable.lawsuitcheck);
                        tvFlowLine3.setBackground(getResources().getDrawable(R.drawable.shape_flow_line_finish));
                    }
                case 2:
                    if (lawsuitDisposeBean.getNodeLevel() != 2) {
                        lineofbusiness.setImageResource(R.drawable.lawsuitcheck);
                        tvFlowLine2.setBackground(getResources().getDrawable(R.drawable.shape_flow_line_finish));
                    }
                case 1:
                    if (lawsuitDisposeBean.getNodeLevel() != 1) {
                        identity.setImageResource(R.drawable.lawsuitcheck);
                        tvFlowLine1.setBackground(getResources().getDrawable(R.drawable.shape_flow_line_finish));
                    }
                    break;
            }
        }
        address.setText(lawsuitDisposeBean.getHousesName());
        location.setText(String.format(locationFormat, lawsuitDisposeBean.getRegionalOrganizationName(), lawsuitDisposeBean.getProjectOrganizationName(), lawsuitDisposeBean.getStatus()));
        // Joins the owner name and the phone number, as formatted by TextSplitUtil.getPhoneFormat,
        // with a full-width space.
        tvPersonName.setText(lawsuitDisposeBean.getProprietorName() + "　" + TextSplitUtil.getPhoneFormat(lawsuitDisposeBean.getProprietorContactNumber()));
        money.setText(TextSplitUtil.splitTextColor("欠费金额：¥" + lawsuitDisposeBean.getArrearsAmount(), -2681800));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for the upload screen's request code replaces fileParams; a
        // cancelled return keeps the previous upload.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4096) {
                fileParams = data.getStringExtra("fileParams");
                if (!TextUtils.isEmpty(fileParams)) {
                    // The action label changes only for a non-empty result, matching the check in
                    // onSubmitPush.
                    action.setText("已上传");
                }
            }
        }
    }

    @OnClick(R.id.bt_submit)
    protected void onSubmitPush(View view) {
        // Blocks submitting until a file result exists; the stored JSON is then sent unchanged to
        // the presenter.
        if (TextUtils.isEmpty(fileParams)) {
            Toast.makeText(this, "请上传相关资料后再提交", Toast.LENGTH_SHORT).show();
            return;
        }
        UIUtils.showLoadingProgressDialog(this, "提交中...");
        presenter.getLawsuitDisposePush(fileParams);

    }

    @Override
    public void onLawsuitDisposeDetailError(String error) {
        // Leaves the screen in the error state without retrying, since handleNet runs only from
        // onCreate.
        load.setStatus(2);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLawsuitDisposePush(LawsuitSubmitBean lawsuitSubmitBean) {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onLawsuitDisposePushError(String error) {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lawsuit_dispose;
    }
}
