/*
 * Shows a payment QR code for an order passed in through the Intent, lets the collector share or
 * save a snapshot of it, and polls the payment state until it reports success. initView calls
 * initData, which copies the extras into shared fields, posts collector statistics, renders the
 * amounts and fee rows, and then calls directPay. directPay draws the QR code from NewOrderBean
 * and starts a Timer that asks the presenter for the order state every 5 seconds. The presenter
 * answers through getOrderStatusSuccess, where state "2" stops the Timer and calls successPay,
 * which posts the house payment and closes the page after a dialog. For businessType "0",
 * payCallBackState also saves a charge record, and the chargeId it returns is later sent with the
 * share statistics.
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

import com.google.gson.Gson;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.NewOrderBean;
import com.bradedex.housekeeper.housemanger.bean.NewPayStatus;
import com.bradedex.housekeeper.housemanger.event.LackDetailFinishEvent;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult3;
import com.bradedex.housekeeper.housemanger.present.OrderStatusPresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.AndroidUtil;
import com.bradedex.housekeeper.housemanger.util.CommonHintDialog;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.housemanger.view.OrderStatusView;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ShareUtil;
import www.jinke.com.library.utils.ToastUtils;
import www.jinke.com.library.utils.ZXingUtils;
import www.jinke.com.library.utils.sortlist.BitmapUtil;
import www.jinke.com.library.widget.ShareDialog;
import www.jinke.com.library.widget.StringDialogCallback;

/**
 * Acts as its own OrderStatusView, so status queries started in queryOrder report back through
 * getOrderStatusSuccess and onError. It is also the click listener for the confirm button and the
 * save-picture button.
 */
public class NewTwoCodePayActivity extends BaseActivity<OrderStatusView, OrderStatusPresenter> implements View.OnClickListener, OrderStatusView {

    /**
     * Business type read from the Intent. "0" saves a charge record and hides the prepaid fee
     * rows. "0", "1" and "2" become dunning types 2, 1 and 3 in the statistics post.
     */
    private String businessType;//业务类型
    /**
     * Statistics record id. When it is empty, none of the three saveOperatorCounts methods sends
     * anything.
     */
    private String dataId;
    private String selfProjectId;
    private String houseId;
    private String houseName;
    /**
     * Starts as the Intent value and is replaced by the id that saveChargeRecord returns when its
     * errcode is 1. shareNum sends whatever value it holds at that moment.
     */
    private String chargeId;
    private String token;

    /**
     * Both QR image views receive the same bitmap in directPay.
     */
    private ImageView iv_twocode;
    private ImageView iv_twocode1;
    /**
     * Shows the pay channel icon, which is chosen from payType in initData.
     */
    private ImageView iv_payTypeShare;
    private String money;
    private String moneyText;
    private String lackMoney;
    private LoadingLayout loadLayout;
    /**
     * Set from the order in directPay and sent with paymentOrderNo on every status query.
     */
    private String out_trade_no;
    private String channel;
    private String tradeNo;
    private String projectId;
    private String ownerName;
    private String ownerPhone;
    private String projectName;
    private String payType;
    private String buildName;
    private UserInfo userInfo;
    private String buildId;
    /**
     * The order's res value, which is what gets encoded into the QR code.
     */
    private String twoCodeUrl;
    /**
     * The empty default is overwritten in initData by the Intent extra, so it is null when that
     * extra is absent.
     */
    private String overYearMoney = "";
    /**
     * Order passed in as a Serializable extra. Without it, directPay stops early and no polling
     * starts.
     */
    private NewOrderBean newOrderBean;
    String paymentOrderNo;
    /**
     * Built on the first share tap and reused after that. onBackPressed closes it before asking
     * whether to leave.
     */
    private ShareDialog shareDialog;

    @Override
    public OrderStatusPresenter initPresenter() {
        return new OrderStatusPresenter();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_two_code_pay;
    }

