/*
 * Collects and checks an Alipay account and name, then returns them to WithdrawActivity. initView
 * compiles the two patterns, filters the name box, and prefills both boxes from the "account" and
 * "name" extras. The button handler requires both fields and sorts the account into phone or email
 * form. On success it sets RESULT_OK with "alipayName" and "alipayAccount" and finishes.
 */
package com.bradedex.housekeeper.fee.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.fee.iview.ManagerFeeView;
import com.bradedex.housekeeper.fee.presenter.ManagerFeePresenter;
import com.bradedex.housekeeper.fee.utils.EmojiInputFilter;
import com.bradedex.housekeeper.fee.utils.ShowToast;
import com.bradedex.housekeeper.fee.utils.ZAInputFilter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WithdrawDetailActivity extends BaseActivity<ManagerFeeView, ManagerFeePresenter> {

    @BindView(R.id.et_account)
    AppCompatEditText etAccount;
    @BindView(R.id.et_name)
    AppCompatEditText etName;

    /**
     * Both patterns are compiled in initView, so onViewClicked depends on initView having run
     * first.
     */
    private Pattern phonePattern; // 手机号
    private Pattern emailPattern; // 邮箱

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    public ManagerFeePresenter initPresenter() {
        return new ManagerFeePresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("支付宝账号");
        showBackwardView(true);

        // Accepts exactly 11 digits starting with 1: "12345678901" matches, and "22345678901" does
        // not.
        phonePattern = Pattern.compile("^[1][0-9][0-9]{9}$");
        emailPattern = Pattern.compile("[\\w.-]+@[\\w-]+\\.[a-zA-Z]+(\\.[a-zA-Z]+)?");

        // Name input passes through EmojiInputFilter and then ZAInputFilter.
        etName.setFilters(new InputFilter[]{new EmojiInputFilter(), new ZAInputFilter()});

        if (getIntent() == null)
            return;
        String account = getIntent().getStringExtra("account");
        String alipayName = getIntent().getStringExtra("name");

        etAccount.setText(account);
        etName.setText(alipayName);
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        String account = etAccount.getText().toString();
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ShowToast.showToast(this, "请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ShowToast.showToast(this, "请输入支付宝姓名");
            return;
        }
        Matcher phoneMatcher = phonePattern.matcher(account);
        Matcher emailMatcher = emailPattern.matcher(account);
        // Any account without "@" is treated as a phone number, so a length other than 11, such as
        // "12345", is rejected at once.
        if (!account.contains("@") && account.length() != 11) {
            ShowToast.showToast(this, "请输入正确的支付宝账号");
            return;
        }
        // An 11-character account must also fit the phone pattern, so "1234567890a" fails here.
        if (!account.contains("@") && account.length() == 11 && !phoneMatcher.matches()) {
            ShowToast.showToast(this, "请输入正确的支付宝账号");
            return;
        }
        // Any account containing "@" must match the email pattern in full.
        if (account.contains("@") && !emailMatcher.matches()) {
            ShowToast.showToast(this, "请输入正确的支付宝账号");
            return;
        }
        // These extra keys are the ones WithdrawActivity.onActivityResult reads.
        Intent intent = new Intent();
        intent.putExtra("alipayName", name);
        intent.putExtra("alipayAccount", account);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        // Finishing without setResult gives the caller no data, and WithdrawActivity then keeps
        // its earlier account.
        finish();
    }
}
