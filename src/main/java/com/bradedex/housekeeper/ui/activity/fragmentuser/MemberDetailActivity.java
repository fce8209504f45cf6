/*
 * One member of the project (extra "member", a MemberListBean.ListObjBean): name, mobile, position,
 * project and department, and the removal of the member from the project (asks first).
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.MemberListBean;
import com.bradedex.housekeeper.bean.TestInfo;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.service.listener.MemberDetailActivityListener;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.widget.NavigationView;

public class MemberDetailActivity extends BaseActivity implements MemberDetailActivityListener {
    NavigationView titleBar;
    TextView name;
    TextView phone;
    TextView position;
    TextView tv_rigster_project;
    TextView tv_rigster_department;
    LinearLayout newMenberLayout;
    TextView agree;
    TextView newMenberDelete;
    LinearLayout oldMenberLayout;
    TextView oldMenberDelete;

    private MemberListBean.ListObjBean member;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_member_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        hideTitle();
        titleBar.setTitle(getString(R.string.member_detail));
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        member = (MemberListBean.ListObjBean) getIntent().getSerializableExtra("member");
        if (member == null) {
            finish();
            return;
        }
        name.setText(member.getName());
        phone.setText(member.getMobile());
        position.setText(member.getPosition());
        tv_rigster_project.setText(CommonlyUtils.getProjectName(this));
        tv_rigster_department.setText("");
        // every listed member already belongs to the project
        newMenberLayout.setVisibility(View.GONE);
        oldMenberLayout.setVisibility(View.VISIBLE);
        oldMenberDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(MemberDetailActivity.this)
                        .setMessage(R.string.member_delete_confirm)
                        .setNegativeButton(R.string.agreement_cancel, null)
                        .setPositiveButton(R.string.agreement_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete();
                            }
                        })
                        .show();
            }
        });
    }

    private void delete() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("sessionId", MyApplication.getSessionId());
        map.put("memberId", member.getUserId());
        SubscriberOnNextListener<TestInfo> onNext = new SubscriberOnNextListener<TestInfo>() {
            @Override
            public void onNext(TestInfo info) {
                getUserDeleteNext(info);
            }

            @Override
            public void onError(String code, String msg) {
                getUserDeleteError(code, msg);
            }
        };
        HttpMethods.getInstance().getUserDelete(new ProgressSubscriber<TestInfo>(onNext, this), map, MyApplication.createSign(map));
    }

    @Override
    public void getUserDeleteNext(TestInfo info) {
        ToastUtils.showShort(info == null ? getString(R.string.member_deleted) : info.getMsg());
        finish();
    }

    @Override
    public void getUserDeleteError(String code, String msg) {
        ToastUtils.showShort(msg);
        CommonlyUtils.errorState(this, code);
    }
}
