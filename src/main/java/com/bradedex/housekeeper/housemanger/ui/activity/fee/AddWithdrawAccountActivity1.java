/*
 * Adds or edits a withdrawal account backed by a bank card: holder name, ID number, card number
 * and bank phone. The intent extra "type" picks the mode: "1" is add with empty fields, and any
 * other value is edit, filled from the payee* extras. The submit button is always enabled; the
 * click handler checks fields in order and stops at the first failure with a toast. When all pass,
 * the four values and userId go to the same addPayAccount endpoint the Alipay form uses, and the
 * screen closes on success.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.PayUserBean;
import com.bradedex.housekeeper.housemanger.util.BankCardUtil;
import com.bradedex.housekeeper.housemanger.util.RegexUtils;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.lzy.okgo.OkGo;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.GlobalAppCallBack;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.utils.ToastUtils;

public class AddWithdrawAccountActivity1 extends BaseActivity {
    EditText et_name;
    EditText et_card;
    /**
     * Holds the card number, which is sent as payeeAcc.
     */
    EditText et_bank;
    EditText et_bank_tel;
    Button btnsubmit;
    String type="";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_withdraw_account1;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        et_name=(EditText)findViewById(R.id.et_name);
        et_card=(EditText)findViewById(R.id.et_card);
        et_bank=(EditText)findViewById(R.id.et_bank);
        et_bank_tel=(EditText)findViewById(R.id.et_bank_tel);
        btnsubmit=(Button)findViewById(R.id.btn_submit);
        // Unlike the Alipay form, the button is never disabled; all checks happen when it is
        // clicked.
        if (type.equals("1")){
            setTitle("添加提现账户");
            btnsubmit.setText("确认添加");
        }else {
            btnsubmit.setText("确认修改");
            setTitle("修改提现账户");
            // Each payee* extra goes into its matching field; payeeAcc is the card number shown in
            // et_bank.
            et_name.setText(getIntent().getStringExtra("payeeName"));
            et_card.setText(getIntent().getStringExtra("payeeIdCard"));
            et_bank.setText(getIntent().getStringExtra("payeeAcc"));
            et_bank_tel.setText(getIntent().getStringExtra("payeePhone"));
        }

        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is only required to be non-empty.
                if (TextUtils.isEmpty(et_name.getText().toString())){
                    ToastUtils.show(AddWithdrawAccountActivity1.this,"请输入姓名");
                    return;
                }
                // The empty branch means "valid": the ID passes if RegexUtils accepts it as either
                // an 18-character or a 15-character ID number.
                if (RegexUtils.isIDCard18(et_card.getText().toString())||RegexUtils.isIDCard15(et_card.getText().toString())){

                }else {
                    ToastUtils.show(AddWithdrawAccountActivity1.this,"请输入正确的身份证号码");
                    return;
                }
                // Card validity is decided entirely by BankCardUtil.checkBankCard.
                if (BankCardUtil.checkBankCard(et_bank.getText().toString())){

                }else {
                    ToastUtils.show(AddWithdrawAccountActivity1.this,"请输入正确的银行卡号");
                    return;
                }
                // The phone must pass RegexUtils' simple mobile check.
                if (RegexUtils.isMobileSimple(et_bank_tel.getText().toString())){

                }else {
                    ToastUtils.show(AddWithdrawAccountActivity1.this,"请输入正确的手机号码");
                    return;
                }
                addPayAccount();
            }
        });
    }

    /**
     * 添加支付帐户
     */
    private void addPayAccount() {
        // Values are sent untrimmed, under the same payee* key names that AddBankCardActivity uses
        // when saving a card.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", userInfo.getUserId());
        map.put("payeeName", et_name.getText().toString());
        map.put("payeePhone", et_bank_tel.getText().toString());
        map.put("payeeAcc", et_bank.getText().toString());
        map.put("payeeIdCard", et_card.getText().toString());
        showDialog();
        OkGo.<PayUserBean>post(UrlConfig.getBuilding() + "externalController/addPayAccount")
                .headers("signature", UiUtils.getAppSign(map))
                .params(map)
                .execute(new GlobalAppCallBack<PayUserBean>(mContext, PayUserBean.class, false) {
                    // Only success is handled here: the dialog is closed and the screen finishes.
                    @Override
                    public void onSuccess(PayUserBean bean) {
                        dimissDialog();
                        finish();
                    }
                });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * No presenter is used; the request is made directly in this activity.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
