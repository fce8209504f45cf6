/*
 * Shows one house's unpaid monthly fees, the owner's contact details, prepaid balances and the
 * history of fee-chasing records, and starts payment, prepayment, reminders and sharing from
 * there. initView reads the house, token and total from the launching intent and fires requests
 * through two presenters: `presenter`, which is LackOfDetailPresent, and `orderPresenter`, which
 * is NewOrderPresenter. onResume reloads the arrears list and the first page of records. The view
 * callbacks fill shared fields such as the owner data, lackMoney, list, isNewSee and judgePayType,
 * and the click handlers later read these to build orders. judgePayType picks the flow: an OkGo
 * post in addRecordPre or a presenter order in addNewRecordPre, each followed by a QR payment
 * screen. A TwoCodeEvent from the bus triggers a signed direct-pay post and then two follow-up
 * posts.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.pay_cost;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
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
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.bradedex.housekeeper.housemanger.bean.MemberBean;
import com.bradedex.housekeeper.housemanger.bean.NewFeeInfoBean;
import com.bradedex.housekeeper.housemanger.bean.NewOrderBean;
import com.bradedex.housekeeper.housemanger.bean.NewSeePrepaidDetail;
import com.bradedex.housekeeper.housemanger.bean.PayTypeBean;
import com.bradedex.housekeeper.housemanger.bean.TaskDataBean;
import com.bradedex.housekeeper.housemanger.bean.UrgeAddBean;
import com.bradedex.housekeeper.housemanger.event.LackDetailFinishEvent;
import com.bradedex.housekeeper.housemanger.event.TwoCodeEvent;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.present.LackOfDetailPresent;
import com.bradedex.housekeeper.housemanger.present.NewOrderPresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.NewPrepaidSelectActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.PrepaidSelectActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.key.QRCodeActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.new_see.NewSeePrepaidSelectActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.ui.widget.MaxHeightRecyclerView;
import com.bradedex.housekeeper.housemanger.util.CommonHintDialog;
import com.bradedex.housekeeper.housemanger.util.DialogUtil;
import com.bradedex.housekeeper.housemanger.util.QiyeWxShareUtil;
import com.bradedex.housekeeper.housemanger.util.ShareQiyeWxUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.LackOfDetailView;
import com.bradedex.housekeeper.housemanger.view.NewOrderView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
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
import java.util.List;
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
 * 催费管理
 */

