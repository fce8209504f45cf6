/*
 * Reading-meter screen: it shows a meter task passed in the launching Intent, lets the user type
 * the current reading and take one dial photo, and submits both through the presenter. When the
 * keyboard closes with a changed reading and the device is online, the reading is first sent to
 * the presenter for an abnormality check. That check's answer sets mIsAbnormal and may reveal the
 * explanation section. Photos come from TakePhotoActivity, are compressed with Luban and uploaded,
 * and the returned URLs (or local paths when offline) collect in mPhotoPath, which onClickView
 * joins into the photoUrl field. Presenter callbacks close the loading dialogs that checkNumber
 * and onClickView open.
 */
package com.bradedex.housekeeper.energy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.energy.bean.MeterReadingWrongBean;
import com.bradedex.housekeeper.energy.bean.MeterTaskBean;
import com.bradedex.housekeeper.energy.constract.EnergyReadMeterContract;
import com.bradedex.housekeeper.energy.http.ServiceGenerator;
import com.bradedex.housekeeper.energy.presenter.EnergyMeterPresenter;
import com.bradedex.housekeeper.housefitment.utils.DialogUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.patrol.adapter.CheckMediaAdapter;
import com.bradedex.housekeeper.patrol.viewholder.ImageShowViewHolder;
import com.bradedex.housekeeper.sbxj.bean.UploadFileBean;
import com.bradedex.housekeeper.sbxj.http.OkGoClient;
import com.bradedex.housekeeper.sbxj.utils.KeyboardStateObserver;
import com.bradedex.housekeeper.sbxj.view.PreviewImageActivity;
import com.bradedex.housekeeper.sbxj.view.TakePhotoActivity;
import com.bradedex.housekeeper.sbxj.weight.OptionItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import www.bradedex.com.library.utils.NetWorksUtils;

/**
 * 抄表
 */
public class EnergyReadMeterActivity extends BaseActivity<EnergyReadMeterContract.View, EnergyMeterPresenter> implements ImageShowViewHolder.IOnItemClickListener, EnergyReadMeterContract.View {

    @BindView(R.id.oiv_meter_code)
    OptionItemView oivMeterCode;//表编号

    @BindView(R.id.oiv_last_time)
    OptionItemView oivLastTime;//上次抄表时间

    @BindView(R.id.oiv_last_num)
    OptionItemView oivLastNum;//上期读数

    @BindView(R.id.oiv_last_people)
    OptionItemView oivLastPeople;//上期抄表人

    @BindView(R.id.oiv_this_end_time)
    OptionItemView oivThisEndTime;//本期截止时间

