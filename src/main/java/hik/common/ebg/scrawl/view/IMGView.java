package hik.common.ebg.scrawl.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import hik.common.ebg.scrawl.core.IMGMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 涂鸦画板：居中显示底图，涂鸦模式下手指画线（可撤销、重做），保存为底图原尺寸的图片
 */
public class IMGView extends View {

    public interface OnDrawChangeListener {
        void onDrawChange();
    }

    private static final class Stroke {
        final Path path;
        final int color;

        Stroke(Path path, int color) {
            this.path = path;
            this.color = color;
        }
    }

    private Bitmap image;
    private IMGMode mode = IMGMode.NONE;
    private int penColor = Color.RED;
    private final List<Stroke> doodles = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Path current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix toView = new Matrix();
    private final Matrix toImage = new Matrix();
    private OnDrawChangeListener listener;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(8);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        doodles.clear();
        undone.clear();
        requestLayout();
        invalidate();
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
    }

    public IMGMode getMode() {
        return mode;
    }

    public void setPenColor(int color) {
        this.penColor = color;
    }

    public void setOnDrawChangeListener(OnDrawChangeListener listener) {
        this.listener = listener;
    }

    public boolean isDoodleEmpty() {
        return doodles.isEmpty();
    }

    public boolean isRedoEmpty() {
        return undone.isEmpty();
    }

    public void undoDoodle() {
        if (!doodles.isEmpty()) {
            undone.add(doodles.remove(doodles.size() - 1));
            changed();
        }
    }

    public void redoDoodle() {
        if (!undone.isEmpty()) {
            doodles.add(undone.remove(undone.size() - 1));
            changed();
        }
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.onDrawChange();
        }
    }

    private void updateMatrix() {
        toView.reset();
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF src = new RectF(0, 0, image.getWidth(), image.getHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        toView.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        toView.invert(toImage);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateMatrix();
        if (image != null) {
            canvas.drawBitmap(image, toView, null);
        }
        canvas.save();
        canvas.concat(toView);
        for (Stroke stroke : doodles) {
            paint.setColor(stroke.color);
            canvas.drawPath(stroke.path, paint);
        }
        if (current != null) {
            paint.setColor(penColor);
            canvas.drawPath(current, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode != IMGMode.DOODLE || image == null) {
            return super.onTouchEvent(event);
        }
        float[] p = {event.getX(), event.getY()};
        toImage.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(p[0], p[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.lineTo(p[0], p[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.lineTo(p[0], p[1]);
                    doodles.add(new Stroke(current, penColor));
                    undone.clear();
                    current = null;
                    changed();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 底图加涂鸦，按底图原尺寸
     */
    public Bitmap saveBitmap() {
        if (image == null) {
            return null;
        }
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        for (Stroke stroke : doodles) {
            paint.setColor(stroke.color);
            canvas.drawPath(stroke.path, paint);
        }
        return out;
    }
}
