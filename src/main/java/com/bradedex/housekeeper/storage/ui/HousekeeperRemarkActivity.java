/*
 * Edits the butler remark of a service order. The order id and the current remark come from the
 * launching intent, and the remark is prefilled into the text box. Submitting sends the text to
 * the presenter. On success the screen closes; on failure it shows the message.
 */
package com.bradedex.housekeeper.storage.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.storage.contract.HousekeeperRemarkView;
import com.bradedex.housekeeper.storage.presenter.HousekeeperRemarkPresenter;

/**
 * 管家备注
 */
public class HousekeeperRemarkActivity extends BaseActivity<HousekeeperRemarkView, HousekeeperRemarkPresenter> implements HousekeeperRemarkView
{

    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private String housekeeperRemarks, serviceOrderId;

    @Override
    public HousekeeperRemarkPresenter initPresenter()
    {
        return new HousekeeperRemarkPresenter(this);
    }

    @Override
    protected void initView()
    {
        setTitle("管家备注");
        showBackwardView("", true);

        // Either extra may be absent. In that case the box starts with whatever setText shows for
        // null, and the order id passed to the presenter is null.
        housekeeperRemarks = getIntent().getStringExtra("housekeeperRemarks");
        serviceOrderId = getIntent().getStringExtra("serviceOrderId");
        etRemark.setText(housekeeperRemarks);
    }

    @Override
    protected void onBackward(View backwardView)
    {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_housekeeper_remark;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked()
    {
        // Empty text is rejected with a toast before any request is made. Whitespace-only text is
        // not rejected.
        if (TextUtils.isEmpty(etRemark.getText().toString()))
        {
            onShowToast("请输入备注");
            return;
        }
        presenter.modifyRemark(serviceOrderId, etRemark.getText().toString());
    }

    /**
     * The screen closes whatever Boolean the presenter reports.
     */
    @Override
    public void modifyRemarkNext(Boolean bool)
    {
        finish();
    }

    @Override
    public void onError(String msg)
    {
        onShowToast(msg);
    }
}
