/*
 * The login screen's views and states: account form (with the picture code once the server asks
 * for it), SMS form, recent user with fingerprint or automatic login, and the checks of the input.
 */
package hik.business.bbg.appportal.login;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import hik.business.bbg.appportal.utils.SharedPreferencesUtil;
import hik.business.bbg.pephone.R;

public class LoginView {

    public static final int VALID = 0;
    public static final int USER_EMPTY = 1;
    public static final int PASSWORD_EMPTY = 2;
    public static final int VERIFY_EMPTY = 3;
    public static final int PHONE_EMPTY = 4;
    public static final int PHONE_INVALID = 5;
    public static final int SMS_CODE_EMPTY = 6;

    private final Activity activity;
    public EditText user_name_et, password_et, verify_et, phone_no_et, sms_verify_et;
    public ImageView verify_view;
    public Button login_btn;
    public TextView change_login_btn, get_sms_verify_btn, finger_login_btn, setting_btn;
    private View account_layout, verify_layout, sms_layout, recent_layout, login_progress;
    private TextView recent_user_tv;

    public LoginView(Activity activity) {
        this.activity = activity;
    }

    public void findViewById(Activity a) {
        user_name_et = a.findViewById(R.id.user_name_et);
        password_et = a.findViewById(R.id.password_et);
        verify_et = a.findViewById(R.id.verify_et);
        verify_view = a.findViewById(R.id.verify_view);
        phone_no_et = a.findViewById(R.id.phone_no_et);
        sms_verify_et = a.findViewById(R.id.sms_verify_et);
        get_sms_verify_btn = a.findViewById(R.id.get_sms_verify_btn);
        login_btn = a.findViewById(R.id.login_btn);
        change_login_btn = a.findViewById(R.id.change_login_btn);
        finger_login_btn = a.findViewById(R.id.finger_login_btn);
        setting_btn = a.findViewById(R.id.setting_btn);
        account_layout = a.findViewById(R.id.account_layout);
        verify_layout = a.findViewById(R.id.verify_layout);
        sms_layout = a.findViewById(R.id.sms_layout);
        recent_layout = a.findViewById(R.id.recent_layout);
        recent_user_tv = a.findViewById(R.id.recent_user_tv);
        login_progress = a.findViewById(R.id.login_progress);
    }

    /** Fills the forms with the last user name and phone number. */
    public void setSPDataToView(Activity a) {
        user_name_et.setText(SharedPreferencesUtil.getValue(a, "USER_NAME", ""));
        phone_no_et.setText(SharedPreferencesUtil.getValue(a, "PHONE_NO", ""));
    }

    private void show(View account, View verify, View sms, View recent) {
        account_layout.setVisibility(account == null ? View.GONE : View.VISIBLE);
        verify_layout.setVisibility(verify == null ? View.GONE : View.VISIBLE);
        sms_layout.setVisibility(sms == null ? View.GONE : View.VISIBLE);
        recent_layout.setVisibility(recent == null ? View.GONE : View.VISIBLE);
        login_btn.setVisibility(View.VISIBLE);
    }

    public void showAccountLogin() {
        show(account_layout, null, null, null);
        change_login_btn.setText("短信登录");
    }

    public void showAccountVerifyLogin() {
        show(account_layout, verify_layout, null, null);
        change_login_btn.setText("短信登录");
    }

    public void showPhoneNoLogin() {
        show(null, null, sms_layout, null);
        change_login_btn.setText("账号登录");
    }

    public void showRecentLogin(Activity a) {
        show(null, null, null, recent_layout);
        String user = SharedPreferencesUtil.getValue(a, "USER_NAME", "");
        if ("SMS".equals(SharedPreferencesUtil.getValue(a, "RECENT_LOGIN_MODE", "ACCOUNT"))) {
            user = SharedPreferencesUtil.getValue(a, "PHONE_NO", "");
        }
        recent_user_tv.setText(user);
        login_btn.setVisibility(View.GONE);
    }

    public void showFingerLogin() {
        finger_login_btn.setVisibility(View.VISIBLE);
        change_login_btn.setText("更多登录方式");
    }

    public void setChangeLoginBtnByFinger() {
        change_login_btn.setText("更多登录方式");
    }

    public void showLoginProcess() {
        login_progress.setVisibility(View.VISIBLE);
        login_btn.setEnabled(false);
        login_btn.setText("登录中...");
    }

    public void showLoginDone() {
        login_progress.setVisibility(View.GONE);
        login_btn.setEnabled(true);
        login_btn.setText("登录");
    }

    public void setGetSmsBtnEnable(boolean enable) {
        get_sms_verify_btn.setEnabled(enable);
    }

    /** The seconds until a new code may be asked for; 0 enables the button again. */
    public void updateGetSmsBtnTick(long tick) {
        if (tick <= 0) {
            get_sms_verify_btn.setText("获取验证码");
            get_sms_verify_btn.setEnabled(true);
        } else {
            get_sms_verify_btn.setText(tick + "s");
            get_sms_verify_btn.setEnabled(false);
        }
    }

    public void clearPassword() {
        password_et.setText("");
    }

    public void clearVerifyEt() {
        verify_et.setText("");
    }

    public void clearSmsVerify() {
        sms_verify_et.setText("");
    }

    public void setEditError(EditText editText) {
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }

    public int isAccountEditValid() {
        if (user_name_et.getText().toString().trim().isEmpty()) {
            return USER_EMPTY;
        }
        if (password_et.getText().toString().trim().isEmpty()) {
            return PASSWORD_EMPTY;
        }
        return VALID;
    }

    public int isAccountVerifyEditValid() {
        int state = isAccountEditValid();
        if (state == VALID && verify_et.getText().toString().trim().isEmpty()) {
            return VERIFY_EMPTY;
        }
        return state;
    }

    public int isGetSMSEditValid() {
        String phone = phone_no_et.getText().toString().trim();
        if (phone.isEmpty()) {
            return PHONE_EMPTY;
        }
        return phone.matches("1\\d{10}") ? VALID : PHONE_INVALID;
    }

    public int isSmsLoginEditValid() {
        int state = isGetSMSEditValid();
        if (state == VALID && sms_verify_et.getText().toString().trim().isEmpty()) {
            return SMS_CODE_EMPTY;
        }
        return state;
    }

    public String getDesc(int state) {
        switch (state) {
            case USER_EMPTY:
                return "请输入用户名";
            case PASSWORD_EMPTY:
                return "请输入密码";
            case VERIFY_EMPTY:
                return "请输入验证码";
            case PHONE_EMPTY:
                return "请输入手机号";
            case PHONE_INVALID:
                return "手机号格式不正确";
            case SMS_CODE_EMPTY:
                return "请输入短信验证码";
            default:
                return "";
        }
    }

    public void showTip(Activity a, String tip) {
        Toast.makeText(a, tip, Toast.LENGTH_SHORT).show();
    }
}
