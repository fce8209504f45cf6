/*
 * The host setting: the platform's address and port that every portal request goes to (kept as
 * ADDRESS and PORT). Opened by the splash (KEY_FROM 1: with a saved host it goes straight on to
 * the login) and by the login's setting button (KEY_FROM 2). Unset, the form offers this machine's
 * server from the app's one server setting.
 */
package hik.business.bbg.appportal.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import hik.business.bbg.appportal.utils.BBGUtils;
import hik.business.bbg.appportal.utils.SharedPreferencesUtil;
import hik.business.bbg.hipublic.base.BaseActivity;
import hik.business.bbg.hipublic.utils.StatusBarHelper;
import hik.business.bbg.pephone.R;
import www.bradedex.com.library.Config.URLUtil;

public class LoginSettingActivity extends BaseActivity {

    private EditText addressEt;
    private EditText portEt;

    /** The platform's root address, e.g. http://127.0.0.1:8089/. */
    public static String getURL(Context context) {
        String scheme = SharedPreferencesUtil.getValue(context, "PROXY_SCHEME", "http");
        return scheme + "://" + SharedPreferencesUtil.getValue(context, "ADDRESS", "") + ":"
                + SharedPreferencesUtil.getValue(context, "PORT", "") + "/";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarLightMode(this);
        String address = SharedPreferencesUtil.getValue(this, "ADDRESS", "");
        if (getIntent().getIntExtra("KEY_FROM", 0) == 1 && !address.isEmpty()) {
            goToLogin();
            return;
        }
        setContentView(R.layout.bbg_appportal_login_setting_activity);
        addressEt = findViewById(R.id.setting_address_et);
        portEt = findViewById(R.id.setting_port_et);
        addressEt.setText(address.isEmpty() ? URLUtil.getServerHost() : address);
        String port = SharedPreferencesUtil.getValue(this, "PORT", "");
        portEt.setText(port.isEmpty() ? String.valueOf(URLUtil.getServerPort()) : port);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.setting_save_btn).setOnClickListener(v -> save());
    }

    private void save() {
        String address = addressEt.getText().toString().trim();
        String port = portEt.getText().toString().trim();
        if (!BBGUtils.isServerIP(address)) {
            Toast.makeText(this, "平台地址填写有误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isDigitsOnly(port) || port.isEmpty() || port.length() > 5
                || Integer.parseInt(port) > 65535) {
            Toast.makeText(this, "端口填写有误", Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferencesUtil.putValue(this, "ADDRESS", address);
        SharedPreferencesUtil.putValue(this, "PORT", port);
        goToLogin();
    }

    private void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
