/*
 * Custom frame for a titled form row whose content can be read back: a title, a content text with
 * a hint, a marker shown for required rows, and a left image that starts hidden. initData sets the
 * title, hint and marker, setData fills the content, and getData reads whatever the content view
 * currently shows.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;

public class ReportLogDetailView1 extends FrameLayout {

    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.content)
    TextView contentTv;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.img_left)
    ImageView imgLeft;

    /**
     * Holds the isMust value from the last initData call.
     */
    private boolean isMust;


    public ReportLogDetailView1(Context context) {
        super(context);
        initView();
    }

    public ReportLogDetailView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportLogDetailView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_report_log_chose,null);
        ButterKnife.bind(this,view);
        // Hidden before the layout is added, so the image stays hidden unless a caller makes it
        // visible.
        imgLeft.setVisibility(GONE);
        addView(view);
    }

    public void initData(String title,String hint,boolean isMust){
        this.isMust=isMust;
        this.titleTv.setText(title);
        contentTv.setHint(hint);
        if (isMust){
            sign.setVisibility(VISIBLE);
        }else {
            sign.setVisibility(GONE);
        }
    }

    public void setData(String data){
        // Null or empty data shows 无 instead, so after this call the hint set in initData is no
        // longer visible.
        if (!TextUtils.isEmpty(data)){
            contentTv.setText(data);
        }else {
            contentTv.setText("无");
        }
    }

    public String getData(){
        // Returns the trimmed visible text; after setData with empty input this is 无, not an empty
        // string.
        return contentTv.getText().toString().trim();
    }
}
