/*
 * Draws a round floating action button with a bitmap icon centred on a colored, elevated view.
 * setup decodes the icon resource and reads the icon and side dimensions. It defaults the
 * background to opaque red when none is set, then sizes the view through setSideLength. On each
 * draw the icon is scaled to the configured size and painted before the base button's own drawing.
 * It is drawn with lower opacity while pressed when the background is white.
 */
package hik.hui.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;

import hik.business.bbg.pephone.R;
import hik.hui.button.base.HUIButton;

/**
 * fab
 *
 */

public class HUIFABButton extends HUIButton {

    /**
     * Target icon size in pixels; when either is zero, getIcon keeps the bitmap at its natural
     * size.
     */
    private int iconWidth;
    private int iconHeight;
    private int sideLength;
    private Bitmap icon;
    private Paint vPaint = new Paint();
    /**
     * Icon opacity used only while pressed: 255 by default, 102 (40%) after a white background is
     * set.
     */
    private int imgAlpha = 255;

    public HUIFABButton(Context context) {
        super(context);
        setup(null);
    }

    public HUIFABButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.imageButtonStyle);
    }

    public HUIFABButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(attrs);
    }

    protected void setup(AttributeSet attrs) {
        TypedArray a =
                getContext().obtainStyledAttributes(attrs,
                        R.styleable.huifabbutton);
        int iconId = a.getResourceId(R.styleable.huifabbutton_btn_icon, 0);
        if (0 != iconId) {
            icon = BitmapFactory.decodeResource(getResources(), iconId);
            vPaint.setStyle(Paint.Style.STROKE);
        }
        iconWidth =
                a.getDimensionPixelSize(R.styleable.huifabbutton_btn_iconWidth,
                        getContext().getResources().getDimensionPixelSize(R.dimen.img_width));
        iconHeight =
                a.getDimensionPixelSize(R.styleable.huifabbutton_btn_iconHeight,
                        getContext().getResources().getDimensionPixelSize(R.dimen.img_height));
        sideLength =
                a.getDimensionPixelSize(R.styleable.huifabbutton_btn_sideLength,
                        getContext().getResources().getDimensionPixelSize(R.dimen.side_length));
        // A background of 0, which includes fully transparent black, is replaced by opaque red
        // before setPrimaryColor derives the other states.
        if (mNormalBackgroundColor == 0) {
            mNormalBackgroundColor = 0xffe72528;
        }
        a.recycle();
        setPrimaryColor(mNormalBackgroundColor);
        setSideLength(sideLength);
    }

    /**
     * set the color of FAB
     * if the RGB part of the input is 0xffffff, the pressed and unable backgrounds keep the normal color
     * and the icon is drawn translucent when pressed,
     * if input other color, then use 0.9 times the original color for press effect.
     *
     * @param s
     */
    public void setPrimaryColor(int s) {
        this.mNormalBackgroundColor = s;
        int red = (s >> 16) & 0x000000ff;
        int green = (s >> 8) & 0x000000ff;
        int blue = (s & 0x000000ff);
        if ((s & 0x00ffffff) == 0xffffff) {
            this.mPressedBackgroundColor = mNormalBackgroundColor;
            this.mUnableBackgroundColor = mPressedBackgroundColor;
            imgAlpha = 102;
        } else {
            imgAlpha = 255;
            // For the default red 0xFFE72528, the channels 231, 37 and 40 are scaled by 0.9 and
            // truncated to 207, 33 and 36, giving 0xFFCF2124. Color.rgb yields full alpha, so any
            // input alpha is dropped.
            this.mPressedBackgroundColor =
                    Color.rgb((int) (red * 0.9), (int) (green * 0.9), (int) (blue * 0.9));
            this.mUnableBackgroundColor = mPressedBackgroundColor;
        }
        setStateBackgroundColor(mNormalBackgroundColor, mPressedBackgroundColor,
                mUnableBackgroundColor);
    }

    /**
     * 设置fab圆形的直径
     *
     * @param side
     */
    public void setSideLength(int side) {
        this.sideLength = side;
        setWidth(this.sideLength);
        setHeight(this.sideLength);
        // Both branches make the view round; setElevation exists only from API 21, so older
        // devices get no elevation.
        if (Build.VERSION.SDK_INT >= 21) {
            setRound(true);
            setElevation(10);
        } else {
            setRound(true);
        }

    }

    /**
     * 设置Icon
     *
     * @param icon
     */
    public void setIcon(Bitmap icon) {
        this.icon = icon;
        this.postInvalidate();
    }

    /**
     * 设置Icon的Id
     *
     * @param iconId
     */
    public void setIcon(int iconId) {
        this.icon = BitmapFactory.decodeResource(getResources(), iconId);
        this.postInvalidate();
    }

    private void setIconSize(int iconWidth, int iconHeight) {
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.postInvalidate();
    }

    private Bitmap getIcon() {
        if (null == icon) {
            return null;
        }
        float width = icon.getWidth();
        float height = icon.getHeight();

        Matrix matrix = new Matrix();
        // Scaling applies only when both targets are set; a 96x96 bitmap with 48x48 targets gets
        // factor 0.5 each way and yields 48x48. onDraw runs this on every draw.
        if (0 != iconHeight && 0 != iconWidth) {
            matrix.postScale((float) iconWidth / width, (float) iconHeight / height);
        }
        return Bitmap.createBitmap(icon, 0, 0,
                (int) width, (int) height,
                matrix, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.getSaveCount();
        canvas.save();
        //draw bitmap
        Bitmap bitmap = getIcon();
        if (bitmap != null) {
            // Both offsets use the measured height; setSideLength gives equal width and height,
            // e.g. side 112 with a 48-pixel icon places it at (32, 32).
            int left = (getMeasuredHeight() - bitmap.getWidth()) / 2;
            int top = (getMeasuredHeight() - bitmap.getHeight()) / 2;
            // When pressed, the icon drops to imgAlpha, which is below 255 only for a white
            // background.
            if (this.isPressed()) {
                vPaint.setAlpha(imgAlpha);
                canvas.drawBitmap(bitmap, left, top, vPaint);
            } else {
                vPaint.setAlpha(255);
                canvas.drawBitmap(bitmap, left, top, vPaint);
            }

        }
        // Restores the saved canvas state before the base class draws, so the base output lands on
        // top of the icon.
        canvas.restoreToCount(saveCount);
        super.onDraw(canvas);
    }
}
