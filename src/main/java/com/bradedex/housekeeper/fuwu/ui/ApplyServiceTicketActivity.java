/*
 * Lets the user request a number of service tickets for their current organization. initView fills
 * the project and applicant labels from the stored UserInfo, fetches how many tickets can still be
 * requested, caches that count in ticketNum and shows it in the quantity field's hint. A
 * TextWatcher on the quantity field compares each entry against ticketNum and switches the submit
 * button between an enabled red style and a disabled grey style. Tapping the button sends the
 * organization, user and typed quantity through applyCode and closes the screen on a 200 reply,
 * while the forward action opens the record list.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.fuwu.net.ApiService;
import com.bradedex.housekeeper.fuwu.net.RetrofitManager;
import com.bradedex.housekeeper.fuwu.utils.NoDoubleClickUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import www.jinke.com.library.db.UserInfo;

/**
 * 申请服务票
 */
public class ApplyServiceTicketActivity extends BaseActivity {


    @BindView(R.id.tv_project_name)
    AppCompatTextView tvProjectName;
    @BindView(R.id.tv_apply_user_name)
    AppCompatTextView tvApplyUserName;
    @BindView(R.id.et_num)
    AppCompatEditText etNum;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_btn)
    AppCompatTextView tvBtn;


    private ApiService apiService;
    private UserInfo userInfo;
    /**
     * Remaining quantity from getApplicationNumber. It stays 0 until that reply arrives, so before
     * then every positive entry leaves the submit button disabled.
     */
    private int ticketNum;
    /**
     * Display name chosen in initView; the same value is shown on screen and sent with applyCode.
     */
    private String userName;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_service_ticket;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        // Opens the record list without finishing this screen, so going back from the list returns
        // here.
        startActivity(new Intent(this, ApplyServiceTicketRecordActivity.class));
    }

    @Override
    protected void initView() {
        setTitle("申请服务票");
        showBackwardView(true);
        showForwardView("申请记录", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        // userInfo must be read first, because the count request, the labels and the later
        // applyCode call all read from it.
        userInfo = CommonlyUtils.getUserInfo(this);
        apiService = RetrofitManager.getInstance().get()
                .create(ApiService.class);
        apiService.getApplicationNumber(userInfo.getLeftOrgId()).observe(this, response -> {
            if (response != null) {
                if (response.data != null) {
                    if (response.code == 200) {
                        // Only a 200 code with non-null data updates the limit. Other replies only
                        // toast msg and leave ticketNum as it was, and a null response is ignored
                        // without feedback.
                        ticketNum = (int) response.data;
                        etNum.setHint("请填写数量，还剩" + ticketNum + "可申请");
                    } else {
                        ToastUtils.showShort(response.msg);
                    }
                } else {
                    ToastUtils.showShort(response.msg);
                }
            }
        });
        etNum.setClickable(false);
        tvProjectName.setText(userInfo.getLeftOrgName());
        // Falls back to the login user name when the display name is null or empty, so an empty
        // name gives getUserName() instead.
        if (TextUtils.isEmpty(userInfo.getName())) {
            userName = userInfo.getUserName();
        } else {
            userName = userInfo.getName();
        }
        tvApplyUserName.setText(userName);


        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's whole current text rather than the changed slice, so the check
                // always covers the full number.
                Editable text = etNum.getText();
                // Clearing the field always disables the button, whatever ticketNum is.
                if (text.length() > 0) {
                    int num;
                    try {
                        num = Integer.parseInt(text.toString());
                    } catch (NumberFormatException e) {
                        // A value outside int range can never be within ticketNum.
                        num = 0;
                    }
                    // The accepted range is 1..ticketNum inclusive. With ticketNum 5, entering 5
                    // enables the button, while 0 or 6 disables it.
                    if (num <= ticketNum && num > 0) {
                        tvBtn.setClickable(true);
                        tvBtn.setBackgroundDrawable(ContextCompat.getDrawable(ApplyServiceTicketActivity.this, R.drawable.red_bg));
                        tvBtn.setTextColor(ContextCompat.getColor(ApplyServiceTicketActivity.this, R.color.white));
                    } else {
                        tvBtn.setClickable(false);
                        tvBtn.setBackgroundDrawable(ContextCompat.getDrawable(ApplyServiceTicketActivity.this, R.drawable.bg_gray_5));
                        tvBtn.setTextColor(Color.parseColor("#B6B6B6"));
                    }
                } else {
                    tvBtn.setClickable(false);
                    tvBtn.setBackgroundDrawable(ContextCompat.getDrawable(ApplyServiceTicketActivity.this, R.drawable.bg_gray_5));
                    tvBtn.setTextColor(Color.parseColor("#B6B6B6"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        if (!NoDoubleClickUtils.isDoubleClick(1000L)) {
            LogUtils.e("SingleClickSingleClickSingleClickSingleClickSingleClickSingleClick");
            // Only the presence of text is checked here; the range limit acts only through tvBtn's
            // clickable state. Until the first text change the button is still clickable, so an
            // empty field reaches the toast branch below.
            if (etNum.getText() != null && etNum.getText().length() > 0) {
                apiService.applyCode(
                        userInfo.getLeftOrgId(),
                        userInfo.getLeftOrgName(),
                        userInfo.getUserId(),
                        userName,
                        etNum.getText().toString())
                        .observe(ApplyServiceTicketActivity.this, response -> {
                            if (response != null) {
                                // The screen closes only on code 200, but msg is toasted in every
                                // case, so the server's text is the user's feedback for both
                                // success and failure.
                                if (response.code == 200) {
                                    finish();
                                }
                                ToastUtils.showShort(response.msg);
                            }
                        });
            }else{
                ToastUtils.showShort("请填写申请数量");
            }
        }
    }
}
