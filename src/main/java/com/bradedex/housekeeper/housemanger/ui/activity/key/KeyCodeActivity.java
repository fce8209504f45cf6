/*
 * Turns the "json" extra into a 200 by 200 QR code bitmap and shows it. The screen is titled as a
 * return when the "keyType" extra is "1" and as a lend otherwise. It makes no requests, so it has
 * no presenter.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.key;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bradedex.housekeeper.housemanger.R;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.utils.ZXingUtils;

/**
 * 显示钥匙二维码
 */

public class KeyCodeActivity extends BaseActivity {
    private ImageView image_key_code;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_key_code;
    }

    @Override
    protected void initView() {
        // keyType must arrive as a String extra, because a missing one makes equals throw.
        setTitle(getString( getIntent().getStringExtra("keyType").equals("1")?R.string.community_key_manager_return: R.string.community_key_manager_borrow));
        showBackwardViewIco(R.mipmap.back_image);
        image_key_code = (ImageView) findViewById(R.id.image_key_code);
        initBitmap();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    public void initBitmap(){
        Bitmap qrImage = ZXingUtils.createQRImage(getIntent().getStringExtra("json"), 200, 200);
        image_key_code.setImageBitmap(qrImage);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
