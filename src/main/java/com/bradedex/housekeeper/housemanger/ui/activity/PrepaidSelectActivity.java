/*
 * Prices and pays a house's prepaid property fee, plus optional parking and common-area fees, and
 * hands the order to TwoCodePayActivity for a QR-code payment. Startup reads the house from the
 * Intent; the presenter chain then fetches the monthly fee (getMonthMoney) and after that the
 * discount tiers (getDiscount(GetPrepaidBean)), which build a grid of month cells ending in a
 * custom-months cell. Every selection or keystroke reruns calcTotalMoney, which recomputes the
 * discounted prestore amount, the fee subtotal and the grand total and returns them as a string
 * map. Paying builds an order from that map through one of two presenter calls, and
 * addDGJPreSuccess forwards the figures. A commission banner refetches its balance every ten
 * seconds while the screen is resumed, and a share dialog saves or shares an image.
 */
package com.bradedex.housekeeper.housemanger.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ArrearageBean;
import com.bradedex.housekeeper.housemanger.bean.EmptyBean;
import com.bradedex.housekeeper.housemanger.bean.GetPrepaidBean;
import com.bradedex.housekeeper.housemanger.bean.MoneyBean;
import com.bradedex.housekeeper.housemanger.bean.NewOrderBean;
import com.bradedex.housekeeper.housemanger.bean.ParkingBean;
import com.bradedex.housekeeper.housemanger.bean.PayTypeBean;
import com.bradedex.housekeeper.housemanger.present.NewOrderPresenter;
import com.bradedex.housekeeper.housemanger.present.PrepaidSelectPresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.fee.CommissionDetailActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.TwoCodePayActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.DialogUtil;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.housemanger.util.SelectHelper;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.housemanger.view.NewOrderView;
import com.bradedex.housekeeper.housemanger.view.PrepaidSelectView;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.lzy.okgo.OkGo;
import com.zhy.view.flowlayout.FlowLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.GlobalAppCallBack2;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.AndroidUtil;
import www.jinke.com.library.utils.CalcUtils;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ShareUtil;
import www.jinke.com.library.utils.ToastUtils;
import www.jinke.com.library.utils.sortlist.BitmapUtil;
import www.jinke.com.library.widget.CustomPopWindows;
import www.jinke.com.library.widget.ShareDialog;

/**
 * Acts as the view for two presenters: the PrepaidSelectPresenter returned from initPresenter and
 * a NewOrderPresenter attached there too, so callbacks from both land here; the NewOrderView
 * callbacks with empty bodies are ones this screen ignores.
 */
