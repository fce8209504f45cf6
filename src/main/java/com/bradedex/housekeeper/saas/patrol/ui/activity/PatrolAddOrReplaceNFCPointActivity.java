/*
 * Lets the user either type a name for a new patrol point or pick an existing point to replace,
 * then passes the name, remark, project and point identity on to PatrolNFCWritePointActivity. The
 * mode is fixed in initView from the "label_activity" extra. In replace mode the point comes from
 * PointListActivity, and its result fills the name field and pointId. goNext checks the name,
 * works out pointType and starts the write screen. Tag intents that reach this screen are ignored,
 * so the NFC step happens only on the next screen.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseNfcActivity;
import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.PointListBean;
import com.bradedex.housekeeper.utils.CommonlyUtils;

/**
 * NFC新增点位和替换点位的实现类
 */
public class PatrolAddOrReplaceNFCPointActivity extends BaseNfcActivity {
    /**
     * Request code for the point picker; onActivityResult only accepts results that carry this
     * code.
     */
    private static final int CALL_BACK_CODE = 0x101;
    @BindView(R.id.tv_projectName)
    TextView mTvProjectName;
    @BindView(R.id.et_addPointName)
    EditText mEtAddPointName;
    @BindView(R.id.et_patrolPointRemark)
    EditText mEtPatrolPointRemark;

    @BindView(R.id.tv_selectPoint)
    TextView tv_selectPoint;

    /**
     * An empty value means no existing point has been picked; goNext uses this to choose
     * pointType.
     */
    private String pointId = "";
    private int pointType = 1;
    private boolean isAddModel = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_nfc_link;
    }

    @Override
    protected void initView() {

        // A missing extra gives the default 0, so any value other than 2 opens replace mode.
        isAddModel = 2 == getIntent().getIntExtra("label_activity", 0);
        setTitle(isAddModel ? "新增巡更点" : "替换点位");
        showBackwardView("", true);

        mTvProjectName.setText(CommonlyUtils.getUserInfo(this).getLeftOrgName());
        // In replace mode the name field can't be edited and is filled only from the picked point.
        mEtAddPointName.setEnabled(isAddModel);
        mEtAddPointName.setHint(isAddModel ? "请填写点位名称" : "请选择点位");
        tv_selectPoint.setVisibility(isAddModel ? View.INVISIBLE : View.VISIBLE);

    }

    @Override
    public void onNewIntent(Intent intent) {
        // super is not called, so the delivered intent is not processed and getIntent still
        // returns the launch intent with its extras.
        ToastUtil.singleToast(this, "请先点击下一步");
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.tv_next, R.id.tv_selectPoint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                goNext();
                break;
            case R.id.tv_selectPoint:
                Intent intent = new Intent(PatrolAddOrReplaceNFCPointActivity.this, PointListActivity.class);
                // The select view is invisible in add mode, so in practice this sends 0.
                intent.putExtra("type",isAddModel?1:0);
                startActivityForResult(intent, CALL_BACK_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * 被调用点返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a "date" extra leave the name
        // and pointId as they were.
        if (requestCode == CALL_BACK_CODE && resultCode == RESULT_OK && data != null && data.getSerializableExtra("date") != null) {
            PointListBean pointListBean = (PointListBean) data.getSerializableExtra("date");
            mEtAddPointName.setText(pointListBean.getPointName());

            pointId = pointListBean.getPointId();
        }

    }

    private void goNext() {
        // Both inputs are trimmed, so a name of only spaces counts as empty.
        String mPointName = mEtAddPointName.getText().toString().trim();
        String mPatrolRemark = mEtPatrolPointRemark.getText().toString().trim();
        if (TextUtils.isEmpty(mPointName)) {
            ToastUtil.toast(this, isAddModel ? "请填写或者选择点位名" : "请选择点位");
            return;
        }
        if (TextUtils.isEmpty(pointId)) {
            //pointType  1更换，点位，2新增点位
            pointType = 2;
        }

        // Replace mode always sends 1, even if pointId is empty. For example, in add mode with no
        // picked point the type is 2, and in replace mode it is 1.
        if (!isAddModel){
            pointType = 1;//替换点位
        }

        Intent nextIntent = new Intent(this, PatrolNFCWritePointActivity.class);
        //点位名称
        nextIntent.putExtra("pointName", mPointName);
        //点位备注
        nextIntent.putExtra("remark", TextUtils.isEmpty(mPatrolRemark) ? "" : mPatrolRemark);
        //项目名称
        nextIntent.putExtra("projectName", mTvProjectName.getText().toString().trim());
        //项目id
        nextIntent.putExtra("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        //点位id
        nextIntent.putExtra("pointId", pointId);
        //新建点位还是替换点位的标志位
        nextIntent.putExtra("pointType", pointType);
        //是否为新增模式
        nextIntent.putExtra("isAddModel",isAddModel);
        startActivity(nextIntent);
    }
}
