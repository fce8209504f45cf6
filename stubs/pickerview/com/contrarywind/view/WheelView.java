/* Stand-in for Android-PickerView 4.x's WheelView (com.contrarywind.view): a small working replacement written from the project's calls. */
package com.contrarywind.view;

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
 * A vertical wheel of text items. The centre row is the selected one; dragging moves the items
 * and, on release, the nearest item snaps into the centre and the listener hears of it.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    /** Told when the centre item changes after a drag or a setCurrentItem call by the pickers. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final List<String> items = new ArrayList<>();
    private int currentItem;
    private boolean cyclic;
    private int visibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private String label;
    private boolean centerLabel = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemSelectedListener listener;

    private float dragOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (currentItem >= items.size()) {
            currentItem = Math.max(0, items.size() - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return items.isEmpty() ? 0 : Math.min(currentItem, items.size() - 1);
    }

    public void setCurrentItem(int index) {
        if (items.isEmpty()) {
            currentItem = 0;
        } else {
            currentItem = Math.max(0, Math.min(index, items.size() - 1));
        }
        dragOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        if (type != null) {
            dividerType = type;
        }
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
        }
        requestLayout();
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        if (count > 0) {
            visibleCount = count % 2 == 0 ? count + 1 : count;
        }
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * visibleCount);
        int w = 0;
        for (String s : items) {
            w = Math.max(w, (int) paint.measureText(s + (label == null ? "" : label)));
        }
        w += getPaddingLeft() + getPaddingRight() + (int) paint.getTextSize();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private String textAt(int index) {
        int n = items.size();
        if (n == 0) {
            return null;
        }
        if (cyclic) {
            index = ((index % n) + n) % n;
        } else if (index < 0 || index >= n) {
            return null;
        }
        String s = items.get(index);
        if (label != null && label.length() > 0 && !centerLabel) {
            s = s + label;
        }
        return s;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight();
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseShift = -(fm.ascent + fm.descent) / 2f;
        int shift = (int) Math.floor(-dragOffset / ih + 0.5f);
        float rest = dragOffset + shift * ih;
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String s = textAt(currentItem + shift + i);
            if (s == null) {
                continue;
            }
            float y = cy + i * ih + rest;
            boolean center = Math.abs(y - cy) < ih / 2f;
            paint.setColor(center ? textColorCenter : textColorOut);
            canvas.drawText(s, cx, y + baseShift, paint);
        }
        if (label != null && label.length() > 0 && centerLabel && !items.isEmpty()) {
            paint.setColor(textColorCenter);
            String widest = textAt(getCurrentItem());
            float x = cx + (widest == null ? 0 : paint.measureText(widest) / 2f) + paint.measureText(label) / 2f + 4;
            canvas.drawText(label, Math.min(x, getWidth() - paint.measureText(label) / 2f), cy + baseShift, paint);
        }
        paint.setColor(dividerColor);
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            String s = textAt(getCurrentItem());
            float tw = s == null ? 0 : paint.measureText(s);
            left = Math.max(0, cx - tw / 2f - 8);
            right = Math.min(getWidth(), cx + tw / 2f + 8);
        }
        canvas.drawLine(left, cy - ih / 2f, right, cy - ih / 2f, paint);
        canvas.drawLine(left, cy + ih / 2f, right, cy + ih / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float ih = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round(-dragOffset / ih);
                if (Math.abs(dragOffset) < ih / 4f && event.getAction() == MotionEvent.ACTION_UP) {
                    // a tap above or below the centre moves one item that way
                    float dy = event.getY() - getHeight() / 2f;
                    steps = Math.round(dy / ih);
                }
                dragOffset = 0;
                moveBy(steps);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(int steps) {
        int n = items.size();
        int target = currentItem + steps;
        if (cyclic) {
            target = ((target % n) + n) % n;
        } else {
            target = Math.max(0, Math.min(n - 1, target));
        }
        boolean changed = target != currentItem;
        currentItem = target;
        invalidate();
        if (changed && listener != null) {
            listener.onItemSelected(currentItem);
        }
    }
}
