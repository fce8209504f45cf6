/*
 * The letter index beside a list of people: draws the index letters top to bottom; touching a
 * letter shows it in the bound TextView and tells the listener, which scrolls the list there.
 */
package hik.business.bbg.pephone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideABCBar extends View {

    public interface OnchangeString {
        void getChangeString(String string);

        void setTextShow(boolean show);
    }

    private String[] index = new String[0];
    private OnchangeString listener;
    private TextView textView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideABCBar(Context context) {
        this(context, null);
    }

    public SideABCBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndex(String[] index) {
        this.index = index == null ? new String[0] : index;
        invalidate();
    }

    public void setOnChangeLis(OnchangeString listener) {
        this.listener = listener;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (index.length == 0) {
            return;
        }
        float cell = getHeight() / (float) Math.max(index.length, 1);
        for (int i = 0; i < index.length; i++) {
            canvas.drawText(index[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (index.length == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int i = (int) (event.getY() / getHeight() * index.length);
        i = Math.max(0, Math.min(index.length - 1, i));
        boolean up = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
        if (textView != null) {
            textView.setText(index[i]);
            textView.setVisibility(up ? View.GONE : View.VISIBLE);
        }
        if (listener != null) {
            listener.setTextShow(!up);
            if (!up) {
                listener.getChangeString(index[i]);
            }
        }
        return true;
    }
}
