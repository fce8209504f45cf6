/*
 * Change of password: the old one, the new one twice. A changed password ends the session: the
 * stored password is forgotten and the login screen opens for signing in with the new one.
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.service.listener.PwdActivityListener;
import com.bradedex.housekeeper.ui.activity.LoginActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.view.PwdActivityView;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.db.SessionInfo;

public class PwdActivity extends BaseActivity implements PwdActivityView, PwdActivityListener, View.OnClickListener {
    EditText oldPwd;
    EditText newPwd;
    EditText configerNewPwd;
    Button congigerUpdate;
    NavigationView title;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pwd;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        hideTitle();
        title.setTitle(getString(R.string.user_pwd));
        title.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        congigerUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btn_pwd_config_update) {
            super.onClick(v);
            return;
        }
        String old = oldPwd.getText().toString();
        String fresh = newPwd.getText().toString();
        if (TextUtils.isEmpty(old)) {
            ToastUtils.showShort(R.string.pwd_old_empty);
        } else if (fresh.length() < 6) {
            ToastUtils.showShort(R.string.register_pwd_error);
        } else if (!fresh.equals(configerNewPwd.getText().toString())) {
            ToastUtils.showShort(R.string.register_confirm_error);
        } else {
            SortedMap<String, String> map = new TreeMap<>();
            map.put("userId", MyApplication.getUserId_2());
            map.put("sessionId", MyApplication.getSessionId());
            map.put("oldPassWord", old);
            map.put("newPassWord", fresh);
            SubscriberOnNextListener<AppHandleInfo> onNext = new SubscriberOnNextListener<AppHandleInfo>() {
                @Override
                public void onNext(AppHandleInfo info) {
                    getUpdatePwdNext();
                }

                @Override
                public void onError(String code, String msg) {
                    getUpdatePwdError(code, msg);
                }
            };
            HttpMethods.getInstance().getUpdatePwd(new ProgressSubscriber<AppHandleInfo>(onNext, this), map, MyApplication.createSign(map));
        }
    }

    @Override
    public void getUpdatePwdNext() {
        ToastUtils.showShort(R.string.pwd_changed);
        getLoinOutonNext(null);
    }

    @Override
    public void getUpdatePwdError(String code, String message) {
        ToastUtils.showShort(message);
        CommonlyUtils.errorState(this, code);
    }

    @Override
    public void getLoinOutonError(String code, String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Forgets the stored password and opens the login screen in a new task.
     */
    @Override
    public void getLoinOutonNext(AppHandleInfo info) {
        SessionInfo sessionInfo = CommonlyUtils.getSessionInfo(this);
        sessionInfo.setPassword("");
        CommonlyUtils.saveSession(this, sessionInfo);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
