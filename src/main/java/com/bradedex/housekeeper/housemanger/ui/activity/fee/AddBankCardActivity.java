/*
 * Lets the current user bind a bank card, filling as much of the form from the server as it can.
 * On start it fetches the user's name, phone and ID number into the form. Tapping the card image
 * opens a one-image picker; the chosen file is uploaded, and the returned URL is sent for
 * recognition, which writes the card number. Once a name is present and the card number reaches 15
 * characters, a text watcher looks up the bank name and card type. The add button checks that the
 * four inputs are non-empty and posts them; every request except the upload is signed over the
 * same sorted map it sends.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.BankBean;
import com.bradedex.housekeeper.housemanger.bean.BankInfoBean;
import com.bradedex.housekeeper.housemanger.bean.EmptyBean;
import com.bradedex.housekeeper.housemanger.bean.FileBean;
import com.bradedex.housekeeper.housemanger.bean.UserInfoBean;
import com.bradedex.housekeeper.housemanger.util.DialogUtils;
import com.bradedex.housekeeper.housemanger.util.GlideEngine;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.GlobalAppCallBack;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

public class AddBankCardActivity extends BaseActivity {
    //添加银行卡
    private EditText etName,etIdCard, etBankCard, etPhone;
    /**
     * tvBankName and tvCardType are only filled from the checkBankInfo response and are not part
     * of the save request.
     */
    private TextView tvBankName, tvAdd,tvCardType;
    private ImageView imgBankCard;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        etName = findViewById(R.id.et_name);
        etIdCard = findViewById(R.id.rt_id_card);
        tvCardType = findViewById(R.id.tv_card_type);
        etBankCard = findViewById(R.id.et_bank_card);
        imgBankCard = findViewById(R.id.img_bank_card);
        etPhone = findViewById(R.id.et_phone);
        tvBankName = findViewById(R.id.tv_bank_name);
        tvAdd = findViewById(R.id.tv_add);
        setTitle("添加银行卡");

        imgBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is set to single selection with a minimum of one and
                // isReturnEmpty(false), and crop and compression are both enabled, so the result
                // handler reads one item and has to pick which of its paths to upload.
                PictureSelector.create(AddBankCardActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isPageStrategy(true, 60, true)//是否开启分页 每页条数
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isWithVideoImage(true)//图片和视频是否可以同选,只在ofAll模式下有效
                        .selectionMode(PictureConfig.SINGLE)
                        .isUseCustomCamera(false)
                        .isOriginalImageControl(false)
                        .isWeChatStyle(true)
                        .isAndroidQTransform(false) // 是否需要处理Android Q 拷贝至应用沙盒的操作
                        .isMultipleSkipCrop(false)
                        .isMultipleRecyclerAnimation(false)
                        .maxSelectNum(1)
                        .maxVideoSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4).isReturnEmpty(false) // 当未选择数据时，点击按钮是否可以返回
                        .isNotPreviewDownload(true)
                        .isSingleDirectReturn(true)
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(true) // 是否可播放音频
                        .isCamera(true)// 是否显示摄像头入口
                        .isZoomAnim(true) // 图片列表点击 缩放效果
                        .sizeMultiplier(0.5f)
                        .isEnableCrop(true) // 是否裁剪
                        .isCompress(true)// 是否压缩
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)
                        .synOrAsy(true) //同步true或异步false 压缩
                        .queryMaxFileSize(300)// 只查多少M以内的图片、视频、音频  单位M
                        .recordVideoSecond(30)
                        .isDragFrame(false) // 是否可拖动裁剪框(固定)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {

                                // Only the first entry is read, since the picker is limited to one
                                // selection.
                                LocalMedia media = result.get(0);
                                String path = "";
                                // Path preference is compressed file, then cropped file, then the
                                // media path when non-empty, and finally the real path, so the
                                // smallest processed file available is uploaded.
                                if (media.isCompressed()) {
                                    path = media.getCompressPath();
                                } else if (media.isCut()) {
                                    path = media.getCutPath();
                                } else if (!TextUtils.isEmpty(media.getPath())) {
                                    path = media.getPath();
                                } else {
                                    path = media.getRealPath();
                                }
                                // The upload call takes a list of files, so the single picked
                                // image is wrapped in one.
                                ArrayList<File> files = new ArrayList<>();
                                files.add(new File(path));
                                updateImg(files);
                            }

                            @Override
                            public void onCancel() {
                                // 取消
                            }
                        });
            }

        });

        // The response arrives asynchronously, after the watchers below are attached, so setting
        // the prefetched name also fires the watcher; it does nothing while the card field holds
        // fewer than 15 characters.
        getUserInfo();

        // One watcher serves both fields, so editing either the card number or the name can
        // trigger a new bank lookup.
        etBankCard.addTextChangedListener(textWatcher);
        etName.addTextChangedListener(textWatcher);

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveUserBankInfo();
            }
        });

    }

    /**
     * Shared watcher that starts the bank lookup; only onTextChanged does any work.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change once the trimmed card text has at least 15 characters and the
            // name is non-empty. For example, typing the 15th digit sends one lookup and each
            // further digit sends another. A card number written by getBankInfo triggers it too.
            if (!TextUtils.isEmpty(etBankCard.getText().toString()) && etBankCard.getText().toString().trim().length() >= 15 && !TextUtils.isEmpty(etName.getText().toString())) {
                checkBankInfo();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Asks the server which bank and card type the entered account belongs to and shows them in
     * the two labels. No loading dialog is shown, and errors are ignored so typing is not
     * interrupted.
     */
    private void checkBankInfo() {
        // A TreeMap keeps keys in alphabetical order; the same map is passed to getAppSign and to
        // params, so the signature covers exactly the values sent.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("userId", userInfo.getUserId());
        params.put("payeeName", etName.getText().toString().trim());
        params.put("payeeAcc", etBankCard.getText().toString().trim());

        OkGo.<BankInfoBean>post(UrlConfig.getBuilding() + "userInfoController/checkBankInfo")
                .headers("signature", UiUtils.getAppSign(params))
                .params(params)
                .execute(new GlobalAppCallBack<BankInfoBean>(mContext, BankInfoBean.class, false) {
                    @Override
                    public void onSuccess(BankInfoBean bean) {
                        tvBankName.setText(bean.getPayeeBankName());
                        tvCardType.setText(bean.getPayeeCardType());
                    }

                    @Override
                    public void onError(String code, String msg) {

                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // The dialog opened here is dismissed in both callbacks.
        showDialog();
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", userInfo.getUserId());
        OkGo.<UserInfoBean>post(UrlConfig.getBuilding() + "userInfoController/getJkUserInfo")
                .headers("signature", UiUtils.getAppSign(map))
                .params(map)
                .execute(new GlobalAppCallBack<UserInfoBean>(mContext, UserInfoBean.class, false) {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        // Prefilled values stay editable, and they are what saveUserBankInfo reads
                        // if the user does not change them.
                        etName.setText(userInfoBean.getName());
                        etPhone.setText(userInfoBean.getPhone());
                        etIdCard.setText(userInfoBean.getIdCard());
                        dimissDialog();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtil.toast(AddBankCardActivity.this, msg);
                        dimissDialog();
                    }
                });
    }

    /**
     * Checks name, ID number, card number and phone in that order and stops at the first empty one
     * with a toast. Only emptiness is checked here; the trimmed values are then posted with the
     * userId.
     */
    public void saveUserBankInfo() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.toast(this, "请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(etIdCard.getText().toString())) {
            ToastUtil.toast(this, "请输入您的身份证号码");
            return;
        }
        if (TextUtils.isEmpty(etBankCard.getText().toString())) {
            ToastUtil.toast(this, "请输入您的银行卡号");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtil.toast(this, "请输入您的银行预留手机号");
            return;
        }
        showDialog();
        SortedMap<String, String> params = new TreeMap<>();
        params.put("userId", userInfo.getUserId());
        params.put("payeeName", etName.getText().toString().trim());
        params.put("payeeAcc", etBankCard.getText().toString().trim());
        params.put("payeeIdCard", etIdCard.getText().toString().trim());
        params.put("payeePhone", etPhone.getText().toString().trim());

        OkGo.<EmptyBean>post(UrlConfig.getBuilding() + "userInfoController/saveUserBankInfo")
                .headers("signature", UiUtils.getAppSign(params))
                .params(params)
                .execute(new GlobalAppCallBack<EmptyBean>(mContext, EmptyBean.class, false) {
                    @Override
                    public void onSuccess(EmptyBean bean) {
                        // The toast uses this activity as its context even though finish() has
                        // already been called.
                        finish();
                        ToastUtil.toast(AddBankCardActivity.this, "添加银行卡成功");
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // On failure the server message is shown in a one-button dialog and the
                        // screen stays open, so the user can correct the form and submit again.
                        DialogUtils.getInstance().showAlertOneButtonDialogChoose(AddBankCardActivity.this,msg,"继续");
                        dimissDialog();
                    }
                });
    }

    /**
     * First step of card recognition: uploads the picked image without a signature header and with
     * caching disabled. The dialog opened here stays up on success and is dismissed by
     * getBankInfo.
     */
    private void updateImg(ArrayList<File> files) {
        showDialog();
        OkGo.<FileBean>post(UrlConfig.getBuilding() + "imageController/upload")
                .addFileParams("file", files)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new GlobalAppCallBack<FileBean>(mContext, FileBean.class, false) {
                    @Override
                    public void onSuccess(FileBean fileBean) {
                        // The upload response URL is handed straight to recognition, so the two
                        // requests run back to back under one dialog.
                        getBankInfo(fileBean.url);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtil.toast(AddBankCardActivity.this, msg);
                        dimissDialog();
                    }
                });
    }

    /**
     * Sends the uploaded image URL for recognition and writes the returned card number into the
     * card field. That change fires the watcher, so the bank lookup follows when a name is present
     * and the number has at least 15 characters.
     */
    public void getBankInfo(String url) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("imageUrl", url);

        OkGo.<BankBean>post(UrlConfig.getBuilding() + "userInfoController/getBankInfoImg")
                .headers("signature", UiUtils.getAppSign(params))
                .params(params)
                .execute(new GlobalAppCallBack<BankBean>(mContext, BankBean.class, false) {
                    @Override
                    public void onSuccess(BankBean bankBean) {
                        etBankCard.setText(bankBean.getCardNo());
                        dimissDialog();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtil.toast(AddBankCardActivity.this, msg);
                        dimissDialog();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * No presenter is used; all requests are made directly in this activity.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
