/*
 * Lets the user hold an NFC patrol tag to the phone to capture its ID, then either registers it as
 * a new patrol point or swaps it in for an existing point's tag. The isAddModel extra from the
 * launching intent picks the mode. initView finds the labels and then fills them from the intent
 * extras. onNewIntent stores the scanned ID in pointId. The save click checks that ID, shows a
 * progress dialog and sends a request through the presenter. The presenter answers with
 * onBackAddPoint, onBackPatrolReplace or onError, and each of them dismisses that dialog.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseNfcActivity;
import com.bradedex.housekeeper.saas.patrol.config.PatrolConfig;
import com.bradedex.housekeeper.saas.patrol.listener.PatrolNFCWritePointListener;
import com.bradedex.housekeeper.saas.patrol.precenter.PatrolNFCWritePointPresenter;
import com.bradedex.housekeeper.saas.patrol.utils.NFCUtil;

import java.util.HashMap;
import java.util.Map;

public class PatrolNFCWritePointActivity extends BaseNfcActivity<PatrolNFCWritePointListener, PatrolNFCWritePointPresenter> implements PatrolNFCWritePointListener {
    private TextView mTvProjectName;
    private TextView mTvAddPointName;
    private TextView mTvPatrolPointRemark;
    private TextView mTvPointId;
    private String pointName, remark;
    private int pointType = 1;
    private String projectId;
    /**
     * Set from the "pointId" extra, so it is null when the launcher omits it, as in add mode.
     */
    private String OldPointId = "";//原点位Id
    /**
     * Stays empty until a tag is read, and save is refused while it is empty.
     */
    private String pointId = "";//nfc点位Id
    private boolean isAddModel;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_nfc_write_point;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // With no NFC adapter, or with NFC turned off, tag intents are ignored and any earlier
        // pointId is kept.
        if (mNfcAdapter == null) {
            return;
        } else if (!mNfcAdapter.isEnabled()) {
            return;
        } else {
            // Assigned before the check, so a failed read clears an earlier ID and blocks save,
            // while the label still shows the old ID.
            pointId = NFCUtil.readNfcMsg(intent);
            if (!TextUtils.isEmpty(pointId))
                mTvPointId.setText("巡更ID：" + pointId);
        }
    }

    @Override
    public PatrolNFCWritePointPresenter initPresenter() {
        return new PatrolNFCWritePointPresenter(this);
    }

    @Override
    public void initView() {
        showBackwardView("", true);
        mTvPointId = (TextView) findViewById(R.id.tv_pointId);
        mTvProjectName = (TextView) findViewById(R.id.tv_projectName);
        mTvAddPointName = (TextView) findViewById(R.id.tv_addPointName);
        mTvPatrolPointRemark = (TextView) findViewById(R.id.tv_patrolPointRemark);
        findViewById(R.id.tv_save).setOnClickListener(this);
        // Must run after the findViewById calls, because initData writes into those labels.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        pointName = intent.getStringExtra("pointName");
        remark = intent.getStringExtra("remark");
        String projectName = intent.getStringExtra("projectName");
        pointType = intent.getIntExtra("pointType", 1);
        projectId = intent.getStringExtra("projectId");
        OldPointId = intent.getStringExtra("pointId");
        isAddModel = intent.getBooleanExtra("isAddModel", false);
        // With no old ID, as when adding a point, the label prompts the user to scan instead.
        mTvPointId.setText("巡更ID：" + (TextUtils.isEmpty(OldPointId) ? "点位贴近手机背面获取ID" : OldPointId));
        mTvProjectName.setText(projectName);
        mTvPatrolPointRemark.setText(remark);
        mTvAddPointName.setText(pointName);
        setTitle(isAddModel ? "新增巡更点" : "替换点位");
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            if (TextUtils.isEmpty(pointId)) {
                ToastUtil.toast(this, "请先将点位靠近手机背面获取点位ID");
                return;
            }
            // Shown before the request is sent; only the three presenter callbacks dismiss it.
            showDialog();
            if (isAddModel) {
                addPoint();
            } else {
                replacePoint();
            }
        }
    }

    private void addPoint() {
        Map<String, String> map = new HashMap<>();
        // The scanned tag ID becomes the new point's id.
        map.put("id", pointId);
        map.put("projectId", projectId);
        map.put("pointName", pointName);
        map.put("remark", remark);
        map.put("token", PatrolConfig.getTokenBean().getToken());
        presenter.addPoint(map);
    }

    private void replacePoint() {
        Map<String, String> map = new HashMap<>();
        map.put("token", PatrolConfig.getTokenBean().getToken());
        // The old and new tag IDs tell the server which point's tag to replace.
        map.put("oldPoint", OldPointId);
        map.put("newPoint", pointId);
        map.put("remark", remark);
        presenter.patrolReplace(map);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onBackAddPoint() {
        dimissDialog();
        // Opens the manage screen without finishing this activity, so it stays on the back stack.
        startActivity(new Intent(this, PatrolManageActivity.class));
        ToastUtil.singleToast(this, "点位添加成功");
    }

    @Override
    public void onBackPatrolReplace() {
        dimissDialog();
        startActivity(new Intent(this,PatrolManageActivity.class));
        ToastUtil.singleToast(this, "点位替换成功");
    }

    @Override
    public void onError(String code, String error) {
        dimissDialog();
        ToastUtil.toast(this, error);
    }
}
