/*
 * Drives the second-round acceptance screen for a fitment audit task: it loads the task's details,
 * lets the inspector mark the check as passed or failed, and submits the result. `initView`
 * requests the data through the presenter. `getDataResultNext` then either shows the stored result
 * read-only or wires up the input listeners. A pass needs a signature bitmap, which arrives over
 * EventBus from `FitmentSignatureActivity` and is saved to disk. On submit, that file is uploaded
 * first and `submitResourceNext` then sends the result. A fail sends the typed remark directly.
 * The fields `pass`, `Signature`, `auditTaskId` and `isfinish` carry state between these
 * callbacks.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.fitment.bean.AcceptBean;
import com.bradedex.housekeeper.fitment.bean.HttpAcceptBean;
import com.bradedex.housekeeper.fitment.config.GlobalConfig;
import com.bradedex.housekeeper.fitment.constract.AcceptAginConstract;
import com.bradedex.housekeeper.fitment.persenter.AcceptPersenter;
import com.bradedex.housekeeper.fitment.util.ImageUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.EmTextWatch;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.db.UserInfo;

/**
 * Acts both as the screen and as the view side of `AcceptAginConstract`. `AcceptPersenter` calls
 * back into the `...Next` and `...Error` methods below after each request.
 */
public class AcceptAginActivity extends com.bradedex.housekeeper.base.BaseActivity<AcceptAginConstract.View, AcceptPersenter> implements AcceptAginConstract.View {

    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.roomno)
    TextView roomno;
    @BindView(R.id.owner_name)
    TextView ownerName;
    @BindView(R.id.owner_mobile)
    TextView ownerMobile;
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.pass)
    RadioButton rd_pass;
    @BindView(R.id.unpass)
    RadioButton rd_unpass;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.text_remark)
    TextView textRemark;
    @BindView(R.id.submit)
    TextView submit;

    @BindView(R.id.limit)
    TextView limit;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.img_signature)
    ImageView imgSignature;
    @BindView(R.id.rl_signature)
    RelativeLayout rlSignature;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.view)
    View view;


    /**
     * Absolute path of the saved signature JPEG, set by `getNameData`. It stays null until a
     * signature bitmap has been received, and `check` and `OnClick` refuse a passing submit while
     * it is empty.
     */
    private String Signature;
    /**
     * Outcome chosen by the user, recomputed by every `check` call from the radio group. It is
     * read later by `submitResourceNext` after the upload returns.
     */
    private boolean pass;

    /**
     * Task id taken from the int extra "id" as a decimal string. It is sent with both the data
     * request and every submit.
     */
    private String auditTaskId;
    /**
     * True when the task was opened as already finished. The screen is then display-only: signing
     * is blocked and no input listeners are attached.
     */
    private boolean isfinish;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public AcceptPersenter initPresenter() {
        return new AcceptPersenter(this);
    }

    /**
     * Single click handler that the binding class attaches to both the remark/signature text and
     * the submit button. It dispatches on view id.
     */
    @OnClick({R.id.submit, R.id.text_remark})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.text_remark:
                // A finished task must not open the signature screen, because its result is shown
                // read-only.
                if (isfinish) {
                    return;
                }
                // Opens the signature screen. The drawn signature comes back as a Bitmap event
                // handled by `getNameData`, not as an activity result.
                CommonUtil.gotoActivity(AcceptAginActivity.this, FitmentSignatureActivity.class, false);
                break;
            case R.id.submit:
                // `check` validates the form and sets `pass` as a side effect, so `pass` must not
                // be read before this call.
                if (check()) {
                    // Closes any dialog still open before opening the submit dialog. Every early
                    // return below closes it again.
                    UIUtils.cancelProgressDialog();
                    UIUtils.showLoadingProgressDialog(this, "数据提交中。。。");
                    // A pass needs the signature uploaded first. A fail needs no file and submits
                    // at once.
                    if (pass) {
                        if (TextUtils.isEmpty(Signature)) {
                            ToastUtil.toast(AcceptAginActivity.this, "签名不存在!");
                            UIUtils.cancelProgressDialog();
                            return;
                        }
                        // The path can be non-empty while the file is gone, for example if saving
                        // the bitmap did not produce it. Uploading is only attempted when the file
                        // exists.
                        if (!ImageUtil.fileIsExists(Signature)) {
                            ToastUtil.toast(AcceptAginActivity.this, "签名不存在!");
                            UIUtils.cancelProgressDialog();
                            return;
                        }
                        // Single-file upload. `submitResourceNext` reads the first returned path
                        // as the signature URL.
                        List<File> list = new ArrayList<>();
                        list.add(new File(Signature));
                        presenter.submitResource(list);

                    } else {
                        // Failing result: it carries the trimmed remark and no signature URL.
                        HttpAcceptBean httpAcceptBean = new HttpAcceptBean();
                        httpAcceptBean.setAuditTaskId(auditTaskId);
                        UserInfo user = CommonlyUtils.getUserInfo(this);
                        httpAcceptBean.setUserRealName(user.getName());
                        httpAcceptBean.setPhone(user.getMobile());
                        httpAcceptBean.setComments(etRemark.getText().toString().trim());
                        HttpAcceptBean.AcceptanceItemInfosBean acceptanceItemInfosBean = new HttpAcceptBean.AcceptanceItemInfosBean();
                        // Item key for the single acceptance check on this screen.
                        // `getDataResultNext` matches stored results against the same key.
                        acceptanceItemInfosBean.setItem("acceptance_5_item1");
                        acceptanceItemInfosBean.setQualified(pass);
                        List<HttpAcceptBean.AcceptanceItemInfosBean> listacceptance = new ArrayList<>();
                        listacceptance.add(acceptanceItemInfosBean);
                        httpAcceptBean.setAcceptanceItemInfos(listacceptance);
                        presenter.submitData(httpAcceptBean);
                    }

                }
                break;
        }
    }

    /**
     * EventBus subscriber for any posted Bitmap. POSTING mode runs it on the poster's thread, and
     * it is only live between the register in `initView` and the unregister in `onDestroy`.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getNameData(Bitmap bitmap) {
        if (bitmap != null) {
            Glide.with(AcceptAginActivity.this).load(bitmap)
                    .placeholder(R.drawable.icon_main_lib).error(R.drawable.icon_main_lib).into(imgSignature);
            // Creates the photo directory on first use so that the file write below has a parent.
            File file_ = new File(GlobalConfig.FILE_PATH_PHOTO_FITMENT_ORIGINAL);
            if (!file_.exists()) {
                file_.mkdirs();
            }
            // The file is named after the current millisecond time, so each new signature gets a
            // new file instead of overwriting the last one.
            File f = new File(file_, System.currentTimeMillis() + ".jpg");
            ImageUtil.saveBitmapFile(bitmap, f.getAbsolutePath());
            // Only the latest signature counts. Earlier files stay on disk but are no longer
            // referenced.
            Signature = f.getAbsolutePath();


        }

    }

    /**
     * Returns true only when one radio option is checked and its required input is present. Child
     * index 0 is treated as "pass" and any other index as "fail", so the layout order of the
     * buttons matters. Every child is cast to RadioButton.
     */
    private boolean check() {
        boolean sub = false;
        for (int i = 0; i < radiogroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) radiogroup.getChildAt(i);
            if (rb.isChecked()) {
                sub = true;
                // Example: with the pass button checked at index 0, `pass` becomes true. The
                // method then fails with a "please sign" toast if no signature has been saved yet.
                if (i == 0) {
                    pass = true;
                    if (TextUtils.isEmpty(Signature)){
                        ToastUtil.toast(AcceptAginActivity.this, "请签字确认");
                        return false;
                    }

                } else {
                    // For a fail result a non-blank remark is mandatory, because it is sent as the
                    // comments.
                    pass = false;
                    if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                        ToastUtil.toast(AcceptAginActivity.this, "请填写整改意见");
                        return false;
                    }

                }
                break;
            }
        }
        // Reached when no button is checked. The loop leaves `sub` false and `pass` at its
        // previous value.
        if (!sub) {
            ToastUtil.toast(AcceptAginActivity.this, "请选择有无漏水情况");
            return false;
        }
        return true;
    }


    /**
     * Attached only for editable tasks, from `getDataResultNext`. It keeps the remark counter
     * current and switches the visible inputs when the choice changes.
     */
    private void initListener() {
        etRemark.addTextChangedListener(new EmTextWatch(etRemark, this));
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String sString = s.toString();
                // Caps the remark at 500 characters. Example: pasting 520 characters cuts the text
                // to 500, shows a toast and sets the counter to "500/500". The `setText` call
                // re-enters this method with a length of 500, which passes through the else
                // branch.
                if (s.length() > 500) {
                    // Moving the cursor to the end after replacing the text keeps typing at the
                    // tail instead of at position 0.
                    etRemark.setText(sString.substring(0, 500));
                    etRemark.requestFocus();
                    etRemark.setSelection(etRemark.getText().length());
                    ToastUtil.toast(AcceptAginActivity.this, "最多输入500个字!");

                    limit.setText(500 + "/" + 500);
                } else {
                    limit.setText(sString.length() + "/" + 500);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Once any option is picked, the submit button turns red. Each choice shows only the
        // inputs it needs: the signature for a pass, the remark and counter for a fail.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                submit.setBackgroundColor(getResources().getColor(R.color.them_jk_red));
                switch (checkedId) {
                    // A pass shows the signature image and the tappable text that opens the
                    // signature screen, and hides the remark box.
                    case R.id.pass:
                        imgSignature.setVisibility(View.VISIBLE);
                        textRemark.setVisibility(View.VISIBLE);
                        textRemark.setText("");
                        limit.setVisibility(View.GONE);
                        etRemark.setVisibility(View.GONE);
                        break;

                    case R.id.unpass:
                        imgSignature.setVisibility(View.GONE);
                        textRemark.setVisibility(View.GONE);
                        limit.setVisibility(View.VISIBLE);
                        etRemark.setVisibility(View.VISIBLE);
                        break;

                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_accept_agin;
    }

    @Override
    protected void initView() {
        // Registration must happen before a signature can be posted. It is undone in `onDestroy`.
        EventBus.getDefault().register(this);
        setTitle("二次验收");
        showBackwardViewIco(R.drawable.back_image);
        if (getIntent().getExtras() != null) {
            // `Bundle.getInt` gives 0 when "id" is absent, so a missing id is sent as "0" rather
            // than null.
            auditTaskId = getIntent().getExtras().getInt("id") + "";
            isfinish = getIntent().getExtras().getBoolean("isfinish", false);
            UIUtils.cancelProgressDialog();
            UIUtils.showLoadingProgressDialog(this, "加载中。。。");
            Map<String, String> maps = new HashMap<>();
            maps.put("auditTaskId", auditTaskId);
            // Requests the second-acceptance record for this task. The answer arrives in
            // `getDataResultNext` or `getDataResultError`, which close the loading dialog.
            maps.put("auditApplyType", "second_accept");
            presenter.getData(maps);
        }

    }

    @Override
    protected void onBackward(View paramView) {
        super.onBackward(paramView);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops Bitmap events reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void submitResourceNext(List<String> paths) {
        HttpAcceptBean httpAcceptBean = new HttpAcceptBean();
        httpAcceptBean.setAuditTaskId(auditTaskId);
        httpAcceptBean.setSignatureUrl(paths.get(0));
        UserInfo user = CommonlyUtils.getUserInfo(this);
        httpAcceptBean.setUserRealName(user.getName());
        httpAcceptBean.setPhone(user.getMobile());
        // Comments are attached only for a fail. This method is reached only from the pass branch
        // of `OnClick`.
        if (!pass) {
            httpAcceptBean.setComments(etRemark.getText().toString().trim());
        }
        HttpAcceptBean.AcceptanceItemInfosBean acceptanceItemInfosBean = new HttpAcceptBean.AcceptanceItemInfosBean();
        acceptanceItemInfosBean.setItem("acceptance_5_item1");
        acceptanceItemInfosBean.setQualified(pass);
        List<HttpAcceptBean.AcceptanceItemInfosBean> listacceptance = new ArrayList<>();
        listacceptance.add(acceptanceItemInfosBean);
        httpAcceptBean.setAcceptanceItemInfos(listacceptance);
        presenter.submitData(httpAcceptBean);
    }

    @Override
    public void submitResourceError(String code, String error) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(AcceptAginActivity.this, "数据上传失败");
    }

    @Override
    public void getDataResultNext(AcceptBean acceptBean) {
        UIUtils.cancelProgressDialog();
        bottom.setVisibility(View.VISIBLE);
        projectName.setText(acceptBean.getBasicInfo().getProjectName());
        roomno.setText(acceptBean.getBasicInfo().getHouseName());
        ownerName.setText(acceptBean.getBasicInfo().getOwnerName());
        ownerMobile.setText(acceptBean.getBasicInfo().getOwnerPhone());
        classify.setText("二次验收");
        time.setText(acceptBean.getBasicInfo().getApplyTime());

        // For a finished task, disabling each child blocks changes to the choice and hiding submit
        // prevents a second submission.
        if (isfinish) {
            for (int i = 0; i < radiogroup.getChildCount(); i++) {
                radiogroup.getChildAt(i).setEnabled(false);
            }
            submit.setVisibility(View.GONE);
            // An empty or null item list leaves both options unchecked.
            if (acceptBean.getAcceptanceResult().getAcceptanceItemInfos() != null &&
                    acceptBean.getAcceptanceResult().getAcceptanceItemInfos().size() > 0) {
                for (HttpAcceptBean.AcceptanceItemInfosBean acceptanceItemInfosBean : acceptBean.getAcceptanceResult().getAcceptanceItemInfos()) {
                    // Only the "acceptance_5_item1" entry is shown. Other item keys are ignored.
                    if (acceptanceItemInfosBean.getItem().equals("acceptance_5_item1")) {
                        if (acceptanceItemInfosBean.isQualified()) {
                            rd_pass.setChecked(true);
                            imgSignature.setVisibility(View.VISIBLE);
                            textRemark.setVisibility(View.VISIBLE);
                            textRemark.setText("");
                            etRemark.setVisibility(View.GONE);
                            limit.setVisibility(View.GONE);
                            Glide.with(AcceptAginActivity.this).load(acceptBean.getAcceptanceResult().getSignatureUrl())
                                    .placeholder(R.drawable.icon_main_lib).error(R.drawable.icon_main_lib).into(imgSignature);

                        } else {
                            imgSignature.setVisibility(View.GONE);
                            textRemark.setVisibility(View.GONE);
                            etRemark.setVisibility(View.VISIBLE);
                            limit.setVisibility(View.GONE);
                            etRemark.setText(acceptBean.getAcceptanceResult().getComments());
                            // The stored remark is shown but cannot be edited. The counter stays
                            // hidden.
                            etRemark.setFocusable(false);
                            etRemark.setFocusableInTouchMode(false);
                            rd_unpass.setChecked(true);
                        }

                    }


                }
            }
        } else {
            // Listeners are attached only here, so the text limit and choice handling never run
            // for a finished task.
            initListener();
        }
    }

    @Override
    public void getDataResultError(String code, String error) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(AcceptAginActivity.this, error);
    }

    @Override
    public void submitDataResultNext(boolean flag) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(AcceptAginActivity.this, "提交成功");
        finish();
    }

    @Override
    public void submitDataResultError(String code, String error) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(AcceptAginActivity.this, error);
    }
}
