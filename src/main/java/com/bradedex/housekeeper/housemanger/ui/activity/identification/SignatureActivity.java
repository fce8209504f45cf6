/*
 * Collects a handwritten signature, saves it as an image file and returns the file's path to the
 * caller. The confirm button is enabled only while the pad holds a signature. Confirming writes
 * the bitmap and finishes with RESULT_OK and the path in "data". Cancel and back finish without
 * setting a result.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.util.UiUtils;

import java.io.File;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

/*
* 签字确认
* */
public class SignatureActivity extends BaseActivity implements View.OnClickListener {


    private SignaturePad signaturePad;
    private View sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getBannerColor() {
        return R.color.white;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initView() {
        setTitle("签字确认");
        showBackwardViewIco(R.mipmap.back_image);

        findViewById(R.id.sure).setOnClickListener(this);
        findViewById(R.id.clear).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);

        signaturePad = (SignaturePad) findViewById(R.id.signaturePad);

        sure = findViewById(R.id.sure);
        // Starts disabled so that an empty pad cannot be confirmed. The pad listener below enables
        // it when a signature is drawn and disables it again when the pad is cleared.
        sure.setEnabled(false);

        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                sure.setEnabled(true);
            }

            @Override
            public void onClear() {
                sure.setEnabled(false);
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear://清除签字
                // Clearing the pad also fires onClear, which disables the confirm button again.
                signaturePad.clear();
                break;
            case R.id.sure://确定
                String s = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "/fitment_original/photo" + File.separator;
                File dir = new File(s);
                if (!dir.exists())
                    dir.mkdirs();
                // The file name is the current time in milliseconds, so each confirmation writes a
                // new file instead of overwriting the previous one.
                File disk = new File(dir, System.currentTimeMillis() + ".jpg");
                UiUtils.saveBitmapFile(signaturePad.getSignatureBitmap(), disk.getAbsolutePath());
                Intent intent = new Intent();
                // The caller reads the absolute path from the "data" extra of its activity result.
                intent.putExtra("data", disk.getAbsolutePath());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.cancel://取消
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
                break;
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);

        finish();
    }
}
