/*
 * The patrol itself (opened by NFCLinkActivity with "isNfc" "1", by the reader link with "0"):
 * asks the server whether the user is still signed in from an earlier patrol, then shows the
 * sign-in screen, already signed in if so: for the phone's NFC PatrolSignInFragment2 (tags read go
 * to it as point visits, kept until submitted), for the reader PatrolSignInFragment (each card
 * sent at once). When the patrol is signed out, the summary (PatrolSignOutFragment) replaces it.
 * Leaving with visits not yet uploaded asks first.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseNfcActivity;
import com.bradedex.housekeeper.saas.patrol.bean.SignPatrolListBean;
import com.bradedex.housekeeper.saas.patrol.precenter.PatrolBeganPresenter;
import com.bradedex.housekeeper.saas.patrol.ui.fragment.PatrolSignInFragment;
import com.bradedex.housekeeper.saas.patrol.ui.fragment.PatrolSignInFragment2;
import com.bradedex.housekeeper.saas.patrol.ui.fragment.PatrolSignOutFragment;
import com.bradedex.housekeeper.saas.patrol.utils.NFCUtil;
import com.bradedex.housekeeper.saas.patrol.view.PatrolBeganView;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.utils.CommonlyUtils;

public class PatrolBeganActivity extends BaseNfcActivity<PatrolBeganView, PatrolBeganPresenter> implements PatrolBeganView {

    /** The sign-in screen reports sign-in and sign-out with the times and the points patrolled. */
    public interface FragmentSwitch {
        void fragmentSwitch(String signInTime, String signOutTime, int patrolRecordNumber, int patrolRecordLeakNumber);
    }

    private PatrolSignInFragment2 signInFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_began;
    }

    @Override
    public PatrolBeganPresenter initPresenter() {
        return new PatrolBeganPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("1".equals(getIntent().getStringExtra("isNfc")) ? "NFC巡更" : "读卡器巡更");
        showBackwardView("", true);
        Map<String, String> map = new HashMap<>();
        map.put("token", AppKeyConfig.getPatrolKey(this));
        map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        presenter.getIfSignOut(map);
    }

    @Override
    public void onSuccess(SignPatrolListBean signListBean) {
        dimissDialog();
        boolean signedIn = signListBean != null && !TextUtils.isEmpty(signListBean.getSignId());
        FragmentSwitch toSummary = new FragmentSwitch() {
            @Override
            public void fragmentSwitch(String signInTime, String signOutTime, int patrolRecordNumber, int patrolRecordLeakNumber) {
                if (TextUtils.isEmpty(signOutTime)) {
                    return;
                }
                Bundle args = new Bundle();
                args.putString("signInTime", signInTime);
                args.putString("signOutTime", signOutTime);
                args.putInt("patrolRecordNumber", patrolRecordNumber);
                args.putInt("patrolRecordLeakNumber", patrolRecordLeakNumber);
                PatrolSignOutFragment signOut = new PatrolSignOutFragment();
                signOut.setArguments(args);
                signInFragment = null;
                getSupportFragmentManager().beginTransaction().replace(R.id.patrol_began_content, signOut).commitAllowingStateLoss();
            }
        };
        Fragment page;
        if ("0".equals(getIntent().getStringExtra("isNfc"))) {
            PatrolSignInFragment reader = new PatrolSignInFragment();
            if (signedIn) {
                reader.setInitDate(signListBean.getSignId(), signListBean.getSignTime());
            }
            reader.setFragmentSwitch(toSummary);
            page = reader;
        } else {
            signInFragment = new PatrolSignInFragment2();
            if (signedIn) {
                signInFragment.setInitDate(signListBean.getSignId(), signListBean.getSignTime());
            }
            signInFragment.setFragmentSwitch(toSummary);
            page = signInFragment;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.patrol_began_content, page).commitAllowingStateLoss();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void showMessage() {
        dimissDialog();
        ToastUtil.toast(this, "获取签到状态失败，请稍后重试");
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (signInFragment != null) {
            signInFragment.getNFCMsg(NFCUtil.readNfcMsg(intent));
        }
    }

    @Override
    protected void onBackward(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (signInFragment == null || signInFragment.onBackPressed()) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("还有巡更点位未提交，退出后将保存在本机，确定退出吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
