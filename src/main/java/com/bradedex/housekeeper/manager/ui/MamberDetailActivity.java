/*
 * Shows one household member's details and, in edit mode, lets the user change relation,
 * occupation, birthday, avatar and labels and then submit them. The member arrives as a sticky
 * EventBus event that setData copies into the views and into the id fields. Clicks go through
 * onViewClicked, which asks the presenter for data, and the presenter answers through the View
 * callbacks that open pickers, fill lists or finish the screen. The fields type, i, selectLables
 * and the adapters are shared between the click handlers, the dialogs and those callbacks, so a
 * dialog must be built before its callback fills it.
 */
package com.bradedex.housekeeper.manager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.ConditionBean;
import com.bradedex.housekeeper.manager.bean.LableBean;
import com.bradedex.housekeeper.manager.bean.LableTypeBean;
import com.bradedex.housekeeper.manager.bean.MemberBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpMemberBean;
import com.bradedex.housekeeper.manager.constract.MemberDetailConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.MemberDetailPresenter;
import com.bradedex.housekeeper.manager.utils.DialogUtil;
import com.bradedex.housekeeper.manager.widget.MaxHeightRecyclerView;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.saas.equipment.utils.DateUtil;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.utils.ImageSelectUtils;
import www.bradedex.com.library.widget.CircleImageView;

/**
 * Acts as the MVP view for MemberDetailPresenter and as the ImageSelectListener that receives the
 * picked avatar path for upload.
 */
