/*
 * Adds or edits a withdrawal account that is a single Alipay account entry. The intent extra
 * "type" sets the mode: "1" opens an empty form with the submit button disabled, and any other
 * value opens an edit form filled from the "alipayAccount" extra with the button enabled. A text
 * watcher keeps the button enabled only while the field is non-empty. On submit the entry must
 * pass RegexUtils' simple mobile or email check before it is posted with the userId, and the
 * screen closes on success.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.PayUserBean;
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

public class AddWithdrawAccountActivity extends BaseActivity {

    EditText etaccount;
    Button btnsubmit;
    /**
     * Mode flag taken from the intent; "1" means add, anything else means edit.
     */
    String type = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_withdraw_account;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        etaccount=(EditText)findViewById(R.id.et_account);
        btnsubmit=(Button)findViewById(R.id.btn_submit);
        // Add mode starts disabled because the field is empty; edit mode starts enabled because
        // the field is prefilled.
        if (type.equals("1")){
            setTitle("添加提现账户");
            btnsubmit.setText("确认添加");
            btnsubmit.setEnabled(false);
        }else {
            btnsubmit.setText("确认修改");
            setTitle("修改提现账户");
            String alipayAccount=getIntent().getStringExtra("alipayAccount");
            etaccount.setText(alipayAccount);
            btnsubmit.setEnabled(true);
        }

        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        etaccount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Any character, including a space, counts as content here; format is only checked
                // on click.
                if (!TextUtils.isEmpty(s)){
                    btnsubmit.setEnabled(true);
                }else {
                    btnsubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepted if it passes either check, so both a phone number and an email address
                // are allowed; otherwise only a toast is shown and nothing is sent.
                if (RegexUtils.isMobileSimple(etaccount.getText().toString())||RegexUtils.isEmail(etaccount.getText().toString())){
                    addPayAccount();
                }else {
                    ToastUtils.show(AddWithdrawAccountActivity.this,"请输入正确的支付宝帐号");
                }
            }
        });
    }

    /**
     * 添加支付帐户
     */
    private void addPayAccount() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", userInfo.getUserId());
        // The key is sent as "AlipayAccount", with the raw untrimmed field text.
        map.put("AlipayAccount", etaccount.getText().toString());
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

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
