/*
 * Shows a payment QR code for a house fee order taken from the intent, and polls that order's
 * payment status every five seconds until it is paid. The intent extras fill the screen twice: one
 * copy is visible, and the other sits under the share view, which is rendered to a JPEG for saving
 * or sharing. When the presenter reports paid state "2", the activity stops polling, posts the
 * house-paying request and, on success, sends a LackDetailFinishEvent over EventBus. Side requests
 * record operator statistics and share counts. When businessType is "0", a charge record is saved,
 * and its returned chargeId replaces the one from the intent for later share counts.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.new_see;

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
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.BannerFragment;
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
import com.lzy.okgo.request.PostRequest;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

public class NewSeeTwoCodePayActivity extends BaseActivity<OrderStatusView, OrderStatusPresenter> implements View.OnClickListener, OrderStatusView {
    private ImageView iv_twocode, iv_twocode1, iv_payTypeShare;
    /**
     * Every field here except overYearMoney starts as null. initData overwrites overYearMoney as
     * well, so it is null whenever the extra is absent.
     */
    private String money, projectId, channel, houseId, payType, token, projectName, tradeNo, twoCodeUrl,
            out_trade_no, moneyText, houseName, ownerName, buildName, buildId, lackMoney, chargeId, businessType, selfProjectId, hy_bill_no,
            ownerPhone, overYearMoney = "";
    private UserInfo userInfo;
    private LoadingLayout loadLayout;
    private NewOrderBean newOrderBean;
    /**
     * Built on the first tap of the forward button and then reused. onBackPressed checks it for
     * null because the user may never have opened it.
     */
    private ShareDialog shareDialog;
    /**
     * Blocks a second save while the posted save runnable is still pending. A tap during that time
     * only shows a wait toast.
     */
    boolean isSaveing = false;
    public SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * A single Timer drives the status polling. It is cancelled on payment state "2" and in
     * onDestroy, and a cancelled Timer can never schedule again.
     */
    Timer timer = new Timer();
    /**
     * Filled from the order bean in directPay and sent with out_trade_no on every status query.
     */
    String paymentOrderNo;
    /**
     * Set when paid state "2" is first handled, so the house-paying request is posted only once.
     */
    private boolean paySubmitted = false;
    /**
     * When this extra is empty, none of the three saveOperatorCounts methods sends anything.
     */
    private String dataId;

    @Override
    public OrderStatusPresenter initPresenter() {
        return new OrderStatusPresenter();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_see_two_code_pay;
    }


    /**
     * Binds the views and click targets, then runs initData, which draws the QR code and starts
     * polling. Storage permission is requested only after that. The share button starts with false
     * and is switched to true in directPay once a code has been drawn.
     */
    @Override
    protected void initView() {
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
        // Saving and sharing both write a JPEG to the SD card root, which is why these permissions
        // are requested. The request comes after initData, so polling may already be running
        // before the user answers.
        PermissionChecker.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        }, 3);
    }

    /**
     * Reads all extras first, then sends operator statistics, fills both screen copies, builds the
     * QR code and configures the banners. The order matters: userInfo must be loaded before the
     * saveOperatorCounts calls read getLeftOrgId, and businessType and lackMoney must be set
     * before addWrap reads them.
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
        token = intent.getStringExtra("token");
        ownerName = intent.getStringExtra("ownerName");
        ownerPhone = intent.getStringExtra("ownerPhone");
        String house = intent.getStringExtra("house");
        moneyText = intent.getStringExtra("moneyText");
        buildName = intent.getStringExtra("buildName");
        buildId = intent.getStringExtra("buildId");
        lackMoney = intent.getStringExtra("lackMoney");
        businessType = intent.getStringExtra("businessType");
        overYearMoney = intent.getStringExtra("overYearMoney");
        // If this extra is absent, directPay shows the error state and never starts polling.
        newOrderBean = (NewOrderBean) intent.getSerializableExtra("newOrderBean");
        userInfo = CommonlyUtils.getUserInfo(this);
        // The project name comes from the stored user info, not from the intent. It is shown on
        // both copies and sent as projectName when the charge record is saved.
        projectName = userInfo.getLeftOrgName();
        this.chargeId = intent.getStringExtra("chargeId");
        Log.e("zq", chargeId + "");
        // Each missing fee extra becomes 0. The call below passes commonalityFee into the
        // propertyFee parameter, which is then sent under the key "eawarea".
        int commonalityFee = intent.getIntExtra("commonalityFee", 0);
        int parkingFee = intent.getIntExtra("parkingFee", 0);
        int prestoreMoney = intent.getIntExtra("prestoreMoney", 0);
        saveOperatorCountsDunningType(prestoreMoney,commonalityFee, parkingFee);
        saveOperatorCountsPayType();
        ((TextView) findViewById(R.id.tv_money)).setText(UiUtils.formatNumberStrMust(moneyText,2));
        ((TextView) findViewById(R.id.tv_money1)).setText(UiUtils.formatNumberStrMust(moneyText,2));
        ((TextView) findViewById(R.id.tv_house)).setText(house);
        ((TextView) findViewById(R.id.tv_house1)).setText(house);
        ((TextView) findViewById(R.id.tv_project)).setText(projectName);
        ((TextView) findViewById(R.id.tv_project1)).setText(projectName);
        // Both containers receive identical rows: one set for the screen and one inside the view
        // captured for sharing.
        addWrap((ViewGroup) findViewById(R.id.wrap));
        addWrap((ViewGroup) findViewById(R.id.wrap1));
        // payType "1" or "5" is labelled WeChat Pay and "2" or "6" Alipay. Any other value,
        // including null, leaves the label empty.
        String payTypeStr = "";
        if ("1".equals(payType) || "5".equals(payType)) {
            payTypeStr = "微信支付";
        } else if ("2".equals(payType) || "6".equals(payType)) {
            payTypeStr = "支付宝支付";
        }
        ((TextView) findViewById(R.id.tv_payType)).setText(payTypeStr);
        ((TextView) findViewById(R.id.tv_payType1)).setText(payTypeStr);
        // The icon test checks only "1" and "5". Every other payType shows the Alipay icon, even
        // one whose label stayed empty.
        iv_payTypeShare.setImageResource(("1".equals(payType) || "5".equals(payType)) ? R.mipmap.icon_wechat_pay : R.mipmap.icon_ali_pay);
        // Status 4 holds until directPay switches it to 0 after drawing the code, or to 2 when
        // there is no order.
        loadLayout.setStatus(4);
        directPay();
        // Either banner fragment may be missing from the layout, hence the null checks. Both
        // receive the same project, house and fixed value "7".
        BannerFragment bannerFragment = (BannerFragment) getSupportFragmentManager().findFragmentById(R.id.BannerFragment);
        if (bannerFragment != null)
         bannerFragment.initValue(projectId, houseId, houseName, "7");
        BannerFragment bannerFragment1 = (BannerFragment) getSupportFragmentManager().findFragmentById(R.id.BannerFragment_share);
        if (bannerFragment1 != null)
            bannerFragment1.initValue(projectId, houseId, houseName, "7");
    }

    /**
     * Appends rows in a fixed order. First an arrears row if lackMoney is non-empty, then one row
     * per prestore item unless businessType is "0", then a notice row if there is a notice. Each
     * prestore amount is totalAmount minus discountAmount. For example, "120.5" and "20" give
     * 100.5 before formatting to 2 places.
     */
    private void addWrap(ViewGroup wrap) {
        if (!TextUtils.isEmpty(lackMoney)) {
            // Inflating with a null parent drops the item root's layout params, so wrap's default
            // params apply to the added row.
            View inflate = getLayoutInflater().inflate(R.layout.activity_two_code_pay_item, null);
            ((TextView) inflate.findViewById(R.id.title)).setText("欠费金额");
            ((TextView) inflate.findViewById(R.id.value)).setText("¥" + UiUtils.formatNumberStrMust(lackMoney,2));
            wrap.addView(inflate);
        }
        // businessType must be non-null here, because equals is called on it.
        if (!businessType.equals("0")) {
            String prestoreItems = getIntent().getStringExtra("prestoreItems");
            try {
                // A string that is not a JSON array throws JSONException, which is caught below.
                // That skips every prestore row but still lets the notice row be added.
                JSONArray jsonArray = new JSONArray(prestoreItems);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // optJSONObject returns null for entries that are not objects, so those
                    // entries are skipped.
                    JSONObject opt = jsonArray.optJSONObject(i);
                    if (opt != null) {
                        View inflater = getLayoutInflater().inflate(R.layout.activity_two_code_pay_item, null);
                        // Missing amounts default to "0", so the subtraction still has numbers.
                        // chargeItemName falls back to the empty string.
                        String totalAmount = opt.optString("totalAmount", "0");
                        String discountAmount = opt.optString("discountAmount", "0");
                        String type = opt.optString("type", "0");
                        String chargeItemName = opt.optString("chargeItemName");
                        double totalAmountText = parseAmount(totalAmount);
                        double discountAmountText = parseAmount(discountAmount);
                        // Adds the "预存" prefix at most once. A name that already starts with it is
                        // left alone, and an empty name stays empty.
                        if (!TextUtils.isEmpty(chargeItemName)&&!chargeItemName.startsWith("预存")) {
                            chargeItemName = "预存" + chargeItemName;
                        }
                        ((TextView) inflater.findViewById(R.id.title)).setText(chargeItemName);
                        ((TextView) inflater.findViewById(R.id.value)).setText("¥" + UiUtils.formatNumberMust(totalAmountText - discountAmountText,2));
                        wrap.addView(inflater);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The notice uses a different item layout with only a value view. The extra is read again
        // below, which yields the same string.
        String notice = getIntent().getStringExtra("notice");
        if (!TextUtils.isEmpty(notice)) {
            View inflater = getLayoutInflater().inflate(R.layout.activity_two_code_pay_item1, null);
            ((TextView) inflater.findViewById(R.id.value)).setText(getIntent().getStringExtra("notice"));
            wrap.addView(inflater);
        }
    }


    /**
     * Creates the share dialog once, and each tap toggles it. When a target is chosen, one second
     * later the share view is rendered and saved as a JPEG named by the current millis. Only if
     * that save succeeds does sharing happen: choices 3 and 4 go to WeChat with the bitmap, and 1
     * and 2 go to QQ with the file path. Each branch records share type 1 or 2 both in the
     * operator statistics and in shareNum.
     */
    @Override
    protected void onForward(View v) {
        super.onForward(v);
        if (shareDialog == null) {
            shareDialog = new ShareDialog(NewSeeTwoCodePayActivity.this, "1");
            shareDialog.setListener(new ShareDialog.IShareClickListener() {

                @Override
                public void result(int what) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            String picName = System.currentTimeMillis() + ".jpg";
                            String path = AndroidUtil.getSDCardRoot() + picName;
                            Bitmap bitmap = BitmapUtil.viewToBitmap(findViewById(R.id.share));
                            // The QQ branch relies on this save having written the file at exactly
                            // getSDCardRoot() plus picName, the path built two lines above.
                            boolean result = BitmapUtil.saveBitmapToSDCard(
                                    NewSeeTwoCodePayActivity.this, bitmap, AndroidUtil.getSDCardRoot(), picName, true);
                            if (result && bitmap != null) {
                                switch (what){
                                    case 3:
                                    case 4:
                                        saveOperatorCountsShareType(1);
                                        ShareUtil.shareToWeChat(NewSeeTwoCodePayActivity.this, what, bitmap);
                                        shareNum("1");
                                        break;
                                    case 1:
                                    case 2:
                                        saveOperatorCountsShareType(2);
                                        ShareUtil.shareToQQ(NewSeeTwoCodePayActivity.this, what, path);
                                        shareNum("2");
                                        break;
                                    default: break;
                                }
                            }
                        }
                    }, 1000);
                }
            });

        }
        if (shareDialog.isShowing())
            shareDialog.dismiss();
        else
            shareDialog.show();
    }

    /**
     * Routes the toolbar back arrow through the same confirmation as the system back key.
     */
    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        onBackPressed();
    }

    /**
     * Back first closes an open share dialog. Otherwise it asks the user to confirm leaving an
     * unpaid order, and only the confirm button finishes the activity. Cancelling does nothing, so
     * polling keeps running.
     */
    @Override
    public void onBackPressed() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        } else {
            final CommonHintDialog dialog = new CommonHintDialog(NewSeeTwoCodePayActivity.this, "该订单还没有缴费,确认退出界面？", "确定", "继续处理");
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
    }


    private static double parseAmount(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String getDateToString(long time) {
        Date d = new Date(time);
        String s = sf.format(d);
        return s;
    }

    /**
     * Posts a share count to externalController/shareNum. Parameters go into a TreeMap so the keys
     * are in sorted order, and that same map is both signed for the signature header and sent as
     * the body. Any new key must therefore be added before getAppSign runs. Responses are ignored.
     * chargeId is either the intent's value or the one returned by payCallBackState, depending on
     * which request finished first.
     */
    private void shareNum(String type) {
        // 上传分享统计
        Log.e("okgo", "NewSeeTwoCodePayActivity");

        SortedMap sortedMap = new TreeMap<Object, Object>();
        sortedMap.put("chargeId", chargeId);
        sortedMap.put("orderNum", tradeNo);
        sortedMap.put("sharePerson", userInfo.getName());
        sortedMap.put("sharePersonId", userInfo.getUserId());
        sortedMap.put("sharePersonPhone", userInfo.getUserName());
        sortedMap.put("beSharePerson", ownerName);
        sortedMap.put("beSharePhone", ownerPhone);
        sortedMap.put("shareType", type);
        Log.e("zq", new Gson().toJson(sortedMap));
        OkGo.<String>post(UrlConfig.getBuilding() + "externalController/shareNum")
                .headers("signature", UiUtils.getAppSign(sortedMap))
                .params(sortedMap)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {


                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                    }
                });
    }


    //并开始查询支付状态
    private void directPay() {
        if (newOrderBean == null) {
            loadLayout.setStatus(2);
            ToastUtils.show(NewSeeTwoCodePayActivity.this, "无订单信息，请返回重试");
            return;
        }
        out_trade_no = newOrderBean.getOutTradeNo();
        paymentOrderNo = newOrderBean.getPaymentOrderNo();
        twoCodeUrl = newOrderBean.getRes();
        Bitmap res = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jk);
        Bitmap codeWithLogo = ZXingUtils.createQRCodeWithLogo(twoCodeUrl, AndroidUtil.dip2px(this, 150), res);
        iv_twocode.setImageBitmap(codeWithLogo);
        iv_twocode1.setImageBitmap(codeWithLogo);
        // A TimerTask can be scheduled only once, so directPay must run at most once per activity
        // instance.
        timer.schedule(task, 0, 5000);
        loadLayout.setStatus(0);
        showForwardView("分享", true);
        if ("0".equals(businessType)) {
            payCallBackState();
        }
    }

    /**
     * java.util.Timer runs this on its own background thread, not the UI thread. Results come back
     * through getOrderStatusSuccess or onError.
     */
    TimerTask task = new TimerTask() {
        public void run() {
            queryOrder();
        }
    };


    /**
     * Called both by the timer and by the confirm-payment button. A tap therefore adds one extra
     * query on top of the regular polling.
     */
    private void queryOrder() {
        presenter.queryPayStatus(out_trade_no, paymentOrderNo);

    }

    /**
     * Posts houseId and token to BuildingOwner/housePaying/ behind a progress dialog. Only errcode
     * 200 counts as success: it toasts, posts LackDetailFinishEvent for any subscribers and shows
     * a dialog whose OK finishes the activity. Any other errcode, or a body that doesn't parse,
     * shows the failure toast, and exceptions are only logged. The caller has already cancelled
     * polling, so a failure here is not retried.
     */
    private void successPay() {
        OkGo.<String>post(UrlConfig.getBuilding() + "BuildingOwner/housePaying/")
                .params("houseId", houseId, new boolean[0])
                .params("token", token, new boolean[0])
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(NewSeeTwoCodePayActivity.this, "提交支付账单中") {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            Log.e("housePaying", body);
                            HousingResult result = GsonUtils.parseFromJson(body, HousingResult.class);
                            if (result != null) {
                                if (result.getErrcode() == 200) {
                                    ToastUtils.show(NewSeeTwoCodePayActivity.this, "提交支付账单成功");
                                    EventBus.getDefault().post(new LackDetailFinishEvent());
                                    final CommonHintDialog dialog1 = new CommonHintDialog(NewSeeTwoCodePayActivity.this, "支付账单已成功", true);
                                    dialog1.setCallBack(new CommonHintDialog.DialogHintCallBack() {
                                        @Override
                                        public void clickOk() {
                                            finish();
                                        }

                                        @Override
                                        public void clickCancel() {

                                        }
                                    });
                                    dialog1.show();
                                } else {
                                    ToastUtils.show(NewSeeTwoCodePayActivity.this, "提交支付账单失败");
                                }
                            } else {
                                ToastUtils.show(NewSeeTwoCodePayActivity.this, "提交支付账单失败");
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        ToastUtils.show(NewSeeTwoCodePayActivity.this, "网络错误");
                    }
                });

    }

    //支付回调
    private void payCallBackState() {
        // Reloads user info into a local variable that shadows the field of the same name.
        final UserInfo userInfo = CommonlyUtils.getUserInfo(this);

        OkGo.<String>post(UrlConfig.getBuilding() + "appController/saveChargeRecord/")
                .params("houseId", houseId, new boolean[0])
                .params("token", token, new boolean[0])
                .params("houseName", houseName, new boolean[0])
                .params("projectId", selfProjectId, new boolean[0])
                .params("projectName", projectName, new boolean[0])//左侧项目名称
                .params("moneyTotal", moneyText, new boolean[0])
                .params("createPerson", userInfo.getName(), new boolean[0])
                .params("orderNum", tradeNo, new boolean[0])
                .params("payType", payType, new boolean[0])
                .params("ownerName", ownerName, new boolean[0])
                .params("ownerPhone", ownerPhone, new boolean[0])
                .params("esProjectId", projectId, new boolean[0])
                .params("buildId", buildId, new boolean[0])
                .params("buildName", buildName, new boolean[0])
                .params("createId", userInfo.getUserId(), new boolean[0])
                .params("overYearMoney", overYearMoney, new boolean[0])
                .params("phoneType", "android", new boolean[0])
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(NewSeeTwoCodePayActivity.this, "正在支付中") {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            Log.e("housePaying", body);
                            HousingResult3 result = GsonUtils.parseFromJson(body, HousingResult3.class);
                            if (result != null && result.getErrcode() == 1) {//成功
                                chargeId = result.getData().getChargeId();
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        ToastUtils.show(NewSeeTwoCodePayActivity.this, "网络错误");
                    }
                });
    }


    /**
     * Stops polling once the activity is gone. The timer field is set at construction, so the null
     * check always passes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
    }

    /**
     * Confirm payment triggers an immediate status query and shows a hint. Save picture renders
     * and saves the share view the same way sharing does, clearing isSaveing after the attempt
     * whether or not it succeeded. Even with a delay of 0, the runnable runs only after this click
     * handler returns.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_surePay) {//确认收款
            queryOrder();
            ToastUtils.show(this, getString(R.string.sure_pay_notice));
        } else if (id == R.id.tv_savepic) {
            if (isSaveing) {
                ToastUtils.show(this, "图片保存中，请稍候");
                return;
            }
            isSaveing = true;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    String picName = System.currentTimeMillis() + ".jpg";
                    String path = AndroidUtil.getSDCardRoot() + picName;
                    Bitmap bitmap = BitmapUtil.viewToBitmap(findViewById(R.id.share));
                    boolean result = BitmapUtil.saveBitmapToSDCard(
                            NewSeeTwoCodePayActivity.this, bitmap, AndroidUtil.getSDCardRoot(), picName, true);
                    isSaveing = false;
                    ToastUtils.show(NewSeeTwoCodePayActivity.this, result ? "图片保存成功" : "图片保存失败");
                }
            }, 0);
        }
    }

    /**
     * Does nothing when dataId is empty. Otherwise it maps businessType "0" to 2, "1" to 1 and "2"
     * to 3, with any other value leaving 0. It then posts that value and the three fee counts to
     * saveOperatorCounts along with dataId and the operator's org id. The call is fire-and-forget.
     */
    public void saveOperatorCountsDunningType(int prestoreMoney,int propertyFee, int parkingFee) {
        if (!TextUtils.isEmpty(dataId)) {
            int dunningType = 0;
            // Switching on a String requires businessType to be non-null whenever dataId is set.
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
            HttpParams params = new HttpParams();
            params.put("id", dataId, new boolean[0]);
            params.put("dunningType", dunningType, new boolean[0]);
            params.put("property", prestoreMoney, new boolean[0]);
            params.put("eawarea",propertyFee, new boolean[0]);
            params.put("parking", parkingFee, new boolean[0]);
            params.put("projectId", userInfo.getLeftOrgId(), new boolean[0]);
            OkGo.<String>post(UrlConfig.getTs() + "getOperatorCounts/saveOperatorCounts")
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {

                        }

                        @Override
                        public void onError(Call call, Response response, Exception exception) {
                            super.onError(call, response, exception);

                        }
                    });

        }
    }

    /**
     * Sends only the share type to the same statistics endpoint: 1 after a WeChat choice and 2
     * after a QQ choice in onForward.
     */
    public void saveOperatorCountsShareType(int shareType) {
        if (!TextUtils.isEmpty(dataId)) {
            Map<String, String> params = new HashMap<>();
            params.put("id", dataId);
            params.put("shareType", String.valueOf(shareType));
            params.put("projectId", userInfo.getLeftOrgId());
            OkGo.<String>post(UrlConfig.getTs() + "getOperatorCounts/saveOperatorCounts")
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {

                        }

                        @Override
                        public void onError(Call call, Response response, Exception exception) {
                            super.onError(call, response, exception);
                        }
                    });

        }
    }

    /**
     * Sends the payment type to the same endpoint. String.valueOf on a null payType produces the
     * text "null", which is what would be sent.
     */
    public void saveOperatorCountsPayType() {
        if (!TextUtils.isEmpty(dataId)) {
            Map<String, String> params = new HashMap<>();
            params.put("id", dataId);
            params.put("payType", String.valueOf(payType));
            params.put("projectId", userInfo.getLeftOrgId());
            OkGo.<String>post(UrlConfig.getTs() + "getOperatorCounts/saveOperatorCounts")
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {

                        }

                        @Override
                        public void onError(Call call, Response response, Exception exception) {
                            super.onError(call, response, exception);
                        }
                    });

        }
    }

    /**
     * State "2" posts the house-paying request and cancels the timer. States "4" and "5" toast a
     * failure and "3" a refund, while any other value does nothing. In every case except "2",
     * polling continues, so these toasts repeat every five seconds while the state lasts. A null
     * status is ignored.
     */
    @Override
    public void getOrderStatusSuccess(NewPayStatus newPayStatus) {
        if (newPayStatus != null)
            switch (newPayStatus.getPaymentState()) {
                case "2":
                    if (paySubmitted) break;
                    paySubmitted = true;
                    successPay();
                    timer.cancel();
                    ToastUtils.show(NewSeeTwoCodePayActivity.this, "支付成功");
                    break;
                case "4":
                case "5":
                    ToastUtils.show(NewSeeTwoCodePayActivity.this, "支付失败");
                    break;
                case "3":
                    ToastUtils.show(NewSeeTwoCodePayActivity.this, "退款成功");
                    break;

            }


    }

    /**
     * Shows the presenter's message, or "网络异常" when it is empty. Polling is not stopped, so a
     * lasting failure repeats this toast on every tick.
     */
    @Override
    public void onError(String errcode, String msg) {
        ToastUtils.show(NewSeeTwoCodePayActivity.this, TextUtils.isEmpty(msg) ? "网络异常" : msg);
    }
}
