/*
 * Shows one owner's profile and, when opened in edit mode, lets the user change the avatar,
 * profession, birthday, phone and remark, then sends the whole record back through the presenter.
 * The owner record arrives as a sticky EventBus event of type "userInfo". That event fills the
 * views and the avatar and housesCode fields that submit later sends again. Taps on profession,
 * birthday, head and submit do nothing unless isEdit is true. Each server request shows a progress
 * dialog, which the matching presenter callback (the Next or Error method) closes. A successful
 * save posts a "refrsh" event and closes the screen.
 */
package com.bradedex.housekeeper.manager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.ConditionBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.constract.EditOwnerConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.EditOwnerPresenter;
import com.bradedex.housekeeper.manager.utils.DialogUtil;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.saas.equipment.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.utils.ImageSelectUtils;
import www.jinke.com.library.widget.CircleImageView;

/**
 * 功能描述：
 * 用户信息编辑
 */
public class EditUserInfoActivity extends BaseActivity<EditOwnerConstract.View, EditOwnerPresenter> implements EditOwnerConstract.View, ImageSelectListener {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.headImg)
    CircleImageView headImg;
    @BindView(R.id.nameHint)
    TextView nameHint;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.phoneHint)
    TextView phoneHint;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.imgphone)
    ImageView imgphone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.birthdayHint)
    TextView birthdayHint;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.imgbirthday)
    ImageView imgbirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.lable)
    TextView lable;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.professionName)
    TextView professionName;
    @BindView(R.id.head_text)
    TextView head_text;
    @BindView(R.id.imgProfessionName)
    ImageView imgProfessionName;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    /**
     * Holds the profession list. initView sets a first adapter, and each showTypeDialog call
     * replaces it with a new one bound to the dialog's RecyclerView, which getRelationShiplNext
     * then fills.
     */
    private BaseQuickAdapter<ConditionBean, BaseViewHolder> conditionAdapter;

    /**
     * The member id goes under the "proprietorId" key and the mode flag under "isEdit". initView
     * reads both back by these exact keys, so renaming a key on one side breaks the other.
     */
    public static void startActivity(Activity activity, String memberId, boolean isEdit) {
        Intent intent = new Intent(activity, EditUserInfoActivity.class);
        intent.putExtra("proprietorId", memberId);
        intent.putExtra("isEdit", isEdit);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public EditOwnerPresenter initPresenter() {
        return new EditOwnerPresenter(this);
    }

    @Override
    protected void initView() {
        // A missing extra defaults to false, so an Intent without the flag opens the read-only
        // view.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        setTitle(isEdit ? "修改信息" : "查看信息");
        showBackwardViewIco(R.drawable.back_image); //设置返回按钮图标
        // In read-only mode the pickers' arrows and the submit button are hidden, the hints are
        // emptied, and the phone and note fields cannot take focus, so the shown values cannot be
        // typed over.
        submit.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        imgProfessionName.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        imgbirthday.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        note.setFocusable(isEdit);
        note.setFocusableInTouchMode(isEdit);
        head_text.setText(isEdit ? "编辑头像" : "");
        professionName.setHint(isEdit ? "请选择职业" : "");
        phone.setHint(isEdit ? "请输入手机号" : "");
        birthday.setHint(isEdit ? "请选择生日" : "");
        note.setHint(isEdit ? "请输入内容…" : "");
        phone.setFocusable(isEdit);
        phone.setFocusableInTouchMode(isEdit);
        // This id is not checked here; it goes as-is into the "proprietorId" entry of the submit
        // map.
        proprietorId = getIntent().getStringExtra("proprietorId");
        // Registering delivers any "userInfo" sticky event that was already posted straight to
        // setData on the main thread, so the views are filled as soon as this runs.
        EventBus.getDefault().register(this);
        conditionAdapter = new BaseQuickAdapter<ConditionBean, BaseViewHolder>(R.layout.list_item_condition) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ConditionBean bean) {
                TextView title = (TextView) baseViewHolder.itemView.findViewById(R.id.title);
                title.setText(bean.getDictionaryValue());
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dismissDialog();
                        professionName.setText(bean.getDictionaryValue());
                        // Concatenating with "" turns the dictionary id into its string form
                        // whatever type it has, for example 12 becomes "12".
                        professionId = "" + bean.getDictionaryId();
                    }
                });
            }
        };
    }

    /**
     * 接收并显示用户信息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(EventBusBean eventBusBean) {
        // Events of any other type are ignored, so the views keep their current text.
        if ("userInfo".equals(eventBusBean.getEventType())) {
            ownerBean = (OwnerBean) eventBusBean.getObject();
            Glide.with(this).load(ownerBean.getAvatar()).into(headImg);
            name.setText(ownerBean.getProprietorName());
            phone.setText(ownerBean.getContactNumber());
            birthday.setText(ownerBean.getBirthday());
            note.setText(ownerBean.getRemark());
            // avatar and housesCode are kept in fields because submit sends them back. No view
            // edits housesCode, and avatar is replaced only when submitPhotoNext reports an
            // upload.
            avatar = ownerBean.getAvatar();
            housesCode = ownerBean.getHousesCode();
            professionName.setText(ownerBean.getProfessionName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops deliveries to a finished screen. Once the screen is finishing,
        // removing sticky events clears every sticky event on the default bus, including
        // "userInfo", so a later opening shows only data posted after that; a screen recreated,
        // as on a rotation, still receives "userInfo".
        EventBus.getDefault().unregister(this);
        if (isFinishing()) {
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    private String professionId;
    private boolean isEdit;

    @OnClick({R.id.professionName, R.id.rl_birthday, R.id.rl_professionName, R.id.rl_head, R.id.submit})
    public void onViewClicked(View view) {
        // The click listeners stay attached in read-only mode, so this guard is what keeps those
        // taps from opening pickers or submitting.
        if (!isEdit) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_professionName:
            case R.id.professionName:
                // typeCode "2" selects which dictionary list the presenter fetches. The loading
                // dialog shown here is closed in getRelationShiplNext or getRelationShipError.
                HashMap<String, String> params = new HashMap<>();
                params.clear();
                params.put("typeCode", "2");
                UIUtils.showLoadingProgressDialog(this, "加载中。。。");
                presenter.getRelationShip(HttpUtils.generateRequestBody(params));
                break;
            case R.id.rl_birthday:
                showTimeDialog();
                break;
            case R.id.rl_head:
                // The picked or captured image comes back through onActivityResult, which passes
                // it to ImageSelectUtils with this activity as listener, ending in setPhotoData.
                ImageSelectUtils.initCamera(this);
                break;
            case R.id.submit:
                if (ischeck()) {
                    // Every field is sent whether or not it was edited. Texts are trimmed except
                    // professionName. proprietorCode is read from ownerBean, so submitting
                    // requires that setData has already received a "userInfo" event.
                    Map<String, String> map = new HashMap<>(); //创建map对象
                    //为map对象添加数据
                    map.put("contactNumber", phone.getText().toString().trim());
                    map.put("proprietorName", name.getText().toString().trim());
                    map.put("proprietorId", proprietorId);
                    map.put("birthday", birthday.getText().toString().trim());
                    map.put("remark", note.getText().toString().trim());
                    map.put("proprietorCode", ownerBean.getProprietorCode());
                    map.put("housesCode", housesCode);
                    map.put("avatar", avatar);
                    map.put("professionName", professionName.getText().toString());
                    //把map对象转换成RequestBody对象
                    presenter.submit(HttpUtils.generateRequestBody(map));
                    // The dialog is closed by submitNext on success or by submitError on failure.
                    UIUtils.showLoadingProgressDialog(this, "提交中");
                }
                break;
        }
    }

    // 选择时间
    private void showTimeDialog() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the date part of the selection is kept. This text is exactly what submit
                // later sends as birthday.
                birthday.setText(DateUtil.date2yyyy_MM_dd(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(17)//确定和取消文字大小
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_ff9c9c))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.them_jk_red))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setContentTextSize(18)
                .setBgColor(getResources().getColor(R.color.white))
                .setOutSideCancelable(false)
                .isCyclic(true)//是否循环滚动
                .setLabel("年", "月", "日", "时", "分", "秒")//设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();//弹出时间选择器
    }

    /**
     * 获取职业数据成功
     */
    @Override
    public void getRelationShiplNext(final List<ConditionBean> beanList) {
        // The dialog is built before the data is set because showTypeDialog creates the adapter
        // that setNewData fills. Reversing the order would load the list into an adapter that is
        // about to be replaced.
        try {
            UIUtils.cancelProgressDialog();
            showTypeDialog();
            conditionAdapter.setNewData(beanList);
        } catch (Exception e) {
            // Any exception here is only logged under tag "wjx". The progress dialog may already
            // have been closed by the first line.
            Log.i("wjx", e.getLocalizedMessage());
        }
    }

    /**
     * Inflates the list layout, shows it as a bottom dialog through DialogUtil with 900 as its
     * size, and binds a fresh adapter. Tapping an item or cancel dismisses that dialog.
     */
    private void showTypeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_member_pet_type, null);
        TextView cancel = view.findViewById(R.id.cancel);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        DialogUtil.customViewShowBottom(this, view, 900);
        conditionAdapter = new BaseQuickAdapter<ConditionBean, BaseViewHolder>(R.layout.list_item_pet_type) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ConditionBean conditionBean) {
                TextView type = baseViewHolder.itemView.findViewById(R.id.type);
                type.setText(conditionBean.getDictionaryValue());
            }
        };
        conditionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                DialogUtil.dismissDialog();
                // position indexes the adapter's current data, which is the list handed to
                // setNewData.
                professionName.setText(conditionAdapter.getData().get(position).getDictionaryValue());
                professionId = "" + conditionAdapter.getData().get(position).getDictionaryId();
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
     * 获取职业数据失败
     */
    @Override
    public void getRelationShipError(String msg) {
        ToastUtil.toast(this, msg);
        UIUtils.cancelProgressDialog();
    }

    /**
     * 提交成功
     */
    @Override
    public void submitNext() {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "修改成功");
        // Subscribers to EventBusBean that check for the "refrsh" type learn from this that the
        // save succeeded, before this screen finishes.
        EventBusBean refurbish = new EventBusBean("refrsh", "");
        EventBus.getDefault().post(refurbish);
        finish();
    }

    /**
     * 提交失败
     */
    @Override
    public void submitError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }

    /**
     * 上传照片成功
     */
    @Override
    public void submitPhotoNext(PhotoBean bean) {
        // The returned result is both displayed and stored in avatar, so the next submit sends the
        // uploaded image instead of the one from the owner record.
        Glide.with(this).load(bean.getResult()).into(headImg);
        UIUtils.cancelProgressDialog();
        avatar = bean.getResult();
    }

    /**
     * 上传照片失败
     */
    @Override
    public void submitPhotoError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }

    @Override
    public void setPicRefurbishData(ArrayList<String> arrayList) {
        // Only logs; this screen does nothing with a list of pictures.
        Log.i("wjx", "setPicRefurbishData");
    }

    @Override
    public void setPhotoData(String photoPath) {
        // Receives the local path of the chosen image. The upload dialog is closed by
        // submitPhotoNext or submitPhotoError.
        Log.i("wjx", photoPath);
        UIUtils.showLoadingProgressDialog(this, "上传中");
        presenter.submitPhoto(photoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded with this activity as ImageSelectListener. This is the only
        // route by which setPhotoData receives a path.
        ImageSelectUtils.dealStartActivityResult(this, requestCode, resultCode, data, null, this);
    }

    /**
     * Gate for submit. It returns true, so every submit tap in edit mode sends the request.
     */
    private boolean ischeck() {
        return true;
    }

    private OwnerBean ownerBean;
    private String housesCode;
    private String avatar;
    private String proprietorId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_user_info;
    }
}
