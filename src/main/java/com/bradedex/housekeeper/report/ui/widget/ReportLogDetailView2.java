/*
 * Custom frame for a read-only choice row: a title, a required marker, a choice text with a hint,
 * and an image kept hidden. setTitle controls the title and marker, setHint sets the placeholder,
 * and setData sets the shown value, with empty input shown as 无.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;

public class ReportLogDetailView2 extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.img)
    ImageView img;

    public ReportLogDetailView2(Context context) {
        super(context);
        initView();
    }

    public ReportLogDetailView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportLogDetailView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_log_view2,null);
        ButterKnife.bind(this,view);
        addView(view);
        // Hidden after the layout is attached, so the image stays hidden for every instance unless
        // a caller changes it.
        img.setVisibility(GONE);
    }

    public void setHint(String hint){
        tvChoose.setHint(hint);
    }

    public void setData(String data){
        // TextUtils.isEmpty covers both null and the empty string, so either one shows 无, and the
        // hint is never seen after this call.
        if (!TextUtils.isEmpty(data)){
            tvChoose.setText(data);
        }else {
            tvChoose.setText("无");
        }

    }

    public void setTitle(String title, boolean isMust){
        this.tvTitle.setText(title);
        // Uses GONE rather than INVISIBLE, so a row that is not required gives the marker's space
        // back to the title.
        if (isMust){
            tvIsMust.setVisibility(VISIBLE);
        }else {
            tvIsMust.setVisibility(GONE);
        }
    }
}
