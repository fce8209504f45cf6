/*
 * Lets a user register a Wi-Fi network for the current project. On start it pre-fills the Wi-Fi
 * name and a shortened MAC from the connected network, and on every resume it reloads the project
 * name and id from the stored user info. Tapping the project field opens an external picker when
 * online. Submitting checks both fields, then upDate builds a parameter map, signs it with
 * createSign and posts it, so userInfo must already have been loaded by onResume.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.attendance;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.adtech.sys.util.Encrypt;
import com.adtech.sys.util.MD5Util;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.FaceBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;
import www.jinke.com.library.utils.SharedPreferencesUtils;
import www.jinke.com.library.utils.WifiUtil;

public class CreatWifiActivity extends BaseActivity {
    private TextView et_project_name;
    private EditText et_wifi;
    private EditText et_mac;
    /**
     * Loaded in onResume and read by upDate for the user id, password and request headers.
     */
    private UserInfo userInfo;
    private String projectId, projectName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_creat_wifi;
    }

    @Override
    protected void initView() {
        setTitle("新增Wi-Fi");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        showForwardView("提交", true);
        showForwardViewColor(Color.parseColor("#D71438"));
        et_project_name = (TextView) findViewById(R.id.et_project_name);
        et_wifi = (EditText) findViewById(R.id.et_wifi);
        et_mac = (EditText) findViewById(R.id.et_mac);
        et_wifi.setText(WifiUtil.getConnectWifiSsid(this));
        if (!(TextUtils.isEmpty(WifiUtil.getConnectWifiBSsid(this)))) {
            // Drops the last three characters of the BSSID; for a colon-separated value such as
            // aa:bb:cc:dd:ee:ff that leaves aa:bb:cc:dd:ee. An empty BSSID leaves the field blank
            // instead.
            et_mac.setText(WifiUtil.getConnectWifiBSsid(this).substring(0, WifiUtil.getConnectWifiBSsid(this).length() - 3));
        } else {
            et_mac.setText("");
        }
        et_project_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is started only when a network is available; otherwise a
                // network-error toast is shown.
                if (NetWorksUtils.isConnected(CreatWifiActivity.this)) {
                    Intent intent = new Intent();
                    // Resolved by explicit package and class name, so it starts only if that
                    // component exists in the installed app.
                    intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
                    intent.putExtra("firmSelect", "1");
                    intent.putExtra("flag", "4");
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(R.string.net_error);
                }
            }
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        // Checks run in order, with the Wi-Fi name first and then the MAC, and the request is sent
        // only when both are non-blank after trimming.
        if (TextUtils.isEmpty(et_wifi.getText().toString().trim())) {
            www.jinke.com.library.utils.ToastUtils.show(this, "请填写WIFI名称");
        } else if (TextUtils.isEmpty(et_mac.getText().toString().trim())) {
            www.jinke.com.library.utils.ToastUtils.show(this, "请填写mac地址");
        } else {
            upDate();
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, including on return from the picker, so the shown project and
        // the ids used by upDate follow the currently stored user info.
        userInfo = CommonlyUtils.getUserInfo(CreatWifiActivity.this);
        et_project_name.setText(userInfo.getLeftOrgName());
        projectId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(projectId)?userInfo.getLeftOrgId():projectId;
        projectName = userInfo.getLeftOrgName();
        projectName = StringUtils.isEmpty(projectName)?userInfo.getLeftOrgName():projectName;
    }

    /**
     * Copies the parameters into a TreeMap so they are iterated in ascending key order whatever
     * the HashMap order was. It then derives a key as MD5 of the saved user name, the MD5 of the
     * password and a fixed suffix, and passes key, charset and sorted map to MD5Util.createSign.
     */
    private String createSign(Map<String, String> nameValuePairs, String passWord) {
        SortedMap<String, String> map = new TreeMap<String, String>();
        for (Map.Entry<String, String> entry : nameValuePairs.entrySet()) {
            map.put(entry.getKey(), entry.getValue());
        }
        String sign1 = Encrypt.md5(SharedPreferencesUtils.init(this).getString("userName") + Encrypt.md5(passWord) + "<SIGN_SALT>");
        String sign2 = MD5Util.createSign(sign1, "UTF-8", map);
        Log.e("keysss", sign2);
        return sign2;
    }
    private void upDate() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userInfo.getUserId());
        map.put("macId", et_mac.getText().toString().trim());
        map.put("projectId", projectId);
        map.put("wifiName", et_wifi.getText().toString().trim());
        map.put("projectName", projectName);
        // The same map is both signed and sent as form parameters, so any field added to it is
        // also covered by the signature header.
        PostRequest request = OkGo.post(UrlConfig.getAppUrl() + "Appinterface/createWifi/")
                .headers("uid", userInfo.getUserId())
                .headers("signature", createSign(map, userInfo.getPassWord()))
                .params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("createWifi", "createWifi=" + s);
                    FaceBean bean = GsonUtils.parseFromJson(s, FaceBean.class);
                    if (bean != null) {
                        // When the parsed response has an error code, its message is shown and the
                        // screen closes; a null bean or absent code leaves the screen open with no
                        // message.
                        if (bean.getErrcode() != null) {
                            www.jinke.com.library.utils.ToastUtils.show(CreatWifiActivity.this, bean.getErrmsg());
                            finish();
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are logged and reported as a failed submit without closing
                    // the screen.
                    Log.e("createWifi", "createWifi parse failed", e);
                    www.jinke.com.library.utils.ToastUtils.show(CreatWifiActivity.this, "提交失败");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Transport errors only show a network hint, and the form stays filled for a
                // retry.
                www.jinke.com.library.utils.ToastUtils.show(CreatWifiActivity.this, "请检查网络");
            }
        });
    }
}