public class MamberDetailActivity extends BaseActivity<MemberDetailConstract.View,MemberDetailPresenter> implements MemberDetailConstract.View, ImageSelectListener {
    /**
     * Read from the launch intent, defaulting to false; when false every click in onViewClicked is
     * ignored, so the screen is read-only.
     */
    private boolean isEdit;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.head_text)
    TextView head_text;
    @BindView(R.id.relation)
    TextView relation;
    @BindView(R.id.occupation)
    TextView occupation;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.carNumber)
    TextView carNumber;
    @BindView(R.id.lable)
    TextView lable;
    @BindView(R.id.recyclerLable)
    RecyclerView recyclerLable;
    @BindView(R.id.editLabel)
    TextView editLabel;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.headImg)
    CircleImageView headImg;
    @BindView(R.id.nameHint)
    TextView nameHint;
    @BindView(R.id.relationHint)
    TextView relationHint;
    @BindView(R.id.occupationHint)
    TextView occupationHint;
    @BindView(R.id.phoneHint)
    TextView phoneHint;
    @BindView(R.id.birthdayHint)
    TextView birthdayHint;
    @BindView(R.id.carNumberHint)
    TextView carNumberHint;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_relation)
    RelativeLayout rlRelation;
    @BindView(R.id.rl_occupation)
    RelativeLayout rlOccupation;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    /**
     * Id of the proprietor this member belongs to, taken from the launch extras and sent unchanged
     * as relationProprietorId on submit.
     */
    private String relationProprietorId;
    /**
     * Set either from the loaded member in setData or from a relation picked in the dialog, and
     * sent on submit.
     */
    private String relationTypeId;
    /**
     * Set from the loaded member or from an occupation picked in the dialog; it stays null until
     * one of those runs.
     */
    private String professionId;
    private MemberBean memberBean;
    /**
     * Labels shown on the main screen; its current data is the label list that submit sends.
     */
    private BaseQuickAdapter<LableBean, BaseViewHolder> lableAdapter;
    private BaseQuickAdapter<LableTypeBean, BaseViewHolder> LableTypeAdapter;
    /**
     * Created anew each time showLableDialog runs and filled by getLabelNext, so that callback
     * depends on the dialog having been built first.
     */
    private BaseQuickAdapter<LableBean, BaseViewHolder> selecteLableAdapter;
    private boolean isAuto;
    List<ConditionBean> bean;
    RecyclerView tagContainer;
    MaxHeightRecyclerView ConditionRecyclerLable;
    private View dialog;
    @BindView(R.id.imgrelation)
    ImageView imgrelation;
    @BindView(R.id.imgoccupation)
    ImageView imgoccupation;
    @BindView(R.id.imgbirthday)
    ImageView imgbirthday;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.imgphone)
    ImageView imgphone;
    @BindView(R.id.imgcarNumber)
    ImageView imgcarNumber;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_carNumber)
    RelativeLayout rlCarNumber;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    private String houseCode;
    /**
     * showTypeDialog replaces this adapter every time, and getRelationShiplNext fills whichever
     * instance is current.
     */
    private BaseQuickAdapter<ConditionBean, BaseViewHolder> conditionAdapter;
    /**
     * 1 while the relation picker is in use, 2 while the occupation picker is; the picker click
     * handlers read it to decide which text view and id to update.
     */
    private int type = 0;
    LableTypeBean listbean;
    /**
     * Labels ticked in the label dialog; ticking adds, unticking removes by labelId, and
     * confirming the dialog makes this list the main label adapter's data.
     */
    private List<LableBean> selectLables;
    /**
     * Avatar address sent on submit; it starts as the loaded member's avatar and is replaced by
     * the upload result in submitPhotoNext.
     */
    private String avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public MemberDetailPresenter initPresenter() {
        return new MemberDetailPresenter(this);
    }

    /**
     * Defaults to true when the extra is absent; when false, submit also sends the loaded member's
     * proprietorId so an existing member is updated.
     */
    boolean isAdd;
    /**
     * Packs every argument into intent extras; initView reads them back, and a missing
     * proprietorId extra leaves relationProprietorId null.
     */
    public static void startActivity(Activity activity, boolean isAdd,String proprietorId,String proprietorCode,String houseCode,boolean isEdit){
        Intent intent=new Intent(activity,MamberDetailActivity.class);

        intent.putExtra("isAdd",isAdd);
        intent.putExtra("proprietorId",proprietorId);
        intent.putExtra("proprietorCode",proprietorCode);
        intent.putExtra("houseCode",houseCode);
        intent.putExtra("isEdit",isEdit);

        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mamber_detail;
    }

    @Override
    protected void initView() {
        // Every hint, edit icon, button and focus setting below derives from this one flag, so
        // edit and view mode differ only in these settings and in the early return of
        // onViewClicked.
        isEdit=getIntent().getBooleanExtra("isEdit",false);
        setTitle(isEdit?"编辑":"查看");
        showBackwardViewIco(R.drawable.back_image);
        selectLables=new ArrayList<>();
        // A sticky subscriber is handed the last sticky event as soon as it registers, so setData
        // can run right here, after the views are bound but before the adapter setup below.
        EventBus.getDefault().register(this);
        // getExtras() is null when the activity is started without any extras, so this line relies
        // on the activity being launched through startActivity.
        relationProprietorId = getIntent().getExtras().getString("proprietorId");
        isAdd=getIntent().getBooleanExtra("isAdd",true);
        editLabel.setVisibility(isEdit?View.VISIBLE:View.INVISIBLE);
        submit.setVisibility(isEdit?View.VISIBLE:View.INVISIBLE);
        imgrelation.setVisibility(isEdit?View.VISIBLE:View.INVISIBLE);
        imgoccupation.setVisibility(isEdit?View.VISIBLE:View.INVISIBLE);
        imgbirthday.setVisibility(isEdit?View.VISIBLE:View.INVISIBLE);
        head_text.setText(isEdit?"编辑头像":"");

        relation.setHint(isEdit?"请选择关系":"");
        occupation.setHint(isEdit?"请选择职业":"");
        phone.setHint(isEdit?"请输入手机号":"");
        birthday.setHint(isEdit?"请选择生日":"");
        carNumber.setHint(isEdit?"请输入车牌号":"");

        // The phone and plate fields take focus only in edit mode; in view mode they cannot be
        // typed into.
        phone.setFocusable(isEdit);
        phone.setFocusableInTouchMode(isEdit);

        carNumber.setFocusable(isEdit);
        carNumber.setFocusableInTouchMode(isEdit);

        houseCode=getIntent().getStringExtra("houseCode");

        // setData may already have created lableAdapter and loaded the member's labels during
        // registration above; the null check keeps that adapter so those labels are not replaced
        // by an empty one.
        if (lableAdapter==null){
            lableAdapter=new BaseQuickAdapter<LableBean, BaseViewHolder>(R.layout.list_item_lable) {
                @Override
                protected void convert(BaseViewHolder helper, LableBean item) {
                    TextView lable = helper.itemView.findViewById(R.id.lable);
                    lable.setText(item.getLabelName());
                }
            };
        }

        // Each row sets relation or occupation according to the current type and closes the
        // dialog.
        conditionAdapter = new BaseQuickAdapter<ConditionBean, BaseViewHolder>(R.layout.list_item_condition) {
            @Override
            protected void convert(BaseViewHolder helper, ConditionBean  item) {
                TextView view= helper.itemView.findViewById(R.id.title);
                view.setText(item.getDictionaryValue());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dismissDialog();
                        if (type==1){
                            relation.setText(item.getDictionaryValue());
                            relationTypeId = item.getDictionaryId()+"";
                        }else if(type==2){
                            occupation.setText(item.getDictionaryValue());
                            professionId = item.getDictionaryId()+"";
                        }
                    }
                });
            }
        };

        // Lays labels out in rows that wrap onto new lines; vertical scrolling is forced on so the
        // list can scroll when the wrapped rows overflow.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this,FlexDirection.ROW,FlexWrap.WRAP){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recyclerLable.setLayoutManager(manager);
        recyclerLable.setAdapter(lableAdapter);
        initListener();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Runs on the main thread because it writes straight into views; being sticky, it also
     * receives an event posted before this screen opened.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void setData(EventBusBean bean){
        Log.i("wjx","传递后");
        // Only events of type "member" carry a MemberBean; any other event type is ignored.
        if("member".equals(bean.getEventType())){
            memberBean= (MemberBean) bean.getObject();
            name.setText(memberBean.getProprietorName());
            relation.setText(memberBean.getRelationTypeName());
            occupation.setText(memberBean.getProfessionName());
            phone.setText(memberBean.getContactNumber());
            birthday.setText(memberBean.getBirthday());
            carNumber.setText(memberBean.getLicensePlate());
            // With no label list the label area keeps whatever adapter data it already has.
            if (memberBean.getLabelList()!=null){
                if (lableAdapter==null){
                    lableAdapter=new BaseQuickAdapter<LableBean, BaseViewHolder>(R.layout.list_item_lable) {
                        @Override
                        protected void convert(BaseViewHolder helper, LableBean item) {
                            TextView lable = helper.itemView.findViewById(R.id.lable);
                            lable.setText(item.getLabelName());
                        }
                    };
                }
                lableAdapter.setNewData(memberBean.getLabelList());
                FlexboxLayoutManager manager = new FlexboxLayoutManager(this,FlexDirection.ROW,FlexWrap.WRAP){
                    @Override
                    public boolean canScrollVertically() {
                        return true;
                    }
                };
                recyclerLable.setLayoutManager(manager);
                recyclerLable.setAdapter(lableAdapter);
            }
            avatar = memberBean.getAvatar();
            // The ids are turned into strings here so that submit sends the same form whether they
            // came from the member or from a picker.
            relationTypeId = memberBean.getRelationTypeId()+"";
            professionId = memberBean.getProfessionId()+"";
            Glide.with(this).load(memberBean.getAvatar()).into(headImg);
            android.util.Log.i("wjx",memberBean.getAvatar()+"头像");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears every sticky event on the default bus, so the member event is not handed again to
        // the next screen that registers.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @OnClick({R.id.rl_relation, R.id.rl_occupation, R.id.rl_birthday,R.id.rl_head,R.id.editLabel,R.id.submit})
    public void onViewClicked(View view) {
     // View mode returns here, so none of the pickers, the camera or submit can start.
     if(!isEdit){
         return;
     }
        // One map is reused by each case; it holds only the parameter for the request that case
        // sends.
        Map<String, String> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.rl_relation:
                //选择关系
                type = 1;
                map.clear();
                // typeCode 1 asks for the relation list and 2 below for the occupation list; both
                // go through getRelationShip and return in getRelationShiplNext, which uses type
                // to route the choice.
                map.put("typeCode","1");
                UIUtils.showLoadingProgressDialog(this,  "加载中。。。");
                isAuto=false;
                presenter.getRelationShip(HttpUtils.generateRequestBody(map));
                break;
            case R.id.rl_occupation:
                //选择职业
                type = 2;
                map.clear();
                map.put("typeCode","2");
                UIUtils.showLoadingProgressDialog(this,  "加载中。。。");
                isAuto=false;
                presenter.getRelationShip(HttpUtils.generateRequestBody(map));
                break;
            case R.id.rl_birthday:
                //时间
                showTimeDialog();
                break;
            case R.id.rl_head:
                //编辑头像
                ImageSelectUtils.initCamera(this);
                break;
            case R.id.editLabel://编辑标签
                UIUtils.showLoadingProgressDialog(this,  "加载中");
                map.clear();
                map.put("state","0");
                // The reply arrives in getLabelTypeNext, which builds the label dialog.
                presenter.getLabelType(HttpUtils.generateRequestBody(map));
                break;
            case R.id.submit://提交
                // check() blocks submit until name, relation, occupation and phone are non-empty;
                // birthday and plate may be empty.
                if (check()) {
                    HttpMemberBean httpMemberBean = new HttpMemberBean();
                    if(!isAdd){
                        // Only for an existing member; this reads memberBean, which setData sets
                        // from the member event.
                        httpMemberBean.setProprietorId(memberBean.getProprietorId()+"");
                    }
                    UIUtils.showLoadingProgressDialog(this,"提交中。。。");
                    httpMemberBean.setProprietorName(name.getText().toString().trim());
                    httpMemberBean.setRelationProprietorId(relationProprietorId);
                    httpMemberBean.setRelationTypeId(relationTypeId);
                    httpMemberBean.setRelationTypeName(relation.getText().toString().trim());
                    httpMemberBean.setProfessionId(professionId+"");
                    httpMemberBean.setHousesCode(houseCode);
                    httpMemberBean.setProfessionName(occupation.getText().toString().trim());
                    httpMemberBean.setBirthday(birthday.getText().toString().trim()+"");
                    httpMemberBean.setContactNumber(phone.getText().toString().trim()+"");
                    httpMemberBean.setLicensePlate(carNumber.getText().toString().trim()+"");
                    // Whatever the label area shows is sent: the member's original labels, or the
                    // selection confirmed in the label dialog.
                    httpMemberBean.setLabelList(lableAdapter.getData());
                    httpMemberBean.setAvatar(avatar);
                    presenter.submit(httpMemberBean);
                }
                break;
        }
    }

    /**
     * Builds the label dialog: a horizontal row of label-type tabs on top and a wrapping grid of
     * labels below, plus a confirm button that copies the selection to the main screen.
     */
    private void showLableDialog() {
        View view= LayoutInflater.from(this).inflate(R.layout.dialog_lable,null);
        TextView submit = view.findViewById(R.id.submit);
        recyclerviewType = view.findViewById(R.id.recyclerviewType);
        tagContainer = view.findViewById(R.id.recyclerviews);
        // The tick counter starts from the labels kept in selectLables each time the dialog opens.
        i = selectLables.size();

        FlexboxLayoutManager manager = new FlexboxLayoutManager(this,FlexDirection.ROW,FlexWrap.WRAP){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        android.util.Log.i("wjx",manager.canScrollVertically()+"滑动");
        tagContainer.setLayoutManager(manager);
        LableTypeAdapter=new BaseQuickAdapter<LableTypeBean, BaseViewHolder>(R.layout.list_item_lable_type) {
            @Override
            protected void convert(BaseViewHolder helper, LableTypeBean item) {
                TextView typeName = helper.itemView.findViewById(R.id.type);
                View viewBottom = helper.itemView.findViewById(R.id.viewBottom);
                // The underline marks the selected tab; getLabelTypeNext starts with the prepended
                // tab selected and the tab click handler moves the mark.
                viewBottom.setVisibility(item.isIscheck()?View.VISIBLE:View.GONE);
                typeName.setText(item.getTypeName());
            }
        };
        selecteLableAdapter = new BaseQuickAdapter<LableBean, BaseViewHolder>(R.layout.list_item_lable) {
            @Override
            protected void convert(BaseViewHolder helper, LableBean item) {
                TextView lable = helper.itemView.findViewById(R.id.lable);
                lable.setText(item.getLabelName());
                // Colours follow isIscheck, which getLabelNext sets for labels whose id is already
                // in selectLables, so earlier picks stay highlighted after changing tabs.
                if (item.isIscheck()){
                    lable.setBackgroundResource(R.drawable.bg_red_15);
                    lable.setTextColor(getResources().getColor(R.color.white));
                }else {
                    lable.setBackgroundResource(R.drawable.bg_fa_15);
                    lable.setTextColor(getResources().getColor(R.color.six_three));
                }
                lable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unticking lowers the counter and removes every entry in selectLables
                        // with the same labelId, so a label added twice is removed fully.
                        if (item.isIscheck()){
                            i--;
                            lable.setBackgroundResource(R.drawable.bg_fa_15);
                            lable.setTextColor(getResources().getColor(R.color.six_three));
                            item.setIscheck(false);
                            Iterator<LableBean> it = selectLables.iterator();
                            while (it.hasNext()){
                                LableBean bean = it.next();
                                if (item.getLabelId()==bean.getLabelId()){
                                    it.remove();
                                }
                            }
                        }else{
                            // Ticking stops at 8: with i at 8 a ninth tick only shows a toast, and
                            // the label stays unticked.
                            if (i>=8){
                                ToastUtil.toast(MamberDetailActivity.this,"最多只能选择8个标签");
                            }else {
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
        // Keeps exactly one tab selected, then asks for that tab's labels with state 0; the reply
        // arrives in getLabelNext.
        LableTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i <LableTypeAdapter.getData().size() ; i++) {
                    LableTypeAdapter.getItem(i).setIscheck(false);
                }
                LableTypeAdapter.getItem(position).setIscheck(true);
                LableTypeAdapter.notifyDataSetChanged();
                listbean=LableTypeAdapter.getItem(position);
                Map<String, String> map = new HashMap<>();
                map.put("typeId",listbean.getTypeId());
                map.put("state","0");
                presenter.getLable(HttpUtils.generateRequestBody(map));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewType.setLayoutManager(linearLayoutManager);
        recyclerviewType.setAdapter(LableTypeAdapter);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open until at least one label is picked; confirming replaces
                // the main label list and closes it.
                if (selectLables.size()<1){
                    ToastUtil.toast(MamberDetailActivity.this,"未选择任何标签");
                }else {
                    lableAdapter.setNewData(new ArrayList<>(selectLables));
                    DialogUtil.dismissDialog();
                }
                android.util.Log.i("jk",selectLables.size()+"选择集合大小");
            }
        });
        tagContainer.setAdapter(selecteLableAdapter);
        DialogUtil.customViewShowBottom(this,view,700);
    }

    /**
     * Opens a year-month-day picker; the boolean array shows the first three columns and hides
     * hours, minutes and seconds, and the chosen date is written into birthday as text.
     */
    private void showTimeDialog() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                birthday.setText(DateUtil.date2yyyy_MM_dd(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(17).setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.color_ff9c9c))
                .setTitleBgColor(getResources().getColor(R.color.them_jk_red))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .setBgColor(getResources().getColor(R.color.white))
                .setOutSideCancelable(false)
                .isCyclic(true)//是否循环滚动
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)
                .build()
                .show();

    }

    /**
     * Checks run in order name, relation, occupation, phone, so only the first empty field is
     * reported by a toast.
     */
    private boolean check() {
        if (TextUtils.isEmpty(name.getText().toString().trim())) {
            ToastUtil.toast(this, "请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(relation.getText().toString().trim())) {
            ToastUtil.toast(this, "请选择关系");
            return false;
        }
        if (TextUtils.isEmpty(occupation.getText().toString().trim())) {
            ToastUtil.toast(this, "请选择职业");
            return false;
        }
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            ToastUtil.toast(this, "请输入手机号");
            return false;
        }
        return true;
    }

    /**
     * The dialog is shown before its adapter is attached, and conditionAdapter is replaced here,
     * so getRelationShiplNext must call this before setting data on it.
     */
    private void showTypeDialog(int type) {
        View view= LayoutInflater.from(this).inflate(R.layout.layout_dialog_member_pet_type,null);
        TextView cancel=view.findViewById(R.id.cancel);
        RecyclerView recycler =  view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        DialogUtil.customViewShowBottom(this,view,900);
        conditionAdapter=new BaseQuickAdapter<ConditionBean, BaseViewHolder>(R.layout.list_item_pet_type) {
            @Override
            protected void convert(BaseViewHolder helper, ConditionBean item) {
                TextView type=helper.itemView.findViewById(R.id.type);
                type.setText(item.getDictionaryValue());
            }
        };
        conditionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DialogUtil.dismissDialog();
                // Uses the type argument, which the caller passes from the type field, to decide
                // whether the tapped row sets relation or occupation and its id.
                switch (type){
                    case 1:
                        relation.setText(conditionAdapter.getData().get(position).getDictionaryValue());
                        relationTypeId = conditionAdapter.getData().get(position).getDictionaryId()+"";
                        break;
                    case 2:
                        occupation.setText(conditionAdapter.getData().get(position).getDictionaryValue());
                        professionId = conditionAdapter.getData().get(position).getDictionaryId()+"";
                        break;
                }
            }
        });
        recycler.setAdapter(conditionAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });

    }

    /**
     * Number of labels ticked in the label dialog since it was opened; compared against 8 in the
     * label click handler.
     */
    int i=0;
    RecyclerView recyclerviewType;
    @Override
    public void getRelationShiplNext(List<ConditionBean> listBean) {
       try {
           UIUtils.cancelProgressDialog();
           showTypeDialog(type);
           conditionAdapter.setNewData(listBean);
       }catch (Exception e){
           android.util.Log.i("wjx",e.getLocalizedMessage());
       }

    }

    @Override
    public void getRelationShipError(String error) {
        ToastUtil.toast(this,error);
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void getLabelNext(List<LableBean> lableBeans) {
        // Marks each returned label as ticked when its labelId matches one in selectLables; a null
        // list skips the marking and goes straight to the adapter.
        if(lableBeans!=null){
        for (LableBean bean:selectLables){
            for (int i = 0; i < lableBeans.size(); i++) {
                if (bean.getLabelId()==lableBeans.get(i).getLabelId()){
                    lableBeans.get(i).setIscheck(true);
                }
            }
        }
        }
        selecteLableAdapter.setNewData(lableBeans);
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void getLabelTypeNext(List<LableTypeBean> lableBeanList) {
        UIUtils.cancelProgressDialog();
        LableTypeBean lableTypeBean = new LableTypeBean();
        lableTypeBean.setTypeId("");
        lableTypeBean.setTypeName("全部");
        lableTypeBean.setIscheck(true);
        lableBeanList.add(0, lableTypeBean);
        // The dialog must exist before this line because showLableDialog creates LableTypeAdapter
        // and selecteLableAdapter.
        showLableDialog();
        LableTypeAdapter.setNewData(lableBeanList);
        Map<String, String> map = new HashMap<>();
        // Loads the labels for the prepended tab so the dialog is not empty before any tab is
        // tapped.
        map.put("type",lableTypeBean.getTypeId());
        map.put("state","0");
        presenter.getLable(HttpUtils.generateRequestBody(map));
    }

    @Override
    public void getLabelTypeError(String error) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, error);
    }

    @Override
    public void getLabelError(String error) {
        ToastUtil.toast(this,error);
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void submitNext() {
        ToastUtil.toast(this,"提交成功");
        UIUtils.cancelProgressDialog();
        EventBusBean bean=new EventBusBean("refrsh","");
        EventBus.getDefault().post(bean);
        finish();
    }

    @Override
    public void submitError(String error) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, error);
    }

    @Override
    public void submitLableNext() {
        ToastUtil.toast(this,"提交成功");
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void submitLableError(String error) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, error);
    }

    /**
     * The upload result is both shown in the avatar view and kept as avatar, which the next submit
     * sends.
     */
    @Override
    public void submitPhotoNext(PhotoBean photoBean) {
        Glide.with(this).load(photoBean.getResult()).into(headImg);
        avatar = photoBean.getResult();
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void submitPhotoError(String error) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, error);
    }

    @Override
    public void setPicRefurbishData(ArrayList<String> datas) {
        android.util.Log.i("wjx","setPicRefurbishData");
    }

    /**
     * The progress dialog started here is closed by submitPhotoNext or submitPhotoError.
     */
    @Override
    public void setPhotoData(String path) {
        android.util.Log.i("wjx",path);
        UIUtils.showLoadingProgressDialog(this,"上传中");
        presenter.submitPhoto(path);
    }

    /**
     * Forwards every result to ImageSelectUtils with this activity as the listener, so camera and
     * gallery picks reach setPhotoData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageSelectUtils.dealStartActivityResult(this, requestCode, resultCode, data, null, this);
    }

    private void initListener() {
    }
}
