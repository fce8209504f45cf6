/*
 * Collects a remark and a charge amount for the record whose id came in the Intent, and submits
 * them through TappingCompletePresenter. The confirm button checks that both fields are filled
 * before calling the presenter. When the presenter reports success through submitSuccess, the
 * screen shows the message and closes with RESULT_OK so the caller can refresh.
 */
package com.bradedex.housekeeper.ui.activity.tapping;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.presenter.TappingCompletePresenter;
import com.bradedex.housekeeper.view.TappingCompleteView;

public class TappingCompleteActivity extends BaseActivity<TappingCompleteView, TappingCompletePresenter> implements TappingCompleteView {

    @BindView(R.id.edit_message)
    EditText editMessage;
    @BindView(R.id.edit_price)
    EditText editPrice;

    private String id;

    @Override
    public TappingCompletePresenter initPresenter() {
        return new TappingCompletePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tapping_complete;
    }

    @Override
    protected void initView() {
        // Passed unchanged to submitData. It is null if the launcher gave no "id" extra.
        id = getIntent().getStringExtra("id");
        setTitle("完成确认");
        showBackwardView("", true);
    }

    @Override
    public void submitSuccess(String message) {
        onShowToast(message);
        // RESULT_OK without an Intent tells the caller only that the submit worked; no data is
        // returned.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String message = editMessage.getText().toString();
                // The remark is checked before the price, so with both fields empty only the
                // remark prompt is shown.
                if (TextUtils.isEmpty(message)) {
                    onShowToast("请填写备注信息");
                    return;
                }
                String price = editPrice.getText().toString();
                // Only emptiness is checked here. The text is sent as typed and never parsed as a
                // number, so any non-empty input is submitted.
                if (TextUtils.isEmpty(price)) {
                    onShowToast("请输入收费金额");
                    return;
                }
                presenter.submitData(id,message,price);
                break;
        }
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }
}
