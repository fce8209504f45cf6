/*
 * Edits one staff certificate (name, number and photos) and returns it to the caller. A Cert
 * passed under the "data" extra pre-fills the fields and seeds mImages from its comma-separated
 * image URLs. Photos picked from the nine-grid come back through onActivityResult and are uploaded
 * one at a time, each returned URL being appended to mImages. On save the form is checked and a
 * new Cert carrying the comma-joined URLs is returned with RESULT_OK under the same "data" key.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.Cert;
import com.bradedex.housekeeper.housemanger.bean.UploadImageRet;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridView;
import com.bradedex.housekeeper.housemanger.util.UiUtils;

import java.io.File;
import java.util.ArrayList;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.utils.ToastUtils;
import www.jinke.com.library.widgetlzy.lzy.imagepicker.ImagePicker;
import www.jinke.com.library.widgetlzy.lzy.imagepicker.bean.ImageItem;

/**
 * 给员工新增证件
 */
public class AddCertActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the photos in display order; it is shared by the grid, the upload chain and the save
     * step, so its order becomes the order of URLs in the result.
     */
    ArrayList<NineGridBean> mImages = new ArrayList<>();
    private NineGridView mNine;
    private EditText mName;
    private EditText mNum;
    private ImageView mImage;


    @Override
    public int getBannerColor() {
        return R.color.white;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_cert;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("添加证件");
        showBackwardViewIco(R.mipmap.back_image);
        // Null when a certificate is being added rather than edited; the form then starts empty.
        Cert cert = (Cert) getIntent().getSerializableExtra("data");
        mNine = (NineGridView) findViewById(R.id.nine);
        mName = (EditText) findViewById(R.id.name);
        mNum = (EditText) findViewById(R.id.num);
        findViewById(R.id.save).setOnClickListener(this);
        if (null != cert) {
            mName.setText(cert.getCertificateName());
            mNum.setText(cert.getCertificateNum());
            String img = cert.getCertificateImg();
            // Each comma-separated entry becomes one grid item, with the same URL in both fields;
            // for example "a.jpg,b.jpg" yields two items.
            String[] split = img.split(",");
            for (int i = 0; i < split.length; i++) {
                String url = split[i];
                NineGridBean e = new NineGridBean(url, url);
                mImages.add(e);
            }
        }
        // onActivityResult only handles request code 9, the same value passed here as the last
        // argument.
        UiUtils.initNineGridView(findViewById(R.id.rootView), (NineGridView) findViewById(R.id.nine), mImages, 6, 9);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is ignored, so only this picker's result triggers uploads.
        if (requestCode == 9) {
            ArrayList<ImageItem> list = ImagePicker.onActivityResult(resultCode, data);
            uploadImage(list);
        }
    }

    /**
     * Uploads the head of the list and, on success, removes it, appends the returned URL and
     * recurses on what is left. Uploads therefore run one after another and stop on an empty list;
     * for example, three picked images take three calls before the list is empty.
     */
    private void uploadImage(final ArrayList<ImageItem> list) {
        if (list.isEmpty()) {
            return;
        }
        UiUtils.uploadImage(mContext, new File(list.get(0).path), new UiUtils.ImageCallBack() {
            @Override
            public void onSuccess(UploadImageRet ret) {
                // Shrinking the list before recursing is what ends the chain; without it the same
                // first image would be uploaded again and again.
                list.remove(0);
                NineGridBean e = new NineGridBean(ret.getImgUrl(), ret.getImgUrl());
                mImages.add(e);
                // The grid is refreshed after each upload, so photos appear one by one as their
                // URLs arrive.
                mNine.setDataList(mImages);
                uploadImage(list);
            }
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Checks run in order: type name, then number, then at least one photo. The first check
        // that fails shows a prompt and returns without finishing, so no result is sent.
        if (v.getId() == R.id.save) {
            Cert cert = new Cert();
            String s = mName.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                ToastUtils.show(this, "请输入证件类型");
                return;
            }
            cert.setCertificateName(s);
            String s1 = mNum.getText().toString().trim();
            if (TextUtils.isEmpty(s1)) {
                ToastUtils.show(this, "请输入证件编码");
                return;
            }
            cert.setCertificateNum(s1);
            if (mImages.size() == 0) {
                ToastUtils.show(this, "请上传证书照片");
                return;
            }

            // Joins origin URLs with commas and no trailing separator; for example, images a and b
            // give "a,b", which is the format initView splits when editing.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mImages.size(); i++) {
                NineGridBean s2 = mImages.get(i);
                if (i != 0) {
                    builder.append(",");
                }
                builder.append(s2.getOriginUrl());
            }

            cert.setCertificateImg(builder.toString());
            Intent intent = new Intent();
            intent.putExtra("data", cert);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


}
