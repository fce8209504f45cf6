/*
 * Shows a taken picture with a crop frame (the middle 80% of the picture) and its guide lines;
 * getCroppedImage() cuts the frame out of the picture.
 */
package com.bradedex.housekeeper.housemanger.ui.util.CameraUtil.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private static final float FRAME = 0.8f;
    /** 0 = no guide lines, 1 = while touching, 2 = always. */
    private int guidelines;
    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shown = new RectF();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
    }

    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        super.setImageBitmap(bm);
    }

    public CropperImage getCroppedImage() {
        if (bitmap == null) {
            return new CropperImage(null);
        }
        int w = (int) (bitmap.getWidth() * FRAME);
        int h = (int) (bitmap.getHeight() * FRAME);
        int x = (bitmap.getWidth() - w) / 2;
        int y = (bitmap.getHeight() - h) / 2;
        return new CropperImage(Bitmap.createBitmap(bitmap, x, y, Math.max(1, w), Math.max(1, h)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        shown.set(0, 0, getWidth(), getHeight());
        if (getDrawable() != null) {
            shown.set(getDrawable().getBounds());
            getImageMatrix().mapRect(shown);
            shown.offset(getPaddingLeft(), getPaddingTop());
        }
        float left = shown.left + shown.width() * (1 - FRAME) / 2;
        float top = shown.top + shown.height() * (1 - FRAME) / 2;
        float right = shown.right - (left - shown.left);
        float bottom = shown.bottom - (top - shown.top);
        canvas.drawRect(left, top, right, bottom, paint);
        if (guidelines == 2) {
            for (int i = 1; i < 3; i++) {
                float gx = left + (right - left) * i / 3;
                float gy = top + (bottom - top) * i / 3;
                canvas.drawLine(gx, top, gx, bottom, paint);
                canvas.drawLine(left, gy, right, gy, paint);
            }
        }
    }
}
