/*
 * The picture of a report that the user can write on with a finger: shows a bitmap, draws the
 * strokes over it, and hands back the picture with the strokes (getLastBitmap).
 */
package hik.business.bbg.pephone.commonlib.widget.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HandWriteView extends android.support.v7.widget.AppCompatImageView {

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawn;

    public HandWriteView(Context context) {
        this(context, null);
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        path.reset();
        drawn = false;
        super.setImageBitmap(bm);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // with a click listener (the scrawl editor opens on a tap) the view only takes clicks
        if (hasOnClickListeners()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                drawn = true;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** The shown picture with the strokes drawn on it; null while no picture is shown. */
    public Bitmap getLastBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return null;
        }
        Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
        if (!drawn) {
            return shown;
        }
        Bitmap result = shown.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        android.graphics.Matrix toBitmap = new android.graphics.Matrix();
        getImageMatrix().invert(toBitmap);
        canvas.concat(toBitmap);
        canvas.translate(-getPaddingLeft(), -getPaddingTop());
        canvas.drawPath(path, paint);
        return result;
    }
}
