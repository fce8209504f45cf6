/*
 * Runs a password change that clears no stored login data: the old, new and confirm fields control
 * a submit button and a four-bar strength meter, and submit runs local checks before sending the
 * change through the UPM control's modifyPassword. initData must run before initView, because
 * initView decides from the KEY_MID extra whether to prefill the old password and hide its row.
 * The local checks never compare the old and new passwords. Success only sets
 * RES_CODE_CHANGE_SUCCESS and finishes after 600 ms.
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

public class FirstLoginChangePwdActivity extends Activity implements View.OnClickListener {
    /**
     * Extra keys that initData looks up; a caller that omits KEY_MID gets the flow where the
     * old-password row stays visible and editable.
     */
    public static final String KEY_MID = "modify_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_OLD_PWD = "old_password";

    /**
     * Set only in the success path, so a back press returns without this code.
     */
    public static final int RES_CODE_CHANGE_SUCCESS = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.bbg_appportal_first_login_change_password_activity);
        initData();
        initView();
    }

    /**
     * Becomes true only when KEY_MID was present; initView uses it to prefill and hide the old
     * password.
     */
    private boolean isFormLoginActivity = false;
    private String oldPasswordFromLogin = "";
    /**
     * Holds the level last shown, with -1 meaning an empty new-password field.
     */
    private int pwdLevel = 0;

    private void initData() {
        modifyId = getIntent().getStringExtra(KEY_MID);
        userName = getIntent().getStringExtra(KEY_USER_NAME);
        oldPasswordFromLogin = getIntent().getStringExtra(KEY_OLD_PWD);
        // An absent extra makes getStringExtra return null, which leaves the flag false and
        // modifyId null.
        if (modifyId != null) {
            this.isFormLoginActivity = true;
        }
    }

    protected void initView() {
        findViewById(R.id.back_btn).setOnClickListener(this);

        mSubmitBtn = findViewById(R.id.pwd_submit_btn);
        mSubmitBtn.setOnClickListener(this);
        // Disabled until the watchers find all three fields non-empty.
        mSubmitBtn.setEnabled(false);

        mPwdLevelView = findViewById(R.id.pwd_level_tip_view);
        // The bars are looked up first, because the new-password watcher paints them and any text
        // change after initEditText reaches that watcher.
        findLevelView();
        initEditText();
        // Because the watchers already exist here, setText on the hidden field runs
        // updateSubmitBtnState, so the button counts the prefilled old password.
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
        // On each change this watcher updates the button and recomputes the meter from the full
        // current text.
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
        // Paints every bar in the base color as the starting state.
        setLevelVisibility(-1);
    }

    private void updatePwdLevelTip(CharSequence s) {

        pwdLevel = PasswordLevelUtil.computePwLevel(userName, s.toString());
        // An empty field forces -1 whatever the level util returned, so clearing the text resets
        // all bars.
        if (s.toString().isEmpty()) {
            pwdLevel = -1;
        }
        setLevelVisibility(pwdLevel);


    }

    /**
     * Makes all bars visible in the base color, then colors the first level+1 bars; level 0 colors
     * only bar 1, level 3 colors all four, and values outside 0 to 3 leave all bars at base.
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
        // Only emptiness is tested here; content rules wait for the submit click.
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

        // The network test applies only to the submit button, so the back button closes the
        // screen even while offline.
        if (v.getId() == R.id.pwd_submit_btn && AppUtil.getNetWorkType(this) == AppUtil.NONE_NET) {
            Toast.makeText(this, "网络不可用!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (v.getId() == R.id.pwd_submit_btn) {
            onChangePwdSubmitClick();
        } else if (v.getId() == R.id.back_btn) {
            FirstLoginChangePwdActivity.this.finish();
        }

    }

    /**
     * 点击提交修改密码的信息
     */
    private void onChangePwdSubmitClick() {
        // Validation stops at the first failing rule with a toast, so the order decides which
        // message the user sees; a mismatch is reported before any strength or length problem.
        String oldPwd = mOldPwdEdt.getText().toString();
        String newPwd = mNewPwdEdt.getText().toString();
        String confirmPwd = mConfirmPwdEdt.getText().toString();


        if (!newPwd.equals(confirmPwd)) {
            showTipDialog("新密码与确认密码不一致");
            return;
        }

        // Character legality is checked before strength, so a password with a rejected character
        // never reaches computePwLevel here.
        if (PasswordLevelUtil.isIllegal(newPwd)) {
            showTipDialog("密码字符不合法");
            return;
        }

        // A level of 0 is refused with the weak-password message, while levels 1 to 3 pass on to
        // the length checks.
        if (PasswordLevelUtil.computePwLevel(userName, newPwd) == 0) {
            showTipDialog("密码至少为8位数字和字母，不能与用户名或者用户名的倒写相同");
            return;
        }

        // isLengthIllegal is true for 8 to 20 characters, so the negation stops values that are
        // too short or too long; a 21-character old password fails here.
        if (!Helper.isLengthIllegal(oldPwd)) {
            showTipDialog("原密码长度需要在8-20位");
            return;
        }

        if (!Helper.isLengthIllegal(newPwd)) {
            showTipDialog("新密码长度需要在8-20位");
            return;
        }

        // The new and confirm values are equal at this point, so this check gives the same result
        // as the one above it.
        if (!Helper.isLengthIllegal(confirmPwd)) {
            showTipDialog("新密码长度需要在8-20位");
            return;
        }


        // The waiting dialog opens before the asynchronous request, and each callback closes it.
        showWaitingDialog();
        // The origin and port are read from shared preferences keys ADDRESS and PORT, defaulting
        // to empty strings.
        String origin = SharedPreferencesUtil.getValue(FirstLoginChangePwdActivity.this, "ADDRESS", "");
        String port = SharedPreferencesUtil.getValue(FirstLoginChangePwdActivity.this, "PORT", "");
        // modifyId goes through unchanged and is null when the intent had no KEY_MID.
        APPPortalApplication.getUPMControl().modifyPassword(oldPwd, newPwd, modifyId, origin, port, new UPMDataSource.UPMInfoCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                Toast.makeText(
                        FirstLoginChangePwdActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                hideWaitingDialog();
                // 稍后返回上一页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This runs 600 ms after the success toast, leaving time for it to appear
                        // before the activity closes with the success code.
                        setResult(RES_CODE_CHANGE_SUCCESS);
                        finish();
                    }
                }, 600);
            }

            @Override
            public void onError(int code, String msg) {

                // The message comes from ErrorDescUtils by code; the fields keep their text, so
                // the user can resubmit at once.
                Toast.makeText(
                        FirstLoginChangePwdActivity.this,
                        ErrorDescUtils.getModifyPasswordDescWithErrorCode(code) + "", Toast.LENGTH_SHORT).show();
                hideWaitingDialog();
            }
        });
    }

    /**
     * Only the dialog from the latest showWaitingDialog call is kept, because each call creates a
     * new one and overwrites this field.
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
     * Turns a string resource into text for the String overload, which shows a short toast.
     */
    private void showTipDialog(int resId) {
        String tip = getString(resId);
        showTipDialog(tip);
    }

    /**
     * 提示框
     */
    private void showTipDialog(String tip) {
        Toast.makeText(FirstLoginChangePwdActivity.this, tip, Toast.LENGTH_SHORT).show();
    }

    private EditText mOldPwdEdt;
    private EditText mNewPwdEdt;
    private EditText mConfirmPwdEdt;
    private TextView mSubmitBtn;
    private TextView mPwdLevelView;

    /**
     * initData overwrites both from the intent, with null when an extra is absent.
     */
    private String modifyId = "";
    private String userName = "";

    /**
     * True when param holds at least one character from the class, detected because removing all
     * matches shortens the string; 50%off becomes 50off, 6 against 5, so true.
     */
    private boolean isContainsRegEx(String param) {

        String regEx = "[\\\\/:*&?\"<|'%>]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(param);
        String newParam = m.replaceAll("");
        return param.length() != newParam.length();
    }
}
