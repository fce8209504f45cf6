/*
 * A title bar for the shop index that inflates layout_shop_index_title into itself. It sends two
 * icon taps to one OnTitleBackListener: iv_back to onBack and iv_right to onChangeSate. Unlike
 * FullTitleView it reads no styled attributes and has no title text; hideBackButton removes the
 * back icon from the layout.
 */
package com.bradedex.housekeeper.shop.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bradedex.housekeeper.R;

public class ShopIndexTitleView extends LinearLayout {

    private ImageView iv_back;
    private RelativeLayout rl_container;
    private Context context;
    private OnTitleBackListener onTitleBackListener;
    private ImageView iv_right;


    /**
     * One listener covers both icons, so setting a new one replaces both handlers at once.
     */
    public interface OnTitleBackListener {
        void onBack();

        void onChangeSate();
    }

    public void setOnTitleBackListener(OnTitleBackListener onTitleBackListener) {
        this.onTitleBackListener = onTitleBackListener;
    }


    /**
     * Skips initView, so the child view fields stay null; hideBackButton and setTitleMarginTop
     * need one of the inflating constructors.
     */
    public ShopIndexTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public ShopIndexTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public ShopIndexTitleView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_shop_index_title, this, true);
        iv_right = (ImageView) itemView.findViewById(R.id.iv_right);
        iv_back = (ImageView) itemView.findViewById(R.id.iv_back);
        rl_container = (RelativeLayout) itemView.findViewById(R.id.rl_container);
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleBackListener != null) {
                    onTitleBackListener.onBack();
                }
            }
        });
        // As with the back icon, taps do nothing until a listener is set.
        iv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleBackListener != null) {
                    onTitleBackListener.onChangeSate();
                }
            }
        });
    }

    public void setTitleMarginTop(int topDis) {
        // Same cast and in-place margin change as FullTitleView: it needs a LinearLayout parent
        // and shows on the next layout pass.
        LayoutParams layoutParams = (LayoutParams) rl_container.getLayoutParams();
        layoutParams.setMargins(0, topDis, 0, 0);
    }

    /**
     * GONE rather than INVISIBLE, so the icon also gives up its space.
     */
    public void hideBackButton() {
        iv_back.setVisibility(GONE);
    }
}
