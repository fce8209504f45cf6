/*
 * Shows one house's unpaid property fees grouped by month, together with its owner and prepaid
 * balance. From here a staff member can collect payment, start a prepayment, or chase the owner by
 * call, SMS or a messaging app. Two presenters drive it: LackOfDetailPresent returns the arrears
 * list, owner info, urge records and the pay-logic flag, and NewOrderPresenter creates orders and
 * share codes. Their callbacks fill shared fields such as list, lackMoney, ownerName and
 * projectId, which every payment path reads later, so onOwnerInfo must have run before any pay
 * button can succeed. Payment goes through addRecordPre or addNewRecordPre to a QR or payment
 * screen, and directPay runs when a TwoCodeEvent delivers a code.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.pay_cost;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.RawContacts;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.adtech.sys.util.Encrypt;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ArrearageBean;
import com.bradedex.housekeeper.housemanger.bean.ArrearsDetailsBean;
import com.bradedex.housekeeper.housemanger.bean.FeeInfoBean;
import com.bradedex.housekeeper.housemanger.bean.HttpMemberResult;
import com.bradedex.housekeeper.housemanger.bean.HttpUrgeResult;
import com.bradedex.housekeeper.housemanger.bean.JudgePayTypeBean;
import com.bradedex.housekeeper.housemanger.bean.LackDetailBean;
import com.bradedex.housekeeper.housemanger.bean.LackOfDetailBeam;
import com.bradedex.housekeeper.housemanger.bean.ManagerUrgeMessageBean;
import com.bradedex.housekeeper.housemanger.bean.MoneyBean;
import com.bradedex.housekeeper.housemanger.bean.NewFeeInfoBean;
import com.bradedex.housekeeper.housemanger.bean.NewOrderBean;
import com.bradedex.housekeeper.housemanger.bean.NewSeePrepaidDetail;
import com.bradedex.housekeeper.housemanger.bean.PayTypeBean;
import com.bradedex.housekeeper.housemanger.event.LackDetailFinishEvent;
import com.bradedex.housekeeper.housemanger.event.TwoCodeEvent;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.present.LackOfDetailPresent;
import com.bradedex.housekeeper.housemanger.present.NewOrderPresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.NewPrepaidSelectActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.PrepaidSelectActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.fee.CommissionDetailActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.key.QRCodeActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.new_see.NewSeePrepaidSelectActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.ui.widget.MaxHeightRecyclerView;
import com.bradedex.housekeeper.housemanger.util.CommonHintDialog;
import com.bradedex.housekeeper.housemanger.util.DialogUtil;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.housemanger.util.QiyeWxShareUtil;
import com.bradedex.housekeeper.housemanger.util.ShareQiyeWxUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.housemanger.view.LackOfDetailView;
import com.bradedex.housekeeper.housemanger.view.NewOrderView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import www.jinke.com.library.Config.GlobalAppCallBack2;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.AndroidUtil;
import www.jinke.com.library.utils.BitmapUtil;
import www.jinke.com.library.utils.CalcUtils;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.FileUtils;
import www.jinke.com.library.utils.L;
import www.jinke.com.library.utils.LoginHitDialog;
import www.jinke.com.library.utils.ShareUtil;
import www.jinke.com.library.utils.ToastUtils;
import www.jinke.com.library.widget.CustomPopWindows;
import www.jinke.com.library.widget.ShareHaiBaoDialog;
import www.jinke.com.library.widget.ShareWxDialog;
import www.jinke.com.library.widget.StringDialogCallback;

/**
 * Implements both presenters' view interfaces so one activity receives all results. The refresh
 * and load-more listeners page only the urge record list, not the arrears list.
 */
