/*
 * Shows one homeowner's detail page for a house: header info, house status, VIP state, labels,
 * family members, and counts of cars, parking, other houses and payment, expense and repair
 * records. Every onResume shows a progress dialog. It then either asks the presenter for edit
 * permission, whose result starts the member, detail and count loads, or starts those loads
 * directly. getOwnerDetailNext stores the OwnerBean in beans, which most click handlers and the
 * record-count request read, so they assume the detail has arrived. Label editing runs label
 * types, then a bottom dialog, then per-type labels, then a submit that reloads the detail. Sticky
 * EventBus events hand data to the screens opened from here.
 */
package com.bradedex.housekeeper.manager.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housefitment.utils.DateUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.CountBean;
import com.bradedex.housekeeper.manager.bean.LableBean;
import com.bradedex.housekeeper.manager.bean.LableTypeBean;
import com.bradedex.housekeeper.manager.bean.MemberBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.bean.RecordNumBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpEditLableBean;
import com.bradedex.housekeeper.manager.constract.OwnerDetailConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.OwnerDetailPresenter;
import com.bradedex.housekeeper.manager.ui.repair.ManagerRepairListActivity;
import com.bradedex.housekeeper.manager.utils.DialogUtil;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.ui.widget.VipInputDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhusx.core.interfaces.ICallBack;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.CircleImageView;

/**
 * Implements the presenter's view callbacks. Each "...Next" method receives a successful result,
 * and most "...Error" methods close the progress dialog and toast the message.
 */
public class OwnerDetailActivity extends BaseActivity<OwnerDetailConstract.View, OwnerDetailPresenter> implements OwnerDetailConstract.View {

