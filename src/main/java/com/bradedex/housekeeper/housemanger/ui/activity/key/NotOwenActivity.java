/*
 * Collects a form for someone other than the owner to claim a key, with two photo slots that each
 * open an image picker. A tap on either image records which slot ("left" or "right") is being
 * filled, then shows the picker window. The picker result comes back through onActivityResult to
 * ImageSelectUtils. That utility reports the chosen path to setPhotoData, which stores it in
 * leftUrl or rightUrl and loads it into the matching ImageView. The submit button opens
 * BorrowKeyResultActivity.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.key;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.UpLoadFileBean;
import com.bradedex.housekeeper.housemanger.present.key.NotOwenPresent;
import com.bradedex.housekeeper.housemanger.view.key.INotOwenView;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.utils.ImageSelectUtils;
import www.jinke.com.library.widget.window.SelectImageWindow;

/**
 * 其他人申领钥匙
 */
public class NotOwenActivity extends BaseActivity<INotOwenView, NotOwenPresent> implements
        ImageSelectListener, INotOwenView, View.OnClickListener, SelectImageWindow.OnCheckingListener {
    private static final int SELF_DEAL = 4;
    EditText ed_recipients_name;//领取人姓名
    EditText ed_key_room;//领取房间号
    EditText ed_key_phone;
    EditText ed_ke_verification;//验证码
    TextView tx_verification_code;//获取验证码
    EditText ed_key_relationship;//关系
    EditText ed_key_reason;//原因
    ImageView img_key_left;//左边图片
    ImageView img_key_right;//右边图片
    SelectImageWindow selectImageWindow;//获取照片弹框
    /**
     * Slot marker written in onClick and read in setPhotoData; any value other than "left",
     * including this initial empty string, sends the photo to the right slot.
     */
    private String imageLocation = "";
    /**
     * Paths gathered by initUpLoad for the multipart upload; the list is refilled on each call.
     */
    private List<String> fileList = new ArrayList<>();
    /**
     * Passed to ImageSelectUtils when handling activity results.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    /**
     * Local paths of the chosen photos; an empty string means that slot has no photo, and
     * initUpLoad skips it.
     */
    private String leftUrl = "";
    private String rightUrl = "";
    TextView tx_key_manage_submit;//提交按钮

    @Override
    public NotOwenPresent initPresenter() {
        return new NotOwenPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_not_owen;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.community_key_manager_borrow));
        showBackwardViewIco(R.mipmap.back_image);
        selectImageWindow = new SelectImageWindow(this);
        selectImageWindow.setOnCheckingListener(this);
        ed_recipients_name = (EditText) findViewById(R.id.ed_recipients_name);
        ed_key_room = (EditText) findViewById(R.id.ed_key_room);
        ed_key_phone = (EditText) findViewById(R.id.ed_key_phone);
        ed_ke_verification = (EditText) findViewById(R.id.ed_ke_verification);
        tx_verification_code = (TextView) findViewById(R.id.tx_verification_code);
        ed_key_relationship = (EditText) findViewById(R.id.ed_key_relationship);
        ed_key_reason = (EditText) findViewById(R.id.ed_key_reason);
        img_key_left = (ImageView) findViewById(R.id.img_key_left);
        img_key_right = (ImageView) findViewById(R.id.img_key_right);
        tx_key_manage_submit = (TextView) findViewById(R.id.tx_key_manage_submit);
        tx_verification_code.setOnClickListener(this);
        tx_key_manage_submit.setOnClickListener(this);
        img_key_left.setOnClickListener(this);
        img_key_right.setOnClickListener(this);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_key_right) {
            selectImageWindow.showWindow(view);
            // The marker is set while the window is open and before any photo comes back, so
            // setPhotoData sees the slot that was tapped.
            imageLocation = "right";
        } else if (view.getId() == R.id.img_key_left) {
            selectImageWindow.showWindow(view);
            imageLocation = "left";
        } else if (view.getId() == R.id.tx_verification_code) {
            //获取验证码

        } else if (view.getId() == R.id.tx_key_manage_submit) {
            //提交按钮
            startActivity(new Intent(NotOwenActivity.this,BorrowKeyResultActivity.class));
        }
    }

    /**
     * Builds a multipart request from the two photo paths and passes it to presenter.getUpImage.
     * Each non-empty path whose file exists becomes one file part and is counted in INTSE. That
     * count is sent as "fileSize". Example: a left photo that exists and no right photo gives one
     * file part and fileSize "1".
     */
    private void initUpLoad() {
        fileList.clear();
        if (!StringUtils.isEmpty(leftUrl)) {
            fileList.add(leftUrl);
        }
        if (!StringUtils.isEmpty(rightUrl)) {
            fileList.add(rightUrl);
        }
        RequestParams requestParams = new RequestParams();
        int INTSE = 0;
        for (int i = 0; i < fileList.size(); i++) {
            if (!StringUtils.isEmpty(fileList.get(i))) {
                File file = new File(fileList.get(i));
                // A path whose file is gone from disk is skipped and not counted, so fileSize
                // always matches the number of file parts added.
                if (file.exists()) {
                    requestParams.addBodyParameter("file" + i, file);
                    INTSE++;
                }
            }
        }
        requestParams.addBodyParameter("fileSize", String.valueOf(INTSE));
        presenter.getUpImage(requestParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are handed to the library together with pictureList, and it
        // calls back into this activity through ImageSelectListener.
        ImageSelectUtils.dealStartActivityResult(NotOwenActivity.this, requestCode, resultCode,
                data, pictureList, NotOwenActivity.this);
    }

    //相机照片
    @Override
    public void selectType(String type) {
        // Whatever type the window reports, the camera is opened.
        ImageSelectUtils.initCamera(this);
    }

    @Override
    public void setPicRefurbishData(ArrayList<String> imageList) {
        // Only the first path is logged; get(0) throws if the list is empty.
        LogUtils.i("image" + imageList.get(0));
    }

    @Override
    public void setPhotoData(String image) {
        // The marker picks the field to fill; a photo taken before either slot was tapped lands in
        // rightUrl.
        if (imageLocation.equals("left")) {
            leftUrl = image;
        } else {
            rightUrl = image;
        }

        // Glide shows the library's icon_simal drawable if the image cannot load, and uses the
        // same marker test to pick the target view.
        Glide.with(this).load(image).apply(com.bumptech.glide.request.RequestOptions.errorOf(www.jinke.com.library.R.drawable.icon_simal))
                .into(imageLocation.equals("left") ? img_key_left : img_key_right);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onUpFileBean(UpLoadFileBean fileBean) {
    }
}
