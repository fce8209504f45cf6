/*
 * Form for entering a reporter's name and phone number, which it returns to the caller as a single
 * "name-phone" string in the "data" extra. initView fills in both fields by splitting the incoming
 * extra on "-", and submit builds the same format for the result. This lets the value go to this
 * screen and back again unchanged in shape.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;

public class InputReporterActivity extends BaseActivity {

    @BindView(R.id.line)
    View line;

    @BindView(R.id.et_tel)
    EditText etTel;

    @BindView(R.id.img_is_must)
    ImageView imgIsMust;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    
    /**
     * Incoming "data" extra in name-phone form. For example, "A-100" puts "A" in the name field
     * and "100" in the phone field.
     */
    String data;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_input_reporter;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void initView() {
        setTitle("报事人");
        showBackwardView("", true);
        // The fields are filled only when the extra is non-empty, so a first entry opens with
        // blank fields.
        data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            etName.setText(data.split("-", 2)[0]);
            etTel.setText(data.split("-", 2)[1]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the submit click handler to this activity.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The name is checked before the phone, so only the first missing field is reported.
        // Both fields are trimmed before they are checked and when the result string is built.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            onShowToast("请输入报事人");
        } else if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
            onShowToast("请输入联系电话");
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", etName.getText().toString().trim() + "-" + etTel.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
