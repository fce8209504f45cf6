/*
 * Builds a property-fee prepayment for one house, chosen as a number of months from a
 * server-supplied grid or as a free amount, plus parking fees, a shared fee and any arrears, and
 * hands it to a QR-code pay screen. Startup chains the requests: the monthly fee standard arrives
 * in getMonthMoney, which only then asks for the month options that getDiscount(GetPrepaidBean)
 * turns into the selectable grid. Every input change runs calcTotalMoney, which reads the grid,
 * the text fields and the parking views and returns a string map of amounts. payForTwoCode freezes
 * that map in mFeeData and fetches payment types; a tapped type builds the order request in the
 * shared map, and NewOrderPresenter creates the order. The order callbacks then open the pay
 * activity with the frozen amounts. Around this, a lottery dialog saves or shares an image, and a
 * banner shows the remaining prize pool, refreshed by a 10-second timer between onResume and
 * onPause.
 */
package com.bradedex.housekeeper.housemanger.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.google.gson.Gson;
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
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.NewTwoCodePayActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.TwoCodePayActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.ui.widget.ParkingView;
import com.bradedex.housekeeper.housemanger.util.DialogUtil;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.housemanger.util.SelectHelper;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.housemanger.view.NewOrderView;
import com.bradedex.housekeeper.housemanger.view.PrepaidSelectView;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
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
import www.jinke.com.library.utils.LoginHitDialog;
import www.jinke.com.library.utils.ShareUtil;
import www.jinke.com.library.utils.ToastUtils;
import www.jinke.com.library.utils.sortlist.BitmapUtil;
import www.jinke.com.library.widget.CustomPopWindows;
import www.jinke.com.library.widget.ShareDialog;
import www.jinke.com.library.widget.ShareWxDialog;

/**
 * Implements both view interfaces, so callbacks from PrepaidSelectPresenter and from the manually
 * attached NewOrderPresenter all land on this one instance.
 */
public class NewPrepaidSelectActivity  extends BaseActivity<PrepaidSelectView, PrepaidSelectPresenter> implements PrepaidSelectView, View.OnClickListener, NewOrderView {

    private TextView tv_price;
    private TextView tv_total_price;
    /**
     * Filled from the launching Intent in initData; any extra the caller did not supply stays null
     * and is put into the request maps as null.
     */
    private String houseId,houseName,selfProjectId,ownerName,ownerPhone,address,buildId,buildName;
    /**
     * type comes from the Intent: "1" routes order creation to addPrepaidOrder, any other value to
     * prepaidPayment, and "2" also shows the arrears row. lackMoney is the arrears amount that
     * every total includes, and feeInfo is sent as arrearsInfo.
     */
    private String houseType,dataId,projectId,projectName,sessionid,lackMoney,feeInfo,type;
    private String overYearMoney;
    private LoadingLayout loadLayout;
    /**
     * Month options sorted ascending by month, followed by one sentinel whose month is null for
     * the custom-month cell; index k here matches child k of wrap0, which calcTotalMoney and the
     * select listener rely on.
     */
    private List<GetPrepaidBean.ListDatasBean.PropertyBean> mList = new ArrayList<>();
    /**
     * One request map shared by getDiscount, addPrepaidOrder and prepaidPayment; each clears it
     * and fills it before calling its presenter, so no entries carry over from an earlier request.
     */
    private SortedMap<String, String> map = new TreeMap<>();
    private FlowLayout wrap0;
    /**
     * Created in getDiscount(GetPrepaidBean) once the grid exists; while it is null,
     * calcTotalMoney leaves the prepaid part out and sums only the fees and arrears.
     */
    private SelectHelper mSelectHelper;
    /**
     * Last accepted custom month count as text, used to prefill the month dialog; reset to ""
     * whenever a fixed cell, the free amount field or an unselect takes over.
     */
    private String last;
    private NewOrderPresenter orderPresenter;
    private BaseQuickAdapter<PayTypeBean.TypeBean,
            BaseViewHolder> payTypeAdapter;
    /**
     * Numeric payment code chosen in the pay-type popup; sent as payType in the order and used to
     * pick the QR channel for the pay screen.
     */
    private String payType;
    /**
     * Order number regenerated on every order attempt and passed to the pay screen along with the
     * amounts.
     */
    private String tradeNo;
    /**
     * Monthly property fee; set only by getMonthMoney when it is positive, and every prepaid
     * amount is computed as a multiple of it.
     */
    private String monthMoney;
    private View rl_rooView;
    private CustomPopWindows callPhoneWindows;
    /**
     * calcTotalMoney result captured in payForTwoCode; the pay-type click and both order success
     * callbacks read this copy, not a fresh calculation.
     */
    private HashMap<String, String> mFeeData;
    private TextView tv_lackMoney;
    private View rl_lackMoneyArea;
    private EditText carInput,gtInput;
    private LinearLayout carContainer;
    private TextView tvFeeTitle;
    private LinearLayout carNewSeeContainer;
    private LinearLayout et_layout;
    private EditText et_price;
    private TextView tv_customize;
    private ImageView choujiang;
    private TextView tv_prepaidNotice;
    private ShareDialog shareDialog;
    private String shareUrl;
    /**
     * True while an image save is running, so repeated taps on the save button only show a waiting
     * toast.
     */
    boolean isSaveing=false;

    /**
     * 剩余奖金池提示条
     */
    private LinearLayout llTop;
    private ViewFlipper viewFlipper;
    /**
     * 10-second timer whose finish re-fetches the remaining prize pool; restarted after each
     * successful fetch and cancelled in onPause.
     */
    private MyCount myCount;
    private boolean isPaused;

    @Override
    public PrepaidSelectPresenter initPresenter() {
        // The order presenter is created and attached here by hand, beside the
        // PrepaidSelectPresenter returned to the base class, and is detached again in onDestroy.
        orderPresenter = new NewOrderPresenter();
        orderPresenter.attach(this);
        return new PrepaidSelectPresenter(this);
    }


    @Override
    protected int getContentViewId() {
        return com.bradedex.housekeeper.housemanger.R.layout.activity_prepaid_select;
    }

