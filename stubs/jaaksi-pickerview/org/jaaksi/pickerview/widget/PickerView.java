/* Stand-in for jaaksi pickerview (org.jaaksi.pickerview): a small working replacement written from the project's calls. */
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel column of a picker: draws its texts with the selected one in the centre; a drag
 * moves the selection and the listener hears of the new index. The static fields are the
 * defaults every new PickerView takes.
 */
public class PickerView extends View {
    public static int sDefaultVisibleItemCount = 5;
    /** Row height in dp. */
    public static int sDefaultItemSize = 50;
    public static boolean sDefaultIsCirculation = false;
    /** Text sizes in dp. */
    public static int sOutTextSize = 18;
    public static int sCenterTextSize = 22;
    public static int sCenterColor = 0xFF333333;
    public static int sOutColor = 0xFF999999;

    /** Told of the selected index after a drag. */
    public interface OnSelectedListener {
        void onSelected(PickerView pickerView, int selectedPosition);
    }

    private final List<String> items = new ArrayList<>();
    private int selected;
    private final int visibleCount;
    private final float itemSize;
    private final boolean circulation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DefaultCenterDecoration decoration = new DefaultCenterDecoration();
    private OnSelectedListener listener;
    private float offset;
    private float lastY;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        visibleCount = Math.max(1, sDefaultVisibleItemCount);
        itemSize = dp(sDefaultItemSize);
        circulation = sDefaultIsCirculation;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setItems(List<String> texts, int selectedIndex) {
        items.clear();
        items.addAll(texts);
        selected = items.isEmpty() ? 0 : Math.max(0, Math.min(selectedIndex, items.size() - 1));
        offset = 0;
        requestLayout();
        invalidate();
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setOnSelectedListener(OnSelectedListener l) {
        listener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemSize * visibleCount) + getPaddingTop() + getPaddingBottom();
        paint.setTextSize(dp(sCenterTextSize));
        int w = 0;
        for (String s : items) {
            w = Math.max(w, (int) paint.measureText(s));
        }
        w += getPaddingLeft() + getPaddingRight() + (int) dp(16);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private String textAt(int index) {
        int n = items.size();
        if (n == 0) {
            return null;
        }
        if (circulation) {
            return items.get(((index % n) + n) % n);
        }
        return index < 0 || index >= n ? null : items.get(index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f;
        int shift = (int) Math.floor(-offset / itemSize + 0.5f);
        float rest = offset + shift * itemSize;
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String s = textAt(selected + shift + i);
            if (s == null) {
                continue;
            }
            float y = cy + i * itemSize + rest;
            boolean center = Math.abs(y - cy) < itemSize / 2f;
            paint.setTextSize(dp(center ? sCenterTextSize : sOutTextSize));
            paint.setColor(center ? sCenterColor : sOutColor);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(s, cx, y - (fm.ascent + fm.descent) / 2f, paint);
        }
        decoration.drawDecoration(canvas, 0, (int) (cy - itemSize / 2f), getWidth(), (int) (cy + itemSize / 2f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round(-offset / itemSize);
                if (Math.abs(offset) < itemSize / 4f && event.getAction() == MotionEvent.ACTION_UP) {
                    steps = Math.round((event.getY() - getHeight() / 2f) / itemSize);
                }
                offset = 0;
                int n = items.size();
                int target = selected + steps;
                target = circulation ? ((target % n) + n) % n : Math.max(0, Math.min(n - 1, target));
                boolean changed = target != selected;
                selected = target;
                invalidate();
                if (changed && listener != null) {
                    listener.onSelected(this, selected);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
