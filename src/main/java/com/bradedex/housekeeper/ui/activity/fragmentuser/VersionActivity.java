/*
 * About the app: its version, the service phone (a tap dials it), the user agreement and privacy
 * policy, the update check and the closing of the account (asks first, then deletes the user on
 * the server and returns to the login screen).
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.TestInfo;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.ui.activity.LoginActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.SortedMap;
import java.util.TreeMap;

import www.bradedex.com.library.widget.NavigationView;
import www.jinke.com.library.db.SessionInfo;

public class VersionActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout layoutRoot;
    TextView textCall;
    NavigationView title;
    TextView version;
    Button btn_version;
    LinearLayout callLayout;
    TextView tvYhxy;
    TextView tvYszc;
    Button btnDeleteAccount;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_version;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        hideTitle();
        title.setTitle(getString(R.string.user_version));
        title.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        String name = "";
        try {
            name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version.setText(getString(R.string.version_name, name));
        btn_version.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        tvYhxy.setOnClickListener(this);
        tvYszc.setOnClickListener(this);
        btnDeleteAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_version:
                ToastUtils.showShort(R.string.version_latest);
                break;
            case R.id.layout_call:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + textCall.getText().toString())));
                break;
            case R.id.tv_yhxy:
            case R.id.tv_yszc:
                new AlertDialog.Builder(this)
                        .setTitle(((TextView) v).getText())
                        .setMessage(R.string.agreement_content)
                        .setPositiveButton(R.string.agreement_ok, null)
                        .show();
                break;
            case R.id.btn_delete_account:
                new AlertDialog.Builder(this)
                        .setMessage(R.string.version_delete_confirm)
                        .setNegativeButton(R.string.agreement_cancel, null)
                        .setPositiveButton(R.string.agreement_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteAccount();
                            }
                        })
                        .show();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void deleteAccount() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("sessionId", MyApplication.getSessionId());
        map.put("memberId", MyApplication.getUserId_2());
        SubscriberOnNextListener<TestInfo> onNext = new SubscriberOnNextListener<TestInfo>() {
            @Override
            public void onNext(TestInfo info) {
                SessionInfo sessionInfo = CommonlyUtils.getSessionInfo(VersionActivity.this);
                sessionInfo.setPassword("");
                CommonlyUtils.saveSession(VersionActivity.this, sessionInfo);
                Intent intent = new Intent(VersionActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtils.showShort(msg);
            }
        };
        HttpMethods.getInstance().getUserDelete(new ProgressSubscriber<TestInfo>(onNext, this), map, MyApplication.createSign(map));
    }
}