public class LackDetailActivity extends BaseActivity<LackOfDetailView, LackOfDetailPresent> implements LackOfDetailView, NewOrderView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    private SmartRefreshLayout smart_layout1;
    private NewOrderPresenter orderPresenter;
    TextView pet;
    TextView member;
    TextView submit;
    RelativeLayout rl_urge;
    private LoadingLayout loadLayout;
    private RecyclerView rv_list;
    RecyclerView recordRecycler;
    MaxHeightRecyclerView nameRecycler;
    private TextView tv_owner_name;
    private TextView tv_phone;
    private TextView tv_total_price;
    View viewPet;
    View viewMember;
    private FrameLayout detailContainer;
    private LinearLayoutCompat childContainer;
    private LinearLayout rootView;
    BaseQuickAdapter<LackOfDetailBeam.DetailListBean, BaseViewHolder> adapter;
    BaseQuickAdapter<LackOfDetailBeam.DetailListBean.TypeListBean, BaseViewHolder> itemadapter;
    BaseQuickAdapter<HttpMemberResult.DataBean, BaseViewHolder> ownerAdapter;
    BaseQuickAdapter<HttpUrgeResult.DataBean.PageBeanBean.ListBean, BaseViewHolder> urgeAdapter;
    BaseQuickAdapter<PayTypeBean.TypeBean, BaseViewHolder> payTypeAdapter;
    /**
     * Backing data of the arrears adapter, which is built over this same list object.
     * onLackDetailList replaces its contents, and every fee-info builder and the code button read
     * it, so it must hold the latest arrears when a payment path runs.
     */
    List<LackOfDetailBeam.DetailListBean> list = new ArrayList<>();
    /**
     * Reassigned on every outer row bind to that row's fee types, so it only ever refers to the
     * most recently bound month.
     */
    List<LackOfDetailBeam.DetailListBean.TypeListBean> listItem = new ArrayList<>();
    private int page = 1;
    private int pageNumber = 1;
    private String sessionid;
    private String houseId;
    private String houseName;
    private String ownerName;
    private String ownerPhone;
    private UserInfo userInfo;
    private String projectId;
    private CustomPopWindows callPhoneWindows;
    private String payType;
    /**
     * Outstanding total as a decimal string from onOwnerInfo, or "0" when the server sends none.
     * The pay options compare it as text with "0" to detect nothing owed, and it is converted to
     * cents for the payment screens and directPay, so "12.34" becomes 1234.
     */
    private String lackMoney;
    private TextView tv_payfor;
    private TextView tv_payfor_twocode;
    /**
     * Result code and message of the last owner-info response. Both pay buttons refuse to continue
     * when the code is not 200 and the message is non-empty.
     */
    private int errcode;
    private String errmsg;
    LackOfDetailBeam data;
    private String houseType;
    private String projectName;
    private String address;
    private String buildId;
    private String buildName;
    private String company;
    private String houseNo;
    private TextView tv_advanceCharge;
    private TextView tv_advanceCharge_;
    /**
     * Chooses where addRecordPre goes after the order is created. A value of 1 is set by the plain
     * pay button and opens QRCodeActivity. A value of 2 is set by payForTwoCode and
     * newPayForTwoCode and opens TwoCodePayActivity.
     */
    private int intentType = 1;
    /**
     * Set by onCheckNewSeeNext. When true, onOwnerInfo loads the itemised prepaid detail instead
     * of showing the single advance charge. With judgePayType 1, the prepay paths then open
     * NewSeePrepaidSelectActivity.
     */
    private boolean isNewSee;
    private TextView tv_dialog_phone;
    private TextView tv_dialog_contract;
    /**
     * Lets only the first TwoCodeEvent after each onResume start directPay. It is cleared once a
     * payment starts and set again on the next resume.
     */
    private boolean isPay = true;
    private boolean isWeChat;
    private ImageView iv_phone;
    /**
     * Order number generated by addRecordPre or addNewRecordPre, possibly replaced by the server's
     * reply. directPay signs with it and payCallBackState reports it, so it must be set before
     * either of them runs.
     */
    private String tradeNo;
    private List<FeeInfoBean> feeInfoBeanList = new ArrayList<>();
    /**
     * Pay-logic flag from getJudgePayType: 1 selects the order-centre flow and the new prepaid
     * screens, and any other value selects the older ones. It stays -1 until the first response
     * arrives.
     */
    private int judgePayType = -1;
    /**
     * Which action getJudgePayType performs once the flag arrives: 0 collects the arrears by code,
     * 1 opens the prepaid page, and 2 prepays together with the arrears. The initial -1 matches no
     * case, so a response then does nothing beyond storing the flag.
     */
    private int editType = -1;
    /**
     * JSON array of per-month years and amounts built by getOverYearMoney. It stays empty until
     * the first non-empty arrears list arrives and is sent with every order and prepay request.
     */
    private String overYearMoney = "";
    private String channel;
    /**
     * Record id returned by saveOperatorCountsFirst and passed on to the prepaid and payment
     * screens. It stays null if that request has not succeeded yet.
     */
    private String dataId;
    /**
     * Payment code delivered by TwoCodeEvent and posted as payCode, and signed, in directPay.
     */
    private String twoCode;

    /**
     * Registers only when not already registered, because onStart runs again after every stop
     * while unregistering waits for onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //在ui线程执行
    public void TwoCodeEvent(TwoCodeEvent messageEvent) {
        // The code is stored before directPay runs, because directPay reads twoCode for both the
        // signature and the payCode parameter.
        twoCode = messageEvent.getCode();
        // isPay is cleared after the call, so further events before the next onResume are ignored
        // and cannot start a second charge.
        if (isPay){
            directPay();
            isPay = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //在ui线程执行
    public void LackDetailFinishEvent(LackDetailFinishEvent messageEvent) {
        // Closes this screen whenever any LackDetailFinishEvent is posted while it is registered.
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lack_detail;
    }

    @Override
    protected void initView() {
        // User info supplies the title, the left-org id sent as selfProjectId and as the order
        // projectId, and the operator's name and phone used in the order requests.
        userInfo = CommonlyUtils.getUserInfo(this);
        projectId = CommonlyUtils.getProjectId(this);
        setTitle(userInfo.getLeftOrgName());
        L.ee("1获取的user==" + userInfo.toString());
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        // The caller passes the session token, the house id and its display name. houseId and
        // projectId are later overwritten by onOwnerInfo with the server's values.
        sessionid = getIntent().getStringExtra("token");
        houseId = getIntent().getStringExtra("id");
        houseName = getIntent().getStringExtra("house");

        member = findViewById(R.id.member);
        pet = findViewById(R.id.pet);
        viewPet = findViewById(R.id.viewPet);
        viewMember = findViewById(R.id.viewMember);
        rl_urge = findViewById(R.id.rl_urge);
        nameRecycler = findViewById(R.id.nameRecycler);
        recordRecycler = findViewById(R.id.recordRecycler);
        submit = findViewById(R.id.submit);
        detailContainer = findViewById(R.id.detail_container);
        childContainer = findViewById(R.id.item_container);

        tv_house = findViewById(R.id.tv_house);

        smart_layout1 = findViewById(R.id.smart_layout1);
        loadLayout = findViewById(R.id.loadLayout);
        rv_list = findViewById(R.id.rv_list);
        iv_phone = findViewById(R.id.iv_phone);
        tv_payfor = findViewById(R.id.tv_payfor);
        tv_payfor_twocode = findViewById(R.id.tv_payfor_twocode);
        tv_total_price = findViewById(R.id.tv_total_price);
        tv_owner_name = findViewById(R.id.tv_owner_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_advanceCharge = findViewById(R.id.tv_advanceCharge);
        tv_advanceCharge_ = findViewById(R.id.tv_advanceCharge_);
        rootView = findViewById(R.id.rootView);

        tv_payfor.setOnClickListener(this);
        iv_phone.setOnClickListener(this);
        tv_payfor_twocode.setOnClickListener(this);

        // Status 0 is the same value used for loaded content later; getUrgeList switches the
        // layout to 1 when the arrears list is empty.
        loadLayout.setStatus(0);
        loadLayout.setEmptyPageButton(View.GONE);
        loadLayout.setEmptyText("暂无数据");

        tv_house.setText(houseName);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapters must exist before the listeners below are attached and before any presenter
        // callback tries to fill them.
        initAdapter();
        initUrgeAdapter();
        // Records this visit; the only result used here is the dataId it stores.
        saveOperatorCountsFirst();
        smart_layout1.setOnRefreshListener(this);
        smart_layout1.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        pet.setOnClickListener(this);
        submit.setOnClickListener(this);
        member.setOnClickListener(this);
        llTop = (LinearLayout) findViewById(R.id.ll_top);
        viewFlipper = (ViewFlipper) findViewById(R.id.vf);
        // A ten-second timer whose finish polls the reward pool again. Only getRemainingCommission
        // starts it.
        myCount = new MyCount(10000, 1000);
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(LackDetailActivity.this,CommissionDetailActivity.class);
                startActivity(intent);
            }
        });

        // Uses the projectId read from the user's settings, because onOwnerInfo has not replaced
        // it with the house's project at this point.
        SortedMap<String, String> mParams = new TreeMap<>();
        mParams.put("houseId", houseId);
        mParams.put("projectId", projectId);
        orderPresenter.getArrearage(mParams);
    }

    private void initUrgeAdapter() {
        // Two lists make up the urge tab: owners who can be chased, and past urge records whose
        // detail screen is opened by class name in the host package.
        ownerAdapter = new BaseQuickAdapter<HttpMemberResult.DataBean, BaseViewHolder>(R.layout.list_item_urge_name_lib) {
            @Override
            protected void convert(BaseViewHolder helper, HttpMemberResult.DataBean item) {
                TextView name = helper.itemView.findViewById(R.id.name);
                TextView urge = helper.itemView.findViewById(R.id.urge);
                name.setText(item.getProprietorName());
                // Each bind sets a fresh listener that captures this row's item, so a recycled row
                // always chases the owner it currently shows.
                urge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showUrgeDialog(item);
                    }
                });
            }
        };
        urgeAdapter = new BaseQuickAdapter<HttpUrgeResult.DataBean.PageBeanBean.ListBean, BaseViewHolder>(R.layout.lsit_item_urge) {
            @Override
            protected void convert(BaseViewHolder helper, HttpUrgeResult.DataBean.PageBeanBean.ListBean item) {
                TextView time = helper.itemView.findViewById(R.id.time);
                TextView goods = helper.itemView.findViewById(R.id.goods);
                TextView platform = helper.itemView.findViewById(R.id.platform);
                TextView way = helper.itemView.findViewById(R.id.way);
                TextView appraiseResult = helper.itemView.findViewById(R.id.appraisehint);
                time.setText(item.getCreateTime());
                goods.setText(item.getDunningTypeText());
                platform.setText(item.getOperatorUserName());
                // Non-positive amounts print as the fixed text "¥ 0.00". Positive ones print the
                // raw double, so 12.5 shows as "¥12.5".
                if (item.getArrearsAmount() > 0.00) {
                    way.setText("¥" + item.getArrearsAmount());
                } else {
                    way.setText("¥ 0.00");
                }
                appraiseResult.setText("催费结果：" + item.getDunningResult());
            }
        };

        urgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen needs the owner's phone, name and house number, which exist
                // only after onOwnerInfo has set data.
                if (data != null) {
                    Intent intent = new Intent();
                    intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.manager.ui.urge.UrgeDetailActivity");
                    intent.putExtra("urgeId", urgeAdapter.getItem(position).getRecordId() + "");
                    intent.putExtra("phone", data.getOwnerPhone());
                    intent.putExtra("name", data.getOwnerName());
                    intent.putExtra("houseName", data.getHouseNo());
                    startActivity(intent);
                } else {
                    ToastUtil.toast(LackDetailActivity.this, "业主信息异常");
                }
            }
        });
        nameRecycler.setLayoutManager(new LinearLayoutManager(this));
        recordRecycler.setLayoutManager(new LinearLayoutManager(this));
        nameRecycler.setAdapter(ownerAdapter);
        recordRecycler.setAdapter(urgeAdapter);
    }

    /**
     * Bottom sheet offering three ways to chase the owner in item. The SMS path chains
     * showSendMessageDialog for permission, shorts for confirmation, presenter.getMessageList,
     * then loadingMessageModelList and showSendMessageDialogs, which reads the phone field stored
     * here.
     */
    private void showUrgeDialog(HttpMemberResult.DataBean item) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_urge, null);
        TextView shorts = view.findViewById(R.id.shorts);
        TextView tv_weChat = view.findViewById(R.id.tv_weChat);

        TextView call = view.findViewById(R.id.call);
        DialogUtil.customViewShowBottom(this, view);
        shorts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                // Kept in a field because the template dialog is built later in a presenter
                // callback, which has no access to item.
                phone = item.getContactNumber();
                showSendMessageDialog(item);
            }
        });

        tv_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                View view = LayoutInflater.from(LackDetailActivity.this).inflate(R.layout.dialog_call, null);
                TextView title = view.findViewById(R.id.title);
                TextView phone = view.findViewById(R.id.phone);
                TextView cancel = view.findViewById(R.id.cancel);
                TextView dial = view.findViewById(R.id.dial);
                title.setText("微信催费");
                dial.setText("确定");
                phone.setText(Html.fromHtml("确定对：<font color=\"#D71438\">" + item.getProprietorName() + "  " + item.getContactNumber() + "</font>\n进行微信催费么？"));
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dismissDialog();
                    }
                });
                dial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Launches the messaging app's launcher activity by explicit component. It
                        // only opens the app and passes no recipient or text.
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                        // onResume clears this flag again when the user returns.
                        isWeChat = true;
                        DialogUtil.dismissDialog();
                    }
                });
                DialogUtil.customView(LackDetailActivity.this, view);
            }
        });

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                // Goes through call so that CALL_PHONE is requested before the confirmation dialog
                // appears.
                call(item.getContactNumber());
            }
        });
    }

    /**
     * Confirmation before the SMS templates are loaded. Confirming asks the presenter for
     * houseId's message templates, and the getMessageList callback then opens the template picker.
     */
    private void shorts(HttpMemberResult.DataBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView title = view.findViewById(R.id.title);
        TextView phone = view.findViewById(R.id.phone);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView dial = view.findViewById(R.id.dial);
        title.setText("短信催费");
        dial.setText("确定");
        phone.setText(Html.fromHtml("确定对：<font color=\"#D71438\">" + bean.getProprietorName() + "  " + bean.getContactNumber() + "</font>\n进行短信催费么？"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("getMapPoint", houseId);
                presenter.getMessageList(houseId);
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.customView(LackDetailActivity.this, view);
    }

    /**
     * ACTION_CALL dials at once without the system dialer's own confirmation, so this dialog is
     * the only confirm step. Any exception from startActivity, such as a missing permission, is
     * caught after the dialog has already closed.
     */
    public void showCall(final String phones) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView title = view.findViewById(R.id.title);
        TextView phone = view.findViewById(R.id.phone);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView dial = view.findViewById(R.id.dial);
        title.setText("电话催费");
        dial.setText("确定");
        phone.setText(Html.fromHtml("确定拨打：<font color=\"#D71438\">" + phones + "</font>"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                try {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phones));
                    startActivity(intent);
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }

            }
        });
        DialogUtil.customView(this, view);
    }

    /**
     * Requests CALL_PHONE at run time. On refusal it shows a hint and opens this app's system
     * settings page so the permission can be granted by hand.
     */
    public void call(final String phone) {
        new RxPermissions(this).request("android.permission.CALL_PHONE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            showCall(phone);
                        } else {
                            ToastUtil.toast(LackDetailActivity.this, "请勾选同意拨打电话的权限");
                            Intent intent = new Intent(
                                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Number chosen in showUrgeDialog's SMS branch; showSendMessageDialogs addresses its smsto URI
     * to it.
     */
    private String phone;

    /**
     * Same permission pattern as call, here for SEND_SMS, before the SMS confirmation is shown.
     */
    private void showSendMessageDialog(HttpMemberResult.DataBean item) {
        new RxPermissions(this).request("android.permission.SEND_SMS")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            shorts(item);
                        } else {
                            ToastUtil.toast(LackDetailActivity.this, "请勾选同意发送短信的权限");
                            Intent intent = new Intent(
                                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        isPay = true;
        page = 1;
        // Arrears are reloaded on every return, so payments made in screens opened from here show
        // up. Until onLackDetailList arrives, the fee builders and the code button see an empty
        // list.
        list.clear();
        getMap(page);
        pageNumber = 1;
        if (isWeChat) {
            isWeChat = false;
        }
        isPaused = false;
        // Restarts the reward-pool polling that onPause stopped.
        getRemainingCommission();
    }

    /**
     * Rebuilds the itemised prepaid rows and sums them. For example, one house item of "100.5" and
     * one carport without items whose total is "20" give 120.5, shown as "¥120.50" after HALF_UP
     * rounding to two places. A total of zero or less hides the detail block and shows the plain
     * balance row with ¥0.00.
     */
    @Override
    public void bindPrepaidDetail(NewSeePrepaidDetail detail) {
        double total = 0;
        if (detail != null && (detail.getCarportList().size() > 0 || detail.getHouseList().size() > 0)) {
            // Old rows are removed first because both binders only append to childContainer.
            childContainer.removeAllViews();
            double houseMoney = bindHousePrepaid(detail.getHouseList());
            double carMoney = bindParkingPrepaid(detail.getCarportList());
            total = houseMoney + carMoney;

        }

        if (total > 0) {
            detailContainer.setVisibility(View.VISIBLE);
            findViewById(R.id.rl_balance_container).setVisibility(View.GONE);
            findViewById(R.id.rl_balance_container).setVisibility(total > 0 ? View.GONE : View.VISIBLE);
            tv_advanceCharge.setText("¥" + (BigDecimal.valueOf(total).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
            tv_advanceCharge_.setText("¥" + (BigDecimal.valueOf(total).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        } else {
            detailContainer.setVisibility(View.GONE);
            findViewById(R.id.rl_balance_container).setVisibility(View.VISIBLE);
            tv_advanceCharge.setText("¥0.00");
            tv_advanceCharge_.setText("¥0.00");
        }
    }

    /**
     * Adds one row per non-null fee item of every house and returns their sum. Amounts go through
     * Double.parseDouble, so each must be a numeric string, or a NumberFormatException propagates
     * to the caller.
     */
    private double bindHousePrepaid(List<NewSeePrepaidDetail.HouseListDTO> detail) {
        double money = 0;
        if (detail != null && detail.size() > 0) {
            for (int i = 0; i < detail.size(); i++) {
                NewSeePrepaidDetail.HouseListDTO houseInfo = detail.get(i);
                if (houseInfo != null) {
                    List<NewSeePrepaidDetail.HouseListDTO.ItemDetailDTO> feeList = houseInfo.getItemDetail();
                    if (feeList != null && feeList.size() > 0) {
                        for (int j = 0; j < feeList.size(); j++) {
                            NewSeePrepaidDetail.HouseListDTO.ItemDetailDTO itemDetail = feeList.get(j);
                            if (itemDetail != null) {
                                View view = LayoutInflater.from(LackDetailActivity.this).inflate(R.layout.item_view_lack_detail, childContainer, false);
                                TextView tv_title = view.findViewById(R.id.tv_title);
                                TextView tv_fee = view.findViewById(R.id.tv_fee);
                                TextView tv_other = view.findViewById(R.id.tv_other);
                                // House rows hide the sub-label, while parking rows use it for the
                                // space's full name.
                                tv_other.setVisibility(View.GONE);
                                tv_title.setText(itemDetail.getChargeItemName());
                                tv_fee.setText("¥" + itemDetail.getAmount());
                                money += Double.parseDouble(itemDetail.getAmount());
                                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                                childContainer.addView(view, params);
                            }
                        }
                    }
                }
            }
        }
        return money;
    }

    /**
     * Returns the summed parking prepayments, adding one row per item detail, each labelled with
     * the space's full name.
     */
    private double bindParkingPrepaid(List<NewSeePrepaidDetail.CarportListDTO> parkingList) {
        double money = 0;
        if (parkingList != null && parkingList.size() > 0) {
            for (int i = 0; i < parkingList.size(); i++) {
                NewSeePrepaidDetail.CarportListDTO carportListDTO = parkingList.get(i);
                if (carportListDTO != null) {
                    // Without item details the parking space is shown as one service fee line
                    if (carportListDTO.getItemDetail() == null || carportListDTO.getItemDetail().size() <= 0) {
                        View view = LayoutInflater.from(LackDetailActivity.this).inflate(R.layout.item_view_lack_detail, childContainer, false);
                        TextView tv_title = view.findViewById(R.id.tv_title);
                        TextView tv_fee = view.findViewById(R.id.tv_fee);
                        TextView tv_other = view.findViewById(R.id.tv_other);
                        tv_title.setText("车位服务费");
                        tv_other.setText(carportListDTO.getHouseFullname());
                        tv_fee.setText("¥" + carportListDTO.getTotalAmount());
                        money += Double.parseDouble(carportListDTO.getTotalAmount());
                        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                        childContainer.addView(view, params);
                        // continue skips the item loop, so a carport without details is counted
                        // once, by its total amount.
                        continue;
                    }
                    for (int j = 0; j < carportListDTO.getItemDetail().size(); j++) {
                        NewSeePrepaidDetail.CarportListDTO.ItemDetailDTO itemDetail = carportListDTO.getItemDetail().get(j);
                        if (itemDetail != null) {
                            View view = LayoutInflater.from(LackDetailActivity.this).inflate(R.layout.item_view_lack_detail, childContainer, false);
                            TextView tv_title = view.findViewById(R.id.tv_title);
                            TextView tv_fee = view.findViewById(R.id.tv_fee);
                            TextView tv_other = view.findViewById(R.id.tv_other);
                            tv_title.setText(itemDetail.getChargeItemName());
                            tv_other.setText(carportListDTO.getHouseFullname());
                            tv_fee.setText("¥" + itemDetail.getAmount());
                            money += Double.parseDouble(itemDetail.getAmount());
                            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                            childContainer.addView(view, params);
                        }
                    }
                }
            }
        }
        return money;
    }

    /**
     * isPaused stops getRemainingCommission from restarting the timer if its response arrives
     * while the screen is hidden. cancel stops a countdown in flight so no poll fires in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        if (myCount!=null) {
            myCount.cancel();
        }
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    public void getMap(int page) {
        SortedMap<String, String> mMap = new TreeMap<>();
        mMap.put("houseId", houseId);
        mMap.put("token", sessionid);
        presenter.getCheckList(mMap);
    }

    /**
     * Outer rows are months of arrears, and each bind creates a new nested adapter over that
     * month's fee types.
     */
    public void initAdapter() {
        adapter = new BaseQuickAdapter<LackOfDetailBeam.DetailListBean, BaseViewHolder>(R.layout.item_lack_detail, list) {
            @Override
            protected void convert(BaseViewHolder helper, LackOfDetailBeam.DetailListBean item) {
                TextView tv_title = helper.itemView.findViewById(R.id.tv_title);
                TextView tv_year = helper.itemView.findViewById(R.id.tv_year);
                TextView tv_totle_price = helper.itemView.findViewById(R.id.tv_totle_price);
                TextView tv_lack_detal = helper.itemView.findViewById(R.id.tv_lack_detal);
                RecyclerView rv_item_list = helper.itemView.findViewById(R.id.rv_item_list);
                rv_item_list.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                // Reads the row through the adapter position, which points at the same element as
                // item because the adapter was built over list itself.
                listItem = list.get(helper.getAdapterPosition()).getTypeList();
                itemadapter = new BaseQuickAdapter<LackOfDetailBeam.DetailListBean.TypeListBean, BaseViewHolder>(R.layout.item_lack_detail_item, listItem) {
                    @Override
                    protected void convert(BaseViewHolder helper, LackOfDetailBeam.DetailListBean.TypeListBean item) {
                        TextView tv_item_name = helper.itemView.findViewById(R.id.tv_item_name);
                        TextView tv_item_price = helper.itemView.findViewById(R.id.tv_item_price);
                        tv_item_name.setText(TextUtils.isEmpty(item.getChargeName()) ? "" : item.getChargeName());
                        tv_item_price.setText(!TextUtils.isEmpty(item.getThisAmount()) ? item.getThisAmount() : "");
                    }
                };
                rv_item_list.setAdapter(itemadapter);
                // Returning false leaves touch events unconsumed, so the nested list does not
                // swallow them.
                rv_item_list.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        return false;
                    }
                });
                // Expects a month string of at least seven characters, with the month digits at
                // indexes 5 and 6 and the year at 0 to 3. A leading zero is dropped: the digits
                // "0" and "5" give "5月未缴纳金额", while "1" and "1" give "11月未缴纳金额". Shorter or empty
                // values leave the title and year views untouched.
                if (!TextUtils.isEmpty(item.getMouth()) && item.getMouth().length() > 6) {
                    if (TextUtils.equals(item.getMouth().substring(5,6),"0")){
                        tv_title.setText(item.getMouth().substring(6,7) + "月未缴纳金额");
                    } else {
                        tv_title.setText(item.getMouth().substring(5,7) + "月未缴纳金额");
                    }
                    tv_year.setText(item.getMouth().substring(0,4));
                }

                tv_totle_price.setText("¥" + item.getAmount());
            }
        };
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * orderPresenter is created and attached here so that initView can call getArrearage on it.
     * Its results come back through the NewOrderView methods of this activity.
     */
    @Override
    public LackOfDetailPresent initPresenter() {
        orderPresenter = new NewOrderPresenter();
        orderPresenter.attach(this);
        return new LackOfDetailPresent();
    }

    @Override
    public void onClick(View view) {

        // Opens the host app's edit-urge screen by class name, pre-filled with the owner and the
        // outstanding total. The house id is sent both as housesId and as housesCode.
        if (view.getId() == R.id.submit) {
            Intent intent = new Intent();
            intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.manager.ui.urge.EditUrgeActivity");
            if (data != null) {
                intent.putExtra("isAdd", true);
                intent.putExtra("name", data.getOwnerName());
                intent.putExtra("phone", data.getOwnerPhone());
                intent.putExtra("money", data.getTotal());
                intent.putExtra("housesId", data.getHouseId());
                intent.putExtra("housesCode", data.getHouseId());
                intent.putExtra("houseName", data.getHouseNo());
                startActivity(intent);
            } else {
                ToastUtil.toast(this, "业主信息异常");
            }
        } else if (view.getId() == R.id.pet) {
            // Switches to the urge tab: the owner list behind ownerAdapter is emptied, the arrears
            // view is hidden and the urge view is shown.
            ownerAdapter.getData().clear();
            pet.setTextColor(getResources().getColor(R.color.them_jk_red));
            viewPet.setVisibility(View.VISIBLE);
            member.setTextColor(getResources().getColor(R.color.sixthree));
            viewMember.setVisibility(View.GONE);
            rootView.setVisibility(View.GONE);
            rl_urge.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.member) {
            // Switches back to the arrears tab and hides the urge view.
            member.setTextColor(getResources().getColor(R.color.them_jk_red));
            viewMember.setVisibility(View.VISIBLE);
            pet.setTextColor(getResources().getColor(R.color.sixthree));
            viewPet.setVisibility(View.GONE);
            rootView.setVisibility(View.VISIBLE);
            rl_urge.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tv_payfor) {
            // A non-200 owner-info response that carries a message blocks payment and shows that
            // message. A non-200 code with an empty message is let through.
            if (errcode != 200 && !TextUtils.isEmpty(errmsg)) {
                ToastUtil.toast(this, errmsg);
                return;
            }
            // intentType 1 makes addRecordPre open QRCodeActivity once the order has been created.
            intentType = 1;
            callPhoneWindows = new CustomPopWindows(this);
            callPhoneWindows.setContentView(View.inflate(this, R.layout.dialogwindows, null));
            View contentView = callPhoneWindows.getContentView();
            tv_dialog_phone = (TextView) contentView.findViewById(R.id.tv_phone);
            tv_dialog_contract = (TextView) contentView.findViewById(R.id.tv_contract);
            callPhoneWindows.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            tv_dialog_phone.setText("微信");
            tv_dialog_contract.setText("支付宝");
            tv_dialog_phone.setTextColor(Color.parseColor("#DE000000"));
            tv_dialog_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compared as text, so this catches the "0" that onOwnerInfo stores when the
                    // server sends no total.
                    if (TextUtils.equals("0", lackMoney)) {
                        ToastUtil.toast(LackDetailActivity.this, "该房屋没有欠费信息");
                        callPhoneWindows.dismiss();
                        return;
                    }
                    // payType "1" here and "2" below are the values that addRecordPre,
                    // createOrderSuccess and directPay later turn into channel names.
                    payType = "1";
                    if (callPhoneWindows != null)
                        callPhoneWindows.dismiss();
                    addRecordPre();
                }
            });
            tv_dialog_contract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals("0", lackMoney)) {
                        ToastUtil.toast(LackDetailActivity.this, "该房屋没有欠费信息");
                        callPhoneWindows.dismiss();
                        return;
                    }
                    payType = "2";
                    if (callPhoneWindows != null)
                        callPhoneWindows.dismiss();
                    addRecordPre();
                }
            });
        } else if (view.getId() == R.id.tv_payfor_twocode) {
            if (errcode != 200 && !TextUtils.isEmpty(errmsg)) {
                ToastUtil.toast(this, errmsg);
                return;
            }
            // With no arrears rows the button reads as a prepay button, and editType 1 opens the
            // prepaid page. With rows, the dialog chooses between prepaying alongside the arrears
            // (2) and collecting the arrears by code (0).
            if (list.size() == 0) {
                presenter.getJudgePayType(userInfo.getLeftOrgId());
                // editType is assigned after the request is sent. getJudgePayType reads it only
                // when the response is delivered, so it must be set before that callback runs.
                editType = 1;
            } else {
                CommonHintDialog dialog = new CommonHintDialog(LackDetailActivity.this, "是否预存物业费", "是", "否");
                dialog.setCallBack(new CommonHintDialog.DialogHintCallBack() {
                    @Override
                    public void clickOk() {
                        presenter.getJudgePayType(userInfo.getLeftOrgId());
                        editType = 2;
                    }

                    @Override
                    public void clickCancel() {
                        presenter.getJudgePayType(userInfo.getLeftOrgId());
                        editType = 0;
                    }
                });
                dialog.show();
            }
        } else if (view.getId() == R.id.iv_phone) {
            // The phone icon only proceeds when CALL_PHONE is already granted; it never requests
            // the permission itself.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show(this, "请打开电话权限");
            } else {
                if (TextUtils.isEmpty(ownerPhone)){
                    ToastUtils.show(this, "该电话号码是空的");
                    return;
                }
                // The same popup layout serves here as a choice between calling the owner and
                // saving them as a contact, using the layout's own labels.
                callPhoneWindows = new CustomPopWindows(this);
                callPhoneWindows.setContentView(View.inflate(this, R.layout.dialogwindows, null));
                View contentView = callPhoneWindows.getContentView();
                tv_dialog_phone = (TextView) contentView.findViewById(R.id.tv_phone);
                tv_dialog_contract = (TextView) contentView.findViewById(R.id.tv_contract);
                callPhoneWindows.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                tv_dialog_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(ownerPhone)){
                            ToastUtils.show(LackDetailActivity.this, "该电话号码是空的");
                            return;
                        }
                        String phone = "tel:" + ownerPhone;
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phone));
                        if (ActivityCompat.checkSelfPermission(LackDetailActivity.this,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                        if (callPhoneWindows != null)
                            callPhoneWindows.dismiss();
                    }
                });
                tv_dialog_contract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(ownerPhone)){
                            ToastUtils.show(LackDetailActivity.this, "该电话号码是空的");
                            return;
                        }
                        if (TextUtils.isEmpty(ownerName)){
                            ToastUtils.show(LackDetailActivity.this, "该名字是空的");
                            return;
                        }
                        // Saving the owner as a contact needs WRITE_CONTACTS, which is requested
                        // here at run time.
                        new RxPermissions(LackDetailActivity.this).request(Manifest.permission.WRITE_CONTACTS).subscribe(granted -> {
                            if (granted) {
                                addContact(ownerName, ownerPhone);
                            } else {
                                ToastUtils.show(LackDetailActivity.this, "请打开通讯录权限");
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Older collect-by-code path. It shows the same two-option popup as the plain pay button but
     * sets intentType 2, so a created order leads to TwoCodePayActivity.
     */
    private void payForTwoCode() {
        intentType = 2;
        callPhoneWindows = new CustomPopWindows(this);
        callPhoneWindows.setContentView(View.inflate(this, R.layout.dialogwindows, null));
        View contentView = callPhoneWindows.getContentView();
        tv_dialog_phone = (TextView) contentView.findViewById(R.id.tv_phone);
        tv_dialog_contract = (TextView) contentView.findViewById(R.id.tv_contract);
        callPhoneWindows.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        tv_dialog_phone.setText("微信");
        tv_dialog_contract.setText("支付宝");
        tv_dialog_phone.setTextColor(Color.parseColor("#DE000000"));
        tv_dialog_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals("0", lackMoney)) {
                    ToastUtil.toast(LackDetailActivity.this, "该房屋没有欠费信息");
                    callPhoneWindows.dismiss();
                    return;
                }
                payType = "1";
                if (callPhoneWindows != null)
                    callPhoneWindows.dismiss();
                addRecordPre();
            }
        });
        tv_dialog_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals("0", lackMoney)) {
                    ToastUtil.toast(LackDetailActivity.this, "该房屋没有欠费信息");
                    callPhoneWindows.dismiss();
                    return;
                }
                payType = "2";
                if (callPhoneWindows != null)
                    callPhoneWindows.dismiss();
                addRecordPre();
            }
        });
    }

    /**
     * Order-centre collect-by-code path. It asks for the pay ways enabled for the user's
     * organisation and this amount, and getPayType shows them.
     */
    private void newPayForTwoCode() {
        intentType = 2;
        SortedMap<String, String> mMap = new TreeMap<>();
        mMap.put("projectId", userInfo.getLeftOrgId());
        mMap.put("moneyTotal", lackMoney);
        orderPresenter.getPayType(mMap);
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
     * Replaces the arrears rows and labels the code button as prepay when there are none, or as a
     * payment code when there are. The total line is hidden for an empty list, and overYearMoney
     * is rebuilt.
     */
    @Override
    public void onLackDetailList(List<LackOfDetailBeam.DetailListBean> data) {
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
        loadLayout.setStatus(0);
        tv_payfor_twocode.setText(list.size() == 0 ? "预存物业费" : "收款码");
        tv_total_price.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        getOverYearMoney(data);
    }

    /**
     * Builds a JSON array with one year-and-money object per month, taking the year as the text
     * before the first hyphen. A month "YYYY-MM" with amount "12.00" yields
     * {"year":"YYYY","money":"12.00"}. An empty list returns early, and any exception, such as a
     * month without a hyphen, abandons the whole array; both cases keep the previous value.
     */
    private void getOverYearMoney(List<LackOfDetailBeam.DetailListBean> data) {
        if (data.size() <= 0) return;
        try {
            JSONArray array = new JSONArray();
            for (LackOfDetailBeam.DetailListBean bean : data) {
                JSONObject object = new JSONObject();
                String mouth = bean.getMouth();
                String year = mouth.substring(0, mouth.indexOf("-"));
                object.put("year", year);
                object.put("money", bean.getAmount());
                array.put(object);
            }
            overYearMoney = array.toString();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Copies the owner and house fields with null turned into empty strings, and replaces the
     * intent's projectId and houseId with the server's. Every payment, prepay and contact path
     * reads these fields, so they stay empty until this runs.
     */
    @Override
    public void onOwnerInfo(HousingResult<LackOfDetailBeam> result) {
        data = result.getData();
        if (data != null) {
            ownerName = AndroidUtil.getNoNullString(data.getOwnerName());
            ownerPhone = AndroidUtil.getNoNullString(data.getOwnerPhone());
            tv_owner_name.setText(ownerName);
            tv_phone.setText(ownerPhone);
            houseType = AndroidUtil.getNoNullString(data.getHouseType());
            projectId = AndroidUtil.getNoNullString(data.getProjectId());
            projectName = AndroidUtil.getNoNullString(data.getProjectName());
            address = AndroidUtil.getNoNullString(data.getAdress());
            buildId = AndroidUtil.getNoNullString(data.getBuildId());
            buildName = AndroidUtil.getNoNullString(data.getBuildName());
            company = AndroidUtil.getNoNullString(data.getCompany());
            // Defaulting to "0" lets the pay options' "0" check treat a missing total as nothing
            // owed.
            lackMoney = AndroidUtil.getNoNullString(data.getTotal(), "0");
            houseId = AndroidUtil.getNoNullString(data.getHouseId());
            houseNo = AndroidUtil.getNoNullString(data.getHouseNo());
            errcode = result.getErrcode();
            errmsg = result.getErrmsg();
            // isNewSee must already be set by onCheckNewSeeNext when this arrives. When it is set,
            // the balance comes from bindPrepaidDetail; otherwise it is the advance charge shown
            // here.
            if (!isNewSee)
                tv_advanceCharge.setText("¥" + AndroidUtil.getNoNullString(data.getAdvanceCharge(), "0.00"));
            tv_total_price.setText(Html.fromHtml("合计：<font color=#e9013b>¥" + lackMoney + "</font>"));
            if (isNewSee)
                presenter.fetchPrepaidDetail(projectId, houseId);
        }
    }

    @Override
    public void onCheckNewSeeNext(boolean isNew) {
        this.isNewSee = isNew;
    }

    @Override
    public void getMemberList(List<HttpMemberResult.DataBean> data) {
        Log.i("getMapPoint", "催费记录返回1");
        ownerAdapter.setNewData(data);
    }

    /**
     * Arrives after the SMS confirmation in shorts. It ends any refresh animation and opens the
     * template picker.
     */
    @Override
    public void getMessageList(List<ManagerUrgeMessageBean> data) {
        smart_layout1.finishRefresh();
        smart_layout1.finishLoadMore();
        loadingMessageModelList(data);

    }


    private BaseQuickAdapter<ManagerUrgeMessageBean, BaseViewHolder> managerUrgeMessageAdapter;

    /**
     * Creates a fresh adapter for the templates on each call, then opens the dialog for the phone
     * stored by showUrgeDialog. Tapping a row unchecks every template and checks only that one, so
     * after any tap exactly one is checked.
     */
    private void loadingMessageModelList(List<ManagerUrgeMessageBean> data) {
        managerUrgeMessageAdapter = new BaseQuickAdapter<ManagerUrgeMessageBean, BaseViewHolder>(R.layout.list_item_short_message_template) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerUrgeMessageBean item) {
                CheckBox checkBox = helper.itemView.findViewById(R.id.check_box);
                checkBox.setChecked(item.isIscheck());
                checkBox.setText("  " + item.getContent());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < managerUrgeMessageAdapter.getData().size(); i++) {
                            managerUrgeMessageAdapter.getData().get(i).setIscheck(false);
                        }
                        item.setIscheck(true);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        managerUrgeMessageAdapter.setNewData(data);
        showSendMessageDialogs(phone);
    }

    /**
     * Hands the first checked template to the system SMS composer with its body filled in, so
     * sending still happens there. With none checked it only shows a hint.
     */
    private void showSendMessageDialogs(String phone) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_short, null);
        TextView sendMoblie = view.findViewById(R.id.sendMoblie);
        TextView sendBackground = view.findViewById(R.id.sendBackground);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setAdapter(managerUrgeMessageAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        sendMoblie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ManagerUrgeMessageBean bean : managerUrgeMessageAdapter.getData()) {
                    if (bean.isIscheck()) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("smsto:" + phone));
                        intent.putExtra("sms_body", bean.getContent());
                        startActivity(intent);
                        DialogUtil.dismissDialog();
                        return;
                    }
                }
                ToastUtil.toast(LackDetailActivity.this, "请先选择短信模板");
            }
        });
        sendBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.customView(this, view);
    }

    /**
     * Pages the urge records. When the server's page count is below the requested page, for
     * example 3 pages and pageNumber 4, nothing is added. Page 1 replaces the rows and later pages
     * append. A non-success result without a page bean goes to onError.
     */
    @Override
    public void getUrgeList(HttpUrgeResult result) {
        Log.i("getMapPoint", "催费记录返回");
        smart_layout1.finishRefresh();
        smart_layout1.finishLoadMore();
        if (result != null && result.getData().getPageBean() != null) {
            Log.i("wjx", result.getData().getPageBean().getPageNum() + "和" + pageNumber);
            if (result.getData().getPageBean().getPages() < pageNumber) {
                loadLayout.setStatus(adapter.getData().size() <= 0 ? 1 : 0);
                return;
            }
            if (pageNumber == 1) {
                urgeAdapter.setNewData(result.getData().getPageBean().getList());
            } else {
                urgeAdapter.addData(result.getData().getPageBean().getList());
            }
        } else if (result != null && !result.isServiceSuccess()) {
            onError(String.valueOf(result.getCode()), result.getErrors());
        }
        loadLayout.setStatus(adapter.getData().size() <= 0 ? 1 : 0);
    }

    /**
     * Stops the refresh and load-more spinners so the layout does not stay busy after a failed
     * request.
     */
    @Override
    public void getUrgeListError() {
        smart_layout1.finishRefresh();
        smart_layout1.finishLoadMore();
    }

    /**
     * Stores the pay-logic flag and performs the action chosen by editType. For editType 0, a flag
     * of 1 takes the order-centre route through newPayForTwoCode, and any other value takes the
     * older payForTwoCode popup. A null bean does nothing.
     */
    @Override
    public void getJudgePayType(JudgePayTypeBean bean) {
        if (bean != null) {
            judgePayType = bean.getIfPayNew();
            Log.e("getJudgePayType", "judgePayType========================>" + judgePayType);
            Log.e("editType", "editType========================>" + editType);
            switch (editType) {
                case 0:
                    if (judgePayType == 1) { //1是新逻辑
                        newPayForTwoCode();
                    } else {
                        payForTwoCode();
                    }
                    break;
                case 1:
                    toPrepaidPage();
                    break;
                case 2:
                    toPrepaidPayment();
                    break;
            }
        }
    }

    /**
     * With no enabled pay ways it asks the user to apply for online payment. Otherwise it lists
     * the ways in a bottom popup, and a tap maps the way code to payType before creating the
     * order.
     */
    @Override
    public void getPayType(PayTypeBean bean) {
        if (bean == null || bean.getListData() == null || bean.getListData().size() == 0) {
            ToastUtil.toast(this, "请先申请开通线上支付");
            return;
        }
        callPhoneWindows = new CustomPopWindows(this, true);
        callPhoneWindows.setContentView(View.inflate(this, R.layout.dialogwindows3, null));
        View contentView = callPhoneWindows.getContentView();
        RecyclerView rv_pay_type = contentView.findViewById(R.id.rv_pay_type);
        rv_pay_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        payTypeAdapter = new BaseQuickAdapter<PayTypeBean.TypeBean, BaseViewHolder>(R.layout.item_pay_type) {
            @Override
            protected void convert(BaseViewHolder helper, PayTypeBean.TypeBean item) {
                TextView payName = helper.itemView.findViewById(R.id.pay_name);
                // Entries with way code HP are labelled by mode name, since the mapping below
                // tells HP modes apart by mode code. All other entries are labelled by way name.
                if (item != null && "HP".equals(item.getPayWayCode())) {
                    payName.setText(item.getPayModeName());
                } else {
                    payName.setText(item.getPayWayName());
                }
                payName.setOnClickListener(v -> {
                    if (TextUtils.equals("0", lackMoney)) {
                        ToastUtil.toast(LackDetailActivity.this, "该房屋没有欠费信息");
                        callPhoneWindows.dismiss();
                        return;
                    }
                    // Mapping: AP gives 2, WP gives 1, UP gives 3 and NC gives 4; HP gives 5 for
                    // mode HP010 and 6 for HP021; any other way gives 2. An HP entry with another
                    // mode leaves payType as an earlier choice set it, and if none was ever set,
                    // addNewRecordPre stops at its empty check.
                    switch (item.getPayWayCode()) {
                        case "AP":
                            payType = "2";
                            break;
                        case "WP":
                            payType = "1";
                            break;
                        case "UP":
                            payType = "3";
                            break;
                        case "NC":
                            payType = "4";
                            break;
                        case "HP":
                            if ("HP010".equals(item.getPayModeCode())) {
                                payType = "5";
                            } else if ("HP021".equals(item.getPayModeCode())) {
                                payType = "6";
                            }
                            break;
                        default:
                            payType = "2";
                            break;
                    }
                    if (callPhoneWindows != null)
                        callPhoneWindows.dismiss();
                    // Both codes are sent as well, so the order carries the exact way and mode
                    // alongside payType.
                    addNewRecordPre(item.getPayModeCode(), item.getPayWayCode());
                });
            }
        };
        rv_pay_type.setAdapter(payTypeAdapter);
        payTypeAdapter.setNewData(bean.getListData());
        TextView tv_cancel = contentView.findViewById(R.id.cancel);
        callPhoneWindows.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callPhoneWindows != null)
                    callPhoneWindows.dismiss();
            }
        });
    }

    /**
     * Once an order-centre order is created, opens NewTwoCodePayActivity with the amount in cents
     * (lackMoney "12.34" gives 1234 with HALF_UP), plus the order bean and its charge id.
     */
    @Override
    public void createOrderSuccess(NewOrderBean data) {
        Intent intent = new Intent(LackDetailActivity.this, NewTwoCodePayActivity.class);
        intent.putExtra("money", CalcUtils.multiply(Double.valueOf(lackMoney), (double) 100, 0, RoundingMode.HALF_UP));
        intent.putExtra("moneyText", lackMoney);
        intent.putExtra("lackMoney", lackMoney);
        intent.putExtra("prepaidMoney", "");
        intent.putExtra("tradeNo", tradeNo);
        intent.putExtra("projectId", projectId);
        intent.putExtra("selfProjectId", userInfo.getLeftOrgId());
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseNo);
        intent.putExtra("payType", payType);
        intent.putExtra("ownerName", ownerName);
        intent.putExtra("ownerPhone", ownerPhone);
        intent.putExtra("token", sessionid);
        intent.putExtra("buildId", buildId);
        intent.putExtra("chargeId", data.getChargeId());
        intent.putExtra("buildName", buildName);
        intent.putExtra("overYearMoney", overYearMoney);
        intent.putExtra("house", tv_house.getText().toString());
        intent.putExtra("businessType", "0");
        intent.putExtra("newOrderBean", data);
        // Only payType "1" becomes WX_NATIVE; every other type, including 3 to 6, is sent as
        // ALI_QRCODE.
        if (TextUtils.equals(payType, "1")){
            channel="WX_NATIVE";
        } else {
            channel="ALI_QRCODE";
        }
        intent.putExtra("channel", channel);
        intent.putExtra("dataId", dataId);
        startActivity(intent);
    }

    /**
     * Shows the message and, for code 1005, hands over to LoginHitDialog's error handling.
     * Exceptions from either are caught so an error callback cannot crash the screen.
     */
    @Override
    public void onError(String code, String error) {
        try {
            ToastUtils.show(this, error);
            if (TextUtils.equals(code, "1005")) {
                LoginHitDialog.errorState(this, code);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Opens a prepaid selection screen with type "1" and no arrears amount. The owner checks come
     * first, and ownerName is only ever set when onOwnerInfo had data, which data.getProjectName()
     * below relies on.
     */
    private void toPrepaidPage() {
        if (TextUtils.isEmpty(ownerName)) {
            ToastUtil.toast(this, "业主姓名为空，无法预存");
            return;
        }
        if (TextUtils.isEmpty(ownerPhone)) {
            ToastUtil.toast(this, "业主手机号码为空，无法预存");
            return;
        }
        Intent intent;
        // A flag of 1 picks NewSeePrepaidSelectActivity when isNewSee is set and
        // NewPrepaidSelectActivity otherwise; any other flag picks PrepaidSelectActivity. Only the
        // new screens receive houseType and address.
        if (judgePayType == 1) { //1是新逻辑
            if (!isNewSee) {
                intent = new Intent(LackDetailActivity.this, NewPrepaidSelectActivity.class);
            } else {
                intent = new Intent(LackDetailActivity.this, NewSeePrepaidSelectActivity.class);
            }
            intent.putExtra("houseType", houseType);
            intent.putExtra("address", address);
        } else {
            intent = new Intent(LackDetailActivity.this, PrepaidSelectActivity.class);
        }
        intent.putExtra("projectName", data.getProjectName());
        intent.putExtra("projectId", projectId);
        intent.putExtra("selfProjectId", userInfo.getLeftOrgId());
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseNo);
        intent.putExtra("ownerName", ownerName);
        intent.putExtra("ownerPhone", ownerPhone);
        intent.putExtra("token", sessionid);
        intent.putExtra("dataId", dataId);
        intent.putExtra("buildId", buildId);
        intent.putExtra("buildName", buildName);
        intent.putExtra("token", sessionid);
        intent.putExtra("overYearMoney", overYearMoney);
        intent.putExtra("lackMoney", "");
        intent.putExtra("type", "1");
        startActivity(intent);
    }


    /**
     * Like toPrepaidPage but with type "2", the arrears total and the arrears as fee info. The
     * older screen gets FeeInfoBean JSON with total, current amount and month. The new screens get
     * the NewFeeInfoBean JSON from newFeeInfo.
     */
    private void toPrepaidPayment() {
        if (TextUtils.isEmpty(ownerName)) {
            ToastUtil.toast(this, "业主姓名为空，无法预存");
            return;
        }
        if (TextUtils.isEmpty(ownerPhone)) {
            ToastUtil.toast(this, "业主手机号码为空，无法预存");
            return;
        }
        // feeInfoBeanList is shared with addRecordPre, so it is cleared before each rebuild,
        // otherwise fee lines would repeat.
        feeInfoBeanList.clear();
        for (int p = 0; p < list.size(); p++) {
            for (int k = 0; k < list.get(p).getTypeList().size(); k++) {
                FeeInfoBean feeInfoBean = new FeeInfoBean();
                feeInfoBean.setProjectName(list.get(p).getTypeList().get(k).getChargeName());
                feeInfoBean.setTotalAmount(list.get(p).getTypeList().get(k).getTotalAmount());
                feeInfoBean.setThisAmount(list.get(p).getTypeList().get(k).getThisAmount());
                feeInfoBean.setChargeId(list.get(p).getTypeList().get(k).getChargeId());
                if (!TextUtils.isEmpty(list.get(p).getMouth()))
                    feeInfoBean.setMonth(list.get(p).getMouth());
                feeInfoBeanList.add(feeInfoBean);
            }
        }
        String feeInfo = GsonUtils.parseToJsons(feeInfoBeanList);
        Intent intent;
        Log.e("judgePayType", "judgePayType=============>" + judgePayType);
        if (judgePayType == 1) { //1是新逻辑
            if (!isNewSee) {
                Log.e("aaa", "111111111111111111111111111111");
                intent = new Intent(LackDetailActivity.this, NewPrepaidSelectActivity.class);
            } else {
                Log.e("aaa", "22222222222222222222222222");
                intent = new Intent(this, NewSeePrepaidSelectActivity.class);
            }
            intent.putExtra("feeInfo", newFeeInfo());
            intent.putExtra("houseType", houseType);
            intent.putExtra("address", address);
        } else {
            Log.e("bbbbbbbbbbbbbb", "1111111111111111111111111");
            intent = new Intent(LackDetailActivity.this, PrepaidSelectActivity.class);
            intent.putExtra("feeInfo", feeInfo);
        }
        intent.putExtra("projectName", data.getProjectName());
        intent.putExtra("projectId", projectId);
        intent.putExtra("selfProjectId", userInfo.getLeftOrgId());
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseNo);
        intent.putExtra("ownerName", ownerName);
        intent.putExtra("ownerPhone", ownerPhone);
        intent.putExtra("buildId", buildId);
        intent.putExtra("dataId", dataId);
        intent.putExtra("buildName", buildName);
        intent.putExtra("token", sessionid);
        intent.putExtra("lackMoney", lackMoney);
        intent.putExtra("overYearMoney", overYearMoney);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    /**
     * Flattens every fee type of every month into one list. The month is kept only when it is
     * longer than six characters, while the older format keeps any non-empty month.
     */
    private String newFeeInfo() {
        List<NewFeeInfoBean> list1 = new ArrayList<>();
        for (int p = 0; p < list.size(); p++) {
            for (int k = 0; k < list.get(p).getTypeList().size(); k++) {
                NewFeeInfoBean feeInfoBean = new NewFeeInfoBean();
                feeInfoBean.setChargeName(list.get(p).getTypeList().get(k).getChargeName());
                feeInfoBean.setMoney(list.get(p).getTypeList().get(k).getThisAmount());
                feeInfoBean.setChargeId(list.get(p).getTypeList().get(k).getChargeId());
                if (!TextUtils.isEmpty(list.get(p).getMouth()) && list.get(p).getMouth().length() > 6) {
                    feeInfoBean.setMonth(list.get(p).getMouth());
                }
                list1.add(feeInfoBean);
            }
        }
        return GsonUtils.parseToJsons(list1);
    }

    /**
     * 新增充值记录(线上支付)
     */
    private void addRecordPre() {
        // Creates a payment record on the older service, then opens the screen chosen by
        // intentType. payType and ownerPhone are required; without them it stops with a hint
        // before any request is made.
        if (TextUtils.isEmpty(payType)) {
            ToastUtils.show(this, "请选择支付类型");
            return;
        }
        if (TextUtils.isEmpty(ownerPhone)) {
            ToastUtils.show(this, "业主手机为空，无法生成订单");
            return;
        }
        feeInfoBeanList.clear();
        for (int p = 0; p < list.size(); p++) {
            for (int k = 0; k < list.get(p).getTypeList().size(); k++) {
                FeeInfoBean feeInfoBean = new FeeInfoBean();
                feeInfoBean.setProjectName(list.get(p).getTypeList().get(k).getChargeName());
                feeInfoBean.setTotalAmount(list.get(p).getTypeList().get(k).getTotalAmount());
                feeInfoBean.setThisAmount(list.get(p).getTypeList().get(k).getThisAmount());
                feeInfoBean.setChargeId(list.get(p).getTypeList().get(k).getChargeId());
                if (!TextUtils.isEmpty(list.get(p).getMouth()))
                    feeInfoBean.setMonth(list.get(p).getMouth());
                feeInfoBeanList.add(feeInfoBean);
            }
        }
        String feeInfo = GsonUtils.parseToJsons(feeInfoBeanList);
        Random rand = new Random();
        // The trade number is "jkwy", then the 14-digit yyyyMMddHHmmss time, then a random number
        // from 0 to 999, for example the prefix, the 14 digits and "57". Two orders created in the
        // same second can therefore differ only in that random suffix.
        tradeNo = "jkwy" + getDateToString(System.currentTimeMillis()) + rand.nextInt(1000);
        PostRequest request = OkGo.post(Constant.addRecordPay + "Api/addRecordPay")
                .params("orderNum", tradeNo)
                .params("ucId", "111")
                .params("openid", "111")
                .params("reName", ownerName)
                .params("rePhone", ownerPhone)
                .params("ownerName", ownerName)
                .params("ownerPhone", ownerPhone)
                .params("houseType", houseType)
                .params("houseId", houseId)
                .params("houseNo", houseNo)
                .params("projectId", projectId)
                .params("projectName", projectName)
                .params("address", address)
                .params("buildId", buildId)
                .params("buildName", buildName)
                .params("company", company)
                .params("totalMoney", lackMoney)
                .params("payType", payType)
                .params("operateTel", userInfo.getMobile())
                .params("operateName", userInfo.getName())
                .params("feeInfo", feeInfo);
        request.cacheKey("addRecordPay")
                .cacheMode(CacheMode.DEFAULT);
        // The second cacheMode call replaces DEFAULT, so the request always goes to the network.
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new StringDialogCallback(this, "正在创建订单") {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    Log.e("addRecordPay", body);
                    HousingResult result = GsonUtils.parseFromJson(body, HousingResult.class);
                    if (result != null) {
                        // Success is errcode 200. Code 10059 shows a fixed order-failed message,
                        // other codes show the server's message, and parse exceptions are only
                        // logged.
                        if (result.getErrcode() == 200) {
                            if (result.getData() != null)
                                tradeNo = (String) result.getData();
                            // intentType 1 opens QRCodeActivity tagged "lack". Otherwise
                            // TwoCodePayActivity opens with the amount in cents and the channel
                            // WX_NATIVE for payType "1" or ALI_QRCODE for anything else.
                            if (intentType == 1) {
                                Intent intent = new Intent(LackDetailActivity.this, QRCodeActivity.class);
                                intent.putExtra("intentType", "lack");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(LackDetailActivity.this, TwoCodePayActivity.class);
                                intent.putExtra("money", CalcUtils.multiply(Double.valueOf(lackMoney), (double) 100, 0, RoundingMode.HALF_UP));
                                intent.putExtra("moneyText", lackMoney);
                                intent.putExtra("lackMoney", lackMoney);
                                intent.putExtra("prepaidMoney", "");
                                intent.putExtra("tradeNo", tradeNo);
                                intent.putExtra("projectId", projectId);
                                intent.putExtra("selfProjectId", userInfo.getLeftOrgId());
                                intent.putExtra("houseId", houseId);
                                intent.putExtra("houseName", houseNo);
                                intent.putExtra("payType", payType);
                                intent.putExtra("ownerName", ownerName);
                                intent.putExtra("ownerPhone", ownerPhone);
                                intent.putExtra("token", sessionid);
                                intent.putExtra("buildId", buildId);
                                intent.putExtra("buildName", buildName);
                                intent.putExtra("overYearMoney", overYearMoney);
                                intent.putExtra("house", tv_house.getText().toString());
                                intent.putExtra("businessType", "0");
                                if (TextUtils.equals(payType, "1")){
                                    channel="WX_NATIVE";
                                } else {
                                    channel="ALI_QRCODE";
                                }
                                intent.putExtra("channel", channel);
                                intent.putExtra("dataId", dataId);
                                startActivity(intent);
                            }
                        } else if (result.getErrcode() == 10059) {
                            ToastUtils.show(LackDetailActivity.this, "创建订单失败");
                        } else {
                            ToastUtils.show(LackDetailActivity.this, result.getErrmsg());
                        }
                    } else {
                        ToastUtils.show(LackDetailActivity.this, "无法创建订单");
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.show(LackDetailActivity.this, "网络错误");
            }
        });
    }

    /**
     * 新增订单（订单中心）
     */
    private void addNewRecordPre(String payModeCode, String payWayCode) {
        // Creates an order in the order centre. projectId is the user's organisation and
        // esProjectId is the house's project. moneyTotal and payAmount are both the full arrears
        // total.
        if (TextUtils.isEmpty(payType)) {
            ToastUtils.show(this, "请选择支付类型");
            return;
        }
        List<NewFeeInfoBean> list1 = new ArrayList<>();
        for (int p = 0; p < list.size(); p++) {
            for (int k = 0; k < list.get(p).getTypeList().size(); k++) {
                NewFeeInfoBean feeInfoBean = new NewFeeInfoBean();
                feeInfoBean.setChargeName(list.get(p).getTypeList().get(k).getChargeName());
                feeInfoBean.setMoney(list.get(p).getTypeList().get(k).getThisAmount());
                feeInfoBean.setChargeId(list.get(p).getTypeList().get(k).getChargeId());
                if (!TextUtils.isEmpty(list.get(p).getMouth())) {
                    feeInfoBean.setMonth(list.get(p).getMouth());
                }
                list1.add(feeInfoBean);
            }
        }
        String feeInfo = GsonUtils.parseToJsons(list1);
        Random rand = new Random();
        tradeNo = "jkwy" + getDateToString(System.currentTimeMillis()) + rand.nextInt(1000);
        SortedMap<String, String> mParams = new TreeMap<>();
        mParams.put("orderNum", tradeNo);
        mParams.put("ownerName", ownerName);
        mParams.put("ownerPhone", ownerPhone);
        mParams.put("houseType", houseType);
        mParams.put("houseId", houseId);
        mParams.put("houseName", houseName);
        mParams.put("createId", userInfo.getUserId());
        mParams.put("createPhone", userInfo.getMobile());
        mParams.put("createPerson", userInfo.getName());
        mParams.put("projectId", userInfo.getLeftOrgId());
        mParams.put("esProjectId", projectId);
        mParams.put("projectName", projectName);
        mParams.put("payModeCode", payModeCode);
        mParams.put("payWayCode", payWayCode);
        mParams.put("address", address);
        mParams.put("phoneType", "android");
        mParams.put("buildId", buildId);
        mParams.put("buildName", buildName);
        mParams.put("moneyTotal", lackMoney);
        mParams.put("payAmount", lackMoney);
        mParams.put("payType", payType);
        mParams.put("arrearsInfo", feeInfo);
        mParams.put("overYearMoney", overYearMoney);
        mParams.put("shareType", "1");
        // Kept in a field because the share flows reuse these exact parameters for
        // createNewOrderV3, createBusinessOrderCode and createBusinessOrderCodeSuccess.
        this.mParams = mParams;
        orderPresenter.createOrder2(mParams, false);
    }

    /**
     * Formats with sf into 14 digits, yyyyMMddHHmmss. The trade numbers use it, and so do
     * directPay's timestamp and nonce.
     */
    private String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * 第三方支付
     */
    private void directPay() {
        // Charges the payment code in twoCode. payType "1" uses WX_MICROPAY and any other value
        // uses ALI_SWIPE, and the amount is lackMoney in cents.
        if (TextUtils.equals(payType,"1")) {
            channel = "WX_MICROPAY";
        } else {
            channel = "ALI_SWIPE";
        }
        final String timeStamp = getDateToString(System.currentTimeMillis());
        Log.e("signdd", "channel=" + channel + "&money=" + (int) (Double.valueOf(lackMoney) * 100) + "&nonceStr=daguanjia" + timeStamp
                + "&notifyUrl=http://www.pay-service.example/property/base/Wx/huiPayNotify&payCode="
                + "***" + "&projectId=" + projectId + "&subject=" + "大管家扫码缴费&timestamp=" + timeStamp + "&tradeNo=" + timeStamp);
        // The signature is the MD5 of key=value pairs joined by & in alphabetical key order,
        // upper-cased when sent. Its values must match the posted parameters one for one, so any
        // change to a parameter must be mirrored here or the signature no longer matches.
        String sign = Encrypt.md5("channel=" + channel + "&money=" + CalcUtils.multiply(Double.valueOf(lackMoney), (double) 100, 0, RoundingMode.HALF_UP)
                + "&nonceStr=daguanjia" + timeStamp + "&notifyUrl=" + Constant.addRecordPay + "Wx/huiPayNotify&payCode="
                + twoCode + "&projectId=" + projectId + "&subject=" + (TextUtils.equals("WX_MICROPAY", channel) ? (projectName + "-大管家微支付") : (projectName + "-大管家支付宝")) + "&timestamp="
                + timeStamp + "&tradeNo=" + tradeNo);
        PostRequest request = OkGo.post(Constant.directPay + "Creditcard/directPay/")
                .params("channel", channel)
                .params("money", CalcUtils.multiply(Double.valueOf(lackMoney), (double) 100, 0, RoundingMode.HALF_UP))
                .params("nonceStr", "daguanjia" + timeStamp)
                .params("notifyUrl", Constant.addRecordPay + "Wx/huiPayNotify")
                .params("payCode", twoCode)
                .params("projectId", projectId)
                .params("subject", TextUtils.equals("WX_MICROPAY", channel) ? (projectName + "-大管家微支付") : (projectName + "-大管家支付宝"))
                .params("timestamp", timeStamp)
                .params("tradeNo", tradeNo)
                .params("sign", sign.toUpperCase());
        request.cacheKey("directPay")
                .cacheMode(CacheMode.DEFAULT);
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new StringDialogCallback(this, "正在支付中") {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    Log.e("directPay", body);
                    LackDetailBean bean = GsonUtils.parseFromJson(body, LackDetailBean.class);
                    // Only code "200" counts as paid and triggers sucessPay; anything else,
                    // including a parse exception, shows a failure.
                    if (bean != null && TextUtils.equals(bean.getCode(), "200")) {
                        sucessPay();
                    } else {
                        ToastUtils.show(LackDetailActivity.this, "支付失败");
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                    ToastUtils.show(LackDetailActivity.this, "支付失败");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.show(LackDetailActivity.this, "网络错误");
            }
        });
    }

    /**
     * 支付成功之后的回调
     */
    private void sucessPay() {
        // Marks the house as paying on the building service. On errcode 200 it reports the charge
        // through payCallBackState and then finishes, so that report is still in flight while the
        // activity closes.
        PostRequest request = OkGo.post(UrlConfig.getBuilding() + "BuildingOwner/housePaying/")
                .params("houseId", houseId)
                .params("token", sessionid);
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new StringDialogCallback(this, "正在支付中") {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    Log.e("housePaying", body);
                    HousingResult result = GsonUtils.parseFromJson(body, HousingResult.class);
                    if (result != null) {
                        if (result.getErrcode() == 200) {
                            ToastUtils.show(LackDetailActivity.this, "支付成功");
                            payCallBackState();
                            finish();
                        } else {
                            ToastUtils.show(LackDetailActivity.this, "支付失败");
                        }
                    } else {
                        ToastUtils.show(LackDetailActivity.this, "支付失败");
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.show(LackDetailActivity.this, "网络错误");
            }
        });
    }

    /**
     * Saves the charge record with the same tradeNo, payType and amount used for the payment, and
     * shows the raw response body as a toast.
     */
    private void payCallBackState() {
        UserInfo user = CommonlyUtils.getUserInfo(this);
        PostRequest request = OkGo.post(UrlConfig.getBuilding() + "appController/saveChargeRecord/")
                .params("houseId", houseId)
                .params("token", sessionid)
                .params("houseName", houseNo)
                .params("projectId", projectId)
                .params("projectName", projectName)
                .params("moneyTotal", lackMoney)
                .params("createPerson", user.getName())
                .params("orderNum", tradeNo)
                .params("payType", payType)
                .params("ownerName", ownerName)
                .params("ownerPhone", ownerPhone)
                .params("phoneType", "android")
                .params("overYearMoney", overYearMoney);
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new StringDialogCallback(this, "正在支付中") {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                ToastUtils.show(LackDetailActivity.this, body);
                LogUtils.i("支付成功回調：" + body);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.show(LackDetailActivity.this, "网络错误");
            }
        });
    }

    /**
     * Refresh applies only to urge records: back to page 1, clear and refetch. The spinner is
     * finished at once instead of waiting for getUrgeList.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        urgeAdapter.getData().clear();
        urgeAdapter.notifyDataSetChanged();
        presenter.getUrgeList(houseId, pageNumber);
        refreshLayout.finishRefresh();
    }

    /**
     * Inserts an empty raw contact, then attaches a name, a mobile number and a fixed work email
     * as data rows keyed by its id. If the raw-contact insert returns null, nothing else is
     * written.
     */
    public void addContact(String name, String phone) {
        ContentValues values = new ContentValues();
        Uri contactUri = getContentResolver().insert(RawContacts.CONTENT_URI, values);
        if (contactUri == null) {
            ToastUtils.show(this, "联系人数据添加失败");
            return;
        }
        long contactId = ContentUris.parseId(contactUri);
        values.clear();

        // 添加姓名
        values.put(StructuredName.RAW_CONTACT_ID, contactId);
        values.put(ContactsContract.Data.MIMETYPE,
                StructuredName.CONTENT_ITEM_TYPE);
        values.put(StructuredName.GIVEN_NAME, name);
        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        values.clear();

        // 添加手机号
        values.put(Phone.RAW_CONTACT_ID, contactId);
        values.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);

        values.put(Phone.NUMBER, phone);
        values.put(Phone.TYPE, Phone.TYPE_MOBILE);

        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        values.clear();

        // 添加Email
        values.put(Email.RAW_CONTACT_ID, contactId);
        values.put(ContactsContract.Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
        String email = "contact@mail.example";
        values.put(Email.DATA, email);
        values.put(Email.TYPE, Email.TYPE_WORK);

        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        Toast.makeText(this, "联系人数据添加成功", Toast.LENGTH_SHORT).show();
        if (callPhoneWindows != null)
            callPhoneWindows.dismiss();
    }

    /**
     * pageNumber is advanced before the request, and getUrgeList uses it to decide between
     * appending and stopping.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        presenter.getUrgeList(houseId, pageNumber);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Logs this operator's visit to the house. userType is "1" when the role code contains the
     * given constant and "2" otherwise. A reply with code 200, service success and an id stores
     * that id in dataId.
     */
    public void saveOperatorCountsFirst() {
        Map<String, String> map = new HashMap<>();
        if (userInfo.getRoleCode().contains("1525840442433")) {
            map.put("userType", "1");
        } else {
            map.put("userType", "2");
        }
        map.put("userId", userInfo.getUserId());
        map.put("userName", userInfo.getUserName());
        map.put("houseId", houseId);
        map.put("houseName", houseName);
        map.put("projectId", userInfo.getLeftOrgId());
        PostRequest postRequest = OkGo.post(UrlConfig.getTs() + "getOperatorCounts/saveOperatorCounts");
        postRequest.params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    TsBean bean = GsonUtils.parseFromJson(body, TsBean.class);
                    if (bean != null && bean.getCode() == 200 && bean.isServiceSuccess()) {
                        if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getId())) {
                            dataId = bean.getData().getId();
                            Log.e("saveOperatorCounts", "dataId: " + dataId);
                        }
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    public void onShare520(String message) {

    }

    /**
     * shareType, set in onShowWxDialog before createNewOrderV3, picks the target: 1 shares a
     * mini-program card through ShareWxDialog, and 2 shares through ShareQiyeWxUtils with its
     * converted path.
     */
    @Override
    public void createShareMini(NewOrderBean newOrderBean) {
        dimissDialog();
        String msg = String.format("您的%s房屋有一笔待缴物业账单", houseName);
        if (shareType == 1) {
            ShareWxDialog.sharePayMini(mContext, newOrderBean.getRes(), msg);
        } else if (shareType == 2) {
            ShareQiyeWxUtils.shareQiyiMini(mContext, ShareQiyeWxUtils.getNewPath(newOrderBean.getRes()), msg);
        }
    }

    @Override
    public void getPermission(boolean message) {

    }

    /**
     * Offers three ways to send the bill. Types 1 and 3 create an order from mParams that
     * createShareMini later shares with shareType 1 or 2. Type 2 requests a poster code, which
     * comes back through createBusinessOrderCodeResult.
     */
    @Override
    public void onShowWxDialog(boolean isShow) {
        L.ee("收到弹窗消息");
        ShareWxDialog dialog = new ShareWxDialog(this, mContext);
        dialog.setListener(type -> {
            dialog.dismiss();
            if (type == 1) {
                shareType = 1;
                orderPresenter.createNewOrderV3(mParams);
            } else if (type == 2) {
                orderPresenter.createBusinessOrderCode(mParams);
            } else if (type == 3) {
                shareType = 2;
                orderPresenter.createNewOrderV3(mParams);
            }
        });
        dialog.show();
    }

    /**
     * Defaults to 1 and is changed only in onShowWxDialog.
     */
    private int shareType = 1;

    @Override
    public void createBusinessOrderCodeResult(NewOrderBean res) {
        L.ee("点击微信，收到回调，createBusinessOrderCodeResult " + res.toString());
        showHaibaoDialog(res.getMiniCode(), res.getRes());
    }

    /**
     * Poster actions: 1 shares the bitmap directly, 2 saves it and shares the file with ShareUtil
     * scene 1, 3 only saves it, and 4 saves it and shares through QiyeWxShareUtil. Every action
     * except 3 reports success with createBusinessOrderCodeSuccess, and for 2 and 4 this happens
     * before the storage permission is answered. data must already be set, since its project name
     * is read here.
     */
    private void showHaibaoDialog(String miniCode, String res) {
        ShareHaiBaoDialog dialog = new ShareHaiBaoDialog(mContext, miniCode, houseName, data.getProjectName());
        dialog.setListener((type, bitmap, buildingName) -> {
            L.ee("点击了分享" + type);
            switch (type) {
                case 1:
                    ShareUtil.shareToWeChat(this, 3, bitmap);
                    orderPresenter.createBusinessOrderCodeSuccess(mParams, res);
                    break;
                case 2:
                    orderPresenter.createBusinessOrderCodeSuccess(mParams, res);
                    new RxPermissions(mContext).request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                        if (aBoolean) {
                            String imgSavePath = FileUtils.getImgSavePath();
                            if (BitmapUtil.saveBitmapToLocal(mContext, bitmap, imgSavePath)) {
                                shareQQ(imgSavePath);
                            }
                        } else {
                            ToastUtil.toast(mContext, "请授予存储权限后再试");
                        }
                    });

                    break;
                case 3:
                    new RxPermissions(mContext).request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                        if (aBoolean) {
                            if (BitmapUtil.saveBitmapToLocal(mContext, bitmap, FileUtils.getImgSavePath())) {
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
                    new RxPermissions(mContext).request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                        if (aBoolean) {
                            String imgSavePath = FileUtils.getImgSavePath();
                            if (BitmapUtil.saveBitmapToLocal(mContext, bitmap, imgSavePath)) {
                                QiyeWxShareUtil.share(this,imgSavePath);
                            }
                        } else {
                            ToastUtil.toast(mContext, "请授予存储权限后再试");
                        }
                    });

                    break;
            }
        });
        dialog.show();
    }

    private void shareQQ(String imgSavePath) {
        ShareUtil.shareToWeChat(mContext, 1, imgSavePath);
    }

    /**
     * Parameters of the last addNewRecordPre order. Until one is created it is an empty map, and
     * that is what the share actions would send.
     */
    SortedMap<String, String> mParams = new TreeMap<>();

    @Override
    protected void onDestroy() {
        if (orderPresenter != null) {
            orderPresenter.dettach();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Pattern yyyyMMddHHmmss, which yields 14 digits.
     */
    public SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");

    private LinearLayout llTop;
    private MyCount myCount;
    private boolean isPaused;
    /**
     * Text views of the two flipper pages. They are null until the first bindVf, and
     * getRemainingCommission checks tv to choose between building the pages and updating their
     * text.
     */
    TextView tv;
    TextView tv1;
    private TextView tv_house;
    private ViewFlipper viewFlipper;

    /**
     * Polls the reward pool. A positive remaining amount shows the banner and, unless the screen
     * is paused, starts the ten-second timer, whose onFinish calls this method again. A zero,
     * negative or empty amount hides the banner without restarting the timer, which ends the loop.
     * The amount must parse as a number, and the signature header is computed from the sorted
     * parameters.
     */
    public void getRemainingCommission() {
        SortedMap<String, String> params = new TreeMap<>();
        UserInfo userInfo = CommonlyUtils.getUserInfo(mContext);
        params.put("projectId", userInfo.getLeftOrgId());
        params.put("userId", userInfo.getUserId());
        L.ee("signature=" + UiUtils.getAppSign(params));
        OkGo.post(UrlConfig.getBuilding() + "withdrawController/getRemainingCommission")
                .headers("signature", UiUtils.getAppSign(params))
                .params(params)
                .execute(new GlobalAppCallBack2<MoneyBean>(MoneyBean.class, false) {
                    @Override
                    public void onSuccess(MoneyBean bean) {
                        if (bean != null && !TextUtils.isEmpty(bean.remainingCommission)) {
                            if (Double.parseDouble(bean.remainingCommission) > 0) {
                                llTop.setVisibility(View.VISIBLE);
                                if (tv == null) {
                                    bindVf("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(bean.remainingCommission) + "元,大家赶快行动吧");
                                } else {
                                    tv.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(bean.remainingCommission) + "元,大家赶快行动吧");
                                    tv1.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(bean.remainingCommission) + "元,大家赶快行动吧");
                                }
                                if (myCount != null) {
                                    if (!isPaused) myCount.start();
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
     * Two identical pages give the flipper something to alternate between. Stopping and emptying
     * it first keeps repeated calls from piling up pages.
     */
    private void bindVf(String str) {
        viewFlipper.removeAllViews();
        viewFlipper.stopFlipping();
        View inflate = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);

        tv = (TextView) inflate.findViewById(R.id.tv_money);
        tv.setText(str);
        viewFlipper.addView(inflate);

        View inflate1 = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv1 = (TextView) inflate1.findViewById(R.id.tv_money);
        tv1.setText(str);
        viewFlipper.addView(inflate1);
        viewFlipper.startFlipping();
    }

    @Override
    public void OnArrearsDetailsBean(ArrearsDetailsBean bean) {

    }

    @Override
    public void onArrearageBean(ArrearageBean bean) {

    }

    /**
     * Countdown used only as a delay: ticks are ignored and onFinish runs getRemainingCommission
     * again.
     */
    public class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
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
}
