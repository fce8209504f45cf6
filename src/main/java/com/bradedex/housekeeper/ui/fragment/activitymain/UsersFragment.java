/*
 * The "mine" tab: the user's name, mobile and current project, the push-message switch, and the
 * entries of the user centre (profile, password, contacts, members, common problems, feedback,
 * version). Logout asks the server to close the session, forgets the stored password (so the
 * launcher no longer signs in by itself) and returns to the login screen.
 */
package com.bradedex.housekeeper.ui.fragment.activitymain;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.housemanger.bean.SessionBean1;
import com.bradedex.housekeeper.presenter.UsersFragmentPresenter;
import com.bradedex.housekeeper.ui.activity.LoginActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.CommonProblemActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.ContactActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.FeedbackActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.MemberlistActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.PwdActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.UserInfoActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.VersionActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.view.UsersFragmentView;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;

/**
 * 我的
 */
public class UsersFragment extends BaseFragment<UsersFragmentView, UsersFragmentPresenter> implements View.OnClickListener, UsersFragmentView {
    private TextView tvName;
    private TextView tvMobile;
    private TextView tvProject;
    private Switch swPush;

    /**
     * True while the switch is set from the server's answer, so that setting it sends nothing.
     */
    private boolean settingPush;

    /**
     * The state last sent by the user's toggle, or null when only the stored state was asked for.
     */
    private String pendingPush;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_users;
    }

    @Override
    public UsersFragmentPresenter initPresenter() {
        return new UsersFragmentPresenter(getActivity());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvName = (TextView) view.findViewById(R.id.tv_user_name);
        tvMobile = (TextView) view.findViewById(R.id.tv_user_mobile);
        tvProject = (TextView) view.findViewById(R.id.tv_user_project);
        swPush = (Switch) view.findViewById(R.id.sw_user_push);
        int[] rows = {R.id.rl_user_info, R.id.rl_user_pwd, R.id.rl_user_contact, R.id.rl_user_member,
                R.id.rl_user_problem, R.id.rl_user_feedback, R.id.rl_user_version, R.id.tv_user_logout};
        for (int id : rows) {
            view.findViewById(id).setOnClickListener(this);
        }
        swPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!settingPush) {
                    push(isChecked ? "1" : "0");
                }
            }
        });
        // without a state the server answers the stored one
        push(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfo userInfo = CommonlyUtils.getUserInfo(getActivity());
        tvName.setText(userInfo.getName());
        tvMobile.setText(userInfo.getMobile());
        tvProject.setText(userInfo.getLeftOrgName());
    }

    private SortedMap<String, String> sessionMap() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("sessionId", MyApplication.getSessionId());
        return map;
    }

    private void push(String state) {
        SortedMap<String, String> map = sessionMap();
        pendingPush = state;
        if (state != null) {
            map.put("state", state);
        }
        presenter.userPush(map);
    }

    @Override
    public void onClick(View view) {
        Class<?> target = null;
        switch (view.getId()) {
            case R.id.rl_user_info:
                target = UserInfoActivity.class;
                break;
            case R.id.rl_user_pwd:
                target = PwdActivity.class;
                break;
            case R.id.rl_user_contact:
                target = ContactActivity.class;
                break;
            case R.id.rl_user_member:
                target = MemberlistActivity.class;
                break;
            case R.id.rl_user_problem:
                target = CommonProblemActivity.class;
                break;
            case R.id.rl_user_feedback:
                target = FeedbackActivity.class;
                break;
            case R.id.rl_user_version:
                target = VersionActivity.class;
                break;
            case R.id.tv_user_logout:
                presenter.getLoginOut(sessionMap());
                break;
            default:
                break;
        }
        if (target != null) {
            startActivity(new Intent(getActivity(), target));
        }
    }

    @Override
    public void getLoinOutOnNext(AppHandleInfo appHandleInfo) {
        toLogin();
    }

    @Override
    public void getLoinOutOnError(String code, String msg) {
        if (CommonlyUtils.SESSION_INVALID.equals(code)) {
            // the session is over anyway
            toLogin();
        } else {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * Forgets the password (the user name stays for the login form) and opens the login screen in
     * a new task, so back does not return to the main screen.
     */
    private void toLogin() {
        if (getActivity() == null) {
            return;
        }
        SessionInfo sessionInfo = CommonlyUtils.getSessionInfo(getActivity());
        sessionInfo.setPassword("");
        sessionInfo.setSessionId("");
        CommonlyUtils.saveSession(getActivity(), sessionInfo);
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onTokenAndUser(SessionBean1 entity) {
    }

    @Override
    public void userPushNext(String state) {
        settingPush = true;
        swPush.setChecked(!"0".equals(state));
        settingPush = false;
    }

    @Override
    public void userPushError(String code, String msg) {
        if (pendingPush != null) {
            settingPush = true;
            swPush.setChecked("0".equals(pendingPush));
            settingPush = false;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }
}
