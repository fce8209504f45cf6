/*
 * Runs a visitor check-in screen that pages between a code-scanning fragment and a camera
 * fragment, or shows only the camera when launched with the isTakePhone extra. initView copies the
 * launch extras into static fields that other screens can read, then builds the pager. Page swipes
 * and the two bottom tabs both go through setChangeModel, which keeps isCanScan and the toolbar
 * visuals in step. Tapping the id-card row runs getSdkSign, which posts a signed request for OCR
 * credentials and stores the first result in mData. Only then does startOcrDemo log in to the OCR
 * SDK and launch front-side id card recognition; a successful read opens TemporaryWorkersActivity
 * and closes this screen.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ScanIdSignData;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.fragment.CameraFragment;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.fragment.FragmentAdapter;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.fragment.NoCacheViewPager;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.fragment.ScanFragment;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.ocr.AppHandler;
import com.bradedex.housekeeper.housemanger.ui.activity.owner.OwnerInquiryActivity;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.webank.mbank.ocr.WbCloudOcrSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.GlobalCallBack;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.utils.ToastUtils;

public class ScanCodeAndIdCardActivity extends BaseActivity implements AppHandler.CallBack, View.OnClickListener {

    /**
     * Static and shared across instances; the only write here resets it to false in onResume, so
     * any true value is set from outside this class.
     */
    public static boolean isClose;

    /**
     * These static copies of the visitor's launch extras are overwritten on every initView.
     * getStringExtra returns null for a missing key, so after a launch without these extras they
     * hold null rather than the initial empty string.
     */
    public static String projetId = "";
    public static String passPeopleId = "";
    public static String passPeople = "";
    public static String passPeoplePhone = "";
    private TextView inputCode;
    private ImageView imageReason;
    private ImageView takingPictures;

    private ImageView imageMore;
    private TextView tvScanCode;
    private TextView tvTakingPictures;
    private View viewScanCode;
    private View viewTakingPictures;
    private NoCacheViewPager viewPager;
    private ScanFragment scanFragment;
    private CameraFragment cameraFragment;

    /**
     * Read from the "isTakePhone" extra, which go() never sets, so screens opened through go()
     * start in the two-page scan mode.
     */
    public boolean isTakePhone = false;//是否是拍照

    /**
     * openApiAppVersion and appId go into the OCR InputData, and appId and appsecret are also sent
     * as request parameters in getSdkSign.
     */
    private String openApiAppVersion = "1.0.0";
    private String appId = "YOUR_OCR_APP_ID";
    private String appsecret = "YOUR_OCR_APP_SECRET";
    private ScanIdSignData mData;
    /**
     * Selects what the top-right button does: true opens OwnerInquiryActivity, false switches
     * cameras. It is set false in camera-only mode and updated by setChangeModel.
     */
    private boolean isCanScan = true;

    /**
     * @param projetId  项目id
     * @param mIdCard   临访人证件号
     * @param mName     临访人姓名
     * @param mPhone    临访人电话
     * @param activity  上下文
     */
    public static void go(Activity activity, String projetId, String mIdCard, String mName, String mPhone) {
        // The extra keys here must match the ones initView reads, or the static visitor fields
        // come back null.
        Intent intent = new Intent(activity, ScanCodeAndIdCardActivity.class);
        intent.putExtra("projetId", projetId);
        intent.putExtra("passPeopleId", mIdCard);
        intent.putExtra("passPeople", mName);
        intent.putExtra("passPeoplePhone", mPhone);
        activity.startActivity(intent);
    }

    @Override
    public int getBannerColor() {
        return R.color.white;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan_code_and_id_card;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isClose) {
            isClose = false;
        }
    }

    @Override
    protected void initView() {
        // the layout holds the screen's own title bar (its back button and title)
        setTitleVisibility(false);
        // Every extra is read before any view is set up, because isTakePhone decides which
        // fragments and controls are built below.
        if (null != getIntent()) {
            isTakePhone = getIntent().getBooleanExtra("isTakePhone", false);
            projetId = getIntent().getStringExtra("projetId");
            passPeopleId = getIntent().getStringExtra("passPeopleId");
            passPeople = getIntent().getStringExtra("passPeople");
            passPeoplePhone = getIntent().getStringExtra("passPeoplePhone");
        }
        takingPictures = findViewById(R.id.id_taking_pictures);
        takingPictures.setOnClickListener(this);
        imageMore = findViewById(R.id.id_image_more_btn);
        tvScanCode = findViewById(R.id.id_tv_scan_code);
        tvTakingPictures = findViewById(R.id.id_tv_taking_pictures);
        viewScanCode = findViewById(R.id.id_view_scan_code);
        viewTakingPictures = findViewById(R.id.id_view_taking_pictures);
        imageReason = findViewById(R.id.id_image_reason);
        inputCode = findViewById(R.id.id_input_code);
        findViewById(R.id.id_rl_scan_user_card).setOnClickListener(this);
        findViewById(R.id.id_image_back).setOnClickListener(this);
        imageReason.setOnClickListener(this);
        inputCode.setOnClickListener(this);
        findViewById(R.id.id_image_more_btn).setOnClickListener(this);
        findViewById(R.id.id_rl_scan_code).setOnClickListener(this);
        findViewById(R.id.id_rl_taking_pictures).setOnClickListener(this);

        // Page order matters. In two-page mode index 0 is scanFragment and index 1 is
        // cameraFragment, which onPageSelected and the tab clicks rely on; in camera-only mode the
        // camera is index 0.
        List<Fragment> list = new ArrayList<>();
        if (isTakePhone) {
            imageReason.setVisibility(View.GONE);
            inputCode.setVisibility(View.GONE);
            // INVISIBLE rather than GONE hides the bottom tabs but keeps their layout space.
            findViewById(R.id.id_ll_bottom).setVisibility(View.INVISIBLE);
            cameraFragment = new CameraFragment();
            list.add(cameraFragment);
            takingPictures.setVisibility(View.VISIBLE);
            imageMore.setImageResource(R.mipmap.icon_camera_exchange_btn);
            isCanScan = false;
        } else {
            scanFragment = new ScanFragment();
            cameraFragment = new CameraFragment();
            list.add(scanFragment);
            list.add(cameraFragment);
        }
        viewPager = (NoCacheViewPager) findViewById(R.id.id_view_pager);
//        设置缓存
        viewPager.setOffscreenPageLimit(0);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new NoCacheViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any page other than 0 counts as camera mode; for example, swiping to page 1
                // calls setChangeModel(false), which shows the shutter button and hides the more
                // button.
                if (i == 0) {
                    setChangeModel(true);
                } else {
                    setChangeModel(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_rl_scan_user_card) {
            getSdkSign();
        } else if (view.getId() == R.id.id_image_back) {
            finish();
        } else if (view.getId() == R.id.id_image_reason) {
            // Uses request code 1001; onActivityResult closes this screen on any RESULT_OK,
            // whatever the code.
            startActivityForResult(new Intent(this, MinorReleaseActivity.class), 1001);
        } else if (view.getId() == R.id.id_input_code) {
            startActivity(new Intent(this, InputCodeActivity.class));
        } else if (view.getId() == R.id.id_taking_pictures) {
            // cameraFragment is created in both modes, but the check keeps a click from failing if
            // it is absent.
            if (null != cameraFragment) {
                cameraFragment.takePicture();
            }
        } else if (view.getId() == R.id.id_image_more_btn) {
            // The same button opens owner lookup in scan mode and flips the camera in photo mode,
            // as set by isCanScan.
            if (isCanScan) {
                startActivity(new Intent(this, OwnerInquiryActivity.class));
            } else {
                if (null != cameraFragment) {
                    cameraFragment.exchangeCamera();
                }
            }
        } else if (view.getId() == R.id.id_rl_scan_code) {
            // The visuals are updated before the page is moved, so the tab state changes at once.
            // The pager's own onPageSelected then calls setChangeModel again with the same value.
            setChangeModel(true);
            viewPager.setCurrentItem(0, true);
        } else if (view.getId() == R.id.id_rl_taking_pictures) {
            setChangeModel(false);
            viewPager.setCurrentItem(1, true);
        }
    }

    /**
     * Sets isCanScan and swaps the highlighted tab text, underline, shutter button and more button
     * together, so all of them always reflect the same mode.
     */
    private void setChangeModel(boolean isScan) {
        isCanScan = isScan;
        if (isCanScan) {
            takingPictures.setVisibility(View.INVISIBLE);
            tvScanCode.setTextColor(getResources().getColor(R.color.frame_blue));
            tvTakingPictures.setTextColor(getResources().getColor(R.color.white));
            viewScanCode.setVisibility(View.VISIBLE);
            viewTakingPictures.setVisibility(View.GONE);
            // The icon is restored here because camera-only mode replaces it with the
            // camera-switch image.
            imageMore.setImageResource(R.mipmap.nav_more_btn);
            imageMore.setVisibility(View.VISIBLE);
        } else {
            takingPictures.setVisibility(View.VISIBLE);
            tvScanCode.setTextColor(getResources().getColor(R.color.white));
            tvTakingPictures.setTextColor(getResources().getColor(R.color.frame_blue));
            viewScanCode.setVisibility(View.GONE);
            viewTakingPictures.setVisibility(View.VISIBLE);
            imageMore.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void fail(String message) {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void success(String message) {

    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * In camera-only mode only the shutter button is re-shown, whatever isChoose is. Otherwise
     * true hides every overlay control and the bottom tabs, and false shows them all again.
     */
    public void choosePhoto(boolean isChoose) {
        if (isTakePhone) {
            takingPictures.setVisibility(View.VISIBLE);
        } else {
            if (isChoose) {
                imageMore.setVisibility(View.GONE);
                imageReason.setVisibility(View.GONE);
                inputCode.setVisibility(View.GONE);
                takingPictures.setVisibility(View.GONE);
                findViewById(R.id.id_ll_bottom).setVisibility(View.GONE);
            } else {
                imageMore.setVisibility(View.VISIBLE);
                imageReason.setVisibility(View.VISIBLE);
                inputCode.setVisibility(View.VISIBLE);
                takingPictures.setVisibility(View.VISIBLE);
                findViewById(R.id.id_ll_bottom).setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult", "requestCode==================>" + requestCode);
        Log.e("onActivityResult", "resultCode==================>" + resultCode);
        // Any OK result from a launched screen also closes this one.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }


    //=================读身份证=================//

    private void getSdkSign() {
        showProgressDialog();
        // A TreeMap keeps keys sorted, so getSign always receives appid and appsecret in the same
        // order.
        SortedMap<String, String> params = new TreeMap<String, String>();
        params.put("appid", appId);
        params.put("appsecret", appsecret);
        ((PostRequest) OkGo.post(UrlConfig.getAppUrl() + "attendance/getFaceSign")
                .headers("signature", UiUtils.getSign(params, userInfo))
                .params(params))
                .execute(new GlobalCallBack<List<ScanIdSignData>>(mContext, ScanIdSignData.class, true) {

                    @Override
                    public void onSuccess(List<ScanIdSignData> scanIdSignData) {
                        showProgressDialog();
                        // Only the first returned element is used. A null or empty list shows a
                        // toast and does not start OCR.
                        if (null != scanIdSignData && !scanIdSignData.isEmpty()) {
                            mData = scanIdSignData.get(0);
                            startOcrDemo();
                        } else {
                            removeProgressDialog();
                            ToastUtils.show(mContext, "获取身份证识别签名失败！");
                        }
                    }
                });
    }

    /**
     * Needs mData to be filled in, so it is only reached after getSdkSign succeeds. Order number,
     * nonce, user id and sign come from the server response; appId and openApiAppVersion come from
     * this class.
     */
    public void startOcrDemo() {
        Bundle bundle = new Bundle();
        WbCloudOcrSDK.InputData inputData = new WbCloudOcrSDK.InputData(mData.getOrderNo(), appId, openApiAppVersion, mData.getNonce(), mData.getUserId(), mData.getSign(), "ip=xxx.xxx.xxx.xxx", "lgt=xxx,xxx;lat=xxx.xxx");
        bundle.putSerializable("inputData", inputData);
        bundle.putString("title_bar_color", "#ffffff");
        bundle.putString("title_bar_content", "身份证识别");
        bundle.putString("water_mask_text", "仅供本次业务使用");
        bundle.putLong("scan_time", 20000);
        bundle.putString("ocr_flag", "1");
        // init performs the SDK login asynchronously; recognition only starts from onLoginSuccess.
        WbCloudOcrSDK.getInstance().init(mContext, bundle,
                new WbCloudOcrSDK.OcrLoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        // The dialog is removed in both login callbacks, so it closes whether
                        // login succeeds or fails.
                        removeProgressDialog();
                        WbCloudOcrSDK.getInstance().startActivityForOcr(mContext,
                                new WbCloudOcrSDK.IDCardScanResultListener() {
                                    @Override
                                    public void onFinish(String resultCode, String resultMsg) {
                                        // A result code of "0" counts as success. Only the flag
                                        // scan=true is passed on, not the recognized card data,
                                        // and this screen finishes right after the launch.
                                        if ("0".equals(resultCode)) {
                                            Intent intent = new Intent(mContext, TemporaryWorkersActivity.class);
                                            intent.putExtra("scan", true);
                                            startActivityForResult(intent, 1001);
                                            finish();
                                        } else {
                                            ToastUtils.show(mContext, "识别失败");
                                        }
                                    }
                                }, WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide);
                    }

                    @Override
                    public void onLoginFailed(String errorCode, String errorMsg) {
                        removeProgressDialog();
                        // The "-20000" code gets its own parameter-error message; every other code
                        // is shown together with the raw error code and message.
                        if (errorCode.equals("-20000")) {
                            ToastUtils.show(mContext, "传入参数有误！" + errorMsg);
                        } else {
                            ToastUtils.show(mContext, "登录OCR sdk失败！" + "errorCode= " + errorCode + " ;errorMsg=" + errorMsg);
                        }
                    }

                });
    }
}