    @Override
    protected void initView() {
        setTitle("收款二维码");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        // The share action starts disabled. directPay enables it only after the QR code has been
        // drawn, so there is always an image to capture.
        showForwardView("分享", false);
        iv_twocode = findViewById(R.id.iv_twocode);
        iv_twocode1 = findViewById(R.id.iv_twocode1);
        iv_payTypeShare = findViewById(R.id.iv_payTypeShare);
        findViewById(R.id.tv_surePay).setOnClickListener(this);
        findViewById(R.id.tv_savepic).setOnClickListener(this);

        loadLayout = findViewById(R.id.loadLayout);
        // Must run after the views above are looked up, because initData fills their texts and
        // calls directPay, which uses loadLayout and the QR image views.
        initData();
        // Storage permissions are requested because both saving and sharing write a JPEG to the SD
        // card root.
        PermissionChecker.requestPermissions(
                this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                3);
    }

    /**
     * Copies every extra into a field, and all later requests read from these fields. String
     * extras that are absent become null, and the three int fees default to 0.
     */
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
        chargeId = intent.getStringExtra("chargeId");
        Log.e("zq", chargeId + "");
        token = intent.getStringExtra("token");
        ownerName = intent.getStringExtra("ownerName");
        ownerPhone = intent.getStringExtra("ownerPhone");
        // house is only displayed, so it stays a local variable.
        String house = intent.getStringExtra("house");
        moneyText = intent.getStringExtra("moneyText");
        buildName = intent.getStringExtra("buildName");
        buildId = intent.getStringExtra("buildId");
        lackMoney = intent.getStringExtra("lackMoney");
        businessType = intent.getStringExtra("businessType");
        overYearMoney = intent.getStringExtra("overYearMoney");

        newOrderBean = (NewOrderBean) intent.getSerializableExtra("newOrderBean");
        userInfo = CommonlyUtils.getUserInfo(this);
        // The project name shown on screen and sent in saveChargeRecord comes from the user's left
        // organisation name, not from the Intent.
        projectName = userInfo.getLeftOrgName();

        // These fees are read as ints for the statistics post. addWrap reads fees with the same
        // names as strings from the "data" map for display.
        int commonalityFee = intent.getIntExtra("commonalityFee", 0);//公摊费预存
        int parkingFee = intent.getIntExtra("parkingFee", 0);//车位费预存
        int prestoreMoney = intent.getIntExtra("prestoreMoney", 0);//物业费预存


        // Both statistics posts are sent once each time the screen opens, before the QR code
        // exists.
        saveOperatorCountsDunningType(prestoreMoney, commonalityFee, parkingFee);
        saveOperatorCountsPayType();
        ((TextView) findViewById(R.id.tv_money)).setText(UiUtils.formatNumberStrMust(moneyText, 2));
        ((TextView) findViewById(R.id.tv_money1)).setText(UiUtils.formatNumberStrMust(moneyText, 2));
        ((TextView) findViewById(R.id.tv_house)).setText(house);
        ((TextView) findViewById(R.id.tv_house1)).setText(house);
        ((TextView) findViewById(R.id.tv_project)).setText(projectName);
        ((TextView) findViewById(R.id.tv_project1)).setText(projectName);
        // Both containers get identical rows, matching the paired text views filled above.
        addWrap((ViewGroup) findViewById(R.id.wrap));
        addWrap((ViewGroup) findViewById(R.id.wrap1));
        String payTypeStr = "";
        // For example, payType "5" gives the WeChat label and icon, and "6" gives the Alipay
        // label. Any other value leaves the label empty while the icon falls back to the Alipay
        // one.
        if ("1".equals(payType) || "5".equals(payType)) {
            payTypeStr = "微信支付";
        } else if ("2".equals(payType) || "6".equals(payType)) {
            payTypeStr = "支付宝支付";
        }
        ((TextView) findViewById(R.id.tv_payType)).setText(payTypeStr);
        ((TextView) findViewById(R.id.tv_payType1)).setText(payTypeStr);
        iv_payTypeShare.setImageResource(("1".equals(payType) || "5".equals(payType)) ? R.mipmap.icon_wechat_pay : R.mipmap.icon_ali_pay);
        // Status 4 is set before directPay, which then switches it to 0 on success or to 2 when
        // the order is missing.
        loadLayout.setStatus(4);
        directPay();

