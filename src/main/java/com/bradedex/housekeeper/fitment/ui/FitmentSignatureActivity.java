/*
 * Lets the user draw a signature on a SignaturePad and hands the drawn bitmap to listeners on the
 * default EventBus before closing. The pad's listener enables the confirm text when a stroke
 * completes and disables it when the pad is cleared. Back closes without posting anything, and
 * clear only resets the pad.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class FitmentSignatureActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.signaturePad)
    SignaturePad signaturePad;
    @BindView(R.id.textClear)
    TextView textClear;
    @BindView(R.id.textConfirm)
    TextView textConfirm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_signature;
    }

    @Override
    public BasePresenter initPresenter() {
        // The screen has no presenter; all of its behaviour lives in the pad listener and the
        // click handler.
        return null;
    }

    @Override
    protected void initView() {
        // Keeps the confirm button in step with the pad, so confirm is enabled after onSigned and
        // disabled after onClear.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                textConfirm.setEnabled(true);
            }

            @Override
            public void onClear() {
                textConfirm.setEnabled(false);
            }
        });
    }


    @OnClick({R.id.textClear, R.id.textConfirm, R.id.back})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.textConfirm:
                // EventBus routes by event class, so subscribers taking a Bitmap receive this. It
                // is posted before finish so the result leaves while the pad still holds it.
                EventBus.getDefault().post(signaturePad.getSignatureBitmap());
                finish();
                break;
            case R.id.textClear:
                // Clearing fires the pad's onClear callback, which disables confirm again.
                signaturePad.clear();
                break;
            default:
                break;
        }
    }
}
