/*
 * The login screen. The user name and password must both be given and the agreement box ticked;
 * each missing one is shown on the error line. The login request is signed like every request and
 * answered through LoginActivityListener: on success the session and user are stored as the
 * launcher stores them (roles: the first one's name, roleCode: all codes joined by commas) (so the next launch logs in by itself) and the main screen opens; on
 * failure the server's message goes on the error line.
 */
package com.bradedex.housekeeper.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.db.DBUserUtils;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.presenter.StartupPagePresent;
import com.bradedex.housekeeper.service.listener.LoginActivityListener;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import cn.jpush.android.api.JPushInterface;
import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.PreferencesUtils;

public class LoginActivity extends BaseActivity implements LoginActivityListener {
    EditText etLoginUsername;
    EditText etLoginPwd;
    TextView errorTips;
    TextView tvAppName;
    CheckBox cbAgreement;
    RelativeLayout llTop;

    private String userName;
    private String passWord;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvAppName.setText(R.string.app_name);
        SessionInfo sessionInfo = CommonlyUtils.getSessionInfo(this);
        if (!TextUtils.isEmpty(sessionInfo.getUserName())) {
            etLoginUsername.setText(sessionInfo.getUserName());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_login_pwd:
                errorTips.setText("");
                break;
            case R.id.activity_login_button_login:
                login();
                break;
            case R.id.activity_login_button_register:
                startActivityForResult(new Intent(this, RegisterActivity.class), 0);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /** The register screen hands back the new user's name (the phone number). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            etLoginUsername.setText(data.getStringExtra("userName"));
        }
    }

    private void login() {
        userName = etLoginUsername.getText().toString().trim();
        passWord = etLoginPwd.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            errorTips.setText(R.string.login_user_empty);
            return;
        }
        if (TextUtils.isEmpty(passWord)) {
            errorTips.setText(R.string.login_pwd_empty);
            return;
        }
        if (!cbAgreement.isChecked()) {
            errorTips.setText(R.string.login_agreement_unchecked);
            return;
        }
        errorTips.setText("");
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userName", userName);
        map.put("passWord", passWord);
        map.put("phoneType", "phone:设备:" + Build.BRAND + ",系统版本:" + Build.VERSION.RELEASE);
        SubscriberOnNextListener<LoginInfo> onNext = new SubscriberOnNextListener<LoginInfo>() {
            @Override
            public void onNext(LoginInfo loginInfo) {
                getUserLoginDataOnNext(loginInfo);
            }

            @Override
            public void onError(String code, String msg) {
                getUserLoginDataOnError(code, msg);
            }
        };
        HttpMethods.getInstance().getUserLoginData(new ProgressSubscriber(onNext, this), map, MyApplication.createSign(map));
    }

    @Override
    public void getUserLoginDataOnNext(LoginInfo info) {
        SessionInfo sessionInfo = new SessionInfo();
        sessionInfo.setUserId(info.getUserId() + "");
        sessionInfo.setSessionId(info.getSessionId());
        sessionInfo.setUserName(userName);
        sessionInfo.setPassword(passWord);
        sessionInfo.setRoleType(info.getRoleType());
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(info.getUserId() + "");
        userInfo.setUserName(userName);
        userInfo.setPassWord(passWord);
        userInfo.setName(info.getName());
        userInfo.setSex(info.getSex());
        userInfo.setRoleType(info.getRoleType());
        userInfo.setPower(info.getPower());
        userInfo.setType(info.getType());
        userInfo.setProjectIds(info.getProjectIds());
        userInfo.setSessionid(info.getSessionId());
        userInfo.setMobile(info.getMobile());
        if (info.getOrganization() != null && info.getOrganization().size() > 0) {
            userInfo.setOrganization(info.getOrganization().get(0).getOrgName());
            userInfo.setOrgCodel(info.getOrganization().get(0).getOrgCode());
            userInfo.setOrgName(info.getOrganization().get(0).getOrgName());
            sessionInfo.setOrgCodel(info.getOrganization().get(0).getOrgCode());
            sessionInfo.setOrgName(info.getOrganization().get(0).getOrgName());
        }
        if (info.getRoles() != null && info.getRoles().size() > 0) {
            userInfo.setRoles(info.getRoles().get(0).getRoleName());
            List<String> roleCodes = new ArrayList<>();
            for (LoginInfo.RolesBean role : info.getRoles()) {
                roleCodes.add(role.getRoleCode());
            }
            userInfo.setRoleCode(TextUtils.join(",", roleCodes));
        }
        if (info.getOrganization2() != null) {
            userInfo.setLeftOrgId(info.getOrganization2().getOrgCode());
            userInfo.setLeftOrgName(info.getOrganization2().getOrgName());
            userInfo.setEasyId(info.getOrganization2().getEasyId());
            userInfo.setProjectFlag(info.getOrganization2().getProjectFlag());
        }
        userInfo.setFenCompany(info.getFenCompany());
        userInfo.setDeptName(info.getDeptName());
        userInfo.setPosition(info.getPosition());
        userInfo.setCommpany(info.getCommpany());
        CommonlyUtils.saveSession(this, sessionInfo);
        CommonlyUtils.saveUserInfo(this, userInfo);
        // As the launcher does: the platform openId, then the quality system's session.
        new StartupPagePresent(this).getUserLoginDataOnNext("YOUR_TOKEN");
        DBUserUtils.saveLoginInfo(this, info, passWord, userName);
        PreferencesUtils.putString(this, "workBench", new Gson().toJson(info, LoginInfo.class));
        JPushInterface.setAlias(this, info.getUserId() + "", null);
        MyApplication.getInstance().initSDK();
        Intent intent = new Intent(this, MainsActivity.class);
        intent.putExtra("info", info);
        startActivity(intent);
        finish();
    }

    @Override
    public void getUserLoginDataOnError(String code, String msg) {
        errorTips.setText(msg);
    }
}