        // Both banner fragments are optional in the layout. Each one is initialised with the same
        // house and the fixed type "7", but only when it is found.
        BannerFragment bannerFragment = (BannerFragment) getSupportFragmentManager().findFragmentById(R.id.BannerFragment);
        if (bannerFragment != null) {
            bannerFragment.initValue(projectId, houseId, houseName, "7");
        }
        BannerFragment bannerFragment_share = (BannerFragment) getSupportFragmentManager().findFragmentById(R.id.BannerFragment_share);
        if (bannerFragment_share != null) {
            bannerFragment_share.initValue(projectId, houseId, houseName, "7");
        }
    }

    /**
     * Appends rows in a fixed order: arrears, then prepaid property, parking and shared-area fees,
     * then the notice. Each row appears only when its value is non-empty, and amounts are
     * formatted to 2 decimals with a ¥ prefix.
     */
    private void addWrap(ViewGroup wrap) {
        if (!TextUtils.isEmpty(lackMoney)) {
            View view = getLayoutInflater().inflate(R.layout.activity_two_code_pay_item, null);
            ((TextView) view.findViewById(R.id.title)).setText("欠费金额");
            ((TextView) view.findViewById(R.id.value)).setText("¥" + UiUtils.formatNumberStrMust(lackMoney, 2));
            wrap.addView(view);
        }
        // A HashMap of fee strings keyed by fee name. Rows are built from it only when
        // businessType is not "0" and the map exists.
        HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        // With businessType "0", the prepaid rows are skipped even if data holds values.
        if (!businessType.equals("0") && data != null) {
            if (!TextUtils.isEmpty(data.get("prestoreMoney"))) {
                View view = getLayoutInflater().inflate(R.layout.activity_two_code_pay_item, null);
                ((TextView) view.findViewById(R.id.title)).setText("预存物业费");
                ((TextView) view.findViewById(R.id.value)).setText("¥" + UiUtils.formatNumberStrMust(data.get("prestoreMoney"), 2));
                wrap.addView(view);
            }
            if (!TextUtils.isEmpty(data.get("parkingFee"))) {
                View view = getLayoutInflater().inflate(R.layout.activity_two_code_pay_item, null);
                ((TextView) view.findViewById(R.id.title)).setText("预存车位费");
                ((TextView) view.findViewById(R.id.value)).setText("¥" + UiUtils.formatNumberStrMust(data.get("parkingFee"), 2));
                wrap.addView(view);
            }
            if (!TextUtils.isEmpty(data.get("commonalityFee"))) {
                View view = getLayoutInflater().inflate(R.layout.activity_two_code_pay_item, null);
                ((TextView) view.findViewById(R.id.title)).setText("预存公摊费");
                ((TextView) view.findViewById(R.id.value)).setText("¥" + UiUtils.formatNumberStrMust(data.get("commonalityFee"), 2));
                wrap.addView(view);
            }
        }
        // The notice uses a different item layout and sets only its value text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("notice"))) {
            View view = getLayoutInflater().inflate(R.layout.activity_two_code_pay_item1, null);
            ((TextView) view.findViewById(R.id.value)).setText(getIntent().getStringExtra("notice"));
            wrap.addView(view);
        }
    }

    /**
     * Tapping share toggles the dialog: a second tap while it is showing dismisses it.
     */
    @Override
    protected void onForward(View view) {
        super.onForward(view);
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, "1");
            // The listener is attached only once, when the dialog is first built.
            shareDialog.setListener(new ShareDialog.IShareClickListener() {
                @Override
                public void result(int channel) {
                    // The capture runs one second after a channel is picked, posted to the main
                    // thread through a Handler.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A millisecond timestamp gives each snapshot its own file name. The
                            // QQ path passes this file path, while the WeChat path passes the
                            // bitmap itself.
                            String fileName = System.currentTimeMillis() + ".jpg";
                            String filePath = AndroidUtil.getSDCardRoot() + fileName;
                            Bitmap bitmap = BitmapUtil.viewToBitmap(findViewById(R.id.share));
                            boolean isSave = BitmapUtil.saveBitmapToSDCard(NewTwoCodePayActivity.this, bitmap, AndroidUtil.getSDCardRoot(), fileName, true);
                            // Nothing is shared or counted when the snapshot could not be saved.
                            if (isSave && bitmap != null) {
                                // 3、4 为微信渠道，1、2 为 QQ 渠道
                                if (channel == 3 || channel == 4) {
                                    // For example, channel 4 records share type 1 in the collector
                                    // statistics and sends shareNum "1". Channel 2 records 2 and
                                    // sends "2".
                                    saveOperatorCountsShareType(1);
                                    ShareUtil.shareToWeChat(NewTwoCodePayActivity.this, channel, bitmap);
                                    shareNum("1");
                                } else if (channel == 1 || channel == 2) {
                                    saveOperatorCountsShareType(2);
                                    ShareUtil.shareToQQ(NewTwoCodePayActivity.this, channel, filePath);
                                    shareNum("2");
                                }
                            }
                        }
                    }, 1000);
                }
            });
        }
        if (shareDialog.isShowing()) {
            shareDialog.dismiss();
        } else {
            shareDialog.show();
        }
    }

    /**
     * 分享统计
     */
    private void shareNum(String shareType) {
        Log.e("okgo", "NewTwoCodePayActivity");
        // A SortedMap keeps the keys in alphabetical order. The same map is passed to getAppSign
        // for the signature header and also sent as the form parameters.
        SortedMap<String, String> sortedMap = new TreeMap<>();
        // This can still be the Intent value if saveChargeRecord has not answered yet.
        sortedMap.put("chargeId", chargeId);
        sortedMap.put("orderNum", tradeNo);
        sortedMap.put("sharePerson", userInfo.getName());
        sortedMap.put("sharePersonId", userInfo.getUserId());
        sortedMap.put("sharePersonPhone", userInfo.getUserName());
        sortedMap.put("beSharePerson", ownerName);
        sortedMap.put("beSharePhone", ownerPhone);
        sortedMap.put("shareType", shareType);
        Log.e("zq", new Gson().toJson(sortedMap));
        OkGo.<String>post(UrlConfig.getBuilding() + "externalController/shareNum")
                .headers("signature", UiUtils.getAppSign(sortedMap))
                .params(sortedMap)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    // The response is ignored, so success and failure look the same to the user.
                    @Override
                    public void onSuccess(String data, Call call, Response response) {

                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                    }
                });
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // An open share dialog is closed first, and the page stays.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            return;
        }
        // Otherwise the user must confirm leaving. Choosing cancel keeps the page and its polling
        // timer running.
        CommonHintDialog commonHintDialog = new CommonHintDialog(this, "该订单还没有缴费,确认退出界面？", "确定", "继续处理");
        commonHintDialog.setCallBack(new CommonHintDialog.DialogHintCallBack() {
            @Override
            public void clickOk() {
                finish();
            }

            @Override
            public void clickCancel() {
            }
        });
        commonHintDialog.show();
    }

    /**
     * Produces a 14-digit string: a four-digit year, then two digits each for month, day, hour,
     * minute and second, in the device time zone.
     */
    public SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");

    private String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * 直接支付
     */
    private void directPay() {
        // Without an order, the page shows status 2 and a toast, and neither the QR code nor
        // polling starts.
        if (newOrderBean == null) {
            loadLayout.setStatus(2);
            ToastUtils.show(this, "无订单信息，请返回重试");
            return;
        }
        out_trade_no = newOrderBean.getOutTradeNo();
        paymentOrderNo = newOrderBean.getPaymentOrderNo();
        twoCodeUrl = newOrderBean.getRes();
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jk);
        // The QR code is 150 dp converted to pixels for this screen, drawn with the icon_jk logo.
        Bitmap bitmap = ZXingUtils.createQRCodeWithLogo(twoCodeUrl, AndroidUtil.dip2px(this, 150), logo);
        iv_twocode.setImageBitmap(bitmap);
        iv_twocode1.setImageBitmap(bitmap);

        // The first query runs at once and then every 5000 ms, so one minute without payment gives
        // 13 queries. Each query runs on the Timer's own background thread.
        timer.schedule(task, 0, 5000);
        loadLayout.setStatus(0);
        showForwardView("分享", true);
        // Only businessType "0" saves a charge record, and its reply can replace chargeId.
        if ("0".equals(businessType)) {
            payCallBackState();
        }
    }

    /**
     * One Timer per activity. A cancelled java.util.Timer cannot take new tasks, so directPay must
     * run at most once.
     */
    Timer timer = new Timer();
    /**
     * Set when the first state "2" reply arrives, so the house payment is posted only once.
     */
    private boolean isPaid = false;
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            queryOrder();
        }
    };

    /**
     * Shared by the timer and the confirm button, so a manual tap adds a query alongside the
     * periodic ones. Both ids are null until directPay has read the order.
     */
    private void queryOrder() {
        presenter.queryPayStatus(out_trade_no, paymentOrderNo);
    }

    /**
     * Posts the house payment with houseId and token once status "2" arrives. On errcode 200 it
     * broadcasts LackDetailFinishEvent and shows a dialog whose OK button finishes this page.
     */
    private void successPay() {
        OkGo.<String>post(UrlConfig.getBuilding() + "BuildingOwner/housePaying/")
                .params("houseId", houseId)
                .params("token", token)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "提交支付账单中") {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        try {
                            Log.e("housePaying", data);
                            HousingResult housingResult = GsonUtils.parseFromJson(data, HousingResult.class);
                            if (housingResult != null) {
                                // Only errcode 200 counts as success here, whereas the
                                // charge-record reply checks for 1.
                                if (housingResult.getErrcode() == 200) {
                                    ToastUtils.show(NewTwoCodePayActivity.this, "提交支付账单成功");
                                    EventBus.getDefault().post(new LackDetailFinishEvent());
                                    CommonHintDialog commonHintDialog = new CommonHintDialog(NewTwoCodePayActivity.this, "支付账单已成功", true);
                                    commonHintDialog.setCallBack(new CommonHintDialog.DialogHintCallBack() {
                                        @Override
                                        public void clickOk() {
                                            finish();
                                        }

                                        @Override
                                        public void clickCancel() {
                                        }
                                    });
                                    commonHintDialog.show();
                                } else {
                                    ToastUtils.show(NewTwoCodePayActivity.this, "提交支付账单失败");
                                }
                            } else {
                                ToastUtils.show(NewTwoCodePayActivity.this, "提交支付账单失败");
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        ToastUtils.show(NewTwoCodePayActivity.this, "网络错误");
                    }
                });
    }

    /**
     * 保存收费记录
     */
    private void payCallBackState() {
        final UserInfo info = CommonlyUtils.getUserInfo(this);
        OkGo.<String>post(UrlConfig.getBuilding() + "appController/saveChargeRecord/")
                .params("houseId", houseId)
                .params("token", token)
                .params("houseName", houseName)
                .params("projectId", selfProjectId)
                .params("projectName", projectName)
                .params("moneyTotal", moneyText)
                .params("createPerson", info.getName())//创建人名
                .params("orderNum", tradeNo)
                .params("payType", payType)//支付方式
                .params("ownerName", ownerName)
                .params("ownerPhone", ownerPhone)
                .params("esProjectId", projectId)
                .params("buildId", buildId)
                .params("buildName", buildName)
                .params("createId", info.getUserId())
                .params("overYearMoney", overYearMoney)
                .params("phoneType", "android")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在支付中") {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        try {
                            Log.e("housePaying", data);
                            HousingResult3 housingResult3 = GsonUtils.parseFromJson(data, HousingResult3.class);
                            if (housingResult3 != null) {
                                // Only errcode 1 replaces chargeId. Any other code silently keeps
                                // the Intent value.
                                if (housingResult3.getErrcode() == 1) {
                                    chargeId = housingResult3.getData().getChargeId();
                                }
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        ToastUtils.show(NewTwoCodePayActivity.this, "网络错误");
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops polling once the page closes. Calling cancel again on a timer already
        // stopped by a successful payment has no effect.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Starts an immediate status query and shows a notice. The result still arrives through
        // getOrderStatusSuccess.
        if (id == R.id.tv_surePay) {
            queryOrder();
            ToastUtils.show(this, getString(R.string.sure_pay_notice));
        } else if (id == R.id.tv_savepic) {
            // isSaveing blocks a second save while one is pending. It is cleared after the save
            // attempt, whether or not it succeeded.
            if (isSaveing) {
                ToastUtils.show(this, "图片保存中，请稍候");
                return;
            }
            isSaveing = true;
            // A zero delay still moves the capture to a later main-thread pass, after the click
            // handler has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String fileName = System.currentTimeMillis() + ".jpg";
                    String filePath = AndroidUtil.getSDCardRoot() + fileName;
                    Bitmap bitmap = BitmapUtil.viewToBitmap(findViewById(R.id.share));
                    boolean isSave = BitmapUtil.saveBitmapToSDCard(NewTwoCodePayActivity.this, bitmap, AndroidUtil.getSDCardRoot(), fileName, true);
                    isSaveing = false;
                    ToastUtils.show(NewTwoCodePayActivity.this, isSave ? "图片保存成功" : "图片保存失败");
                }
            }, 0);
        }
    }

    /**
     * Only read and written on the main thread, by the click handler and the Runnable it posts.
     */
    boolean isSaveing = false;

    /**
     * 收费员二维码统计
     */
    public void saveOperatorCountsDunningType(int prestoreMoney, int commonalityFee, int parkingFee) {
        if (!TextUtils.isEmpty(dataId)) {
            int type = 0;
            switch (businessType) {
                case "0":
                    type = 2;
                    break;
                case "1":
                    type = 1;
                    break;
                case "2":
                    type = 3;
                    break;
            }
            HttpParams params = new HttpParams();
            params.put("id", dataId, new boolean[0]);
            params.put("dunningType", type, new boolean[0]);
            params.put("property", prestoreMoney, new boolean[0]);//物业费预存
            params.put("eawarea", commonalityFee, new boolean[0]);//公摊预存
            params.put("parking", parkingFee, new boolean[0]);//车位费预存
            params.put("projectId", userInfo.getLeftOrgId(), new boolean[0]);
            OkGo.<String>post(UrlConfig.getTs() + "getOperatorCounts/saveOperatorCounts")
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String data, Call call, Response response) {

                        }

                        @Override
                        public void onError(Call call, Response response, Exception exception) {
                            super.onError(call, response, exception);
                        }
                    });
        }
    }

    /**
     * 收费员二维码统计
     */
    public void saveOperatorCountsShareType(int shareType) {
        if (!TextUtils.isEmpty(dataId)) {
            Map<String, String> map = new HashMap<>();
            map.put("id", dataId);
            map.put("shareType", String.valueOf(shareType));
            map.put("projectId", userInfo.getLeftOrgId());
            OkGo.<String>post(UrlConfig.getTs() + "getOperatorCounts/saveOperatorCounts")
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String data, Call call, Response response) {

                        }

                        @Override
                        public void onError(Call call, Response response, Exception exception) {
                            super.onError(call, response, exception);
                        }
                    });
        }
    }

    /**
     * 收费员二维码统计
     */
    public void saveOperatorCountsPayType() {
        if (!TextUtils.isEmpty(dataId)) {
            Map<String, String> map = new HashMap<>();
            map.put("id", dataId);
            map.put("payType", String.valueOf(payType));
            map.put("projectId", userInfo.getLeftOrgId());
            OkGo.<String>post(UrlConfig.getTs() + "getOperatorCounts/saveOperatorCounts")
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String data, Call call, Response response) {

                        }

                        @Override
                        public void onError(Call call, Response response, Exception exception) {
                            super.onError(call, response, exception);
                        }
                    });
        }
    }

    /**
     * Called by the presenter after each query. Only state "2" stops the timer, so a refund or
     * failure toast repeats on every later poll.
     */
    @Override
    public void getOrderStatusSuccess(NewPayStatus payResultBean) {
        if (payResultBean != null) {
            /** 2、支付成功 3、退款成功 4、5 支付失败*/
            switch (payResultBean.getPaymentState()) {
                case "2"://支付成功
                    if (isPaid) {
                        break;
                    }
                    isPaid = true;
                    successPay();
                    // Cancelling here stops further periodic queries once payment has succeeded.
                    timer.cancel();
                    ToastUtils.show(this, "支付成功");
                    break;
                case "3"://退款成功
                    ToastUtils.show(this, "退款成功");
                    break;
                case "4":
                case "5"://支付失败
                    ToastUtils.show(this, "支付失败");
                    break;
            }
        }
    }

    @Override
    public void onError(String code, String message) {
        // Presenter errors show the server's message, or a generic network text when that message
        // is empty.
        ToastUtils.show(this, TextUtils.isEmpty(message) ? "网络异常" : message);
    }
}
