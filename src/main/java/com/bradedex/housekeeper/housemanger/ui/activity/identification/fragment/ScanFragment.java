/*
 * Runs a QR code scanner and routes each decoded result. Every onStart asks for camera permission;
 * if granted, Scan starts the camera and installs the result delegate, and if denied, the user is
 * sent to the app's system settings. Results longer than six characters are opened in a web view
 * when they are URLs on the release server's host, and other long results go to
 * GateSentryActivity. Shorter results are treated as authorisation codes and posted to the server,
 * and the reply is shown in ScanCodeResultActivity or a dialog. The camera is stopped in onStop
 * and released in onDestroy.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.GateSentryActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.ScanCodeAndIdCardActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.ScanCodeResultActivity;
import com.bradedex.housekeeper.housemanger.ui.widget.CustomsDialog;
import com.bradedex.housekeeper.housemanger.util.MediaPlayerUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import www.bradedex.com.library.Config.UrlConfig;
import www.bradedex.com.library.ui.WebViewMainActivity;
import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.utils.L;
import www.bradedex.com.library.utils.ToastUtils;

public class ScanFragment extends Fragment {
    private View view;
    /**
     * Assigned in initView, so the lifecycle methods below rely on onCreateView having run.
     */
    private ZXingView zXingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_scan, null);
        initView();
        return view;
    }

    private void initView() {
        zXingView = (ZXingView) view.findViewById(R.id.zxingview);
    }

    /**
     * Stops the camera whenever the fragment leaves the screen; onStart restarts it after the
     * permission check.
     */
    @Override
    public void onStop() {
        zXingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        zXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The request runs on every start; if the permission is already granted, RxPermissions
        // emits true at once.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Scan();
                } else {
                    // After a denial, this opens this app's details page in system settings, where
                    // the user can grant the camera.
                    ToastUtils.show(getActivity(), "请打开摄像头权限再使用该功能，否则无法使用");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        });
    }

    private void Scan() {
        zXingView.startCamera();
        zXingView.startSpotAndShowRect();
        zXingView.changeToScanQRCodeStyle();
        zXingView.setDelegate(new QRCodeView.Delegate() {
            // Branches on the decoded text: blank, six characters or fewer (for example "123456"
            // goes to getAuthCode), or longer, where containing "http" anywhere picks the web view
            // path.
            @Override
            public void onScanQRCodeSuccess(String result) {
                L.ee("访客通行扫描结果：result=" + result);
                // Vibration and sound play for every decoded result, valid or not.
                MediaPlayerUtil.vibrateAndsound(getActivity());
                if (!TextUtils.isEmpty(result)) {
                    if (result.length() > 6) {
                        if (result.contains("http")) {
                            // A rejected URL shows a toast and calls startSpot again so the camera
                            // keeps scanning.
                            if (!isTrustedUrl(result)) {
                                ToastUtil.toast(getActivity(),"未扫描到有效参数");
                                zXingView.startSpot();
                                return;
                            }
                            // Parameters are joined with "&", so the scanned URL is expected to
                            // carry a query already; the values come from static fields of
                            // ScanCodeAndIdCardActivity.
                            String url=result+"&projectId="+ScanCodeAndIdCardActivity.projetId+"&passPeopleId="
                                    +ScanCodeAndIdCardActivity.passPeopleId+"&passPeople="+ScanCodeAndIdCardActivity.passPeople+"&passPeoplePhone="
                                    +ScanCodeAndIdCardActivity.passPeoplePhone;
                            WebViewMainActivity.go(getActivity(), url);
                            // Finishing the host keeps the user from returning to the scanner from
                            // the web view.
                            getActivity().finish();
                        } else {
                            Intent intent = new Intent(getActivity(), GateSentryActivity.class);
                            intent.putExtra("CodeResult", result);
                            // Request code 1005; this fragment does not override onActivityResult.
                            startActivityForResult(intent, 1005);
                        }
                    } else {
                        getAuthCode(result);
                    }
                } else {
                    ToastUtil.toast(getActivity(),"未扫描到有效参数");
                    zXingView.startSpot();
                }
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {
            }

            // Only a toast is shown; scanning is not retried.
            @Override
            public void onScanQRCodeOpenCameraError() {
                Toast.makeText(getActivity(), "打开相机错误！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * True only if the URL's host equals the host of the release base URL, ignoring case, and its
     * scheme is http or https. A result with no parsable host, such as plain text that merely
     * contains "http", gives a null host and returns false.
     */
    private boolean isTrustedUrl(String url) {
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String trustedHost = Uri.parse(UrlConfig.getRELEASE()).getHost();
        return host != null && trustedHost != null && host.equalsIgnoreCase(trustedHost)
                && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
    }

    /**
     * 扫描授权码，获取信息
     */
    private void getAuthCode(final String sAuthCode) {
        // A TreeMap keeps the keys in alphabetical order; the same map feeds both the signature
        // header and the request parameters.
        SortedMap params = new TreeMap<>();
        params.put("authCode", sAuthCode);
        // The phone number is that of the logged-in user.
        params.put("passPeoplePhone", CommonlyUtils.getUserInfo(getActivity()).getMobile());
        // NO_CACHE makes every scan go to the server instead of reusing an earlier reply.
        OkGo.post(UrlConfig.getRELEASE() + "passManagement/scanCode").headers("signature", SignHousing.createSign(params)).params(params).cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Code 200 with a non-empty data.result opens the success screen. Code 200 without
                // one toasts the first entry of errors, 9999 shows a dialog, and any other code
                // opens the failure screen.
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.optInt("code") == 200) {
                        // data must be a JSON object whose result field is not empty; the whole
                        // data object is forwarded as a string.
                        if (json.optJSONObject("data") != null && !json.optString("data").isEmpty() && json.optJSONObject("data").optString("result") != null && !json.optJSONObject("data").optString("result").isEmpty()) {
                            String msg = json.optString("msg");
                            Intent intent = new Intent(getActivity(), ScanCodeResultActivity.class);
                            intent.putExtra("isSuccess", true);
                            intent.putExtra("msg", msg);
                            intent.putExtra("codeNumber", sAuthCode);
                            intent.putExtra("data", json.optString("data"));
                            startActivityForResult(intent, 1004);
                        } else {
                            JSONArray errors = json.optJSONArray("errors");
                            JSONObject error = errors.optJSONObject(0);
                            ToastUtils.show(getActivity(), error.optString("msg"));
                        }

                    } else if (json.optInt("code") == 9999) {
                        // The dialog shows the server message with a single confirm button;
                        // setNoGone hides the second button after it is shown.
                        final String msg = json.optString("msg");
                        final CustomsDialog customsDialog = new CustomsDialog(getActivity());
                        customsDialog.setMessage(msg);
                        customsDialog.setYesOnclickListener(getActivity().getString(R.string.sure), new CustomsDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                customsDialog.dismiss();
                            }
                        });
                        customsDialog.MyShow();
                        customsDialog.setNoGone();

                    } else {
                        // Other codes still open ScanCodeResultActivity with request code 1004,
                        // but with isSuccess false and the message of the first error.
                        JSONArray jsonArray = json.optJSONArray("errors");
                        JSONObject jsonObject = jsonArray.optJSONObject(0);
                        Intent intent = new Intent(getActivity(), ScanCodeResultActivity.class);
                        intent.putExtra("isSuccess", false);
                        intent.putExtra("msg", jsonObject.optString("msg"));
                        intent.putExtra("codeNumber", sAuthCode);
                        intent.putExtra("data", json.optString("data"));
                        startActivityForResult(intent, 1004);
                    }
                } catch (Exception e) {
                    // Any exception in parsing or handling the reply, including a missing errors
                    // array, ends in the same generic network error toast.
                    ToastUtils.show(getActivity(), "网络错误");
                }
            }

            // A transport or HTTP failure shows the same network error toast.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.show(getActivity(), "网络错误");
            }
        });
    }
}