    @BindView(R.id.headImg)
    CircleImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.lable)
    TextView lable;
    @BindView(R.id.houseNo)
    TextView houseNo;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.houseimg)
    TextView houseimg;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.profession)
    TextView profession;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.imgListen)
    ImageView imgListen;
    @BindView(R.id.imgVip)
    ImageView imgVip;
    @BindView(R.id.imgVipService)
    ImageView imgVipService;
    @BindView(R.id.recyclerviewLable)
    RecyclerView recyclerviewLable;
    @BindView(R.id.carNumber)
    TextView carNumber;
    @BindView(R.id.parkNumber)
    TextView parkNumber;
    @BindView(R.id.houseNumber)
    TextView houseNumber;
    @BindView(R.id.member)
    TextView member;
    @BindView(R.id.editMember)
    TextView editMember;
    @BindView(R.id.recyclerember)
    RecyclerView recyclerember;
    @BindView(R.id.editLabel)
    TextView editLabel;

    @BindView(R.id.tv_typeName)
    TextView tvTypeName;

    /**
     * House code read from the launching intent in initView. Almost every presenter request and
     * every screen opened from here is keyed by it.
     */
    private String houseCode;

    /**
     * Flow-wrapped label chips for the owner, refilled from OwnerBean.getLabelList() on every
     * detail load.
     */
    private BaseQuickAdapter<LableBean, BaseViewHolder> ownerLableAdapter;
    /**
     * Reassigned each time memberAdapter binds a row, so it always refers to the adapter of the
     * most recently bound member row.
     */
    private BaseQuickAdapter<LableBean, BaseViewHolder> memberLableAdapter;
    private BaseQuickAdapter<MemberBean, BaseViewHolder> memberAdapter;
    /**
     * Chips inside the label dialog. It is only created by showLableDialog, so getLabelNext relies
     * on that dialog having been built first.
     */
    private BaseQuickAdapter<LableBean, BaseViewHolder> selecteLableAdapter;
    /**
     * Labels the user has ticked in the label dialog, created once in initView. getLabelNext uses
     * it to pre-check fetched labels, chip taps add to and remove from it, and submit sends the
     * whole list.
     */
    List<LableBean> selectLables;
    @BindView(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_repair)
    LinearLayout llRepair;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_house)
    LinearLayout llHouse;
    @BindView(R.id.ll_assets)
    LinearLayout llAssets;
    @BindView(R.id.ll_park)
    LinearLayout llPark;
    @BindView(R.id.ll_expense)
    LinearLayout llExpense;
    @BindView(R.id.editHint)
    TextView editHint;
    @BindView(R.id.payNumber)
    TextView payNumber;
    @BindView(R.id.repairNumber)
    TextView repairNumber;
    @BindView(R.id.expenseNumber)
    TextView expenseNumber;
    /**
     * Read from the "isVip" extra, default false. When false, onResume first asks the server
     * whether this user may edit; when true, the intent's isEdit value is used as is.
     */
    private boolean isVip;
    @BindView(R.id.rlVip)
    RelativeLayout rlVip;
    @BindView(R.id.rl_lable)
    RelativeLayout rlLable;
    @BindView(R.id.rlHouse)
    RelativeLayout rlHouse;
    /**
     * Read from the "isEditListen" extra, default true; only decides whether imgListen is shown.
     */
    private boolean isEditListen;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public OwnerDetailPresenter initPresenter() {
        return new OwnerDetailPresenter(this);
    }

    /**
     * Set from OwnerBean.isCanApplyVip() in getOwnerDetailNext. An imgVip tap opens the apply
     * dialog for 1 and the adjust dialog for 3, and does nothing for 2 and 4. It stays 0 until the
     * detail arrives, so earlier taps do nothing.
     */
    private int vipType;

    @Override
    protected int getContentViewId() {
        return R.layout.layout_owner_detail;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * One ButterKnife handler for all bound buttons. Every branch except editLabel, imgVip,
     * ll_park, ll_pay, ll_repair and ll_house dereferences beans, and each of those checks it for
     * null, so taps before getOwnerDetailNext has run do nothing.
     */
    @OnClick({R.id.imgVip,
            R.id.editMember, R.id.editLabel, R.id.ll_car, R.id.ll_park, R.id.ll_house, R.id.rl_userinfo, R.id.ll_pay, R.id.ll_repair, R.id.ll_expense, R.id.rlVip, R.id.imgListen})

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.editLabel:
                // The loading dialog opened here is closed by getLabelTypeNext or
                // getLabelTypeError. The request asks for label types with state "0", the same
                // state the per-type label requests use.
                UIUtils.showLoadingProgressDialog(OwnerDetailActivity.this, "加载中");
                HashMap<String, String> map = new HashMap<>();
                map.put("state", "0");
                presenter.getLabelType(HttpUtils.generateRequestBody(map));
                break;
            case R.id.editMember:

                // Numeric ids become Strings by concatenation with "", e.g. proprietorId 12 gives
                // "12".
                if (beans != null) {
                    MemberListActivity.onstartActivity(OwnerDetailActivity.this, beans.getProprietorId() + "",
                            beans.getProprietorCode(), beans.getHousesCode(), beans.getHousesId() + "");
                }

                break;
            case R.id.imgVip:
                switch (vipType) {
                    case 1:
                        // The apply dialog's callback calls recreate(), so the page is rebuilt and
                        // onResume reloads everything with the new VIP state.
                        VipInputDialog dialog = new VipInputDialog(OwnerDetailActivity.this, houseCode);
                        dialog._setOnCallBackListener(new ICallBack() {
                            @Override
                            public void callBack(int eventCode, Object param) {
                                recreate();
                            }
                        });
                        dialog.show();

                        break;
                    case 2:

                        break;
                    case 3:
                        // Kept in a field rather than a local because onRefrsh later pushes
                        // uploaded files into this dialog.
                        dialogAdjust = new VipInputDialog(OwnerDetailActivity.this, houseCode, true);
                        dialogAdjust._setOnCallBackListener(new ICallBack() {
                            @Override
                            public void callBack(int eventCode, Object param) {
                                recreate();
                            }
                        });
                        dialogAdjust.show();
                        break;
                    case 4:
                        break;
                }

                break;

            case R.id.imgListen:
                if (beans != null) {
                    ListenDetailNewActivity.startActivity(OwnerDetailActivity.this, beans, null, true,
                            beans.getHousesCode(), beans.getHousesName());
                }

                break;

            case R.id.ll_park:
                ParkInfoActivity.startActivity(this, houseCode, isEditable);
                break;
            case R.id.ll_car:
                if (beans != null) {
                    CarListActivity.startActivity(this, houseCode, beans.getHousesName(), beans.getHousesId() + "", isEditable);
                }
                break;
            case R.id.rl_userinfo:
                // The owner bean is posted sticky before the next screen starts, so that screen
                // can receive it when it registers. onDestroy clears all sticky events.
                if (beans != null) {
                    EventBusBean bean2 = new EventBusBean("userInfo", beans);
                    EventBus.getDefault().postSticky(bean2);
                    EditUserInfoActivity.startActivity(this, beans.getProprietorId() + "", isEditable);
                }
                break;
            case R.id.ll_pay:
                PayActivity.startActivity(this, houseCode);
                break;
            case R.id.ll_repair:
                ManagerRepairListActivity.startActivity(this, houseCode);
                break;
            case R.id.ll_expense:
                // The contact number comes from the loaded owner bean, not from the intent.
                if (beans != null) {
                    ExpenseRecordActivity.startActivity(this, houseCode, beans.getContactNumber());
                }
                break;
            case R.id.ll_house:
                HouseActivity.startActivity(this, houseCode);
                break;
            case R.id.rlVip:
                if (beans != null) {
                    VipServiceAddActivity.onstartActivity(OwnerDetailActivity.this, beans);
                }

                break;
            default:
                break;

        }
    }

    /**
     * The phone argument is stored under the "ownerId" key, which this class never reads back.
     * "isEditListen" is not put, so initView falls back to true and the listen icon is shown.
     */
    public static void startActivity(Activity activity, String houseCode, String proprietorPhone, String proprietorCode, boolean isEdit, boolean isVip) {

        Intent intent = new Intent(activity, OwnerDetailActivity.class);
        intent.putExtra("houseCode", houseCode);
        intent.putExtra("ownerId", proprietorPhone);
        intent.putExtra("proprietorCode", proprietorCode);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("isVip", isVip);
        activity.startActivity(intent);
    }

    /**
     * Same as the six-argument variant, plus the "isEditListen" extra that decides whether the
     * listen icon is visible.
     */
    public static void startActivity(Activity activity, String houseCode, String proprietorPhone, String proprietorCode, boolean isEdit, boolean isVip, boolean isEditListen) {

        Intent intent = new Intent(activity, OwnerDetailActivity.class);
        intent.putExtra("houseCode", houseCode);
        intent.putExtra("ownerId", proprietorPhone);
        intent.putExtra("proprietorCode", proprietorCode);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("isVip", isVip);
        intent.putExtra("isEditListen", isEditListen);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with register in initView. removeAllStickyEvents clears every sticky event on the
        // default bus, including the "userInfo" and "member" events posted from this screen.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return from a sub-screen, so all data is fetched again
        // each time. Several callbacks cancel the dialog, so the first one to finish closes it.
        UIUtils.showLoadingProgressDialog(this, "加载中...");
        // Non-VIP entry defers visibility and loading to getPermissionNext. The VIP entry applies
        // the intent's isEditable and starts the three loads here.
        if (!isVip) {
            Map<String, String> map = new HashMap<>();
            map.put("housesCode", houseCode);
            map.put("housekeeperUserId", CommonlyUtils.getUserInfo(this).getUserId());
            presenter.getPermission(HttpUtils.generateRequestBody(map));
        } else {
            editLabel.setVisibility(isEditable ? View.VISIBLE : View.INVISIBLE);
            editMember.setVisibility(isEditable ? View.VISIBLE : View.INVISIBLE);
            presenter.getMemberList(houseCode);
            presenter.getOwnerDetail(houseCode);
            presenter.getCount(houseCode);
        }

    }

    /**
     * Needs beans for the contact number, so it is only called from getOwnerDetailNext after beans
     * is set.
     */
    private void getRecordNum() {
        Map<String, Object> map = new HashMap<>();
        map.put("houseCode", houseCode);
        map.put("phone", beans.getContactNumber());
        presenter.getRecordNum(map);
    }

    /**
     * Runs on the main thread for any EventBusBean posted while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrsh(EventBusBean bean) {
        if ("refrsh".equals(bean.getEventType())) {

        }
        if ("addFile".equals(bean.getEventType())) {

            // For "addFile" the dialog's fileList is replaced, not appended to, with the event's
            // list, and its resource text is set to the uploaded state. This reads dialogAdjust,
            // which only the vipType 3 branch creates.
            dialogAdjust.fileList.clear();
            // Raw cast: the event object is taken to be a List of whatever element type fileList
            // holds.
            dialogAdjust.fileList.addAll((List) bean.getObject());
            dialogAdjust.resource.setText("已上传");

        }

    }

    /**
     * Starts from the "isEdit" extra, default true. getPermissionNext overwrites it in the non-VIP
     * path, and it is passed on to the car, park, user-info and member screens.
     */
    private boolean isEditable;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so onRefrsh receives events for this
        // activity's whole lifetime.
        EventBus.getDefault().register(this);

        setTitle("业主详细信息");
        selectLables = new ArrayList<>();
        showBackwardViewIco(R.drawable.back_image);
        houseCode = getIntent().getStringExtra("houseCode");
        proprietorCode = getIntent().getStringExtra("proprietorCode");
        // Both flags default to true when the extra is missing, e.g. when launched through the
        // six-argument startActivity.
        isEditable = getIntent().getBooleanExtra("isEdit", true);
        isEditListen = getIntent().getBooleanExtra("isEditListen", true);
        editHint.setText(isEditable ? "修改信息" : "查看信息");
        imgListen.setVisibility(isEditListen ? View.VISIBLE : View.GONE);
        isVip = getIntent().getBooleanExtra("isVip", false);
        // Nested scrolling is turned off so the label and member lists move with the enclosing
        // page instead of scrolling on their own.
        recyclerviewLable.setHasFixedSize(true);
        recyclerviewLable.setNestedScrollingEnabled(false);
        recyclerember.setHasFixedSize(true);
        recyclerember.setNestedScrollingEnabled(false);
        // ROW with WRAP lays chips left to right and moves to a new line when a row is full.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                /**
                 此方法必须重写，强制成流式布局后不能竖向滑动
                 */
                return true;
            }

        };
        recyclerviewLable.setLayoutManager(manager);
        ownerLableAdapter = new BaseQuickAdapter<LableBean, BaseViewHolder>(R.layout.list_item_lable) {
            @Override
            protected void convert(BaseViewHolder helper, LableBean item) {
                TextView textView = helper.getView(R.id.lable);
                textView.setText(item.getLabelName());

            }
        };
        recyclerviewLable.setAdapter(ownerLableAdapter);
        memberAdapter = new BaseQuickAdapter<MemberBean, BaseViewHolder>(R.layout.list_item_member) {
            @Override
            protected void convert(BaseViewHolder helper, final MemberBean item) {
                CircleImageView iconImg = helper.getView(R.id.circleImageView);
                ImageView isMain = helper.getView(R.id.isMain);
                TextView name = helper.getView(R.id.name);
                TextView phone = helper.getView(R.id.phone);
                TextView birthday = helper.getView(R.id.birthday);
                TextView plateNumber = helper.getView(R.id.plateNumber);
                TextView occupation = helper.getView(R.id.occupation);
                ImageView call = helper.getView(R.id.call);
                ImageView sendMessage = helper.getView(R.id.sendMessage);
                RecyclerView recycler = helper.getView(R.id.recycler);

                // A proprietorType of 1 shows the main-member badge; any other value hides it.
                isMain.setVisibility(item.getProprietorType() == 1 ? View.VISIBLE : View.GONE);
                name.setText(item.getProprietorName());
                phone.setText(item.getContactNumber());
                // Drops the first five characters. For "1990-05-12" substring(5) gives "05-12".
                // The length check skips null, empty and strings of five characters or fewer,
                // where substring would return nothing or throw.
                if (!TextUtils.isEmpty(item.getBirthday()) && item.getBirthday().length() > 5)
                    birthday.setText(item.getBirthday().substring(5, item.getBirthday().length()));
                plateNumber.setText(item.getLicensePlate());
                occupation.setText(item.getProfessionName());
                // Avatars load through Glide only when a URL is present, so an empty value keeps
                // the view's default image.
                if (!TextUtils.isEmpty(item.getAvatar()))
                    Glide.with(OwnerDetailActivity.this).load(item.getAvatar()).into(iconImg);


                // Each bind builds a fresh flow layout manager and label adapter for the row's
                // nested list, filled with that member's labels.
                FlexboxLayoutManager manager = new FlexboxLayoutManager(OwnerDetailActivity.this, FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        /**
                         此方法必须重写，强制成流式布局后不能竖向滑动
                         */
                        return true;
                    }

                };
                recycler.setLayoutManager(manager);
                memberLableAdapter = new BaseQuickAdapter<LableBean, BaseViewHolder>(R.layout.list_item_lable) {
                    @Override
                    protected void convert(BaseViewHolder helper, LableBean item) {
                        TextView textView = helper.getView(R.id.lable);
                        textView.setText(item.getLabelName());

                    }
                };
                memberLableAdapter.setNewData(item.getLabelList());
                recycler.setAdapter(memberLableAdapter);
                // The listeners capture this row's item, so call and SMS use the number of the
                // member whose row was tapped.
                call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        call(item.getContactNumber());
                    }
                });
                sendMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showSendMessageDialog(item.getContactNumber());
                    }
                });
            }
        };
        // Must run after memberAdapter is assigned above, since it attaches the item-click
        // listener to it.
        initListener();
        recyclerember.setLayoutManager(new LinearLayoutManager(OwnerDetailActivity.this));
        recyclerember.setAdapter(memberAdapter);
    }

    private void initListener() {
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped member is posted sticky for MamberDetailActivity to pick up. The
                // owner ids passed alongside come from beans.
                EventBusBean bean = new EventBusBean("member", memberAdapter.getItem(position));
                EventBus.getDefault().postSticky(bean);
                MamberDetailActivity.startActivity(OwnerDetailActivity.this, false, beans.getProprietorId() + ""
                        , beans.getProprietorCode(), beans.getHousesCode(), isEditable);

            }
        });
    }


    /**
     * Null until the first getOwnerDetailNext; replaced on every later detail load.
     */
    OwnerBean beans;

    private String proprietorCode;

    @Override
    public void getOwnerDetailNext(OwnerBean bean) {
        // Fires the isCharge request before the UI is filled; its result only toggles
        // imgVipService.
        Map<String, String> map = new HashMap<>();
        map.put("housekeeperUserId", CommonlyUtils.getUserInfo(this).getUserId());
        map.put("housesCode", bean.getHousesCode());
        presenter.isCharge(HttpUtils.generateRequestBody(map));
        // The server's proprietor code replaces the intent's value, and the label submit sends
        // this one.
        proprietorCode = bean.getProprietorCode();
        this.beans = bean;
        if (!TextUtils.isEmpty(bean.getAvatar()))
            Glide.with(this).load(bean.getAvatar()).into(headImg);
        name.setText(bean.getProprietorName());
        houseNo.setText(bean.getHousesName());
        projectName.setText(bean.getProjectOrganizationName() + " " + bean.getBuidingName());
        // State codes "1" to "4" pick one of four house status labels shown next to the house
        // name. Any other non-empty code clears the text, and an empty code leaves the previous
        // text in place.
        if (!TextUtils.isEmpty(bean.getState())) {
            switch (bean.getState()) {
                case "1":
                    houseimg.setText("（空置房）");
                    break;
                case "2":
                    houseimg.setText("（已入住）");

                    break;
                case "3":
                    houseimg.setText("（已售）");
                    break;
                case "4":
                    houseimg.setText("（未售）");
                    break;
                default:
                    houseimg.setText("");
                    break;
            }
        }
        profession.setText("职业：" + bean.getProfessionName());
        // DateUtil converts from yyyy-MM-dd to MM-dd, e.g. "1985-11-03" is shown as "11-03".
        birthday.setText("生日：" + DateUtil.stringDate2String(bean.getBirthday(), "yyyy-MM-dd", "MM-dd"));
        note.setText("备注：" + bean.getRemark());

        ownerLableAdapter.setNewData(bean.getLabelList());
        // Codes map as follows: 0 shows the upgrade icon (vipType 1). 1, 2 and 4 show the auditing
        // icon and clear imgVip's click listener. 3 shows the adjust icon. Codes 2, 3 and 4 also
        // show the VIP row with type name and star rating read from getVipInfo().
        switch (bean.isCanApplyVip()) {
            case 0:
                imgVip.setBackgroundResource(R.drawable.vipupgrade);
                vipType = 1;
                break;
            case 1:
                imgVip.setBackgroundResource(R.drawable.vipauditing);
                // Clearing the listener removes the ButterKnife binding. Nothing in this class
                // re-attaches it; only recreate() builds a new bound instance.
                imgVip.setOnClickListener(null);
                vipType = 2;

                break;
            case 2:
                rlVip.setVisibility(View.VISIBLE);
                imgVip.setBackgroundResource(R.drawable.vipauditing);
                imgVip.setOnClickListener(null);
                tvTypeName.setText("（" + beans.getVipInfo().getVipTypeName() + "）");
                rating.setRating(beans.getVipInfo().getVipLevelValue());
                vipType = 2;
                break;
            case 3:
                vipType = 3;
                imgVip.setBackgroundResource(R.drawable.vipadjustnew);
                rlVip.setVisibility(View.VISIBLE);
                tvTypeName.setText("（" + beans.getVipInfo().getVipTypeName() + "）");
                rating.setRating(beans.getVipInfo().getVipLevelValue());
                break;
            case 4:
                vipType = 4;
                rlVip.setVisibility(View.VISIBLE);
                imgVip.setBackgroundResource(R.drawable.vipauditing);
                imgVip.setOnClickListener(null);
                tvTypeName.setText("（" + bean.getVipInfo().getVipTypeName() + "）");
                rating.setRating(bean.getVipInfo().getVipLevelValue());
                break;

            default:
                break;
        }

        // Issued last because it reads beans, which was assigned just above.
        getRecordNum();
        UIUtils.cancelProgressDialog();


    }

    @Override
    public void getOwnerDetailError(String errorMag) {

        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, errorMag);


    }


    private BaseQuickAdapter<LableTypeBean, BaseViewHolder> LableTypeAdapter;

    @Override
    public void submitLableNext() {
        ToastUtil.toast(this, "修改成功");
        // Reloads the detail so the new labels appear. The "submitting" dialog opened in
        // showLableDialog is closed by getOwnerDetailNext or getOwnerDetailError.
        presenter.getOwnerDetail(houseCode);

    }

    @Override
    public void submitLableError(String errorMag) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, errorMag);
    }

    @Override
    public void getLabelNext(List<LableBean> datas) {
        // Marks a fetched label checked when its id matches any entry in selectLables. With
        // selected ids {3, 7} and fetched ids [3, 5], only label 3 is drawn as checked.
        if (datas != null) {
            for (LableBean bean : selectLables) {
                for (int i = 0; i < datas.size(); i++) {
                    if (bean.getLabelId() == datas.get(i).getLabelId()) {
                        datas.get(i).setIscheck(true);
                    }
                }
            }
        }
        selecteLableAdapter.setNewData(datas);
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void getLabellError(String errorMag) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, errorMag);
    }

    VipInputDialog dialogAdjust;

    @Override
    public void getMemberListNext(List<MemberBean> datas) {
        UIUtils.cancelProgressDialog();
        // Clears the list first so repeated loads from onResume do not append duplicates. Then it
        // adds only members whose isMain is not 1.
        memberAdapter.getData().clear();
        memberAdapter.notifyDataSetChanged();
        if (datas != null) {
            for (MemberBean bean : datas) {
                if (bean.getIsMain() != 1) {
                    memberAdapter.addData(bean);
                }
            }
        }
    }

    @Override
    public void getMemberListError(String errorMag) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, errorMag);
    }

    @Override
    public void getCountNext(CountBean bean) {
        UIUtils.cancelProgressDialog();
        // Fills the car, parking and other-house counts in the summary row.
        carNumber.setText(bean.getCarNum());
        parkNumber.setText(bean.getParkingNum());
        houseNumber.setText(bean.getOtherHouseNum());
    }

    @Override
    public void getCountError(String errorMag) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, errorMag);
    }



    /**
     * Builds and shows the bottom label dialog: horizontal type tabs on top and wrapped label
     * chips below. It reassigns LableTypeAdapter and selecteLableAdapter, so later callbacks work
     * on the newest dialog.
     */
    private void showLableDialog() {

        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_lable, null);
        TextView submit = customView.findViewById(R.id.submit);
        tagContainer = customView.findViewById(R.id.recyclerviews);
        recyclerviewType = customView.findViewById(R.id.recyclerviewType);
        // Sets the tick counter from selectLables each time the dialog opens, since selectLables
        // keeps its earlier entries.
        i = selectLables.size();

        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                /**
                 此方法必须重写，强制成流式布局后不能竖向滑动
                 */
                return true;
            }
        };
        tagContainer.setLayoutManager(manager);

        LableTypeAdapter = new BaseQuickAdapter<LableTypeBean, BaseViewHolder>(R.layout.list_item_lable_type) {
            @Override
            protected void convert(BaseViewHolder helper, LableTypeBean item) {
                TextView type = helper.getView(R.id.type);
                View v = helper.getView(R.id.viewBottom);
                v.setVisibility(item.isIscheck() ? View.VISIBLE : View.GONE);
                type.setText(item.getTypeName());

            }
        };

        LableTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice among types: all are unchecked, the tapped one is checked and
                // underlined, and labels for its typeId are fetched.
                for (int i = 0; i < LableTypeAdapter.getData().size(); i++) {
                    LableTypeAdapter.getItem(i).setIscheck(false);
                }
                LableTypeAdapter.getItem(position).setIscheck(true);
                LableTypeAdapter.notifyDataSetChanged();
                listbean = LableTypeAdapter.getItem(position);
                Map<String, String> map = new HashMap<>();
                map.put("typeId", listbean.getTypeId());
                map.put("state", "0");
                presenter.getLable(HttpUtils.generateRequestBody(map));
            }
        });
        selecteLableAdapter = new BaseQuickAdapter<LableBean, BaseViewHolder>(R.layout.list_item_lable) {
            @Override
            protected void convert(BaseViewHolder helper, LableBean item) {
                TextView lable = helper.getView(R.id.lable);
                lable.setText(item.getLabelName());
                if (item.isIscheck()) {
                    lable.setBackgroundResource(R.drawable.bg_red_15);
                    lable.setTextColor(getResources().getColor(R.color.white));
                } else {
                    lable.setBackgroundResource(R.drawable.bg_fa_15);
                    lable.setTextColor(getResources().getColor(R.color.six_three));
                }
                // A tap toggles the chip. Unticking decrements i and removes every entry with the
                // same labelId from selectLables. Ticking is refused once i reaches 8.
                lable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (item.isIscheck()) {
                            i--;
                            lable.setBackgroundResource(R.drawable.bg_fa_15);
                            lable.setTextColor(getResources().getColor(R.color.six_three));
                            item.setIscheck(false);
                            // An iterator is used because entries are removed while walking the
                            // list; removing inside a for-each would throw
                            // ConcurrentModificationException.
                            Iterator<LableBean> iterator = selectLables.iterator();
                            while (iterator.hasNext()) {
                                LableBean bean = iterator.next();
                                if (item.getLabelId() == bean.getLabelId()) {
                                    iterator.remove();
                                }
                            }

                        } else {
                            // Example: with eight chips ticked, a ninth tap only shows the limit
                            // toast and leaves the chip and selectLables unchanged.
                            if (i >= 8) {
                                ToastUtil.toast(OwnerDetailActivity.this, "最多只能选择8个标签");
                            } else {
                                i++;
                                lable.setBackgroundResource(R.drawable.bg_red_15);
                                lable.setTextColor(getResources().getColor(R.color.white));
                                item.setIscheck(true);
                                selectLables.add(item);
                            }
                        }
                    }
                });
            }
        };
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit needs at least one selected label. It sends the owner's id from beans,
                // the selected list and proprietorCode, then closes the dialog at once without
                // waiting for the result.
                if (selectLables.size() < 1) {
                    ToastUtil.toast(OwnerDetailActivity.this, "未选择任何标签");
                } else {
                    UIUtils.showLoadingProgressDialog(OwnerDetailActivity.this, "提交中");

                    HttpEditLableBean bean = new HttpEditLableBean();
                    bean.setProprietorId(beans.getProprietorId() + "");
                    bean.setLabelList(selectLables);
                    bean.setProprietorCode(proprietorCode);
                    presenter.submitLable(bean);
                    DialogUtil.dismissDialog();

                }
                Log.i("jk", selectLables.size() + "选择集合大小");
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewType.setLayoutManager(linearLayoutManager);
        recyclerviewType.setAdapter(LableTypeAdapter);
        tagContainer.setAdapter(selecteLableAdapter);
        DialogUtil.customViewShowBottom(this, customView, 700);

    }

    /**
     * Views of the currently shown label dialog, assigned in showLableDialog.
     */
    RecyclerView tagContainer, recyclerviewType;
    /**
     * The label type last tapped in the dialog, whose typeId was used for the label request.
     */
    LableTypeBean listbean;
    // Number of labels currently selected in the label dialog
    int i = 0;

    @Override
    public void getLabelTypeNext(List<LableTypeBean> data) {

        UIUtils.cancelProgressDialog();
        // Prepends a synthetic "all" type with an empty typeId and marks it checked, so the dialog
        // opens with that tab selected.
        LableTypeBean bean = new LableTypeBean();
        bean.setTypeId("");
        bean.setTypeName("全部");
        bean.setIscheck(true);
        data.add(0, bean);
        // The dialog must be built before setNewData, because LableTypeAdapter is only created
        // inside showLableDialog.
        showLableDialog();
        LableTypeAdapter.setNewData(data);
        Map<String, String> map = new HashMap<>();
        // The first label request is sent with the synthetic entry's empty id to fill the chip
        // list for the "all" tab.
        map.put("type", bean.getTypeId());
        map.put("state", "0");
        presenter.getLable(HttpUtils.generateRequestBody(map));
    }

    @Override
    public void getLabelTypeError(String errorMag) {

        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, errorMag);
    }

    @Override
    public void getPermissionNext(Boolean data) {
        // The server's answer replaces the intent's isEdit value. It sets the edit buttons and
        // hint, then starts the same three loads the VIP path starts from onResume.
        isEditable = data;
        editLabel.setVisibility(isEditable ? View.VISIBLE : View.INVISIBLE);
        editHint.setText(isEditable ? "修改信息" : "查看信息");
        editMember.setVisibility(isEditable ? View.VISIBLE : View.INVISIBLE);
        presenter.getMemberList(houseCode);
        presenter.getOwnerDetail(houseCode);
        presenter.getCount(houseCode);

    }

    @Override
    public void getPermissionError(String errorMag) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, errorMag);
    }

    @Override
    public void isChargeNext(Boolean data) {
        // Shows the VIP service icon only when the server answers true.
        imgVipService.setVisibility(data ? View.VISIBLE : View.GONE);
    }

    @Override
    public void isChargeError(String errorMag) {

    }

    @Override
    public void getRecordNumNext(List<RecordNumBean> datas) {
        UIUtils.cancelProgressDialog();
        // Entries are matched by value: 1 fills the payment count, 2 the expense count and 3 the
        // repair count; other values are ignored.
        if (datas != null && datas.size() != 0)
            for (RecordNumBean recordNumBean : datas) {
                switch (recordNumBean.getValue()) {
                    case 1:
                        payNumber.setText(recordNumBean.getText());
                        break;
                    case 2:
                        expenseNumber.setText(recordNumBean.getText());
                        break;
                    case 3:
                        repairNumber.setText(recordNumBean.getText());
                        break;
                    default:
                        break;
                }
            }
    }

    @Override
    public void getRecordNumError(String errorMag) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, errorMag);
    }

    /**
     * Asks for CALL_PHONE through RxPermissions. If granted, a confirmation dialog opens. If
     * denied, a toast is shown and the app's system settings page opens so the permission can be
     * enabled there.
     */
    public void call(String phone) {
        new RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {

                            showCallDialog((phone));

                        } else {
                            // Permission denied: open the app settings page
                            ToastUtil.toast(OwnerDetailActivity.this, "请勾选同意拨打电话的权限");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * The confirm button uses ACTION_CALL with a tel: URI, which dials right away instead of
     * opening the dialer. That is why CALL_PHONE is requested first.
     */
    private void showCallDialog(final String phone) {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView tvPhone = customView.findViewById(R.id.phone);
        TextView cancel = customView.findViewById(R.id.cancel);
        TextView call = customView.findViewById(R.id.dial);
        tvPhone.setText("确定拨打  " + phone);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
        DialogUtil.customView(this, customView);
    }

    /**
     * Asks for SEND_SMS. If granted, ACTION_SENDTO with an smsto: URI and an empty body opens a
     * messaging app addressed to the number. If denied, it closes any open dialog and sends the
     * user to the app settings page.
     */
    private void showSendMessageDialog(final String phone) {

        new RxPermissions(this).request(Manifest.permission.SEND_SMS).subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {

                            Intent intent = new Intent(Intent.ACTION_SENDTO);
                            intent.setData(Uri.parse("smsto:" + phone));
                            intent.putExtra("sms_body", "");
                            startActivity(intent);//跳转到短信界面

                        } else {
                            // Permission denied: open the app settings page
                            DialogUtil.dismissDialog();
                            ToastUtil.toast(OwnerDetailActivity.this, "请勾选同意发送短信的权限");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                });
    }
}
