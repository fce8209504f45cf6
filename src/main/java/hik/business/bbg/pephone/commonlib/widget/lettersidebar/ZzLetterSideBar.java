/*
 * The letter bar beside a sorted list (A-Z and #): touching a letter scrolls the list to the first
 * row of that letter and tells the listener which letter (and its place) is touched.
 */
package hik.business.bbg.pephone.commonlib.widget.lettersidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import hik.business.bbg.pephone.commonlib.widget.lettersidebar.adapter.BaseSortListViewAdapter;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.adapter.BaseSortRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.interf.OnLetterTouchListener;

public class ZzLetterSideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Scroller scroller;
    private TextView dialogText;
    private OnLetterTouchListener listener;

    private interface Scroller {
        void scrollTo(String letter);
    }

    public ZzLetterSideBar(Context context) {
        this(context, null);
    }

    public ZzLetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The letter a row's name sorts under: its first letter, or # for anything else. */
    public static String letterOf(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char first = Character.toUpperCase(name.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    public void setLetterTouchListener(ListView listView, BaseSortListViewAdapter<?, ?> adapter, TextView dialogText,
                                       OnLetterTouchListener listener) {
        scroller = letter -> {
            int position = adapter.getPositionForLetter(letter);
            if (position >= 0) {
                listView.setSelection(position);
            }
        };
        this.dialogText = dialogText;
        this.listener = listener;
    }

    public void setLetterTouchListener(RecyclerView recyclerView, BaseSortRecyclerViewAdapter<?, ?> adapter,
                                       TextView dialogText, OnLetterTouchListener listener) {
        scroller = letter -> {
            int position = adapter.getPositionForLetter(letter);
            if (position >= 0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        };
        this.dialogText = dialogText;
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, slot * (i + 1) - slot / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (dialogText != null) {
                dialogText.setVisibility(GONE);
            }
            if (listener != null) {
                listener.onActionUp();
            }
            return true;
        }
        String letter = LETTERS[index];
        if (scroller != null) {
            scroller.scrollTo(letter);
        }
        if (dialogText != null) {
            dialogText.setText(letter);
            dialogText.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onLetterTouch(letter, index);
        }
        return true;
    }
}
