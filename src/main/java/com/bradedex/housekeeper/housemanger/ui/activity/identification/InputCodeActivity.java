/*
 * Collects a six-character verification code, sends it with the operator's phone number to the
 * presenter, and opens ScanCodeResultActivity when the presenter reports back. The result screen
 * receives the outcome flag, the message, the data and the entered code. If that screen returns
 * RESULT_OK under request 1004, this activity returns RESULT_OK to its own caller with its
 * starting intent and closes. codeNumber is saved at submit time so that codeResult can forward
 * the code that was actually sent.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.content.Intent;
import android.view.View;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.present.InputCodePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.util.VerifyCodeView;
import com.bradedex.housekeeper.housemanger.view.InputCodeView;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.utils.CommonlyUtils;

public class InputCodeActivity extends BaseActivity<InputCodeView, InputCodePresenter> implements InputCodeView, View.OnClickListener {
    private VerifyCodeView verifyCodeView;

    /**
     * Set only when a submit passes the length check, so it holds the last code that was sent.
     */
    private String codeNumber;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_commit) {//提交
            // Only exactly six characters are sent; for example "12345" shows the prompt and no
            // request is made.
            if (verifyCodeView.getEditContent().length() != 6) {
                ToastUtil.toast(this, "请输入验证码");
            } else {
                SortedMap<String, String> map = new TreeMap<>();
                codeNumber = verifyCodeView.getEditContent();
                map.put("authCode", verifyCodeView.getEditContent());
                map.put("passPeoplePhone", CommonlyUtils.getUserInfo(this).getMobile());//操作人
                presenter.pass(map);
            }
        }
    }

    @Override
    public InputCodePresenter initPresenter() {
        return new InputCodePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_input_code;
    }

    @Override
    protected void initView() {
        setTitle("验证码");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);

        verifyCodeView = (VerifyCodeView) findViewById(R.id.verify_code_view);
        findViewById(R.id.id_commit).setOnClickListener(this);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    @Override
    public void codeResult(boolean isSuccess, String data, String msg) {
        Intent intent = new Intent(this, ScanCodeResultActivity.class);
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("msg", msg);
        intent.putExtra("codeNumber", codeNumber);
        intent.putExtra("data", data);
        // The request code 1004 must match the check in onActivityResult, or the chained close
        // never happens.
        startActivityForResult(intent, 1004);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other outcome, such as backing out of the result screen, leaves this screen open so
        // another code can be entered.
        if (resultCode == RESULT_OK && requestCode == 1004){
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }
}
