package hik.common.isms.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;

import hik.common.isms.player.bean.CustomRect;

/**
 * 播放画面：双指缩放时把画面中可见的源区域（相对原画面）与显示区域交给 OnZoomListener 做电子放大，
 * 其余触摸交给外部的手势识别
 */
public class ISMSTextureView extends TextureView {

    public interface OnZoomListener {
        void onZoomChange(CustomRect realRect, CustomRect viewRect);
    }

    private OnZoomListener onZoomListener;
    private GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float focusX;
    private float focusY;

    public ISMSTextureView(Context context) {
        this(context, null);
    }

    public ISMSTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(10f, scale * detector.getScaleFactor()));
                focusX = detector.getFocusX();
                focusY = detector.getFocusY();
                notifyZoom();
                return true;
            }
        });
    }

    public void setOnZoomListener(OnZoomListener listener) {
        this.onZoomListener = listener;
    }

    public void setGestureDetector(GestureDetector detector) {
        this.gestureDetector = detector;
    }

    private void notifyZoom() {
        if (onZoomListener == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float w = getWidth() / scale;
        float h = getHeight() / scale;
        float left = Math.max(0, Math.min(getWidth() - w, focusX - w / 2));
        float top = Math.max(0, Math.min(getHeight() - h, focusY - h / 2));
        onZoomListener.onZoomChange(new CustomRect(left, top, left + w, top + h),
                new CustomRect(0, 0, getWidth(), getHeight()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        if (gestureDetector != null && event.getPointerCount() == 1) {
            handled |= gestureDetector.onTouchEvent(event);
        }
        return handled || super.onTouchEvent(event);
    }
}