public class PrepaidSelectActivity extends BaseActivity<PrepaidSelectView, PrepaidSelectPresenter>
        implements PrepaidSelectView, View.OnClickListener, NewOrderView {
    private LoadingLayout loadLayout;
    private TextView tv_total_price, tv_prepaidNotice, tv_price, tv_lackMoney;
    private View rl_rooView, rl_lackMoneyArea;
    private String buildName;
    private String ownerName;
    private String ownerPhone;
    private String houseId;
    private String houseName;
    private String projectId;
    private String selfProjectId;
    private String buildId;
    /**
     * Monthly fee as the server's decimal string, set only by getMonthMoney when it parses above
     * zero; calcTotalMoney parses it for every priced option, and the grid is only built after
     * getDiscount(1), which runs after this is assigned.
     */
    private String monthMoney;
    /**
     * Order number of the last order built; addDGJPreSuccess passes it on to the payment screen.
     */
    private String tradeNo;
    /**
     * Set to "1" by the wechat button and "2" by the alipay button; addDGJPreSuccess maps "1" to
     * channel WX_NATIVE and any other value to ALI_QRCODE.
     */
    private String payType;
    private CustomPopWindows callPhoneWindows;
    private EditText gtInput, carInput;
    private FlowLayout wrap0;
    private String sessionid;
    private LinearLayout et_layout;
    private EditText et_price;
    /**
     * The calcTotalMoney map the current order was built from, kept so addDGJPreSuccess can read
     * total, month and fee keys when the asynchronous reply arrives.
     */
    private HashMap<String, String> mData;
    private TextView tv_customize;
    private String projectName;
    private String dataId;
    private MyCount myCount;
    private boolean isPaused;
    private LinearLayout llTop;
    private ViewFlipper viewFlipper;

    /**
     * Discount tiers sorted by ascending month, followed by one entry with a null month for the
     * custom-months cell; index i matches child i of wrap0 and the selection index reported by
     * mSelectHelper.
     */
    private List<GetPrepaidBean.ListDatasBean.PropertyBean> mList = new ArrayList<>();
    /**
     * Last accepted custom-month input, used to prefill the month dialog; reset to empty whenever
     * another cell is chosen or the selection is dropped.
     */
    private String last;
    private NewOrderPresenter orderPresenter;
    private ImageView choujiang;
    private ShareDialog shareDialog;
    private String mShareUrl;
    /**
     * Set while a share image is being saved so repeated taps are turned away with a toast;
     * cleared once the save attempt has written its result.
     */
    boolean isSaveing = false;
    /**
     * Outstanding amount from the Intent: shown in its own row, added to the grand total by
     * calcTotalMoney and sent as moneyTotal by prepaidPayment.
     */
    private String lackMoney;
    /**
     * Business type from the Intent: "2" shows the arrears row, "1" routes payment through
     * addPrepaidOrder and any other value through prepaidPayment.
     */
    private String type;
    private String overYearMoney;
    private String feeInfo;

    @Override
    public PrepaidSelectPresenter initPresenter() {
        // Created before the main presenter is returned because initView later uses it for the
        // arrears request and onRequestPermissionsResult for the share request.
        orderPresenter = new NewOrderPresenter();
        orderPresenter.attach(this);
        return new PrepaidSelectPresenter(this);
    }

    @Override
    protected int getContentViewId() {

        return R.layout.activity_prepaid_select;
    }

    /**
     * Shared request map reused by getDiscount, addPrepaidOrder, prepaidPayment and
     * handlePrestoreRebate; each builder clears it first, so handlePrestoreRebate must run after
     * that clear and before the request is sent.
     */
    private SortedMap<String, String> map = new TreeMap<>();

    @Override
    protected void initView() {
        showBackwardView("", true);
        et_layout = findViewById(R.id.et_layout);
        et_price = findViewById(R.id.et_price);
        tv_customize = findViewById(R.id.tv_customize);
        tv_prepaidNotice = findViewById(R.id.tv_prepaidNotice);
        tv_total_price = findViewById(R.id.tv_total_price);
        tv_price = findViewById(R.id.tv_price);
        rl_rooView = findViewById(R.id.rl_rooView);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        tv_lackMoney = findViewById(R.id.tv_lackMoney);
        rl_lackMoneyArea = findViewById(R.id.rl_lackMoneyArea);
        carInput = findViewById(R.id.carInput);
        choujiang = findViewById(R.id.choujiang);
        gtInput = findViewById(R.id.gtInput);

        wrap0 = findViewById(R.id.wrap0);


        carInput.setVisibility(View.VISIBLE);


        findViewById(R.id.tv_twoCode).setOnClickListener(this);

        rl_rooView.setOnClickListener(this);
        choujiang.setOnClickListener(this);
        // Must run before the arrears request at the end of this method, because it fills houseId
        // and projectId; it also starts the fee-loading chain.
        initData();


        // Both fee inputs use MoneyTextWatcher to cap input at two decimals and then recompute;
        // super runs first so calcTotalMoney reads the already trimmed text.
        carInput.addTextChangedListener(new MoneyTextWatcher(carInput) {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);

                calcTotalMoney();
            }
        });

        gtInput.addTextChangedListener(new MoneyTextWatcher(gtInput) {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);

                calcTotalMoney();
            }
        });

        // Switches to custom-amount mode: the grid selection is dropped so calcTotalMoney takes
        // its no-selection branch and reads et_price, and the custom-months cell label is reset.
        tv_customize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_customize.setVisibility(View.GONE);
                et_layout.setVisibility(View.VISIBLE);

                mSelectHelper.setUnselect(-1);

                last = "";
                // The custom-months cell is always the last child of wrap0, matching the
                // null-month entry at the end of mList.
                View view = wrap0.getChildAt(wrap0.getChildCount() - 1);
                TextView text = view.findViewById(R.id.text);
                text.setText("自定月数");
            }
        });

        et_price.addTextChangedListener(new MoneyTextWatcher(et_price){
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                calcTotalMoney();
            }
        });
        // At most ten characters, on top of the two-decimal limit enforced by the watcher.
        et_price.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10)
        });
        // Reload restarts the whole chain from the monthly-fee request, since the tiers depend on
        // it.
        loadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getDiscount(0);
            }
        });
        loadLayout.setStatus(4);

        llTop = findViewById(R.id.ll_top);
        viewFlipper = findViewById(R.id.vf);
        // Ten-second countdown whose finish refetches the commission, and a positive result
        // restarts it, so the balance is refreshed every ten seconds while the screen is resumed.
        myCount = new MyCount(10 * 1000, 1000);
        getRemainingCommission();
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PrepaidSelectActivity.this, CommissionDetailActivity.class);
                startActivity(intent);
            }
        });


        // A separate map so the shared request field is left alone; the reply arrives in
        // onArrearageBean.
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("houseId", houseId);
        sortedMap.put("projectId", projectId);
        orderPresenter.getArrearage(sortedMap);
    }

    private void initData() {
        Intent intent = getIntent();
        projectName = intent.getStringExtra("projectName");
        dataId = intent.getStringExtra("dataId");
        projectId = intent.getStringExtra("projectId");
        houseId = intent.getStringExtra("houseId");
        houseName = intent.getStringExtra("houseName");
        ownerName = intent.getStringExtra("ownerName");
        ownerPhone = intent.getStringExtra("ownerPhone");
        buildId = intent.getStringExtra("buildId");
        buildName = intent.getStringExtra("buildName");
        sessionid = intent.getStringExtra("token");
        selfProjectId = intent.getStringExtra("selfProjectId");
        lackMoney = intent.getStringExtra("lackMoney");
        feeInfo = intent.getStringExtra("feeInfo");
        type = intent.getStringExtra("type");
        overYearMoney= intent.getStringExtra("overYearMoney");
        // The arrears amount is the starting total because no prestore option is chosen yet; the
        // first calcTotalMoney call replaces this text.
        tv_lackMoney.setText(TextUtils.isEmpty(lackMoney) ? "¥0.00" : "¥" + lackMoney);
        tv_total_price.setText(!TextUtils.isEmpty(lackMoney) ? "¥" + lackMoney : "¥0.00");
        rl_lackMoneyArea.setVisibility("2".equals(type) ? View.VISIBLE : View.GONE);

        setTitle(houseName);
        // Mode 0 asks for the monthly fee; its reply, getMonthMoney, issues mode 1 for the tiers.
        getDiscount(0);
        presenter.getActivitiesStatus();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_twoCode) {
            payForTwoCode();
        } else if (v.getId() == R.id.choujiang) {
            // Storage permissions under request code 3; the share image is only requested from
            // onRequestPermissionsResult.
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the read permission, decides; when it is denied nothing happens.
        if (requestCode == 3 && grantResults.length > 0
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            orderPresenter.getActivitiesShare(new TreeMap<String, String>());
        }
    }

    @Override
    public void createBusinessOrderCodeResult(NewOrderBean bean) {

    }

    @Override
    public void createOrderSuccess(NewOrderBean bean) {

    }

    @Override
    public void createShareMini(NewOrderBean bean) {

    }

    @Override
    public void onArrearageBean(ArrearageBean arrearageBean) {
        // The arrears item's visibility is only changed when a bean arrives; a null bean leaves it
        // as the layout has it.
        View v = findViewById(R.id.acItem);
        if (null != arrearageBean) {
            v.setVisibility(View.VISIBLE);
            ((TextView) v.findViewById(R.id.acCount0)).setText(arrearageBean.getOweAmount() + " 元");
            ((TextView) v.findViewById(R.id.acCount1)).setText(arrearageBean.getOweSendAmount());
        }
    }

    @Override
    public void getPayType(PayTypeBean payTypeBean) {

    }

    @Override
    public void onCheckProjectIsNewsee(boolean isNewsee) {

    }

    @Override
    public void onShowWxDialog(boolean show) {

    }

    @Override
    public void onError(String errorCode, String msg) {
        // Any presenter error puts the loading layout into the same status that getDiscount uses
        // for a null bean, which exposes the reload action.
        loadLayout.setStatus(2);

        ToastUtil.toast(this, msg);
    }

    /**
     * Builds the share dialog for the given image URL. With a null URL the dialog keeps its layout
     * image, and both save and share fall back to the bundled choujiang_tanchuang drawable.
     */
    @Override
    public void onShare520(final String shareImgUrl) {

        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_choujiang, null);
        TextView tbapplyCannel = (TextView) inflate.findViewById(R.id.submit);
        TextView tbapplySubmit = (TextView) inflate.findViewById(R.id.share);

        if (null != shareImgUrl) {
            UiUtils.loadingImage(shareImgUrl, (ImageView) inflate.findViewById(R.id.choujiang_image), 0);
        }
        inflate.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        tbapplySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(shareImgUrl);
            }
        });
        tbapplyCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is closed before the busy check, so a rejected tap still closes it.
                DialogUtil.dismissDialog();

                if (isSaveing){
                    ToastUtils.show(mContext, "图片保存中，请稍候");
                    return;
                }
                Log.i("test",isSaveing+"是否保存中1");
                isSaveing = true;

                // Posted with zero delay, so the save runs after this click handler returns rather
                // than inside it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != shareImgUrl) {
                            // Glide loads the URL with full disk caching, and the bitmap is
                            // written under a millisecond-timestamp file name; the busy flag is
                            // cleared in onResourceReady or onLoadFailed.
                            Glide.with(mContext)
                                    .load(shareImgUrl)
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    Bitmap bitmap = AndroidUtil.drawableToBitmap(resource);
                                    String fileName = System.currentTimeMillis() + ".jpg";
                                    boolean saveBitmapToSDCard = BitmapUtil.saveBitmapToSDCard(mContext, bitmap, com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot(), fileName, true);
                                    isSaveing = false;
                                    ToastUtils.show(mContext, saveBitmapToSDCard ? "图片保存成功" : "图片保存失败");
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    isSaveing = false;
                                    ToastUtils.show(mContext, "图片保存失败");
                                }
                            });


                        } else {
                            // Without a URL the bundled drawable is saved instead, directly inside
                            // the posted runnable.
                            Bitmap bitmap = BitmapUtil.drawableToBitmap(getResources().getDrawable(R.drawable.choujiang_tanchuang));
                            String fileName = System.currentTimeMillis() + ".jpg";
                            boolean saveBitmapToSDCard = BitmapUtil.saveBitmapToSDCard(mContext, bitmap, com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot(), fileName, true);
                            isSaveing = false;
                            ToastUtils.show(mContext, saveBitmapToSDCard ? "图片保存成功" : "图片保存失败");
                        }

                    }
                }, 0);
            }
        });
        DialogUtil.customView(this, inflate);
    }

    /**
     * Shows or hides a ShareDialog; the dialog and its listener are created on the first call
     * only. Choosing a target saves the image to the SD card root and then hands it on: types 3
     * and 4 pass the bitmap to shareToWeChat, types 1 and 2 pass the saved file path to shareToQQ,
     * and any other type only saves.
     */
    public void share(final String shareUrl) {
        mShareUrl = shareUrl;
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, "1");
            shareDialog.setListener(new ShareDialog.IShareClickListener() {
                @Override
                public void result(final int type) {
                    final String shareUrl = mShareUrl;
                    // Waits one second before loading and saving; the share goes ahead only when
                    // the save succeeded and the bitmap is non-null.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != shareUrl) {
                                Glide.with(mContext)
                                        .load(shareUrl)
                                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        Bitmap bitmap = AndroidUtil.drawableToBitmap(resource);
                                        String fileName = System.currentTimeMillis() + ".jpg";

                                        // Built from the same root and name passed to
                                        // saveBitmapToSDCard, so it points at the file just
                                        // written.
                                        String fileSrc = com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot() + fileName;
                                        boolean saveResult = BitmapUtil.saveBitmapToSDCard(mContext, bitmap, com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot(), fileName, true);
                                        if (saveResult) {
                                            if (bitmap != null) {
                                                if (type == 3 || type == 4) {
                                                    ShareUtil.shareToWeChat(mContext, type, bitmap);
                                                } else if (type == 1 || type == 2) {
                                                    ShareUtil.shareToQQ(mContext, type, fileSrc);
                                                }
                                            }
                                        }
                                    }
                                });
                            }else {
                                Bitmap bitmap = BitmapUtil.drawableToBitmap2(getResources().getDrawable(R.drawable.choujiang_tanchuang));
                                String fileName = System.currentTimeMillis() + ".jpg";

                                String fileSrc = com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot() + fileName;
                                boolean saveResult = BitmapUtil.saveBitmapToSDCard(mContext, bitmap, com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot(), fileName, true);
                                if (saveResult) {
                                    if (bitmap != null) {
                                        if (type == 3 || type == 4) {
                                            ShareUtil.shareToWeChat(mContext, type, bitmap);
                                        } else if (type == 1 || type == 2) {
                                            ShareUtil.shareToQQ(mContext, type, fileSrc);
                                        }
                                    }
                                }
                            }

                        }
                    }, 1000);

                }
            });
        }

        // Acts as a toggle: a call while the dialog is showing closes it.
        if (shareDialog.isShowing()) {
            shareDialog.dismiss();
        } else {
            shareDialog.show();
        }
    }

    private SelectHelper mSelectHelper;

    /**
     * 获取物业费减免金额
     *
     * @param mode 0---房屋编码获取 1---项目编码获取
     */
    private void getDiscount(int mode) {
        // Clears the shared map so only houseId, plus esProjectId in mode 1, is sent; any other
        // mode sends no request.
        map.clear();
        map.put("houseId", houseId);
        if (mode == 0) {
            presenter.getMoneyByHouseId(map);
        } else if (mode == 1) {
            map.put("esProjectId", projectId);
            presenter.getReceivablesList(map);
        }
    }

    /**
     * 添加精准预收订单
     */
    private void addPrepaidOrder(final HashMap<String, String> data) {
        // Stored before the request so addDGJPreSuccess reads the same figures that were sent.
        mData = data;
        showDialog("正在创建订单");
        map.clear();
        // Order number: the prefix, the current time as yyyyMMddHHmmss and a random 0 to 999, so
        // two orders in the same second differ only in the random part.
        tradeNo = "jkwy" + AndroidUtil.getCurrentDate("yyyyMMddHHmmss") + new Random().nextInt(1000);
        map.put("orderNum", tradeNo);
        map.put("ownerName", ownerName);
        map.put("ownerPhone", ownerPhone);
        map.put("houseId", houseId);
        map.put("houseName", houseName);
        map.put("projectId", selfProjectId);
        map.put("projectName", projectName);
        map.put("buildId", buildId);
        map.put("buildName", buildName);
        map.put("monthMoney", monthMoney);
        map.put("payType", payType);

        // Keys that calcTotalMoney did not set default to "0", so every field is always sent.
        if (data.get("prestoreMonth") != null) {
            map.put("prestoreMonth", data.get("prestoreMonth"));
        } else {
            map.put("prestoreMonth", "0");
        }


        // Writes the normalized rebate into the shared map, which is why it must follow the clear
        // above.
        handlePrestoreRebate(data);

        if (data.get("prestoreMoney") != null) {
            map.put("prestoreMoney", data.get("prestoreMoney"));
        } else {
            map.put("prestoreMoney", "0");
        }
        if (data.get("parkingFee") != null) {
            map.put("parkingFee", data.get("parkingFee"));
        } else {
            map.put("parkingFee", "0");
        }
        if (data.get("commonalityFee") != null) {
            map.put("commonalityFee", data.get("commonalityFee"));
        } else {
            map.put("commonalityFee", "0");
        }
        map.put("createId", CommonlyUtils.getUserInfo(this).getUserId());
        map.put("createPerson", CommonlyUtils.getUserInfo(this).getName());
        map.put("phoneType", "android");

        // customizeMoney exists only when the amount came from the custom amount box, so it is
        // forwarded only then.
        if (data.containsKey("customizeMoney")) {
            map.put("customizeMoney", data.get("customizeMoney"));
        }

        presenter.addDgjPre(map);
    }

    /**
     * 规范折扣率格式，空或为0时按1处理
     */
    private void handlePrestoreRebate(HashMap<String, String> data) {
        String prestoreRebate = data.get("prestoreRebate");

        if (prestoreRebate != null) {
            if (TextUtils.isEmpty(prestoreRebate) || prestoreRebate.equals("0")) {
                map.put("prestoreRebate", "1");

            } else {
                // Trailing zeros are stripped, then zeros are appended until two decimals remain:
                // "0.900" becomes "0.9" then "0.90"; "1.0" becomes "1." then "1.00"; "0.95" has no
                // trailing zero and is sent as is. Values without a point, such as "10", pass
                // unchanged.
                if (prestoreRebate.contains(".") && prestoreRebate.endsWith("0")) {
                    while (prestoreRebate.endsWith("0")) {
                        prestoreRebate = prestoreRebate.substring(0,prestoreRebate.length() -1);
                    }
                    while (prestoreRebate.indexOf(".") >prestoreRebate.length() -3){
                        prestoreRebate = prestoreRebate +"0";
                    }
                }
                map.put("prestoreRebate", prestoreRebate);
            }

        } else {
            map.put("prestoreRebate", "1");
        }
    }

    //预缴
    private void prepaidPayment(HashMap<String, String> data) {

        // Builds the same order fields as addPrepaidOrder, with these differences: projectName
        // comes from the user's organization, esProjectId and overYearMoney are added, and
        // moneyTotal and feeInfo carry the arrears figures from the Intent.
        mData = data;

        showDialog("正在创建订单");
        map.clear();
        tradeNo = "jkwy" + AndroidUtil.getCurrentDate("yyyyMMddHHmmss") + new Random().nextInt(1000);

        map.put("projectId", selfProjectId);
        map.put("projectName", CommonlyUtils.getUserInfo(this).getLeftOrgName());

        map.put("houseId", houseId);
        map.put("orderNum", tradeNo);
        map.put("ownerName", ownerName);
        map.put("ownerPhone", ownerPhone);
        map.put("houseName", houseName);
        map.put("esProjectId", projectId);
        map.put("buildId", buildId);
        map.put("buildName", buildName);
        map.put("monthMoney", monthMoney);
        map.put("payType", payType);

        // An empty overYearMoney is sent as an empty string rather than left out.
        map.put("overYearMoney", TextUtils.isEmpty(overYearMoney) ? "" : overYearMoney);


        if (data.get("prestoreMonth") != null) {
            map.put("prestoreMonth", data.get("prestoreMonth"));
        } else {
            map.put("prestoreMonth", "0");
        }


        handlePrestoreRebate(data);

        if (data.get("prestoreMoney") != null) {
            map.put("prestoreMoney", data.get("prestoreMoney"));
        } else {
            map.put("prestoreMoney", "0");
        }
        if (data.get("parkingFee") != null) {
            map.put("parkingFee", data.get("parkingFee"));
        } else {
            map.put("parkingFee", "0");
        }
        if (data.get("commonalityFee") != null) {
            map.put("commonalityFee", data.get("commonalityFee"));
        } else {
            map.put("commonalityFee", "0");
        }

        if (data.containsKey("customizeMoney")) {
            map.put("customizeMoney", data.get("customizeMoney"));
        }

        map.put("createId", CommonlyUtils.getUserInfo(this).getUserId());
        map.put("createPerson", CommonlyUtils.getUserInfo(this).getName());


        map.put("phoneType", "android");
        // moneyTotal is lackMoney alone; the prestore part travels in prestoreMoney.
        map.put("moneyTotal", lackMoney);
        map.put("feeInfo", feeInfo);

        presenter.prepaidPayment(map);

    }

    /**
     * Validates the current totals, then shows the payment-method popup. The map is computed once
     * here and captured by both buttons, so the order uses the figures as they were at the moment
     * of the tap.
     */
    private void payForTwoCode() {
        try {
            final HashMap<String, String> data = calcTotalMoney();

            // A prestore amount of zero or less is refused. When nothing is selected and the
            // amount box is empty, the map has no prestoreMoney, Double.valueOf throws on the
            // null, and the catch below asks the user to choose a month again.
            if (Double.valueOf(data.get("prestoreMoney")) <= 0) {
                new MaterialDialog.Builder(mContext)
                        .title("提示")
                        .content("预存合计金额必须大于0")
                        .positiveText("确认")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
                return;

            } else {
                // prepaidMoney is always put by calcTotalMoney; it covers prestore plus parking
                // and common-area fees but not arrears.
                if (data.get("prepaidMoney") == null || Double.parseDouble(data.get("prepaidMoney")) <= 0) {
                    ToastUtil.toast(this, "请选择或输入充值金额");
                    return;
                }
            }

            //弹出支付方式选择框
            callPhoneWindows = new CustomPopWindows(this);
            callPhoneWindows.setContentView(View.inflate(this, R.layout.dialogwindows1, null));
            View contentView = callPhoneWindows.getContentView();
            callPhoneWindows.showAtLocation(rl_rooView, Gravity.CENTER, 0, 0);

            contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callPhoneWindows != null) {
                        callPhoneWindows.dismiss();
                    }
                }
            });
            contentView.findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payType = "1";
                    if (callPhoneWindows != null) {
                        callPhoneWindows.dismiss();
                    }

                    // type "1" sends the order through addDGJPre; any other type goes through
                    // prepaidPayment, which also carries the arrears fields.
                    if (TextUtils.equals("1", type)) {
                        addPrepaidOrder(data);
                    } else {
                        prepaidPayment(data);
                    }
                }
            });
            contentView.findViewById(R.id.alipay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payType = "2";
                    if (callPhoneWindows != null) {
                        callPhoneWindows.dismiss();
                    }
                    if (TextUtils.equals("1", type)) {
                        addPrepaidOrder(data);
                    } else {
                        prepaidPayment(data);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toast(this, "请重新选择月份 ");
        }
    }


    /**
     * Accepts the monthly fee only when it parses above zero; otherwise it shows the error state
     * and closes the screen after two seconds. A valid fee is stored before the tiers are
     * requested, because the tier grid prices every option with it.
     */
    @Override
    public void getMonthMoney(String s) {
        if (!TextUtils.isEmpty(s)) {
            double v = Double.valueOf(s);
            if (v <= 0) {
                ToastUtil.toast(this, "收费标准配置有误!");
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
                loadLayout.setStatus(2);
                loadLayout.setErrorText("收费标准配置有误!");
            } else {
                monthMoney = s;
                tv_price.setText(String.format("（物业费：%s元/月）", s));
                getDiscount(1);
            }
        } else {
            ToastUtil.toast(this, "收费标准配置有误!");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
            loadLayout.setStatus(2);
            loadLayout.setErrorText("收费标准配置有误!");
        }
    }

    /**
     * Builds the month grid from the tier reply. When the server sends no tiers, tiers of 3, 6, 9
     * and 12 months are used, each built with the same other two constructor values.
     */
    @Override
    public void getDiscount(GetPrepaidBean getPrepaidBean) {
        // Status 0 is set before the bean is checked; a null bean then switches to the status
        // onError uses.
        loadLayout.setStatus(0);
        if (getPrepaidBean == null) {
            loadLayout.setStatus(2);
        } else {
            if (getPrepaidBean.getListDatas().getProperty() == null || getPrepaidBean.getListDatas().getProperty().isEmpty()) { //手机默认数据

                List<GetPrepaidBean.ListDatasBean.PropertyBean> mListTemp = new ArrayList<>();
                mListTemp.add(new GetPrepaidBean.ListDatasBean.PropertyBean("3", "1", "0"));
                mListTemp.add(new GetPrepaidBean.ListDatasBean.PropertyBean("6", "1", "0"));
                mListTemp.add(new GetPrepaidBean.ListDatasBean.PropertyBean("9", "1", "0"));
                mListTemp.add(new GetPrepaidBean.ListDatasBean.PropertyBean("12", "1", "0"));

                getPrepaidBean.getListDatas().setProperty(mListTemp);

            }


            wrap0.setVisibility(View.VISIBLE);
            mList.clear();


            // Insertion sort by ascending month: each item goes before the first existing item
            // whose month is not smaller, otherwise at the end. For months 6, 3, 12, 9 this gives
            // [6], then [3,6], then [3,6,12], then [3,6,9,12]. After the first item, null beans
            // and items with an empty month are not added. calcTotalMoney relies on this order to
            // find a tier.
            List<GetPrepaidBean.ListDatasBean.PropertyBean> mListTemp = new ArrayList<>();
            int size = getPrepaidBean.getListDatas().getProperty() == null ? 0 : getPrepaidBean.getListDatas().getProperty().size();
            for (int i = 0; i < size; i++) {
                int addIndex = mListTemp.size();
                GetPrepaidBean.ListDatasBean.PropertyBean propertyBean = getPrepaidBean.getListDatas().getProperty().get(i);
                if (addIndex > 0 && propertyBean != null) {
                    for (int addIndex2 = 0; addIndex2 < addIndex; addIndex2++) {
                        GetPrepaidBean.ListDatasBean.PropertyBean dataBean = mListTemp.get(addIndex2);
                        if (dataBean != null && !TextUtils.isEmpty(dataBean.getMonth()) && !TextUtils.isEmpty(propertyBean.getMonth())) {
                            int propertyBeanMonth = Integer.parseInt(propertyBean.getMonth());
                            int dataBeanMonth = Integer.parseInt(dataBean.getMonth());
                            if (dataBeanMonth >= propertyBeanMonth) {  //dataBean月数不小于propertyBean时，propertyBean插在它的前面
                                mListTemp.add(addIndex2, propertyBean);
                                break;
                            } else if (addIndex2 == addIndex - 1) {   //比已有数据月数都大，插到末尾
                                mListTemp.add(propertyBean);
                            }
                        }
                    }
                } else if (addIndex == 0) {
                    mListTemp.add(propertyBean);
                }

            }
            mList.addAll(mListTemp);

            Log.d("TAGTAG", "getDiscount: " + mList.size());
            // Placeholder with a null month, which becomes the custom-months cell and always stays
            // last.
            GetPrepaidBean.ListDatasBean.PropertyBean moneyBean = new GetPrepaidBean.ListDatasBean.PropertyBean();
            moneyBean.setMonth(null);
            mList.add(moneyBean);
            wrap0.removeAllViews();
            int screenWidth = UiUtils.getScreenWidth(this);
            int left_right_margin_10dp = UiUtils.dp2px(this, 10f);
            int bottom_margin_10dp = UiUtils.dp2px(this, 10f);
            // Three cells per row: each is a third of the screen width less 50dp, minus one pixel,
            // and the middle column gets 10dp on each side. On a 1080px screen at density 3, 50dp
            // is 150px, so cells are 930 / 3 − 1 = 309px with 30px side margins.
            int tempWidth = (screenWidth - UiUtils.dp2px(this, 50f)) / 3 - 1;
            int height_70dp = UiUtils.dp2px(this, 70f);
            for (int i = 0; i < mList.size(); i++) {
                GetPrepaidBean.ListDatasBean.PropertyBean propertyBean = mList.get(i);
                View view = (getLayoutInflater().inflate(R.layout.item_prepaid_month, null));
                EditText month = view.findViewById(R.id.month);
                TextView text = view.findViewById(R.id.text);
                if (propertyBean.getMonth() == null) {
                    month.setVisibility(View.GONE);
                    text.setText("自定月数");
                } else {
                    month.setVisibility(View.GONE);
                    text.setText(propertyBean.getMonth() + "个月");
                }

                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(tempWidth, height_70dp);
                if (i % 3 == 1) {
                    layoutParams.leftMargin = layoutParams.rightMargin = left_right_margin_10dp;
                }
                layoutParams.bottomMargin = bottom_margin_10dp;
                wrap0.addView(view, layoutParams);
            }

            // Recreated on every tier reply and given the current children of wrap0, so its
            // indices line up with mList.
            mSelectHelper = new SelectHelper(true, true);
            mSelectHelper.quickAddItem(wrap0);
            mSelectHelper.onSelectListener(new SelectHelper.SelectListener() {
                @Override
                public void onSelect(int i, final View view) {
                    // Any selection leaves custom-amount mode: the amount box is hidden and
                    // emptied, and emptying it fires its watcher.
                    tv_customize.setVisibility(View.VISIBLE);
                    et_layout.setVisibility(View.GONE);
                    et_price.setText("");
                    // The last cell opens a month dialog. Input is numeric and limited to three
                    // characters, so at most 999 months. Empty input resets the label, a value
                    // below 1 is refused with a toast, and an unparsable value drops the
                    // selection.
                    if (i == mList.size() - 1) {
                        new MaterialDialog.Builder(mContext)
                                .title("请输入预存月数")
                                .input(null, last, true, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {

                                    }
                                })
                                .inputType(InputType.TYPE_CLASS_NUMBER)
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        String input = dialog.getInputEditText().getText().toString();

                                        if (TextUtils.isEmpty(input)) {
                                            last = input;

                                            TextView text = view.findViewById(R.id.text);
                                            text.setText("自定月数");
                                            return;
                                        }
                                        try {
                                            int month = Integer.parseInt(input);

                                            if (month < 1) {
                                                ToastUtil.toast(mContext, "至少输入1个月");
                                                return;
                                            }

                                            last = input;

                                            TextView text = view.findViewById(R.id.text);
                                            // The chosen month is kept only in the cell label;
                                            // calcTotalMoney reads it back by stripping "个月".
                                            text.setText(month + "个月");

                                            calcTotalMoney();
                                        } catch (Exception e) {
                                            e.printStackTrace();

                                            mSelectHelper.setUnselect(-1);

                                            ToastUtil.toast(mContext, "请正确填写预存月数");
                                        }


                                    }
                                })
                                .negativeText("取消")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        mSelectHelper.setUnselect(-1);
                                    }
                                })
                                .show().getInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3){}});

                    } else {
                        // Choosing a preset resets the custom cell, so a stale month in its label
                        // is not read later.
                        last = "";
                        View lastView = wrap0.getChildAt(wrap0.getChildCount() - 1);
                        TextView text = lastView.findViewById(R.id.text);
                        text.setText("自定月数");
                    }
                    // Runs at once, before the dialog is answered; while the last cell still shows
                    // the custom label, calcTotalMoney finds no "个月" and adds no prestore amount,
                    // and the positive button recomputes once a month is set.
                    calcTotalMoney();
                }

                // Recomputes first, then resets the custom cell label and last.
                @Override
                public void onUnselect(int i, View view) {
                    calcTotalMoney();
                    last = "";
                    View view2 = wrap0.getChildAt(wrap0.getChildCount() - 1);
                    TextView text = view2.findViewById(R.id.text);
                    text.setText("自定月数");
                }
            });
        }
    }

    /**
     * Forwards the order to TwoCodePayActivity. money is the total in cents through
     * CalcUtils.multiply with scale 0 and HALF_UP, so "665.00" becomes 66500. Each fee flag is put
     * as 1 only when its value is non-empty and not the string "0".
     */
    @Override
    public void addDGJPreSuccess(EmptyBean emptyBean) {
        dimissDialog();
        Intent intent = new Intent(this, TwoCodePayActivity.class);
        intent.putExtra("money", CalcUtils.multiply(Double.valueOf(mData.get("total")), Double.valueOf(100), 0, RoundingMode.HALF_UP));
        intent.putExtra("moneyText", mData.get("total"));
        intent.putExtra("lackMoney", TextUtils.isEmpty(lackMoney) ? "" : lackMoney);
        intent.putExtra("tradeNo", tradeNo);
        intent.putExtra("chargeId", emptyBean.getChargeId());
        intent.putExtra("projectId", projectId);
        // selfProjectId here comes from the logged-in user's organization, not from the Intent
        // value.
        intent.putExtra("selfProjectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        intent.putExtra("payType", payType);
        intent.putExtra("ownerName", ownerName);
        intent.putExtra("ownerPhone", ownerPhone);
        intent.putExtra("token", sessionid);
        intent.putExtra("buildId", buildId);
        intent.putExtra("buildName", buildName);
        intent.putExtra("house", houseName);
        intent.putExtra("businessType", type);
        intent.putExtra("data", mData);


        if (Double.valueOf(mData.get("prestoreMonth")) > 0) {

            intent.putExtra("notice", showPrepaidText(mData));
        }
        intent.putExtra("dataId", dataId);

        if (!TextUtils.isEmpty(mData.get("commonalityFee")) && !mData.get("commonalityFee").equals("0")) {
            intent.putExtra("commonalityFee", 1);
        }

        if (!TextUtils.isEmpty(mData.get("parkingFee")) && !mData.get("parkingFee").equals("0")) {
            intent.putExtra("parkingFee", 1);
        }
        if (!TextUtils.isEmpty(mData.get("prestoreMoney")) && !mData.get("prestoreMoney").equals("0")) {
            intent.putExtra("prestoreMoney", 1);
        }

        intent.putExtra("notice", showPrepaidText(mData));
        // "1" (wechat) maps to WX_NATIVE; every other payType maps to ALI_QRCODE.
        intent.putExtra("channel", TextUtils.equals(payType, "1") ? "WX_NATIVE" : "ALI_QRCODE");
        startActivity(intent);
    }

    @Override
    public void addDGJPreFailed(String error) {
        dimissDialog();
        ToastUtil.toast(this, error);
    }

    /**
     * Handled the same way as the overload that takes a string code.
     */
    @Override
    public void onError(int errorCode, String msg) {
        loadLayout.setStatus(2);

        ToastUtil.toast(this, msg);
    }

    @Override
    public void getActivitiesStatus(boolean hasActivity) {
        Log.i("add", hasActivity + "是否正常");
    }

    /**
     * Recomputes every figure on screen and returns them as strings: prestoreMonth,
     * prestoreRebate, prestoreMoney (after discount), yh (amount saved), parkingFee,
     * commonalityFee, prepaidMoney (prestore plus fees) and total (that plus arrears). The
     * prestore part has three cases: a preset cell, the custom-months cell, or no selection with
     * an amount in et_price. It is skipped until the grid exists, so earlier keystrokes total only
     * fees and arrears.
     */
    private HashMap<String, String> calcTotalMoney() {
        // A local map that shadows the shared request field; each call returns a fresh one.
        HashMap<String, String> map = new HashMap<>();
        double total = 0d;
        if (mSelectHelper != null) {
            double prepaidMoney = 0;
            double deductionMoney = 0;

            int singleIndex = mSelectHelper.getSingleIndex();
            if (singleIndex != -1) {
                if (singleIndex == mList.size() - 1) {
                    View view = wrap0.getChildAt(singleIndex);
                    TextView text = view.findViewById(R.id.text);
                    String s = text.getText().toString();
                    if (s.contains("个月")) {
                        // The tier lookup walks the ascending tiers and keeps the last one whose
                        // month does not exceed the input. With a fee of 100 and tiers 3, 6, 9,
                        // 12, entering 7 months prices 700 at the 6-month rate; under 3 months no
                        // tier matches, and the full amount is kept with rebate "1".
                        int month = Integer.parseInt(s.replace("个月", ""));
                        String temp = CalcUtils.multiply(Double.valueOf(monthMoney), Double.valueOf(month));
                        prepaidMoney = Double.parseDouble(temp);

                        GetPrepaidBean.ListDatasBean.PropertyBean data = null;

                        for (int i = 0; i < mList.size() - 1; i++) {

                            GetPrepaidBean.ListDatasBean.PropertyBean temp1 = mList.get(i);

                            if (month < Integer.parseInt(temp1.getMonth())) {
                                break;
                            }

                            data = temp1;
                        }

                        map.put("prestoreMonth", String.valueOf(month));

                        if (data != null) {
                            if (data.getDiscountRate() == null) {
                                map.put("prestoreRebate", "1");
                            } else {
                                map.put("prestoreRebate", data.getDiscountRate());
                            }
                            String discount = computeDiscount(map.get("prestoreRebate"), temp);
                            deductionMoney = Double.parseDouble(discount);
                        } else {
                            deductionMoney = prepaidMoney;
                            map.put("prestoreRebate", "1");
                        }

                        map.put("prestoreMoney", UiUtils.formatNumber(deductionMoney, 2));
                        Log.e("zq", "折扣-----》" + map.get("prestoreRebate"));
                        // The notice shows only for a rebate other than 1 or 0, both of which mean
                        // no discount.
                        if (Double.parseDouble(map.get("prestoreRebate")) != 1 && Double.parseDouble(map.get("prestoreRebate")) != 0) {
                            tv_prepaidNotice.setVisibility(View.VISIBLE);
                            String discount = CalcUtils.getDiscount(map.get("prestoreRebate"));
                            tv_prepaidNotice.setText("*预存" + month + "个月可享受"
                                    + UiUtils.formatNumber(Double.parseDouble(discount), 2) + "折优惠");

                        } else {
                            tv_prepaidNotice.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Preset cell: the price is the fee times the cell's month, at that cell's own
                    // rate.
                    GetPrepaidBean.ListDatasBean.PropertyBean data = mList.get(singleIndex);
                    String temp1 = CalcUtils.multiply(Double.valueOf(monthMoney), Double.valueOf(data.getMonth()));
                    String discount = computeDiscount(data.getDiscountRate() == null ? "1" : data.getDiscountRate(), temp1);
                    prepaidMoney = Double.parseDouble(temp1);
                    deductionMoney = Double.parseDouble(discount);

                    map.put("prestoreMonth", data.getMonth());
                    if (data.getDiscountRate() == null) {
                        map.put("prestoreRebate", "1");
                    } else {
                        map.put("prestoreRebate", data.getDiscountRate());
                    }
                    map.put("prestoreMoney", UiUtils.formatNumber(deductionMoney, 2));
                    Log.e("zq", "折扣-----》" + data.getDiscountRate());
                    if (Double.parseDouble(map.get("prestoreRebate")) != 1 && Double.parseDouble(map.get("prestoreRebate")) != 0) {
                        tv_prepaidNotice.setVisibility(View.VISIBLE);

                        String discount1 = CalcUtils.getDiscount(data.getDiscountRate());
                        tv_prepaidNotice.setText("*预存" + data.getMonth() + "个月可享受"
                                + UiUtils.formatNumber(Double.parseDouble(discount1), 2) + "折优惠");
                    } else {
                        tv_prepaidNotice.setVisibility(View.GONE);
                    }
                }
            } else {
                GetPrepaidBean.ListDatasBean.PropertyBean data = null;
                int month = 0;

                // Custom amount: the month count is the MathUtil.divideDwon quotient of amount and
                // fee, and intValue() drops any fraction, so 750 at 100 per month gives 7 months
                // and the 6-month tier; the discount applies to the whole typed amount.
                if (!TextUtils.isEmpty(et_price.getText().toString()) && Double.valueOf(et_price.getText().toString()) > 0) {
                    if (Double.valueOf(monthMoney) != 0) {
                        month = MathUtil.divideDwon(Double.valueOf(et_price.getText().toString()), Double.valueOf(monthMoney)).intValue();
                    }

                    String temp1 = et_price.getText().toString();
                    prepaidMoney = Double.parseDouble(temp1);


                    for (int i = 0; i < mList.size() - 1; i++) {

                        GetPrepaidBean.ListDatasBean.PropertyBean temp = mList.get(i);

                        if (month < Integer.parseInt(temp.getMonth())) {
                            break;
                        }
                        data = temp;
                    }


                    map.put("prestoreMonth", String.valueOf(month));

                    if (data != null) {
                        if (data.getDiscountRate() == null) {
                            map.put("prestoreRebate", "1");
                        } else {
                            map.put("prestoreRebate", data.getDiscountRate());
                        }
                        String discount = computeDiscount(map.get("prestoreRebate"), temp1);
                        deductionMoney = Double.parseDouble(discount);
                    } else {
                        deductionMoney = prepaidMoney;
                        map.put("prestoreRebate", "1");
                    }


                    map.put("prestoreMoney", UiUtils.formatNumber(deductionMoney, 2));
                    map.put("customizeMoney", et_price.getText().toString());

                } else {
                    // Nothing selected and nothing typed: only rebate "1" is put, which hides the
                    // notice and leaves no prestoreMoney, so payForTwoCode refuses the order.
                    map.put("prestoreRebate", "1");
                }

                Log.e("zq", month + "个月");
                Log.e("zq", "折扣-----》" + map.get("prestoreRebate"));
                if (Double.parseDouble(map.get("prestoreRebate")) != 1 && Double.parseDouble(map.get("prestoreRebate")) != 0) {
                    tv_prepaidNotice.setVisibility(View.VISIBLE);
                    String discount = CalcUtils.getDiscount(map.get("prestoreRebate"));
                    tv_prepaidNotice.setText("*预存" + month + "个月可享受"
                            + UiUtils.formatNumber(Double.parseDouble(discount), 2) + "折优惠");

                } else {
                    tv_prepaidNotice.setVisibility(View.GONE);
                }


            }
            ((TextView) findViewById(R.id.count0)).setText("¥" + UiUtils.formatNumberMust(deductionMoney, 2));
            ((TextView) findViewById(R.id.discount)).setText(String.format("（已优惠%s元）", UiUtils.formatNumberMust(prepaidMoney - deductionMoney, 2)));
            // yh is the list price minus the discounted price, the same figure shown in the
            // discount label.
            map.put("yh", UiUtils.formatNumberMust(prepaidMoney - deductionMoney, 2));
            total += deductionMoney;
        }
        // Fee inputs are added to the total only when both parse; on a parse failure the whole fee
        // subtotal is left out, its label is not updated and a toast is shown.
        try {
            double temp = 0;

            String carNumber = carInput.getText().toString();
            if (!TextUtils.isEmpty(carNumber)) {
                double value = Double.parseDouble(carNumber);
                temp += value;
                map.put("parkingFee", carNumber);
            }
            String gtNumber = gtInput.getText().toString();
            if (!TextUtils.isEmpty(gtNumber)) {
                double value = Double.parseDouble(gtNumber);
                temp += value;
                map.put("commonalityFee", gtNumber);
            }
            ((TextView) findViewById(R.id.count1)).setText("¥" + UiUtils.formatNumberMust(temp, 2));
            total += temp;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toast(this, "数据错误，请退出页面重新选择");
        }

        // Taken before arrears are added; total below includes them.
        map.put("prepaidMoney", UiUtils.formatNumberMust(total, 2));

        try {
            // Arrears that do not parse are skipped without a message.
            if (!TextUtils.isEmpty(lackMoney)){
                double value = Double.parseDouble(lackMoney);
                total += value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("total", UiUtils.formatNumber(total, 2));

        tv_total_price.setText("¥" + UiUtils.formatNumberMust(total, 2));
        return map;
    }
    /**
     * Returns money after a rebate, both given as decimal strings, at two decimal places. The
     * discount, money × (1 − rebate), is rounded half up first and then subtracted; a rebate of 0
     * counts as 1, meaning no discount. Rebate "0.95" on "700" gives 700 − 35.00 = 665.00; rebate
     * "0.9" on "250.55" gives 25.055, rounded to 25.06, and so 225.49.
     */
    public static String computeDiscount(String rebate, String money) {
        BigDecimal rebate1 = new BigDecimal(rebate);
        if (rebate1.doubleValue() == 0) rebate1 = new BigDecimal(1);
        BigDecimal money1 = new BigDecimal(money);
        return String.valueOf(
                money1.subtract(
                        money1.multiply(new BigDecimal(1).subtract(rebate1)).setScale(2, BigDecimal.ROUND_HALF_UP)
                ).setScale(2, BigDecimal.ROUND_HALF_UP)
        );
    }

    @Override
    public void showLoading() {
super.showDialog();
    }

    @Override
    public void hideLoading() {
super.dimissDialog();
    }

    /**
     * Builds the notice passed to the payment screen, or an empty string. Text is produced only
     * when CalcUtils.getDiscount's figure for the rebate, formatted to two places, lies strictly
     * between 0 and 10; custom-amount orders describe the prestore amount, month orders the month
     * count, and both include the saved amount yh.
     */
    private String showPrepaidText(HashMap<String, String> map) {
        String result = "";
        if (map.containsKey("customizeMoney")) {
            String discount = CalcUtils.getDiscount(map.get("prestoreRebate"));
            try {
                discount = UiUtils.formatNumber(Double.parseDouble(discount), 2);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (Double.parseDouble(discount) > 0 && Double.parseDouble(discount) < 10) {
                result = "预存" + UiUtils.formatNumberMust(Double.parseDouble(map.get("prestoreMoney")), 2) + "元，已为您节省" + map.get("yh") + "元";
            }
        } else if (map.get("prestoreMonth") != null) {
            String discount = CalcUtils.getDiscount(map.get("prestoreRebate"));
            try {
                discount = UiUtils.formatNumber(Double.parseDouble(discount), 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Double.parseDouble(discount) > 0 && Double.parseDouble(discount) < 10) {
                result = "预存" + map.get("prestoreMonth") + "个月,已为您节省" + map.get("yh") + "元";
            }
        }
        return result;
    }

    /**
     * Posts the user's organization id and user id, with a signature header computed over the same
     * map. A positive balance shows the banner, builds the flipper on the first success and later
     * only updates its two labels, then restarts the countdown; any other result hides the banner,
     * and the countdown is not restarted.
     */
    public void getRemainingCommission() {
        SortedMap<String, String> map = new TreeMap<>();
        UserInfo userInfo = CommonlyUtils.getUserInfo(mContext);
        map.put("projectId", userInfo.getLeftOrgId());
        map.put("userId", userInfo.getUserId());

        OkGo.<MoneyBean>post(UrlConfig.getBuilding() + "withdrawController/getRemainingCommission")
                .headers("signature", UiUtils.getAppSign(map))
                .params(map).execute(new GlobalAppCallBack2<MoneyBean>(MoneyBean.class, false) {
            @Override
            public void onSuccess(MoneyBean moneyBean) {
                if (null != moneyBean && !TextUtils.isEmpty(moneyBean.remainingCommission)) {
                    if (Double.parseDouble(moneyBean.remainingCommission) > 0) {
                        llTop.setVisibility(View.VISIBLE);
                        // tv stays null until bindVf has run once, which is how the first success
                        // is detected.
                        if (tv == null) {
                            bindVf("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(moneyBean.remainingCommission) + "元,大家赶快行动吧");
                        } else {
                            tv.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(moneyBean.remainingCommission) + "元,大家赶快行动吧");
                            tv1.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(moneyBean.remainingCommission) + "元,大家赶快行动吧");
                        }

                        if (myCount != null) {
                            if (!isPaused) myCount.start();
                        } else {
                            myCount = new MyCount(10 * 1000, 1000);

                        }
                    } else {
                        llTop.setVisibility(View.GONE);
                    }
                } else {
                    llTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Labels of the two flipper pages, set by bindVf and reused so later updates change text
     * without rebuilding the pages.
     */
    TextView tv;
    TextView tv1;

    /**
     * Removes the old pages, then adds two pages with the same text, so the flipper always has
     * another child to switch to.
     */
    private void bindVf(String content) {
        viewFlipper.removeAllViews();
        viewFlipper.stopFlipping();
        View view = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv = (TextView) view.findViewById(R.id.tv_money);

        tv.setText(content);
        viewFlipper.addView(view);

        View view1 = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv1 = (TextView) view1.findViewById(R.id.tv_money);
        tv1.setText(content);
        viewFlipper.addView(view1);

        viewFlipper.startFlipping();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        // Restarts the refresh on return; onPause cancels the countdown, so refreshing runs only
        // while the screen is in front.
        getRemainingCommission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        if (null != myCount) {
            myCount.cancel();
        }
    }

    @Override
    public void bindParkingList(List<ParkingBean> parkingBeans) {

    }

    /**
     * Ticks are ignored; only the finish matters, because it refetches the commission, which may
     * start this timer again.
     */
    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getRemainingCommission();
        }

        @Override
        public void onTick(long l) {

        }

    }

    /**
     * Keeps a money field to at most digits decimals, 2 by default. Corrections are written back
     * with setText, which fires the watcher again on the corrected text, and that pass leaves it
     * unchanged.
     */
    public class MoneyTextWatcher implements TextWatcher {
        private EditText editText;
        private int digits = 2;//默认可以输入两位小数

        public MoneyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        public MoneyTextWatcher setDigits(int digits) {
            this.digits = digits;
            return this;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            if (s.toString().contains(".")) {
                // Cuts the text after digits decimals, so "12.345" becomes "12.34", and moves the
                // cursor to the end.
                if (s.length() - 1 - s.toString().indexOf(".") > digits) {

                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + digits + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            // A lone "." becomes "0." with the cursor after the point.
            if (s.toString().trim().substring(0).equals(".")) {

                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // A leading zero followed by anything other than "." collapses the field to "0", so
            // typing "05" leaves "0", while "0.5" is kept.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);

                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
