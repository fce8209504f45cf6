/*
 * Builds a report-apply panel by inflating its layout, binding the child views into fields through
 * ButterKnife, and wrapping that layout inside this FrameLayout. Every constructor runs initView,
 * so the fields are ready once construction ends. The setters then make a title-and-value row pair
 * visible and fill it. setImgData passes image paths on to the embedded MultiImgView, and
 * getExamineHint reads back what the user typed.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;

import java.util.List;

public class ReportApplyView extends FrameLayout{
    @BindView(R.id.delay_title)
    TextView delayTitleTv;
    @BindView(R.id.delay_time)
    TextView delayTimeTv;
    @BindView(R.id.delay_reason_title)
    TextView delayReasonTitleTv;
    @BindView(R.id.delay_reason_tv)
    TextView delayReasonContentTv;
    @BindView(R.id.close_reason_title)
    TextView closeReasonTitleTv;
    @BindView(R.id.close_reason_tv)
    TextView closeReasonContentTv;
    @BindView(R.id.multi_img)
    MultiImgView multiImgView;
    @BindView(R.id.examine_hint)
    EditText examineHint;

    public ReportApplyView(Context context) {
        super(context);
        initView();
    }

    public ReportApplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportApplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){

        // Inflating with a null root drops the layout root's own layout attributes, so the addView
        // call below gives it FrameLayout's default params instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_report_apply,null);
        // Binding has to come before the MultiImgView calls below, because the field stays null
        // until bind returns.
        ButterKnife.bind(this,view);
        //设置图片边距
        multiImgView.setMargin(10,5);
        //设置每行图片数量
        multiImgView.setRowCount(3);
        addView(view);
    }

    /**
     * 设置延时时间
     * @param time
     */
    public void setDelayTime(String time){
        // These null checks make the setters do nothing once unbind has cleared the fields,
        // instead of throwing.
        if (delayTitleTv != null && delayTimeTv != null){
            delayTitleTv.setVisibility(VISIBLE);
            delayTimeTv.setVisibility(VISIBLE);
            delayTimeTv.setText(time);
        }
    }

    /**
     * 设置延时原因
     * @param content
     */
    public void setDelayContentTime(String content){
        if (delayReasonTitleTv != null && delayReasonContentTv != null){
            delayReasonTitleTv.setVisibility(VISIBLE);
            delayReasonContentTv.setVisibility(VISIBLE);
            delayReasonContentTv.setText(content);
        }
    }

    /**
     * 设置关闭报事的原因
     * @param reason
     */
    public void setCloseReason(String reason){
        if (closeReasonTitleTv != null && closeReasonContentTv != null){
            closeReasonTitleTv.setVisibility(VISIBLE);
            closeReasonContentTv.setVisibility(VISIBLE);
            closeReasonContentTv.setText(reason);
        }
    }

    public String getExamineHint() {
        // Returns an empty string rather than null when the field is unbound, so callers can use
        // the result directly.
        if (null == examineHint)
        return "";
        return examineHint.getText().toString();
    }

    /**
     * 设置图片数据
     * @param imgData
     */
    public void setImgData(List<String> imgData){
        // A null list leaves the images already shown unchanged; it does not clear them.
        if (imgData == null || multiImgView == null){
            return;
        }
        multiImgView.setData(imgData);

    }
}
