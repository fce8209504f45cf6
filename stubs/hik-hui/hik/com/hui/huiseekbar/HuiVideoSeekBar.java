/*
 * Stand-in for the Hik HUI video seek bar (hik.com.hui.huiseekbar, not served): the played and total
 * times on each side of a SeekBar; dragging reports scrollTo, the chosen value (process) and release.
 */
package hik.com.hui.huiseekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class HuiVideoSeekBar extends LinearLayout {

    public interface ProcessCallBack {
        void scrollTo(int previousValue, int lastValue);

        void process(int value);

        void release();
    }

    private final TextView startText;
    private final TextView endText;
    private final SeekBar seekBar;
    private int minValue;
    private ProcessCallBack callBack;
    private int lastValue;

    public HuiVideoSeekBar(Context context) {
        this(context, null);
    }

    public HuiVideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        startText = new TextView(context);
        startText.setTextColor(Color.WHITE);
        endText = new TextView(context);
        endText.setTextColor(Color.WHITE);
        seekBar = new SeekBar(context);
        addView(startText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(endText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && callBack != null) {
                    callBack.scrollTo(lastValue, progress + minValue);
                }
                lastValue = progress + minValue;
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (callBack != null) {
                    callBack.process(bar.getProgress() + minValue);
                    callBack.release();
                }
            }
        });
    }

    public void setText(String start, String end) {
        startText.setText(start);
        endText.setText(end);
    }

    public void setOverlayColor(int color) {
        seekBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    public void setProcessCallBack(ProcessCallBack callBack) {
        this.callBack = callBack;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        seekBar.setMax(Math.max(0, maxValue - minValue));
    }

    public void setProcess(int value) {
        seekBar.setProgress(value - minValue);
        lastValue = value;
    }

    public int getProcess() {
        return seekBar.getProgress() + minValue;
    }
}
