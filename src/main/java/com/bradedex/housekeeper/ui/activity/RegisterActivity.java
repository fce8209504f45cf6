/*
 * The registration screen, opened from the login screen. The user gives a mobile number, a
 * password twice, a name, the project (picked through RegisterProjectActivity and
 * RegisterProjectDetailedActivity) and the department of that project (RegisterDepartmentActivity).
 * Each missing or wrong entry is shown on the error line; a complete form is sent to the server,
 * and on success the screen closes and hands the new user name back to the login screen.
 */
package com.bradedex.housekeeper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.TestInfo;
import com.bradedex.housekeeper.presenter.RegisterActivityPresenter;
import com.bradedex.housekeeper.view.RegisterActivityView;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.widget.NavigationView;

public class RegisterActivity extends BaseActivity<RegisterActivityView, RegisterActivityPresenter> implements RegisterActivityView {
    public static final int REQUEST_PROJECT = 1;
    public static final int REQUEST_DEPARTMENT = 2;

    NavigationView title;
    EditText etRegisterPhone;
    EditText fax;
    EditText etRegisterPwd;
    EditText etRegisterConfirmpwd;
    EditText etRegisterName;
    TextView tvRigsterProject;
    TextView tvRigsterDepartment;
    TextView tvRegisterErrortips;
    LinearLayout linearLayout;

    private String projectId = "";
    private String projectName = "";
    private String departmentId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterActivityPresenter initPresenter() {
        return new RegisterActivityPresenter(this);
    }

    @Override
    protected void initView() {
        hideTitle();
        title.setTitle(getString(R.string.register_title));
        title.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_register_phone:
                tvRegisterErrortips.setText("");
                break;
            case R.id.register_root:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
            case R.id.rl_register_project:
                startActivityForResult(new Intent(this, RegisterProjectActivity.class), REQUEST_PROJECT);
                break;
            case R.id.rl_register_department:
                if (TextUtils.isEmpty(projectId)) {
                    tvRegisterErrortips.setText(R.string.register_choose_project);
                    return;
                }
                Intent intent = new Intent(this, RegisterDepartmentActivity.class);
                intent.putExtra("projectId", projectId);
                startActivityForResult(intent, REQUEST_DEPARTMENT);
                break;
            case R.id.btn_registerNow:
                register();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Checks the form in screen order and sends it when complete.
     */
    private void register() {
        String phone = etRegisterPhone.getText().toString().trim();
        String pwd = etRegisterPwd.getText().toString();
        String confirm = etRegisterConfirmpwd.getText().toString();
        String name = etRegisterName.getText().toString().trim();
        int error = 0;
        if (!phone.matches("1\\d{10}")) {
            error = R.string.register_phone_error;
        } else if (pwd.length() < 6) {
            error = R.string.register_pwd_error;
        } else if (!pwd.equals(confirm)) {
            error = R.string.register_confirm_error;
        } else if (TextUtils.isEmpty(name)) {
            error = R.string.register_name_error;
        } else if (TextUtils.isEmpty(projectId)) {
            error = R.string.register_choose_project;
        } else if (TextUtils.isEmpty(departmentId)) {
            error = R.string.register_choose_department;
        }
        if (error != 0) {
            tvRegisterErrortips.setText(error);
            return;
        }
        tvRegisterErrortips.setText("");
        SortedMap<String, String> map = new TreeMap<>();
        // the mobile number is the user name the new user signs in with
        map.put("userName", phone);
        map.put("mobile", phone);
        map.put("passWord", pwd);
        map.put("name", name);
        map.put("fax", fax.getText().toString().trim());
        map.put("projectId", projectId);
        map.put("departmentId", departmentId);
        presenter.getRegisterData(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PROJECT) {
            String id = data.getStringExtra("id");
            if (!TextUtils.equals(id, projectId)) {
                // another project: its departments differ, so the department is chosen again
                departmentId = "";
                tvRigsterDepartment.setText("");
            }
            projectId = id;
            projectName = data.getStringExtra("name");
            tvRigsterProject.setText(projectName);
            tvRegisterErrortips.setText("");
        } else if (requestCode == REQUEST_DEPARTMENT) {
            departmentId = data.getStringExtra("id");
            tvRigsterDepartment.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void getRegisterDataonNext(TestInfo testInfo) {
        ToastUtils.showShort(testInfo == null || TextUtils.isEmpty(testInfo.getMsg())
                ? getString(R.string.register_success) : testInfo.getMsg());
        Intent data = new Intent();
        data.putExtra("userName", etRegisterPhone.getText().toString().trim());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void getRegisterDataonError(String code, String message) {
        tvRegisterErrortips.setText(message);
    }
}
