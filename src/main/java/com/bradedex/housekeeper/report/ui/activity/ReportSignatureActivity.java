/*
 * Collects a handwritten signature on a full-screen pad and passes the bitmap to another screen
 * through the Apollo event bus, not through an activity result. go() puts an int type into the
 * intent, and initView reads it back. When the confirm button is pressed with a non-empty pad,
 * that type chooses which event tag receives the bitmap. Cancel and the back arrow close the
 * screen without emitting anything.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.utils.T;
import com.lorsalix.apollo.core.Apollo;

public class ReportSignatureActivity extends BaseActivity {

    @BindView(R.id.signaturePad)
    SignaturePad signaturePad;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.clear)
    TextView clear;
    private int type;


    /**
     * Uses plain startActivity, not startActivityForResult, so the caller gets the signature only
     * by subscribing to the emitted tag.
     */
    public static void go(Activity activity, int type) {
        Intent intent = new Intent(activity, ReportSignatureActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_signature;
    }

    @Override
    protected void initView() {
        // Hides the status bar so the pad can use the whole screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showBackwardView("", true);
        // A missing extra defaults to 0, which sends the signature to the "reportDetailActivity"
        // tag.
        type = getIntent().getIntExtra("type", 0);
        setTitle("签字确认");
        // All three callbacks are empty; the pad's state is checked only when confirming, through
        // isEmpty.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {

            }

            @Override
            public void onClear() {

            }
        });

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @OnClick({R.id.cancel, R.id.sure, R.id.clear})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.cancel: {
                finish();
                break;
            }
            case R.id.sure:
                // An untouched pad cannot be confirmed: a short toast is shown, nothing is emitted
                // and the screen stays open.
                if (signaturePad.isEmpty()) {
                    T.showShort(this, "请输入签名");
                    return;
                }
                // Only type 0 selects "reportDetailActivity"; any other value, for example 1 or 2,
                // goes to "paidReportActivity".
                if (type == 0) {
                    Apollo.emit("reportDetailActivity", signaturePad.getSignatureBitmap());
                } else {
                    Apollo.emit("paidReportActivity", signaturePad.getSignatureBitmap());
                }
                finish();
                break;
            case R.id.clear:
                signaturePad.clear();
                break;
            default:
                break;
        }
    }

    /**
     * Returns null because the screen loads nothing and needs no presenter.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
