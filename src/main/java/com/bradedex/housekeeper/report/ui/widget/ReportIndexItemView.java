/*
 * Custom frame that shows one index-page entry: a name, an image and a count badge. Construction
 * inflates the item layout, binds its views and adds it as the only child, and the setters then
 * fill those views.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;

/**
 * 首页 item 部分自定义view
 **/
public class ReportIndexItemView extends FrameLayout {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.img)
    ImageView img;

    public ReportIndexItemView(Context context) {
        super(context);
        initView();
    }

    public ReportIndexItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportIndexItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView(){
        // Inflated with no parent, so the layout root's own layout attributes are dropped and
        // addView gives it FrameLayout's default match_parent size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_reprot_index_item,null);
        // Binding must happen before any setter runs, since the setters use the bound fields
        // directly.
        ButterKnife.bind(ReportIndexItemView.this,view);

        addView(view);
    }

    public void setName(String name){
        tvName.setText(name);
    }

    public void setNum(int num){
        // Counts above 99 collapse to 99+, so 150 shows 99+ and 7 shows 7. Zero or a negative
        // count hides the badge with INVISIBLE, so the item keeps its layout space.
        if (num > 0) {
            if (num > 99) {
                tvNum.setText("99+");
            } else {
                tvNum.setText(num + "");
            }
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.INVISIBLE);
        }
    }

    public void setImg(int id){
        img.setImageResource(id);
    }

}
