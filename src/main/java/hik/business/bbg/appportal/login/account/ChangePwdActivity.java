/*
 * Lets a user change their password: the old, new and confirm fields drive a submit button and a
 * four-bar strength meter, and a submit click runs local checks before calling the UPM control's
 * modifyPassword. onCreate sets the layout, then calls initData before initView, and that order
 * matters because initView reads the flag that initData derives from the intent extras. When the
 * KEY_MID extra is present, the old password comes from the intent and its row is hidden. On
 * success the stored auto-login ticket is cleared, and the activity finishes with
 * RES_CODE_CHANGE_SUCCESS after a 600 ms delay.
 */
package hik.business.bbg.appportal.login.account;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import hik.business.bbg.appportal.APPPortalApplication;
import hik.business.bbg.appportal.login.helper.ErrorDescUtils;
import hik.business.bbg.appportal.utils.AppUtil;
import hik.business.bbg.appportal.utils.SharedPreferencesUtil;
import hik.business.bbg.appportal.widget.ProgressDialog;
import hik.business.bbg.hipublic.utils.StatusBarHelper;
import hik.business.bbg.pephone.R;
import hik.common.isms.upmservice.UPMDataSource;
import hik.common.isms.upmservice.util.PasswordLevelUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePwdActivity extends Activity implements View.OnClickListener {
    /**
     * Intent extra keys read in initData, so callers must use these exact strings. It is the
     * presence of KEY_MID, not its value, that selects the flow where the old password is
     * prefilled and hidden.
     */
    public static final String KEY_MID = "modify_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_OLD_PWD = "old_password";

    /**
     * Set only after a successful change, so the caller can tell it apart from a back press, which
     * finishes without setting a result.
     */
    public static final int RES_CODE_CHANGE_SUCCESS = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.bbg_appportal_change_password_activity);
        initData();
        initView();
    }

    /**
     * True only when the intent carried KEY_MID; initData sets it once and initView reads it.
     */
    private boolean isFormLoginActivity = false;
    private String oldPasswordFromLogin = "";
    /**
     * Last level handed to the meter, or -1 while the new-password field is empty.
     */
    private int pwdLevel = 0;

    private void initData() {
        modifyId = getIntent().getStringExtra(KEY_MID);
        userName = getIntent().getStringExtra(KEY_USER_NAME);
        oldPasswordFromLogin = getIntent().getStringExtra(KEY_OLD_PWD);

        // getStringExtra returns null when the extra is absent, so modifyId then replaces its
        // empty default with null and the flag stays false.
        if (modifyId != null) {
            this.isFormLoginActivity = true;
        }
    }

    protected void initView() {
        findViewById(R.id.back_btn).setOnClickListener(this);

        mSubmitBtn = findViewById(R.id.pwd_submit_btn);
        mSubmitBtn.setOnClickListener(this);
        // The button starts disabled, and only updateSubmitBtnState, run from the text watchers,
        // enables it.
        mSubmitBtn.setEnabled(false);

        mPwdLevelView = findViewById(R.id.pwd_level_tip_view);
        // The level bars must be found before initEditText, because the new-password watcher
        // repaints them on its first text change.
        findLevelView();
        initEditText();
        // The prefill runs after the watchers are attached, so setText fires the old-password
        // watcher and the button state already counts the hidden value.
        if (isFormLoginActivity) {
            mOldPwdEdt.setText(oldPasswordFromLogin);
            RelativeLayout layout_old_password = findViewById(R.id.layout_old_password);
            layout_old_password.setVisibility(View.GONE);
        }
    }

    private void initEditText() {
        mOldPwdEdt = findViewById(R.id.account_old_pwd_view);
        mOldPwdEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                updateSubmitBtnState();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mNewPwdEdt = findViewById(R.id.account_new_pwd_view);
        // Besides the button state, this watcher refreshes the strength meter on every edit,
        // including deletions down to an empty field.
        mNewPwdEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                updateSubmitBtnState();
                updatePwdLevelTip(s);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mConfirmPwdEdt = findViewById(R.id.account_confirm_pwd_view);
        mConfirmPwdEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                updateSubmitBtnState();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    View level1, level2, level3, level4;

    private void findLevelView() {
        level1 = findViewById(R.id.pwd_level1);
        level2 = findViewById(R.id.pwd_level2);
        level3 = findViewById(R.id.pwd_level3);
        level4 = findViewById(R.id.pwd_level4);
        // All bars start in the base color before any text has been typed.
        setLevelVisibility(-1);
    }

    private void updatePwdLevelTip(CharSequence s) {

        pwdLevel = PasswordLevelUtil.computePwLevel(userName, s.toString());
        // An empty text overrides whatever computePwLevel returned with -1, so deleting the last
        // character always puts every bar back to the base color.
        if (s.toString().isEmpty()) {
            pwdLevel = -1;
        }
        setLevelVisibility(pwdLevel);


    }

    /**
     * Shows all four bars and resets them to the base color, then paints bars 1 through level+1 in
     * rising colors. For example, level 2 colors bars 1 to 3 and leaves bar 4 at base, and any
     * value outside 0 to 3 leaves every bar at base.
     */
    private void setLevelVisibility(int level) {
        level1.setVisibility(View.VISIBLE);
        level2.setVisibility(View.VISIBLE);
        level3.setVisibility(View.VISIBLE);
        level4.setVisibility(View.VISIBLE);

        level1.setBackgroundColor(Color.parseColor("#1F000000"));
        level2.setBackgroundColor(Color.parseColor("#1F000000"));
        level3.setBackgroundColor(Color.parseColor("#1F000000"));
        level4.setBackgroundColor(Color.parseColor("#1F000000"));

        if (level == -1) {
            level1.setBackgroundColor(Color.parseColor("#1F000000"));
            level2.setBackgroundColor(Color.parseColor("#1F000000"));
            level3.setBackgroundColor(Color.parseColor("#1F000000"));
            level4.setBackgroundColor(Color.parseColor("#1F000000"));
        }
        if (level == 0) {
            level1.setBackgroundColor(Color.parseColor("#FA3239"));

        }
        if (level == 1) {
            level1.setBackgroundColor(Color.parseColor("#FA3239"));
            level2.setBackgroundColor(Color.parseColor("#FF952C"));
        }
        if (level == 2) {
            level1.setBackgroundColor(Color.parseColor("#FA3239"));
            level2.setBackgroundColor(Color.parseColor("#FF952C"));
            level3.setBackgroundColor(Color.parseColor("#FFCC00"));
        }
        if (level == 3) {
            level1.setBackgroundColor(Color.parseColor("#FA3239"));
            level2.setBackgroundColor(Color.parseColor("#FF952C"));
            level3.setBackgroundColor(Color.parseColor("#FFCC00"));
            level4.setBackgroundColor(Color.parseColor("#02BF0F"));
        }


    }

    /**
     * 判断按钮是否可以点击
     */
    private void updateSubmitBtnState() {

        // Enabled only when all three fields hold at least one character; the content itself is
        // checked on submit, not here.
        if (mOldPwdEdt.getText().toString().length() == 0
                || mNewPwdEdt.getText().toString().length() == 0
                || mConfirmPwdEdt.getText().toString().length() == 0) {
            mSubmitBtn.setEnabled(false);
        } else {
            mSubmitBtn.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {

        // Network availability is checked only for the submit button, so while offline a submit
        // shows this toast and the back button still closes the activity.
        if (v.getId() == R.id.pwd_submit_btn && AppUtil.getNetWorkType(this) == AppUtil.NONE_NET) {
            Toast.makeText(this, "网络不可用!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (v.getId() == R.id.pwd_submit_btn) {
            onChangePwdSubmitClick();
        } else if (v.getId() == R.id.back_btn) {
            ChangePwdActivity.this.finish();
        }

    }

    /**
     * 点击提交修改密码的信息
     */
    private void onChangePwdSubmitClick() {
        // The checks run in a fixed order, and the first one that fails shows a toast and returns.
        // So, for example, a confirmation that does not match is reported even when the new
        // password is also too short.
        String oldPwd = mOldPwdEdt.getText().toString();
        String newPwd = mNewPwdEdt.getText().toString();
        String confirmPwd = mConfirmPwdEdt.getText().toString();


        if (!newPwd.equals(confirmPwd)) {
            showTipDialog("新密码与确认密码不一致");
            return;
        }

        if (PasswordLevelUtil.isIllegal(newPwd)) {
            showTipDialog("密码字符不合法");
            return;
        }

        // A level of 0 blocks the submit, even though the meter still paints one bar for it.
        if (PasswordLevelUtil.computePwLevel(userName, newPwd) == 0) {
            showTipDialog("密码至少为8位数字和字母，不能与用户名或者用户名的倒写相同");
            return;
        }

        // This check runs after the strength checks, so an unchanged but weak password gets the
        // weakness message first.
        if (oldPwd.equals(newPwd)) {
            showTipDialog("新密码和旧密码不能相同");
            return;
        }

        // Helper.isLengthIllegal returns true for 8 to 20 characters, so the negation rejects
        // anything outside that range; a 7-character old password stops here.
        if (!Helper.isLengthIllegal(oldPwd)) {
            showTipDialog("原密码长度需要在8-20位");
            return;
        }

        if (!Helper.isLengthIllegal(newPwd)) {
            showTipDialog("新密码长度需要在8-20位");
            return;
        }

        if (!Helper.isLengthIllegal(confirmPwd)) {
            showTipDialog("新密码长度需要在8-20位");
            return;
        }


        // The waiting dialog is shown before the asynchronous call, and both callbacks hide it.
        showWaitingDialog();
        // The server origin and port are read from shared preferences under ADDRESS and PORT, and
        // both default to empty strings when nothing has been saved.
        String origin = SharedPreferencesUtil.getValue(ChangePwdActivity.this, "ADDRESS", "");
        String port = SharedPreferencesUtil.getValue(ChangePwdActivity.this, "PORT", "");
        // modifyId is passed as it stands, so in the flow without KEY_MID it is null.
        APPPortalApplication.getUPMControl().modifyPassword(oldPwd, newPwd, modifyId, origin, port, new UPMDataSource.UPMInfoCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                Toast.makeText(
                        ChangePwdActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                hideWaitingDialog();
                // 清除自动登录凭据后返回
                new Handler().postDelayed(() -> {
                    // The stored AUTO_LOGIN_TICKET is cleared inside the delayed runnable, 600 ms
                    // after the success toast, just before the result is set and the activity
                    // finishes.
                    SharedPreferencesUtil.putValue(ChangePwdActivity.this, "AUTO_LOGIN_TICKET", "");
                    setResult(RES_CODE_CHANGE_SUCCESS);
                    finish();
                }, 600);
            }

            @Override
            public void onError(int errorCode, String msg) {

                Toast.makeText(
                        ChangePwdActivity.this,
                        ErrorDescUtils.getModifyPasswordDescWithErrorCode(errorCode) + "", Toast.LENGTH_SHORT).show();

                // The old-password field is cleared only for this one error code, and through its
                // watcher that disables the submit button again.
                if(errorCode==112201751) mOldPwdEdt.setText("");

                hideWaitingDialog();
            }
        });
    }

    /**
     * Holds the most recently created waiting dialog; showWaitingDialog replaces it on every call,
     * so hideWaitingDialog dismisses only the latest one.
     */
    private Dialog mProgressDialog;

    /**
     * 密码等待框
     */
    public void showWaitingDialog() {
        mProgressDialog = ProgressDialog.createWhiteDialog(this, "正在提交密码...");
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 关闭密码等待框
     */
    public void hideWaitingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private Dialog mTipDialog;

    /**
     * Resolves a string resource and forwards it to the String overload; both forms show a short
     * toast rather than a dialog.
     */
    private void showTipDialog(int resId) {
        String tip = getString(resId);
        showTipDialog(tip);
    }

    /**
     * 提示框
     */
    private void showTipDialog(String tip) {
        Toast.makeText(ChangePwdActivity.this, tip, Toast.LENGTH_SHORT).show();
    }

    private EditText mOldPwdEdt;
    private EditText mNewPwdEdt;
    private EditText mConfirmPwdEdt;
    private TextView mSubmitBtn;
    private TextView mPwdLevelView;

    /**
     * initData overwrites both defaults from the intent, with null when an extra is missing.
     */
    private String modifyId = "";
    private String userName = "";

    /**
     * Returns true when param contains any character from the class (backslash, slash, colon,
     * asterisk, ampersand, question mark, quote, angle brackets, pipe, apostrophe, percent). It
     * finds them by deleting every match and comparing lengths; for example, a:b becomes ab, and 3
     * against 2 gives true.
     */
    private boolean isContainsRegEx(String param) {

        String regEx = "[\\\\/:*&?\"<|'%>]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(param);
        String newParam = m.replaceAll("");
        return param.length() != newParam.length();

    }
}