    @BindView(R.id.ll_exception)
    LinearLayout llException;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.et_exception)
    EditText etException;

    @BindView(R.id.et_this_num)
    EditText etThisNum;

    @BindView(R.id.rv_meter_photo)
    RecyclerView rvMeterPhoto;
    /**
     * Once the adapter holds this many images, onActivityResult switches it into its overload
     * mode.
     */
    private static final int MAX_PHOTO_NUM = 1;
    /**
     * Read from the "meter_type" extra in initView; it picks the code label and is passed on to
     * uploadMeterInfo.
     */
    private int mMeterType = 1;//电表1、水表2

    /**
     * Task from the "meter_info" extra; checkNumber and onClickView read its id and last reading
     * directly, while initView only fills the labels when it is not null.
     */
    private MeterTaskBean mMeterInfo;
    /**
     * From the "task_state" extra, defaulting to 1; only forwarded to uploadMeterInfo.
     */
    private int mTaskState = 1;

    private CheckMediaAdapter mPhotoAdapter;

    /**
     * Photo references sent as photoUrl: server URLs after a successful upload, or local file
     * paths for photos taken offline.
     */
    private List<String> mPhotoPath;
    /**
     * Starts at 0; set to 1 when the screen opens offline, otherwise overwritten by the result of
     * the abnormality check.
     */
    private int mIsAbnormal;//1异常、0正常

    /**
     * Last reading sent for checking; the keyboard-hide handler compares it with the field text so
     * an unchanged value is not checked twice.
     */
    private String mThisNum = "";

    @Override
    public EnergyMeterPresenter initPresenter() {
        return new EnergyMeterPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("抄表");
        showBackwardViewIco(R.drawable.back_image);
        // Both ints default to 1 when the extra is absent.
        mMeterType = getIntent().getIntExtra("meter_type",1);
        mTaskState = getIntent().getIntExtra("task_state",1);
        mMeterInfo = (MeterTaskBean) getIntent().getSerializableExtra("meter_info");
        if (mMeterType == 1) {
            oivMeterCode.setStartText("电表编号");
        }else if (mMeterType == 2) {
            oivMeterCode.setStartText("水表编号");
        }
        mPhotoPath = new ArrayList<>();
        // Offline the abnormality check cannot run, so the reading is marked abnormal up front and
        // the explanation section shown, which makes an explanation mandatory in onClickView.
        if (!NetWorksUtils.isConnected(this)) {
            mIsAbnormal = 1;
            llException.setVisibility(View.VISIBLE);
        }else{
            llException.setVisibility(View.GONE);
        }
        if (mMeterInfo != null) {
            oivMeterCode.setEndText(mMeterInfo.getDeviceCode());
            oivLastNum.setEndText(mMeterInfo.getLastDeviceNumber());
            oivLastPeople.setEndText(mMeterInfo.getDevicePeople());
            // For source 2 only the part before the first space is shown, e.g. "d t" shows as "d";
            // if the time is null the catch passes the raw null value on.
            if (mMeterInfo.getSource() == 2) {
                String date = "";
                try {
                    String s = mMeterInfo.getLastDeviceTime();
                    String[] split = s.split(" ");
                    if (split.length > 0) {
                        date = split[0];
                    }else {
                        date = mMeterInfo.getLastDeviceTime();
                    }
                } catch (Exception e) {
                    date = mMeterInfo.getLastDeviceTime();
                    e.printStackTrace();
                }
                oivLastTime.setEndText(date);
            }else {
                oivLastTime.setEndText(mMeterInfo.getLastDeviceTime());
            }
            oivThisEndTime.setEndText(mMeterInfo.getRuleEndDate());
        }
        initAdapter();
        initListener();
    }

    /**
     * RecyclerView初始化
     */
    private void initAdapter() {
        // The activity is the adapter's item listener and receives onItemClick, onAddImage and
        // onDelete.
        mPhotoAdapter = new CheckMediaAdapter(this, this);
        // Three photo thumbnails per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvMeterPhoto.setLayoutManager(layoutManager);
        rvMeterPhoto.setAdapter(mPhotoAdapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_energy_read_meter;
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }

    private void initListener() {
        new KeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                // The confirm button is hidden while the keyboard is up and restored after it
                // closes.
                tvConfirm.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHide() {
                // The button reappears and the reading is compared 100 ms after the keyboard
                // reports hidden.
                tvConfirm.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvConfirm.setVisibility(View.VISIBLE);
                        //当键盘关闭时  如果本次读数有变化
                        if (!mThisNum.equals(etThisNum.getText().toString())) {
                            //检查该电表是否异常
                            if (NetWorksUtils.isConnected(EnergyReadMeterActivity.this)) {
                                // mThisNum is updated before checkNumber so the request sends this
                                // reading and a repeated hide with the same text does nothing;
                                // offline nothing is stored, so a later hide while connected still
                                // checks it.
                                mThisNum = etThisNum.getText().toString();
                                checkNumber();
                            }
                        }
                    }
                },100);

            }
        });

        etThisNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each setText below re-enters this watcher with the corrected text, so the rules
                // apply until the text passes them all.
                if (s == null) {
                    return;
                }
                if (s.toString().contains(".")) {
                    // More than two digits after the point are cut off: "12.345" has three digits
                    // after index 2, so it becomes "12.34" with the cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etThisNum.setText(s);
                        etThisNum.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etThisNum.setText(s);
                    etThisNum.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is cut back to "0", while
                // "0.5" passes.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etThisNum.setText(s.subSequence(0, 1));
                        etThisNum.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // Without a point the integer part is capped at six digits: "1234567" becomes
                // "123456".
                if (!temp.contains(".")){
                    if (temp.length() > 6){
                        String ss = temp.substring(0,6);
                        etThisNum.setText(ss);
                        etThisNum.setSelection(6);
                    }
                }
                if (temp.contains(".")) {
                    int index = temp.indexOf(".");
                    // When the point sits after position 6, the integer part is cut to its first
                    // six digits and the fraction kept: "1234567.8" becomes "123456.8".
                    if (index > 6){
                        String[] split = temp.split("\\.");
                        String firstNum = split[0].substring(0, 6);
                        StringBuilder builder = new StringBuilder(firstNum);
                        builder.append(".");
                        if (split.length > 1) {
                            builder.append(split[1]);
                        }
                        etThisNum.setText(builder.toString());
                    }
                }



            }
        });
    }

    private void checkNumber() {
        // Keys are added to a copy, leaving the map returned by getUserInfoMap unchanged.
        Map<String, Object> userInfoMap = new HashMap<>(ServiceGenerator.getUserInfoMap());
        userInfoMap.put("mid", mMeterInfo.getId());
        userInfoMap.put("newDeviceNumber", mThisNum);
        UIUtils.showLoadingProgressDialog(this, "检查读数中...");
        // The answer arrives in getMeterNumExceptionNext or getMeterNumExceptionError, and both
        // close this dialog.
        presenter.getMeterNumIsException(userInfoMap);
    }

    @OnClick(R.id.tv_confirm)
    public void onClickView(View view) {
        // Checks run in order and the first failure shows a toast and returns: reading present,
        // reading not below the last one, explanation present when its section is visible, and a
        // photo recorded.
        if (view.getId() == R.id.tv_confirm) {
            Map<String, Object> userInfoMap = new HashMap<>(ServiceGenerator.getUserInfoMap());
            userInfoMap.put("id", mMeterInfo.getId());
            String s = etThisNum.getText().toString();
            if (TextUtils.isEmpty(s)) {
                ToastUtil.toast(this, "请输入本次读数");
                return;
            }
            //上次抄表读数不为空时，本次读数不能小于上次抄表读数
            if (!TextUtils.isEmpty(mMeterInfo.getLastDeviceNumber())) {
                // Compared as floats, e.g. a last reading of "120.5" rejects a new "120".
                float newNum = Float.parseFloat(s);
                float oldNum = Float.parseFloat(mMeterInfo.getLastDeviceNumber());
                if (newNum < oldNum) {
                    ToastUtil.toast(this, "当前读数不能小于上次抄表读数");
                    return;
                }
            }

            userInfoMap.put("nowDeviceNumber", s);
            // Sent as stored: 1 when opened offline, otherwise the last check result, or 0 if no
            // check has run.
            userInfoMap.put("isAbnormal", mIsAbnormal);
            String exception = etException.getText().toString();
            if (TextUtils.isEmpty(exception) && llException.getVisibility() == View.VISIBLE) {
                ToastUtil.toast(this, "请输入电表读数异常说明");
                return;
            }
            if (!TextUtils.isEmpty(exception)) {
                userInfoMap.put("abnormalExplainSys", exception);
            }

            // getPhotoUrl stays empty until an upload finishes or an offline path is stored, so a
            // photo still uploading does not count.
            if (TextUtils.isEmpty(getPhotoUrl())) {
                ToastUtil.toast(this, "表盘照片还未拍照");
                return;
            }
            userInfoMap.put("photoUrl", getPhotoUrl());
            UIUtils.showLoadingDialog(this, "数据提交中...");
            // uploadMeterInfoSuccess or uploadMeterInfoError closes this dialog.
            presenter.uploadMeterInfo(userInfoMap,mTaskState,mMeterType);
        }
    }

    /**
     * Joins mPhotoPath with commas and no trailing one, e.g. [a, b] gives "a,b"; an empty list
     * gives an empty string.
     */
    private String getPhotoUrl() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mPhotoPath.size(); i++) {
            builder.append(mPhotoPath.get(i));
            if (i != mPhotoPath.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1607 is the request code used in onAddImage; the photo path comes back in the "path"
        // extra.
        if (resultCode == RESULT_OK && requestCode == 1607) {
            String path = data.getStringExtra("path");
            mPhotoAdapter.addImage(path);
            // With MAX_PHOTO_NUM 1 the first photo puts the adapter in overload mode and
            // re-attaches it to the RecyclerView.
            if (mPhotoAdapter.getData().size() == MAX_PHOTO_NUM) {
                mPhotoAdapter.setOverload(true);
                rvMeterPhoto.setAdapter(mPhotoAdapter);
            }
            // The adapter already shows the local image; the upload only decides what goes into
            // mPhotoPath.
            startUploadFile(path);
        }
    }

    /**
     * 上传文件，无网络时保存本地路径
     */
    private void startUploadFile(String filePath) {
        File file = new File(filePath);
        if (NetWorksUtils.isConnected(EnergyReadMeterActivity.this)) {
            UIUtils.showLoadingProgressDialog(this, "文件上传中..", false);
            compressImage(file);
        } else {
            // Offline, the local path is stored directly and later sent as photoUrl.
            if (mPhotoPath != null) {
                mPhotoPath.add(filePath);
            }
        }
    }

    private void compressImage(File file) {
        // Compression runs asynchronously; onSuccess hands the compressed file to uploadFile, and
        // onError closes the progress dialog opened in startUploadFile.
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.cancelProgressDialog();
                        onShowToast(R.string.get_phoyo_failure);
                    }
                }).launch();
    }

    /**
     * 上传文件
     */
    private void uploadFile(File file) {
        OkGoClient.Instance().uploadFile(file, new OkGoClient.IOnUploadFileListener() {
            @Override
            public void onSuccess(UploadFileBean.DataBean dataBean) {
                String picPath = dataBean.getImageUrl();
                // Commas are stripped because getPhotoUrl uses them as separators between entries.
                picPath = picPath.replaceAll(",", "");
                if (mPhotoPath != null) {
                    mPhotoPath.add(picPath);
                }
                UIUtils.cancelProgressDialog();
            }

            @Override
            public void onError(String errorMsg) {
                // On failure nothing is added to mPhotoPath, so the shown photo is removed and the
                // user is told.
                UIUtils.cancelProgressDialog();
                int last = mPhotoAdapter.getData().size() - 1;
                if (last >= 0) {
                    mPhotoAdapter.removeImage(last);
                }
                ToastUtil.toast(EnergyReadMeterActivity.this, errorMsg);
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", index);
        // The preview receives the adapter's image list and the tapped index.
        bundle.putStringArrayList("IMAGE_LIST", mPhotoAdapter.getData());
        Intent intent = new Intent(EnergyReadMeterActivity.this, PreviewImageActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onAddImage(RecyclerView.Adapter adapter) {
        Intent takePhotoIntent = new Intent(this, TakePhotoActivity.class);
        takePhotoIntent.putExtra("mode", 260);
        ArrayList<String> imageList = mPhotoAdapter.getData();
        // The take-photo screen is not opened when the adapter already holds 9 images.
        if (imageList != null && imageList.size() == 9) {
            return;
        }
        startActivityForResult(takePhotoIntent, 1607);
    }

    @Override
    public void onDelete(RecyclerView.Adapter adapter, int index) {
        mPhotoAdapter.removeImage(index);
        if (index >= 0 && index < mPhotoPath.size()) {
            mPhotoPath.remove(index);
        }
    }

    @Override
    public void getMeterNumExceptionNext(MeterReadingWrongBean bean) {
        UIUtils.cancelProgressDialog();
        // An abnormal result asks the user to confirm the reading; a normal one hides the
        // explanation section.
        mIsAbnormal = bean.getIsAbnormal();
        if (mIsAbnormal == 1) {
            showPromptDialog(bean.getAbnormalExplainSys());
        }else{
            llException.setVisibility(View.GONE);
        }
    }



    /**
     * Shows the check's explanation in a dialog that cannot be dismissed by tapping outside or
     * pressing back, so one of its two buttons must be chosen.
     */
    private void showPromptDialog(String content) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_prompt_patrol, null, true);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        TextView tvCancel = dialogView.findViewById(R.id.cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_sure);
        tvContent.setText(content);
        tvConfirm.setText("确认");
        tvCancel.setText("取消");
        DialogUtil.customViews(this, dialogView, 0.8);
        DialogUtil.setCancelOutside(false);
        DialogUtil.setCancelable(false);

        // Confirm keeps the reading and shows the explanation section, which then becomes required
        // on submit.
        tvConfirm.setOnClickListener(v -> {
            DialogUtil.dismissDialog();
            llException.setVisibility(View.VISIBLE);
        });

        // Cancel clears the reading and mThisNum, so the next typed value is checked again.
        tvCancel.setOnClickListener(v -> {
            DialogUtil.dismissDialog();
            llException.setVisibility(View.GONE);
            etThisNum.setText("");
            mThisNum = "";
        });
    }


    @Override
    public void getMeterNumExceptionError(String msg) {
        // A failed check clears the typed reading and mThisNum, so the next typed value is checked.
        etThisNum.setText("");
        mThisNum = "";
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this,msg);
    }

    @Override
    public void uploadMeterInfoSuccess() {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this,"抄表成功");
        // RESULT_OK tells the launching screen the reading was submitted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void uploadMeterInfoError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this,msg);
    }
}
