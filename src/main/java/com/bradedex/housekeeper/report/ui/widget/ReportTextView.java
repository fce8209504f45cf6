/*
 * A row widget that pairs title and content text with an optional icon and a required mark. Every
 * constructor inflates layout_report_text and binds it into the view fields with ButterKnife, and
 * the setters check those fields for null before use.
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

public class ReportTextView extends FrameLayout {
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.content)
    TextView contentTv;
    @BindView(R.id.img)
    ImageView imageView;
    @BindView(R.id.sign)
    TextView sign;

    public ReportTextView(Context context) {
        super(context);
        initView();
    }

    public ReportTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added, so layout params on the layout file's root are
        // not applied.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_report_text, null);
        ButterKnife.bind(this, v);
        addView(v);
    }

    /**
     * An empty title leaves both views unchanged; a non-empty title sets the title and the
     * content, even when the content is empty.
     */
    public void setData(String title, String contents) {
        if (titleTv != null && !TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (contentTv != null && !TextUtils.isEmpty(title)) {
            contentTv.setText(contents);
        }
    }

    public void setMust(boolean isMust) {
        if (sign == null) {
            return;
        }
        sign.setVisibility(isMust ? VISIBLE : GONE);
    }

    /**
     * Makes the image visible each time a resource is set; nothing in this class hides it again.
     */
    public void setImgRes(int icon_img) {
        if (imageView==null){
            return;
        }
        imageView.setVisibility(VISIBLE);
        imageView.setImageResource(icon_img);
    }
}
