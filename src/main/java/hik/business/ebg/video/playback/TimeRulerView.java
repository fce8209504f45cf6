package hik.business.ebg.video.playback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 回放时间轴：中线是当前播放时间，可见宽度为两小时；录像段画成色块。左右拖动移动时间（onMoveTime），
 * 松手即选定该时间（onChooseTime）
 */
public class TimeRulerView extends View {
    private static final long VISIBLE_SPAN = 2 * 60 * 60 * 1000L;
    private static final long TICK = 10 * 60 * 1000L;

    public interface OnChooseTimeListener {
        void onMoveTime(Calendar moveTime);

        void onChooseTime(Calendar chooseTime);
    }

    /** 一段录像 */
    public static class TimeInfo {
        final long start;
        final long end;

        public TimeInfo(Calendar from, Calendar to) {
            start = from.getTimeInMillis();
            end = to.getTimeInMillis();
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<TimeInfo> timeInfos = new ArrayList<>();
    private final Calendar time = Calendar.getInstance();
    private OnChooseTimeListener listener;
    private float lastX;

    public TimeRulerView(Context context) {
        this(context, null);
    }

    public TimeRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setOnChooseTimeListener(OnChooseTimeListener listener) {
        this.listener = listener;
    }

    public void setTime(Calendar calendar) {
        time.setTimeInMillis(calendar.getTimeInMillis());
    }

    public Calendar getTime() {
        return (Calendar) time.clone();
    }

    /** null 清空录像段 */
    public void setTimeInfos(List<TimeInfo> infos) {
        timeInfos.clear();
        if (infos != null) {
            timeInfos.addAll(infos);
        }
    }

    /** 最早录像的开始时间，无录像为 0 */
    public long getMinTime() {
        long min = timeInfos.isEmpty() ? 0 : Long.MAX_VALUE;
        for (TimeInfo info : timeInfos) {
            min = Math.min(min, info.start);
        }
        return min;
    }

    /** 最晚录像的结束时间，无录像为 0 */
    public long getMaxTime() {
        long max = 0;
        for (TimeInfo info : timeInfos) {
            max = Math.max(max, info.end);
        }
        return max;
    }

    private float msPerPx() {
        return getWidth() == 0 ? 0 : (float) VISIBLE_SPAN / getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.parseColor("#F5F5F5"));
        if (width == 0) {
            return;
        }
        long center = time.getTimeInMillis();
        long left = center - VISIBLE_SPAN / 2;
        float scale = (float) width / VISIBLE_SPAN;
        paint.setColor(Color.parseColor("#8FC3FF"));
        for (TimeInfo info : timeInfos) {
            float from = Math.max(0, (info.start - left) * scale);
            float to = Math.min(width, (info.end - left) * scale);
            if (to > from) {
                canvas.drawRect(from, height / 3f, to, height, paint);
            }
        }
        paint.setColor(Color.DKGRAY);
        Calendar tick = Calendar.getInstance();
        for (long t = left - left % TICK; t <= left + VISIBLE_SPAN; t += TICK) {
            float x = (t - left) * scale;
            tick.setTimeInMillis(t);
            boolean hour = tick.get(Calendar.MINUTE) == 0;
            canvas.drawLine(x, 0, x, hour ? height / 3f : height / 6f, paint);
            if (hour) {
                canvas.drawText(String.format(Locale.CHINA, "%02d:00", tick.get(Calendar.HOUR_OF_DAY)), x + 4, height / 3f - 4, paint);
            }
        }
        paint.setColor(Color.RED);
        canvas.drawLine(width / 2f, 0, width / 2f, height, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                time.setTimeInMillis(time.getTimeInMillis() - (long) ((event.getX() - lastX) * msPerPx()));
                lastX = event.getX();
                invalidate();
                if (listener != null) {
                    listener.onMoveTime(getTime());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onChooseTime(getTime());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
