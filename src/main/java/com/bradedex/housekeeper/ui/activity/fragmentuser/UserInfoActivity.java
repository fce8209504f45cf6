/*
 * The user's profile: name, company, sex, branch company, department, position, mobile and current
 * project, from the stored user and the login answer. Rows without a value are hidden. The add
 * action next to the project opens the project switcher; the project shown follows the pick.
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.db.DBUserUtils;
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.view.UserInfoActivityView;

import www.bradedex.com.library.widget.NavigationView;
import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.UserInfo;

public class UserInfoActivity extends BaseActivity implements UserInfoActivityView {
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
    TextView tvAdd;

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
    }

    @Override
    protected void onResume() {
        super.onResume();
        show(layoutProject, textProject, CommonlyUtils.getProjectName(this));
        layoutProject.setVisibility(View.VISIBLE);
    }

    private void show(RelativeLayout layout, TextView text, String value) {
        text.setText(value);
        layout.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    /**
     * The add action beside the project: the project switcher.
     */
    public void onViewClicked() {
        {
            Intent intent = new Intent(this, RegisterFirmActivity.class);
            intent.putExtra("firmSelect", "1");
            intent.putExtra("flag", "4");
            startActivity(intent);
        }
    }
}
