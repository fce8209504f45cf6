/*
 * Shows a dialog that cannot be cancelled, where the user draws a signature on a SignaturePad and
 * then redraws, cancels or confirms. onCreate inflates the layout and routes all three buttons to
 * onClick. The pad's signed and cleared events switch the redraw and confirm buttons on and off.
 * Confirming writes the drawn bitmap as a JPEG under external storage and passes its absolute path
 * to the ConfirmCallback set by the caller. It then clears the pad and closes; cancel and redraw
 * only clear the pad, so they store nothing.
 */
package com.bradedex.housekeeper.environment.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.UiUtils;

import java.io.File;

/**
 * 类名称:SignaturePadDialog
 * 类描述:电子签名
 */
public class SignaturePadDialog extends AlertDialog implements View.OnClickListener {
    private AppCompatTextView tvResign;
    private SignaturePad signaturePad;
    private AppCompatTextView tvConfirm;
    /**
     * Set this before the user confirms; on confirm the dialog closes only after this callback has
     * received the saved path.
     */
    private ConfirmCallback confirmCallback;
    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }
    public SignaturePadDialog(Context context) {
        super(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_signature_pad);
        initView();
        // Back presses and outside touches are ignored, so only the cancel and confirm buttons end
        // the dialog.
        setCancelable(false);
    }
    private void initView() {
        AppCompatTextView tvCancel= findViewById(R.id.tv_cancel);
        tvResign  = findViewById(R.id.tv_resign);
        signaturePad = findViewById(R.id.signature_pad);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvResign.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Stroke width bounds for the pad: at least 2, at most 8.
        signaturePad.setMinWidth(2);
        signaturePad.setMaxWidth(8);
        // Keeps the redraw and confirm buttons in step with the pad: they are enabled once
        // something is drawn and disabled whenever the pad is cleared, including the clears done
        // in onClick.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }
            @Override
            public void onSigned() {
                tvResign.setEnabled(true);
                tvConfirm.setEnabled(true);
            }
            @Override
            public void onClear() {
                tvResign.setEnabled(false);
                tvConfirm.setEnabled(false);
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_resign:
                if (signaturePad!= null){
                    signaturePad.clear();
                }
                break;
            case R.id.tv_cancel:
                // Clearing before dismiss means the next show of this same instance starts with a
                // blank pad.
                if (isShowing()){
                    if (signaturePad!= null){
                        signaturePad.clear();
                    }
                    dismiss();
                }
                break;
            case R.id.tv_confirm:

                // An empty pad is never saved, even if the confirm button is enabled; it only
                // shows a toast asking the user to sign first.
                if (!signaturePad.isEmpty()){
                    //保存签名文件
                    String amrDirStr = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+ "/fitment_original/photo" + File.separator;
                    File saveAmrDir = new File(amrDirStr);
                    if (!saveAmrDir.exists()) {
                        saveAmrDir.mkdirs();
                    }

                    // The millisecond timestamp names the file, so each confirm normally writes a
                    // new file instead of overwriting an earlier one.
                    File file= new File(saveAmrDir, System.currentTimeMillis()+".jpg");
                    // The callback receives the same path that is written here, and it runs only
                    // after this save returns.
                    UiUtils.saveBitmapFile(signaturePad.getSignatureBitmap(),file.getAbsolutePath());
                    if (confirmCallback!= null){
                        confirmCallback.signatureConfirm(file.getAbsolutePath());
                        if (isShowing()){
                            if (signaturePad!= null){
                                signaturePad.clear();
                            }
                            dismiss();
                        }
                    }
                }else {
                    ToastUtils.showShort("请先签名");
                }
                break;
        }
    }


    public interface ConfirmCallback{
        void signatureConfirm(String picUrl);
    }

}
