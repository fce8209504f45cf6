/*
 * Screen for adding or editing a fee-urging (dunning) record for one house. In add mode the form
 * is filled from Intent extras. In edit mode it is filled from a sticky EventBus event of type
 * "urge" that carries an UrgeBean. The user picks a dunning type from a list the presenter
 * fetches. Types below 5 allow one optional reminder with a time, and higher types use a photo
 * grid whose images are uploaded one at a time through the presenter. Submit validates the form,
 * builds a string map for the presenter, and on success posts a "refrsh" event and closes the
 * screen.
 */
package com.bradedex.housekeeper.manager.ui.urge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.TakePhotoBean;
import com.bradedex.housekeeper.manager.bean.UrgeActionBean;
import com.bradedex.housekeeper.manager.bean.UrgeBean;
import com.bradedex.housekeeper.manager.constract.EditUrgeConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.EditUrgePresenter;
import com.bradedex.housekeeper.manager.utils.DialogUtil;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.saas.equipment.utils.DateUtil;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ImageSelectUtils;

//新增/编辑催费信息页面

public class EditUrgeActivity extends BaseActivity<EditUrgeConstract.View, EditUrgePresenter> implements EditUrgeConstract.View, ImageSelectListener {
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.goods)
    TextView goods;
    @BindView(R.id.goodshint)
    TextView goodshint;
    @BindView(R.id.way)
    EditText way;
    @BindView(R.id.wayHint)
    TextView wayHint;
    @BindView(R.id.next)
    EditText next;
    @BindView(R.id.nextHint)
    TextView nextHint;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.timehint)
    TextView timehint;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.urge)
    TextView urge;
    @BindView(R.id.remind)
    TextView remind;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.remindHint)
    TextView remindHint;
    @BindView(R.id.urgeHint)
    TextView urgeHint;
    @BindView(R.id.sendetterHint)
    TextView sendetterHint;
    @BindView(R.id.lawyersLetter)
    TextView lawyersLetter;
    @BindView(R.id.lawyersLetterCheck)
    CheckBox lawyersLetterCheck;
    @BindView(R.id.urgeCheck)
    CheckBox urgeCheck;
    @BindView(R.id.remindCheck)
    CheckBox remindCheck;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.lawyersLetterHint)
    TextView lawyersLetterHint;
    @BindView(R.id.vie6)
    View vie6;
    @BindView(R.id.vie3)
    View vie3;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.photoHint)
    TextView photoHint;
    @BindView(R.id.photoRecyclerView)
    RecyclerView photoRecyclerView;
    /**
     * Photo grid data: real photos first, then exactly one placeholder item (isfirst true) kept
     * last, because uploads and loaded pictures are always inserted at index 0. Submit and the
     * item click handler both rely on the placeholder being the last element.
     */
    private BaseQuickAdapter<TakePhotoBean, BaseViewHolder> photoAdapter;

    /**
     * Read from the "isAdd" extra, defaulting to true; it decides whether Intent extras fill the
     * form and whether recordId goes into the submitted map.
     */
    private boolean isAdd;

    /**
     * Recreated every time the type dialog opens; getUrgeTypeListNext fills it after
     * showTypeDialog has built it.
     */
    private BaseQuickAdapter<UrgeActionBean, BaseViewHolder> urgeAdapter;
    /**
     * Sent unchanged as arrearsAmount: the raw "money" extra in add mode, or the bean's amount
     * string in edit mode, never the formatted text shown on screen.
     */
    private String money;//欠费金额
    /**
     * 选择的催费类型
     */
    private int urgeType;
    /**
     * 房屋id
     */
    private String housesId;
    /**
     * 催费id
     */
    private String recordId;
    /**
     * 房屋code
     */
    private String housesCode;
    /**
     * 提醒类型
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public EditUrgePresenter initPresenter() {
        return new EditUrgePresenter(this);
    }

    @Override
    protected void initView() {
        // The photo section stays hidden until a dunning type above 4 is chosen or loaded.
        photoHint.setVisibility(View.GONE);
        photoRecyclerView.setVisibility(View.GONE);

        // A sticky event that was already posted is delivered during this call, so in edit mode
        // setData can run before the rest of initView.
        EventBus.getDefault().register(this);

        isAdd = getIntent().getBooleanExtra("isAdd", true);
        setTitle(isAdd ? "新增催费信息" : "编辑催费信息");
        showBackwardViewIco(R.drawable.back_image);

        // Owner name and house name are joined by two spaces; a missing extra shows as the text
        // "null" through string concatenation.
        name.setText(getIntent().getStringExtra("name") + "  " + getIntent().getStringExtra("houseName"));

        if (isAdd) {
            phone.setText(getIntent().getStringExtra("phone"));
            // Formats the amount: "12.5" shows "欠费金额：¥ 12.5", while "0" or a negative value shows
            // "¥ 0.00". A null or non-numeric extra makes Double.valueOf throw, so the raw extra
            // is shown after the label.
            try {
                double am = Double.valueOf(getIntent().getStringExtra("money"));
                if (am > 0.0d) {
                    amount.setText("欠费金额：¥ " + am);
                } else {
                    amount.setText("欠费金额：¥ 0.00");
                }
            } catch (Exception e) {
                amount.setText("欠费金额：" + getIntent().getStringExtra("money"));
            }
            money = getIntent().getStringExtra("money");
            housesId = getIntent().getStringExtra("housesId");
            housesCode = getIntent().getStringExtra("housesCode");
        }
        initCheckListener();
        // setData may already have built the adapter during registration and loaded photos into
        // it; building a second one here would discard them.
        if (photoAdapter == null) {
            setAdapter();
        }
    }

    private void setAdapter() {
        // Each cell shows the camera icon (img1) for the placeholder, or the loaded URL with a
        // delete button for a real photo.
        photoAdapter = new BaseQuickAdapter<TakePhotoBean, BaseViewHolder>(R.layout.list_item_photo) {
            @Override
            protected void convert(BaseViewHolder helper, TakePhotoBean item) {
                ImageView itemImg = helper.itemView.findViewById(R.id.img);
                ImageView img1 = helper.itemView.findViewById(R.id.img1);
                ImageView delete = helper.itemView.findViewById(R.id.delete);
                if (item.isIsfirst()) {
                    img1.setVisibility(View.VISIBLE);
                    itemImg.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                } else {
                    img1.setVisibility(View.GONE);
                    itemImg.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                    Glide.with(EditUrgeActivity.this).load(item.getUrl()).into(itemImg);
                }
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting removes the bound item from the adapter's own list and redraws
                        // the whole grid.
                        photoAdapter.getData().remove(item);
                        photoAdapter.notifyDataSetChanged();
                    }
                });

            }
        };

        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is always the placeholder, so it opens the camera. Any other
                // position opens the pager over the real URLs only. Because the placeholder is
                // last, the adapter position matches the index in that filtered list.
                if (position == photoAdapter.getData().size() - 1) {
                    ImageSelectUtils.initCamera(EditUrgeActivity.this);
                } else {
                    List<String> list = new ArrayList<>();
                    for (TakePhotoBean bean : photoAdapter.getData()) {
                        if (!bean.isIsfirst()) {
                            list.add(bean.getUrl());
                        }
                    }
                    ImagePagerActivity.startActivity(EditUrgeActivity.this, list, position);
                }
            }
        });

        // Seeds the placeholder before any photos exist, so later inserts at index 0 keep it at
        // the end.
        photoAdapter.addData(new TakePhotoBean("", true));
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoRecyclerView.setAdapter(photoAdapter);
    }

    /**
     * checkBox is the master reminder switch, and the three sub-boxes are mutually exclusive.
     * Checking a sub-box forces the master on, clears the other two times and records its kind in
     * type, which onViewClicked uses to decide which time field opens the picker.
     */
    private void initCheckListener() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the master off clears every sub-box and time; type keeps its last value.
                if (!isChecked) {
                    urgeCheck.setChecked(false);
                    remindCheck.setChecked(false);
                    lawyersLetterCheck.setChecked(false);
                    lawyersLetter.setText("");
                    urge.setText("");
                    remind.setText("");
                }
            }
        });

        urgeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking this box does nothing here, so type and the time text remain until
                // another box is chosen. Checking the master from here re-enters its listener with
                // true, which does nothing.
                if (isChecked) {
                    checkBox.setChecked(true);
                    lawyersLetterCheck.setChecked(false);
                    remindCheck.setChecked(false);
                    lawyersLetter.setText("");
                    remind.setText("");
                    type = 1;
                }
            }
        });

        lawyersLetterCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox.setChecked(true);
                    urgeCheck.setChecked(false);
                    remindCheck.setChecked(false);
                    urge.setText("");
                    remind.setText("");
                    type = 2;
                }
            }
        });

        remindCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox.setChecked(true);
                    lawyersLetterCheck.setChecked(false);
                    urgeCheck.setChecked(false);
                    urge.setText("");
                    lawyersLetter.setText("");
                    type = 3;
                }
            }
        });
    }

    /**
     * Puts only isAdd, phone, name and houseName into the Intent.
     */
    public static void startActivity(Activity context, boolean isAdd, String phone, String name, String houseName) {
        Intent intent = new Intent(context, EditUrgeActivity.class);
        intent.putExtra("isAdd", isAdd);
        intent.putExtra("phone", phone);
        intent.putExtra("name", name);
        intent.putExtra("houseName", houseName);
        context.startActivity(intent);
    }


    /**
     * Receives the sticky record on the main thread and fills the edit form; events of any other
     * type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setData(EventBusBean event) {
        if ("urge".equals(event.getEventType())) {
            UrgeBean urgeBean = (UrgeBean) event.getObject();
            //催缴方式类型
            urgeType = urgeBean.getDunningType();
            // Appending "" turns the ids into strings for the request map.
            housesId = urgeBean.getHousesId() + "";
            recordId = urgeBean.getRecordId() + "";
            housesCode = urgeBean.getHousesCode();
            // Phone still comes from the Intent even in edit mode.
            phone.setText(getIntent().getStringExtra("phone"));

            if (urgeBean.getArrearsAmount() > 0) {
                amount.setText("欠费金额：¥ " + urgeBean.getArrearsAmountStr());
            } else {
                amount.setText("欠费金额：¥ 0.00");
            }
            money = urgeBean.getArrearsAmountStr() + "";
            way.setText(urgeBean.getDunningResult());
            next.setText(urgeBean.getNextStep());
            time.setText(urgeBean.getDunningTime());
            goods.setText(urgeBean.getDunningTypeText());

            if (photoAdapter == null) {
                setAdapter();
            }

            // letterPicture holds URLs joined by "&&", the same format submit produces. For
            // example "a.jpg&&b.jpg" becomes two photo items placed before the placeholder, and
            // empty segments are skipped.
            if (!TextUtils.isEmpty(urgeBean.getLetterPicture())) {
                List<String> list = Arrays.asList(urgeBean.getLetterPicture().split("&&"));
                List<TakePhotoBean> takePhotoBeans = new ArrayList<>();
                if (list != null) {
                    for (String pic : list) {
                        if (!TextUtils.isEmpty(pic)) {
                            takePhotoBeans.add(new TakePhotoBean(pic, false));
                        }
                    }
                    photoAdapter.addData(0, takePhotoBeans);
                }
                Log.i("wjx", urgeBean.getLetterPicture() + "urgeBean.getLetterPicture()");
            }


            // If remindType does not parse, type keeps its previous value (initially 0), so no
            // reminder time field will open the picker.
            try {
                type = Integer.valueOf(urgeBean.getRemindType());
            } catch (Exception e) {

            }
            // Checking a sub-box also runs its listener, which sets type again and clears the
            // other times before this case writes the stored time. default turns the master off,
            // and that listener clears all sub-boxes.
            switch (urgeBean.getRemindType()) {//1-下次催费  2-律师函发送提醒 3-预约缴费提醒
                case "1":
                    urgeCheck.setChecked(true);
                    lawyersLetterCheck.setChecked(false);
                    remindCheck.setChecked(false);
                    checkBox.setChecked(true);
                    urge.setText(urgeBean.getRemindTime());

                    break;
                case "2":
                    lawyersLetterCheck.setChecked(true);
                    urgeCheck.setChecked(false);
                    remindCheck.setChecked(false);
                    checkBox.setChecked(true);
                    lawyersLetter.setText(urgeBean.getRemindTime());
                    break;
                case "3":
                    remindCheck.setChecked(true);
                    checkBox.setChecked(true);
                    urgeCheck.setChecked(false);
                    lawyersLetterCheck.setChecked(false);
                    remind.setText(urgeBean.getRemindTime());
                    break;
                default:
                    checkBox.setChecked(false);
                    break;
            }

            // Types above 4 use photos instead of reminders, so the reminder block is hidden and
            // all reminder state is cleared. Otherwise the photo list is reset to just the
            // placeholder, dropping any pictures added above.
            if (urgeBean.getDunningType() > 4) {
                photoHint.setVisibility(View.VISIBLE);
                photoRecyclerView.setVisibility(View.VISIBLE);
                rl_check.setVisibility(View.GONE);

                remindCheck.setChecked(false);
                checkBox.setChecked(false);
                urgeCheck.setChecked(false);
                lawyersLetterCheck.setChecked(false);
                remind.setText("");
                lawyersLetter.setText("");
                urge.setText("");

            } else {
                photoHint.setVisibility(View.GONE);
                photoRecyclerView.setVisibility(View.GONE);
                rl_check.setVisibility(View.VISIBLE);
                // Clears then re-adds the placeholder so the invariant of one trailing placeholder
                // holds.
                photoAdapter.getData().clear();
                photoAdapter.addData(new TakePhotoBean("", true));
            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all sticky events keeps a later instance of this screen from being filled with
        // this record; it also drops sticky events of every other type.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();

    }

    @OnClick({R.id.submit, R.id.goods, R.id.time, R.id.remind, R.id.urge, R.id.lawyersLetter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Checks run in order: a type must be chosen (both label text and a non-zero
                // urgeType), then a result must be typed; reminder or photo checks follow.
                if (TextUtils.isEmpty(goods.getText().toString().trim()) || urgeType == 0) {
                    ToastUtil.toast(this, "请选择催费方式");
                    return;
                }
                if (TextUtils.isEmpty(way.getText().toString().trim())) {
                    ToastUtil.toast(this, "请输入催费结果");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                if (!isAdd) {//编辑
                    // Only edits send recordId, which comes from the loaded UrgeBean.
                    map.put("recordId", recordId);
                }
                map.put("dunningType", urgeType + "");
                map.put("housesCode", housesCode);
                map.put("dunningResult", way.getText().toString().trim());
                map.put("nextStep", next.getText().toString().trim());
                map.put("dunningTime", time.getText().toString().trim());
                map.put("operatorUserId", CommonlyUtils.getUserInfo(this).getUserId());
                map.put("operatorUserName", CommonlyUtils.getUserInfo(this).getName());
                // For reminder types, the first three branches reject a checked box whose time is
                // empty. The next three send the first checked box with its time. Since the boxes
                // exclude each other, at most one applies; with none checked isRemind is "0". The
                // master checkBox itself is not read.
                if (urgeType < 5) {
                    if (urgeCheck.isChecked() && TextUtils.isEmpty(urge.getText().toString().trim())) {
                        ToastUtil.toast(this, "请选择发函提醒时间");
                        return;
                    } else if (lawyersLetterCheck.isChecked() && TextUtils.isEmpty(lawyersLetter.getText().toString().trim())) {
                        ToastUtil.toast(this, "请选择发函提醒时间");
                        return;
                    } else if (remindCheck.isChecked() && TextUtils.isEmpty(remind.getText().toString().trim())) {
                        ToastUtil.toast(this, "请选择预约缴费提醒时间");
                        return;
                    } else if (urgeCheck.isChecked() && !TextUtils.isEmpty(urge.getText().toString().trim())) {
                        map.put("isRemind", "1");//0没有催费提醒 1-有
                        map.put("remindType", "1");//1-下次催费  2-律师函发送提醒 3-预约缴费提醒
                        map.put("remindTime", urge.getText().toString().trim());
                    } else if (lawyersLetterCheck.isChecked() && !TextUtils.isEmpty(lawyersLetter.getText().toString().trim())) {
                        map.put("isRemind", "1");//0没有催费提醒 1-有
                        map.put("remindType", "2");//1-下次催费  2-律师函发送提醒 3-预约缴费提醒
                        map.put("remindTime", lawyersLetter.getText().toString().trim());
                    } else if (remindCheck.isChecked() && !TextUtils.isEmpty(remind.getText().toString().trim())) {
                        map.put("isRemind", "1");//0没有催费提醒 1-有
                        map.put("remindType", "3");//1-下次催费  2-律师函发送提醒 3-预约缴费提醒
                        map.put("remindTime", remind.getText().toString().trim());
                    } else {
                        map.put("isRemind", "0");//0没有催费提醒 1-有
                    }
                } else {
                    // Size above 1 means at least one real photo besides the placeholder. The loop
                    // stops before the last item and joins URLs with "&&" and no trailing
                    // separator: [a, b, placeholder] gives "a&&b".
                    if (photoAdapter.getData().size() > 1) {
                        StringBuffer s = new StringBuffer();
                        for (int i = 0; i < photoAdapter.getData().size() - 1; i++) {
                            if (i == photoAdapter.getData().size() - 2) {
                                s.append(photoAdapter.getData().get(i).getUrl());
                            } else {
                                s.append(photoAdapter.getData().get(i).getUrl()).append("&&");
                            }
                        }
                        map.put("letterPicture", s.toString().trim());
                    }
                }

                // The loading dialog is dismissed by submitNext or submitError.
                UIUtils.showLoadingProgressDialog(this, "提交中");
                map.put("arrearsAmount", money);
                presenter.submit(HttpUtils.generateRequestBody(map));

                break;
            case R.id.goods:
                // The type dialog opens only after the list arrives, in getUrgeTypeListNext.
                UIUtils.showLoadingProgressDialog(this, "");
                presenter.getUrgeTypeList();
                break;
            case R.id.time:
                showTimeDialog(time);
                break;
            case R.id.urge:
                // Each reminder time opens the picker only when type matches that box, so tapping
                // the time of an unselected kind does nothing.
                if (type == 1)
                    showTimeDialog(urge);
                break;
            case R.id.lawyersLetter:
                if (type == 2)
                    showTimeDialog(lawyersLetter);
                break;
            case R.id.remind:
                if (type == 3)
                    showTimeDialog(remind);
                break;
        }
    }

    private void showTypeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_member_pet_type, null);
        TextView cancel = view.findViewById(R.id.cancel);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Shows the inflated view as a bottom dialog before the adapter exists; rows appear when
        // getUrgeTypeListNext sets the data.
        DialogUtil.customViewShowBottom(this, view, 900);

        urgeAdapter = new BaseQuickAdapter<UrgeActionBean, BaseViewHolder>(R.layout.list_item_pet_type) {
            @Override
            protected void convert(BaseViewHolder helper, UrgeActionBean item) {
                TextView type = helper.itemView.findViewById(R.id.type);
                type.setText(item.getText());
            }
        };

        urgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DialogUtil.dismissDialog();
                goods.setText(urgeAdapter.getData().get(position).getText());
                // A value below 5 shows the reminder block, and a higher value shows the photo
                // grid. Unlike setData, switching here does not clear the other section, but
                // submit only sends the section matching urgeType.
                urgeType = urgeAdapter.getData().get(position).getValue();
                if (urgeType < 5) {
                    rl_check.setVisibility(View.VISIBLE);
                    photoHint.setVisibility(View.GONE);
                    photoRecyclerView.setVisibility(View.GONE);
                } else {
                    rl_check.setVisibility(View.GONE);
                    photoHint.setVisibility(View.VISIBLE);
                    photoRecyclerView.setVisibility(View.VISIBLE);
                }


            }
        });

        recyclerView.setAdapter(urgeAdapter);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
    }

    private void showTimeDialog(TextView textView) {
        //时间选择器
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(DateUtil.date2yyyy_MM_dd_hh(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})//设置选择器待显示的时间单位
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
                .isCyclic(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        // The wheels show year through minute (seconds disabled), wrap around, and cannot be
        // dismissed by tapping outside.
        timePickerView.show();
    }

    @Override
    public void submitNext() {
        ToastUtil.toast(this, "提交成功");
        UIUtils.cancelProgressDialog();
        // The "refrsh" event lets other screens reload their lists before this one closes.
        EventBusBean eventBusBean = new EventBusBean("refrsh", "");
        EventBus.getDefault().post(eventBusBean);
        finish();
    }

    @Override
    public void submitError(String message) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, message);

    }

    @Override
    public void submitPhotoNext(PhotoBean bean) {
        UIUtils.cancelProgressDialog();
        // Inserting at index 0 keeps the placeholder last and puts the newest upload first.
        photoAdapter.addData(0, new TakePhotoBean(bean.getResult(), false));
    }

    @Override
    public void submitPhotoError(String message) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, message);
    }

    @Override
    public void getUrgeTypeListNext(List<UrgeActionBean> list) {
        // The dialog must be built first because showTypeDialog creates urgeAdapter; setting data
        // before it would touch a null or a stale adapter.
        showTypeDialog();
        UIUtils.cancelProgressDialog();
        urgeAdapter.setNewData(list);
    }

    @Override
    public void getUrgeTypeListError(String message) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, message);
    }

    @Override
    public void setPicRefurbishData(ArrayList<String> arrayList) {
        Log.i("wjx", "setPicRefurbishData");
    }

    @Override
    public void setPhotoData(String path) {//拍照回调 上传图片
        Log.i("wjx", path);
        // The progress dialog is dismissed by submitPhotoNext or submitPhotoError after the
        // presenter uploads the path.
        UIUtils.showLoadingProgressDialog(this, "上传中");
        presenter.submitPhoto(path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes this activity as the ImageSelectListener, whose setPhotoData receives the
        // captured image path.
        ImageSelectUtils.dealStartActivityResult(this, requestCode, resultCode, data, null, this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_urge;
    }
}
