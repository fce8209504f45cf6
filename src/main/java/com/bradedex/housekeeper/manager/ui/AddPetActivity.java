/*
 * Screen for adding a new pet or editing an existing one for a house, opened through startActivity
 * with intent extras. In edit mode the form is filled from a sticky EventBus event that carries a
 * PetBean. The pet type is picked from a bottom dialog whose list the presenter fetches. A
 * selected image is uploaded by the presenter, and the returned value is kept as the avatar. On
 * submit, petTypeId, petTypeName and avatar, which several callbacks set, are sent with the
 * trimmed field texts through the presenter; on success a refresh event is posted and the screen
 * closes.
 */
package com.bradedex.housekeeper.manager.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.PetBean;
import com.bradedex.housekeeper.manager.bean.PetTypeBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.constract.PetDetailConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.PetDetailPresenter;
import com.bradedex.housekeeper.manager.utils.DialogUtil;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.utils.ImageSelectUtils;
import www.jinke.com.library.widget.CircleImageView;

public class AddPetActivity extends BaseActivity<PetDetailConstract.View, PetDetailPresenter>
        implements PetDetailConstract.View, ImageSelectListener {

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
    @BindView(R.id.relationHint)
    TextView relationHint;
    @BindView(R.id.relation)
    EditText relation;
    @BindView(R.id.imgrelation)
    ImageView imgrelation;
    @BindView(R.id.rl_relation)
    RelativeLayout rlRelation;
    @BindView(R.id.occupationHint)
    TextView occupationHint;
    @BindView(R.id.occupation)
    EditText occupation;
    @BindView(R.id.imgoccupation)
    ImageView imgoccupation;
    @BindView(R.id.rl_occupation)
    RelativeLayout rlOccupation;
    @BindView(R.id.phoneHint)
    TextView phoneHint;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.imgphone)
    ImageView imgphone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    private String relationProprietorId;//用户Id
    private String proprietorCode;
    /**
     * True for a new pet and false for editing; when false, submit adds petId taken from petBean.
     */
    boolean isAdd;
    /**
     * One adapter is reused every time the type dialog opens; its item click sets petTypeId, as
     * the edit event does.
     */
    private BaseQuickAdapter<PetTypeBean, BaseViewHolder> petTypeAdapter;
    /**
     * Stays at the int default of 0 until a type is chosen in the dialog or the edit event brings
     * the pet's own, and is sent as petTypeId on submit.
     */
    private int petTypeId;
    /**
     * Set either by a dialog selection or by the edit event, whichever happens last.
     */
    private String petTypeName;
    private String houseCode;
    private String houseId;

    @Override
    public PetDetailPresenter initPresenter() {
        return new PetDetailPresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.drawable.back_image);
        // Registering makes the sticky subscriber setData receive a pet event that was posted
        // before this screen opened; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // The keys read here must match the ones written in startActivity.
        relationProprietorId = getIntent().getExtras().getString("proprietorId");
        // With no extra, the screen falls back to add mode.
        isAdd = getIntent().getBooleanExtra("isAdd", true);
        proprietorCode = getIntent().getStringExtra("proprietorCode");
        houseCode = getIntent().getStringExtra("houseCode");
        houseId = getIntent().getStringExtra("houseId");
        setTitle(isAdd ? "新增宠物" : "编辑宠物");
        petTypeAdapter = new BaseQuickAdapter<PetTypeBean, BaseViewHolder>(R.layout.list_item_pet_type) {
            @Override
            protected void convert(BaseViewHolder helper, PetTypeBean item) {
                TextView type = (TextView) helper.itemView.findViewById(R.id.type);
                type.setText(item.getText());

            }
        };
        // A tap copies the type's value and text into the fields and shows the text in name, which
        // check() later reads, then closes the dialog.
        petTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                petTypeId = petTypeAdapter.getItem(position).getValue();
                petTypeName = petTypeAdapter.getItem(position).getText();
                name.setText(petTypeAdapter.getItem(position).getText());
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * Single entry point for launching; the parameter housesId is stored under the key "houseId",
     * which initView reads back.
     */
    public static void startActivity(Activity activity,
                                     boolean isAdd,
                                     String relationProprietorId,
                                     String proprietorCode,
                                     String houseCode,
                                     String housesId
    ) {
        Intent intent = new Intent(activity, AddPetActivity.class);
        intent.putExtra("isAdd", isAdd);
        intent.putExtra("proprietorId", relationProprietorId);
        intent.putExtra("proprietorCode", proprietorCode);
        intent.putExtra("houseCode", houseCode);
        intent.putExtra("houseId", housesId);
        activity.startActivity(intent);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_pet;
    }

    /**
     * Sticky and delivered on the main thread; only events typed "pet" change the form. The
     * mapping is fixed: relation holds the breed, occupation the colour and phone the pet name,
     * and submit reads them back the same way.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(EventBusBean bean) {
        Log.i("wjx", bean.getEventType());
        if ("pet".equals(bean.getEventType())) {
            petBean = (PetBean) bean.getObject();
            Log.i("wjx", petBean.getPetName());
            name.setText(petBean.getPetTypeName());
            relation.setText(petBean.getPetBreedName());
            occupation.setText(petBean.getColor());
            phone.setText(petBean.getPetName());
            // Preloading the existing avatar means an edit without a new photo resubmits the old
            // value.
            avatar = petBean.getAvatar();
            petTypeName = petBean.getPetTypeName();
            petTypeId = petBean.getPetTypeId();
            Glide.with(AddPetActivity.this)
                    .load(petBean.getAvatar())
                    .into(headImg);
        }
    }

    /**
     * Only setData assigns this, and submit reads its petId in edit mode.
     */
    private PetBean petBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Once the screen is finishing, clears every sticky event on the bus, so a pet event can't
        // refill a later opening of this screen; a screen recreated, as on a rotation, still
        // receives it.
        if (isFinishing()) {
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    /**
     * A new dialog view is built on each call, but the shared adapter is attached, so it shows the
     * list that getTypelNext last set. Both Cancel and an item click close it through
     * DialogUtil.dismissDialog.
     */
    private void showTypeDialog() {
        View dialogView = LayoutInflater.from(AddPetActivity.this)
                .inflate(R.layout.layout_dialog_member_pet_type, null);
        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);
        RecyclerView recycler = (RecyclerView) dialogView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        DialogUtil.customViewShowBottom(this, dialogView, 800);
        recycler.setAdapter(petTypeAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * rl_head starts image selection; rl_name shows a progress dialog and requests the types, and
     * getTypelNext later opens the picker; submit validates and sends the form.
     */
    @OnClick({R.id.rl_head, R.id.rl_name, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                ImageSelectUtils.initCamera(this);
                break;
            case R.id.rl_name:
                UIUtils.showLoadingProgressDialog(this, "");
                presenter.getType();
                break;
            case R.id.submit:
                if (check()) {
                    Map<String, String> map = new HashMap<String, String>();
                    // Edit mode relies on petBean having been set by the pet event before submit
                    // is tapped.
                    if (!isAdd) {
                        map.put("petId", petBean.getPetId() + "");
                    }
                    map.put("housesCode", houseCode);
                    map.put("housesId", houseId);
                    map.put("petBreedName", relation.getText().toString().trim());
                    map.put("petName", phone.getText().toString().trim());
                    map.put("petTypeId", petTypeId + "");
                    map.put("petTypeName", petTypeName);
                    map.put("color", occupation.getText().toString().trim());
                    // avatar is null if no photo was uploaded and no pet event arrived.
                    map.put("avatar", avatar);
                    presenter.submit(HttpUtils.generateRequestBody(map));
                    // This progress dialog is closed by either submitNext or submitError.
                    UIUtils.showLoadingProgressDialog(this, "提交中");
                }
                break;
        }

    }

    /**
     * Only the type and the pet name (the phone field) are required. Trimming makes
     * whitespace-only input count as empty. Breed, colour and avatar may be blank.
     */
    private boolean check() {
        if (TextUtils.isEmpty(name.getText().toString().trim())) {
            ToastUtil.toast(AddPetActivity.this, "请选择类型");
            return false;
        }

        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            ToastUtil.toast(AddPetActivity.this, "请输入宠物名称");
            return false;
        }
        return true;
    }

    @Override
    public void getTypelNext(List<PetTypeBean> typeBeen) {
        UIUtils.cancelProgressDialog();
        petTypeAdapter.setNewData(typeBeen);
        showTypeDialog();
    }

    @Override
    public void getTypeError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(AddPetActivity.this, msg);
    }

    /**
     * Posts a non-sticky refresh event before finishing, so only subscribers registered at that
     * moment receive it.
     */
    @Override
    public void submitNext() {
        ToastUtil.toast(AddPetActivity.this, "保存成功");
        UIUtils.cancelProgressDialog();
        EventBusBean bean = new EventBusBean("refrsh", "");
        EventBus.getDefault().post(bean);
        finish();
    }

    @Override
    public void submitError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(AddPetActivity.this, msg);

    }

    /**
     * After a successful upload, the returned result is both shown in headImg and stored as avatar
     * for the next submit.
     */
    @Override
    public void submitPhotoNext(PhotoBean photo) {
        Glide.with(AddPetActivity.this)
                .load(photo.getResult())
                .into(headImg);
        UIUtils.cancelProgressDialog();
        avatar = photo.getResult();
    }

    private String avatar;

    @Override
    public void submitPhotoError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(AddPetActivity.this, msg);
    }

    @Override
    public void setPicRefurbishData(ArrayList<String> allHouseCode) {
        Log.i("wjx", "setPicRefurbishData");
    }

    /**
     * Receives the chosen file path and starts the upload; submitPhotoNext or submitPhotoError
     * closes the progress dialog.
     */
    @Override
    public void setPhotoData(String photoFilePath) {
        Log.i("wjx", photoFilePath);
        UIUtils.showLoadingProgressDialog(this, "上传中");
        presenter.submitPhoto(photoFilePath);
    }

    /**
     * Image selection results are passed to ImageSelectUtils with this activity as the listener,
     * which leads on to setPhotoData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageSelectUtils.dealStartActivityResult(this, requestCode, resultCode,
                data, null, this);
    }
}
