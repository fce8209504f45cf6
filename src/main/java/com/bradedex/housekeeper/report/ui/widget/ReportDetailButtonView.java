/*
 * Lays out a row of text buttons, one per ReportDetailButtonBean, with a colored divider view
 * between neighbors. setData clears the row and rebuilds it. Each button's click becomes a
 * callback carrying that bean's text and code. The style setters only change fields that are read
 * while buttons are built, so they must be called before setData to affect the buttons.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.report.model.ReportDetailButtonBean;
import com.js.photosdk.utils.LittleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 报事详情底部动态按钮
 */
public class ReportDetailButtonView extends LinearLayout {
    /**
     * The defaults are white text, a size of 15 in raw pixels until setTextSize converts a dp
     * value, and white dividers.
     */
    private int textColor = Color.WHITE;
    private int textSize = 15;
    /**
     * Every button shares textParams, and every divider shares viewParams.
     */
    private LinearLayout.LayoutParams textParams,viewParams;
    private int viewBackgroundColor = Color.WHITE;
    //按钮点击事件
    private com.bradedex.housekeeper.report.view.ReportDetailButtonView listener;
    //数据
    List<ReportDetailButtonBean> data = new ArrayList<>();

    public ReportDetailButtonView(Context context) {
        super(context);
        initView();
    }

    public ReportDetailButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportDetailButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 按钮点击事件
     * @param listener
     */
    public void setListener(com.bradedex.housekeeper.report.view.ReportDetailButtonView listener) {
        this.listener = listener;
    }

    /**
     * 设置字体大小
     * @param textSize
     */
    public void setTextSize(int textSize){
        // The value is converted from dp to px here because setTextView applies it with
        // COMPLEX_UNIT_PX.
        this.textSize = LittleUtil.dip2px(getContext(),textSize);
    }

    /**
     * 设置分割线颜色
     * @param viewBackgroundColor
     */
    public void setViewBackgroundColor(int viewBackgroundColor){
        this.viewBackgroundColor = viewBackgroundColor;
    }

    /**
     * 设置文字颜色
     * @param textColor
     */
    public void setTextColor(int textColor){
        this.textColor = textColor;
    }

    /**
     * 设置分割线宽高
     * @param width
     * @param height
     */
    public void setViewParams(int width,int height){
        // Width and height are in dp; the default set in initView is 5 by 20 dp.
        viewParams = new LayoutParams(LittleUtil.dip2px(getContext(),width),LittleUtil.dip2px(getContext(),height));
    }

    private void initView(){
        // Every button gets width MATCH_PARENT with weight 1, so the buttons share the row width
        // equally.
        textParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        viewParams = new LayoutParams(LittleUtil.dip2px(getContext(),5), LittleUtil.dip2px(getContext(),20));
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
    }

    /**
     * 为按钮设置数据
     * @param data
     */
    public void setData(List<ReportDetailButtonBean> data){
        // A null list keeps the current buttons, while an empty list removes them all.
        if(data == null){
            return;
        }
        // The beans are copied, so later changes to the caller's list do not affect this one.
        this.data.clear();
        this.data.addAll(data);
        removeAllViews();
        //每一个按钮
        for (ReportDetailButtonBean reportDetailButtonBean : data) {
            setTextView(reportDetailButtonBean);
        }
    }

    /**
     * 设置按钮
     * @param bean
     */
    private void setTextView(ReportDetailButtonBean bean){
        TextView textView = new TextView(getContext());
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        textView.setText(bean.getStr());
        textView.setOnClickListener(new onClicked(bean.getStr(),bean.getCode()));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(textParams);
        //按钮与按钮间添加分割线
        if (getChildCount() <= 0){
            addView(textView);
        }else {
            View view  = new View(getContext());
            view.setLayoutParams(viewParams);
            view.setBackgroundColor(viewBackgroundColor);
            addView(view);
            addView(textView);
        }
    }

    /**
     * 按钮点击事件
     */
    public class onClicked implements OnClickListener{
        //文字
        private String title;
        //按钮编码
        private String code;
        private onClicked(String title,String code){
            this.title = title;
            this.code = code;
        }
        @Override
        public void onClick(View view) {
            //回调给监听者
            if (listener != null){
                listener.onClicked(title,code);
            }
        }
    }
}
