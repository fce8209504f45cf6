/*
 * A title bar that inflates layout_full_screen_title into itself and shows a title read from the
 * fullTitleView styleable. Back-icon taps go to an optional OnTitleBackListener. setTitleMarginTop
 * moves the inner container down by a pixel margin.
 */
package com.bradedex.housekeeper.shop.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;

public class FullTitleView extends LinearLayout {

    private ImageView iv_back;
    private TextView tv_title;
    private RelativeLayout rl_container;
    private Context context;
    private OnTitleBackListener onTitleBackListener;


    public interface OnTitleBackListener {
        void onBack();
    }

    public void setOnTitleBackListener(OnTitleBackListener onTitleBackListener) {
        this.onTitleBackListener = onTitleBackListener;
    }


    /**
     * This constructor does not call initView, so the child view fields stay null when it is used.
     */
    public FullTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public FullTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
        // Index 0 is the first attribute of the fullTitleView styleable; when it is unset,
        // getString returns null and the title shows empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.fullTitleView);
        String title = typedArray.getString(0);
        tv_title.setText(title);
        typedArray.recycle();
    }

    public FullTitleView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_full_screen_title, this, true);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        iv_back = (ImageView) itemView.findViewById(R.id.iv_back);
        rl_container = (RelativeLayout) itemView.findViewById(R.id.rl_container);
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back taps are ignored until a listener is set.
                if (onTitleBackListener != null) {
                    onTitleBackListener.onBack();
                }
            }
        });
    }

    public void setTitleMarginTop(int topDis) {
        // The cast assumes rl_container's parent is a LinearLayout. The margin is written into the
        // existing params without requesting a layout, so it appears on the next layout pass.
        // Example: topDis 60 gives a 60 pixel top margin.
        LayoutParams layoutParams = (LayoutParams) rl_container.getLayoutParams();
        layoutParams.setMargins(0, topDis, 0, 0);
    }
}