    @Override
    protected void initView() {
        // Binds views and starts the first requests through initData, then installs the amount
        // watchers; the month grid appears later, when the fee standard and month option responses
        // arrive.
        showBackwardView("",true);

        choujiang=findViewById(com.bradedex.housekeeper.housemanger.R.id.choujiang);
        et_layout=findViewById(com.bradedex.housekeeper.housemanger.R.id.et_layout);
        et_price=findViewById(com.bradedex.housekeeper.housemanger.R.id.et_price);
        tv_customize=findViewById(com.bradedex.housekeeper.housemanger.R.id.tv_customize);
        tv_prepaidNotice=findViewById(com.bradedex.housekeeper.housemanger.R.id.tv_prepaidNotice);
        tv_total_price=findViewById(com.bradedex.housekeeper.housemanger.R.id.tv_total_price);
        tv_price=findViewById(com.bradedex.housekeeper.housemanger.R.id.tv_price);
        rl_rooView = findViewById(com.bradedex.housekeeper.housemanger.R.id.rl_rooView);
        loadLayout = findViewById(com.bradedex.housekeeper.housemanger.R.id.loadLayout);
        tv_lackMoney = findViewById(com.bradedex.housekeeper.housemanger.R.id.tv_lackMoney);
        rl_lackMoneyArea = findViewById(com.bradedex.housekeeper.housemanger.R.id.rl_lackMoneyArea);
        carInput=findViewById(com.bradedex.housekeeper.housemanger.R.id.carInput);
        gtInput=findViewById(com.bradedex.housekeeper.housemanger.R.id.gtInput);

        wrap0 = (FlowLayout) findViewById(com.bradedex.housekeeper.housemanger.R.id.wrap0);
        carContainer=findViewById(com.bradedex.housekeeper.housemanger.R.id.car_container);
        tvFeeTitle=findViewById(com.bradedex.housekeeper.housemanger.R.id.fee_title);
        carNewSeeContainer=findViewById(com.bradedex.housekeeper.housemanger.R.id.car_newsee_container);

        findViewById(com.bradedex.housekeeper.housemanger.R.id.tv_twoCode).setOnClickListener(this);
        rl_rooView.setOnClickListener(this);

        // Must run before the arrears request at the end of this method, because it fills houseId
        // and projectId from the Intent.
        initData();
        // Each money field first trims its text to two decimals in the base watcher and then
        // recomputes every amount, so the summary always follows the current text.
        carInput.addTextChangedListener(new MoneyTextWatcher(carInput){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                calcTotalMoney();
            }
        });
        gtInput.addTextChangedListener(new MoneyTextWatcher(gtInput){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                calcTotalMoney();
            }
        });

        tv_customize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to a free amount clears the grid selection and restores the custom
                // cell label, so calcTotalMoney takes its no-selection branch and reads et_price.
                tv_customize.setVisibility(View.GONE);
                et_layout.setVisibility(View.VISIBLE);
                mSelectHelper.setUnselect(-1);
                last = "";
                ((TextView) wrap0.getChildAt(wrap0.getChildCount() - 1).findViewById(com.bradedex.housekeeper.housemanger.R.id.text)).setText("自定月数");
            }
        });
        et_price.addTextChangedListener(new MoneyTextWatcher(et_price){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                calcTotalMoney();
            }
        });
        // Caps the free amount at 10 characters, decimal point included.
        et_price.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
        loadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload repeats the two requests initData starts: the fee standard and the newsee
                // check.
                getDiscount(0);
                checkProjectIsNewsee();
            }
        });
        // Stays in the loading state until getDiscount(GetPrepaidBean), getMonthMoney or onError
        // sets another one.
        loadLayout.setStatus(LoadingLayout.Loading);

        //剩余奖金池
        llTop = (LinearLayout)findViewById(R.id.ll_top);
        // Prize pool banner: fetched now, fetched again each time MyCount finishes, and a tap
        // opens the commission detail screen.
        viewFlipper = (ViewFlipper)findViewById( R.id.vf);
        myCount = new MyCount(10000,1000);
        getRemainingCommission();
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewPrepaidSelectActivity.this, CommissionDetailActivity.class);
                startActivity(intent);
            }
        });
        // Uses its own local map rather than the shared field, so the field's later clears cannot
        // touch this request.
        SortedMap<String, String> map  = new TreeMap<>();
        map.put("houseId",houseId);
        map.put("projectId",projectId);
        orderPresenter.getArrearage(map);
    }

    private void initData() {
        // Reads the house, owner, project and arrears data from the Intent into the fields every
        // request and the pay screen use.
        Intent intent = getIntent();
        projectName = intent.getStringExtra("projectName");//项目名
        dataId = intent.getStringExtra("dataId");//dataId
        projectId = intent.getStringExtra("projectId");//项目id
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
        overYearMoney=intent.getStringExtra("overYearMoney");
        // Empty lackMoney shows ¥0.00 for both arrears and total; a present value seeds the total
        // before any month is chosen, matching what calcTotalMoney adds later.
        tv_lackMoney.setText(TextUtils.isEmpty(lackMoney) ? "¥0.00" : "¥" + lackMoney);
        tv_total_price.setText(!TextUtils.isEmpty(lackMoney) ? "¥" + lackMoney : "¥0.00");
        // The arrears row is shown only for type "2"; for other types lackMoney still feeds the
        // total in calcTotalMoney.
        rl_lackMoneyArea.setVisibility("2".equals(type) ? View.VISIBLE : View.GONE);
        setTitle(houseName);
        getDiscount(0);
        checkProjectIsNewsee();
        choujiang.setOnClickListener(this);
        presenter.getActivitiesStatus();
    }
    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The QR-code button starts the payment flow through payForTwoCode; the lottery icon first
        // asks for storage read and write permissions, since the save and share paths write image
        // files to the SD card root.
        if(v.getId()==com.bradedex.housekeeper.housemanger.R.id.tv_twoCode){
            payForTwoCode();//两层码支付
        }else if(v.getId()==com.bradedex.housekeeper.housemanger.R.id.choujiang){
            PermissionChecker.requestPermissions(
                    NewPrepaidSelectActivity.this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },3);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 3 from the lottery icon is handled, and only the first result is
        // checked; on grant the share data request goes out with an empty map.
        switch (requestCode) {
            case 3: {
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    orderPresenter.getActivitiesShare(new TreeMap<>());
                }
            }
        }
    }
    @Override
    public void onArrearageBean(ArrearageBean arrearageBean) {
        // A null bean leaves the arrears item as the layout declares it; otherwise it is made
        // visible with the owed amount in yuan and the second figure as returned.
        View inflate = findViewById(R.id.acItem);
        if (arrearageBean!=null){
            inflate.setVisibility(View.VISIBLE);
            ((TextView)inflate.findViewById(R.id.acCount0)).setText(arrearageBean.getOweAmount()+" 元");
            ((TextView)inflate.findViewById(R.id.acCount1)).setText(arrearageBean.getOweSendAmount());
        }
    }

    @Override
    public void onShare520(String url) {
        // Shows the lottery dialog; a null url keeps the layout's own image, and both the save and
        // share paths then use the bundled choujiang_tanchuang drawable instead.
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_choujiang, null);
        TextView submit = view1.findViewById(R.id.submit);
        TextView share = view1.findViewById(R.id.share);
        if (url != null) {
            UiUtils.loadingImage(url, (ImageView) view1.findViewById(R.id.choujiang_image),0);
        }
        view1.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Refuses a second save while one is running; the dialog is already dismissed, so
                // the toast is the only feedback.
                if (isSaveing){
                    ToastUtils.show(NewPrepaidSelectActivity.this,"图片保存中，请稍候");
                    return;
                }
                Log.i("test",isSaveing+"是否保存中1");
                isSaveing =true;
                // Posting with zero delay moves the save to a later turn of this thread's looper,
                // after the click handling and dialog dismissal return.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (url != null) {
                            // Glide may serve the image from its disk cache; the file is named
                            // after the current time in milliseconds plus .jpg, written under the
                            // SD card root, and isSaveing is cleared after the write returns or the load fails.
                            Glide.with(mContext).load(url).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    Bitmap bitmap = AndroidUtil.drawableToBitmap(resource);
                                    String name = System.currentTimeMillis() + ".jpg";
                                    boolean bool = BitmapUtil.saveBitmapToSDCard(NewPrepaidSelectActivity.this, bitmap, com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot(), name, true);
                                    isSaveing =false;
                                    ToastUtils.show(NewPrepaidSelectActivity.this,bool?"图片保存成功":"图片保存失败");
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    isSaveing =false;
                                    ToastUtils.show(NewPrepaidSelectActivity.this,"图片保存失败");
                                }
                            });
                        } else {
                            Resources res=getResources();
                            // Fallback when no url was given: the bundled drawable is converted
                            // and saved the same way.
                            Bitmap bitmap = BitmapUtil.drawableToBitmap(res.getDrawable(R.drawable.choujiang_tanchuang));
                            String name = System.currentTimeMillis() + ".jpg";
                            boolean bool = BitmapUtil.saveBitmapToSDCard(NewPrepaidSelectActivity.this, bitmap, com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot(), name, true);
                            isSaveing =false;
                            ToastUtils.show(NewPrepaidSelectActivity.this,bool?"图片保存成功":"图片保存失败");
                        }
                    }
                },0);

            }
        });
        DialogUtil.customView(this, view1);
    }

    public void share(String url){
        // The dialog and its result listener are built on the first call only, and later calls
        // reuse them; each call toggles the dialog between shown and dismissed.
        shareUrl = url;
        if (shareDialog==null){
            shareDialog = new ShareDialog(this,"1");
            shareDialog.setListener(new ShareDialog.IShareClickListener() {
                @Override
                public void result(int status) {
                    final String url = shareUrl;
                    // After a platform is picked, the image is saved one second later and shared
                    // only when the save succeeded: status 3 or 4 sends the bitmap to WeChat, 1 or
                    // 2 sends the saved file path to QQ, any other status does nothing.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (url != null) {
                                Glide.with(mContext).load(url).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        Bitmap bitmap = AndroidUtil.drawableToBitmap(resource);
                                        String name = System.currentTimeMillis() + ".jpg";
                                        // Full path of the file written on the next line, root
                                        // plus the timestamp name, used for the QQ share, which
                                        // takes a path rather than a bitmap.
                                        String sdCardRoot = com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot()+name;
                                        boolean bool = BitmapUtil.saveBitmapToSDCard(NewPrepaidSelectActivity.this, bitmap, com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot(), name, true);
                                        if ( bool && bitmap != null) {
                                            if (status==3||status==4) {
                                                ShareUtil.shareToWeChat(NewPrepaidSelectActivity.this, status, bitmap);
                                            } else if (status == 1 || status == 2) {
                                                ShareUtil.shareToQQ(NewPrepaidSelectActivity.this, status, sdCardRoot);
                                            }
                                        }
                                    }
                                });
                            } else {
                                Resources res=getResources();
                                // The fallback share path converts the bundled drawable with
                                // drawableToBitmap2, unlike the save path.
                                Bitmap bitmap = BitmapUtil.drawableToBitmap2(res.getDrawable(R.drawable.choujiang_tanchuang));
                                String name = System.currentTimeMillis() + ".jpg";
                                String sdCardRoot = com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot()+name;
                                boolean bool = BitmapUtil.saveBitmapToSDCard(NewPrepaidSelectActivity.this, bitmap, com.bradedex.housekeeper.housemanger.util.AndroidUtil.getSDCardRoot(), name, true);
                                if (bool&&bitmap != null) {
                                    if (status==3||status==4) {
                                        ShareUtil.shareToWeChat(NewPrepaidSelectActivity.this, status, bitmap);
                                    } else if (status == 1 || status == 2) {
                                        ShareUtil.shareToQQ(NewPrepaidSelectActivity.this, status, sdCardRoot);
                                    }
                                }
                            }
                        }
                    },1000);
                }
            });
        }
        if (shareDialog.isShowing()){
            shareDialog.dismiss();
        }else {
            shareDialog.show();
        }
    }

    private void getDiscount(int sign) {

        // Sign 0 asks for the monthly fee standard; sign 1 asks for the month options with
        // esProjectId added. getMonthMoney issues sign 1 only after a valid fee, so the options
        // are requested once monthMoney is known. Any other sign just clears the map.
        map.clear();
        map.put("houseId", houseId);
        if (sign == 0){
            presenter.getMoneyByHouseId(map);
        }else if (sign == 1){
            map.put("esProjectId",projectId);
            presenter.getReceivablesList(map);
        }
    }

    private void checkProjectIsNewsee() {
        presenter.checkProjectIsNewsee(projectId);
    }

    @Override
    public void onCheckProjectIsNewsee(boolean isNewSee) {
        // Newsee projects replace the single car fee field with one ParkingView per parking space,
        // loaded by fetchParkingList; calcTotalMoney sums whichever of the two is visible.
        if (isNewSee) {//是newsee项目
            carInput.setVisibility(View.GONE);
            carNewSeeContainer.setVisibility(View.VISIBLE);
            fetchParkingList();

        } else {
            carInput.setVisibility(View.VISIBLE);
            carNewSeeContainer.setVisibility(View.GONE);
        }
    }

    private void fetchParkingList() {
        presenter.fetchParkingList(houseId);
    }

    @Override
    public void bindParkingList(List<ParkingBean> list) {
        // Rebuilds the per-space views from scratch, each with its own amount watcher, so a
        // repeated response does not stack duplicates.
        carNewSeeContainer.removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0, n = list.size(); i < n; i++) {
                ParkingBean bean = list.get(i);
                if (bean != null) {
                    ParkingView parkingView = createParkingView();
                    parkingView.setParkingBean(bean);
                    parkingView.getEditText().addTextChangedListener(new MoneyTextWatcher(parkingView.getEditText()) {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            super.onTextChanged(s, start, before, count);
                            calcTotalMoney();
                        }
                    });
                    carNewSeeContainer.addView(parkingView);
                }
            }
            tvFeeTitle.setText("预存车位费+公摊费");
        } else {
            // An empty or null list hides the whole car container, which also drops parking from
            // calcTotalMoney, and retitles the section to the shared fee only.
            carContainer.setVisibility(View.GONE);
            tvFeeTitle.setText("预存公摊费");
        }
    }

    private ParkingView createParkingView() {
        ParkingView parkingView = new ParkingView(this);
        // Full width and wrapped height so the views stack down the container.
        parkingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return parkingView;
    }

    private void addPrepaidOrder(HashMap<String, String> mData, String payModeCode, String payWayCode) {

        // Used for type "1": builds the order in the shared map from the Intent data, the
        // logged-in user and the frozen fee map, then asks NewOrderPresenter to create it.
        showDialog("正在创建订单");
        map.clear();
        // Order number is "jkwy", the current time as yyyyMMddHHmmss, then a random number from 0
        // to 999 without zero padding, so the suffix has one to three digits.
        tradeNo = "jkwy" + AndroidUtil.getCurrentDate("yyyyMMddHHmmss") + new Random().nextInt(1000);
        map.put("orderNum", tradeNo);
        map.put("ownerName", ownerName);
        map.put("ownerPhone", ownerPhone);
        map.put("houseType", houseType);
        map.put("houseId", houseId);
        map.put("houseName", houseName);
        map.put("createId", userInfo.getUserId());
        map.put("createPhone", userInfo.getMobile());
        map.put("createPerson", userInfo.getUserName());
        // projectId is the user's own organization id, while esProjectId carries the project id
        // from the Intent.
        map.put("projectId", userInfo.getLeftOrgId());
        map.put("esProjectId", projectId);
        map.put("projectName",projectName);
        map.put("payModeCode", payModeCode);
        map.put("payWayCode", payWayCode);
        map.put("address",address);
        map.put("buildId",buildId);
        map.put("buildName",buildName);
        map.put("phoneType","android");
        map.put("payType", payType);
        // payAmount is the grand total, which already includes lackMoney because calcTotalMoney
        // adds it.
        map.put("payAmount", mData.get("total"));
        map.put("monthMoney",monthMoney);
        // customizeMoney is present only when the amount came from the free amount field.
        if (!TextUtils.isEmpty(mData.get("customizeMoney"))) {
            map.put("customizeMoney", mData.get("customizeMoney"));
        }
        if (mData.get("prestoreMonth") != null) {
            map.put("prestoreMonth", mData.get("prestoreMonth"));
        }

        // Writes the normalized rebate into the shared map, so it must run after the clear at the
        // top.
        handlePrestoreRebate(mData);

        if (mData.get("prestoreMoney") != null) {
            map.put("prestoreMoney", mData.get("prestoreMoney"));
        }
        if (mData.get("parkingFee") != null) {
            map.put("parkingFee", mData.get("parkingFee"));
        }
        if (mData.get("commonalityFee") != null) {
            map.put("commonalityFee", mData.get("commonalityFee"));
        }
        // newCarInfo exists only for newsee projects, where it holds the JSON list of spaces with
        // a positive amount.
        if (mData.containsKey("newCarInfo")) {
            map.put("newCarInfo", mData.get("newCarInfo"));
        }
        map.put("shareType", "2");
        orderPresenter.createOrder(map, false);
    }

    private void handlePrestoreRebate(HashMap<String, String> mData) {
        // Normalizes the rebate before sending it. Null, empty or "0" become "1"; values without a
        // dot, or with a dot that do not end in 0, pass unchanged. Otherwise trailing zeros are
        // stripped and zeros re-added until two digits follow the dot, e.g. "0.950" → "0.95",
        // "0.900" → "0.9" → "0.90", "1.00" → "1." → "1.00".
        String rebate = mData.get("prestoreRebate");
        if (rebate != null) {
            if (TextUtils.isEmpty(rebate) || rebate.equals("0")) {
                map.put("prestoreRebate", "1");
            } else {
                if (rebate.contains(".")) {
                    if (rebate.endsWith("0")) {
                        while (rebate.endsWith("0")) {
                            rebate = rebate.substring(0, rebate.length() - 1);
                        }
                        // The dot index exceeds length − 3 while fewer than two digits follow it:
                        // for "0.9" 1 > 0 adds a zero, and for "0.90" 1 > 1 stops.
                        while (rebate.indexOf(".") > rebate.length() - 3) {
                            rebate += "0";
                        }
                    }
                }
                map.put("prestoreRebate", rebate);
            }
        } else {
            map.put("prestoreRebate", "1");
        }
    }

    private void prepaidPayment(final HashMap<String, String> mData, final String paymentId, final String payStyle){

        // Used for every type other than "1": the same fields as addPrepaidOrder plus the arrears
        // data, with feeInfo as arrearsInfo, lackMoney as moneyTotal, and overYearMoney.
        showDialog("正在创建订单");
        map.clear();
        tradeNo = "jkwy" + AndroidUtil.getCurrentDate("yyyyMMddHHmmss") + new Random().nextInt(1000);
        map.put("orderNum",tradeNo);
        map.put("ownerName",ownerName);
        map.put("ownerPhone",ownerPhone);
        map.put("houseType",houseType);
        map.put("houseId",houseId);
        map.put("houseName",houseName);
        map.put("createId",userInfo.getUserId());
        map.put("createPhone",userInfo.getMobile());
        map.put("createPerson",userInfo.getUserName());
        map.put("projectId",userInfo.getLeftOrgId());
        map.put("esProjectId",projectId);
        map.put("projectName",projectName);
        map.put("payModeCode",paymentId);
        map.put("payWayCode",payStyle);
        map.put("address",address);
        map.put("buildId",buildId);
        map.put("buildName",buildName);
        map.put("phoneType","android");
        map.put("payType",payType);
        map.put("arrearsInfo",feeInfo);
        Log.i("--md--",lackMoney);
        map.put("moneyTotal", lackMoney);
        map.put("overYearMoney", overYearMoney);
        map.put("payAmount", mData.get("total"));
        map.put("monthMoney",monthMoney);
        if (mData.get("prestoreMonth") != null) {
            map.put("prestoreMonth", mData.get("prestoreMonth"));
        }
        if (!TextUtils.isEmpty(mData.get("customizeMoney"))) {
            map.put("customizeMoney", mData.get("customizeMoney"));
        }

        handlePrestoreRebate(mData);

        if (mData.get("prestoreMoney") != null) {
            map.put("prestoreMoney", mData.get("prestoreMoney"));
        }
        if (mData.get("parkingFee") != null) {
            map.put("parkingFee", mData.get("parkingFee"));
        }
        if (mData.get("commonalityFee") != null) {
            map.put("commonalityFee", mData.get("commonalityFee"));
        }
        if (mData.containsKey("newCarInfo")) {
            map.put("newCarInfo", mData.get("newCarInfo"));
        }

        map.put("shareType","2");
        orderPresenter.createOrder(map,false);
    }

    private void payForTwoCode(){
        try {
            // Recomputes, validates and freezes the amounts, then only asks for payment types; the
            // order is created after a type is tapped in getPayType. With no month or amount
            // chosen, prestoreMoney is absent, Double.valueOf throws, and the catch shows the
            // reselect-month toast.
            HashMap<String, String> mData = calcTotalMoney();
            // A positive prepayment is required even when arrears or fees alone would give a
            // positive total.
            if(Double.valueOf(mData.get("prestoreMoney"))<=0){
                new MaterialDialog.Builder(mContext)
                        .title("提示")
                        .content("预存合计金额必须大于0")
                        .positiveText("确认")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                return;
            }

            // prepaidMoney combines the prepayment with the parking and shared fees, before
            // arrears.
            if (mData.get("prepaidMoney") == null || Double.parseDouble(mData.get("prepaidMoney").toString()) <= 0) {
                ToastUtil.toast(this, "请选择或输入充值金额");
                return;
            }

            mFeeData = mData;//此mData将先缓存，以备选择支付方式后 再返回使用
            // A local map separate from the shared field, carrying the user's own project id and
            // the fee breakdown for the pay type query.
            SortedMap<String, String> map = new TreeMap<>();
            map.put("projectId", selfProjectId);

            if (mData.get("prestoreMoney") != null) {
                map.put("prestoreMoney", mData.get("prestoreMoney"));
            }
            if (mData.get("parkingFee") != null) {
                map.put("parkingFee", mData.get("parkingFee"));
            }
            if (mData.get("commonalityFee") != null) {
                map.put("commonalityFee", mData.get("commonalityFee"));
            }
            if (!TextUtils.isEmpty(lackMoney)) {
                map.put("moneyTotal", lackMoney);
            }
            orderPresenter.getPayType(map);//获取支付类型

        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.toast(this, "请重新选择月份 ");
        }

    }

    @Override
    public void getMonthMoney(String monthMoney) {
        // An empty or non-positive fee standard sets the error state, shows a toast and closes the
        // screen two seconds later. A valid one is stored before the month options are requested,
        // because calcTotalMoney multiplies by it.
        if (!TextUtils.isEmpty(monthMoney)) {
            if (Double.valueOf(monthMoney) <= 0) {
                ToastUtil.toast(this, "收费标准配置有误!");
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
                loadLayout.setStatus(LoadingLayout.Error);
                loadLayout.setErrorText("收费标准配置有误!");
            } else {
                this.monthMoney = monthMoney;
                tv_price.setText(String.format("（物业费：%s元/月）", monthMoney));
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
            loadLayout.setStatus(LoadingLayout.Error);
            loadLayout.setErrorText("收费标准配置有误!");
        }
    }
    @Override
    public void getDiscount(GetPrepaidBean data) {
        Log.d("TAGTAG", "getDiscount: 1111");
        // Success is set first and replaced by Error when the data is null.
        loadLayout.setStatus(LoadingLayout.Success);
        if (data == null) {
            loadLayout.setStatus(LoadingLayout.Error);
            return;
        }

        // No options from the server falls back to four default cells of 3, 6, 9 and 12 months.
        if (data.getListDatas().getProperty() == null || data.getListDatas().getProperty().isEmpty()) {
            List<GetPrepaidBean.ListDatasBean.PropertyBean> list = new ArrayList<>();
            list.add(new GetPrepaidBean.ListDatasBean.PropertyBean("3", "1","0"));
            list.add(new GetPrepaidBean.ListDatasBean.PropertyBean("6", "1","0"));
            list.add(new GetPrepaidBean.ListDatasBean.PropertyBean("9", "1","0"));
            list.add(new GetPrepaidBean.ListDatasBean.PropertyBean("12", "1","0"));
            data.getListDatas().setProperty(list);
        }

        wrap0.setVisibility(View.VISIBLE);
        mList.clear();
        // Insertion sort: each bean goes before the first copy whose month is equal or larger, or
        // after the last copy. For months 6, 3, 12 the list grows [6], then [3, 6], then [3, 6,
        // 12]; calcTotalMoney's rebate lookup depends on this ascending order.
        List<GetPrepaidBean.ListDatasBean.PropertyBean> copies = new ArrayList<>();
        int size = data.getListDatas().getProperty() == null ? 0 : data.getListDatas().getProperty().size();
        for (int n = 0; n < size; n++) {
            //需要按照月份的大小顺序来排序
            int count = copies.size();
            GetPrepaidBean.ListDatasBean.PropertyBean bean = data.getListDatas().getProperty().get(n);
            if (count > 0 && bean != null) {
                for (int i = 0; i < count; i++) {
                    GetPrepaidBean.ListDatasBean.PropertyBean bean1 = copies.get(i);
                    // Copies or beans with an empty month are passed over in the comparison
                    // instead of being parsed.
                    if (bean1 == null || TextUtils.isEmpty(bean1.getMonth()) || TextUtils.isEmpty(bean.getMonth()))
                        continue;
                    int cnt = Integer.parseInt(bean.getMonth());
                    int cnt2 = Integer.parseInt(bean1.getMonth());
                    if (cnt2 >= cnt) {
                        copies.add(i, bean);
                        break;
                    } else {
                        //比较到最后一个
                        if (i == count - 1) {
                            copies.add(bean);
                        }
                    }
                }
            } else if (count == 0) {
                copies.add(bean);
            }
        }
        mList.addAll(copies);
        Log.d("TAGTAG", "getDiscount: " + mList.size());

        //最后添加一个标志位
        GetPrepaidBean.ListDatasBean.PropertyBean bean = new GetPrepaidBean.ListDatasBean.PropertyBean();
        bean.setMonth(null);
        mList.add(bean);

        wrap0.removeAllViews();
        // Three cells per row after 50dp of spacing, minus one pixel; on a 1080px screen at
        // density 3, (1080 − 150) / 3 − 1 = 309px.
        int itemWidth = (UiUtils.getScreenWidth(this) - UiUtils.dp2px(this, 50)) / 3 - 1;
        int itemHeight = UiUtils.dp2px(this, 70);
        for (int k = 0; k < mList.size(); k++) {
            GetPrepaidBean.ListDatasBean.PropertyBean bean1 = mList.get(k);
            View view = getLayoutInflater().inflate(com.bradedex.housekeeper.housemanger.R.layout.item_prepaid_month, null);
            EditText month = (EditText) view.findViewById(com.bradedex.housekeeper.housemanger.R.id.month);
            TextView text = (TextView) view.findViewById(com.bradedex.housekeeper.housemanger.R.id.text);
            // Both kinds of cell hide the month editor; only the label differs, and calcTotalMoney
            // later parses the custom cell's label.
            if (bean1.getMonth() == null) {
                month.setVisibility(View.GONE);
                text.setText("自定月数");
            } else {
                month.setVisibility(View.GONE);
                text.setText(bean1.getMonth() + "个月");
            }

            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(itemWidth, itemHeight);
            //保证每行垂直方向左右边距一致
            if (k % 3 == 1) {
                layoutParams.leftMargin = layoutParams.rightMargin = UiUtils.dp2px(this, 10);
            }
            layoutParams.bottomMargin = UiUtils.dp2px(this, 10);
            wrap0.addView(view, layoutParams);
        }

        // A new helper is built on every grid rebuild, replacing the previous one and its
        // listener.
        mSelectHelper = new SelectHelper(true, true);
        mSelectHelper.quickAddItem(wrap0);
        mSelectHelper.onSelectListener(new SelectHelper.SelectListener() {
            @Override
            public void onSelect(int position, final View view) {
                // Any cell choice abandons the free amount: the amount field is cleared and
                // hidden.
                tv_customize.setVisibility(View.VISIBLE);
                et_layout.setVisibility(View.GONE);
                et_price.setText("");
                // The custom cell opens a dialog for at most three digits, prefilled with last.
                // Empty input resets the label, a value below 1 only warns, unparsable input
                // clears the selection, and cancel clears it too; only a valid count is written
                // into the label.
                if (position == mList.size() - 1) {
                    new MaterialDialog.Builder(mContext).title("请输入预存月数")
                            .input(null, last, true, new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                }
                            }).inputType(InputType.TYPE_CLASS_NUMBER).positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            String month = dialog.getInputEditText().getText().toString();
                            if (TextUtils.isEmpty(month)) {
                                last = month;
                                ((TextView) view.findViewById(com.bradedex.housekeeper.housemanger.R.id.text)).setText("自定月数");

                            } else {
                                try {
                                    int cnt = Integer.parseInt(month);
                                    if (cnt < 1) {
                                        ToastUtil.toast(mContext, "至少输入1个月");
                                    } else {
                                        last = month;
                                        ((TextView) view.findViewById(com.bradedex.housekeeper.housemanger.R.id.text)).setText(cnt + "个月");
                                        calcTotalMoney();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();

                                    mSelectHelper.setUnselect(-1);
                                    ToastUtil.toast(mContext, "请正确填写预存月数");
                                }

                            }
                        }
                    }).negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mSelectHelper.setUnselect(-1);
                        }
                    }).show().getInputEditText()
                            .setFilters(new InputFilter[]{new InputFilter.LengthFilter(3) {
                            }});
                } else {
                    // A fixed cell resets the custom cell's label, so an old month count is not
                    // read when the custom cell is picked again.
                    last = "";
                    ((TextView) wrap0.getChildAt(wrap0.getChildCount() - 1).findViewById(com.bradedex.housekeeper.housemanger.R.id.text)).setText("自定月数");
                }

                // Runs at once; for the custom cell the dialog is still open, so this pass uses
                // the label as it stands, and a confirmed count recalculates again.
                calcTotalMoney();
            }

            @Override
            public void onUnselect(int position, View view) {
                // With nothing selected the recalculation falls to the free amount branch, after
                // which the custom label is reset.
                calcTotalMoney();
                last = "";
                ((TextView) wrap0.getChildAt(wrap0.getChildCount() - 1).findViewById(com.bradedex.housekeeper.housemanger.R.id.text)).setText("自定月数");
            }
        });
    }

    @Override
    public void addDGJPreSuccess(EmptyBean data) {
        // Opens TwoCodePayActivity with the frozen fee map. money is the total × 100 rounded
        // half-up to no decimals, e.g. "123.45" gives 12345, while moneyText keeps the original
        // string.
        dimissDialog();
        Intent intent = new Intent(NewPrepaidSelectActivity.this, TwoCodePayActivity.class);
        intent.putExtra("money", CalcUtils.multiply(Double.valueOf(mFeeData.get("total")), 100.0, 0, RoundingMode.HALF_UP));
        intent.putExtra("moneyText", mFeeData.get("total"));
        intent.putExtra("lackMoney",TextUtils.isEmpty(lackMoney)?"":lackMoney);
        intent.putExtra("tradeNo", tradeNo);
        intent.putExtra("projectId", projectId);
        intent.putExtra("selfProjectId", CommonlyUtils.getUserInfo(NewPrepaidSelectActivity.this).getLeftOrgId());
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        intent.putExtra("payType", payType);
        intent.putExtra("ownerName", ownerName);
        intent.putExtra("ownerPhone", ownerPhone);
        intent.putExtra("token", sessionid);
        intent.putExtra("buildId", buildId);
        intent.putExtra("buildName", buildName);

        intent.putExtra("house",houseName);
        intent.putExtra("businessType",type);
        intent.putExtra("data",mFeeData);
        intent.putExtra("chargeId",data.getChargeId());
        // prestoreMonth is always set when payForTwoCode passed, since every branch that puts
        // prestoreMoney also puts it.
        if (Double.valueOf(mFeeData.get("prestoreMonth"))>0){
            intent.putExtra("notice", showPrepaidText(mFeeData));
        }
        intent.putExtra("dataId",dataId);
        // Each flag is 1 only when that fee is non-empty and not the literal "0".
        if (!TextUtils.isEmpty(mFeeData.get("commonalityFee"))&&!mFeeData.get("commonalityFee").equals("0")){
            intent.putExtra("commonalityFee", 1);
        }
        if (!TextUtils.isEmpty(mFeeData.get("parkingFee"))&&!mFeeData.get("parkingFee").equals("0")){
            intent.putExtra("parkingFee",1);
        }
        if(!TextUtils.isEmpty(mFeeData.get("prestoreMoney"))&&!mFeeData.get("prestoreMoney").equals("0")){
            intent.putExtra("prestoreMoney",1);
        }
        // notice is put again without the month check, and this later value is what the intent
        // carries.
        intent.putExtra("notice", showPrepaidText(mFeeData));
        // WX_NATIVE for payType "1", ALI_QRCODE for every other type.
        intent.putExtra("channel", TextUtils.equals(payType, "1") ? "WX_NATIVE" : "ALI_QRCODE");
        startActivity(intent);
    }

    @Override
    public void addDGJPreFailed(String errorMsg) {
        dimissDialog();
        ToastUtil.toast(this, errorMsg);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // Request failures switch the loading layout to its error state, which offers the reload
        // path.
        loadLayout.setStatus(LoadingLayout.Error);
        ToastUtil.toast(this, errorMsg);
    }

    private HashMap<String, String> calcTotalMoney() {
        // Recomputes every amount from the UI and returns them as strings. The prepayment comes
        // from a fixed month cell, the custom month cell, or with no selection the free amount;
        // parking and shared fees are added to give prepaidMoney, and arrears last to give total.
        // It also refreshes the discount notice, both subtotal labels and the grand total.
        double total = 0.0;
        HashMap<String, String> item = new HashMap<>();
        if (mSelectHelper != null) {
            // prepaidMoney：折前金额；pm：折后金额
            double prepaidMoney, pm;
            // The local type is the selected cell index, −1 for none, and shadows the type field.
            int type = mSelectHelper.getSingleIndex();
            if (type != -1) {
                // Custom cell: the label "N个月" gives N. The rebate is the last option whose month
                // is not above N; with options 3, 6, 9, 12 and N = 8 it is the 6-month option, and
                // with N = 2 there is none, so no discount applies.
                if (type == mList.size() - 1) {
                    String str = ((TextView) wrap0.getChildAt(type).findViewById(com.bradedex.housekeeper.housemanger.R.id.text)).getText().toString();
                    if (str.contains("个月")) {
                        int month = Integer.parseInt(str.replace("个月", ""));
                        // Undiscounted amount is monthMoney × month from CalcUtils.multiply, e.g.
                        // 100 × 8 gives 800.
                        String money = CalcUtils.multiply(Double.valueOf(monthMoney), Double.valueOf(month));
                        prepaidMoney = Double.parseDouble(money);
                        GetPrepaidBean.ListDatasBean.PropertyBean rebate=null;
                        for (int i = 0; i < mList.size()-1; i++) {
                            GetPrepaidBean.ListDatasBean.PropertyBean bean = mList.get(i);
                            if (month>=Integer.parseInt(bean.getMonth())){
                                rebate=bean;
                            }else{
                                break;
                            }
                        }
                        item.put("prestoreMonth", String.valueOf(month));
                        if (rebate!=null){
                            if (rebate.getDiscountRate()==null) {
                                item.put("prestoreRebate", "1");
                            } else {
                                item.put("prestoreRebate", rebate.getDiscountRate());
                            }
                            pm = Double.parseDouble(computeDiscount(item.get("prestoreRebate"), money));
                        }else{
                            item.put("prestoreRebate","1");
                            pm = prepaidMoney;
                        }
                        item.put("prestoreMoney", UiUtils.formatNumber(pm, 2));
                        Log.e("zq","折扣-----》"+item.get("prestoreRebate"));
                        // A rate of exactly 1 or 0 counts as no discount and hides the notice; any
                        // other rate shows CalcUtils.getDiscount's value to two places.
                        if (Double.parseDouble(item.get("prestoreRebate")) == 1 || Double.parseDouble(item.get("prestoreRebate")) == 0) {
                            tv_prepaidNotice.setVisibility(View.GONE);
                        }else{
                            tv_prepaidNotice.setVisibility(View.VISIBLE);
                            String rate=CalcUtils.getDiscount(item.get("prestoreRebate"));
                            tv_prepaidNotice.setText("*预存"+month+"个月可享受"+ UiUtils.formatNumber(Double.parseDouble(rate),2)+"折优惠");
                        }
                    } else {
                        // The label still shows the custom text, so the amounts are zero and no
                        // prestore keys are set, which payForTwoCode rejects.
                        prepaidMoney = 0.0;
                        pm = 0.0;
                    }

                } else {
                    // Fixed cell: the months and rate come from the option itself. E.g. monthMoney
                    // 100, 6 months, rate 0.9: money 600, computeDiscount gives 600 − 60.00 =
                    // 540.00, and yh becomes 60.00.
                    GetPrepaidBean.ListDatasBean.PropertyBean rebate = mList.get(type);
                    String money = CalcUtils.multiply(Double.valueOf(monthMoney), Double.valueOf(rebate.getMonth()));
                    String discounted = computeDiscount(rebate.getDiscountRate()==null ? "1" : rebate.getDiscountRate(), money);
                    prepaidMoney = Double.parseDouble(money);
                    pm = Double.parseDouble(discounted);
                    item.put("prestoreMonth", rebate.getMonth());
                    if (rebate.getDiscountRate()==null) {
                        item.put("prestoreRebate", "1");
                    } else {
                        item.put("prestoreRebate", rebate.getDiscountRate());
                    }
                    item.put("prestoreMoney", UiUtils.formatNumber(pm, 2));
                    Log.e("zq","折扣-----》"+rebate.getDiscountRate());
                    if (Double.parseDouble(item.get("prestoreRebate")) == 1 || Double.parseDouble(item.get("prestoreRebate")) == 0) {
                        tv_prepaidNotice.setVisibility(View.GONE);
                    }else{
                        tv_prepaidNotice.setVisibility(View.VISIBLE);
                        String rate=CalcUtils.getDiscount(rebate.getDiscountRate());
                        tv_prepaidNotice.setText("*预存"+rebate.getMonth()+"个月可享受"+ UiUtils.formatNumber(Double.parseDouble(rate),2)+"折优惠");
                    }
                }

            } else {
                int month;
                // Free amount: the month count is amount over monthMoney through
                // MathUtil.divideDwon, taken as an int, and picks the rebate the same way as the
                // custom cell; a zero monthMoney gives month 0.
                if(!TextUtils.isEmpty(et_price.getText().toString())&&Double.valueOf(et_price.getText().toString())>0){
                    if (Double.valueOf(monthMoney)!=0d) {
                        month = MathUtil.divideDwon(Double.valueOf(et_price.getText().toString()), Double.valueOf(monthMoney)).intValue();
                    } else {
                        month = 0;
                    }
                    String money = et_price.getText().toString();
                    prepaidMoney = Double.parseDouble(money);
                    GetPrepaidBean.ListDatasBean.PropertyBean rebate=null;
                    for (int i = 0; i < mList.size()-1; i++) {
                        GetPrepaidBean.ListDatasBean.PropertyBean bean = mList.get(i);
                        if (month>=Integer.parseInt(bean.getMonth())){
                            rebate=bean;
                        }else{
                            break;
                        }
                    }
                    item.put("prestoreMonth", String.valueOf(month));
                    if (rebate!=null){
                        if (rebate.getDiscountRate()==null) {
                            item.put("prestoreRebate", "1");
                        } else {
                            item.put("prestoreRebate", rebate.getDiscountRate());
                        }
                        pm = Double.parseDouble(computeDiscount(item.get("prestoreRebate"), money));
                    }else{
                        item.put("prestoreRebate","1");
                        pm = prepaidMoney;
                    }
                    item.put("prestoreMoney", UiUtils.formatNumber(pm, 2));
                    // Records the raw text, and its presence later tells showPrepaidText to word
                    // the notice by amount.
                    item.put("customizeMoney",et_price.getText().toString());
                }else{
                    // Empty or non-positive amount: no rebate, zero amounts, and no prestoreMoney
                    // or prestoreMonth keys.
                    item.put("prestoreRebate","1");
                    month = 0;
                    pm = 0.0;
                    prepaidMoney = 0.0;
                }
                Log.e("zq",""+month+"个月");
                Log.e("zq","折扣-----》"+item.get("prestoreRebate"));
                if (Double.parseDouble(item.get("prestoreRebate")) == 1 || Double.parseDouble(item.get("prestoreRebate")) == 0) {
                    tv_prepaidNotice.setVisibility(View.GONE);
                }else{
                    tv_prepaidNotice.setVisibility(View.VISIBLE);
                    String rate=CalcUtils.getDiscount(item.get("prestoreRebate"));
                    tv_prepaidNotice.setText("*预存"+month+"个月可享受"+ UiUtils.formatNumber(Double.parseDouble(rate),2)+"折优惠");
                }
            }
            // count0 shows the discounted prepayment; the discount label and yh both hold
            // prepaidMoney − pm, the amount saved.
            TextView count = (TextView) findViewById(com.bradedex.housekeeper.housemanger.R.id.count0);
            count.setText("¥" + UiUtils.formatNumberMust(pm, 2));
            TextView discount = findViewById(com.bradedex.housekeeper.housemanger.R.id.discount);
            discount.setText(String.format("（已优惠%s元）",UiUtils.formatNumberMust((prepaidMoney-pm),2)));
            item.put("yh",UiUtils.formatNumberMust((prepaidMoney-pm),2));

            total = pm;
        }
        try {
            double car = 0.0;
            // The plain car field counts only while it and its container are visible; otherwise
            // the newsee spaces are summed. The shared fee is added in either case.
            if (carContainer.getVisibility() == View.VISIBLE && carInput.getVisibility() == View.VISIBLE) {
                String carFee = carInput.getText().toString();
                if (!TextUtils.isEmpty(carFee)) {
                    car += Double.parseDouble(carFee);
                    item.put("parkingFee", carFee);
                }
            } else if (carContainer.getVisibility() == View.VISIBLE && carNewSeeContainer.getVisibility() == View.VISIBLE) {
                List<ParkingBean> newCarResult = new ArrayList<>();
                int n = carNewSeeContainer.getChildCount();
                for (int i = 0; i < n; i++) {
                    View v = carNewSeeContainer.getChildAt(i);
                    if (v instanceof ParkingView) {
                        ParkingBean bean = ((ParkingView) v).getResult();
                        if (bean != null) {
                            // Every space's amount adds to the sum, but only spaces with a
                            // positive amount go into newCarInfo.
                            car += bean.getAmount();
                            if (bean.getAmount() > 0) {
                                newCarResult.add(bean);
                            }
                        }
                    }
                }
                // Stored through String.valueOf(double), e.g. "150.0", or "0" when nothing is entered.
                item.put("parkingFee", car == 0 ? "0" : String.valueOf(car));
                item.put("newCarInfo", new Gson().toJson(newCarResult));
            }
            String gtFee = gtInput.getText().toString();
            if (!TextUtils.isEmpty(gtFee)) {
                car += Double.parseDouble(gtFee);
                item.put("commonalityFee", gtFee);
            }
            TextView count = (TextView) findViewById(com.bradedex.housekeeper.housemanger.R.id.count1);
            count.setText("¥" + UiUtils.formatNumberMust(car, 2));
            total += car;
        } catch (Exception e) {
            ToastUtil.toast(this, "数据错误，请退出页面重新选择");
            e.printStackTrace();
        }
        // prepaidMoney excludes arrears. E.g. prepayment 540, parking 150, shared fee 30, arrears
        // 200: prepaidMoney 720.00 and total 920.00.
        item.put("prepaidMoney", UiUtils.formatNumberMust(total, 2));
        //欠费金额
        try {
            // An unparsable lackMoney is skipped and leaves the total unchanged.
            if (!TextUtils.isEmpty(lackMoney)) {
                total += Double.parseDouble(lackMoney);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This string is what the order requests send as payAmount and what the pay screens
        // receive as moneyText.
        item.put("total", UiUtils.formatNumber(total, 2));
        tv_total_price.setText("¥" + UiUtils.formatNumberMust(total, 2));
        return item;
    }



    /**
     * 按折扣率计算折后金额
     */
    public static String computeDiscount(String sale, String payzz) {
        // A rate of 0 is treated as 1, i.e. no discount. The discount total × (1 − rate) is
        // rounded half-up to cents before it is subtracted, e.g. rate "0.85" on "333.33": 333.33 ×
        // 0.15 = 49.9995 → 50.00, result 283.33. The result always has two decimals.
        BigDecimal bigDecimal = new BigDecimal(sale);
        if (bigDecimal.doubleValue() == 0) {
            bigDecimal = new BigDecimal("1");
        }
        //计算折扣后金额
        BigDecimal total = new BigDecimal(payzz);
        BigDecimal b1 = new BigDecimal(1);
        BigDecimal b2 = b1.subtract(bigDecimal);
        BigDecimal totalds = total.multiply(b2);
        BigDecimal totalds2 = total.subtract(totalds.setScale(2, RoundingMode.HALF_UP));//减去折扣后的合计
        BigDecimal totalds3 = totalds2.setScale(2, RoundingMode.HALF_UP);
        return String.valueOf(totalds3);
    }



    @Override
    public void getPayType(PayTypeBean payTypeBean) {
        // An empty or missing list means online payment is not opened for the project, and no
        // popup is shown.
        if (payTypeBean == null || payTypeBean.getListData() == null || payTypeBean.getListData().size() == 0) {
            ToastUtil.toast(this, "请先申请开通线上支付");
            return;
        }
        // A new popup and adapter are built for every response; tapping an entry maps its pay way
        // code to payType and creates the order from mFeeData.
        callPhoneWindows = new CustomPopWindows(this);
        callPhoneWindows.setContentView(View.inflate(this, com.bradedex.housekeeper.housemanger.R.layout.dialogwindows2, null));
        View contentView = callPhoneWindows.getContentView();
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(com.bradedex.housekeeper.housemanger.R.id.rv_pay_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        payTypeAdapter = new BaseQuickAdapter<PayTypeBean.TypeBean, BaseViewHolder>(com.bradedex.housekeeper.housemanger.R.layout.item_pay_type) {
            @Override
            protected void convert(BaseViewHolder helper, final PayTypeBean.TypeBean item) {
                TextView text = (TextView) helper.itemView.findViewById(com.bradedex.housekeeper.housemanger.R.id.pay_name);
                // HP entries show the mode name, all others the way name.
                text.setText(item != null && "HP".equals(item.getPayWayCode())?item.getPayModeName():item.getPayWayName());
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An order whose total is "0" stops every choice with the no-arrears toast
                        // and closes the popup; arrears of "0" alone still order the prepayment.
                        if (TextUtils.equals("0", mFeeData.get("total"))){
                            ToastUtil.toast(NewPrepaidSelectActivity.this,"该房屋没有欠费信息");
                            callPhoneWindows.dismiss();
                            return;
                        }
                        switch (item.getPayWayCode()) {
                            case "AP"://支付宝
                                payType = "2";
                                break;
                            case "WP"://微信
                                payType = "1";
                                break;
                            case "UP"://银联
                                payType = "3";
                                break;
                            case "NC":
                                payType = "4";
                                break;
                            // HP maps to 5 or 6 by mode code; any other HP mode code leaves
                            // payType at its previous value, which is null before the first order.
                            case "HP":
                                if ("HP010".equals(item.getPayModeCode())){
                                    payType = "5";
                                }else if("HP021".equals(item.getPayModeCode())){
                                    payType = "6";
                                }
                                break;
                            default://默认支付宝
                                payType = "2";
                                break;
                        }
                        if (callPhoneWindows != null) {
                            callPhoneWindows.dismiss();
                        }
                        // Type "1" sends the prepayment-only request, any other type the one that
                        // also carries arrears data.
                        if (TextUtils.equals("1",type)){
                            addPrepaidOrder(mFeeData, item.getPayModeCode(), item.getPayWayCode());
                        }else {
                            prepaidPayment(mFeeData, item.getPayModeCode(), item.getPayWayCode());
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(payTypeAdapter);
        payTypeAdapter.setNewData(payTypeBean.getListData());
        TextView cancel = (TextView) contentView.findViewById(com.bradedex.housekeeper.housemanger.R.id.cancel);
        // Shown centered over the root view.
        callPhoneWindows.showAtLocation(rl_rooView, Gravity.CENTER, 0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callPhoneWindows != null) {
                    callPhoneWindows.dismiss();
                }
            }
        });

    }

    @Override
    public void createOrderSuccess(NewOrderBean newOrderBean) {
        // Same hand-off as addDGJPreSuccess but to NewTwoCodePayActivity, adding the order's
        // chargeId and the whole NewOrderBean; amounts again come from mFeeData captured in
        // payForTwoCode.
        Log.e("createOrder","createOrderSuccess================================================>");
        dimissDialog();
        Intent intent = new Intent(NewPrepaidSelectActivity.this, NewTwoCodePayActivity.class);
        intent.putExtra("money", CalcUtils.multiply(Double.valueOf(mFeeData.get("total")), 100.0, 0, RoundingMode.HALF_UP));
        intent.putExtra("moneyText", mFeeData.get("total"));
        intent.putExtra("lackMoney",TextUtils.isEmpty(lackMoney)?"":lackMoney);
        intent.putExtra("tradeNo", tradeNo);
        intent.putExtra("projectId", projectId);
        intent.putExtra("selfProjectId", CommonlyUtils.getUserInfo(NewPrepaidSelectActivity.this).getLeftOrgId());
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        intent.putExtra("payType", payType);
        intent.putExtra("ownerName", ownerName);
        intent.putExtra("ownerPhone", ownerPhone);
        intent.putExtra("token", sessionid);
        intent.putExtra("buildId", buildId);
        intent.putExtra("chargeId",newOrderBean.getChargeId());
        intent.putExtra("buildName", buildName);
        intent.putExtra("house",houseName);
        intent.putExtra("businessType",type);
        intent.putExtra("data",mFeeData);
        intent.putExtra("newOrderBean",newOrderBean);

        if (Double.valueOf(mFeeData.get("prestoreMonth"))>0){
            intent.putExtra("notice", showPrepaidText(mFeeData));
        }
        intent.putExtra("dataId",dataId);
        if (!TextUtils.isEmpty(mFeeData.get("commonalityFee"))&&!mFeeData.get("commonalityFee").equals("0")){
            intent.putExtra("commonalityFee", 1);
        }
        if (!TextUtils.isEmpty(mFeeData.get("parkingFee"))&&!mFeeData.get("parkingFee").equals("0")){
            intent.putExtra("parkingFee",1);
        }
        if(!TextUtils.isEmpty(mFeeData.get("prestoreMoney"))&&!mFeeData.get("prestoreMoney").equals("0")){
            intent.putExtra("prestoreMoney",1);
        }
        intent.putExtra("notice", showPrepaidText(mFeeData));
        intent.putExtra("channel", TextUtils.equals(payType, "1") ? "WX_NATIVE" : "ALI_QRCODE");
        startActivity(intent);
    }

    @Override
    public void createShareMini(NewOrderBean newOrderBean) {
        // Passes the order's res value and a message naming the house to
        // ShareWxDialog.sharePayMini.
        dimissDialog();
        String text=String.format("您的%s房屋有一笔预存订单",houseName);
        ShareWxDialog.sharePayMini(mContext,newOrderBean.getRes(),text);
    }

    @Override
    public void onError(String code, String msg) {
        try {
            ToastUtils.show(this, msg);
            // Code "1005" also opens the login prompt through LoginHitDialog; any exception while
            // showing these is caught and dropped.
            if (TextUtils.equals(code, "1005")) {
                LoginHitDialog.errorState(this, code);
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
     * 生成预存优惠提示文本
     */
    private String showPrepaidText(HashMap<String, String> mFeeData) {
        // With customizeMoney present the notice reports the discounted amount, otherwise the
        // month count. Text appears only when CalcUtils.getDiscount of the rebate, formatted to
        // two places, lies strictly between 0 and 10; the saved amount comes from yh, and any
        // other case returns an empty string.
        String notice = "";
        if (mFeeData.containsKey("customizeMoney")) {
            String discount = CalcUtils.getDiscount(mFeeData.get("prestoreRebate"));
            try {
                // If formatting fails, the unformatted value is what gets parsed below.
                discount = UiUtils.formatNumber(Double.parseDouble(discount), 2);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (Double.parseDouble(discount) > 0 && Double.parseDouble(discount) < 10) {
                notice = "预存" + UiUtils.formatNumberMust(Double.parseDouble(mFeeData.get("prestoreMoney")), 2) + "元，已为您节省" + mFeeData.get("yh") + "元";
            }
        } else {
            if (mFeeData.get("prestoreMonth") != null) {
                String discount = CalcUtils.getDiscount(mFeeData.get("prestoreRebate"));
                try {
                    discount = UiUtils.formatNumber(Double.parseDouble(discount), 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (Double.parseDouble(discount) > 0 && Double.parseDouble(discount) < 10) {
                    notice = "预存" + mFeeData.get("prestoreMonth") + "个月,已为您节省" + mFeeData.get("yh") + "元";
                }
            }
        }
        return notice;
    }


    /**
     * These callbacks take no action on this screen.
     */
    @Override
    public void createBusinessOrderCodeResult(NewOrderBean newOrderBean) {

    }

    @Override
    public void onShowWxDialog(boolean isShow) {

    }

    @Override
    public void getActivitiesStatus(boolean isShow) {

    }

    @Override
    protected void onDestroy() {
        // Detaches the manually attached order presenter before the base class tears down.
        if (orderPresenter != null) {
            orderPresenter.dettach();
        }
        super.onDestroy();
    }

    /**
     * Keeps a field to money input while typing, editing the text in place: more than digits
     * decimals are cut, a lone "." becomes "0.", and a leading 0 not followed by a dot is cut to
     * "0", e.g. "12.345" → "12.34", "05" → "0".
     */
    public class MoneyTextWatcher implements TextWatcher {
        private EditText editText;
        private int digits = 2;

        public MoneyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        /**
         * Changes the allowed decimal count from its default of 2 and returns the watcher for
         * chaining.
         */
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
                if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + digits + 1);
                    // setText here re-enters this watcher with the shortened text, so subclasses
                    // run calcTotalMoney for both passes.
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            // substring(0) returns the whole trimmed string, so this matches input that is exactly
            // ".".
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // "0.5" passes, while "00" or "07" collapse to "0" and the cursor moves after it.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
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

    public void getRemainingCommission() {
        // Posts the user's project and user ids, signed by a header computed from the same map. A
        // positive pool shows and fills the banner and restarts the countdown, refreshing about
        // every 10 seconds while resumed; a zero, missing or empty pool hides it.
        SortedMap<String,String> requsetMap = new TreeMap<>();
        UserInfo userInfo = CommonlyUtils.getUserInfo(mContext);
        requsetMap.put("projectId",userInfo.getLeftOrgId());
        requsetMap.put("userId",userInfo.getUserId());
        PostRequest postRequest = (PostRequest) OkGo.post(UrlConfig.getBuilding() + "withdrawController/getRemainingCommission")
                .headers("signature", UiUtils.getAppSign(requsetMap));
        ((PostRequest) postRequest.params(requsetMap))
                .execute(new GlobalAppCallBack2<MoneyBean>(MoneyBean.class, false) {

                    @Override
                    public void onSuccess(MoneyBean bean) {
                        if (bean != null && !TextUtils.isEmpty(bean.remainingCommission) ){
                            if (Double.parseDouble(bean.remainingCommission) > 0) {
                                llTop.setVisibility(View.VISIBLE);
                                // The first success builds the flipper pages through bindVf; later
                                // ones only update the two existing text views.
                                if (tv==null) {
                                    bindVf("预存赢奖励,剩余奖金池: "+MathUtil.formatNumber(bean.remainingCommission)+"元,大家赶快行动吧");
                                }else {
                                    tv.setText("预存赢奖励,剩余奖金池: "+MathUtil.formatNumber(bean.remainingCommission)+"元,大家赶快行动吧");
                                    tv1.setText("预存赢奖励,剩余奖金池: "+MathUtil.formatNumber(bean.remainingCommission)+"元,大家赶快行动吧");
                                }
                                // The timer is restarted here, so the next refresh waits for this
                                // one to succeed.
                                if(null != myCount){
                                    if (!isPaused) myCount.start();
                                }else {
                                    myCount = new MyCount(10000,1000);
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
     * Texts of the two flipper pages, null until bindVf first runs.
     */
    TextView tv, tv1;
    private void bindVf(String content) {
        // Two identical pages give the ViewFlipper something to alternate; old pages are removed
        // and flipping stopped first.
        viewFlipper.removeAllViews();
        viewFlipper.stopFlipping();
        View view_t1 = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv = (TextView) view_t1.findViewById(R.id.tv_money);
        tv.setText(content);
        viewFlipper.addView(view_t1);
        View view_t2 = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv1 = (TextView) view_t2.findViewById(R.id.tv_money);
        tv1.setText(content);
        viewFlipper.addView(view_t2);
        viewFlipper.startFlipping();
    }


    /**
     * Only the finish matters: onTick does nothing, and onFinish starts the next fetch.
     */
    public class MyCount extends CountDownTimer {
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

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        // Fetches on every resume, restarting the refresh cycle that onPause stops.
        getRemainingCommission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        // Cancelling here keeps the prize pool from refreshing while the screen is paused.
        if(null != myCount){
            myCount.cancel();
        }
    }



}
