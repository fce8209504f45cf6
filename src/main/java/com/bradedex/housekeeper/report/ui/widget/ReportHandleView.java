/*
 * Shows a work order's handling summary: receive time, handle time and status, plus optional
 * close, label and hand-record rows that are toggled by visibility. Each setter first checks that
 * the bound views exist and does nothing if they are null. setLabel and setClose also make their
 * row visible before filling it, so callers do not need to call the show methods first.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;

public class ReportHandleView extends FrameLayout {

    @BindView(R.id.take_time)
    TextView takeTimeView;

    @BindView(R.id.handle_time)
    TextView handleTimeView;

    @BindView(R.id.handle_status)
    TextView handleStatusView;

    @BindView(R.id.close_layout)
    LinearLayout closeLayout;

    @BindView(R.id.close_line)
    View closeLine;

    @BindView(R.id.close_time)
    TextView closeTimeTv;

    @BindView(R.id.close_status)
    TextView closeStatusTv;

    @BindView(R.id.label_layout)
    LinearLayout labelLayout;

    @BindView(R.id.label_line)
    View labelLine;

    @BindView(R.id.label_content)
    TextView labelContent;

    @BindView(R.id.hand_record_layout)
    LinearLayout handRecordLayout;

    @BindView(R.id.hand_record_line)
    View handRecordLine;

    @BindView(R.id.record_look)
    TextView recordLook;

    public ReportHandleView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReportHandleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportHandleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates layout_report_handle without a parent, binds all the views from it, and adds it as
     * the only child.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_report_handle, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * 设置接收时间与处理时间以及状态
     *
     * @param takeTime     接收时间
     * @param handlerTime  处理时间
     * @param handleStatus 处理状态
     */
    public void setData(String takeTime, String handlerTime, String handleStatus) {
        // Texts are set exactly as given; TextView shows a null text as empty.
        if (takeTimeView != null && handleTimeView != null && handleStatusView != null) {

            takeTimeView.setText(takeTime);

            handleTimeView.setText(handlerTime);

            handleStatusView.setText(handleStatus);
        }
    }

    /**
     * 是否显示标签布局
     *
     * @param bool
     */
    public void showLabel(boolean bool) {
        if (labelLayout != null && labelLine != null) {

            // The row and its divider line are always shown or hidden together.
            labelLayout.setVisibility(bool ? View.VISIBLE : View.GONE);

            labelLine.setVisibility(bool ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置标签布局该方法将自动显示标签布局
     *
     * @param content
     */
    public void setLabel(String content) {
        if (labelLayout != null && labelContent != null) {

            // Showing the row first means a label set while the row is hidden still appears.
            showLabel(true);

            labelContent.setText(content);
        }
    }

    /**
     * 显示工单评价布局
     *
     * @param bool
     */
    public void showClose(boolean bool) {
        if (closeLayout != null && closeLine != null) {

            // GONE rather than INVISIBLE, so a hidden row and its line take up no space.
            closeLayout.setVisibility(bool ? View.VISIBLE : View.GONE);

            closeLine.setVisibility(bool ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置评价布局该方法将自动显示
     *
     * @param time   关单时间
     * @param status 关单状态
     */
    public void setClose(String time, String status) {
        if (closeLine != null && closeLayout != null && closeLine != null && closeStatusTv != null) {

            // The close row becomes visible before its time and status are filled in.
            showClose(true);

            closeTimeTv.setText(time);

            closeStatusTv.setText(status);
        }
    }

    /**
     * 手工记录布局
     *
     * @param bool
     */
    public void showHandRecord(boolean bool) {
        if (closeLayout != null && closeLine != null) {

            // Toggles the hand-record row and its divider line together.
            handRecordLayout.setVisibility(bool ? View.VISIBLE : View.GONE);

            handRecordLine.setVisibility(bool ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.record_look})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.record_look:

                break;
        }
    }
}
