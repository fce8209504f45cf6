/*
 * A spinning progress ring with a text in the middle. Colours, widths, speed and text are
 * set in code; startSpinning / stopSpinning run and stop the spin, resetCount puts it back
 * to the start.
 */
package www.bradedex.com.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ProgressWheel extends View {

    private int barLength = 60;
    private int barWidth = 20;
    private int rimWidth = 20;
    private int textSize = 20;
    private int barColor = 0xAA000000;
    private int circleColor = 0x00000000;
    private int rimColor = 0xAADDDDDD;
    private int contourColor = 0xAA000000;
    private int textColor = 0xFF000000;
    private float spinSpeed = 2f;
    private int delayMillis = 10;
    private float progress = 0;
    private boolean spinning = false;
    private String text = "";

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint contourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    private final Runnable spinner = new Runnable() {
        @Override
        public void run() {
            if (spinning) {
                progress += spinSpeed;
                if (progress > 360) {
                    progress = 0;
                }
                invalidate();
                postDelayed(this, delayMillis);
            }
        }
    };

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarLength(int barLength) { this.barLength = barLength; }
    public void setBarWidth(int barWidth) { this.barWidth = barWidth; this.rimWidth = barWidth; }
    public void setBarColor(int barColor) { this.barColor = barColor; }
    public void setCircleColor(int circleColor) { this.circleColor = circleColor; }
    public void setRimColor(int rimColor) { this.rimColor = rimColor; }
    public void setContourColor(int contourColor) { this.contourColor = contourColor; }
    public void setSpinSpeed(float spinSpeed) { this.spinSpeed = spinSpeed; }
    public void setDelayMillis(int delayMillis) { this.delayMillis = delayMillis; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public void setTextSize(int textSize) { this.textSize = textSize; }

    public void setRimShader(Shader shader) {
        rimPaint.setShader(shader);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void startSpinning() {
        if (!spinning) {
            spinning = true;
            post(spinner);
        }
    }

    public void stopSpinning() {
        spinning = false;
        removeCallbacks(spinner);
        invalidate();
    }

    public boolean isSpinning() {
        return spinning;
    }

    /** Back to the start, with no text. */
    public void resetCount() {
        progress = 0;
        text = "";
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        float half = Math.max(barWidth, rimWidth) / 2f;
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                size - getPaddingRight() - half, size - getPaddingBottom() - half);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);
        canvas.drawArc(bounds, 360, 360, false, circlePaint);
        rimPaint.setColor(rimColor);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);
        canvas.drawArc(bounds, 360, 360, false, rimPaint);
        contourPaint.setColor(contourColor);
        contourPaint.setStyle(Paint.Style.STROKE);
        contourPaint.setStrokeWidth(1);
        canvas.drawArc(bounds, 360, 360, false, contourPaint);
        barPaint.setColor(barColor);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        canvas.drawArc(bounds, progress - 90, barLength, false, barPaint);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        float w = textPaint.measureText(text);
        canvas.drawText(text, size / 2f - w / 2f, size / 2f + textSize / 3f, textPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (spinning) {
            removeCallbacks(spinner);
            post(spinner);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(spinner);
        super.onDetachedFromWindow();
    }
}
