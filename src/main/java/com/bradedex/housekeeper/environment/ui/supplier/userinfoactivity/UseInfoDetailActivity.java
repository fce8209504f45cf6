/*
 * The supplier's profile, opened from the supplier's user tab: name, company, sex, branch company,
 * department, position, mobile and current project, from the stored user and the login answer.
 * Rows without a value are hidden.
 */
package com.bradedex.housekeeper.environment.ui.supplier.userinfoactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.db.DBUserUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import www.bradedex.com.library.widget.NavigationView;
import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.UserInfo;

public class UseInfoDetailActivity extends BaseActivity {
    NavigationView title;
    TextView imageHead;
    TextView textName;
    TextView txCompany;
    TextView textSex;
    TextView textFenCompany;
    TextView textDepartment;
    TextView textPosition;
    TextView textPhone;
    TextView textProject;
    RelativeLayout layoutFenCompany;
    RelativeLayout layoutDepartment;
    RelativeLayout layoutPosition;
    RelativeLayout layoutPhone;
    RelativeLayout layoutProject;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        hideTitle();
        title.setTitle(getString(R.string.user_info));
        title.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        LoginInfo loginInfo = DBUserUtils.getLoginInfo(this, userInfo.getUserName());
        String name = userInfo.getName();
        imageHead.setText(TextUtils.isEmpty(name) ? "" : name.substring(name.length() - 1));
        textName.setText(name);
        textSex.setText(userInfo.getSex());
        txCompany.setText(loginInfo == null ? "" : loginInfo.getCommpany());
        show(layoutFenCompany, textFenCompany, loginInfo == null ? null : loginInfo.getFenCompany());
        show(layoutDepartment, textDepartment, loginInfo == null ? null : loginInfo.getDeptName());
        show(layoutPosition, textPosition, loginInfo == null ? null : loginInfo.getPosition());
        show(layoutPhone, textPhone, userInfo.getMobile());
        show(layoutProject, textProject, CommonlyUtils.getProjectName(this));
    }

    private void show(RelativeLayout layout, TextView text, String value) {
        text.setText(value);
        layout.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }
}
