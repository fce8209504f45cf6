/*
 * A compound view that inflates a capture layout holding two text buttons, one for taking a photo
 * and one for choosing a picture. Clicks on either button go to a single registered listener. Both
 * shorter constructors delegate to the three-argument one, which inflates the children before
 * attaching click handlers.
 */
package com.bradedex.housekeeper.exam.ui.exam_face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.exam.R;

public class ExamCaptureLayout extends FrameLayout implements View.OnClickListener {

    private TextView mCapture;
    private TextView choose;
    private Context mContext;
    private OnCaptureClickListener mCaptureClickListener;

    public ExamCaptureLayout(Context context) {
        this(context, null);

    }

    public ExamCaptureLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order of init and initListener matters: the child views exist only after inflation, so
     * attaching listeners first would dereference null fields.
     */
    public ExamCaptureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
        initListener();
    }

    private void init() {
        // Passing true attaches the inflated children directly to this FrameLayout.
        LayoutInflater.from(mContext).inflate(R.layout.capture_layout, this, true);
        mCapture = (TextView) findViewById(R.id.camera_capture);
        choose = (TextView) findViewById(R.id.choose_photo);
    }

    private void initListener() {
        mCapture.setOnClickListener(this);
        choose.setOnClickListener(this);
    }

    /**
     * 设置拍照事件监听
     *
     * @param listener 自定义拍照点击事件
     */
    public void setOnCaptureClickListener(OnCaptureClickListener listener) {
        // A null argument leaves any earlier listener in place rather than clearing it.
        if (listener != null) {
            this.mCaptureClickListener = listener;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are silently dropped.
        if (mCaptureClickListener == null) {
            return;
        }
        if (v.getId() == R.id.camera_capture) {
            mCaptureClickListener.onCapture();
        }
        if (v.getId() == R.id.choose_photo) {
            mCaptureClickListener.onChoose();
        }
    }


    public interface OnCaptureClickListener {

        //  拍照
        void onCapture();

        // 选择图片
        void onChoose();

        void onCancel();
    }
}
