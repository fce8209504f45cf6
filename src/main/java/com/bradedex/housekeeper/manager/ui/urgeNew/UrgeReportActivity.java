/*
 * Collects and submits a property report for one house, opened through startActivity with a task
 * id, a report type, a house code, a house name and preset content. initView reads those extras,
 * asks the presenter for the house's people and wires radio groups whose listeners keep each
 * choice in an int field. Choosing both a category and a location calls getlable, and its result,
 * stored in flowInfoBean, must be present before the label picker opens. Attachments are uploaded
 * one at a time and shown in a three-column grid that always ends with an add tile. Submitting
 * runs check, then a confirmation dialog, then two presenter calls in order: submitReport returns
 * an id, and submit attaches that id to the task record before the screen closes.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.FileBean;
import com.bradedex.housekeeper.manager.bean.HttpReportBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportClassifyBean;
import com.bradedex.housekeeper.manager.constract.UrgeReportConstract;
import com.bradedex.housekeeper.manager.presenter.UrgeReportPresenter;
import com.bradedex.housekeeper.manager.utils.AudioUtils;
import com.bradedex.housekeeper.manager.utils.DateUtils;
import com.bradedex.housekeeper.manager.utils.DialogUtil;
import com.bradedex.housekeeper.manager.utils.FileSizeUtil;
import com.bradedex.housekeeper.manager.utils.KeyboardStateObserver;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.pzxj.utils.GlideCacheEngine;
import com.bradedex.housekeeper.pzxj.utils.GlideEngine;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.report.model.FlowInfoBean;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.bradedex.housekeeper.report.ui.activity.ReportAssistPersonChoseActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportTypeSearchActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.bradedex.housekeeper.saas.report.util.MediaPlayerManager;
import com.bradedex.housekeeper.utils.EmptyUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * Description: 提交报事
 */
public class UrgeReportActivity extends BaseActivity<UrgeReportConstract.View, UrgeReportPresenter> implements UrgeReportConstract.View, BaseQuickAdapter.OnItemChildClickListener, KeyboardStateObserver.OnKeyboardVisibilityListener {


