/*
 * Stamps a taken photo before it is used: shows the photo from "photoPath", and "使用" writes a
 * copy with the time (and the user's name) drawn in its lower left corner to the picture folder,
 * then returns RESULT_OK with the copy's path under "photoPath". Back leaves without a result.
 */
package com.bradedex.housekeeper.housemanger.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.util.DateUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.FileUtils;

public class PicDealingActivity extends BaseActivity implements View.OnClickListener {
    private Bitmap photo;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pic_dealing;
    }

    @Override
    protected void initView() {
        setTitle("图片处理");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        String path = getIntent().getStringExtra("photoPath");
        photo = path == null ? null : BitmapFactory.decodeFile(path);
        ((ImageView) findViewById(R.id.iv_photo)).setImageBitmap(photo);
        findViewById(R.id.tv_use).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_use) {
            return;
        }
        if (photo == null) {
            ToastUtil.toast(this, "图片读取失败");
            return;
        }
        Bitmap stamped = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(stamped);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        paint.setTextSize(Math.max(16, stamped.getWidth() / 25f));
        float y = stamped.getHeight() - paint.getTextSize();
        String name = CommonlyUtils.getUserInfo(this).getName();
        canvas.drawText(DateUtil.getCurrentTime() + (name == null ? "" : "  " + name), paint.getTextSize(), y, paint);
        File out = new File(FileUtils.getImgSavePath(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            stamped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            ToastUtil.toast(this, "图片保存失败");
            return;
        }
        Intent data = new Intent();
        data.putExtra("photoPath", out.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
}
