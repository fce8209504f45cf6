/*
 * Starts ID-card OCR for staff entry in two network stages. Tapping start fetches an SDK signature
 * from the server with appId and appsecret; the first returned record is kept in mData and
 * startOcrDemo is called. startOcrDemo logs into WbCloudOcrSDK with that signature and, only after
 * a successful login, opens the front-side scanner. A finished scan with result "0" opens
 * ModifyStaffActivity with the "scan" flag set.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ScanIdSignData;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.ocr.AppHandler;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.webank.mbank.ocr.WbCloudOcrSDK;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.GlobalCallBack;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.utils.ToastUtils;

public class ScanIdCardActivity extends BaseActivity implements AppHandler.CallBack, View.OnClickListener {

    /**
     * 在orc后台的接口版本
     */
    private String openApiAppVersion = "1.0.0";

    /**
     * Used twice: sent to the server when requesting the signature and passed to the SDK in
     * InputData, so both stages use the same id.
     */
    private String appId = "YOUR_APP_ID";

    private String appsecret = "YOUR_APP_SECRET";

    /**
     * First record of the signature response; startOcrDemo reads its order number, nonce, user id
     * and sign, so it must be set before that call.
     */
    private ScanIdSignData mData;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan_idcard;
    }

    @Override
    protected void initView() {
        setTitle("员工身份录入");
        showBackwardViewIco(R.mipmap.back_image);
        UiUtils.uniformScaleView(findViewById(R.id.wrap), 316, 174, UiUtils.getScreenWidth(this) - UiUtils.dp2px(this, 60.0F));

        findViewById(R.id.start).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start) {
            getSdkSign();
        }
    }


    private void getSdkSign() {
        showProgressDialog();
        // A TreeMap keeps the keys sorted, and the same map is signed by UiUtils.getSign and sent
        // as the request parameters.
        SortedMap params = new TreeMap();
        params.put("appid", appId);
        params.put("appsecret", appsecret);
        OkGo.<String>post(UrlConfig.getAppUrl() + "attendance/getFaceSign")
                .headers("signature", UiUtils.getSign(params, userInfo))
                .params(params)
                .execute(new GlobalCallBack(mContext, ScanIdSignData.class, true) {
                    @Override
                    public void onSuccess(Object result) {
                        showProgressDialog();
                        List<ScanIdSignData> list = (List<ScanIdSignData>) result;
                        // An empty or null response stops here with a toast and never starts the
                        // OCR login.
                        if (list == null || list.isEmpty()) {
                            removeProgressDialog();
                            ToastUtils.show(mContext, "获取身份证识别签名失败！");
                            return;
                        }
                        mData = list.get(0);
                        startOcrDemo();

                    }
                });

    }

    @Override
    public int getBannerColor() {
        return R.color.white;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void success(String result) {

    }

    @Override
    public void fail(String reason) {

    }


    public void startOcrDemo() {
        //设置登录所需参数与界面属性
        Bundle bundle = new Bundle();
        // Combines the server-issued order number, nonce, user id and sign with the local appId
        // and version; a mismatch is reported through onLoginFailed.
        bundle.putSerializable("inputData", new WbCloudOcrSDK.InputData(mData.getOrderNo(),
                appId,
                openApiAppVersion,
                mData.getNonce(),
                mData.getUserId(),
                mData.getSign(),
                "ip=" + "xxx.xxx.xxx.xxx",
                "lgt=xxx,xxx;lat=xxx.xxx"));
        bundle.putString("title_bar_color", "#ffffff");//（非必传）修改顶部导航栏颜色
        bundle.putString("title_bar_content", "身份证识别");//（非必传）修改顶部导航栏文字
        bundle.putString("water_mask_text", "仅供本次业务使用");//(非必传)修改识别成功后回显图片页面上的文字
        bundle.putLong("scan_time",20000L);
        bundle.putString("ocr_flag","1");
        // init performs the SDK login; scanning can only start from onLoginSuccess, and both
        // outcomes remove the progress dialog.
        WbCloudOcrSDK.getInstance().init(mContext, bundle, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginSuccess() {
                removeProgressDialog();
                WbCloudOcrSDK.getInstance().startActivityForOcr(mContext, new WbCloudOcrSDK.IDCardScanResultListener() {
                    @Override
                    public void onFinish(String ocrInfo, String ocrId) {
                        // Only the result "0" leads on to staff editing; any other result leaves
                        // the user on this screen.
                        if ("0".equals(ocrInfo)) {
                            Intent intent = new Intent(mContext, ModifyStaffActivity.class);
                            intent.putExtra("scan",true);
                            startActivity(intent);

                        }
                    }
                }, WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide);
            }
            @Override
            public void onLoginFailed(String code, String msg) {
                removeProgressDialog();
                // The code "-20000" gets a parameter-error message; every other failure shows both
                // the code and the SDK message.
                if (code.equals("-20000")) {
                    ToastUtils.show(mContext, "传入参数有误！" + msg);
                } else {
                    ToastUtils.show(mContext, "登录OCR sdk失败！errorCode= " + code + " ;errorMsg=" + msg);
                }

            }
        });
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
}
