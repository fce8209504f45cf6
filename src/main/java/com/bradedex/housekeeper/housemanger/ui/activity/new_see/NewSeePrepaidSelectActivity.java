/*
 * Lets staff build a prepayment for one house: a main fee priced per month with month-tier
 * discounts, extra per-item amounts, and optionally the house's outstanding arrears, then create
 * an order and open a QR payment screen. Intent extras seed the state, the presenter's receivables
 * callback builds the month tiles and item rows, and every selection or keystroke runs
 * calcTotalMoney to refresh the labels and produce a fee map. payForTwoCode checks that map,
 * stores it in mFeeData and asks for payment types. The chosen type leads to addPrepaidOrder or
 * prepaidPayment, then createOrderSuccess. The shared map, mFeeData and mParams carry data between
 * these steps and the share flows. A banner showing the remaining commission is refetched on a
 * 10-second timer.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.new_see;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ArrearageBean;
import com.bradedex.housekeeper.housemanger.bean.GetPrepaidBean.ListDatasBean.PropertyBean;
import com.bradedex.housekeeper.housemanger.bean.MoneyBean;
import com.bradedex.housekeeper.housemanger.bean.NewOrderBean;
import com.bradedex.housekeeper.housemanger.bean.NewSeePrepaidBean;
import com.bradedex.housekeeper.housemanger.bean.PayTypeBean;
import com.bradedex.housekeeper.housemanger.present.NewOrderPresenter;
import com.bradedex.housekeeper.housemanger.present.new_see.NewSeePrepaidSelectPresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.fee.CommissionDetailActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.ui.widget.PrepaidItemView;
import com.bradedex.housekeeper.housemanger.util.DialogUtil;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.housemanger.util.QiyeWxShareUtil;
import com.bradedex.housekeeper.housemanger.util.SelectHelper;
import com.bradedex.housekeeper.housemanger.util.ShareQiyeWxUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.housemanger.view.NewOrderView;
import com.bradedex.housekeeper.housemanger.view.new_see.NewSeePrepaidSelectView;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.view.flowlayout.FlowLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.jinke.com.library.Config.GlobalAppCallBack2;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.AndroidUtil;
import www.jinke.com.library.utils.CalcUtils;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.FileUtils;
import www.jinke.com.library.utils.L;
import www.jinke.com.library.utils.LoginHitDialog;
import www.jinke.com.library.utils.ShareUtil;
import www.jinke.com.library.utils.ToastUtils;
import www.jinke.com.library.utils.sortlist.BitmapUtil;
import www.jinke.com.library.widget.CustomPopWindows;
import www.jinke.com.library.widget.ShareDialog;
import www.jinke.com.library.widget.ShareHaiBaoDialog;
import www.jinke.com.library.widget.ShareWxDialog;

public class NewSeePrepaidSelectActivity extends BaseActivity<NewSeePrepaidSelectView, NewSeePrepaidSelectPresenter> implements NewSeePrepaidSelectView, View.OnClickListener, NewOrderView {

    /**
     * Shared request map, cleared and refilled by getDiscount, addPrepaidOrder and prepaidPayment.
     * After an order is built, mParams points at this same instance, so a later clear also empties
     * mParams.
     */
    private SortedMap<String, String> map = new TreeMap<>();
    private String projectId;

    private FlowLayout wrap0;
    /**
     * Month options sorted by ascending month, plus one trailing entry whose month is null that
     * stands for the custom-months tile. Index mList.size() - 1 is therefore always the custom
     * tile, and the tier lookups in calcTotalMoney stop before it.
     */
    private List<PropertyBean> mList = new ArrayList<>();
    private EditText et_price;
    private LinearLayout et_layout;

    private double checkedMonth;
    /**
     * Set from the first fee item's price in showFirstModel and parsed with Double.valueOf in
     * calcTotalMoney, so it must be numeric before any tile or amount is chosen.
     */
    private String monthMoney;//单个月的钱

    private String projectName;
    private String dataId;
    private String houseId;
    private String houseType;
    private String address;
    private String houseName;
    private String ownerName;
    private String ownerPhone;
    private String buildId;
    private String buildName;

    private SelectHelper mSelectHelper;
    /**
     * Text last entered in the custom-months dialog, used to prefill it next time. It is reset to
     * an empty string whenever a preset tile or the custom amount field takes over.
     */
    private String last;
    private TextView tv_customize;
    private TextView tv_total_price;
    private TextView tv_prepaidNotice;
    /**
     * Numeric code string chosen in getPayType from the pay way code. It is sent as "payType" with
     * the order and passed on; in createOrderSuccess the value "1" selects the "WX_NATIVE" channel
     * and anything else "ALI_QRCODE".
     */
    private String payType;

    /**
     * Snapshot of calcTotalMoney's map taken in payForTwoCode. The order builders,
     * firstModel2JSONObject and createOrderSuccess all read it, so payForTwoCode must have run
     * first; until then it is null.
     */
    private HashMap<String, String> mFeeData;//要向下个页面传递的数据
    /**
     * Built per order as "jkwy", a 14-digit timestamp and a random suffix of 0 to 999. The suffix
     * is not zero-padded, so the number is 19 to 21 characters long.
     */
    private String tradeNo;

    private NewOrderPresenter orderPresenter;
    private TextView tv_lackMoney;
    private String lackMoney;
    /**
     * The main fee item, chosen in getDiscount. It drives the month tiles and the first JSON
     * entry. When it is null there are no tiles, and the checks on prestoreMoneyBefore are
     * skipped.
     */
    NewSeePrepaidBean firstBean;
    /**
     * Taken from the intent. "2" shows the arrears row, "1" routes payment to addPrepaidOrder and
     * anything else to prepaidPayment. It is also passed on as businessType.
     */
    private String type;
    private String sessionid;
    private String selfProjectId;
    private CustomPopWindows callPhoneWindows;
    private BaseQuickAdapter<PayTypeBean.TypeBean, BaseViewHolder> payTypeAdapter;
    private TextView tv_price;
    private LinearLayout llTop;
    private ViewFlipper viewFlipper;
    private String feeInfo;
    private View rl_lackMoneyArea;
    private LinearLayout ll_first_model;
    private TextView tvTopTitle;
    private TextView tvCenterTitle;
    private View rl_rooView;
    private LoadingLayout loadLayout;
    private TextView tvHouse;
    private LinearLayout itemContainer;
    /**
     * Ten-second timer that refetches the commission banner. It is started after a positive result
     * and cancelled in onPause.
     */
    private MyCount myCount;
    private boolean isPaused;
    /**
     * Text views of the two flipper pages built by bindVf. They stay null until the first positive
     * commission result, which is how getRemainingCommission decides between building the pages
     * and updating them.
     */
    TextView tv;
    TextView tv1;
    private String overYearMoney;

    /**
     * P层初始化。
     */
    @Override
    public NewSeePrepaidSelectPresenter initPresenter() {
        // A second presenter handles order creation, payment types, arrears and share data. It is
        // attached with this activity as its NewOrderView and detached in onDestroy.
        orderPresenter = new NewOrderPresenter();
        orderPresenter.attach(this);
        return new NewSeePrepaidSelectPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_see_prepaid_select;
    }

    @Override
    protected void initView() {
        setTitle("预存");
        L.ee("进入预存页面");
        showBackwardView("", true);
        userInfo = CommonlyUtils.getUserInfo(this);
        // This value is overwritten by initData with the "projectId" intent extra, which is the
        // one later requests use.
        projectId = CommonlyUtils.getProjectId(this);

        L.ee("2获取的user==" + userInfo.toString());
        et_layout = (LinearLayout) findViewById(R.id.et_layout);
        et_layout = (LinearLayout) findViewById(R.id.et_layout);
        choujiang = (ImageView) findViewById(R.id.choujiang);
        et_price = (EditText) findViewById(R.id.et_price);
        tv_customize = (TextView) findViewById(R.id.tv_customize);
        tv_prepaidNotice = (TextView) findViewById(R.id.tv_prepaidNotice);
        tv_total_price = findViewById(R.id.tv_total_price);
        tv_price = findViewById(R.id.tv_price);
        tvTopTitle = findViewById(R.id.tv_top_title);
        tvCenterTitle = findViewById(R.id.tv_center_title);
        rl_rooView = findViewById(R.id.rl_rooView);
        loadLayout = findViewById(R.id.loadLayout);
        tv_lackMoney = findViewById(R.id.tv_lackMoney);
        rl_lackMoneyArea = findViewById(R.id.rl_lackMoneyArea);
        wrap0 = (FlowLayout) findViewById(R.id.wrap0);
        tvHouse = findViewById(R.id.tv_house);
        ll_first_model = findViewById(R.id.ll_first_model);
        itemContainer = findViewById(R.id.item_container);

        findViewById(R.id.tv_twoCode).setOnClickListener(this);
        rl_rooView.setOnClickListener(this);
        // Must run before the arrears request below, which reads houseId. It also starts the
        // receivables and project requests.
        initData();
        // Switches from month tiles to a free amount. It shows the amount field, clears the tile
        // selection and resets the custom tile's label. It relies on mSelectHelper, which exists
        // only after showFirstModel has run.
        tv_customize.setOnClickListener(new View.OnClickListener() {//自定义预存
            @Override
            public void onClick(View v) {
                tv_customize.setVisibility(View.GONE);
                et_layout.setVisibility(View.VISIBLE);
                mSelectHelper.setUnselect(-1);
                last = "";
                ((TextView) wrap0.getChildAt(wrap0.getChildCount() - 1).findViewById(R.id.text)).setText("自定义月数");
            }
        });
        // The base watcher trims the text to two decimals and rejects leading zeros. The override
        // then recomputes totals on every change, including the nested changes the trimming
        // causes.
        et_price.addTextChangedListener(new MoneyTextWatcher(et_price) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                calcTotalMoney();
            }
        });
        // Setting the filter array replaces any filters already on the field, so the 10-character
        // limit is the only one.
        et_price.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        // A reload repeats the receivables and project requests from initData; the activities
        // status is not requested again.
        loadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getDiscount();
                checkProjectIsNewsee();

            }
        });

        loadLayout.setStatus(4);
        llTop = findViewById(R.id.ll_top);
        viewFlipper = findViewById(R.id.vf);
        // Runs for 10000 ms with 1000 ms ticks. Only onFinish does work, so the timer acts as a
        // 10-second delay before the next commission fetch.
        myCount = new MyCount(10000, 1000);
        getRemainingCommission();
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewSeePrepaidSelectActivity.this, CommissionDetailActivity.class);
                startActivity(intent);
            }
        });
        choujiang.setOnClickListener(this);
        // Uses a local map so the arrears request does not disturb the shared field that the order
        // and receivables calls reuse.
        SortedMap<String, String> map = new TreeMap<String, String>();
        map.put("houseId", houseId);
        map.put("projectId", projectId);
        orderPresenter.getArrearage(map);

    }

    /**
     * Copies the intent extras into fields; any of them may be null. It sets the initial labels
     * and fires the receivables, project and activities requests.
     */
    private void initData() {
        Intent intent = getIntent();
        projectName = intent.getStringExtra("projectName");
        dataId = intent.getStringExtra("dataId");
        projectId = intent.getStringExtra("projectId");
        houseId = intent.getStringExtra("houseId");
        houseType = intent.getStringExtra("houseType");
        address = intent.getStringExtra("address");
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
        overYearMoney = intent.getStringExtra("overYearMoney");
        // Both labels start from the arrears. For example, lackMoney "120.50" shows "¥120.50" in
        // each until a prepay choice updates the total; an empty value shows "¥0.00".
        tv_lackMoney.setText(TextUtils.isEmpty(lackMoney) ? "¥0.00" : "¥" + lackMoney);
        tv_total_price.setText(!TextUtils.isEmpty(lackMoney) ? "¥" + lackMoney : "¥0.00");
        rl_lackMoneyArea.setVisibility("2".equals(type) ? View.VISIBLE : View.GONE);
        tvHouse.setText(houseName);
        getDiscount();
        checkProjectIsNewsee();
        presenter.getActivitiesStatus();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    private ImageView choujiang;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_twoCode) {
            payForTwoCode();
        } else if (v.getId() == R.id.choujiang) {
            // Request code 3 is the one onRequestPermissionsResult checks before asking for share
            // data.
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    3);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3) {
            // Only the first result is checked; 0 is PackageManager.PERMISSION_GRANTED. The share
            // data returned by this request arrives in onShare520.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                orderPresenter.getActivitiesShare(new TreeMap<>());
            }
        }
    }

    @Override
    public void onArrearageBean(ArrearageBean bean) {
        View view = findViewById(R.id.acItem);
        if (bean != null) {
            view.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.acCount0)).setText(bean.getOweAmount() + " 元");
            ((TextView) view.findViewById(R.id.acCount1)).setText(bean.getOweSendAmount());
        }
    }

    @Override
    public void onShare520(String url) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choujiang, null, false);
        TextView submit = dialogView.findViewById(R.id.submit);
        TextView share = dialogView.findViewById(R.id.share);
        if (url != null) {
            UiUtils.loadingImage(url, dialogView.findViewById(R.id.choujiang_image), 0);
        }
        dialogView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(url);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                // isSaveing blocks a second save while one is pending. It is set before the
                // asynchronous image load and cleared only in the save callbacks.
                if (isSaveing) {
                    ToastUtils.show(mContext, "图片保存中，请稍候");
                    return;
                }
                Log.i("test", isSaveing + "是否保存中1");
                isSaveing = true;
                // A zero delay posts the work to the next pass of the current thread's looper, so
                // the dialog dismissal is handled first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (url != null) {

                            Glide.with(mContext)
                                    .load(url)
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                            Bitmap bitmap = AndroidUtil.drawableToBitmap(resource);
                                            // Millisecond timestamps keep file names distinct
                                            // between saves.
                                            String filename = System.currentTimeMillis() + ".jpg";
                                            boolean flag = BitmapUtil.saveBitmapToSDCard(mContext, bitmap, com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot(), filename, true);
                                            isSaveing = false;
                                            ToastUtils.show(mContext, flag ? "图片保存成功" : "图片保存失败");
                                        }
                                    });
                        } else {
                            Bitmap bitmap = BitmapUtil.drawableToBitmap(getResources().getDrawable(R.drawable.choujiang_tanchuang));
                            String filename = System.currentTimeMillis() + ".jpg";
                            boolean flag = BitmapUtil.saveBitmapToSDCard(mContext, bitmap, com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot(), filename, true);
                            isSaveing = false;
                            ToastUtils.show(mContext, flag ? "图片保存成功" : "图片保存失败");
                        }
                    }
                }, 0);
            }
        });
        DialogUtil.customView(this, dialogView);
    }

    private ShareDialog shareDialog;
    private String shareUrl;

    /**
     * The dialog and its listener are created only on the first call; the listener shares the url
     * of the latest call. Later calls only toggle the dialog.
     */
    public void share(String url) {
        shareUrl = url;
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, "1");
            shareDialog.setListener(new ShareDialog.IShareClickListener() {
                @Override
                public void result(int index) {
                    final String url = shareUrl;
                    // Waits 1000 ms after a target is picked, then loads the image through Glide's
                    // disk cache, saves it and shares it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (url != null) {
                                Glide.with(mContext)
                                        .load(url)
                                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                Bitmap bitmap = AndroidUtil.drawableToBitmap(resource);
                                                String filename = System.currentTimeMillis() + ".jpg";
                                                String filePath = com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot() + filename;
                                                boolean flag = BitmapUtil.saveBitmapToSDCard(mContext, bitmap, com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot(), filename, true);
                                                if (flag && bitmap != null) {
                                                    // Sharing happens only after a successful save.
                                                    // Indexes 3 and 4 pass the bitmap, 1 and 2 pass the
                                                    // saved file path, and any other index does nothing.
                                                    if (index == 3 || index == 4) {
                                                        ShareUtil.shareToWeChat(mContext, index, bitmap);
                                                    } else if (index == 1 || index == 2) {
                                                        ShareUtil.shareToQQ(mContext, index, filePath);
                                                    }
                                                }
                                            }
                                        });
                            } else {
                                Bitmap bitmap = BitmapUtil.drawableToBitmap2(getResources().getDrawable(R.drawable.choujiang_tanchuang));
                                String filename = System.currentTimeMillis() + ".jpg";
                                String filePath = com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot() + filename;
                                boolean flag = BitmapUtil.saveBitmapToSDCard(mContext, bitmap, com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot(), filename, true);
                                if (flag && bitmap != null) {
                                    if (index == 3 || index == 4) {
                                        ShareUtil.shareToWeChat(mContext, index, bitmap);
                                    } else if (index == 1 || index == 2) {
                                        ShareUtil.shareToQQ(mContext, index, filePath);
                                    }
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

    boolean isSaveing = false;

    /**
     * Posts the share type for dataId and does nothing when dataId is empty. The response is not
     * used.
     */
    public void saveOperatorCountsShareType(int type) {
        if (!TextUtils.isEmpty(dataId)) {
            Map<String, String> params = new HashMap<>();
            params.put("id", dataId);
            params.put("shareType", String.valueOf(type));
            params.put("projectId", userInfo.getLeftOrgId());
            ((PostRequest) OkGo.post(UrlConfig.getTs() + "getOperatorCounts/saveOperatorCounts")
                    .params(params)
            ).execute(new StringCallback() {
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

    /**
     * Clears the shared map and requests receivables by house and project. The result comes back
     * through the getDiscount(List) callback.
     */
    private void getDiscount() {//获取折扣
        map.clear();
        map.put("houseId", houseId);
        map.put("esProjectId", projectId);
        presenter.getReceivablesList(map);
    }

    private void checkProjectIsNewsee() {
        presenter.checkProjectIsNewsee(projectId);
    }

    private SortedMap<String, String> orderParam = new TreeMap<String, String>();

    /**
     * 添加预存订单
     */
    private void addPrepaidOrder(HashMap<String, String> data, String payMode, String payType) {
        showDialog("正在创建订单");
        map.clear();
        tradeNo = "jkwy" + AndroidUtil.getCurrentDate("yyyyMMddHHmmss") + new Random().nextInt(1000);
        map.put("orderNum", tradeNo);
        map.put("ownerName", ownerName);
        map.put("ownerPhone", ownerPhone);
        map.put("houseType", houseType);
        map.put("houseId", houseId);
        map.put("houseName", houseName);
        map.put("createId", userInfo.getUserId());
        map.put("createPhone", userInfo.getMobile());
        map.put("createPerson", userInfo.getName());
        map.put("projectId", userInfo.getLeftOrgId());
        map.put("esProjectId", projectId);
        map.put("projectName", projectName);
        map.put("payModeCode", payMode);
        map.put("payWayCode", payType);
        map.put("address", address);
        map.put("buildId", buildId);
        map.put("buildName", buildName);
        map.put("phoneType", "android");
        // The field holds the numeric code chosen in getPayType, while the payType parameter is
        // the pay way code sent as payWayCode.
        map.put("payType", this.payType);
        //创建订单的参数
        map.put("payAmount", data.get("total"));

        if (this.monthMoney != null) {
            map.put("monthMoney", this.monthMoney);
        }
        if (!TextUtils.isEmpty(data.get("customizeMoney"))) {
            map.put("customizeMoney", data.get("customizeMoney"));
        }

        if (data.get("prestoreMonth") != null) {
            map.put("prestoreMonth", data.get("prestoreMonth"));
        }
        // Writes a normalized "prestoreRebate" into the shared map.
        handlePrestoreRebate(data);
        if (data.get("prestoreMoney") != null) {
            map.put("prestoreMoney", data.get("prestoreMoney"));
        }
        if (firstBean != null) {
            String value = mFeeData.get("prestoreMoneyBefore");
            if (TextUtils.isEmpty(value) || Double.parseDouble(value) <= 0) {
                ToastUtils.show(this, "预存" + firstBean.getChargeItemName() + "金额必须大于0");
                return;
            }
        }
        map.put("prestoreItems", getPrestoreItems().toString());
        map.put("shareType", "2");
        // Kept so that onShowWxDialog and the poster dialog can resend the same parameters.
        mParams = map;
        orderPresenter.createOrder2(map, true);
    }

    /**
     * 底部可收费用集合
     */
    private String getServiceCode() {
        StringBuilder serviceCodes = new StringBuilder();
        if (firstBean != null) {
            serviceCodes.append(firstBean.getServiceCode());
        }
        int childCount = itemContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = itemContainer.getChildAt(i);
                if (view instanceof PrepaidItemView) {
                    NewSeePrepaidBean result = ((PrepaidItemView) view).getResult();
                    if (result != null && result.getAmount() > 0) {
                        if (result.getChildList() != null && result.getChildList().size() > 0) {
                            int size = result.getChildList().size();
                            List<NewSeePrepaidBean.ChildListDTO> childList = result.getChildList();
                            for (int j = 0; j < size; j++) {
                                NewSeePrepaidBean.ChildListDTO bean = childList.get(j);
                                if (bean != null && bean.getAmount() > 0) {
                                    // The comma is added only when something precedes it, so when
                                    // firstBean is null the string starts with the first row's
                                    // code.
                                    if (serviceCodes.length() > 0) {
                                        serviceCodes.append(",");
                                    }
                                    serviceCodes.append(bean.getServiceCode());
                                }
                            }
                        } else {
                            if (serviceCodes.length() > 0) {
                                serviceCodes.append(",");
                            }
                            serviceCodes.append(result.getServiceCode());
                        }
                    }
                }
            }
        }
        return serviceCodes.toString();
    }

    /**
     * Lists the order lines: the main item first, then, for each row with a positive amount, each
     * positive child as its own entry, or the row itself when it has no children.
     * getShowPrestoreItems lists parent rows only.
     */
    private JSONArray getPrestoreItems() {
        JSONArray array = new JSONArray();

        JSONObject fObj = firstModel2JSONObject();
        if (fObj != null) {
            array.put(fObj);
        }

        int childCount = itemContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = itemContainer.getChildAt(i);
                if (view instanceof PrepaidItemView) {
                    NewSeePrepaidBean result = ((PrepaidItemView) view).getResult();
                    if (result != null && result.getAmount() > 0) {
                        if (result.getChildList() != null && result.getChildList().size() > 0) {
                            int size = result.getChildList().size();
                            List<NewSeePrepaidBean.ChildListDTO> childList = result.getChildList();
                            for (int j = 0; j < size; j++) {
                                NewSeePrepaidBean.ChildListDTO bean = childList.get(j);
                                if (bean != null && bean.getAmount() > 0) {
                                    array.put(child2JSONObject(bean));
                                }
                            }
                        } else {
                            array.put(newSeePrepaidBean2JSONObject(result));
                        }
                    }
                }
            }
        }


        return array;
    }

    /**
     * Row-level version of getPrestoreItems, passed to the payment screen for display; children
     * are not expanded.
     */
    private JSONArray getShowPrestoreItems() {
        JSONArray array = new JSONArray();

        JSONObject fObj = firstModel2JSONObject();
        if (fObj != null) {
            array.put(fObj);
        }

        int childCount = itemContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = itemContainer.getChildAt(i);
                if (view instanceof PrepaidItemView) {
                    NewSeePrepaidBean result = ((PrepaidItemView) view).getResult();
                    if (result != null && result.getAmount() > 0) {
                        array.put(newSeePrepaidBean2JSONObject(result));
                    }
                }
            }
        }

        return array;
    }

    /**
     * Reads its amounts, rate, months and discount ("yh") from mFeeData, so it depends on
     * payForTwoCode having set it. The rate is calcTotalMoney's raw value, not the one from
     * handlePrestoreRebate. Without a promotion, the standard id and name are empty strings.
     */
    private JSONObject firstModel2JSONObject() {
        if (firstBean == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("houseId", firstBean.getHouseId());
            object.put("chargeItemId", firstBean.getChargeItemId());
            object.put("chargeItemName", firstBean.getChargeItemName());
            object.put("serviceCode", firstBean.getServiceCode());
            object.put("totalAmount", mFeeData.get("prestoreMoneyBefore"));
            object.put("type", firstBean.getType());
            object.put("discountRate", mFeeData.get("prestoreRebate"));
            object.put("preMonth", mFeeData.get("prestoreMonth"));

            List<NewSeePrepaidBean.PrecinctPromotionDTO.PromotionMonthProportionDTO> standards = new ArrayList<>();
            String standardId = "";
            String standardName = "";
            if (firstBean.getPrecinctPromotion() != null) {
                standardId = firstBean.getPrecinctPromotion().getStandardId();
                standardName = firstBean.getPrecinctPromotion().getStandardName();
                firstBean.getPrecinctPromotion().getPromotionChargeItemIds();
            }
            object.put("standardId", standardId);
            object.put("standardName", standardName);
            object.put("discountAmount", mFeeData.get("yh"));
            return object;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Extra rows carry no discount, so discountAmount is always "0" here and in child2JSONObject.
     */
    private JSONObject newSeePrepaidBean2JSONObject(NewSeePrepaidBean newSeePrepaidBean) {
        JSONObject object = new JSONObject();
        try {
            object.put("houseId", newSeePrepaidBean.getHouseId());
            object.put("chargeItemId", newSeePrepaidBean.getChargeItemId());
            object.put("chargeItemName", newSeePrepaidBean.getChargeItemName());
            object.put("serviceCode", newSeePrepaidBean.getServiceCode());
            object.put("totalAmount", newSeePrepaidBean.getAmount());
            object.put("type", newSeePrepaidBean.getType());
            object.put("discountAmount", "0");
            return object;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private JSONObject child2JSONObject(NewSeePrepaidBean.ChildListDTO child) {
        JSONObject object = new JSONObject();
        try {
            object.put("houseId", child.getHouseId());
            object.put("chargeItemId", child.getChargeItemId());
            object.put("chargeItemName", child.getChargeItemName());
            object.put("serviceCode", child.getServiceCode());
            object.put("totalAmount", child.getAmount());
            object.put("type", child.getType());
            object.put("discountAmount", "0");
            return object;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Normalizes the rate: null, empty or "0" becomes "1". A decimal ending in zeros loses them
     * and is padded back to two decimals. For example "0.800" becomes "0.8" and then "0.80", and
     * "1.0" becomes "1." and then "1.00". "0.85" does not end in zero and stays unchanged.
     */
    private void handlePrestoreRebate(HashMap<String, String> data) {
        String value = data.get("prestoreRebate");
        if (value != null) {
            if (TextUtils.isEmpty(value) || value.equals("0")) {
                map.put("prestoreRebate", "1");
            } else {
                if (value.contains(".") && value.endsWith("0")) {
                    while (value.endsWith("0")) {
                        value = value.substring(0, value.length() - 1);
                    }
                    while (value.indexOf(".") > value.length() - 3) {
                        value = value + "0";
                    }
                }
                map.put("prestoreRebate", value);
            }
        } else {
            map.put("prestoreRebate", "1");
        }

    }

    /**
     * Multiplies the amount by the rate and rounds half up to two decimals, treating a zero rate
     * as 1. For example, rate "0.88" and amount "123.45" give 108.636, which becomes "108.64".
     * BigDecimal throws NumberFormatException on non-numeric text.
     */
    public static String computeDiscount(String value, String value2) {
        BigDecimal bigDecimal = new BigDecimal(value);
        if (bigDecimal.doubleValue() == 0) {
            bigDecimal = new BigDecimal(1);
        }
        BigDecimal bigDecimal2 = new BigDecimal(value2);
        return bigDecimal2.multiply(bigDecimal).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Parameters of the last order built, reused by the share flows.
     */
    SortedMap<String, String> mParams = new TreeMap<>();

    /**
     * Same as addPrepaidOrder, but it also sends the arrears details, the arrears total and
     * overYearMoney, so the order pays both the debt and the prepayment.
     */
    private void prepaidPayment(HashMap<String, String> data, String payMode, String payType) {
        showDialog("正在创建订单");
        map.clear();
        tradeNo = "jkwy" + AndroidUtil.getCurrentDate("yyyyMMddHHmmss") + new Random().nextInt(1000);
        map.put("orderNum", tradeNo);
        map.put("ownerName", ownerName);
        map.put("ownerPhone", ownerPhone);
        map.put("houseType", houseType);
        map.put("houseId", houseId);
        map.put("houseName", houseName);
        map.put("createId", userInfo.getUserId());
        map.put("createPhone", userInfo.getMobile());
        map.put("createPerson", userInfo.getName());
        map.put("projectId", userInfo.getLeftOrgId());
        map.put("esProjectId", projectId);
        map.put("projectName", projectName);
        map.put("payModeCode", payMode);
        map.put("payWayCode", payType);
        map.put("address", address);
        map.put("buildId", buildId);
        map.put("buildName", buildName);
        map.put("phoneType", "android");
        map.put("payType", this.payType);
        //创建订单的参数
        map.put("arrearsInfo", feeInfo);
        Log.i("--md--", String.valueOf(lackMoney));
        map.put("moneyTotal", lackMoney);
        map.put("overYearMoney", overYearMoney);
        map.put("payAmount", data.get("total"));

        if (this.monthMoney != null) {
            map.put("monthMoney", this.monthMoney);
        }

        if (data.get("prestoreMonth") != null) {
            map.put("prestoreMonth", data.get("prestoreMonth"));
        }
        if (!TextUtils.isEmpty(data.get("customizeMoney"))) {
            map.put("customizeMoney", data.get("customizeMoney"));
        }
        handlePrestoreRebate(data);
        if (data.get("prestoreMoney") != null) {
            map.put("prestoreMoney", data.get("prestoreMoney"));
        }
        if (firstBean != null) {
            String value = mFeeData.get("prestoreMoneyBefore");
            if (TextUtils.isEmpty(value) || Double.parseDouble(value) <= 0) {
                ToastUtils.show(this, "预存" + firstBean.getChargeItemName() + "金额必须大于0");
                return;
            }
        }
        map.put("prestoreItems", getPrestoreItems().toString());
        map.put("shareType", "2");
        mParams = map;
        L.ee("mParams2 = " + mParams.toString());
        orderPresenter.createOrder2(map, true);
    }

    /**
     * 预存二维码支付
     */
    private void payForTwoCode() {
        try {
            HashMap<String, String> result = calcTotalMoney();
            if (result.containsKey("prestoreMoney")) {
                // The key is present only when a tile or amount was chosen. With nothing chosen
                // this check is skipped, and the main-item check below rejects the request because
                // prestoreMoneyBefore is missing.
                if (Double.valueOf(result.get("prestoreMoney")) <= 0) {
                    new MaterialDialog.Builder(mContext)
                            .title("提示")
                            .content("预存合计金额必须大于0")
                            .positiveText("确认")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).show();
                    return;
                }
            }

            mFeeData = result;
            if (firstBean != null) {
                String value = mFeeData.get("prestoreMoneyBefore");
                if (TextUtils.isEmpty(value) || Double.parseDouble(value) <= 0) {
                    ToastUtils.show(this, "预存" + firstBean.getChargeItemName() + "金额必须大于0");
                    return;
                }
            }
            if (result.get("prepaidMoney") == null || Double.parseDouble(result.get("prepaidMoney").toString()) <= 0) {
                ToastUtil.toast(this, "预存金额必须大于0");
                return;
            }

            SortedMap<String, String> map = new TreeMap<String, String>();
            map.put("projectId", this.selfProjectId);
            if (result.get("prestoreMoney") != null) {
                map.put("prestoreMoney", result.get("prestoreMoney"));
            }
            if (result.get("parkingFee") != null) {
                map.put("parkingFee", result.get("parkingFee"));
            }
            if (result.get("commonalityFee") != null) {
                map.put("commonalityFee", result.get("commonalityFee"));
            }
            if (!TextUtils.isEmpty(lackMoney)) {
                map.put("moneyTotal", lackMoney);
            }

            // The server gets the comma list of service codes from getServiceCode.
            map.put("serviceCodes", getServiceCode());
            orderPresenter.getPayType(map);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toast(NewSeePrepaidSelectActivity.this, "请重新选择月份 ");
        }
    }

    @Override
    public void getDiscount(List<NewSeePrepaidBean> discountList) {
        loadLayout.setStatus(0);
        if (discountList == null || discountList.size() == 0) {
            ToastUtil.toast(this, "收费标准配置有误!");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    NewSeePrepaidSelectActivity.this.finish();
                }
            }, 2000);
            loadLayout.setStatus(2);
            loadLayout.setErrorText("收费标准配置有误!");
            return;
        }
        List<NewSeePrepaidBean> other = new ArrayList<>();
        for (NewSeePrepaidBean item : discountList) {
            if (item != null && "1".equals(item.getType())) {
                firstBean = item;
            } else {
                if (item != null) {
                    other.add(item);
                }
            }
        }
        // Fallback when no item has type "1": the first item whose type is not "0" becomes
        // firstBean and is removed from other. For example, types "2", "3", "0" leave firstBean
        // as "2" and other as ["3", "0"].
        if (firstBean == null) {
            for (NewSeePrepaidBean item : discountList) {
                if (item != null && !"0".equals(item.getType())) {
                    firstBean = item;
                    other.remove(firstBean);
                    break;
                }
            }
        }
        showFirstModel(firstBean);
        for (int i = itemContainer.getChildCount() - 1; i >= 0; i--) {
            if (itemContainer.getChildAt(i) instanceof PrepaidItemView) {
                itemContainer.removeViewAt(i);
            }
        }
        if (other.size() > 0) {
            itemContainer.setVisibility(View.VISIBLE);
            for (NewSeePrepaidBean item : other) {
                if (item != null) {
                    // Each extra item becomes a full-width, wrap-height row; -1 and -2 are
                    // MATCH_PARENT and WRAP_CONTENT. Editing any row recomputes the totals.
                    PrepaidItemView prepaidItemView = new PrepaidItemView(this);
                    prepaidItemView.setData(item);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
                    itemContainer.addView(prepaidItemView, layoutParams);
                    prepaidItemView.setInputListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            calcTotalMoney();
                        }
                    });
                }
            }
        }
    }

    /**
     * Shows the main item's section, validates its price and builds the tiles: the sorted month
     * tiers followed by the custom tile. It then wires SelectHelper so that every selection change
     * recomputes the totals.
     */
    private void showFirstModel(NewSeePrepaidBean bean) {
        if (bean == null) {
            ll_first_model.setVisibility(View.GONE);
            return;
        }
        ll_first_model.setVisibility(View.VISIBLE);
        tvTopTitle.setText(bean.getChargeItemName());
        // Adds the "预存" prefix unless the name already starts with it; an empty name gives an
        // empty title.
        String title = !TextUtils.isEmpty(bean.getChargeItemName()) ? bean.getChargeItemName().startsWith("预存") ? bean.getChargeItemName() : "预存" + bean.getChargeItemName() : "";
        monthMoney = bean.getPrice();
        // monthMoney is set before this check. An empty or non-positive price shows the error and
        // closes the screen after 2 s.
        if (TextUtils.isEmpty(bean.getPrice()) || Double.valueOf(monthMoney) <= 0) {
            ToastUtil.toast(this, "收费标准配置有误!");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    NewSeePrepaidSelectActivity.this.finish();
                }
            }, 2000);
            loadLayout.setStatus(2);
            loadLayout.setErrorText("收费标准配置有误!");
            return;
        }
        tvCenterTitle.setText(title);
        tv_price.setText(String.format("（单价：%s元/月）", monthMoney));

        // When the promotion has no month tiers, four default tiers are attached to the bean, so
        // there are always preset tiles.
        if (bean.getPrecinctPromotion() == null || bean.getPrecinctPromotion().getPromotionMonthProportion() == null || bean.getPrecinctPromotion().getPromotionMonthProportion().size() == 0) {
            List<NewSeePrepaidBean.PrecinctPromotionDTO.PromotionMonthProportionDTO> months = new ArrayList<>();
            months.add(new NewSeePrepaidBean.PrecinctPromotionDTO.PromotionMonthProportionDTO(1, 3));
            months.add(new NewSeePrepaidBean.PrecinctPromotionDTO.PromotionMonthProportionDTO(1, 6));
            months.add(new NewSeePrepaidBean.PrecinctPromotionDTO.PromotionMonthProportionDTO(1, 9));
            months.add(new NewSeePrepaidBean.PrecinctPromotionDTO.PromotionMonthProportionDTO(1, 12));
            if (bean.getPrecinctPromotion() == null) {
                bean.setPrecinctPromotion(new NewSeePrepaidBean.PrecinctPromotionDTO());
            }
            bean.getPrecinctPromotion().setPromotionMonthProportion(months);
        }

        wrap0.setVisibility(View.VISIBLE);
        mList.clear();
        List<PropertyBean> newList = new ArrayList<>();
        int size = bean == null || bean.getPrecinctPromotion() == null || bean.getPrecinctPromotion().getPromotionMonthProportion() == null ? 0 : bean.getPrecinctPromotion().getPromotionMonthProportion().size();
        for (int i = 0; i < size; i++) {
            // Insertion sort by month. Each tier goes before the first existing tier with an equal
            // or larger month, or at the end. For example, 12, 3, 6 gives [12], then [3, 12], then
            // [3, 6, 12].
            int size1 = newList.size();
            String month = String.valueOf(bean.getPrecinctPromotion().getPromotionMonthProportion().get(i).getMonth());
            BigDecimal bd = BigDecimal.valueOf(bean.getPrecinctPromotion().getPromotionMonthProportion().get(i).getProportion());
            String proportion = bd.toPlainString();
            PropertyBean propertyBean = new PropertyBean(month, proportion, "0");
            if (size1 > 0) {
                // 按月数升序插入
                for (int j = 0; j < size1; j++) {
                    PropertyBean oldBean = newList.get(j);
                    if (oldBean != null && !TextUtils.isEmpty(oldBean.getMonth()) && !TextUtils.isEmpty(propertyBean.getMonth())) {
                        int thisMonth = Integer.parseInt(propertyBean.getMonth());
                        int oldMonth = Integer.parseInt(oldBean.getMonth());
                        if (oldMonth >= thisMonth) {
                            newList.add(j, propertyBean);
                            break;
                        } else if (j == size1 - 1) {
                            newList.add(propertyBean);
                        }
                    }
                }
            } else if (size1 == 0) {
                newList.add(propertyBean);
            }
        }
        mList.addAll(newList);
        PropertyBean p = new PropertyBean();
        p.setMonth(null);
        mList.add(p);
        wrap0.removeAllViews();
        // Three tiles per row. For example, on a 1080 px screen at density 3, 50dp is 150 px, so
        // each tile is (1080 - 150) / 3 - 1 = 309 px wide. The middle column gets 10dp margins on
        // both sides.
        int w = (UiUtils.getScreenWidth(this) - UiUtils.dp2px(this, 50)) / 3 - 1;
        int h = UiUtils.dp2px(this, 70);
        for (int i = 0; i < mList.size(); i++) {
            PropertyBean bean1 = mList.get(i);
            View view = getLayoutInflater().inflate(R.layout.item_prepaid_month, null);
            EditText month = view.findViewById(R.id.month);
            TextView text = view.findViewById(R.id.text);
            if (bean1.getMonth() == null) {
                month.setVisibility(View.GONE);
                text.setText("自定义月数");
            } else {
                // Both branches hide the month EditText; only the text label shows the month
                // count, and calcTotalMoney reads the count back from it.
                month.setVisibility(View.GONE);
                text.setText(bean1.getMonth() + "个月");
            }

            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(w, h);
            if (i % 3 == 1) {
                params.leftMargin = params.rightMargin = UiUtils.dp2px(this, 10);
            }
            params.bottomMargin = UiUtils.dp2px(this, 10);
            wrap0.addView(view, params);
        }
        // The tiles were added in mList order, so SelectHelper indexes line up with mList indexes.
        mSelectHelper = new SelectHelper(true, true);
        mSelectHelper.quickAddItem(wrap0);
        mSelectHelper.onSelectListener(new SelectHelper.SelectListener() {
            @Override
            public void onSelect(int position, View view) {
                // Any tile selection leaves custom-amount mode. Clearing the amount field also
                // triggers a recalculation through its watcher.
                tv_customize.setVisibility(View.VISIBLE);
                et_layout.setVisibility(View.GONE);

                et_price.setText("");
                // For the custom tile, the dialog is prefilled with last and accepts at most 3
                // digits. Empty input resets the label. A count below 1 only shows a toast. A
                // parse error or cancel clears the selection.
                if (position == mList.size() - 1) {

                    new MaterialDialog.Builder(mContext)
                            .title("请输入预存月数")
                            .input(null, last, true, new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {


                                }
                            })
                            .inputType(InputType.TYPE_CLASS_NUMBER)
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    String text = dialog.getInputEditText().getText().toString();
                                    if (TextUtils.isEmpty(text)) {
                                        last = text;
                                        TextView textView = view.findViewById(R.id.text);
                                        textView.setText("自定义月数");
                                    } else {
                                        try {
                                            int month = Integer.parseInt(text);
                                            if (month < 1) {
                                                ToastUtil.toast(mContext, "至少输入1个月");
                                            } else {
                                                last = text;
                                                TextView textView = view.findViewById(R.id.text);
                                                textView.setText(month + "个月");
                                                // The month count is read back from this label, so
                                                // it must be set before recalculating.
                                                calcTotalMoney();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            mSelectHelper.setUnselect(-1);
                                            ToastUtil.toast(mContext, "请正确填写预存月数");
                                        }
                                    }
                                }
                            })
                            .negativeText("取消")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    mSelectHelper.setUnselect(-1);
                                }
                            })
                            .show().getInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3) {
                    }});
                } else {
                    last = "";
                    TextView textView = wrap0.getChildAt(wrap0.getChildCount() - 1).findViewById(R.id.text);
                    textView.setText("自定义月数");
                }
                // For the custom tile this runs while the dialog is still open, so it uses
                // whatever text the label holds at that moment.
                calcTotalMoney();
            }

            @Override
            public void onUnselect(int position, View view) {
                calcTotalMoney();
                last = "";
                TextView textView = wrap0.getChildAt(wrap0.getChildCount() - 1).findViewById(R.id.text);
                textView.setText("自定义月数");
            }
        });
    }


    @Override
    public void onError(int code, String message) {
        loadLayout.setStatus(2);
        loadLayout.setErrorText(message);
        ToastUtil.toast(this, message);
        if (!TextUtils.isEmpty(message)) {
            if (message.contains("配置")) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NewSeePrepaidSelectActivity.this.finish();
                    }
                }, 2000);
            }
        }
    }

    /**
     * Works out the main item from one of three sources: the custom tile, a preset tile, or the
     * free amount field. It updates the labels and returns a map with "prestoreMonth",
     * "prestoreRebate", "prestoreMoney", "prestoreMoneyBefore", "yh", "prepaidMoney" and "total".
     * For example, a price of 100 and a 6-month tile at 0.95 give 600 before and 570.00 after the
     * discount, and "yh" is 30.00.
     */
    private HashMap<String, String> calcTotalMoney() {
        HashMap<String, String> map = new HashMap<>();
        double totalMoney = 0;
        double prepaidTotal = 0;
        if (mSelectHelper != null) {
            int selectIndex = mSelectHelper.getSingleIndex();
            double prestoreMoneyBefore = 0;
            double prestoreMoney = 0;
            if (selectIndex != -1) {
                // The tier is the highest preset month not above the entered count; the loop stops
                // at the first larger tier because mList is sorted. With tiers 3, 6 and 12, an
                // entry of 8 uses the 6-month rate, and an entry of 2 uses rate 1.
                if (selectIndex == mList.size() - 1) {//自定义月数
                    TextView textView = wrap0.getChildAt(selectIndex).findViewById(R.id.text);
                    String value = textView.getText().toString();
                    if (value.contains("个月")) {
                        String month = value.replace("个月", "");
                        int monthNum = Integer.parseInt(month);
                        String total = CalcUtils.multiply(Double.valueOf(monthMoney), (double) monthNum);

                        prestoreMoneyBefore = Double.parseDouble(total);
                        PropertyBean last = null;
                        for (int i = 0; i < mList.size() - 1; i++) {
                            PropertyBean bean = mList.get(i);
                            if (monthNum < Integer.parseInt(bean.getMonth())) {
                                break;
                            } else {
                                last = bean;
                            }
                        }
                        map.put("prestoreMonth", String.valueOf(monthNum));
                        if (last != null) {
                            if (last.getDiscountRate() == null) {
                                map.put("prestoreRebate", "1");
                            } else {
                                map.put("prestoreRebate", last.getDiscountRate());
                            }

                            String m = computeDiscount(map.get("prestoreRebate"), total);
                            prestoreMoney = Double.parseDouble(m);
                        } else {
                            map.put("prestoreRebate", "1");
                            prestoreMoney = prestoreMoneyBefore;
                        }
                        map.put("prestoreMoney", UiUtils.formatNumber(prestoreMoney, 2));
                        map.put("prestoreMoneyBefore", UiUtils.formatNumber(prestoreMoneyBefore, 2));
                        // The notice appears only for a real discount, a rate that is neither 1
                        // nor 0, and shows CalcUtils.getDiscount's value to two decimals.
                        if (Double.parseDouble(map.get("prestoreRebate")) != 1 && Double.parseDouble(map.get("prestoreRebate")) != 0) {
                            tv_prepaidNotice.setVisibility(View.VISIBLE);
                            String value2 = CalcUtils.getDiscount(map.get("prestoreRebate"));
                            tv_prepaidNotice.setText("*预存" + monthNum + "个月可享受" + UiUtils.formatNumber(Double.parseDouble(value2), 2) + "折优惠");
                        } else {
                            tv_prepaidNotice.setVisibility(View.GONE);
                        }
                    }
                } else {
                    PropertyBean bean = mList.get(selectIndex);
                    String money = CalcUtils.multiply(Double.valueOf(monthMoney), Double.valueOf(bean.getMonth()));

                    String discount2 = computeDiscount(bean.getDiscountRate() == null ? "1" : bean.getDiscountRate(), money);
                    prestoreMoneyBefore = Double.parseDouble(money);
                    prestoreMoney = Double.parseDouble(discount2);
                    map.put("prestoreMonth", bean.getMonth());
                    if (bean.getDiscountRate() == null) {
                        map.put("prestoreRebate", "1");
                    } else {
                        map.put("prestoreRebate", bean.getDiscountRate());
                    }
                    map.put("prestoreMoney", UiUtils.formatNumber(prestoreMoney, 2));
                    map.put("prestoreMoneyBefore", UiUtils.formatNumber(prestoreMoneyBefore, 2));
                    if (Double.parseDouble(map.get("prestoreRebate")) != 1 && Double.parseDouble(map.get("prestoreRebate")) != 0) {
                        tv_prepaidNotice.setVisibility(View.VISIBLE);
                        String value2 = CalcUtils.getDiscount(map.get("prestoreRebate"));
                        tv_prepaidNotice.setText("*预存" + bean.getMonth() + "个月可享受" + UiUtils.formatNumber(Double.parseDouble(value2), 2) + "折优惠");
                    } else {
                        tv_prepaidNotice.setVisibility(View.GONE);
                    }
                }
            } else {

                // The month count is derived from the amount and decides the tier, while the
                // discount is applied to the typed amount itself. For example, 650 at a price of
                // 100 gives 6 months after intValue truncation.
                int customize = 0;
                if (!TextUtils.isEmpty(et_price.getText().toString()) && Double.valueOf(et_price.getText().toString()) > 0) {
                    if (Double.valueOf(monthMoney) != 0) {
                        customize = MathUtil.divideDwon(Double.valueOf(et_price.getText().toString()), Double.valueOf(monthMoney)).intValue();
                    }
                    String value = et_price.getText().toString();
                    prestoreMoneyBefore = Double.parseDouble(value);
                    PropertyBean last = null;
                    for (int i = 0; i < mList.size() - 1; i++) {
                        PropertyBean bean = mList.get(i);
                        if (customize < Integer.parseInt(bean.getMonth())) {
                            break;
                        } else {
                            last = bean;
                        }
                    }
                    map.put("prestoreMonth", String.valueOf(customize));
                    if (last != null) {
                        if (last.getDiscountRate() == null) {
                            map.put("prestoreRebate", "1");
                        } else {
                            map.put("prestoreRebate", last.getDiscountRate());
                        }

                        String m = computeDiscount(map.get("prestoreRebate"), value);
                        prestoreMoney = Double.parseDouble(m);
                    } else {
                        map.put("prestoreRebate", "1");
                        prestoreMoney = prestoreMoneyBefore;
                    }
                    map.put("prestoreMoney", UiUtils.formatNumber(prestoreMoney, 2));
                    map.put("prestoreMoneyBefore", UiUtils.formatNumber(prestoreMoneyBefore, 2));
                    map.put("customizeMoney", et_price.getText().toString());
                } else {
                    // With no amount there are no prestore keys, only rate "1".
                    map.put("prestoreRebate", "1");
                }
                if (Double.parseDouble(map.get("prestoreRebate")) != 1 && Double.parseDouble(map.get("prestoreRebate")) != 0) {
                    tv_prepaidNotice.setVisibility(View.VISIBLE);
                    String value2 = CalcUtils.getDiscount(map.get("prestoreRebate"));
                    tv_prepaidNotice.setText("*预存" + customize + "个月可享受" + UiUtils.formatNumber(Double.parseDouble(value2), 2) + "折优惠");
                } else {
                    tv_prepaidNotice.setVisibility(View.GONE);
                }
            }

            ((TextView) findViewById(R.id.count0)).setText("¥" + UiUtils.formatNumberMust(prestoreMoney, 2));
            ((TextView) findViewById(R.id.discount)).setText(String.format("已优惠%s元", UiUtils.formatNumberMust(prestoreMoneyBefore - prestoreMoney, 2)));
            map.put("yh", UiUtils.formatNumberMust(prestoreMoneyBefore - prestoreMoney, 2));

            // Only the main item's discounted amount is added. The extra rows are added below
            // whether or not tiles exist.
            prepaidTotal += prestoreMoney;

        }
        int childCount = itemContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = itemContainer.getChildAt(i);
                if (view instanceof PrepaidItemView) {
                    prepaidTotal += ((PrepaidItemView) view).getAmount();
                }
            }
        }
        // "prepaidMoney" excludes the arrears, and "total" adds them. Arrears text that cannot be
        // parsed is ignored.
        map.put("prepaidMoney", UiUtils.formatNumberMust(prepaidTotal, 2));
        totalMoney += prepaidTotal;

        try {
            if (!TextUtils.isEmpty(lackMoney)) {
                totalMoney += Double.parseDouble(lackMoney);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        map.put("total", UiUtils.formatNumber(totalMoney, 2));
        tv_total_price.setText("¥" + UiUtils.formatNumberMust(totalMoney, 2));
        return map;
    }


    @Override
    public void getPayType(PayTypeBean object) {
        if (object != null && object.getListData() != null && object.getListData().size() != 0) {
            callPhoneWindows = new CustomPopWindows(NewSeePrepaidSelectActivity.this, true);
            callPhoneWindows.setContentView(View.inflate(NewSeePrepaidSelectActivity.this, R.layout.dialogwindows3, null));
            View view2 = callPhoneWindows.getContentView();
            RecyclerView rv = view2.findViewById(R.id.rv_pay_type);
            rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            payTypeAdapter = new BaseQuickAdapter<PayTypeBean.TypeBean, BaseViewHolder>(R.layout.item_pay_type) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, PayTypeBean.TypeBean typeBean) {
                    View view = baseViewHolder.itemView;
                    TextView pay_name = view.findViewById(R.id.pay_name);
                    pay_name.setText(typeBean != null && "HP".equals(typeBean.getPayWayCode()) ? typeBean.getPayModeName() : typeBean.getPayWayName());
                    pay_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only a total of exactly "0" is rejected; arrears of "0" alone
                            // still order the prepayment.
                            if (TextUtils.equals("0", mFeeData.get("total"))) {
                                ToastUtil.toast(NewSeePrepaidSelectActivity.this, "该房屋没有欠费信息");
                                callPhoneWindows.dismiss();
                                return;
                            }
                            // Converts the pay way code into the numeric payType; "HP" is split by
                            // mode code, and unknown codes fall back to "2". For "HP" with any
                            // other mode code, payType keeps its previous value.
                            switch (typeBean.getPayWayCode()) {
                                case "WP":
                                    payType = "1";
                                    break;
                                case "AP":
                                    payType = "2";
                                    break;
                                case "UP":
                                    payType = "3";
                                    break;
                                case "NC":
                                    payType = "4";
                                    break;
                                case "HP":
                                    if ("HP010".equals(typeBean.getPayModeCode())) {
                                        payType = "5";
                                    } else if ("HP021".equals(typeBean.getPayModeCode())) {
                                        payType = "6";
                                    }
                                    break;
                                default:
                                    payType = "2";
                                    break;
                            }
                            if (callPhoneWindows != null) {
                                callPhoneWindows.dismiss();
                            }
                            if (TextUtils.equals("1", type)) {
                                addPrepaidOrder(mFeeData, typeBean.getPayModeCode(), typeBean.getPayWayCode());
                            } else {
                                prepaidPayment(mFeeData, typeBean.getPayModeCode(), typeBean.getPayWayCode());
                            }
                        }
                    });
                }
            };
            rv.setAdapter(payTypeAdapter);
            payTypeAdapter.setNewData(object.getListData());
            TextView cancel = view2.findViewById(R.id.cancel);
            callPhoneWindows.showAtLocation(rl_rooView, Gravity.BOTTOM, 0, 0);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callPhoneWindows != null) {
                        callPhoneWindows.dismiss();
                    }
                }
            });
        } else {
            ToastUtil.toast(this, "请先申请开通线上支付");
        }
    }

    @Override
    public void createOrderSuccess(final NewOrderBean object) {
        dimissDialog();
        Log.e("createOrder", "createOrderSuccess================================================>");
        Intent intent = new Intent(this, NewSeeTwoCodePayActivity.class);
        intent.putExtra("money", CalcUtils.multiply(Double.valueOf(mFeeData.get("total")), 100.00, 0, RoundingMode.HALF_UP));
        intent.putExtra("moneyText", mFeeData.get("total"));
        intent.putExtra("lackMoney", TextUtils.isEmpty(lackMoney) ? "" : lackMoney);
        intent.putExtra("tradeNo", tradeNo);
        intent.putExtra("projectId", projectId);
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
        intent.putExtra("chargeId", object.getChargeId());
        intent.putExtra("businessType", type);
        intent.putExtra("data", mFeeData);
        intent.putExtra("newOrderBean", object);
        intent.putExtra("prestoreItems", getShowPrestoreItems().toString());
        if (!TextUtils.isEmpty(mFeeData.get("prestoreMonth"))) {
            if (Double.valueOf(mFeeData.get("prestoreMonth")) > 0) {
                intent.putExtra("notice", showPrepaidText(mFeeData));
            }
        }
        intent.putExtra("dataId", dataId);
        if (!TextUtils.isEmpty(mFeeData.get("commonalityFee"))) {
            if (!mFeeData.get("commonalityFee").equals("0")) {
                intent.putExtra("commonalityFee", 1);
            }
        }
        if (!TextUtils.isEmpty(mFeeData.get("parkingFee"))) {
            if (!mFeeData.get("parkingFee").equals("0")) {
                intent.putExtra("parkingFee", 1);
            }
        }
        if (!TextUtils.isEmpty(mFeeData.get("prestoreMoney"))) {
            if (!mFeeData.get("prestoreMoney").equals("0")) {
                intent.putExtra("prestoreMoney", 1);
            }
        }
        intent.putExtra("notice", showPrepaidText(mFeeData));

        intent.putExtra("channel", TextUtils.equals(payType, "1") ? "WX_NATIVE" : "ALI_QRCODE");
        startActivity(intent);
    }

    @Override
    public void createShareMini(NewOrderBean object) {
        dimissDialog();
        String desc = String.format("您的%s房屋有一笔待缴物业账单", houseName);
        if (shareType == 1) {
            ShareWxDialog.sharePayMini(mContext, object.getRes(), desc);
        } else if (shareType == 2) {
            String newPath = ShareQiyeWxUtils.getNewPath(object.getRes());
            ShareQiyeWxUtils.shareQiyiMini(mContext, newPath, desc);
        }
    }

    private int shareType = 1;

    @Override
    public void onShowWxDialog(boolean isShow) {
        L.ee("收到弹窗消息");
        ShareWxDialog dialog = new ShareWxDialog(this, mContext);
        dialog.setListener(channel -> {
            dialog.dismiss();
            if (channel == 1) {
                shareType = 1;
                orderPresenter.createNewOrderV3(mParams);
            } else if (channel == 2) {
                orderPresenter.createBusinessOrderCode(mParams);
            } else if (channel == 3) {
                shareType = 2;
                orderPresenter.createNewOrderV3(mParams);
            }
        });
        dialog.show();
    }

    @Override
    public void createBusinessOrderCodeResult(NewOrderBean object) {
        L.ee("点击微信，收到回调，createBusinessOrderCodeResult " + object.toString());
        showHaibaoDialog(object.getMiniCode(), object.getRes());
    }

    /**
     * Handles the poster actions. 1 reports success and shares the bitmap. 2 and 4 report success,
     * save after the storage permission is granted, then share the file through different helpers.
     * 3 only saves and reports nothing.
     */
    private void showHaibaoDialog(String qrCode, String res) {
        ShareHaiBaoDialog shareHaiBaoDialog = new ShareHaiBaoDialog(mContext, qrCode, houseName, projectName);
        shareHaiBaoDialog.setListener((index, bmp, path) -> {
            L.ee("点击了分享" + index);
            switch (index) {
                case 1:
                    orderPresenter.createBusinessOrderCodeSuccess(mParams, res);
                    ShareUtil.shareToWeChat(this, 3, bmp);
                    break;
                case 2:
                    orderPresenter.createBusinessOrderCodeSuccess(mParams, res);
                    new RxPermissions(mContext).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    String filePath = FileUtils.getImgSavePath();
                                    boolean result = www.jinke.com.library.utils.BitmapUtil.saveBitmapToLocal(mContext, bmp, filePath);
                                    if (result) {
                                        ShareUtil.shareToWeChat(this, 1, filePath);
                                    }
                                } else {
                                    ToastUtil.toast(mContext, "请授予存储权限后再试");
                                }
                            });
                    break;
                case 3:
                    new RxPermissions(mContext).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    boolean result = www.jinke.com.library.utils.BitmapUtil.saveBitmapToLocal(mContext, bmp, FileUtils.getImgSavePath());
                                    if (result) {
                                        ToastUtil.toast(mContext, "保存成功");
                                    } else {
                                        ToastUtil.toast(mContext, "保存失败");
                                    }
                                } else {
                                    ToastUtil.toast(mContext, "请授予存储权限后再试");
                                }
                            });
                    break;
                case 4:
                    orderPresenter.createBusinessOrderCodeSuccess(mParams, res);
                    new RxPermissions(mContext).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    String filePath = FileUtils.getImgSavePath();
                                    boolean result = www.jinke.com.library.utils.BitmapUtil.saveBitmapToLocal(mContext, bmp, filePath);
                                    if (result) {
                                        QiyeWxShareUtil.share(this, filePath);
                                    }
                                } else {
                                    ToastUtil.toast(mContext, "请授予存储权限后再试");
                                }
                            });
                    break;
            }
        });
        shareHaiBaoDialog.show();
    }

    @Override
    public void onError(String code, String errMsg) {
        try {
            ToastUtils.show(this, errMsg);
            if (!TextUtils.isEmpty(errMsg)) {
                if (errMsg.contains("配置")) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NewSeePrepaidSelectActivity.this.finish();
                        }
                    }, 2000);
                }
            }
            if (TextUtils.equals(code, "1005")) {
                LoginHitDialog.errorState(NewSeePrepaidSelectActivity.this, code);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    /**
     * Uses the amount wording when "customizeMoney" is present and the months wording otherwise.
     * Text appears only when the discount value is strictly between 0 and 10; in every other case
     * the result is an empty string.
     */
    private String showPrepaidText(HashMap<String, String> data) {
        String prepaidText = "";
        if (data.containsKey("customizeMoney")) {
            String value = CalcUtils.getDiscount(data.get("prestoreRebate"));
            try {
                value = UiUtils.formatNumber(Double.parseDouble(value), 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Double.parseDouble(value) > 0 && Double.parseDouble(value) < 10) {
                prepaidText = "预存" + UiUtils.formatNumberMust(Double.parseDouble(data.get("prestoreMoney")), 2) + "元，已为您节省" + data.get("yh") + "元";
            }
        } else if (data.get("prestoreMonth") != null) {
            String value = CalcUtils.getDiscount(data.get("prestoreRebate"));
            try {
                value = UiUtils.formatNumber(Double.parseDouble(value), 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Double.parseDouble(value) > 0 && Double.parseDouble(value) < 10) {
                prepaidText = "预存" + data.get("prestoreMonth") + "个月," + "已为您节省" + data.get("yh") + "元";
            }
        }
        return prepaidText;
    }

    @Override
    protected void onDestroy() {
        // The order presenter is detached before the base class is torn down, so its later
        // callbacks do not reach this activity.
        if (orderPresenter != null) {
            orderPresenter.dettach();
        }
        super.onDestroy();
    }

    @Override
    public void onCheckProjectIsNewsee(boolean isNewsee) {

    }

    @Override
    public void getActivitiesStatus(boolean isActive) {

    }


    /**
     * Keeps money input well formed. It trims digits past the allowed decimals, turns a lone "."
     * into "0.", and reduces text such as "05" to "0". Each setText fires the watcher again, and
     * the loop ends once the text passes all three checks.
     */
    public class MoneyTextWatcher implements TextWatcher {
        private EditText editText;
        private int digits = 2;

        public MoneyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        public MoneyTextWatcher setDigits(int digits) {
            this.digits = digits;
            return this;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.toString().contains(".")) {
                // With digits 2, "12.345" has 3 characters after the dot, so it is cut to the
                // first 5 characters, "12.34", and the cursor moves to the end.
                if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + digits + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                // A leading zero may only be followed by a dot; "0.5" is kept, while "07" becomes
                // "0".
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Posts the project and user with a signature header built from the same parameters. A
     * positive commission shows the banner, builds or updates the flipper text and starts the
     * timer; an empty or non-positive value hides the banner. A local UserInfo is read fresh here.
     */
    public void getRemainingCommission() {

        SortedMap<String, String> params = new TreeMap<>();
        UserInfo userInfo = CommonlyUtils.getUserInfo(mContext);
        params.put("projectId", userInfo.getLeftOrgId());
        params.put("userId", userInfo.getUserId());
        ((PostRequest) OkGo.post(UrlConfig.getBuilding() + "withdrawController/getRemainingCommission")
                .headers("signature", UiUtils.getAppSign(params)))
                .params(params)
                .execute(new GlobalAppCallBack2(MoneyBean.class, false) {
                    @Override
                    public void onSuccess(Object response) {
                        MoneyBean result = (MoneyBean) response;
                        if (result != null && !TextUtils.isEmpty(result.remainingCommission)) {
                            if (Double.parseDouble(result.remainingCommission) > 0) {
                                llTop.setVisibility(View.VISIBLE);
                                if (tv == null) {
                                    bindVf("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(result.remainingCommission) + "元,大家赶快行动吧");
                                } else {
                                    tv.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(result.remainingCommission) + "元,大家赶快行动吧");
                                    tv1.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(result.remainingCommission) + "元,大家赶快行动吧");
                                }
                                if (myCount != null) {
                                    if (!isPaused) {
                                        myCount.start();
                                    }
                                } else {
                                    myCount = new MyCount(10000, 1000);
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
     * Because onFinish fetches again and a positive result restarts the timer, the banner
     * refreshes about every 10 s until onPause cancels it.
     */
    public class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            getRemainingCommission();

        }
    }

    /**
     * Two identical pages give the flipper something to alternate between. Stopping it and
     * removing the old pages first keeps repeated calls from piling up pages.
     */
    private void bindVf(String message) {
        viewFlipper.removeAllViews();
        viewFlipper.stopFlipping();
        View view = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv = view.findViewById(R.id.tv_money);
        tv.setText(message);
        viewFlipper.addView(view);
        View view1 = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv1 = view1.findViewById(R.id.tv_money);
        tv1.setText(message);
        viewFlipper.addView(view1);
        viewFlipper.startFlipping();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        // This fetch also restarts the timer that onPause cancelled, as long as the commission is
        // still positive.
        getRemainingCommission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        if (myCount != null) {
            myCount.cancel();
        }
    }

}