public class RushFeeActivity extends BaseActivity<LackOfDetailView, LackOfDetailPresent>
                           implements LackOfDetailView,
                                    BaseQuickAdapter.OnItemClickListener,
                                    View.OnClickListener,
                                    OnLoadMoreListener,
                                    OnRefreshListener,
                                    NewOrderView {

    /**
     * Adapter over `list`. Each row is one month of arrears, and each row holds its own nested
     * list of charge items.
     */
    BaseQuickAdapter<LackOfDetailBeam.DetailListBean, BaseViewHolder> adapter;
    /**
     * Rebuilt inside every bind of an outer row in initAdapter, so this field only holds the
     * adapter of the row bound most recently.
     */
    BaseQuickAdapter<LackOfDetailBeam.DetailListBean.TypeListBean, BaseViewHolder> itemadapter;
    /**
     * The outer adapter receives this exact list at construction, so updates must clear and add in
     * place rather than reassign it. The fee-info builders and the pay-code button also read it,
     * and that button goes to the plain prepay page when the list is empty.
     */
    List<LackOfDetailBeam.DetailListBean> list = new ArrayList<>();
    /**
     * Overwritten with the type list of whichever row was bound last; each nested adapter is built
     * from it at that moment.
     */
    List<LackOfDetailBeam.DetailListBean.TypeListBean> listItem = new ArrayList<>();
    /**
     * Reset to 1 on every resume and passed to getMap.
     */
    private int page = 1;
    /**
     * Payment type code sent to the server. The two-option popup sets "1" or "2"; getPayType maps
     * the server's pay-way codes to "1" through "6". createOrderSuccess, addRecordPre,
     * addNewRecordPre and directPay read it to choose a channel or fill a request.
     */
    private String payType;
    private String houseId;
    private String houseNo;
    private String ownerName;
    private String ownerPhone;
    private String houseType;
    private String projectId;
    private String projectName;
    private String address;
    private String buildId;
    private String buildName;
    private String company;
    /**
     * Copied from the owner-info result. Both pay buttons refuse to continue while errcode is not
     * 200 and this message is non-empty.
     */
    private String errmsg;
    private int errcode;
    /**
     * One slot shared by every popup on this screen. Opening a new popup replaces the reference,
     * so later dismiss calls act on the newest popup only.
     */
    private CustomPopWindows callPhoneWindows;
    private TextView tv_dialog_phone;
    private TextView tv_dialog_contract;
    /**
     * Owner and house info from onOwnerInfo, null until that callback runs. The urge-record click
     * checks it for null. toPrepaidPage, toPrepaidPayment and showHaibaoDialog read its project
     * name directly, so they rely on it having arrived first.
     */
    LackOfDetailBeam data;
    /**
     * Page index for the fee-chasing records. onResume and onRefresh reset it to 1 and onLoadMore
     * increments it before each request.
     */
    private int pageNumber = 1;
    private LoadingLayout loadLayout;
    MaxHeightRecyclerView nameRecycler;
    RecyclerView recordRecycler;
    TextView member;
    View viewMember;
    View viewPet;
    private LinearLayout rootView;
    private FrameLayout detailContainer;
    private LinearLayoutCompat childContainer;
    TextView pet;
    /**
     * Set when the external chat app is launched from the reminder dialog and cleared again on the
     * next resume.
     */
    private boolean isWeChat;
    /**
     * Picks the screen opened after addRecordPay succeeds. 1 comes from the tv_payfor popup and
     * leads to QRCodeActivity; 2 comes from the pay-code path and leads to TwoCodePayActivity.
     */
    private int intentType = 1;
    /**
     * JSON array of year/money pairs built by getOverYearMoney from the arrears rows. It is ""
     * when no rows have arrived or the build threw, and it is forwarded with new-flow orders and
     * prepay intents.
     */
    private String overYearMoney = "";
    /**
     * Holds the parameters of the last order built by addNewRecordPre, so the share dialog in
     * onShowWxDialog can reuse them for follow-up order calls. getMap declares a local map with
     * the same name that does not touch this field.
     */
    SortedMap<String, String> mParams = new TreeMap<>();

    /**
     * Guards the scan-code event so one event starts only one directPay. It is set back to true on
     * every resume.
     */
    private boolean isPay = true;
    /**
     * Payment code carried by the last TwoCodeEvent; directPay sends it as payCode and includes it
     * in the signature.
     */
    private String twoCode;

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private UserInfo userInfo;
    /**
     * Result of getPermission; it decides whether the submit button for adding a new record is
     * visible.
     */
    private boolean isEdit;
    private String sessionid;
    private String phone;
    private String channel;
    private TextView tv_house;

    /**
     * Stores the code, then pays once per resume: isPay turns false after the first event, so
     * repeated events are ignored until onResume resets it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TwoCodeEvent(TwoCodeEvent event) {
        twoCode = event.getCode();
        if (isPay) {
            directPay();
            isPay = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LackDetailFinishEvent(LackDetailFinishEvent event) {
        finish();
    }

    private SmartRefreshLayout smart_layout1;
    private RecyclerView rv_list;
    /**
     * Template-list adapter for the SMS chooser, rebuilt from scratch on every getMessageList
     * result.
     */
    private BaseQuickAdapter<ManagerUrgeMessageBean, BaseViewHolder> managerUrgeMessageBeanBaseViewHolderBaseQuickAdapter;
    RelativeLayout rl_urge;
    private BaseQuickAdapter<PayTypeBean.TypeBean, BaseViewHolder> payTypeAdapter;
    private ImageView iv_phone;
    /**
     * Total arrears text from the launching intent. It is passed unchanged into the urge beans and
     * task beans; it is separate from lackMoney, which comes from the server.
     */
    private String totalprice;
    private TextView tv_payfor;
    private TextView tv_payfor_twocode;
    private TextView tv_total_price;
    private TextView tv_owner_name;
    private TextView tv_phone;
    private TextView tv_advanceCharge;
    private TextView tv_advanceCharge_;
    /**
     * Filled by onCheckNewSeeNext. It chooses the old balance text or the itemised prepaid
     * breakdown in onOwnerInfo, and which prepay screen is opened. It stays false until that
     * callback arrives.
     */
    private boolean isNewSee;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rush_fee;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void initView() {
        setTitle("催费管理");
        userInfo = CommonlyUtils.getUserInfo(this);
        projectId = CommonlyUtils.getProjectId(this);

        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        // Session token from the caller. It is sent with the arrears request, the house-paying
        // post and the charge record, and forwarded to every payment and prepay screen.
        sessionid = getIntent().getStringExtra("token");
        houseId = getIntent().getStringExtra("id");
        totalprice = getIntent().getStringExtra("totalprice");
        houseName = getIntent().getStringExtra("house");

        // Starts the owner/arrears refresh for the house and the edit-permission check.
        // getPermission later toggles the submit button from the result.
        presenter.updateArrear(houseId);
        presenter.getPermission(houseId, CommonlyUtils.getUserInfo(this).getUserId());

        member = findViewById(R.id.member);
        pet = findViewById(R.id.pet);
        viewPet = findViewById(R.id.viewPet);
        viewMember = findViewById(R.id.viewMember);
        rl_urge = findViewById(R.id.rl_urge);
        nameRecycler = findViewById(R.id.nameRecycler);
        recordRecycler = findViewById(R.id.recordRecycler);
        submit = findViewById(R.id.submit);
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
        detailContainer = findViewById(R.id.detail_container);
        childContainer = findViewById(R.id.item_container);

        tv_payfor.setOnClickListener(this);
        iv_phone.setOnClickListener(this);
        tv_payfor_twocode.setOnClickListener(this);

        // Status 0 shows content; getUrgeList and getUrgeListError later switch it to 1 (empty) or
        // 2 (error).
        loadLayout.setStatus(0);
        loadLayout.setEmptyPageButton(View.GONE);
        loadLayout.setEmptyText("暂无数据");
        tv_house.setText(getIntent().getStringExtra("house"));
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        initUrgeAdapter();
        // Uses the user's own organisation id. getJudgePayType stores ifPayNew, and 1 selects the
        // presenter-based order flow over the direct-post flow.
        presenter.getJudgePayType(userInfo.getLeftOrgId());

        smart_layout1.setOnRefreshListener(this);
        smart_layout1.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        pet.setOnClickListener(this);
        submit.setOnClickListener(this);
        member.setOnClickListener(this);

        // Arrearage lookup through the second presenter; its callback onArrearageBean does nothing
        // with the result.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("houseId", houseId);
        map.put("projectId", projectId);
        orderPresenter.getArrearage(map);

    }

    BaseQuickAdapter<HttpMemberResult.DataBean, BaseViewHolder> ownerAdapter;
    BaseQuickAdapter<HttpUrgeResult.DataBean.PageBeanBean.ListBean, BaseViewHolder> urgeAdapter;
    /**
     * Builds the two adapters of the records tab: owners/members, each with a reminder action, and
     * the paged history of fee-chasing records.
     */
    private void initUrgeAdapter() {
        ownerAdapter = new BaseQuickAdapter<HttpMemberResult.DataBean, BaseViewHolder>(R.layout.list_item_urge_name_lib) {
            @Override
            protected void convert(BaseViewHolder helper, HttpMemberResult.DataBean item) {
                TextView name = helper.itemView.findViewById(R.id.name);
                TextView urge = helper.itemView.findViewById(R.id.urge);
                // The per-owner reminder button is hidden, but its click handler is still attached
                // below.
                urge.setVisibility(View.INVISIBLE);
                name.setText(item.getProprietorName() + "  " + item.getContactNumber());
                urge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pre-fills a new record with this house, the intent total and the chosen
                        // owner, whose contact number fills both phone slots. It is opened for
                        // result with code 1001 so onActivityResult can close this screen
                        // afterwards.
                        UrgeAddBean urgeAddBean = new UrgeAddBean(tv_house.getText().toString(), totalprice, houseId, 0, 0, "", item.getProprietorId()+"", item.getProprietorName(), item.getContactNumber(), item.getContactNumber());
                        Intent intent = new Intent();
                        // The target screen is addressed by package and class name strings, so
                        // renaming it elsewhere will not show up here at compile time.
                        intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.manager.ui.urgeNew.UrgeNewAddActivity");
                        intent.putExtra("bean", urgeAddBean);
                        intent.putExtra("isUrgeOld", true);
                        startActivityForResult(intent, 1001);
                    }
                });
            }
        };
        // Binds one fee-chasing record: times, channel text, operator, return time, reason, result
        // and amount.
        urgeAdapter = new BaseQuickAdapter<HttpUrgeResult.DataBean.PageBeanBean.ListBean, BaseViewHolder>(R.layout.lsit_item_urge) {
            @Override
            protected void convert(BaseViewHolder helper, HttpUrgeResult.DataBean.PageBeanBean.ListBean item) {
                TextView time = helper.itemView.findViewById(R.id.time);
                TextView creatTime = helper.itemView.findViewById(R.id.creatTime);
                TextView goods = helper.itemView.findViewById(R.id.goods);
                TextView platform = helper.itemView.findViewById(R.id.platform);
                TextView way = helper.itemView.findViewById(R.id.way);
                TextView returnedTimes = helper.itemView.findViewById(R.id.returnedTimes);
                TextView reasons = helper.itemView.findViewById(R.id.reasons);
                TextView details = helper.itemView.findViewById(R.id.details);
                time.setText("催费时间：" + item.getDunningTime());
                creatTime.setText("创建时间：" + item.getCreateTime());
                platform.setText(item.getDunningTypeText());
                goods.setText(item.getOperatorUserName());
                returnedTimes.setText(item.getReturnTime());
                reasons.setText(item.getArrearReason());
                details.setText(item.getDunningResult());
                // Only positive amounts are printed as stored; zero and negative amounts both show
                // "¥ 0.00".
                if (item.getArrearsAmount() > 0.0D) {
                    way.setText("¥" + item.getArrearsAmount());
                } else {
                    way.setText("¥ 0.00");
                }

            }
        };
        // Opening a record's detail needs the house name and code from the owner info; without
        // `data` only a toast is shown.
        urgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (data != null) {
                    Intent intent = new Intent();
                    TaskDataBean taskDataBean = new TaskDataBean();
                    taskDataBean.setHousesName(data.getHouseNo());
                    taskDataBean.setHousesCode(data.getHouseId());
                    taskDataBean.setId(urgeAdapter.getItem(position).getRecordId());
                    taskDataBean.setArrearsAmount(totalprice);
                    intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.manager.ui.urgeNew.UrgeNewDetail2Activity");
                    intent.putExtra("taskId", urgeAdapter.getItem(position).getRecordId());
                    intent.putExtra("TaskBean", taskDataBean);
                    intent.putExtra("isUrgeOld", true);
                    startActivity(intent);
                } else {
                    ToastUtil.toast(RushFeeActivity.this, "业主信息异常");
                }

            }
        });
        nameRecycler.setLayoutManager(new LinearLayoutManager(this));
        recordRecycler.setLayoutManager(new LinearLayoutManager(this));
        nameRecycler.setAdapter(ownerAdapter);
        recordRecycler.setAdapter(urgeAdapter);

    }

    TextView submit;
    /**
     * Bottom sheet with three reminder channels for one member. Each choice dismisses the sheet
     * first, so the next dialog from DialogUtil does not stack on it.
     */
    private void showUrgeDialog(final MemberBean item) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_urge, null);
        TextView shorts = inflate.findViewById(R.id.shorts);
        TextView tv_weChat = inflate.findViewById(R.id.tv_weChat);
        TextView call = inflate.findViewById(R.id.call);
        DialogUtil.customViewShowBottom(this, inflate);
        shorts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                // Saved into the field because the SMS template chooser opens later from an
                // asynchronous callback and reads `phone` from there.
                phone = item.getContactNumber();
                showSendMessageDialog(item);
            }
        });
        tv_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                // Confirmation dialog for the chat reminder. The `phone` here is a local view that
                // shadows the field of the same name.
                View inflate = LayoutInflater.from(RushFeeActivity.this).inflate(R.layout.dialog_call, null);
                TextView title = inflate.findViewById(R.id.title);
                TextView phone = inflate.findViewById(R.id.phone);
                TextView cancel = inflate.findViewById(R.id.cancel);
                TextView dial = inflate.findViewById(R.id.dial);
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
                        // Starts the external chat app by an explicit launcher component in a new
                        // task; nothing is sent, the app is only opened.
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                        isWeChat = true;
                        DialogUtil.dismissDialog();
                    }
                });
                DialogUtil.customView(RushFeeActivity.this, inflate);

            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                call(item.getContactNumber());
            }
        });

    }

    /**
     * Confirms an SMS reminder. Confirming asks the presenter for message templates, and
     * getMessageList then opens the template chooser for the saved `phone`.
     */
    private void shorts(MemberBean item) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView title = inflate.findViewById(R.id.title);
        TextView phone = inflate.findViewById(R.id.phone);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView dial = inflate.findViewById(R.id.dial);
        title.setText("短信催费");
        dial.setText("确定");
        phone.setText(Html.fromHtml("确定对：<font color=\"#D71438\">" + item.getProprietorName() + "  " + item.getContactNumber() + "</font>\n进行短信催费么？"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the house id under a shared debug tag; the templates requested next are
                // looked up by house.
                Log.i("getMapPoint", houseId);
                presenter.getMessageList(houseId);
                DialogUtil.dismissDialog();
            }
        });

        DialogUtil.customView(this, inflate);

    }

    /**
     * Confirmation for dialing. ACTION_CALL places the call without a dialer step, which is why
     * call() obtains CALL_PHONE before this dialog is shown.
     */
    public void showCall(String phone) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView title = inflate.findViewById(R.id.title);
        TextView phones = inflate.findViewById(R.id.phone);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView dial = inflate.findViewById(R.id.dial);
        title.setText("电话催费");
        dial.setText("确定");
        phones.setText(Html.fromHtml("确定拨打：<font color=\"#D71438\">" + phone + "</font>"));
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
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
        DialogUtil.customView(this, inflate);

    }

    /**
     * Requests CALL_PHONE at runtime. When granted it shows the dial confirmation; when refused it
     * explains why and opens this app's system settings page so the user can grant it there.
     */
    public void call(final String phone) {
        new RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    showCall(phone);
                } else {
                    ToastUtil.toast(RushFeeActivity.this, "请勾选同意拨打电话的权限");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Same pattern as call() for SEND_SMS: granted leads to the SMS confirmation, refused leads to
     * the app settings page.
     */
    private void showSendMessageDialog(final MemberBean item) {
        new RxPermissions(this).request(Manifest.permission.SEND_SMS).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    shorts(item);
                } else {
                    ToastUtil.toast(RushFeeActivity.this, "请勾选同意发送短信的权限");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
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
        // The arrears list is emptied and the adapter refreshed before the request, so stale rows
        // disappear while the new ones load.
        list.clear();
        adapter.notifyDataSetChanged();
        getMap(page);
        pageNumber = 1;
        // The record adapter's own data list is cleared, then page 1 is requested; getUrgeList
        // replaces the data on page 1 anyway.
        urgeAdapter.getData().clear();
        urgeAdapter.notifyDataSetChanged();
        presenter.getUrgeList(houseId, pageNumber);
        if (isWeChat) {
            isWeChat = false;
        }
    }

    @Override
    public void bindPrepaidDetail(NewSeePrepaidDetail prepaidDetail) {
        double prepaidAmount = 0.0;
        if (prepaidDetail != null && (prepaidDetail.getCarportList().size() > 0 || prepaidDetail.getHouseList().size() > 0)) {
            // Existing rows are removed first so a repeated callback does not append duplicate
            // rows.
            childContainer.removeAllViews();
            double v1 = bindHousePrepaid(prepaidDetail.getHouseList());
            double v2 = bindParkingPrepaid(prepaidDetail.getCarportList());
            prepaidAmount = v1 + v2;
        }
        Log.d("TTT", "新版本");
        if (prepaidAmount > 0) {
            detailContainer.setVisibility(View.VISIBLE);
            findViewById(R.id.rl_balance_container).setVisibility(View.GONE);
            findViewById(R.id.rl_balance_container).setVisibility(prepaidAmount > 0 ? View.GONE : View.VISIBLE);
            // Two decimals with HALF_UP, so a summed 150.5 prints as 150.50; toPlainString avoids
            // exponent notation for large or tiny values.
            String prepaidMoney = BigDecimal.valueOf(prepaidAmount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            tv_advanceCharge.setText("¥" + prepaidMoney);
            tv_advanceCharge_.setText("¥" + prepaidMoney);
        } else {
            detailContainer.setVisibility(View.GONE);
            findViewById(R.id.rl_balance_container).setVisibility(View.VISIBLE);
            tv_advanceCharge.setText("¥0.00");
            tv_advanceCharge_.setText("¥0.00");
        }
    }

    /**
     * 房屋预存信息，返回预存合计
     */
    private double bindHousePrepaid(List<NewSeePrepaidDetail.HouseListDTO> list) {
        // Adds one row per item detail of every house and returns the sum of their amounts. Null
        // houses and null items are skipped; each amount must be a numeric string, because
        // Double.parseDouble throws on anything else and the exception is not caught here.
        double prepaid = 0.0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                NewSeePrepaidDetail.HouseListDTO houseListDTO = list.get(i);
                if (houseListDTO != null) {
                    List<NewSeePrepaidDetail.HouseListDTO.ItemDetailDTO> itemDetail = houseListDTO.getItemDetail();
                    if (itemDetail != null && itemDetail.size() > 0) {
                        for (int j = 0; j < itemDetail.size(); j++) {
                            NewSeePrepaidDetail.HouseListDTO.ItemDetailDTO itemDetailDTO = itemDetail.get(j);
                            if (itemDetailDTO != null) {
                                @SuppressLint("InflateParams") View itemView = LayoutInflater.from(RushFeeActivity.this).inflate(R.layout.item_view_lack_detail, childContainer, false);
                                TextView tv_title = itemView.findViewById(R.id.tv_title);
                                TextView tv_fee = itemView.findViewById(R.id.tv_fee);
                                TextView tv_other = itemView.findViewById(R.id.tv_other);
                                // House rows carry no secondary label; carport rows below use it
                                // for the carport's full name.
                                tv_other.setVisibility(View.GONE);
                                tv_title.setText(itemDetailDTO.getChargeItemName());
                                tv_fee.setText("¥" + itemDetailDTO.getAmount());
                                prepaid += Double.parseDouble(itemDetailDTO.getAmount());
                                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                childContainer.addView(itemView, params);
                            }
                        }
                    }
                }
            }
        }

        return prepaid;
    }

    /**
     * 车位预存详细信息，返回预存合计
     */
    private double bindParkingPrepaid(List<NewSeePrepaidDetail.CarportListDTO> list) {
        // Like bindHousePrepaid, but a carport without item details still contributes one row,
        // labelled "车位服务费", built from its total amount. Both kinds of row show the carport's full
        // name as the secondary label.
        double prepaid = 0.0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                NewSeePrepaidDetail.CarportListDTO carportListDTO = list.get(i);
                if (carportListDTO != null) {
                    if (carportListDTO.getItemDetail() != null && carportListDTO.getItemDetail().size() > 0) {
                        for (int j = 0; j < carportListDTO.getItemDetail().size(); j++) {
                            NewSeePrepaidDetail.CarportListDTO.ItemDetailDTO itemDetailDTO = carportListDTO.getItemDetail().get(j);
                            if (itemDetailDTO != null) {
                                @SuppressLint("InflateParams") View itemView = LayoutInflater.from(RushFeeActivity.this).inflate(R.layout.item_view_lack_detail, childContainer, false);
                                TextView tv_title = itemView.findViewById(R.id.tv_title);
                                TextView tv_fee = itemView.findViewById(R.id.tv_fee);
                                TextView tv_other = itemView.findViewById(R.id.tv_other);
                                tv_title.setText(itemDetailDTO.getChargeItemName());
                                tv_other.setText(carportListDTO.getHouseFullname());
                                tv_fee.setText("¥" + itemDetailDTO.getAmount());
                                prepaid += Double.parseDouble(itemDetailDTO.getAmount());
                                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                childContainer.addView(itemView, params);
                            }
                        }
                    } else {
                        @SuppressLint("InflateParams") View itemView = LayoutInflater.from(RushFeeActivity.this).inflate(R.layout.item_view_lack_detail, childContainer, false);
                        TextView tv_title = itemView.findViewById(R.id.tv_title);
                        TextView tv_fee = itemView.findViewById(R.id.tv_fee);
                        TextView tv_other = itemView.findViewById(R.id.tv_other);
                        tv_title.setText("车位服务费");
                        tv_other.setText(carportListDTO.getHouseFullname());
                        tv_fee.setText("¥" + carportListDTO.getTotalAmount());
                        prepaid += Double.parseDouble(carportListDTO.getTotalAmount());
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        childContainer.addView(itemView, params);
                    }
                }
            }
        }
        return prepaid;
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * 催费页面列表
     */
    public void getMap(int pageNumber) {
        SortedMap<String, String> mParams = new TreeMap<>();
        mParams.put("houseId", houseId);
        mParams.put("token", sessionid);
        presenter.getCheckList(mParams);

    }
    public void initAdapter() {
        // Outer rows show a month title, the year and the month total, plus a nested list of that
        // month's charge items.
        adapter = new BaseQuickAdapter<LackOfDetailBeam.DetailListBean, BaseViewHolder>(R.layout.item_lack_detail, list) {
            @Override
            protected void convert(BaseViewHolder helper, LackOfDetailBeam.DetailListBean item) {
                TextView tv_title = helper.itemView.findViewById(R.id.tv_title);
                TextView tv_year = helper.itemView.findViewById(R.id.tv_year);
                TextView tv_totle_price = helper.itemView.findViewById(R.id.tv_totle_price);
                TextView tv_lack_detal = helper.itemView.findViewById(R.id.tv_lack_detal);
                RecyclerView rv_item_list = helper.itemView.findViewById(R.id.rv_item_list);
                // Every bind creates a new layout manager and a new nested adapter, so recycled
                // row views never keep another month's items.
                rv_item_list.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                listItem = list.get(helper.getAdapterPosition()).getTypeList();
                itemadapter = new BaseQuickAdapter<LackOfDetailBeam.DetailListBean.TypeListBean, BaseViewHolder>(R.layout.item_lack_detail_item, listItem) {
                    @Override
                    protected void convert(BaseViewHolder helper2, LackOfDetailBeam.DetailListBean.TypeListBean item2) {
                        TextView tv_item_name = helper2.itemView.findViewById(R.id.tv_item_name);
                        TextView tv_item_price = helper2.itemView.findViewById(R.id.tv_item_price);
                        tv_item_name.setText(TextUtils.isEmpty(item2.getChargeName()) ? "" : item2.getChargeName());
                        tv_item_price.setText(!TextUtils.isEmpty(item2.getThisAmount()) ? item2.getThisAmount() : "");
                    }
                };
                rv_item_list.setAdapter(itemadapter);
                // Returning false consumes nothing, so touches keep their normal handling.
                rv_item_list.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });

                // Expects the month text as a four-digit year, one separator character, then a
                // two-digit month, so at least seven characters. A month of "05" is shown as "5月",
                // while "11" keeps both digits. Shorter or empty text leaves the title and year
                // unset.
                if (!TextUtils.isEmpty(item.getMouth()) && item.getMouth().length() > 6) {
                    if (TextUtils.equals(item.getMouth().substring(5, 6), "0")) {
                        tv_title.setText(item.getMouth().substring(6, 7) + "月未缴纳金额");
                    } else {
                        tv_title.setText(item.getMouth().substring(5, 7) + "月未缴纳金额");
                    }
                    tv_year.setText(item.getMouth().substring(0, 4));
                }
                tv_totle_price.setText("¥" + item.getAmount());
            }
        };
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    private NewOrderPresenter orderPresenter;
    @Override
    public LackOfDetailPresent initPresenter() {
        orderPresenter = new NewOrderPresenter();
        orderPresenter.attach(this);
        return new LackOfDetailPresent();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // Adds a record with only house, total and id filled. Unlike the owner-row path, this
            // one is not started for result, so this screen stays open afterwards.
            UrgeAddBean urgeAddBean = new UrgeAddBean(tv_house.getText().toString(), totalprice, houseId, 0, 0,"","","","","");
            Intent intent = new Intent();
            intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.manager.ui.urgeNew.UrgeNewAddActivity");
            intent.putExtra("bean", urgeAddBean);
            intent.putExtra("isUrgeOld", true);
            startActivity(intent);
        } else if (v.getId() == R.id.pet) {//催费记录
            ownerAdapter.getData().clear();
            presenter.getMemberList(houseId);
            pet.setTextColor(getResources().getColor(R.color.them_jk_red));
            viewPet.setVisibility(View.VISIBLE);
            member.setTextColor(getResources().getColor(R.color.sixthree));
            viewMember.setVisibility(View.GONE);
            rootView.setVisibility(View.GONE);
            rl_urge.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.member) {
            member.setTextColor(getResources().getColor(R.color.them_jk_red));
            viewMember.setVisibility(View.VISIBLE);
            pet.setTextColor(getResources().getColor(R.color.sixthree));
            viewPet.setVisibility(View.GONE);
            rootView.setVisibility(View.VISIBLE);
            rl_urge.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_payfor) {
            if (errcode != 200 && !TextUtils.isEmpty(errmsg)) {
                ToastUtil.toast(this, errmsg);
                return;
            }
            intentType = 1;
            callPhoneWindows = new CustomPopWindows(this);
            callPhoneWindows.setContentView(View.inflate(this, R.layout.dialogwindows, null));
            View contentView = callPhoneWindows.getContentView();
            tv_dialog_phone = contentView.findViewById(R.id.tv_phone);
            tv_dialog_contract = contentView.findViewById(R.id.tv_contract);
            callPhoneWindows.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            tv_dialog_phone.setText("微信");
            tv_dialog_contract.setText("支付宝");
            tv_dialog_phone.setTextColor(Color.parseColor("#DE000000"));
            tv_dialog_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // lackMoney falls back to "0" when the server total is missing. Only that
                    // exact string counts as nothing owed here.
                    if (TextUtils.equals("0", lackMoney)) {
                        ToastUtil.toast(RushFeeActivity.this, "该房屋没有欠费信息");
                        callPhoneWindows.dismiss();
                    } else {
                        // The first option maps to payType "1"; the second option below maps to
                        // "2".
                        payType = "1";
                        if (callPhoneWindows != null)
                            callPhoneWindows.dismiss();
                        addRecordPre();
                    }
                }
            });
            tv_dialog_contract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals("0", lackMoney)) {
                        ToastUtil.toast(RushFeeActivity.this, "该房屋没有欠费信息");
                        callPhoneWindows.dismiss();
                    } else {
                        payType = "2";
                        if (callPhoneWindows != null)
                            callPhoneWindows.dismiss();
                        addRecordPre();
                    }
                }
            });
        } else if (v.getId() == R.id.tv_payfor_twocode) {//二维码 缴费
            if (errcode != 200 && !TextUtils.isEmpty(errmsg)) {
                ToastUtil.toast(this, errmsg);
                return;
            }
            if (list.size() == 0) {
                toPrepaidPage();
            } else {
                CommonHintDialog hintDialog = new CommonHintDialog(this, "是否预存物业费", "是", "否");
                hintDialog.setCallBack(new CommonHintDialog.DialogHintCallBack() {
                    @Override
                    public void clickOk() {
                        toPrepaidPayment();
                    }

                    @Override
                    public void clickCancel() {
                        if (judgePayType == 1) {
                            newPayForTwoCode();
                        } else {
                            payForTwoCode();
                        }

                    }
                });
                hintDialog.show();
            }
        } else if (v.getId() == R.id.iv_phone) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show(this, "请打开电话权限");
            } else {
                callPhoneWindows = new CustomPopWindows(this);
                callPhoneWindows.setContentView(View.inflate(this, R.layout.dialogwindows, null));
                View contentView = callPhoneWindows.getContentView();
                tv_dialog_phone = contentView.findViewById(R.id.tv_phone);
                tv_dialog_contract = contentView.findViewById(R.id.tv_contract);
                callPhoneWindows.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                tv_dialog_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(ownerPhone)) {
                            ToastUtils.show(RushFeeActivity.this, "该电话号码是空的");
                        } else {
                            String str = "tel:" + ownerPhone;
                            Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse(str));
                            // Re-checks the permission right before ACTION_CALL; if it is missing,
                            // the tap does nothing.
                            if (ActivityCompat.checkSelfPermission(RushFeeActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(phoneIntent);
                            if (callPhoneWindows != null)
                                callPhoneWindows.dismiss();
                        }
                    }
                });
                tv_dialog_contract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(ownerPhone)) {
                            ToastUtils.show(RushFeeActivity.this, "该电话号码是空的");
                        } else {
                            if (TextUtils.isEmpty(ownerName)) {
                                ToastUtils.show(RushFeeActivity.this, "该名字是空的");
                            } else {
                                // Writing contacts needs runtime permission; a refusal only shows
                                // a toast.
                                new RxPermissions(RushFeeActivity.this).request(Manifest.permission.WRITE_CONTACTS).subscribe(granted -> {
                                    if (granted) {
                                        addContact(ownerName, ownerPhone);
                                    } else {
                                        ToastUtils.show(RushFeeActivity.this, "请打开通讯录权限");
                                    }
                                });
                            }
                        }
                    }
                });

            }
        }
    }

    /**
     * New flow: asks the server which pay methods are open for this organisation and amount, and
     * getPayType builds the choice list. intentType 2 marks the QR-code path.
     */
    private void newPayForTwoCode() {
        intentType = 2;
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectId", userInfo.getLeftOrgId());
        map.put("moneyTotal", lackMoney);
        orderPresenter.getPayType(map);
    }

    /**
     * Old flow for QR-code payment: the same two-option popup as tv_payfor, but with intentType 2,
     * so a successful addRecordPay opens TwoCodePayActivity.
     */
    private void payForTwoCode() {
        intentType = 2;
        callPhoneWindows = new CustomPopWindows(this);
        callPhoneWindows.setContentView(View.inflate(this, R.layout.dialogwindows, null));
        View contentView = callPhoneWindows.getContentView();
        tv_dialog_phone = contentView.findViewById(R.id.tv_phone);
        tv_dialog_contract = contentView.findViewById(R.id.tv_contract);
        callPhoneWindows.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        tv_dialog_phone.setText("微信");
        tv_dialog_contract.setText("支付宝");
        tv_dialog_phone.setTextColor(Color.parseColor("#DE000000"));
        tv_dialog_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals("0", lackMoney)) {
                    ToastUtil.toast(RushFeeActivity.this, "该房屋没有欠费信息");
                    callPhoneWindows.dismiss();
                } else {
                    payType = "1";
                    if (callPhoneWindows != null)
                        callPhoneWindows.dismiss();
                    addRecordPre();
                }
            }
        });
        tv_dialog_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals("0", lackMoney)) {
                    ToastUtil.toast(RushFeeActivity.this, "该房屋没有欠费信息");
                    callPhoneWindows.dismiss();
                } else {
                    payType = "2";
                    if (callPhoneWindows != null)
                        callPhoneWindows.dismiss();
                    addRecordPre();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();

    }

    @Override
    public void onLackDetailList(List<LackOfDetailBeam.DetailListBean> detailList) {
        list.clear();
        list.addAll(detailList);
        adapter.notifyDataSetChanged();
        loadLayout.setStatus(0);
        tv_payfor_twocode.setText(list.size() == 0 ? "预存物业费" : "收款码");
        tv_total_price.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        getOverYearMoney(detailList);

    }

    /**
     * Builds one year/money object per arrears row, taking the year as the text before the first
     * '-'. Two months of the same year give two objects, not a merged sum. A month without '-'
     * makes substring throw, which is caught and leaves overYearMoney as "". An empty list keeps
     * the previous value.
     */
    private void getOverYearMoney(List<LackOfDetailBeam.DetailListBean> detailList) {
        if (detailList.size() <= 0) return;
        try {
            JSONArray jsonArray = new JSONArray();
            for (LackOfDetailBeam.DetailListBean bean : detailList) {
                JSONObject obj = new JSONObject();
                String mouth = bean.getMouth();
                int index = mouth.indexOf("-");
                String year = mouth.substring(0, index);
                obj.put("year", year);
                obj.put("money", bean.getAmount());
                jsonArray.put(obj);
            }
            this.overYearMoney = jsonArray.toString();
        } catch (Exception e) {
            this.overYearMoney = "";
            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
        }
    }

    @Override
    public void onOwnerInfo(HousingResult<LackOfDetailBeam> result) {
        data = result.getData();
        if (null != data) {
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
            lackMoney = AndroidUtil.getNoNullString(data.getTotal(), "0");
            houseId = AndroidUtil.getNoNullString(data.getHouseId());
            houseNo = AndroidUtil.getNoNullString(data.getHouseNo());
            errcode = result.getErrcode();
            errmsg = result.getErrmsg();

            // Without the itemised prepaid detail, the server's single advance-charge value is
            // shown, defaulting to "0.00".
            if (!isNewSee) {
                Log.d("TTT", "老版本");
                tv_advanceCharge.setText("¥" + AndroidUtil.getNoNullString(data.getAdvanceCharge(), "0.00"));
            }
            tv_total_price.setText(Html.fromHtml("合计：<font color=#e9013b>¥" + lackMoney + "</font>"));
            // With the itemised detail, the prepaid breakdown is requested, and bindPrepaidDetail
            // fills the section and the balance text.
            if (isNewSee) {
                presenter.fetchPrepaidDetail(projectId, houseId);
            }
        }
    }

    @Override
    public void onCheckNewSeeNext(boolean isNewSee) {
        this.isNewSee = isNewSee;
    }

    @Override
    public void getMemberList(List<HttpMemberResult.DataBean> result) {
        Log.i("getMapPoint", "催费记录返回1");
        ownerAdapter.setNewData(result);
    }

    @Override
    public void getMessageList(final List<ManagerUrgeMessageBean> result) {
        smart_layout1.finishRefresh();
        smart_layout1.finishLoadMore();
        loadingMessageModelList(result);

    }

    /**
     * Single-choice template list: tapping a row unchecks every template, checks the tapped one
     * and redraws. It then opens the chooser for the `phone` saved in showUrgeDialog.
     */
    private void loadingMessageModelList(final List<ManagerUrgeMessageBean> result) {
        managerUrgeMessageBeanBaseViewHolderBaseQuickAdapter = new BaseQuickAdapter<ManagerUrgeMessageBean, BaseViewHolder>(R.layout.list_item_short_message_template) {
            @Override
            protected void convert(BaseViewHolder helper, final ManagerUrgeMessageBean item) {
                CheckBox checkBox = helper.itemView.findViewById(R.id.check_box);
                checkBox.setChecked(item.isIscheck());
                checkBox.setText("  " + item.getContent());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < managerUrgeMessageBeanBaseViewHolderBaseQuickAdapter.getData().size(); i++) {
                            managerUrgeMessageBeanBaseViewHolderBaseQuickAdapter.getData().get(i).setIscheck(false);
                        }
                        item.setIscheck(true);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        managerUrgeMessageBeanBaseViewHolderBaseQuickAdapter.setNewData(result);
        showSendMessageDialogs(phone);

    }

    /**
     * Sends the first checked template through ACTION_SENDTO with an "smsto:" address, which opens
     * the device's messaging app with the body filled in rather than sending it. With nothing
     * checked, a toast asks for a choice and the dialog stays open.
     */
    private void showSendMessageDialogs(final String phone) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_choose_short, null);
        TextView sendMoblie = inflate.findViewById(R.id.sendMoblie);
        TextView sendBackground = inflate.findViewById(R.id.sendBackground);
        RecyclerView recycler = inflate.findViewById(R.id.recycler);
        recycler.setAdapter(managerUrgeMessageBeanBaseViewHolderBaseQuickAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        sendMoblie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ManagerUrgeMessageBean bean : managerUrgeMessageBeanBaseViewHolderBaseQuickAdapter.getData()) {
                    if (bean.isIscheck()) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("smsto:" + phone));
                        intent.putExtra("sms_body", bean.getContent());
                        startActivity(intent);
                        DialogUtil.dismissDialog();
                        return;
                    }
                }
                ToastUtil.toast(RushFeeActivity.this, "请先选择短信模板");

            }
        });
        sendBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.customView(this, inflate);

    }

    @Override
    public void getUrgeList(HttpUrgeResult urgeResult) {
        Log.i("getMapPoint", "催费记录返回");
        smart_layout1.finishRefresh();
        smart_layout1.finishLoadMore();
        if (urgeResult != null && null != urgeResult.getData().getPageBean()) {
            Log.i("wjx", urgeResult.getData().getPageBean().getPageNum() + "和" + pageNumber);

            if (urgeResult.getData().getPageBean().getPages() < pageNumber) {
                loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
                return;
            }
            if (pageNumber == 1) {
                urgeAdapter.setNewData(urgeResult.getData().getPageBean().getList());
            } else {
                urgeAdapter.addData(urgeResult.getData().getPageBean().getList());
            }
        }
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
    }

    @Override
    public void getUrgeListError() {
        smart_layout1.finishRefresh();
        smart_layout1.finishLoadMore();
        loadLayout.setStatus(2);
    }

    @Override
    public void getPermission(boolean result) {
        this.isEdit = result;
        ownerAdapter.notifyDataSetChanged();
        submit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getJudgePayType(JudgePayTypeBean result) {
        if (null != result) {
            judgePayType = result.getIfPayNew();
        }
    }

    @Override
    public void getPayType(final PayTypeBean typeBean) {
        if (null != typeBean && null != typeBean.getListData() && typeBean.getListData().size() != 0) {
            callPhoneWindows = new CustomPopWindows(this);
            callPhoneWindows.setContentView(View.inflate(this, R.layout.dialogwindows3, null));
            View contentView = callPhoneWindows.getContentView();
            RecyclerView rvPayType = contentView.findViewById(R.id.rv_pay_type);
            rvPayType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            payTypeAdapter = new BaseQuickAdapter<PayTypeBean.TypeBean, BaseViewHolder>(R.layout.item_pay_type) {
                @Override
                protected void convert(BaseViewHolder helper, final PayTypeBean.TypeBean item) {
                    TextView payName = helper.itemView.findViewById(R.id.pay_name);
                    payName.setText(null == item || !"HP".equals(item.getPayWayCode()) ? item.getPayWayName() : item.getPayModeName());
                    payName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.equals("0", lackMoney)) {
                                ToastUtil.toast(RushFeeActivity.this, "该房屋没有欠费信息");
                                callPhoneWindows.dismiss();
                            } else {
                                // Maps server codes to payType: "AP" gives 2, "NC" 4, "UP" 3, "WP"
                                // 1, and unknown codes 2. "HP" gives 5 for mode "HP010" and 6 for
                                // mode "HP021"; any other HP mode leaves payType as it was.
                                switch (item.getPayWayCode()) {
                                    case "AP":
                                        payType = "2";
                                        break;
                                    case "HP": {
                                        if ("HP010".equals(item.getPayModeCode())) {
                                            payType = "5";
                                        } else if ("HP021".equals(item.getPayModeCode())) {
                                            payType = "6";
                                        }
                                    }
                                    break;
                                    case "NC":
                                        payType = "4";
                                        break;
                                    case "UP":
                                        payType = "3";
                                        break;
                                    case "WP":
                                        payType = "1";
                                        break;
                                    default:
                                        payType = "2";
                                        break;
                                }
                                if (callPhoneWindows != null)
                                    callPhoneWindows.dismiss();
                                // The raw mode and way codes are also sent with the order, next to
                                // the mapped payType.
                                addNewRecordPre(item.getPayModeCode(), item.getPayWayCode());
                            }
                        }
                    });
                }
            };
            rvPayType.setAdapter(payTypeAdapter);
            payTypeAdapter.setNewData(typeBean.getListData());
            TextView cancel = contentView.findViewById(R.id.cancel);
            callPhoneWindows.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callPhoneWindows != null)
                        callPhoneWindows.dismiss();
                }
            });
        } else {
            ToastUtil.toast(this, "请先申请开通线上支付");
        }
    }

    @Override
    public void createOrderSuccess(NewOrderBean order) {
        Intent intent = new Intent(this, NewTwoCodePayActivity.class);
        intent.putExtra("money", CalcUtils.multiply(Double.valueOf(lackMoney), 100d, 0, RoundingMode.HALF_UP));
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
        intent.putExtra("chargeId", order.getChargeId());
        intent.putExtra("buildId", buildId);
        intent.putExtra("buildName", buildName);
        intent.putExtra("overYearMoney", overYearMoney);
        intent.putExtra("house", tv_house.getText().toString());
        intent.putExtra("businessType", "0");
        intent.putExtra("newOrderBean", order);
        if (TextUtils.equals(payType, "1")) {
            channel = "WX_NATIVE";
        } else {
            channel = "ALI_QRCODE";
        }
        intent.putExtra("channel", channel);
        startActivity(intent);
    }

    @Override
    public void createShareMini(NewOrderBean bean) {
        dimissDialog();
        String title = String.format("您的%s房屋有一笔待缴物业账单", houseName);
        if (shareType == 1) {
            ShareWxDialog.sharePayMini(mContext, bean.getRes(), title);
        } else if (shareType == 2) {
            ShareQiyeWxUtils.shareQiyiMini(mContext, ShareQiyeWxUtils.getNewPath(bean.getRes()), title);
        }
    }
    /**
     * Set by the share dialog before createNewOrderV3 is called, and read when createShareMini
     * returns.
     */
    private int shareType = 1;//分享类型：1-微信；2-企业微信
    @Override
    public void onError(String errCode, String errorMsg) {
        try {
            ToastUtils.show(this, errorMsg);
            if (TextUtils.equals("1005", errCode)) {
                LoginHitDialog.errorState(this, errCode);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

    }

    @Override
    public void onShowWxDialog(boolean isNotShare) {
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

    @Override
    public void createBusinessOrderCodeResult(NewOrderBean bean) {
        L.ee("点击微信，收到回调，createBusinessOrderCodeResult " + bean.toString());
        showHaibaoDialog(bean.getMiniCode(), bean.getRes());
    }

    private void showHaibaoDialog(String code, String res) {
        // Poster actions: 1 shares the bitmap and reports the share; 2 reports, saves the image
        // and shares the saved file; 3 only saves; 4 reports, saves and shares through
        // QiyeWxShareUtil. Saving needs storage permission, and a refusal shows a toast.
        ShareHaiBaoDialog dialog = new ShareHaiBaoDialog(mContext, code, houseName, data.getProjectName());
        dialog.setListener((type, bitmap, name) -> {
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
                            String dirPath = FileUtils.getImgSavePath();
                            boolean saveResult = BitmapUtil.saveBitmapToLocal(mContext, bitmap, dirPath);
                            if (saveResult) {
                                shareQQ(dirPath);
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
                            String dirPath = FileUtils.getImgSavePath();
                            boolean saveResult = BitmapUtil.saveBitmapToLocal(mContext, bitmap, dirPath);
                            if (saveResult) {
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
                            String dirPath = FileUtils.getImgSavePath();
                            boolean saveResult = BitmapUtil.saveBitmapToLocal(mContext, bitmap, dirPath);
                            if (saveResult) {
                                QiyeWxShareUtil.share(this, dirPath);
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

    /**
     * Shares an image saved on disk through ShareUtil.shareToWeChat with mode 1.
     */
    private void shareQQ(String localPath) {
        ShareUtil.shareToWeChat(mContext, 1, localPath);
    }

    @Override
    public void onShare520(String imgPath) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        urgeAdapter.getData().clear();
        presenter.getUrgeList(houseId, pageNumber);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        presenter.getUrgeList(houseId, pageNumber);
    }

    /**
     * Inserts an empty raw contact to get its id, then adds data rows tied to it by
     * RAW_CONTACT_ID: the name as a structured-name row, a mobile number and a work email. The raw
     * contact must exist first, because every data row needs its id.
     */
    public void addContact(String name, String phone) {
        ContentValues values = new ContentValues();
        Uri uri = getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
        long contactId = ContentUris.parseId(uri);

        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, contactId);
        values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/name");
        values.put("data2", name);//姓名
        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, contactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);//电话
        values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);


        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, contactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Email.DATA, "contact@mail.example");
        values.put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        //添加成功后 toast提示一下
        Toast.makeText(this, "联系人数据添加成功", Toast.LENGTH_SHORT).show();
        if (callPhoneWindows != null)
            callPhoneWindows.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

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

    @Override
    public void OnArrearsDetailsBean(ArrearsDetailsBean bean) {

    }

    @Override
    public void onArrearageBean(ArrearageBean bean) {

    }

    /**
     * House label from the intent, used for order parameters and share titles.
     */
    private String houseName;
    private int judgePayType;
    /**
     * Total owed as text, set by onOwnerInfo (default "0"). It feeds the order totals and the cent
     * amounts sent to payment.
     */
    private String lackMoney;
    /**
     * Order number. It is generated locally as "jkwy" plus a timestamp and a random suffix, and
     * may be replaced by the value addRecordPay returns; directPay and payCallBackState send
     * whichever value is current.
     */
    private String tradeNo;
    /**
     * Fourteen-digit timestamp text used in order numbers, nonces and signatures.
     */
    public SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Plain prepay with no arrears attached: needs the owner's name and phone. judgePayType 1
     * picks between the two newer select screens by isNewSee, otherwise the older one. It sends
     * type "1" and an empty lackMoney.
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
        if (judgePayType == 1) {
            if (!isNewSee){
                intent = new Intent(this, NewPrepaidSelectActivity.class);
            } else {
                intent = new Intent(this, NewSeePrepaidSelectActivity.class);
            }
            intent.putExtra("houseType", houseType);
            intent.putExtra("address", address);
        } else {
            intent = new Intent(this, PrepaidSelectActivity.class);
        }

        intent.putExtra("projectName", data.getProjectName());
        intent.putExtra("projectId", projectId);
        intent.putExtra("selfProjectId", userInfo.getLeftOrgId());
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseNo);
        intent.putExtra("ownerName", ownerName);
        intent.putExtra("ownerPhone", ownerPhone);
        intent.putExtra("token", sessionid);
        intent.putExtra("buildId", buildId);
        intent.putExtra("buildName", buildName);
        intent.putExtra("token", sessionid);
        intent.putExtra("lackMoney", "");
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    private List<FeeInfoBean> feeInfoBeanList = new ArrayList<>();
    /**
     * Prepay that also carries the current arrears: flattens every month's charge items into a
     * JSON fee list. The old screen gets FeeInfoBean JSON; the newer screens get newFeeInfo JSON
     * plus overYearMoney. It sends type "2" and the real lackMoney.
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
        feeInfoBeanList.clear();
        for (int i = 0; i < list.size(); i++) {
            for (int i1 = 0; i1 < list.get(i).getTypeList().size(); i1++) {
                FeeInfoBean feeMap = new FeeInfoBean();
                feeMap.setProjectName(list.get(i).getTypeList().get(i1).getChargeName());
                feeMap.setTotalAmount(list.get(i).getTypeList().get(i1).getTotalAmount());
                feeMap.setThisAmount(list.get(i).getTypeList().get(i1).getThisAmount());
                feeMap.setChargeId(list.get(i).getTypeList().get(i1).getChargeId());
                // The month is set only when the row has one, so items of undated rows keep the
                // bean's default.
                if (!TextUtils.isEmpty(list.get(i).getMouth())) {
                    feeMap.setMonth(list.get(i).getMouth());
                }
                feeInfoBeanList.add(feeMap);
            }

        }

        String feeInfo = GsonUtils.parseToJsons(feeInfoBeanList);
        Intent intent;
        if (judgePayType == 1) {
            if (!isNewSee){
                intent = new Intent(this, NewPrepaidSelectActivity.class);
            } else {
                intent = new Intent(this, NewSeePrepaidSelectActivity.class);
            }
            intent.putExtra("feeInfo", newFeeInfo());
            intent.putExtra("houseType", houseType);
            intent.putExtra("overYearMoney", overYearMoney);
            intent.putExtra("address", address);
        } else {
            intent = new Intent(this, PrepaidSelectActivity.class);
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
        intent.putExtra("buildName", buildName);
        intent.putExtra("token", sessionid);
        intent.putExtra("lackMoney", lackMoney);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    /**
     * Flattens all charge items into name, amount, id and month entries for the new-flow screens
     * and orders.
     */
    private String newFeeInfo() {
        List<NewFeeInfoBean> infoBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            for (int i1 = 0; i1 < list.get(i).getTypeList().size(); i1++) {
                NewFeeInfoBean feeInfoBean = new NewFeeInfoBean();
                feeInfoBean.setChargeName(list.get(i).getTypeList().get(i1).getChargeName());
                feeInfoBean.setMoney(list.get(i).getTypeList().get(i1).getThisAmount());
                feeInfoBean.setChargeId(list.get(i).getTypeList().get(i1).getChargeId());
                if (!TextUtils.isEmpty(list.get(i).getMouth())) {
                    feeInfoBean.setMonth(list.get(i).getMouth());
                }
                infoBeans.add(feeInfoBean);
            }

        }

        return GsonUtils.parseToJsons(infoBeans);
    }

    /**
     * Old order flow: needs a chosen payType and an owner phone, then posts the flattened fee
     * list. The order number is "jkwy" plus 14 timestamp digits plus rand.nextInt(1000) with no
     * padding, so a draw of 7 adds one digit and 999 adds three.
     */
    private void addRecordPre() {
        if (TextUtils.isEmpty(payType)) {
            ToastUtils.show(this, "请选择支付类型");
            return;
        }

        if (TextUtils.isEmpty(ownerPhone)) {
            ToastUtils.show(this, "业主手机为空，无法生成订单");
            return;
        }
        feeInfoBeanList.clear();

        for (int i = 0; i < list.size(); i++) {
            for (int i1 = 0; i1 < list.get(i).getTypeList().size(); i1++) {
                FeeInfoBean feeMap = new FeeInfoBean();
                feeMap.setProjectName(list.get(i).getTypeList().get(i1).getChargeName());
                feeMap.setTotalAmount(list.get(i).getTypeList().get(i1).getTotalAmount());
                feeMap.setThisAmount(list.get(i).getTypeList().get(i1).getThisAmount());
                feeMap.setChargeId(list.get(i).getTypeList().get(i1).getChargeId());
                if (!TextUtils.isEmpty(list.get(i).getMouth())) {
                    feeMap.setMonth(list.get(i).getMouth());
                }
                feeInfoBeanList.add(feeMap);
            }

        }

        String feeInfo = GsonUtils.parseToJsons(feeInfoBeanList);
        Random rand = new Random();
        tradeNo = "jkwy" + getDateToString(System.currentTimeMillis()) + rand.nextInt(1000);

        // The order is posted straight through OkGo with no cache, so each tap creates a fresh
        // request.
        OkGo.post(Constant.addRecordPay + "Api/addRecordPay")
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
                .params("feeInfo", feeInfo)
                .cacheKey("addRecordPay")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在创建订单") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("addRecordPay", s);
                            HousingResult result = GsonUtils.parseFromJson(s, HousingResult.class);

                            if (result != null) {
                                if (result.getErrcode() == 200) {
                                    if (result.getData() != null) {
                                        // When the server returns its own order number, it
                                        // replaces the local one, and directPay later sends that
                                        // value.
                                        tradeNo = (String) result.getData();
                                    }

                                    // intentType 1, set by tv_payfor, opens the code scanner;
                                    // intentType 2, set by the pay-code path, opens the QR display
                                    // with the amount in cents and the channel chosen from
                                    // payType.
                                    if (intentType == 1) {
                                        Intent intent = new Intent(RushFeeActivity.this, QRCodeActivity.class);
                                        intent.putExtra("intentType", "lack");
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(RushFeeActivity.this, TwoCodePayActivity.class);
                                        intent.putExtra("money", CalcUtils.multiply(Double.valueOf(lackMoney), 100d, 0, RoundingMode.HALF_UP));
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
                                        intent.putExtra("house", tv_house.getText().toString());
                                        intent.putExtra("businessType", "0");
                                        if (TextUtils.equals(payType, "1")) {
                                            channel = "WX_NATIVE";
                                        } else {
                                            channel = "ALI_QRCODE";
                                        }
                                        intent.putExtra("channel", channel);
                                        startActivity(intent);
                                    }
                                } else if (result.getErrcode() == 10059) {
                                    ToastUtils.show(RushFeeActivity.this, "创建订单失败");
                                } else {
                                    ToastUtils.show(RushFeeActivity.this, result.getErrmsg());
                                }
                            } else {
                                ToastUtils.show(RushFeeActivity.this, "无法创建订单");
                            }

                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.show(RushFeeActivity.this, "网络错误");
                    }
                });

    }

    /**
     * New order flow: flattens the fees, builds a sorted parameter map and stores it in the field
     * for later sharing, then asks the presenter to create the order. Success arrives in
     * createOrderSuccess. projectId carries the user's organisation and esProjectId the house's
     * project.
     */
    private void addNewRecordPre(String payModeCode, String payWayCode) {
        if (TextUtils.isEmpty(payType)) {
            ToastUtils.show(this, "请选择支付类型");
            return;
        }


        List<NewFeeInfoBean> infoBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            for (int i1 = 0; i1 < list.get(i).getTypeList().size(); i1++) {
                NewFeeInfoBean feeInfoBean = new NewFeeInfoBean();
                feeInfoBean.setChargeName(list.get(i).getTypeList().get(i1).getChargeName());
                feeInfoBean.setMoney(list.get(i).getTypeList().get(i1).getThisAmount());
                feeInfoBean.setChargeId(list.get(i).getTypeList().get(i1).getChargeId());
                if (!TextUtils.isEmpty(list.get(i).getMouth())) {
                    feeInfoBean.setMonth(list.get(i).getMouth());
                }
                infoBeans.add(feeInfoBean);
            }

        }

        String feeInfo = GsonUtils.parseToJsons(infoBeans);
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
        this.mParams = mParams;
        orderPresenter.createOrder2(mParams, false);
    }

    /**
     * Formats with the shared pattern, so the result is always 14 digits of local time.
     */
    private String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * Pays with the scanned code: payType "1" selects "WX_MICROPAY" and any other type
     * "ALI_SWIPE". The signature is the MD5, in upper case, of key=value pairs joined by '&' in
     * alphabetical key order; each signed value repeats a posted value, so a change to one must go
     * into both.
     */
    private void directPay() {
        if (TextUtils.equals(payType, "1")) {
            channel = "WX_MICROPAY";
        } else {
            channel = "ALI_SWIPE";
        }
        String timestamp = getDateToString(System.currentTimeMillis());
        Log.e("signdd", "channel=" + channel + "&money=" + (int)(Double.valueOf(lackMoney) * 100) + "&nonceStr=daguanjia" + timestamp + "&notifyUrl=http://pay.example/property/base/Wx/huiPayNotify&payCode=" + twoCode + "&projectId=" + projectId + "&subject=大管家扫码缴费&timestamp=" + timestamp + "&tradeNo=" + timestamp);
        // The amount goes in cents with HALF_UP rounding, as in the other payment screens; the
        // subject text depends on the channel.
        String sign = Encrypt.md5("channel=" + channel + "&money=" + CalcUtils.multiply(Double.valueOf(lackMoney), 100d, 0, RoundingMode.HALF_UP) + "&nonceStr=daguanjia" + timestamp + "&notifyUrl=" + Constant.addRecordPay + "Wx/huiPayNotify" + "&payCode=" + twoCode + "&projectId=" + projectId + "&subject=" + (TextUtils.equals("WX_MICROPAY", channel) ? (projectName + "-大管家微支付") : (projectName + "-大管家支付宝")) + "&timestamp=" + timestamp + "&tradeNo=" + tradeNo);
        OkGo.post(Constant.directPay + "Creditcard/directPay/")
                .params("channel", channel)
                .params("money", CalcUtils.multiply(Double.valueOf(lackMoney), 100d, 0, RoundingMode.HALF_UP))
                .params("nonceStr", "daguanjia" + timestamp)
                .params("notifyUrl", Constant.addRecordPay + "Wx/huiPayNotify")
                .params("payCode", twoCode)
                .params("projectId", projectId)
                .params("subject", TextUtils.equals("WX_MICROPAY", channel) ? (projectName + "-大管家微支付") : (projectName + "-大管家支付宝"))
                .params("timestamp", timestamp)
                .params("tradeNo", tradeNo)
                .params("sign", sign.toUpperCase())
                .cacheKey("directPay")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在支付中") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("directPay", s);
                            LackDetailBean result = GsonUtils.parseFromJson(s, LackDetailBean.class);
                            // The result code is compared as the string "200". A failed parse also
                            // reports a payment failure instead of staying silent.
                            if (result != null && TextUtils.equals(result.getCode(), "200")) {
                                sucessPay();
                            } else {
                                ToastUtils.show(RushFeeActivity.this, "支付失败");
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                            ToastUtils.show(RushFeeActivity.this, "支付失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.show(RushFeeActivity.this, "网络错误");
                    }
                });
    }

    /**
     * After a successful direct payment, marks the house as paying on the server. On code 200 it
     * saves the charge record and closes the screen; any other result shows a failure toast.
     */
    private void sucessPay() {

        OkGo.post(UrlConfig.getBuilding() + "BuildingOwner/housePaying/")
                .params("houseId", houseId)
                .params("token", sessionid)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在支付中") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("housePaying", s);
                            HousingResult result = GsonUtils.parseFromJson(s, HousingResult.class);
                            if (result != null) {
                                if (result.getErrcode() == 200) {
                                    ToastUtils.show(RushFeeActivity.this, "支付成功");
                                    payCallBackState();
                                    finish();
                                } else {
                                    ToastUtils.show(RushFeeActivity.this, "支付失败");
                                }
                            } else {
                                ToastUtils.show(RushFeeActivity.this, "支付失败");
                            }

                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.show(RushFeeActivity.this, "网络错误");
                    }
                });
    }

    /**
     * Saves the charge record with fresh user info and the order fields gathered earlier. The raw
     * server response is shown as a toast.
     */
    private void payCallBackState() {
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);

        OkGo.post(UrlConfig.getBuilding() + "appController/saveChargeRecord/")
                .params("houseId", houseId)
                .params("token", sessionid)
                .params("houseName", houseNo)
                .params("projectId", projectId)
                .params("projectName", projectName)
                .params("moneyTotal", lackMoney)
                .params("createPerson", userInfo.getName())
                .params("orderNum", tradeNo)
                .params("payType", payType)
                .params("ownerName", ownerName)
                .params("ownerPhone", ownerPhone)
                .params("phoneType", "android")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在支付中") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.show(RushFeeActivity.this, s);
                        LogUtils.i("支付成功回調："+s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.show(RushFeeActivity.this, "网络错误");
                    }
                });
    }

}
