/*
 * Screen for adding a vehicle to a house or editing an existing one, chosen by the isAdd extra
 * that startActivity sets. In edit mode, setData copies the car's details from a sticky EventBus
 * event into the form, keeping the car id and picture URL. Tapping the head area opens image
 * selection; setPhotoData receives the chosen file, the presenter uploads it, and the returned URL
 * becomes avatar. Submitting requires a plate, builds the request from the intent extras and the
 * form, and on success posts a refresh event and closes the screen.
 */
package com.bradedex.housekeeper.manager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.OwnerAssetsBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.constract.EditCarConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.EditCarPresenter;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.utils.ImageSelectUtils;
import www.jinke.com.library.widget.CircleImageView;

public class AddCarActivity extends BaseActivity<EditCarConstract.View, EditCarPresenter> implements EditCarConstract.View , ImageSelectListener {


    /**
     * Read once from the intent in initView; it decides the title, the hint text and whether carId
     * is sent on submit.
     */
    private boolean isAdd;
    /**
     * Picture URL sent as the picture field; set from the edited car or from a finished upload,
     * and null in add mode until a photo is uploaded.
     */
    private String avatar;
    /**
     * Text form of the car id taken from the sticky event; sent only when isAdd is false.
     */
    private String carId;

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
    TextView relation;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_park;
    }

    @Override
    public EditCarPresenter initPresenter() {
        return new EditCarPresenter(this);
    }

    /**
     * The extras set here are read back by initView and by the submit handler, which copies
     * houseCode and housesId into the request.
     */
    public static void startActivity(Activity activity, String houseCode,
                                     String projectName, String housesId, boolean isAdd) {
        Intent intent = new Intent(activity, AddCarActivity.class);
        intent.putExtra("houseCode", houseCode);
        intent.putExtra("projectName", projectName);
        intent.putExtra("housesId", housesId);
        intent.putExtra("isAdd", isAdd);
        activity.startActivity(intent);
    }


    @Override
    protected void initView() {
        // Registering makes EventBus hand any pending sticky EventBusBean to setData; onDestroy
        // undoes this.
        EventBus.getDefault().register(this);
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        setTitle(isAdd ? "新增车辆" : "编辑车辆");
        relationHint.setText(isAdd ? "房号" : "房号/车位号");
        showBackwardViewIco(R.drawable.back_image);
        relation.setText(getIntent().getStringExtra("projectName"));
    }

    /**
     * Sticky, so an event posted before this screen registered still arrives. Only events of type
     * car are used, and their object is cast to CarListBean, so any other object under that type
     * would throw ClassCastException.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(EventBusBean bean) {
        Log.i("wjx", bean.getEventType());
        if ("car".equals(bean.getEventType())) {
            OwnerAssetsBean.CarListBean item = (OwnerAssetsBean.CarListBean) bean.getObject();
            relation.setText(item.getProjectName());
            phone.setText(item.getLicensePlate());
            avatar = item.getPicture();
            // Appending an empty string turns the id into text for the string map built on submit.
            carId = item.getCarId() + "";
            Glide.with(this).load(avatar).into(headImg);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing every sticky event stops the same car data from reaching the next subscriber
        // that registers for EventBusBean.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }




    @OnClick({R.id.submit, R.id.rl_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit://提交

                // Only the plate is validated; submission goes ahead with avatar as it stands,
                // even when no picture was chosen.
                if (check()) {
                    Map<String, String> params = new HashMap<>();
                    // In edit mode the request carries carId; in add mode the key is left out
                    // entirely.
                    if (!isAdd) {
                        params.put("carId", carId);
                    }
                    params.put("housesCode", getIntent().getStringExtra("houseCode"));
                    params.put("housesId", getIntent().getStringExtra("housesId"));
                    params.put("licensePlate", phone.getText().toString().trim());
                    params.put("picture", avatar);
                    UIUtils.showLoadingProgressDialog(this, "提交中");
                    // The dialog opened just above is closed by submitNext or submitError when the
                    // reply arrives.
                    presenter.submit(HttpUtils.generateRequestBody(params));
                }
                break;
            case R.id.rl_head://头像
                // Opens image capture; the result comes back through onActivityResult and then
                // setPhotoData.
                ImageSelectUtils.initCamera(this);
                break;
        }
    }

    private boolean check() {
        // The text is trimmed, so a plate made only of spaces counts as empty; the same trimmed
        // text is what gets submitted.
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            ToastUtil.toast(this, "请输入车牌号");
            return false;
        } else {
            return true;
        }
    }



    @Override
    public void submitNext() {
        ToastUtil.toast(this, "提交成功");
        // Posts a refresh event with an empty payload for subscribers elsewhere, then closes the
        // progress dialog before the screen finishes.
        EventBusBean bean = new EventBusBean("refrsh", "");
        EventBus.getDefault().post(bean);
        UIUtils.cancelProgressDialog();
        finish();
    }

    @Override
    public void submitError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }

    @Override
    public void submitPhotoNext(PhotoBean photoBean) {
        Glide.with(this).load(photoBean.getResult()).into(headImg);
        UIUtils.cancelProgressDialog();
        // Stores the uploaded picture URL so the next submit sends it in place of the earlier
        // picture.
        avatar = photoBean.getResult();
    }

    @Override
    public void submitPhotoError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }


    @Override
    public void setPicRefurbishData(ArrayList<String> arrayList) {
        Log.i("wjx","setPicRefurbishData");
    }

    @Override
    public void setPhotoData(String filePath) {
        Log.i("wjx", filePath);
        UIUtils.showLoadingProgressDialog(this, "上传中");
        presenter.submitPhoto(filePath);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the capture result to ImageSelectUtils, which reports back to this activity as the
        // ImageSelectListener.
        ImageSelectUtils.dealStartActivityResult(this, requestCode, resultCode, data, null, this);
    }
}
