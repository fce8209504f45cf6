/*
 * Shows one patrol task awaiting a fill-in report, read from the WaitFillIn and jurisdiction
 * intent extras, and uploads a remark with photos through WaitFillInPresenter. initView attaches
 * the text counter and sets up the photo grid over pictureList. initData then fills the labels
 * and, through showData, builds one tappable row per role. The grid adapter calls back here to
 * add, delete or enlarge photos. Camera and album results return through onActivityResult to
 * ImageSelectUtils, which updates this screen via setPicRefurbishData or setPhotoData. submit
 * sends the remark, ids and existing photo files, and saveTaskRemark or saveFailed close the
 * dialog.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.bean.FillInBean;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.bean.JurisdictionBean;
import com.bradedex.housekeeper.saas.patrol.precenter.WaitFillInPresenter;
import com.bradedex.housekeeper.saas.patrol.view.IWaitFillInView;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.PicDealingActivity;
import com.bradedex.housekeeper.saas.report.ui.adapter.PictureGridAdapter;
import com.bradedex.housekeeper.saas.report.ui.widget.LifePaymentWindow;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.bradedex.housekeeper.utils.Common;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ImageSelectUtils;

/**
 * 待填报详情 WaitFillInActivity
 */

public class WaitFillInActivity extends BaseActivity<IWaitFillInView, WaitFillInPresenter> implements IWaitFillInView, TextWatcher, PictureGridAdapter.PicDeleteListener, ImageSelectListener {
    @BindView(R.id.tv_areaCompany)
    TextView tvAreaCompany;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_patrolPlan)
    TextView tvPatrolPlan;
    @BindView(R.id.ll_losePoint)
    LinearLayout llLosePoint;
    @BindView(R.id.tv_uploadReason)
    TextView tvUploadReason;
    @BindView(R.id.ll_roleListArea)
    LinearLayout llRoleListArea;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    @BindView(R.id.et_notAgreeReason)
    EditText etRemark;
    @BindView(R.id.tv_contentSize)
    TextView tvContentSize;
    @BindView(R.id.myGridView)
    MyGridView myGridView;
    private String projectId;
    private String projectName;
    private UserInfo userInfo;
    /**
     * Starts as an empty string, so the lose-point screen and submit get an empty value rather
     * than null when the extras are missing.
     */
    private String taskId = "";
    /**
     * Fill role copied from JurisdictionBean in showData and sent as roleTemp on submit.
     */
    private String fillRole = "";
    private String roleCode;
    /**
     * Paths of the chosen photos. The list is shared with the grid adapter and replaced as a whole
     * by setPicRefurbishData.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    private PictureGridAdapter<String> pictureAdapter;
    private LifePaymentWindow window;

    @Override
    public WaitFillInPresenter initPresenter() {
        return new WaitFillInPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wait_fill_in;
    }

    @Override
    protected void initView() {
        setTitle("待办填报详情");
        showBackwardView(R.string.empty, true);
        etRemark.addTextChangedListener(this);
        initPicView();
        initData();
        tvPatrolPlan.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initPicView() {
        pictureAdapter = new PictureGridAdapter<>(this, pictureList, this);
        myGridView.setAdapter(pictureAdapter);
        pictureAdapter.setData(pictureList);
    }

    private void initData() {
        FillInBean.itemData itemData = (FillInBean.itemData) getIntent().getSerializableExtra("WaitFillIn");
        JurisdictionBean jurisdictionBean = (JurisdictionBean) getIntent().getSerializableExtra("jurisdiction");
        // Both extras must be present. Otherwise the error layout is shown, and taskId, projectId
        // and userInfo are never filled.
        if (itemData != null && jurisdictionBean != null) {
            showCommonLoadingLayout(0);
            tvAreaCompany.setText(itemData.getCityName());
            tvProject.setText(itemData.getProjectName());
            projectName = itemData.getProjectName();
            tvPatrolPlan.setText(itemData.getPlanName());
            taskId = itemData.getId();
            projectId = itemData.getProjectId();
            // User info is loaded only on this path, so it depends on both extras being present.
            userInfo = CommonlyUtils.getUserInfo(this);
            roleCode = userInfo.getRoleCode();
            showData(jurisdictionBean);
        } else {
            showCommonLoadingLayout(2);
        }
    }

    @OnClick({R.id.tv_submit, R.id.ll_losePoint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_losePoint:
                Intent intent = new Intent(this, HaveChoicePointActivity.class);
                // Passes task_id, along with this class's simple name as the source page, to
                // HaveChoicePointActivity.
                intent.putExtra("task_id", taskId);
                intent.putExtra(Common.FROM_WHICH_PAGE, WaitFillInActivity.class.getSimpleName());
                startActivity(intent);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored. Others go to ImageSelectUtils together with
        // pictureList and this activity as the listener.
        if (null != data) {
            //处理从相册、相机获取的图片
            ImageSelectUtils.dealStartActivityResult(this, requestCode, resultCode, data, pictureList, this);
        }
    }

    private void submit() {
        String remark = etRemark.getText().toString().trim();
        // The remark is required; photos are optional.
        if (TextUtils.isEmpty(remark)) {
            ToastUtil.toast(this, "请输入填报备注");
            return;
        }
        // The dialog is dismissed only by saveTaskRemark or saveFailed.
        showDialog();
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", AppKeyConfig.getPatrolKey(this));
        params.addBodyParameter("taskId", taskId);
        params.addBodyParameter("userId", TextUtils.isEmpty(userInfo.getUserId()) ? "" : userInfo.getUserId());
        params.addBodyParameter("userName", TextUtils.isEmpty(userInfo.getUserName()) ? "" : userInfo.getUserName());
        params.addBodyParameter("projectId", projectId);
        params.addBodyParameter("projectName", projectName);
        params.addBodyParameter("roleIds", roleCode);
        params.addBodyParameter("roleTemp", fillRole);
        params.addBodyParameter("pointRemark", remark);
        params.addBodyParameter("thirdParty", "0");
        // Each existing file is attached under "file" plus its list index, and missing paths are
        // skipped, so the names can have gaps. For example, three paths with the second missing
        // send file0 and file2.
        for (int i = 0; i < pictureList.size(); i++) {
            File file = new File(pictureList.get(i));
            if (file.exists()) {
                params.addBodyParameter("file" + i, file);
            }
        }
        presenter.saveTaskRemark(params);
    }

    private RequestBody convertToRequestBodyMap(String param) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), param);
        return requestBody;
    }

    /**
     * Fills the role-dependent part of the screen. The lose-point row shows only when state is L,
     * the reason text is set, and the role list is rebuilt.
     */
    private void showData(JurisdictionBean data) {
        String state = data.getState();
        fillRole = data.getFillRole();
        llLosePoint.setVisibility("L".equals(state) ? View.VISIBLE : View.GONE);
        tvUploadReason.setText(data.getReason());
        // Clearing first keeps rows from piling up if showData runs again.
        llRoleListArea.removeAllViews();
        List<JurisdictionBean.ItemData> listData = data.getListData();
        for (int i = 0; i < listData.size(); i++) {
            JurisdictionBean.ItemData item = listData.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_wait_fill_role, llRoleListArea, false);
            TextView tvRoleName = view.findViewById(R.id.tv_roleName);
            tvRoleName.setText(item.getName());
            // Each row keeps its own role id. A tap opens FillInDetailActivity for that role, with
            // the shared taskId and state.
            final String roleId = item.getRoleId();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WaitFillInActivity.this, FillInDetailActivity.class);
                    intent.putExtra("taskId", taskId);
                    intent.putExtra("state", state);
                    intent.putExtra("roleTemp", roleId);
                    startActivity(intent);
                }
            });
            llRoleListArea.addView(view);
        }
    }

    @Override
    public void onFailed(String errCode, String message) {
        // Replaces the content with the same layout state that is used when the extras are
        // missing.
        showCommonLoadingLayout(2);
    }

    @Override
    public void saveTaskRemark() {
        ToastUtil.toast(this, "提交成功");
        setResult(RESULT_OK);
        finish();
        dimissDialog();
    }

    @Override
    public void saveFailed(String errCode, String message) {
        ToastUtil.toast(this, "提交失败");
        dimissDialog();
    }

    @Override
    protected void onBackward(View v) {
        // Runs the base back handling, then finishes this activity.
        super.onBackward(v);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The shown count is capped at 255 (for example, 20 characters show 20/255), and the limit
        // toast fires at 255 or more.
        if (s.length() <= 255) {
            tvContentSize.setText(s.length() + "/255");
        } else {
            tvContentSize.setText("255/255");
        }
        if (s.length() >= 255) {
            ToastUtil.toast(this, "最多输入255字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void setPicRefurbishData(ArrayList<String> comparePicList) {
        pictureList = comparePicList;
        pictureAdapter.setData(comparePicList);
    }

    @Override
    public void setPhotoData(String url) {
        Intent dealIntent = new Intent(this, PicDealingActivity.class);
        dealIntent.putExtra("photoPath", url);
        startActivityForResult(dealIntent, 32);
    }

    @Override
    public void picDeleteCallBack(Object object, int index) {
        if (pictureList != null) {
            pictureList.remove(index);
            pictureAdapter.setData(pictureList);
        }
    }

    @Override
    public void addPictureCallBack() {
        if (pictureList.size() > 6) {
            ToastUtil.toast(this, getString(R.string.activity_report_register_limit_tips));
        } else {
            addPicture();
        }
    }

    @Override
    public void enlargeImage(int num) {
        List<String> list = new ArrayList<>();
        list.addAll(pictureList);
        ImagePagerActivity.startActivity(this, list, num);
    }

    /**
     * 添加图片
     */
    private void addPicture() {
        if (pictureList.size() >= 7) {
            ToastUtil.toast(this, getString(R.string.activity_report_register_limit_tips));
        } else {
            // Shows the picker window anchored to rootView. Whichever type is picked, the window
            // closes and ImageSelectUtils.initCamera starts the camera and album setup.
            window = new LifePaymentWindow(this);
            window.setOnCheckingListener(new LifePaymentWindow.OnCheckingListener() {
                @Override
                public void checkType(String type) {
                    window.dimisWindow();
                    //初始化相机设置(拍照和相册)
                    ImageSelectUtils.initCamera(WaitFillInActivity.this);
                }
            });
            window.showWindow(rootView);
        }
    }

}
