/*
 * The supplier's user page (third tab of the supplier homes): name, project and post of the signed-in
 * user, with the entries of the user centre (profile, common problems, feedback, password, version)
 * and logout, which forgets the stored password and returns to the login screen.
 */
package com.bradedex.housekeeper.environment.ui.supplier.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.ui.supplier.userinfoactivity.UseInfoDetailActivity;
import com.bradedex.housekeeper.ui.activity.LoginActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.CommonProblemActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.FeedbackActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.PwdActivity;
import com.bradedex.housekeeper.ui.activity.fragmentuser.VersionActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import www.bradedex.com.library.widget.NavigationView;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;

public class UserinfoFragment extends BaseFragmentV4 {
    LinearLayout rootView;
    NavigationView title;
    TextView headImag;
    TextView textName;
    TextView textProject;
    TextView textPost;
    TextView tx_user_common_problem;
    TextView tx_user_borrow_key;
    RelativeLayout layoutPeopleReview;
    ImageView fragmentUserTextPushSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supplier_userinfo;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        title.setTitle(getString(R.string.user_info));
        UserInfo userInfo = CommonlyUtils.getUserInfo(getActivity());
        String name = userInfo.getName();
        headImag.setText(TextUtils.isEmpty(name) ? "" : name.substring(name.length() - 1));
        textName.setText(name);
        textProject.setText(CommonlyUtils.getProjectName(getActivity()));
        textPost.setText(userInfo.getRoles());
    }

    public void onClick(View v) {
        Class<?> target = null;
        switch (v.getId()) {
            case R.id.fragment_user_text_view:
                target = UseInfoDetailActivity.class;
                break;
            case R.id.tx_user_common_problem:
                target = CommonProblemActivity.class;
                break;
            case R.id.tx_user_feedback:
                target = FeedbackActivity.class;
                break;
            case R.id.fragment_user_layout_password:
                target = PwdActivity.class;
                break;
            case R.id.fragment_user_layout_version:
                target = VersionActivity.class;
                break;
            case R.id.tx_user_text_exit:
                SessionInfo sessionInfo = CommonlyUtils.getSessionInfo(getActivity());
                sessionInfo.setPassword("");
                sessionInfo.setSessionId("");
                CommonlyUtils.saveSession(getActivity(), sessionInfo);
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
                break;
            default:
                break;
        }
        if (target != null) {
            startActivity(new Intent(getActivity(), target));
        }
    }
}
