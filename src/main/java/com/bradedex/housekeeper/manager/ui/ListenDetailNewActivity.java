/*
 * Shows one "listen" (follow-up contact with a property owner) and either records a new one or
 * displays a finished one read-only. The launcher says whether the screen is owner-started (an
 * OwnerBean with no listen id) or staff-started (a ListenBean whose completion flag picks edit or
 * read-only mode). Presenter callbacks fill the header, the owner list, the dissatisfaction labels
 * and the linked reports. Each user choice re-runs checkSubmit to colour the submit button.
 * Submitting goes check(), then a confirm dialog, then presenter.submitListenDetail(). On success
 * the screen offers to finish or to open a report. Attached files move to and from AddFileActivity
 * through EventBus.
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
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housefitment.utils.DateUtil;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.DiscontentLabelBean;
import com.bradedex.housekeeper.manager.bean.FileBean;
import com.bradedex.housekeeper.manager.bean.ListenActionBean;
import com.bradedex.housekeeper.manager.bean.ListenBean;
import com.bradedex.housekeeper.manager.bean.ListenDetailBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddListenBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeBean;
import com.bradedex.housekeeper.manager.constract.ListenDetailConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.ListenDetailPresenter;
import com.bradedex.housekeeper.manager.ui.urgeNew.AddFileActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.UrgeReportActivity;
import com.bradedex.housekeeper.manager.utils.DialogUtil;
import com.bradedex.housekeeper.manager.utils.KeyboardStateObserver;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.bradedex.com.library.utils.CommonlyUtils;

public class ListenDetailNewActivity extends BaseActivity<ListenDetailConstract.View, ListenDetailPresenter> implements ListenDetailConstract.View, KeyboardStateObserver.OnKeyboardVisibilityListener {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.profession)
    TextView profession;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.rlUser)
    RelativeLayout rlUser;
    @BindView(R.id.resourceHint)
    TextView resourceHint;
    @BindView(R.id.resource)
    TextView resource;
    @BindView(R.id.rlResource)
    RelativeLayout rlResource;
    @BindView(R.id.operatorHint)
    TextView operatorHint;
    @BindView(R.id.operator)
    TextView operator;
    @BindView(R.id.rloperator)
    RelativeLayout rloperator;
    @BindView(R.id.actionHint)
    TextView actionHint;
    @BindView(R.id.action)
    TextView action;
    @BindView(R.id.actionMore)
    ImageView actionMore;
    @BindView(R.id.rlAction)
    RelativeLayout rlAction;
    @BindView(R.id.personHint)
    TextView personHint;
    @BindView(R.id.person)
    TextView person;
    @BindView(R.id.personMore)
    ImageView personMore;
    @BindView(R.id.rlPerson)
    RelativeLayout rlPerson;
    @BindView(R.id.timeHint)
    TextView timeHint;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.timeMore)
    ImageView timeMore;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;
    @BindView(R.id.suggestionHint)
    TextView suggestionHint;
    @BindView(R.id.suggestion)
    EditText suggestion;
    @BindView(R.id.gradeHint)
    TextView gradeHint;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lable)
    RelativeLayout lable;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rlReport)
    LinearLayout rlReport;
    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.recyclerViewReport)
    RecyclerView recyclerViewReport;
    /**
     * True when launched with an OwnerBean; decides which extra type "bean" holds and turns on
     * edit mode and the owner-only header fill.
     */
    private boolean isOwner;
    private OwnerBean ownerBean;
    /**
     * Staff-mode listen passed by the caller; null in owner mode, so every read of it sits behind
     * an isOwner check.
     */
    private ListenBean beans;
    private String housesCode;
    private String houseName;
    /**
     * Backs the two-choice "already listened / not yet listened" dialog shown before an owner is
     * picked for a phone listen.
     */
    private BaseQuickAdapter<PersonBean, BaseViewHolder> isUrgeAdapter;
    /**
     * True when the user picked the "already listened" option; then choosing an owner only fills
     * the person row instead of starting a call.
     */
    private boolean isUrge;
    private BaseQuickAdapter<DiscontentLabelBean, BaseViewHolder> discontentLabelAdapter;
    private BaseQuickAdapter<ListenActionBean, BaseViewHolder> actionAdapter;
    private BaseQuickAdapter<PersonBean, BaseViewHolder> proprietorAdapter;
    /**
     * Action picked in the action dialog; type id 2 is phone and 4 is visit. Read when the request
     * is built, so submission relies on check() having required an action first.
     */
    private ListenActionBean listenActionBean;
    /**
     * Owner chosen for the listen; its code, name and phone go into the submit request when not
     * null.
     */
    PersonBean proprietorListBean;
    boolean listened = false;
    /**
     * Set by getPersonNext: true only when the house has at least one owner. Gates the
     * phone-listen owner flow and the person row.
     */
    private boolean haveOwner;
    /**
     * True for the getPerson call made in initView, so that result only records haveOwner. The
     * owner picker opens only for later calls made after the user picks a listen option.
     */
    private boolean isInitOwner;
    /**
     * Rebuilt by check() and by checkSubmit() from the ticked labels, then read when submitting
     * and when building the report suggestion, so it reflects the last validation run.
     */
    private List<DiscontentLabelBean> checkDiscontentLabelList;
    private BaseQuickAdapter<UrgeReportBean, BaseViewHolder> reportAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public ListenDetailPresenter initPresenter() {
        return new ListenDetailPresenter(this);
    }

    /**
     * 判断是业主还是物业
     *
     * @param context
     * @param isOwner
     */
    public static void startActivity(Activity context, OwnerBean bean, ListenBean data, boolean isOwner, String housesCode, String houseName) {
        Intent intent = new Intent(context, ListenDetailNewActivity.class);
        if (isOwner) {
            intent.putExtra("bean", bean);
        } else {
            intent.putExtra("bean", data);
        }
        intent.putExtra("isOwner", isOwner);
        intent.putExtra("housesCode", housesCode);
        intent.putExtra("houseName", houseName);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy so setFile can receive the file list
        // returned from AddFileActivity.
        EventBus.getDefault().register(this);
        setTitle("聆听详情");
        showBackwardViewIco(R.drawable.back_image);
        checkDiscontentLabelList = new ArrayList<>();
        KeyboardStateObserver mkeyboard = new KeyboardStateObserver(this);
        mkeyboard.setKeyboardVisibilityListener(this);
        isOwner = getIntent().getBooleanExtra("isOwner", false);
        houseName = getIntent().getStringExtra("houseName");
        // Owner mode fills the header at once from the passed bean. The birthday is reformatted
        // from yyyy-MM-dd to MM-dd. Staff mode fills it later in getListenDetailNext.
        if (isOwner) {
            ownerBean = (OwnerBean) getIntent().getSerializableExtra("bean");
            userName.setText(ownerBean.getProprietorName() + "\n" + houseName);
            profession.setText("职业：" + ownerBean.getProfessionName());
            operator.setText(CommonlyUtils.getUserInfo(this).getName());
            birthday.setText("生日：" + DateUtil.stringDate2String(ownerBean.getBirthday(), "yyyy-MM-dd", "MM-dd"));
        } else {
            beans = (ListenBean) getIntent().getSerializableExtra("bean");
        }
        housesCode = getIntent().getStringExtra("housesCode");
        // Editable when owner-started or when the staff listen is not completed (flag not 1). A
        // completed staff listen gets every input disabled, the submit and report buttons hidden
        // and the report list shown.
        if (isOwner || beans.getIsCompletion() != 1) {//业主或者当前状态是未完成的状态
            rlResource.setVisibility(View.VISIBLE);
            operator.setText(CommonlyUtils.getUserInfo(this).getName());
        } else {//是物业人并且当前项是已完成的状态
            action.setClickable(false);
            person.setClickable(false);
            time.setClickable(false);
            rlAction.setClickable(false);
            rlTime.setClickable(false);
            rlPerson.setClickable(false);
            suggestion.setFocusable(false);
            suggestion.setFocusableInTouchMode(false);
            suggestion.setHint("");
            submit.setVisibility(View.GONE);
            report.setVisibility(View.GONE);
            rating.setClickable(false);
            rating.setIsIndicator(true);
            actionMore.setVisibility(View.INVISIBLE);
            personMore.setVisibility(View.INVISIBLE);
            timeMore.setVisibility(View.INVISIBLE);
            rlReport.setVisibility(View.VISIBLE);
        }
        // Only staff mode has a listen id to load; the owner list is requested in both modes with
        // isInitOwner true, so its result only sets haveOwner.
        if (!isOwner) {
            UIUtils.showLoadingProgressDialog(this, "加载中");
            presenter.getListenDetail(beans.getListenId() + "");
        }
        isInitOwner = true;
        presenter.getPerson(housesCode);
        initAdapter();
        initListener();
    }

    private void initAdapter() {
        // Option rows for the listen/call choice. A tap records whether "already listened" was
        // chosen and re-requests owners with isInitOwner false, so getPersonNext opens the owner
        // picker.
        isUrgeAdapter = new BaseQuickAdapter<PersonBean, BaseViewHolder>(R.layout.list_item_person) {
            @Override
            protected void convert(BaseViewHolder helper, PersonBean item) {
                TextView textView = helper.itemView.findViewById(R.id.title);
                textView.setText(item.getProprietorName());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dismissDialog();
                        isUrge = "已聆听，记录电话聆听结果".equals(item.getProprietorName());
                        UIUtils.showLoadingProgressDialog(ListenDetailNewActivity.this, "");
                        isInitOwner = false;
                        presenter.getPerson(housesCode);
                    }
                });
            }
        };
        // Ticked labels draw a red background with white text and unticked ones a light background
        // with grey text. The tick flag lives on the bean, so notifyDataSetChanged redraws it.
        discontentLabelAdapter = new BaseQuickAdapter<DiscontentLabelBean, BaseViewHolder>(R.layout.list_item_lable) {
            @Override
            protected void convert(BaseViewHolder helper, DiscontentLabelBean item) {
                TextView textView = helper.itemView.findViewById(R.id.lable);
                textView.setText(item.getContent());
                if (item.isIscheck()) {
                    textView.setBackgroundResource(R.drawable.bg_red_15);
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackgroundResource(R.drawable.bg_fa_15_1);
                    textView.setTextColor(getResources().getColor(R.color.six_three));
                }
            }
        };
        // Flexbox in row direction with wrapping lays the labels out left to right and wraps them
        // onto new lines.
        FlexboxLayoutManager layoutmanager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recyclerView.setLayoutManager(layoutmanager);
        recyclerView.setAdapter(discontentLabelAdapter);
        actionAdapter = new BaseQuickAdapter<ListenActionBean, BaseViewHolder>(R.layout.list_item_pet_type) {
            private int getItemPosition(ListenActionBean item) {
                return item != null && mData != null && !mData.isEmpty() ? mData.indexOf(item) : -1;
            }

            @Override
            protected void convert(BaseViewHolder helper, ListenActionBean item) {
                TextView checkBox = helper.itemView.findViewById(R.id.type);
                checkBox.setText(item.getTypeName());
            }
        };
        proprietorAdapter = new BaseQuickAdapter<PersonBean, BaseViewHolder>(R.layout.list_item_pet_type) {
            private int getItemPosition(PersonBean item) {
                return item != null && mData != null && !mData.isEmpty() ? mData.indexOf(item) : -1;
            }

            // The plain title is used when the name equals the exact text compared here; otherwise
            // name and phone are joined with a space.
            @Override
            protected void convert(BaseViewHolder helper, PersonBean item) {
                TextView checkBox = helper.itemView.findViewById(R.id.type);
                if ("已聆听，记录电话聆听结果！".equals(item.getProprietorName())) {
                    checkBox.setText(item.getProprietorName());
                } else {
                    checkBox.setText(item.getProprietorName() + " " + item.getContactNumber());
                }
            }
        };
        reportAdapter = new BaseQuickAdapter<UrgeReportBean, BaseViewHolder>(R.layout.list_item_listen_report) {
            @Override
            protected void convert(BaseViewHolder helper, UrgeReportBean item) {
                TextView type = helper.itemView.findViewById(R.id.type);
                TextView number = helper.itemView.findViewById(R.id.number);
                TextView describe = helper.itemView.findViewById(R.id.describe);
                TextView status = helper.itemView.findViewById(R.id.status);
                type.setText("报事分类：" + item.getSceneName());
                number.setText("报事单号：" + item.getMatterId());
                describe.setText(item.getSuperviseDescribe());
                // Report state 0 reads as pending, 1 as completed and 2 as in progress; any other
                // value leaves the status text as it was.
                if (item.getState() == 0) {
                    status.setText("报事状态：待处理");
                } else if (item.getState() == 1) {
                    status.setText("报事状态：已完成");
                } else if (item.getState() == 2) {
                    status.setText("报事状态：处理中");
                }
            }
        };
        recyclerViewReport.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewReport.setAdapter(reportAdapter);
    }

    private void initListener() {
        discontentLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A completed staff listen is read-only, so label taps are ignored there;
                // otherwise the tick is toggled and the submit colour refreshed.
                if (!isOwner && beans.getIsCompletion() == 1) {
                    return;
                }
                discontentLabelAdapter.getItem(position).setIscheck(!discontentLabelAdapter.getItem(position).isIscheck());
                discontentLabelAdapter.notifyDataSetChanged();
                if (checkSubmit()) {
                    submit.setBackgroundColor(getResources().getColor(R.color.them_jk_red));
                    submit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    submit.setBackgroundColor(getResources().getColor(R.color.color_EAEAEA));
                    submit.setTextColor(getResources().getColor(R.color.color_b6b6b6));
                }
            }
        });
        proprietorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DialogUtil.dismissDialog();
                // Without the "already listened" choice, picking an owner starts the
                // permission-checked call flow; with it, only the person row is filled.
                proprietorListBean = ((PersonBean) adapter.getItem(position));
                if (!isUrge) {
                    call(proprietorListBean.getContactNumber());
                } else {
                    person.setText(proprietorListBean.getProprietorName() + " " + proprietorListBean.getContactNumber());
                }
                if (checkSubmit()) {
                    submit.setBackgroundColor(getResources().getColor(R.color.them_jk_red));
                    submit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    submit.setBackgroundColor(getResources().getColor(R.color.color_EAEAEA));
                    submit.setTextColor(getResources().getColor(R.color.color_b6b6b6));
                }
            }
        });
        actionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //聆听动作:  2-电话 4-拜访
                listenActionBean = ((ListenActionBean) adapter.getItem(position));
                action.setText(listenActionBean.getTypeName());
                DialogUtil.dismissDialog();
                // Phone (2) opens the listen/call choice only when the house has owners and then
                // shows the person row; visit (4) hides the person row. The action text is set
                // before the switch, so validation sees a chosen action either way.
                switch (listenActionBean.getTypeId()) {
                    case 2://电话
                        if (haveOwner) {
                            PersonBean answered = new PersonBean();
                            PersonBean not = new PersonBean();
                            answered.setProprietorName("已聆听，记录电话聆听结果");
                            not.setProprietorName("未聆听，选择聆听人拨打电话");
                            isUrgeAdapter.setNewData(null);
                            isUrgeAdapter.addData(answered);
                            isUrgeAdapter.addData(not);
                            showIsUrgeDialog(isUrgeAdapter);
                            rlPerson.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4://拜访
                        rlPerson.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                if (checkSubmit()) {
                    submit.setBackgroundColor(getResources().getColor(R.color.them_jk_red));
                    submit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    submit.setBackgroundColor(getResources().getColor(R.color.color_EAEAEA));
                    submit.setTextColor(getResources().getColor(R.color.color_b6b6b6));
                }
            }
        });
        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rat, boolean fromUser) {
                // The star count is truncated into the start field, which drives validation and
                // the score sent. For example, 2 stars gives "差", shows the label area and fetches
                // labels when editable. 4 stars hides the labels and drops the label requirement.
                start = (int) rat;
                MyLog.i("星级：" + rat);
                if (rat > 3) {
                    lable.setVisibility(View.GONE);
                } else {
                    // Labels are fetched only when editable; a completed listen keeps the labels
                    // rebuilt from its stored reason text.
                    if ((isOwner) || (!isOwner && beans.getIsCompletion() != 1)) {
                        UIUtils.showLoadingProgressDialog(ListenDetailNewActivity.this, "");
                        presenter.getListenLabel();
                    }
                    lable.setVisibility(View.VISIBLE);
                }
                switch ((int) rat) {
                    case 0:
                        break;
                    case 1:
                        grade.setText("非常差");
                        break;
                    case 2:
                        grade.setText("差");
                        break;
                    case 3:
                        grade.setText("一般");
                        break;
                    case 4:
                        grade.setText("好");
                        break;
                    case 5:
                        grade.setText("非常好");
                        break;
                }
                if (checkSubmit()) {
                    submit.setBackgroundColor(getResources().getColor(R.color.them_jk_red));
                    submit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    submit.setBackgroundColor(getResources().getColor(R.color.color_EAEAEA));
                    submit.setTextColor(getResources().getColor(R.color.color_b6b6b6));
                }
            }
        });
    }

    /**
     * 底部显示是否催缴
     *
     * @param adapter
     */
    private void showIsUrgeDialog(BaseQuickAdapter adapter) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_urge_action, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        DialogUtil.customViewShowBottom(this, view);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    /**
     * Confirm dialog. Its submit handler builds the whole request from the current screen state
     * and the label list left by the preceding check() call.
     */
    private void showDialogs() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_submit, null);
        TextView submit = view.findViewById(R.id.submit);
        TextView cancel = view.findViewById(R.id.cancel);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                UIUtils.showLoadingProgressDialog(ListenDetailNewActivity.this, "加载中");
                HttpAddListenBean bean = new HttpAddListenBean();
                List<HttpAddListenBean.ProblemListBean> problemListBeans = new ArrayList<>();
                bean.setHousekeeperUserId(CommonlyUtils.getUserInfo(ListenDetailNewActivity.this).getUserId());
                bean.setHousekeeperUserName(CommonlyUtils.getUserInfo(ListenDetailNewActivity.this).getName());
                bean.setHousesCode(housesCode);
                if (proprietorListBean != null) {
                    bean.setListenProprietorCode(proprietorListBean.getProprietorCode());
                    bean.setListenProprietorName(proprietorListBean.getProprietorName());
                    bean.setListenProprietorPhone(proprietorListBean.getContactNumber());
                }
                bean.setListenType(listenActionBean.getTypeId());
                // The picker and the call flow write minute-precision "yyyy-MM-dd HH:mm" text, so
                // ":00" is appended to give a full seconds field.
                bean.setCompletionTime(time.getText().toString().trim() + ":00");
                bean.setScore(start + "");
                // Joins the ticked label contents with commas and no trailing one; labels A, B and
                // C become "A,B,C". Each label is also sent as its own problem entry carrying its
                // id.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < checkDiscontentLabelList.size(); i++) {
                    HttpAddListenBean.ProblemListBean problemListBean = new HttpAddListenBean.ProblemListBean();
                    problemListBean.setProblemContent(checkDiscontentLabelList.get(i).getContent());
                    problemListBean.setProblemId(checkDiscontentLabelList.get(i).getId());
                    problemListBeans.add(problemListBean);
                    if (i == checkDiscontentLabelList.size() - 1) {
                        stringBuffer.append(checkDiscontentLabelList.get(i).getContent());
                    } else {
                        stringBuffer.append(checkDiscontentLabelList.get(i).getContent());
                        stringBuffer.append(",");
                    }
                }
                bean.setProblemList(problemListBeans);
                bean.setDissatisfyReason(stringBuffer.toString());
                if (!TextUtils.isEmpty(suggestion.getText().toString().trim())) {
                    bean.setProprietorOpinion(suggestion.getText().toString().trim());
                }
                // Only staff mode has an existing listen id to update; owner mode sends none.
                if (!isOwner) {
                    bean.setListenId(beans.getListenId() + "");
                }
                List<HttpAddUrgeBean.JhkAskpaymentDunFilePo> list = new ArrayList<>();
                // Each attached file is sent with its path as content and, as file name, the last
                // path segment: "/x/y/a.jpg" gives "a.jpg". If the split throws, for example on a
                // null path, the raw path is used.
                for (FileBean model : fileList) {
                    HttpAddUrgeBean.JhkAskpaymentDunFilePo bean1 = new HttpAddUrgeBean.JhkAskpaymentDunFilePo();
                    String path = model.getPath();
                    bean1.setFileContent(path);
                    bean1.setFileType(model.getType());
                    String name;
                    try {
                        String[] splits = model.getPath().split("/");
                        name = splits[splits.length - 1];
                    } catch (Exception e) {
                        name = model.getPath();
                    }
                    bean1.setFileName(name);
                    list.add(bean1);
                }
                bean.setFileList(list);
                presenter.submitListenDetail(bean, isOwner);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.customView(this, view);
    }

    /**
     * Same rules as checkSubmit, but with a toast for the first failing rule and an extra rule
     * that a score of 0 is refused. Checked in order: action, time, score, then at least one
     * ticked label when the score is 3 or lower.
     */
    private boolean check() {
        if (TextUtils.isEmpty(action.getText().toString().trim())) {
            ToastUtil.toast(this, "请选择聆听动作");
            return false;
        }
        if (listenActionBean != null && listenActionBean.getTypeId() == 2 && TextUtils.isEmpty(person.getText().toString().trim()) && haveOwner) {
            ToastUtil.toast(this, "请选择聆听对象");
            return false;
        }
        if (TextUtils.isEmpty(time.getText().toString().trim())) {
            ToastUtil.toast(this, "请选择聆听时间");
            return false;
        }
        // The list is cleared before the score test, so a failed check leaves it empty;
        // showDialogs relies on a passing check having just refilled it.
        checkDiscontentLabelList.clear();
        if (start == 0) {
            ToastUtil.toast(this, "请选择评分");
            return false;
        }
        if (start <= 3) {
            for (DiscontentLabelBean bean : discontentLabelAdapter.getData()) {
                if (bean != null && bean.isIscheck()) {
                    checkDiscontentLabelList.add(bean);
                }
            }
            if (checkDiscontentLabelList.size() <= 0) {
                ToastUtil.toast(this, "请选择不满意标签");
                return false;
            }
        }
        return true;
    }

    /**
     * Silent variant used only to colour the submit button red or grey. A score of 0 still counts
     * as at most 3 here, so it passes only when labels are ticked.
     */
    private boolean checkSubmit() {
        if (TextUtils.isEmpty(action.getText().toString().trim())) {
            return false;
        }
        if (listenActionBean != null && listenActionBean.getTypeId() == 2 && TextUtils.isEmpty(person.getText().toString().trim()) && haveOwner) {
            return false;
        }
        if (TextUtils.isEmpty(time.getText().toString().trim())) {
            return false;
        }
        checkDiscontentLabelList.clear();
        if (start <= 3) {
            for (DiscontentLabelBean bean : discontentLabelAdapter.getData()) {
                if (bean != null && bean.isIscheck()) {
                    checkDiscontentLabelList.add(bean);
                }
            }
            if (checkDiscontentLabelList.size() <= 0) {
                return false;
            }
        }
        return true;
    }

    ListenDetailBean listenDetailBean;

    @Override
    public void getListenDetailNext(ListenDetailBean bean) {
        // Requests the linked reports with the listen id and report class "1", whatever the mode.
        // The result feeds getListenReportNext.
        UIUtils.cancelProgressDialog();
        listenDetailBean = bean;
        Map<String, String> params = new HashMap<>();
        params.put("pkId", bean.getListenId());
        params.put("reportClass", "1");
        presenter.getListenReport(HttpUtils.generateRequestBody(params));
        resource.setHint("");
        // Stored files are copied into fileList so the resource row can hand them to
        // AddFileActivity later.
        if (listenDetailBean != null && listenDetailBean.getFileList() != null && listenDetailBean.getFileList().size() > 0) {
            rlResource.setVisibility(View.VISIBLE);
            resource.setText("已上传");
            fileList = new ArrayList<>();
            if (bean.getFileList() != null && bean.getFileList().size() > 0) {
                for (HttpAddUrgeBean.JhkAskpaymentDunFilePo model : bean.getFileList()) {
                    FileBean fileModel = new FileBean(model.getFileContent(), model.getFileType());
                    fileList.add(fileModel);
                }
            }
        }
        if (bean != null) {
            // Completed staff listens are rebuilt read-only from the server record. The stored
            // comma-joined reason is split back into label beans, so "A,B" shows two labels.
            if (!isOwner && beans.getIsCompletion() == 1) {
                switch (bean.getListenType()) {
                    case 2:
                        action.setText("电话");
                        if (!TextUtils.isEmpty(bean.getListenProprietorName())) {
                            person.setText(bean.getListenProprietorName() + " " + bean.getListenProprietorPhone());
                            rlPerson.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4:
                        action.setText("拜访");
                        rlPerson.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                time.setHint("");
                suggestion.setHint("");
                person.setHint("");
                time.setText(bean.getCompletionTime());
                suggestion.setText(bean.getProprietorOpinion());
                operator.setText(bean.getHousekeeperUserName());
                // A score that is not a number throws NumberFormatException, which is swallowed.
                // The rating and labels are then left unfilled, while the header below is still
                // set.
                try {
                    rating.setRating(Float.valueOf(bean.getScore()));
                    List<String> strings = Arrays.asList(bean.getDissatisfyReason().split(","));
                    List<DiscontentLabelBean> list = new ArrayList<>();
                    if (strings != null && strings.size() > 0) {
                        for (String string : strings) {
                            list.add(new DiscontentLabelBean(string));
                        }
                    } else {
                        return;
                    }
                    discontentLabelAdapter.setNewData(list);
                } catch (NumberFormatException e) {

                }
            }
            // The header uses only the first owner in the record. The avatar loads only when its
            // URL is non-empty. With no owners the header shows just the house name.
            if (bean.getProprietorList() != null && bean.getProprietorList().size() > 0) {
                if (!TextUtils.isEmpty(bean.getProprietorList().get(0).getAvatar())) {
                    Glide.with(this)
                            .load(bean.getProprietorList().get(0).getAvatar())
                            .into(img);
                }
                userName.setText(bean.getProprietorList().get(0).getProprietorName() + "\n" + houseName);
                profession.setText("职业：" + bean.getProprietorList().get(0).getProfessionName());
                birthday.setText("生日：" + DateUtil.stringDate2String(bean.getProprietorList().get(0).getBirthday(), "yyyy-MM-dd", "MM-dd"));
            } else {
                userName.setText(houseName);
            }
        }
    }

    @Override
    public void getListenDetailError(String msg) {
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void getListenLabelNext(List<DiscontentLabelBean> list) {
        discontentLabelAdapter.setNewData(list);
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void getListenLabelError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }

    /**
     * Both submit callbacks post a "refresh" event for other screens and keep the returned listen
     * id in pkId, which the report button sends to UrgeReportActivity.
     */
    @Override
    public void submitListenDetailNext(ListenDetailBean bean) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "提交成功");
        EventBus.getDefault().post(new EventBusBean("refresh", null));
        if (bean != null) {
            pkId = bean.getListenId();
            showIsReport();
        }
    }

    private String pkId;

    @Override
    public void submitListenDetailOldNext(String id) {
        pkId = id;
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "提交成功");
        showIsReport();
        EventBus.getDefault().post(new EventBusBean("refresh", null));
    }

    @Override
    public void submitListenDetailError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }

    /**
     * The parameter shadows the beans field. An empty or null list clears haveOwner. A non-empty
     * one opens the owner picker only for requests made after initView.
     */
    @Override
    public void getPersonNext(List<PersonBean> beans) {
        UIUtils.cancelProgressDialog();
        if ((beans == null || beans.size() <= 0)) {
            haveOwner = false;
        } else {
            haveOwner = true;
            if (!isInitOwner) {
                isInitOwner = false;
                showPersonDialog(beans);
            }
        }
    }

    @Override
    public void getPersonError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }

    @Override
    public void getListenReportNext(List<UrgeReportBean> bean) {
        reportAdapter.setNewData(bean);
        rlReport.setVisibility(reportAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getListenReportError(String msg) {
        ToastUtil.toast(this, msg);
    }

    /**
     * Star count from the rating bar, 0 to 5; 0 means not rated yet.
     */
    private int start = 0;
    /**
     * Files attached to this listen. Filled from the loaded record or from an "addFile" event, and
     * sent with the submit request.
     */
    List<FileBean> fileList = new ArrayList<>();

    @OnClick({R.id.rlUser, R.id.rlPerson, R.id.rlAction, R.id.rlTime,
            R.id.submit, R.id.rlResource, R.id.report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlUser:
                if (isOwner) {
                    finish();
                } else {
                    // Staff mode opens the owner detail for the listen's house; owner mode just
                    // closes, returning to the screen it came from.
                    OwnerDetailActivity.startActivity(this, beans.getHousesCode(), "", "", true, false, false);
                }
                break;
            case R.id.rlPerson:
                // Reopens the listen/call choice; without owners only a toast is shown.
                if (haveOwner) {
                    PersonBean answered = new PersonBean();
                    PersonBean not = new PersonBean();
                    answered.setProprietorName("已聆听，记录电话聆听结果");
                    not.setProprietorName("未聆听，选择聆听人拨打电话");
                    isUrgeAdapter.setNewData(null);
                    isUrgeAdapter.addData(answered);
                    isUrgeAdapter.addData(not);
                    showIsUrgeDialog(isUrgeAdapter);
                } else {
                    ToastUtil.toast(this, "暂无业主信息");
                }
                break;
            case R.id.rlAction:
                showActionDialog();
                break;
            case R.id.rlTime:
                showTimeDialog();
                break;
            case R.id.submit://提交
                if (check()) {
                    showDialogs();
                }
                break;
            // Completed listens open the file screen in view-only "详情" mode and post the list as
            // "setFileData"; otherwise it is posted as "setUploadFileData". The event is sticky,
            // so the new screen can receive it after it registers.
            case R.id.rlResource://文件上传
                Boolean isDetail = false;
                if (!isOwner && beans.getIsCompletion() == 1) {
                    isDetail = true;
                }
                AddFileActivity.startActivity(this, !isOwner, isDetail ? "详情" : "文件选择");
                EventBusBean eventBusBean = new EventBusBean(isDetail ? "setFileData" : "setUploadFileData", fileList);
                EventBus.getDefault().postSticky(eventBusBean);
                break;
            default:
                break;
        }
    }

    /**
     * 显示选择时间dialog
     */
    private void showTimeDialog() {
        // The chosen time is written as yyyy-MM-dd HH:mm, then the submit colour is refreshed.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                time.setText(com.bradedex.housekeeper.saas.equipment.utils.DateUtil.date2String(date, "yyyy-MM-dd HH:mm"));
                if (checkSubmit()) {
                    submit.setBackgroundColor(getResources().getColor(R.color.them_jk_red));
                    submit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    submit.setBackgroundColor(getResources().getColor(R.color.color_EAEAEA));
                    submit.setTextColor(getResources().getColor(R.color.color_b6b6b6));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(17)
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.color_ff9c9c))
                .setTitleBgColor(getResources().getColor(R.color.them_jk_red))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .setBgColor(getResources().getColor(R.color.white))
                .setOutSideCancelable(false)//点击屏幕以外的区域是否可以关闭选择仓
                .isCyclic(true)//是否循环滚动
                .setRangDate(null, Calendar.getInstance())
                .setLabel("年", "月", "日", "时", "分", "秒")//设置单位
                .isCenterLabel(false)
                .isDialog(false)// 是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * 显示选择业主dialog
     */
    private void showPersonDialog(List<PersonBean> tabKindBeans) {
        // A house with exactly one owner skips the picker: that owner is picked at once, and the
        // call flow starts unless "already listened" was chosen.
        proprietorAdapter.setNewData(null);
        listened = false;
        if (tabKindBeans != null && tabKindBeans.size() == 1) {
            proprietorListBean = tabKindBeans.get(0);
            person.setText(proprietorListBean.getProprietorName() + " " + proprietorListBean.getContactNumber());
            if (!isUrge) {
                call(proprietorListBean.getContactNumber());
            }
            return;
        }
        View view = LayoutInflater.from(ListenDetailNewActivity.this).inflate(R.layout.layout_dialog_member_pet_type, null);
        TextView cancle = view.findViewById(R.id.cancel);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DialogUtil.customViewShowBottom(this, view, 900);
        proprietorAdapter.setNewData(tabKindBeans);
        recyclerView.setAdapter(proprietorAdapter);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * 显示选择动作的dialog
     */
    private void showActionDialog() {
        View view = LayoutInflater.from(ListenDetailNewActivity.this).inflate(R.layout.layout_dialog_member_pet_type, null);
        TextView cancle = view.findViewById(R.id.cancel);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DialogUtil.customViewShowBottom(this, view, 900);
        // The action list always holds phone (2) and visit (4), rebuilt each time the dialog
        // opens.
        List<ListenActionBean> list = new ArrayList<>();
        list.add(new ListenActionBean("电话", 2));
        list.add(new ListenActionBean("拜访", 4));
        actionAdapter.setNewData(list);
        recyclerView.setAdapter(actionAdapter);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
    }

    public void showCall(final String phones) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView title = dialogView.findViewById(R.id.title);
        TextView phone = dialogView.findViewById(R.id.phone);
        TextView cancel = dialogView.findViewById(R.id.cancel);
        TextView dial = dialogView.findViewById(R.id.dial);
        title.setText("拨打电话");
        dial.setText("确定");
        // The number is wrapped in a coloured font tag and rendered through Html.fromHtml.
        String phoneNum = "确定拨打 <font color=\"#D71438\">" + phones + "</font>";
        phone.setText(Html.fromHtml(phoneNum));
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
                // After the call intent starts, the time row is set to now and the person row to
                // the chosen owner. This relies on proprietorListBean being set before call() is
                // reached. Any exception from the intent is caught and ignored.
                try {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phones));
                    startActivity(intent);
                    time.setText(com.bradedex.housekeeper.saas.equipment.utils.DateUtil.date2String(new Date(), "yyyy-MM-dd HH:mm"));
                    person.setText(proprietorListBean.getProprietorName() + " " + proprietorListBean.getContactNumber());
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
        DialogUtil.customView(this, dialogView);
    }

    /**
     * 拨打电话
     */
    public void call(String phone) {
        // Asks for CALL_PHONE at runtime. When granted, the confirm dialog shows; when refused, a
        // toast appears and the app's system settings page opens so the user can grant it.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            showCall(phone);
                        } else {
                            ToastUtil.toast(ListenDetailNewActivity.this, "请勾选同意拨打电话的权限");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * The submit button hides while the keyboard is open. On close it returns unless the listen is
     * a completed staff one, where it stays hidden.
     */
    @Override
    public void onKeyboardShow() {
        submit.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHide() {
        if (!isOwner && beans != null && beans.getIsCompletion() == 1) {
            submit.setVisibility(View.GONE);
        } else {
            submit.setVisibility(View.VISIBLE);
        }
    }

    private void showIsReport() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_show_add_urge_bottom, null);
        TextView urge = view.findViewById(R.id.urge);
        urge.setText("继续聆听");
        TextView report = view.findViewById(R.id.report);
        urge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                finish();
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuffer = new StringBuilder();
                String suggest = "";
                // The report text starts from the typed suggestion. When the score is below 4, the
                // ticked labels are added after a comma: suggestion "noisy" with labels A and B
                // gives "noisy,A,B", and an empty suggestion gives "A,B".
                if (start < 4) {
                    for (int i = 0; i < checkDiscontentLabelList.size(); i++) {
                        if (i == checkDiscontentLabelList.size() - 1) {
                            stringBuffer.append(checkDiscontentLabelList.get(i).getContent());
                        } else {
                            stringBuffer.append(checkDiscontentLabelList.get(i).getContent());
                            stringBuffer.append(",");
                        }
                    }
                    suggest = TextUtils.isEmpty(suggestion.getText().toString().trim()) ? stringBuffer.toString() : suggestion.getText().toString().trim() + "," + stringBuffer.toString();
                } else {
                    suggest = TextUtils.isEmpty(suggestion.getText().toString().trim()) ? "" : suggestion.getText().toString().trim();
                }
                UrgeReportActivity.startActivity(ListenDetailNewActivity.this, pkId, 1, housesCode, houseName, suggest);
            }
        });
        DialogUtil.customViewShowBottom(this, view, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFile(EventBusBean event) {
        // Only "addFile" events are handled. They replace the whole file list with the one
        // returned by AddFileActivity and mark the resource row as uploaded.
        if ("addFile".equals(event.getEventType())) {
            fileList.clear();
            fileList.addAll((List<FileBean>) event.getObject());
            resource.setText("已上传");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_listen_detail_new;
    }

}
