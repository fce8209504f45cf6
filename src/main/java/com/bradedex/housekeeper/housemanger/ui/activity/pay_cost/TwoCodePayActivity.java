/*
 * Payment QR screen: reads the bill from the launching Intent, shows the amounts on two copies of
 * the layout, and asks the nativePay endpoint for a signed payment URL, which it draws as a QR
 * code. Once the code is drawn, a Timer polls queryOrder every 5 seconds. The first reply with
 * code "200" submits the bill through housePaying, posts LackDetailFinishEvent and offers to close
 * the screen. Beside this flow it logs dunning, pay and share types to saveOperatorCounts, and it
 * can share or save a picture of the share view. Polling stops when payment is confirmed or the
 * activity is destroyed.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.pay_cost;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.adtech.sys.util.Encrypt;
import com.google.gson.Gson;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.LackDetailBean;
import com.bradedex.housekeeper.housemanger.bean.TwoCodePayBean;
import com.bradedex.housekeeper.housemanger.event.LackDetailFinishEvent;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult3;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.AndroidUtil;
import com.bradedex.housekeeper.housemanger.util.CommonHintDialog;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.SortedMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ShareUtil;
import www.jinke.com.library.utils.ToastUtils;
import www.jinke.com.library.utils.ZXingUtils;
import www.jinke.com.library.utils.sortlist.BitmapUtil;
import www.jinke.com.library.widget.ShareDialog;
import www.jinke.com.library.widget.StringDialogCallback;

public class TwoCodePayActivity extends BaseActivity implements View.OnClickListener {
    private LoadingLayout loadLayout;
    private ImageView iv_payTypeShare;
    private ImageView iv_twocode;
    private ImageView iv_twocode1;
    /**
     * Only read for the saveOperatorCounts calls; when it is empty, all three of them return
     * without sending.
     */
    private String dataId;
    /**
     * Amount sent to nativePay and covered by the signature; moneyText is the one shown on screen
     * and sent as moneyTotal.
     */
    private String money;
    private String tradeNo;
    private String projectId;
    //这个是 真正的 离自己项目   用于  提交账单
    private String selfProjectId;
    private String houseId;
    private String houseName;
    private String projectName;
    private String payType;
    private String token;
    private String ownerName;
    private String ownerPhone;
    private ShareDialog shareDialog;
    /**
     * Content of the QR code, taken from data.code_url of a successful nativePay reply.
     */
    private String twoCodeUrl;
    private String moneyText;
    /**
     * Trade number from the nativePay reply, or "" when the reply has none; null until that reply
     * arrives, so a query sent earlier carries no trade number.
     */
    private String out_trade_no;
    /**
     * Paired with out_trade_no in every queryOrder request, and filled in the same step.
     */
    private String hy_bill_no;
    private String channel;
    private String buildName;
    private String buildId;
    /**
     * Starts as the Intent value and is replaced by the chargeId from saveChargeRecord when that
     * call returns errcode 1; shareNum sends whichever value is current.
     */
    private String chargeId;
    private UserInfo userInfo;
    private String lackMoney;
    /**
     * Chooses the notify URL, whether saveChargeRecord runs ("0" only), whether prestore rows are
     * shown (not "0"), and the dunningType code; addWrap and the switch in
     * saveOperatorCountsDunningType need it to be non-null.
     */
    private String businessType;
    /**
     * The "" default is overwritten in initData by getStringExtra, which gives null when the extra
     * is absent.
     */
    private String overYearMoney = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_two_code_pay;
    }

    @Override
    protected void initView() {
        // initData runs inside initView, so the views it fills must be looked up first, as they
        // are just above.
        setTitle("收款二维码");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        showForwardView("分享", false);
        iv_twocode = (ImageView) findViewById(R.id.iv_twocode);
        iv_twocode1 = (ImageView) findViewById(R.id.iv_twocode1);
        iv_payTypeShare = (ImageView) findViewById(R.id.iv_payTypeShare);
        findViewById(R.id.tv_surePay).setOnClickListener(this);
        findViewById(R.id.tv_savepic).setOnClickListener(this);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        initData();
        // The storage permissions are asked for after initData has already started the QR request;
        // they matter only for saving or sharing the picture.
        PermissionChecker.requestPermissions(this
                , new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);

    }

    private void initData() {
        Intent intent = getIntent();
        dataId = getIntent().getStringExtra("dataId");
        money = intent.getStringExtra("money");
        tradeNo = intent.getStringExtra("tradeNo");
        projectId = intent.getStringExtra("projectId");
        selfProjectId = intent.getStringExtra("selfProjectId");
        channel = intent.getStringExtra("channel");
        houseId = intent.getStringExtra("houseId");
        houseName = intent.getStringExtra("houseName");
        payType = intent.getStringExtra("payType");
        token = intent.getStringExtra("token");
        ownerName = intent.getStringExtra("ownerName");
        ownerPhone = intent.getStringExtra("ownerPhone");
        String house = intent.getStringExtra("house");
        moneyText = intent.getStringExtra("moneyText");
        buildName = intent.getStringExtra("buildName");
        buildId = intent.getStringExtra("buildId");
        chargeId = intent.getStringExtra("chargeId");
        Log.e("zq", "" + chargeId);
        lackMoney = intent.getStringExtra("lackMoney");
        businessType = intent.getStringExtra("businessType");
        overYearMoney = intent.getStringExtra("overYearMoney");

        // userInfo must be set before the two saveOperatorCounts calls below, since both read
        // getLeftOrgId from it.
        userInfo = CommonlyUtils.getUserInfo(TwoCodePayActivity.this);
        projectName = userInfo.getLeftOrgName();
        // Missing int extras become 0, so those fee amounts are sent as 0.
        int commonalityFee = intent.getIntExtra("commonalityFee", 0);
        int parkingFee = intent.getIntExtra("parkingFee", 0);
        int prestoreMoney = intent.getIntExtra("prestoreMoney", 0);
        // Arguments map positionally: prestoreMoney goes out as property, commonalityFee as
        // eawarea, parkingFee as parking.
        saveOperatorCountsDunningType( prestoreMoney, commonalityFee,  parkingFee);
        saveOperatorCountsPayType();
        ((TextView) findViewById(R.id.tv_money)).setText(UiUtils.formatNumberStrMust(moneyText, 2));
        ((TextView) findViewById(R.id.tv_money1)).setText(UiUtils.formatNumberStrMust(moneyText, 2));

        ((TextView) findViewById(R.id.tv_house)).setText(house);
        ((TextView) findViewById(R.id.tv_house1)).setText(house);

        ((TextView) findViewById(R.id.tv_project)).setText(projectName);
        ((TextView) findViewById(R.id.tv_project1)).setText(projectName);
        //把预存物业费  预存车位费  预存公摊费加上，设置到 wrap里面去
        ViewGroup wrap = (ViewGroup) findViewById(R.id.wrap);
        // Each container gets its own inflated rows, because one view instance can't have two
        // parents; the on-screen and share copies show the same rows.
        addWrap(wrap);
        ViewGroup wrap1 = (ViewGroup) findViewById(R.id.wrap1);
        addWrap(wrap1);

        ((TextView) findViewById(R.id.tv_payType)).setText("1".equals(payType) ? "微信支付" : "支付宝支付");
        ((TextView) findViewById(R.id.tv_payType1)).setText("1".equals(payType) ? "微信支付" : "支付宝支付");
        // Same rule as the labels above: only payType "1" gets the WeChat icon; any other value,
        // including null, gets the other one.
        iv_payTypeShare.setImageResource("1".equals(payType) ? R.mipmap.icon_wechat_pay : R.mipmap.icon_ali_pay);
        // 4：加载中
        loadLayout.setStatus(4);
        // Loading status 4 is set first, so the spinner shows until directPay's reply sets 0 or 2.
        directPay();
        // Both banner fragments get the same project and house values; a fragment missing from the
        // layout is skipped.
        BannerFragment bannerFragment = (BannerFragment) getSupportFragmentManager().findFragmentById(R.id.BannerFragment);
        if (bannerFragment != null) {
            bannerFragment.initValue(projectId, houseId, houseName, "7");
        }
        BannerFragment bannerFragment1 = (BannerFragment) getSupportFragmentManager().findFragmentById(R.id.BannerFragment_share);
        if (bannerFragment1 != null) {
            bannerFragment1.initValue(projectId, houseId, houseName, "7");
        }
    }

    /**
     * Appends rows in a fixed order: arrears (lackMoney), then the prestore property, parking and
     * common-area fees from the "data" map, then the notice; each row appears only when its value
     * is non-empty.
     */
    private void addWrap(ViewGroup wrap) {
        if (!TextUtils.isEmpty(lackMoney)) {
            // Inflated with a null parent and added by addView, so the wrap container's default
            // layout params apply to the row.
            View convertView = getLayoutInflater().inflate(R.layout.activity_two_code_pay_item, null);
            ((TextView) convertView.findViewById(R.id.title)).setText("欠费金额");
            ((TextView) convertView.findViewById(R.id.value)).setText("¥" + UiUtils.formatNumberStrMust(lackMoney, 2));
            wrap.addView(convertView);
        }

        //展示预存费用
        HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        // The fee rows are shown only for businessType other than "0" and only when the "data"
        // extra is present; a null businessType would throw here.
        if (!businessType.equals("0") && data != null) {
            if (!TextUtils.isEmpty(data.get("prestoreMoney"))) {
                View convertView = getLayoutInflater().inflate(R.layout.activity_two_code_pay_item, null);
                ((TextView) convertView.findViewById(R.id.title)).setText("预存物业费");
                ((TextView) convertView.findViewById(R.id.value)).setText("¥" + UiUtils.formatNumberStrMust(data.get("prestoreMoney"), 2));
                wrap.addView(convertView);
            }
            if (!TextUtils.isEmpty(data.get("parkingFee"))) {
                View convertView = getLayoutInflater().inflate(R.layout.activity_two_code_pay_item, null);
                ((TextView) convertView.findViewById(R.id.title)).setText("预存车位费");
                ((TextView) convertView.findViewById(R.id.value)).setText("¥" + UiUtils.formatNumberStrMust(data.get("parkingFee"), 2));
                wrap.addView(convertView);
            }
            if (!TextUtils.isEmpty(data.get("commonalityFee"))) {
                View convertView = getLayoutInflater().inflate(R.layout.activity_two_code_pay_item, null);
                ((TextView) convertView.findViewById(R.id.title)).setText("预存公摊费");
                ((TextView) convertView.findViewById(R.id.value)).setText("¥" + UiUtils.formatNumberStrMust(data.get("commonalityFee"), 2));
                wrap.addView(convertView);
            }
        }
        //展示提示信息
        if (!TextUtils.isEmpty(getIntent().getStringExtra("notice"))) {
            // Uses the second item layout, which shows only a value and no title.
            View convertView1 = getLayoutInflater().inflate(R.layout.activity_two_code_pay_item1, null);
            ((TextView) convertView1.findViewById(R.id.value)).setText(getIntent().getStringExtra("notice"));
            wrap.addView(convertView1);
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // The screen talks to the network directly and has no presenter.
        return null;
    }

    @Override
    protected void onForward(View view) {
        super.onForward(view);
        // Created on the first tap and reused, so the listener is attached only once.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, "1");
            shareDialog.setListener(new ShareDialog.IShareClickListener() {

                @Override
                public void result(final int code) {
                    // Runs one second after the share choice, on the thread that created the
                    // Handler.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String fileName = System.currentTimeMillis() + ".jpg";
                            String filePath = AndroidUtil.getSDCardRoot() + fileName;
                            // Renders the share layout, not the whole screen, so the picture holds
                            // the second copy of the fields and the QR code.
                            Bitmap bitmap = BitmapUtil.viewToBitmap(findViewById(R.id.share));
                            // Sharing goes ahead only if the picture was written under the SD card
                            // root with a timestamp file name.
                            if (BitmapUtil.saveBitmapToSDCard(TwoCodePayActivity.this, bitmap, AndroidUtil.getSDCardRoot(), fileName, true)) {
                                if (bitmap != null) {
                                    // Codes 3 and 4 share the Bitmap itself to WeChat; codes 1 and
                                    // 2 share to QQ by the saved file's path; any other code does
                                    // nothing.
                                    if (code == 3 || code == 4) {
                                        //微信
                                        saveOperatorCountsShareType(1);
                                        ShareUtil.shareToWeChat(TwoCodePayActivity.this, code, bitmap);
                                        shareNum("1");//微信分享
                                    } else if (code == 1 || code == 2) {
                                        //qq
                                        saveOperatorCountsShareType(2);
                                        ShareUtil.shareToQQ(TwoCodePayActivity.this, code, filePath);
                                        shareNum("2");//qq分享
                                    }
                                }
                            }
                        }
                    }, 1000);
                }


            });
        }
        // A second tap on the forward button closes the dialog instead of opening it again.
        if (shareDialog.isShowing()) {
            shareDialog.dismiss();
        } else {
            shareDialog.show();
        }
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        // Routed through onBackPressed so the toolbar button gets the same dismiss-then-confirm
        // handling as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // An open share dialog uses up the back press and the screen stays.
        if (shareDialog != null) {
            if (shareDialog.isShowing()) {
                shareDialog.dismiss();
                return;
            }
        }

        // Leaving always asks for confirmation; only clickOk finishes, clickCancel keeps the page
        // open.
        CommonHintDialog dialog = new CommonHintDialog(this, "该订单还没有缴费,确认退出界面？", "确定", "继续处理");
        dialog.setCallBack(new CommonHintDialog.DialogHintCallBack() {
            @Override
            public void clickOk() {
                finish();
            }

            @Override
            public void clickCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Produces the 14-digit yyyyMMddHHmmss timestamp in the device's default time zone.
     */
    public SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");

    private String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    private void directPay() {
        // One timestamp feeds both the signed text and the sent parameters, so the two copies of
        // nonceStr and timestamp match.
        String timestamp = getDateToString(System.currentTimeMillis());
        // The signed text lists the same eight parameters in alphabetical key order as key=value
        // pairs joined by "&"; the notifyUrl branches are the same as below: "0" gives the pay
        // notify, "1" the deposit notify, anything else the merged notify.
        String md5 = Encrypt.md5("channel=" + channel +
                "&money=" + money +
                "&nonceStr=daguanjia" + timestamp +
                "&notifyUrl=" + Constant.addRecordPay + ("0".equals(businessType) ? "Wx/huiPayNotify" : "1".equals(businessType) ? "Wx/huiDepositNotify" : "wx/huiMergedNotify") +
                "&projectId=" + projectId +
                "&subject=" + ("WX_NATIVE".equals(channel) ? projectName + "-大管家微支付" : projectName + "-大管家支付宝") +
                "&timestamp=" + timestamp +
                "&tradeNo=" + tradeNo);
        // Every parameter here must equal its value in the signed text above; changing one without
        // the other breaks the sign, which is sent in upper case.
        PostRequest stringCallback = OkGo.<String>post(Constant.directPay + "Creditcard/nativePay")
                .params("channel", channel)
                .params("money", money)
                .params("nonceStr", "daguanjia" + timestamp)
                .params("notifyUrl", Constant.addRecordPay + ("0".equals(businessType) ? "Wx/huiPayNotify" : "1".equals(businessType) ? "Wx/huiDepositNotify" : "wx/huiMergedNotify"))
                .params("projectId", projectId)
                .params("subject", "WX_NATIVE".equals(channel) ? projectName + "-大管家微支付" : projectName + "-大管家支付宝")
                .params("timestamp", timestamp)
                .params("tradeNo", tradeNo)
                .params("sign", md5.toUpperCase());

        ((PostRequest) stringCallback.cacheMode(CacheMode.NO_CACHE)).execute(new StringDialogCallback(this, "二维码生成中") {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("nativePay", s);
                    String message = new JSONObject(s).optString("message");
                    TwoCodePayBean twoCodePayBean = GsonUtils.parseFromJson(s, TwoCodePayBean.class);
                    if (twoCodePayBean != null) {

                        // Success needs all three: code "200", a data object and a non-empty
                        // code_url; every other case sets status 2 and shows the reply's message.
                        if (TextUtils.equals(twoCodePayBean.getCode(), "200")) {
                            if (twoCodePayBean.getData() != null) {
                                if (!TextUtils.isEmpty(twoCodePayBean.getData().getCode_url())) {

                                    twoCodeUrl = twoCodePayBean.getData().getCode_url();
                                    Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jk);
                                    // The QR code is 150 dp wide, converted to pixels, with the
                                    // app logo in the middle; one Bitmap is shared by both image
                                    // views.
                                    Bitmap qrBitmap = ZXingUtils.createQRCodeWithLogo(twoCodeUrl, AndroidUtil.dip2px(TwoCodePayActivity.this, 150), logoBitmap);
                                    iv_twocode.setImageBitmap(qrBitmap);
                                    iv_twocode1.setImageBitmap(qrBitmap);
                                    // The trade numbers are stored before polling starts, because
                                    // the first poll runs at once (delay 0).
                                    out_trade_no = TextUtils.isEmpty(twoCodePayBean.getData().getOut_trade_no()) ? "" : twoCodePayBean.getData().getOut_trade_no();
                                    hy_bill_no = TextUtils.isEmpty(twoCodePayBean.getData().getHy_bill_no()) ? "" : twoCodePayBean.getData().getHy_bill_no();
                                    // A TimerTask can be scheduled only once; this is its only
                                    // schedule call, and directPay runs once per activity.
                                    timer.schedule(task, 0, 5000);//每5秒查询一次订单状态
                                    // 0：加载成功
                                    loadLayout.setStatus(0);
                                    showForwardView("分享", true);
                                    // Only businessType "0" records the charge through
                                    // saveChargeRecord.
                                    if ("0".equals(businessType)) {
                                        payCallBackState();
                                    }
                                } else {
                                    // 2：加载失败
                                    loadLayout.setStatus(2);
                                    ToastUtils.show(TwoCodePayActivity.this, twoCodePayBean.getMessage());
                                }
                            } else {
                                loadLayout.setStatus(2);
                                ToastUtils.show(TwoCodePayActivity.this, twoCodePayBean.getMessage());
                            }
                        } else {
                            loadLayout.setStatus(2);
                            ToastUtils.show(TwoCodePayActivity.this, twoCodePayBean.getMessage());
                        }
                    } else {
                        // When the reply can't be mapped to the bean, the message read straight
                        // from the JSON is shown instead.
                        loadLayout.setStatus(2);
                        ToastUtils.show(TwoCodePayActivity.this, message);
                    }
                } catch (Exception e) {
                    // A body that isn't JSON makes new JSONObject throw, and that ends here as
                    // status 2.
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                    loadLayout.setStatus(2);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network error only shows a toast; the loading status is left as it was.
                super.onError(call, response, e);
                ToastUtils.show(TwoCodePayActivity.this, "网络错误");
            }
        });
    }


    /**
     * Its tasks run on the Timer's own background thread; it is cancelled after the first
     * confirmed payment and in onDestroy.
     */
    Timer timer = new Timer();
    /**
     * Makes sure only the first "200" reply goes on to successPay, even when timer polls and
     * manual taps return together.
     */
    boolean isPaySuccess = false;
    /**
     * Each run only sends a request; the result is handled in queryOrder's callback.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            queryOrder();

        }
    };

    /**
     * Asks whether the order is paid, using the trade numbers from nativePay plus projectId;
     * called by the timer and by the confirm button.
     */
    private void queryOrder() {
        OkGo.<String>post(Constant.directPay + "Creditcard/queryOrder")
                .params("tradeNo", out_trade_no)
                .params("hyBillNo", hy_bill_no)
                .params("projectId", projectId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("queryOrder", s);
                            LackDetailBean lackDetailBean = GsonUtils.parseFromJson(s, LackDetailBean.class);
                            if (lackDetailBean != null) {

                                if (TextUtils.equals(lackDetailBean.getCode(), "200")) {
                                    // Later "200" replies, for example a poll already in flight
                                    // when the timer was cancelled, stop here.
                                    if (isPaySuccess) {
                                        return;
                                    }
                                    isPaySuccess = true;
                                    Log.d("sdfgsrgw", "queryOrder: 获取支付------");
                                    // Sets the flag, submits the bill, then stops the timer; the
                                    // success toast appears only when the reply has a non-empty
                                    // message.
                                    successPay();
                                    timer.cancel();
                                    if (!TextUtils.isEmpty(lackDetailBean.getMessage())) {
                                        ToastUtils.show(TwoCodePayActivity.this, "支付成功");
                                    }
                                } else {
                                    // Any code other than "200" means not paid yet; polling goes
                                    // on and the message is only logged.
                                    Log.e("printStackTrace", "Exception: " + lackDetailBean.getMessage());
                                }
                            } else {
                                // A reply that can't be parsed shows a failure toast, but the
                                // timer keeps polling.
                                ToastUtils.show(TwoCodePayActivity.this, "支付失败");
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Each failed poll shows this toast, so a lasting outage repeats it every
                        // 5 seconds.
                        ToastUtils.show(TwoCodePayActivity.this, "网络错误");
                    }
                });
    }

    /**
     * Reports who shared which order with whom; type "1" is WeChat, "2" is QQ, and the reply is
     * ignored.
     */
    private void shareNum(String type) {
        Log.e("okgo", "TwoCodePayActivity");
        //加入秘钥
        SortedMap parameters = new TreeMap<>();
        // The TreeMap keeps keys sorted, and both the signature header and the form parameters
        // come from this one map, so they describe the same values.
        parameters.put("chargeId", chargeId);
        parameters.put("orderNum", tradeNo);
        parameters.put("sharePerson", userInfo.getName());
        parameters.put("sharePersonId", userInfo.getUserId());
        parameters.put("sharePersonPhone", userInfo.getUserName());
        parameters.put("beSharePerson", ownerName);
        parameters.put("beSharePhone", ownerPhone);
        parameters.put("shareType", type);
        Log.e("zq", new Gson().toJson(parameters));
        OkGo.<String>post(UrlConfig.getBuilding() + "externalController/shareNum")
                .headers("signature", UiUtils.getAppSign(parameters))
                .params(parameters)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });

    }

    /**
     * Submits the paid bill for houseId with the token from the Intent; reached only through the
     * first confirmed queryOrder.
     */
    private void successPay() {
        OkGo.<String>post(UrlConfig.getBuilding() + "BuildingOwner/housePaying/")
                .params("houseId", houseId)
                .params("token", token)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "提交支付账单中") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("housePaying", s);
                            HousingResult housingResult = GsonUtils.parseFromJson(s, HousingResult.class);
                            if (housingResult != null) {

                                // Only errcode 200 counts as submitted; anything else, or an
                                // unparseable body, shows the failure toast and leaves the screen
                                // open.
                                if (housingResult.getErrcode() == 200) {
                                    ToastUtils.show(TwoCodePayActivity.this, "提交支付账单成功");
                                    // Posted before the dialog, so subscribers learn of the
                                    // payment whether or not the user taps OK.
                                    EventBus.getDefault().post(new LackDetailFinishEvent());
                                    // Tapping OK closes the screen without the back-press
                                    // confirmation.
                                    CommonHintDialog dialog = new CommonHintDialog(TwoCodePayActivity.this, "支付账单已成功", true);
                                    dialog.setCallBack(new CommonHintDialog.DialogHintCallBack() {
                                        @Override
                                        public void clickOk() {
                                            finish();
                                        }

                                        @Override
                                        public void clickCancel() {

                                        }
                                    });
                                    dialog.show();
                                } else {
                                    ToastUtils.show(TwoCodePayActivity.this, "提交支付账单失败");
                                }
                            } else {
                                ToastUtils.show(TwoCodePayActivity.this, "提交支付账单失败");
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.show(TwoCodePayActivity.this, "网络错误");
                    }
                });

    }

    /**
     * Records the charge before payment; called from directPay's success path only for
     * businessType "0". Sends selfProjectId as projectId and the payment projectId as esProjectId.
     */
    private void payCallBackState() {
        // Reads the user again instead of using the field; both come from
        // CommonlyUtils.getUserInfo.
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        OkGo.<String>post(UrlConfig.getBuilding() + "appController/saveChargeRecord/")
                .params("houseId", houseId)
                .params("token", token)
                .params("houseName", houseName)
                .params("projectId", selfProjectId)
                .params("projectName", projectName)
                .params("moneyTotal", moneyText)
                .params("createPerson", userInfo.getName())
                .params("orderNum", tradeNo)
                .params("payType", payType)
                .params("ownerName", ownerName)
                .params("ownerPhone", ownerPhone)
                .params("esProjectId", projectId)
                .params("buildId", buildId)
                .params("buildName", buildName)
                .params("createId", userInfo.getUserId())
                .params("overYearMoney", overYearMoney)
                .params("phoneType", "android")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("housePaying", s);
                            HousingResult3 housingResult = GsonUtils.parseFromJson(s, HousingResult3.class);
                            if (housingResult != null) {

                                // This endpoint signals success with errcode 1, unlike
                                // housePaying, which uses 200.
                                if (housingResult.getErrcode() == 1) {
                                    // Replaces the chargeId that shareNum will send later.
                                    chargeId = housingResult.getData().getChargeId();
                                }
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.show(TwoCodePayActivity.this, "网络错误");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any further polls after the screen is gone; a request already sent may
        // still call back.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }

    }

    /**
     * Set while a picture is being saved, so repeated taps show a wait toast instead of saving
     * again.
     */
    boolean isSaveing = false;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Sends one extra status query at once, besides the timer, and tells the user how to
        // confirm the payment.
        if (id == R.id.tv_surePay) {
            queryOrder();
            ToastUtils.show(this, getString(R.string.sure_pay_notice));
        } else if (id == R.id.tv_savepic) {
            if (isSaveing) {
                ToastUtils.show(this, "图片保存中，请稍候");
                return;
            }
            isSaveing = true;
            // Posted with no delay, so the capture runs on a later pass of the main loop, after
            // this click returns.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String fileName = System.currentTimeMillis() + ".jpg";
                    String filePath = AndroidUtil.getSDCardRoot() + fileName;
                    Bitmap bitmap = BitmapUtil.viewToBitmap(findViewById(R.id.share));
                    boolean result = BitmapUtil.saveBitmapToSDCard(TwoCodePayActivity.this, bitmap, AndroidUtil.getSDCardRoot(), fileName, true);
                    // Cleared after each attempt, whether it worked or not, so a failed save can
                    // be retried.
                    isSaveing = false;
                    ToastUtils.show(TwoCodePayActivity.this, result == true ? "图片保存成功" : "图片保存失败");
                }
            }, 0);
        }
    }


    /**
     * 记录催款方式
     * businessType "0" → dunningType 2，"1" → 1，"2" → 3，其他 → 0
     */
    public void saveOperatorCountsDunningType(int property, int eawarea, int parking) {
        // No record is sent without dataId.
        if (TextUtils.isEmpty(dataId)) {
            return;
        }
        int dunningType = 0;
        // Maps businessType to dunningType: for example "1" gives 1, "0" gives 2, "2" gives 3, and
        // any other value keeps 0; a null businessType would throw in this switch.
        switch (businessType) {
            case "0":
                dunningType = 2;
                break;
            case "1":
                dunningType = 1;
                break;
            case "2":
                dunningType = 3;
                break;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", dataId);
        httpParams.put("dunningType", dunningType);
        httpParams.put("property", property);
        httpParams.put("eawarea", eawarea);
        httpParams.put("parking", parking);
        // projectId comes from the signed-in user's org, not from the Intent.
        httpParams.put("projectId", userInfo.getLeftOrgId());
        OkGo.<String>post(UrlConfig.getTs() + "getOperatorCounts/saveOperatorCounts")
                .params(httpParams)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * 记录分享方式（微信分享/qq分享）
     * shareType：1:微信分享，2:QQ分享
     */
    public void saveOperatorCountsShareType(int shareType) {
        // Skipped without dataId, like the other two saveOperatorCounts calls.
        if (TextUtils.isEmpty(dataId)) {
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("id", dataId);
        // Called only from the share callback, with 1 for WeChat codes and 2 for QQ codes.
        param.put("shareType", String.valueOf(shareType));
        param.put("projectId", userInfo.getLeftOrgId());
        OkGo.<String>post(UrlConfig.getTs() + "getOperatorCounts/saveOperatorCounts")
                .params(param)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * 记录支付方式（微信支付/支付宝支付）
     * payType：微信支付：1，其他为支付宝支付
     */
    public void saveOperatorCountsPayType() {
        // Runs once from initData, right after the dunning-type record.
        if (TextUtils.isEmpty(dataId)) {
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("id", dataId);
        // When payType is null, String.valueOf sends the text "null".
        param.put("payType", String.valueOf(payType));
        param.put("projectId", userInfo.getLeftOrgId());
        OkGo.<String>post(UrlConfig.getTs() + "getOperatorCounts/saveOperatorCounts")
                .params(param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

}