    @BindView(R.id.locationRadio)
    RadioGroup locationRadio;
    @BindView(R.id.indoor)
    RadioButton indoor;
    @BindView(R.id.outdoor)
    RadioButton outdoor;
    @BindView(R.id.personRadio)
    RadioGroup personRadio;
    @BindView(R.id.push)
    RadioButton push;
    @BindView(R.id.unpush)
    RadioButton unpush;
    @BindView(R.id.unitRadio)
    RadioGroup unitRadio;
    @BindView(R.id.property)
    RadioButton property;
    @BindView(R.id.eacre)
    RadioButton eacre;
    @BindView(R.id.compensationRadio)
    RadioGroup compensationRadio;
    @BindView(R.id.compensation)
    RadioButton compensation;
    @BindView(R.id.free)
    RadioButton free;
    /**
     * Shows the chosen category name; a tap opens the category search, and the answer arrives in
     * onActivityResult under request 10000.
     */
    @BindView(R.id.classfiy)
    TextView classfiy;
    /**
     * Shows the chosen label names joined by commas; a tap opens the label chooser only once a
     * category, a location and flowInfoBean are all present.
     */
    @BindView(R.id.lable)
    TextView lable;
    @BindView(R.id.person)
    EditText person;
    @BindView(R.id.moblie)
    EditText moblie;
    /**
     * Filled with the house name in initView; this screen never changes it.
     */
    @BindView(R.id.action)
    TextView action;
    /**
     * Shows the reservation time picked in showTimeDialog; while it is empty, submitReport leaves
     * reservationTime out of the request.
     */
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.resource)
    RecyclerView resource;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.rl_lable)
    RelativeLayout rlLable;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.rl_action)
    RelativeLayout rlAction;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.locationHint)
    TextView locationHint;
    @BindView(R.id.classHint)
    TextView classHint;
    @BindView(R.id.personHint)
    TextView personHint;
    @BindView(R.id.actionHint)
    TextView actionHint;
    @BindView(R.id.timeHint)
    TextView timeHint;
    @BindView(R.id.lableHint)
    TextView lableHint;
    @BindView(R.id.unitHint)
    TextView unitHint;
    @BindView(R.id.resourceHint)
    TextView resourceHint;
    @BindView(R.id.compensationHint)
    TextView compensationHint;
    @BindView(R.id.noteHint)
    TextView noteHint;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.rl_compensation)
    RelativeLayout rlCompensation;
    @BindView(R.id.imglable)
    ImageView imglable;
    @BindView(R.id.imgperson)
    ImageView imgperson;
    @BindView(R.id.imgaction)
    ImageView imgaction;
    @BindView(R.id.imgtime)
    ImageView imgtime;
    @BindView(R.id.imgclass)
    ImageView imgclass;
    @BindView(R.id.ll)
    LinearLayout ll;


    /**
     * Report kind from the launching intent: 1 sets the title 聆听报事 and picks one channel id, while
     * 2 or 3 set 催费报事. getlable, submitReport and submit read it.
     */
    private int type;
    /**
     * Attachment kind (1 image, 2 audio, 3 video), set by FileClick before each pick and read by
     * uploadFileNext.
     */
    private int fileType;
    /**
     * The house code keys the person lookup and is sent as houseId and houseCode; the house name
     * fills action and is sent as room and houseName.
     */
    private String houseCode, houseName;
    /**
     * Task id from the intent, copied into the HttpReportBean built in submit.
     */
    private String pkId;
    /**
     * Preset text placed into note, so the report content starts already filled in and can be
     * edited.
     */
    private String content;

    /**
     * crux_id 场地 内场 2 外场 1
     */
    private int cruxId = 2;
    /**
     * 1 means push and 0 means no push; the listener sets -1 when neither radio is checked, and
     * check() rejects -1.
     */
    private int ifPushDsq = 1;/*是否推送给当事人*/
    /**
     * Set from the category search result (request 10000) or by a tap in classifyAdapter. While it
     * is empty, getlable returns early, the label picker refuses to open and check() fails.
     */
    private String classifyId;/*分类*/
    /**
     * Comma-joined label ids from request 10004, for example "id1,id2"; an empty value fails
     * check().
     */
    private String lableIds;    /*标签*/
    /**
     * Starts at 0 to match the default radio state; it becomes -1 when neither compensation radio
     * is checked, which check() rejects.
     */
    private int serviceType = 0;/*1-是 0-否*/
    /**
     * Always set together with handleUnitName by the unitRadio listener: the two numbers go with
     * 物业 and 地产, and -1 means no unit is chosen.
     */
    private int handleUnitId = 168185430;/*经手单位id*/
    private String handleUnitName = "物业";/*经手单位名称*/
    /**
     * Label list for the current category and location, cleared by getlable before each request
     * and written by getContentListNext. It stays null until a successful getlable round trip, and
     * while it is null a tap on the
     * label row does nothing.
     */
    private FlowInfoBean flowInfoBean;
    /**
     * The person whose name and phone were last copied into the form, either the first from
     * getPersonNext or the one tapped in the dialog.
     */
    private PersonBean proprietorListBean;
    private BaseQuickAdapter<PersonBean, BaseViewHolder> proprietorAdapter;
    private BaseQuickAdapter<FileBean, BaseViewHolder> fileAdapter;
    /**
     * One adapter serves both category rows and label rows; isClassify decides which text each row
     * shows and which field a tap writes.
     */
    private BaseQuickAdapter<UrgeReportClassifyBean, BaseViewHolder> classifyAdapter;

    /**
     * Packs the five values into extras under the keys initView reads back; if the type extra is
     * missing, initView gets 0, and neither title branch runs.
     */
    public static void startActivity(Context context, String pkId, int type, String houseCode, String houseName, String content) {
        Intent intent = new Intent(context, UrgeReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pkId", pkId);
        intent.putExtra("houseCode", houseCode);
        intent.putExtra("content", content);
        intent.putExtra("houseName", houseName);
        context.startActivity(intent);
    }

    @Override
    public UrgeReportPresenter initPresenter() {
        return new UrgeReportPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_urge_report;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        // The observer reports keyboard show and hide events to onKeyboardShow and onKeyboardHide,
        // which hide the submit button while typing.
        new KeyboardStateObserver(this).setKeyboardVisibilityListener(this);
        type = getIntent().getIntExtra("type", 0);
        houseCode = getIntent().getStringExtra("houseCode");
        pkId = getIntent().getStringExtra("pkId");
        houseName = getIntent().getStringExtra("houseName");
        content = getIntent().getStringExtra("content");
        action.setText(houseName);
        note.setText(content);
        // Type 1 and types 2 or 3 get distinct titles; any other value keeps whatever title the
        // base activity sets.
        if (type == 1)
            setTitle("聆听报事");
        else if (type == 2|| type == 3)
            setTitle("催费报事");
        showBackwardViewIco(R.drawable.back_image);
        // Listeners and adapters are set up before presenter.getPerson, because getPersonNext
        // writes into proprietorAdapter and needs it to exist already.
        initListener();
        initAdapter();
        presenter.getPerson(houseCode);
    }

    private void initAdapter() {
        // Each person row shows the name and the phone number separated by a space.
        proprietorAdapter = new BaseQuickAdapter<PersonBean, BaseViewHolder>(R.layout.list_item_pet_type) {
            @Override
            protected void convert(BaseViewHolder helper, PersonBean item) {
                TextView textView = helper.itemView.findViewById(R.id.type);
                textView.setText(item.getProprietorName() + " " + item.getContactNumber());
            }
        };
        // A tap closes the bottom dialog and copies that person's name and number into the
        // editable fields, so the user can still change them before submitting.
        proprietorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DialogUtil.dismissDialog();
                proprietorListBean = (PersonBean) adapter.getItem(position);
                person.setText(proprietorListBean.getProprietorName());
                moblie.setText(proprietorListBean.getContactNumber());
            }
        });
        // Grid cell for one attachment. Kinds are 1 image, 2 audio, 3 video and 4 the add tile.
        // Every branch sets the visibility of all four overlays, because a recycled cell may still
        // hold another kind's state.
        fileAdapter = new BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.list_item_urge_add_file) {
            @Override
            protected void convert(BaseViewHolder helper, FileBean item) {
                ImageView img = helper.itemView.findViewById(R.id.img);
                ImageView img1 = helper.itemView.findViewById(R.id.img1);
                ImageView delete = helper.itemView.findViewById(R.id.delete);
                ImageView play = helper.itemView.findViewById(R.id.play);
                TextView time = helper.itemView.findViewById(R.id.time);
                helper.addOnClickListener(R.id.delete);
                helper.addOnClickListener(R.id.img);
                helper.addOnClickListener(R.id.img1);
                // For audio and video the duration is read on a new thread and posted back to the
                // UI thread as text such as "12s"; a fresh thread starts each time the cell is
                // bound.
                if (item.getType() == 3 || item.getType() == 2) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int duration = AudioUtils.getDuration(item.getPath());
                            UrgeReportActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    time.setText(duration + "s");
                                }
                            });
                        }
                    }).start();
                }
                switch (item.getType()) {
                    case 1:
                        Glide.with(UrgeReportActivity.this).load(item.getPath()).into(img);
                        img1.setVisibility(View.GONE);
                        play.setVisibility(View.GONE);
                        delete.setVisibility(View.VISIBLE);
                        time.setVisibility(View.GONE);
                        break;
                    case 2:
                        // Audio has no thumbnail; only the disk icon in img1 is shown, together
                        // with the delete, play and time overlays.
                        Glide.with(UrgeReportActivity.this)
                                .load(R.mipmap.icon_voice_disk)
                                .error(R.mipmap.icon_voice_disk)
                                .into(img1);
                        img1.setVisibility(View.VISIBLE);
                        delete.setVisibility(View.VISIBLE);
                        play.setVisibility(View.VISIBLE);
                        time.setVisibility(View.VISIBLE);
                        break;
                    // Video shows its frame from the path in img, with the stop icon and the
                    // duration laid over it.
                    case 3:
                        Glide.with(UrgeReportActivity.this)
                                .load(R.mipmap.icon_resource_stop)
                                .error(R.mipmap.icon_resource_stop)
                                .into(img1);
                        Glide.with(UrgeReportActivity.this).load(item.getPath()).into(img);
                        img1.setVisibility(View.VISIBLE);
                        delete.setVisibility(View.VISIBLE);
                        play.setVisibility(View.VISIBLE);
                        time.setVisibility(View.VISIBLE);
                        break;
                    // The add tile gets a grey background and an add icon, and it has no delete
                    // button, so it cannot be removed from the grid.
                    case 4:
                        Glide.with(UrgeReportActivity.this).load(R.drawable.drawable_gray_f9).into(img);
                        Glide.with(UrgeReportActivity.this).load(R.drawable.manager_add).into(img1);
                        img1.setVisibility(View.VISIBLE);
                        delete.setVisibility(View.GONE);
                        play.setVisibility(View.GONE);
                        time.setVisibility(View.GONE);
                        break;
                }
            }
        };
        // Seeds the grid with the add tile (empty path, kind 4). Uploads are inserted at index 0,
        // so the tile stays last, and its empty path keeps it out of the url list in submitReport.
        FileBean bean = new FileBean("", 4);
        fileAdapter.addData(bean);
        resource.setLayoutManager(new GridLayoutManager(this, 3));
        resource.setAdapter(fileAdapter);
        // Child clicks on delete, img and img1 are routed to onItemChildClick with the cell's
        // position.
        fileAdapter.setOnItemChildClickListener(this);
        // The row text and what a tap stores both switch on isClassify, so that field must be set
        // before rows are bound or tapped. A tap stores only the id.
        classifyAdapter = new BaseQuickAdapter<UrgeReportClassifyBean, BaseViewHolder>(R.layout.list_item_person) {
            @Override
            protected void convert(BaseViewHolder helper, UrgeReportClassifyBean bean) {
                TextView textView = helper.itemView.findViewById(R.id.title);
                textView.setText(isClassify? bean.getTypeName():bean.getLabelName());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isClassify)
                            classifyId = bean.getTypeId();
                        else
                            lableIds = bean.getLabelId();
                    }
                });
            }
        };
    }
    /**
     * Set to true by a category tap and false by a label tap in onViewClicked, then read by
     * classifyAdapter when rows are bound and tapped.
     */
    private boolean isClassify;
    private void initListener() {
        // Indoor maps to 2 and outdoor to 1, and each choice reloads labels through getlable
        // because the label list depends on fitRange; 0 marks no choice, which both the label tap
        // and check() reject.
        locationRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (indoor.isChecked()) {
                    cruxId = 2;
                    getlable();
                } else if (outdoor.isChecked()) {
                    cruxId = 1;
                    getlable();
                } else {
                    cruxId = 0;
                }
            }
        });
        // Maps the push radios to 1 and 0, or to -1 when neither is checked.
        personRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (push.isChecked())
                    ifPushDsq = 1;
                else if (unpush.isChecked())
                    ifPushDsq = 0;
                else
                    ifPushDsq = -1;
            }
        });
        // Maps the paid radio to 1 and the free radio to 0, or to -1 when neither is checked.
        compensationRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (compensation.isChecked())
                    serviceType = 1;
                else if (free.isChecked())
                    serviceType = 0;
                else
                    serviceType = -1;
            }
        });
        // Name and id change together for both units. When neither radio is checked only the id
        // becomes -1 and the name keeps its last value; check() stops submission on the -1.
        unitRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (property.isChecked()) {
                    handleUnitName = "物业";
                    handleUnitId = 168185430;
                } else if (eacre.isChecked()) {
                    handleUnitId = 268185430;
                    handleUnitName = "地产";
                } else
                    handleUnitId = -1;
            }
        });
    }

    /**
     * Closes the screen after the base handling of the back icon.
     */
    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled picker leaves the category and
        // labels as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The new category's id and name replace the old ones, and getlable refreshes
                // flowInfoBean; label ids chosen earlier are cleared.
                case 10000:
                    //选择分类回调
                    TypeListBean.RowsBean itemData = (TypeListBean.RowsBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                    classifyId = itemData.valueId;
                    lableIds = "";
                    lable.setText("");
                    classfiy.setText(itemData.name);
                    getlable();
                    break;
                case 10004:
                    //获取报事标签列表
                    List<NodeActionBean.ValueListBean> listBeans = (List<NodeActionBean.ValueListBean>) data.getSerializableExtra("listBeans");
                    // Joins the names and ids of the checked labels in list order. For example,
                    // checked A (id1) and B (id2) give name "A,B" and ids "id1,id2". If none are
                    // checked, both become empty and check() later fails.
                    if (!EmptyUtil.isEmpty(listBeans)) {
                        String name = "";
                        String id = "";
                        for (NodeActionBean.ValueListBean temp : listBeans) {
                            if (temp.isChecked) {
                                if (TextUtils.isEmpty(name)) {
                                    name = temp.name;
                                    id = temp.valueId;
                                } else {
                                    name = name + "," + temp.name;
                                    id = id + "," + temp.valueId;
                                }
                            }
                        }
                        lableIds = id;
                        lable.setText(name);
                    }
                    break;

            }
        }
    }

    /**
     * Bottom sheet listing the house's people. It reuses proprietorAdapter, so it shows exactly
     * the list from getPersonNext, and a row tap dismisses it.
     */
    private void showPersonDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_member_pet_type, null);
        TextView cancel = view.findViewById(R.id.cancel);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // 900 is passed to DialogUtil together with the view before the adapter is attached.
        DialogUtil.customViewShowBottom(this, view, 900);
        recycler.setAdapter(proprietorAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * The person icon, category, label, time and submit views all share this handler, which is
     * bound through ButterKnife.
     */
    @OnClick({R.id.time, R.id.classfiy, R.id.submit,R.id.imgperson,R.id.lable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgperson:
                showPersonDialog();
                break;
            case R.id.classfiy:
                //获取应用标签的应用ID
                isClassify = true;
                // Opens the category search for a fixed application id, using request code 10000,
                // which onActivityResult handles.
                ReportTypeSearchActivity.startActivity(activity, 0, "079b63076cc411eabf1d00163e0a6206", "", 10000);
                break;
            case R.id.lable:
                isClassify = false;
                // Labels depend on both category and location, so each missing part shows its own
                // toast; when flowInfoBean has not loaded yet the tap does nothing.
                if (TextUtils.isEmpty(classifyId)) {
                    ShowToast.showToast(activity, "请选择报事分类");
                    return;
                }

                // cruxId < 1 catches 0, the value set when no location radio is checked.
                if (cruxId < 1) {
                    ShowToast.showToast(activity, "请选择报事位置");
                    return;
                }
                if (flowInfoBean != null) {
                    //获取报事标签
                    ReportAssistPersonChoseActivity.startActivity(activity, flowInfoBean.labelList, "报事标签", 10004);
                }
                break;

            case R.id.submit:
                // The confirmation dialog appears only after every rule in check() passes.
                if (check()) {
                    showDialogs();
                }
                break;
            case R.id.time:
                // The picker's range starts at the current moment and has no upper bound.
                showTimeDialog(Calendar.getInstance(), null);
                break;
        }
    }

    /**
     * Requests the label list and flow for the current category and location. It returns early
     * until both are set, so the radio listeners and the category result can each call it freely.
     * The reply arrives in getContentListNext or getContentListError.
     */
    public void getlable() {
        if (TextUtils.isEmpty(classifyId) || cruxId < 1)
            return;
        Map<String, String> map = new HashMap<>();
        String id;
        // Type 1 selects one channel id and every other type selects the other one; submitReport
        // sends the same pair as chanId.
        if (type == 1)
            id = "281988fbe1ec11ea87c000163e0a6206";
        else
            id = "c9e1cc5b434011eb9cbf00163e1ec283";
        map.put("channelId", id);
        map.put("fitRange", cruxId + "");
        map.put("typeId", classifyId);
        flowInfoBean = null;
        presenter.getContentList(map);
    }


    /**
     * The picker shows year, month, day, hour and minute, with seconds hidden. The chosen date is
     * written as "yyyy-MM-dd HH:mm", and submitReport sends that text unchanged.
     */
    private void showTimeDialog(Calendar calendar, Calendar calendar2) {
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time.setText(DateUtils.getDateToString(date, "yyyy-MM-dd HH:mm"));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(17)
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.color_ff9c9c))
                .setTitleBgColor(getResources().getColor(R.color.them_jk_red))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .setBgColor(getResources().getColor(R.color.white))
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setRangDate(calendar, calendar2)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        timePickerView.show();
    }

    /**
     * Rules run in a fixed order, and only the first failing one shows a toast. Name, phone and
     * content are trimmed, so whitespace alone fails. Reservation time and attachments are
     * optional.
     */
    private boolean check() {
        if (cruxId == 0) {
            ToastUtil.toast(this, "请选择报事位置");
            return false;
        }
        if (ifPushDsq == -1) {
            ToastUtil.toast(this, "请选择是否推送报事人");
            return false;
        }
        if (serviceType == -1) {
            ToastUtil.toast(this, "请选择是否有偿报事");
            return false;
        }
        if (TextUtils.isEmpty(classifyId)) {
            ToastUtil.toast(this, "请选择报事分类");
            return false;
        }
        if (TextUtils.isEmpty(lableIds)) {
            ToastUtil.toast(this, "请选择报事标签");
            return false;
        }
        if (TextUtils.isEmpty(person.getText().toString().trim())) {
            ToastUtil.toast(this, "请输入报事人姓名");
            return false;
        }
        if (TextUtils.isEmpty(moblie.getText().toString().trim())) {
            ToastUtil.toast(this, "请输入联系电话");
            return false;
        }
        if (handleUnitId == -1) {
            ToastUtil.toast(this, "请选择责任单位");
            return false;
        }

        if (TextUtils.isEmpty(note.getText().toString().trim())) {
            ToastUtil.toast(this, "请输入报事内容");
            return false;
        }

        return true;
    }

    /**
     * Confirmation step: submitReport runs only after the confirm button is pressed, and cancel
     * just closes the dialog.
     */
    private void showDialogs() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_submit, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                submitReport();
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
     * First of two requests. The loading dialog stays open until submitNext or one of the error
     * callbacks closes it, and a success continues in submitReportNext.
     */
    private void submitReport() {
        UIUtils.showLoadingProgressDialog(this, "提交中");
        Map<String, String> map = new HashMap<>();
        map.put("typeName", "书面");/*报事方式*/
        map.put("sourceId", "1");//报事来源
        map.put("fitRange", "" + cruxId);//报事位置 1外场 2内场
        map.put("typeId", classifyId);//报事分类
        map.put("duty", handleUnitName);//责任单位
        map.put("dutyId", handleUnitId + "");//责任单位id
        map.put("submitUser", MyApplication.getUserId_2());//报事人id
        map.put("matterUser", person.getText().toString().trim());//报事人姓名
        map.put("userTel", moblie.getText().toString().trim());//报事人电话
        // reservationTime is added only when a time was picked.
        if (!TextUtils.isEmpty(time.getText().toString().trim()))
            map.put("reservationTime", time.getText().toString().trim());
        map.put("isPush", "" + ifPushDsq);//是否推送报事人
        map.put("isPaid", "" + serviceType);//是否有偿
        map.put("issueNote", note.getText().toString().trim());//报事内容
        map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("matterTypeLabelId", lableIds);
        // channelCode is 173 for type 1 and 174 for every other type.
        map.put("channelCode",  type == 1 ? "173" : "174");
        map.put("submitUserName", CommonlyUtils.getUserInfo(this).getName());
        map.put("submitUserTel", CommonlyUtils.getUserInfo(this).getMobile());
        map.put("chanId", type == 1 ? "281988fbe1ec11ea87c000163e0a6206" : "c9e1cc5b434011eb9cbf00163e1ec283");
        map.put("houseId", houseCode);
        map.put("room", houseName);
        // A count above 1 means at least one real file sits beside the add tile. Each file adds
        // "path;last path segment,", so "/x/y/a.jpg" gives "/x/y/a.jpg;a.jpg", and the final comma
        // is cut off. Two files give "p1;n1,p2;n2".
        if (fileAdapter.getItemCount() > 1) {
            StringBuffer sb = new StringBuffer();
            for (FileBean bean : fileAdapter.getData()) {
                if (!TextUtils.isEmpty(bean.getPath())) {
                    sb.append(bean.getPath() + ";" + bean.getPath().split("/")[bean.getPath().split("/").length - 1] + ",");
                }
            }
            if (!TextUtils.isEmpty(sb))
                map.put("url", sb.toString().substring(0, sb.toString().length() - 1));
        }
        presenter.submitReport(map);
    }

    /**
     * Second request, run from submitReportNext with the id the first request returned (stored as
     * matterId). It rebuilds the record from the same form state, and presenter.submit ends in
     * submitNext or submitError.
     */
    private void submit(String id) {
        HttpReportBean bean = new HttpReportBean();

        if (fileAdapter.getItemCount() > 1){
            List<HttpReportBean.JhkAddReportFilePo> listFile = new ArrayList<>();
            for ( FileBean fileBean : fileAdapter.getData()){
                // Skips the add tile and any cell without a path, so only uploaded files go into
                // the list, each with its kind number.
                if (fileBean.getType() != 4 && !TextUtils.isEmpty(fileBean.getPath())){
                    HttpReportBean.JhkAddReportFilePo jhkAddReportFilePo = new HttpReportBean.JhkAddReportFilePo();
                    jhkAddReportFilePo.setFileContent(fileBean.getPath());
                    jhkAddReportFilePo.setFileType(fileBean.getType());
                    listFile.add(jhkAddReportFilePo);
                }
            }
            bean.setFileList(listFile);
        }
        // Any type other than 1 is marked urged.
        bean.setIsurge(type == 1 ? false : true);

        bean.setPkId(pkId);/*任务id*/
        MyLog.i("报事类型："+type);
        bean.setReportClass(""+type);//任务类型ID
        bean.setHouseCode(houseCode);
        bean.setHouseName(houseName);
        bean.setSuperviseName(CommonlyUtils.getUserInfo(this).getName());/*任务执行人*/
        bean.setSuperviseDescribe(note.getText().toString().trim());/*任务描述*/
        bean.setCruxId(cruxId);/*场地分类*/
        bean.setSceneId(classifyId);/*报事分类id*/
        bean.setSceneName(classfiy.getText().toString().trim());/*报事分类名称*/
        bean.setMatterTypeLabelIds(lableIds);
        bean.setMatterTypeLabelName(lable.getText().toString().trim());
        bean.setHandleUnitId(""+handleUnitId);
        bean.setReportType(0);
        bean.setServiceType(serviceType);/*是否有偿*/
        bean.setReservationTime(time.getText().toString().trim() + ":00");/*预约时间*/
        bean.setIfPushDsq(ifPushDsq);/*是否推送报事人*/
        bean.setMatterId(id);
        bean.setReservationTime(time.getText().toString().trim());
        presenter.submit(bean);
    }

    /**
     * Loads the given rows into classifyAdapter and shows them in a bottom dialog; isClassify must
     * already match the kind of rows being shown.
     */
    private void getClassfiy(List<UrgeReportClassifyBean> list) {
        classifyAdapter.setNewData(list);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_urge_action, null);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(classifyAdapter);
        DialogUtil.customViewShowBottom(this, view);
    }

    /**
     * End of the chain: closes the loading dialog, confirms success with a toast and finishes the
     * screen.
     */
    @Override
    public void submitNext() {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "提交成功");
        finish();
    }

    /**
     * The second request failed: the form stays open with its state, so the user can submit again,
     * starting over from submitReport.
     */
    @Override
    public void submitError(String messge) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, messge);
    }

    /**
     * Continues with submit, passing the id from the first request.
     */
    @Override
    public void submitReportNext(String id) {
        submit(id);
    }

    /**
     * The first request failed: both dialog helpers are closed and the server message is shown.
     */
    @Override
    public void submitReportError(String messge) {

        com.bradedex.housekeeper.housefitment.utils.DialogUtil.dismissDialog();
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, messge);
    }

    //获取报事标签 和处理节点列表
    @Override
    public void getContentListNext(FlowInfoBean flowInfoBean) {
        // A null reply leaves flowInfoBean null, as getlable cleared it before the request.
        if (flowInfoBean != null)
            this.flowInfoBean = flowInfoBean;
    }

    //获取报事标签 和处理节点列表
    @Override
    public void getContentListError(String messge) {
        // A failed label lookup leaves flowInfoBean null and shows the message.
        com.bradedex.housekeeper.housefitment.utils.DialogUtil.dismissDialog();
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, messge);
    }

    /**
     * 上传报事文件
     */
    @Override
    public void uploadFileNext(PhotoBean bean) {
        // The returned path becomes a FileBean whose kind is the current fileType, which FileClick
        // set just before the pick. It is inserted at index 0, ahead of the add tile.
        com.bradedex.housekeeper.housefitment.utils.DialogUtil.dismissDialog();
        UIUtils.cancelProgressDialog();
        FileBean bean1 = new FileBean(bean.getResult(), fileType);
        fileAdapter.addData(0, bean1);
    }

    @Override
    public void uploadFileError(String messge) {
        com.bradedex.housekeeper.housefitment.utils.DialogUtil.dismissDialog();
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, messge);
    }

    /**
     * Prefills the form with the first person, if any, and shows the picker icon only when there
     * is more than one person to choose from; an empty list leaves the fields blank.
     */
    @Override
    public void getPersonNext(List<PersonBean> list) {
        proprietorAdapter.setNewData(list);
        if (proprietorAdapter.getItemCount() >= 1) {
            proprietorListBean = proprietorAdapter.getItem(0);
            person.setText(proprietorListBean.getProprietorName());
            moblie.setText(proprietorListBean.getContactNumber());
        }
        imgperson.setVisibility(proprietorAdapter.getItemCount() > 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Only the error toast is shown here; the name and phone fields stay editable for manual
     * entry.
     */
    @Override
    public void getPersonError(String messge) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, messge);
    }

    /**
     * Any playback is paused before a cell action runs, including delete.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MediaPlayerManager.pause();
        switch (view.getId()) {
            case R.id.delete:
                adapter.remove(position);
                break;

            case R.id.img:
            case R.id.img1:
                // This local type is the tapped cell's kind, not the activity field.
                int type = fileAdapter.getItem(position).getType();
                switch (type) {
                    case 1:
                        // Builds the list of all image paths and finds the tapped one's index for
                        // the viewer; if two cells share a path, the later match wins.
                        List<String> listImg = new ArrayList<>();
                        for (FileBean filebean : fileAdapter.getData()) {
                            if (filebean.getType() == 1) {
                                listImg.add(filebean.getPath());
                            }
                        }
                        int index = 0;
                        for (int i = 0; i < listImg.size(); i++) {
                            if (fileAdapter.getItem(position).getPath().equals(listImg.get(i)))
                                index = i;
                        }
                        ImagePagerActivity.startActivity(this, listImg, index);
                        break;
                    case 2:

                        break;
                    case 3:
                        String url = ((FileBean) fileAdapter.getData().get(position)).getPath();
                        VideoActivity.startActivity(this, url);
                        break;
                    case 4:
                        // The count includes the add tile, so 7 means six files plus the tile, and
                        // the picker then refuses to open.
                        if (fileAdapter.getItemCount() < 7)
                            showChooseDialog();
                        else
                            ToastUtil.toast(this, "最多上传6张");
                        break;
                }
                break;
        }
    }

    /**
     * Builds the source sheet with only the 照片 (images) and 视频 (video) entries visible; each entry
     * routes through FileClick, which closes the sheet first.
     */
    public void showChooseDialog() {
        if (fileAdapter.getItemCount() > 7) {
            ToastUtil.toast(this, "最多选择6个文件");
            return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_urge, null);
        LinearLayout llphoto = view.findViewById(R.id.llTakePhoto);
        LinearLayout llAudio = view.findViewById(R.id.llAudio);
        llphoto.setVisibility(View.VISIBLE);
        llAudio.setVisibility(View.VISIBLE);

        TextView takePhoto = view.findViewById(R.id.takePhoto);
        TextView select = view.findViewById(R.id.shorts);
        TextView weChat = view.findViewById(R.id.tv_weChat);
        TextView call = view.findViewById(R.id.call);
        TextView audio = view.findViewById(R.id.audio);
        LinearLayout llNew = view.findViewById(R.id.llNew);
        takePhoto.setText("拍照");
        select.setText("照片");
        weChat.setText("视频");
        call.setText("音频");
        audio.setText("录音");
        llNew.setVisibility(View.GONE);
        call.setVisibility(View.GONE);
        takePhoto.setVisibility(View.GONE);
        audio.setVisibility(View.GONE);
        com.bradedex.housekeeper.housemanger.util.DialogUtil.customViewShowBottom(this, view);
        takePhoto.setOnClickListener(new FileClick(takePhoto));
        select.setOnClickListener(new FileClick(select));
        weChat.setOnClickListener(new FileClick(weChat));
        call.setOnClickListener(new FileClick(call));
        audio.setOnClickListener(new FileClick(call));
    }

    /**
     * Handles one entry of the source sheet: it requests the permissions, then picks an image or a
     * video and uploads it. The clicked view's id, not the stored textView, selects the branch.
     */
    class FileClick implements View.OnClickListener {
        private TextView textView;

        public FileClick(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onClick(final View v) {
            com.bradedex.housekeeper.housemanger.util.DialogUtil.dismissDialog();
            // RxPermissions emits a single Boolean for the whole request, which is true only when
            // every listed permission is granted.
            new RxPermissions(UrgeReportActivity.this)
                    .request(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.MODIFY_AUDIO_SETTINGS)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) {
                            if (granted) {
                                switch (v.getId()) {
                                    // The audio entry only sets fileType to 2 and opens no picker.
                                    case R.id.audio:
                                        fileType = 2;
                                        break;
                                    // Video branch: the user picks one video from the gallery or
                                    // the camera, and type 3 tags the upload.
                                    case R.id.tv_weChat:
                                        fileType = 3;
                                        System.gc();
                                        PictureSelector.create(UrgeReportActivity.this)
                                                .openGallery(PictureMimeType.ofVideo())
                                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                                .isAndroidQTransform(false)
                                                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                                                .maxSelectNum(1)
                                                .minSelectNum(1)
                                                .isPageStrategy(true, 60, true)
                                                .showCropFrame(true)
                                                .showCropGrid(true)
                                                .isCamera(true)
                                                .isEnableCrop(false)
                                                .isCompress(true)
                                                .minimumCompressSize(1)
                                                .isPageStrategy(true, 60, true)
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        // Uses the real path of the first item; a file over
                                                        // 30 is rejected with a toast, and nothing is
                                                        // uploaded.
                                                        if (result.size() > 0) {
                                                            String path = result.get(0).getRealPath();
                                                            // 大小以MB计
                                                            if (FileSizeUtil.getFileOrFilesSize(path, 3) > 30) {
                                                                ToastUtil.toast(UrgeReportActivity.this, "该文件大小超过30M,请重新选择");
                                                            } else {
                                                                UIUtils.showStatusDialog(UrgeReportActivity.this, "上传中");
                                                                Log.i("wjx", path);
                                                                Log.i("wjx", new Gson().toJson(result.get(0)));
                                                                presenter.uploadFile(path);
                                                            }

                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });
                                        break;
                                    // Image branch: the user picks one image, and type 1 tags the
                                    // upload.
                                    case R.id.shorts:
                                        fileType = 1;
                                        System.gc();
                                        PictureSelector.create(UrgeReportActivity.this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                                .isAndroidQTransform(false)
                                                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                                                .maxSelectNum(1)
                                                .minSelectNum(1)
                                                .isPageStrategy(true, 60, true)
                                                .showCropFrame(true)
                                                .showCropGrid(true)
                                                .isCamera(true)
                                                .isEnableCrop(false)
                                                .isCompress(true)
                                                .minimumCompressSize(1)
                                                .isPageStrategy(true, 60, true)
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        if (result.size() > 0) {
                                                            LocalMedia media = result.get(0);
                                                            MyLog.i(new Gson().toJson(media));
                                                            String path;
                                                            // Path priority is the Android Q copy first, then
                                                            // the compressed file, then the original path.
                                                            if (!TextUtils.isEmpty(media.getAndroidQToPath()))
                                                                path = media.getAndroidQToPath();
                                                            else if (!TextUtils.isEmpty(media.getCompressPath()))
                                                                path = media.getCompressPath();
                                                            else
                                                                path = media.getPath();
                                                            UIUtils.showStatusDialog(UrgeReportActivity.this, "上传中");
                                                            Log.i("wjx", path + "  " + media.getCompressPath());
                                                            presenter.uploadFile(path);
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // After a denial the user is sent to this app's system settings
                                // page to grant the permissions by hand.
                                ToastUtil.toast(UrgeReportActivity.this, "请打开文件和拍照权限再使用该功能，否则无法使用");
                                //跳转到系统设置权限页面
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        }
                    });
        }
    }

    /**
     * Hides the submit button while the soft keyboard is up, and onKeyboardHide shows it again.
     */
    @Override
    public void onKeyboardShow() {
        submit.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHide() {
        submit.setVisibility(View.VISIBLE);
    }
}
